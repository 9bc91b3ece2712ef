/*
 * Receives WeChat SDK callbacks through the Umeng WXCallbackActivity base and turns two kinds of
 * response into app events. A successful SendAuth response has its code stored in
 * SecurePreferences, and an EventBus code is then posted, chosen by the request's state string. A
 * mini-program launch response sends its extMsg to ApiRequests.submitLinkCode and posts events
 * only on success. Any other response goes to the base class, and the activity finishes as soon as
 * it resumes.
 */
package com.smile.dayvideo.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.smile.dayvideo.utils.SecurePreferences;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;
import unnamed.EventCodes;
import unnamed.PrefKeys;
import unnamed.ResultCallback;
import unnamed.ApiRequests;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes onResp's getIntent().getExtras() read the newest
        // callback's extras rather than those of the intent that first launched the activity.
        setIntent(intent);
    }


    @Override
    public void onReq(BaseReq req) {
        super.onReq(req);
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Any auth errCode other than ERR_OK stores nothing and posts nothing.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Bundle extras = this.getIntent().getExtras();
                // The auth response is rebuilt from the current intent's extras, not cast from
                // resp.
                SendAuth.Resp sendResp = new SendAuth.Resp(extras);
                String code = sendResp.code;
                SecurePreferences.getInstance().edit().putString(PrefKeys.WX_AUTH_CODE, code).apply();
                // The code is already stored at this point. The state "login" posts WX_LOGIN,
                // "bind" posts WX_BIND and "bind_task" posts WX_BIND_TASK; any other state posts
                // no event.
                if(sendResp.state.equals("login"))
                    EventBus.getDefault().post(EventCodes.WX_LOGIN);
                else if (sendResp.state.equals("bind"))
                    EventBus.getDefault().post(EventCodes.WX_BIND);
                else if (sendResp.state.equals("bind_task"))
                    EventBus.getDefault().post(EventCodes.WX_BIND_TASK);
            }
        }else if(resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
            // The cast holds because the type check above selected COMMAND_LAUNCH_WX_MINIPROGRAM.
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String msg = launchMiniProResp.extMsg;

            // On success, MINI_PROGRAM_SUCCESS is posted before MINI_PROGRAM_UPDATE; on failure
            // nothing is posted.
            ApiRequests.submitLinkCode(msg, new ResultCallback<Object>() {
                @Override
                public void success(Object results, String msg) {
                    EventBus.getDefault().post(EventCodes.MINI_PROGRAM_SUCCESS);
                    EventBus.getDefault().post(EventCodes.MINI_PROGRAM_UPDATE);
                }

                @Override
                public void failed(String code, String msg) {

                }
            });
        }else {
            super.onResp(resp);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        finish();
    }
}
