/*
 * Connects VideoSettingActivity's public view fields to the views in its inflated layout and
 * clears them again. The constructor looks each field up by id in the given source view and checks
 * its type. unbind nulls every field so the activity no longer holds the views.
 */
package com.smile.dayvideo.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import xyz.doikki.videoplayer.player.VideoView;

import butterknife.internal.Utils;
import com.smile.dayvideo.R;

public class VideoSettingActivity_ViewBinding implements Unbinder {
    public VideoSettingActivity target;

    @UiThread
    public VideoSettingActivity_ViewBinding(VideoSettingActivity target, View source) {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
        target.etVideo = Utils.findRequiredViewAsType(source, R.id.et_video, "field 'etVideo'", EditText.class);
        target.tvRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_record_num, "field 'tvRecordNum'", TextView.class);
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        target.btPublish = Utils.findRequiredViewAsType(source, R.id.bt_publish, "field 'btPublish'", Button.class);
        target.cbVideo = Utils.findRequiredViewAsType(source, R.id.cb_video, "field 'cbVideo'", CheckBox.class);
        target.tvVideoProtol = Utils.findRequiredViewAsType(source, R.id.tv_video_protol, "field 'tvVideoProtol'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoSettingActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.etVideo = null;
        target.tvRecordNum = null;
        target.tvVideo = null;
        target.rlVideo = null;
        target.btPublish = null;
        target.cbVideo = null;
        target.tvVideoProtol = null;
    }
}
