/*
 * Shows toasts through the application instance, so they can be raised without an activity. show
 * and showBottom inflate custom layouts and skip empty messages. addPeas shows a title and content
 * in its own layout, and commonShow uses the plain system toast.
 */
package com.smile.dayvideo.utils;

import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.smile.dayvideo.MyApplication;
import com.smile.dayvideo.R;

public class ToastUtils {

    public static void commonShow(String msg) {
        // Unlike show, this has no check for an empty message.
        Toast.makeText(MyApplication.getApplicationInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        MyApplication app = MyApplication.getApplicationInstance();

        LayoutInflater inflater = LayoutInflater.from(app);

        View toastView = inflater.inflate(R.layout.toast_text, null);
        if (toastView == null) {
            return;
        }

        TextView toastText = toastView.findViewById(R.id.toast_tv);
        toastText.setText(msg);

        //新建Toast
        Toast toast = new Toast(app);
        //设置显示的位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        //设置显示的时长
        toast.setDuration(Toast.LENGTH_SHORT);
        //设置显示的布局
        toast.setView(toastView);
        //显示toast
        toast.show();
    }

    public static void showBottom(String msg) {
        if (TextUtils.isEmpty(msg)){
            return;
        }

        // No gravity is set below, so this toast appears at the system default position rather
        // than centred.
        MyApplication app = MyApplication.getApplicationInstance();

        LayoutInflater inflater = LayoutInflater.from(app);

        View toastView = inflater.inflate(R.layout.toast_common, null);

        TextView toastText = toastView.findViewById(R.id.toast_tv);
        // The message is parsed as HTML, so markup in it is rendered, and literal angle brackets
        // must be escaped by the caller.
        toastText.setText(Html.fromHtml(msg));

        //新建Toast
        Toast toast = new Toast(app);
        //设置显示的时长
        toast.setDuration(Toast.LENGTH_SHORT);
        //设置显示的布局
        toast.setView(toastView);
        //显示toast
        toast.show();
    }

    public static void addPeas(String title, String content) {
        MyApplication app = MyApplication.getApplicationInstance();

        LayoutInflater inflater = LayoutInflater.from(app);

        // Unlike show, there is no empty check here; title and content are set exactly as given.
        View toastView = inflater.inflate(R.layout.toast_peas, null);
        if (toastView == null) {
            return;
        }
        TextView titleText = toastView.findViewById(R.id.tv_title);
        TextView contentText = toastView.findViewById(R.id.tv_content);
        titleText.setText(title);
        contentText.setText(content);

        //DIN字体
        TypefaceUtils.setDINMedium(contentText);

        //新建Toast
        Toast toast = new Toast(app);
        //设置显示的位置
        toast.setGravity(Gravity.CENTER, 0, 0);
        //设置显示的时长
        toast.setDuration(Toast.LENGTH_SHORT);
        //设置显示的布局
        toast.setView(toastView);
        //显示toast

        toast.show();
    }
}
