/*
 * Receives WeChat pay results. An IWXAPI is built with Dimens.WX_APP_ID and routes both the
 * launching intent and later ones back to this handler. Each COMMAND_PAY_BY_WX response becomes an
 * EventBusRequest carrying WX_PAY_RESULT and "success", "cancel" or "fail", and the activity
 * finishes once it resumes.
 */
package com.smile.dayvideo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.smile.dayvideo.networds.requests.EventBusRequest;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.Dimens;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventCodes;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Assigned in onCreate; onNewIntent uses it, so it depends on onCreate having run first.
     */
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, Dimens.WX_APP_ID);
        // handleIntent dispatches the intent's request or response to this object's onReq or
        // onResp.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // An errCode of 0 posts "success" and -2 posts "cancel".
            switch (resp.errCode) {
                case 0:
                    EventBus.getDefault().post(new EventBusRequest(EventCodes.WX_PAY_RESULT,"success"));
                    break;
                case -2:
                    EventBus.getDefault().post(new EventBusRequest(EventCodes.WX_PAY_RESULT,"cancel"));
                    break;
                // Every other code, for example -1, posts "fail".
                default:
                    EventBus.getDefault().post(new EventBusRequest(EventCodes.WX_PAY_RESULT,"fail"));

            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        finish();
    }
}
