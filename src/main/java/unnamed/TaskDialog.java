/*
 * Non-modal dialog in the bottom-end corner that counts a watch task's seconds down, once a second
 * on the main thread. When the count reaches zero, its button claims the task's beans through
 * ApiRequests.receiveTask. setTask loads a task and starts the count; the host calls pauseTask and
 * resumeTask as playback stops and starts, and dismiss also stops the count. The tick, the button
 * and showProgress share left and running. A successful claim shows a toast with the bean amount
 * and then calls the listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.TaskReceviceResponse;
import com.smile.dayvideo.networds.responses.TaskSingleResponse;
import com.smile.dayvideo.utils.ToastUtils;

/**
 * The watch task over the Ks feed: counts the task's seconds down while the video plays
 * (resumeTask/pauseTask); when done, the button claims the task's beans and the listener fetches
 * the next task.
 */
public class TaskDialog extends Dialog {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView tvTitle, tvProgress, tvSure;
    private TaskSingleResponse task;
    private OnConfirmListener listener;
    /**
     * Seconds still to watch; 0 means the task can be claimed or has already been claimed.
     */
    private int left;
    /**
     * Cleared by pauseTask, so a tick that is already running does not post another one.
     */
    private boolean running;

    public interface OnConfirmListener {
        void onConfirm();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Example: times 3 counts 3 to 2 to 1, reposting each time; at 0 it shows "已完成" and
            // "领取" and stops reposting.
            if (left > 0) {
                left--;
            }
            showProgress();
            if (left > 0 && running) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public TaskDialog(Context context) {
        super(context, R.style.dialog_custom);
        setContentView(R.layout.dialog_ks_task);
        tvTitle = findViewById(R.id.tv_title);
        tvProgress = findViewById(R.id.tv_progress);
        tvSure = findViewById(R.id.tv_sure);
        // No dimming, and touches outside the dialog pass through to the video beneath it.
        getWindow().setGravity(Gravity.BOTTOM | Gravity.END);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A claim goes ahead only once the count is done, a task is set, and its status is
                // not 2, which showProgress displays as already claimed.
                if (left > 0 || task == null || task.getStatus() == 2) {
                    return;
                }
                // A failed claim only shows the server message, and the button stays claimable.
                ApiRequests.receiveTask(task.getOptionId(), false, 0, new ResultCallback<TaskReceviceResponse>() {
                    @Override
                    public void success(TaskReceviceResponse data, String msg) {
                        ToastUtils.addPeas("获得金豆", "+" + data.getBean());
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }

                    @Override
                    public void failed(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /** A new task starts its count from the task's seconds (times). */
    public void setTask(TaskSingleResponse task) {
        this.task = task;
        // A task with status 2 starts at 0, so no tick is ever posted for it.
        left = task.getStatus() == 2 ? 0 : task.getTimes();
        tvTitle.setText(task.getName() + " +" + task.getBean());
        showProgress();
        // setTask always starts the count; if the video isn't playing yet, the host must call
        // pauseTask afterwards.
        resumeTask();
    }

    public void resumeTask() {
        // Pending ticks are removed first, so repeated resumes never run two countdowns at once.
        handler.removeCallbacks(tick);
        running = true;
        if (left > 0) {
            handler.postDelayed(tick, 1000);
        }
    }

    public void pauseTask() {
        running = false;
        handler.removeCallbacks(tick);
    }

    @Override
    public void dismiss() {
        // Stops the ticks so that the handler no longer updates a closed dialog.
        pauseTask();
        super.dismiss();
    }

    private void showProgress() {
        // Status 2 is checked first, so a claimed task shows its done text whatever left holds.
        if (task != null && task.getStatus() == 2) {
            tvProgress.setText("今日已完成");
            tvSure.setText("已领取");
        } else if (left > 0) {
            tvProgress.setText(left + "秒");
            tvSure.setText("观看中");
        } else {
            tvProgress.setText("已完成");
            tvSure.setText("领取");
        }
    }
}
