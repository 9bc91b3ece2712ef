/*
 * Dialog around a platform DatePicker. The caller sets a title, an allowed range with setRange, an
 * initial date with setTime and a listener. Confirm builds a Date for local midnight of the picked
 * day, closes the dialog and then passes the Date to the listener; cancel only closes it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.smile.dayvideo.R;

import java.util.Calendar;
import java.util.Date;

/** A date picker dialog between a start year and an end date; confirm hands the picked date to the listener. */
public class TimePickerDialog extends Dialog {
    public enum Type {
        YEAR_MONTH_DAY
    }

    private final DatePicker datePicker;
    private final TextView titleView;
    private OnTimeSelectListener listener;

    public TimePickerDialog(Context context, Type type) {
        super(context, R.style.dialog_custom);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_time_picker, null);
        setContentView(view);
        datePicker = view.findViewById(R.id.date_picker);
        titleView = view.findViewById(R.id.tv_picker_title);
        view.findViewById(R.id.tv_picker_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_picker_ok).setOnClickListener(v -> {
            // clear() drops the current time of day, so the result is midnight of the picked day;
            // the month stays 0-based, as DatePicker returns it.
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            dismiss();
            // With no listener set, confirm only closes the dialog.
            if (listener != null) {
                listener.onTimeSelect(calendar.getTime());
            }
        });
    }

    /** From 1 January of startYear to endYear-endMonth (0-based)-endDay. */
    public void setRange(int startYear, int endYear, int endMonth, int endDay) {
        Calendar calendar = Calendar.getInstance();
        // Clearing first means both bounds fall at midnight; an endMonth of 11 means December,
        // because Calendar months are 0-based.
        calendar.clear();
        calendar.set(startYear, Calendar.JANUARY, 1);
        datePicker.setMinDate(calendar.getTimeInMillis());
        calendar.set(endYear, endMonth, endDay);
        datePicker.setMaxDate(calendar.getTimeInMillis());
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        // Fields are read in the default time zone, the same one confirm uses to build its Date.
        calendar.setTime(date);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
