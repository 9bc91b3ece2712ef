/*
 * Routes a share-dialog choice back to the fragment held by the ShareCallback: report opens a
 * report dialog for the video, ZA toggles approval and Like toggles collect. The share dialog is
 * dismissed after every choice, including codes matching none of these.
 */
package com.smile.dayvideo.fragment;

import com.smile.dayvideo.dialog.DialogReflect;

import unnamed.ShareAction;
import unnamed.ShareDialog;

public class ShareDialogListener implements ShareDialog.OnConfirmListener {

    private final ShareCallback callback;

    ShareDialogListener(ShareCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm(String code) {
        if (code.equals(ShareAction.Report.getCode())) {
            //举报
            if (callback.homeFragment.reportDialog == null) {
                callback.homeFragment.reportDialog = new DialogReflect(callback.homeFragment.getActivity());
            }
            callback.homeFragment.reportDialog.setVideo(callback.video);
            callback.homeFragment.reportDialog.show();
        } else if (code.equals(ShareAction.ZA.getCode())) {
            //赞
            callback.homeFragment.toggleApprove(callback.position, callback.video, callback.view);
        } else if (code.equals(ShareAction.Like.getCode())) {
            //收藏
            callback.homeFragment.toggleCollect(callback.position, callback.video);
        }

        //隐藏
        callback.homeFragment.shareDialog.dismiss();
    }
}
