/*
 * Tests sign-in by WeChat and by phone. MineFixture prepares each test and cleans up after it.
 * WeChat's SDK is replaced by a recording proxy, and wechatAuthorizes plays back the response
 * WeChat would give, so the app's callback screen handles it. The phone tests read SMS codes from
 * the server's record. The callback test subscribes to EventBus itself to capture string events.
 */
package com.smile.dayvideo.activities;

import static com.smile.dayvideo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.smile.dayvideo.TestSupport;
import com.smile.dayvideo.networds.responses.LoginResponse;
import com.smile.dayvideo.utils.SecurePreferences;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import com.smile.dayvideo.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountActionType;
import unnamed.EventCodes;
import unnamed.PrefKeys;

/** Sign-in: WeChat (LoginActivity and WeChat's callback screen) and phone (PhoneActivity, CodeActivity). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        MineFixture.begin();
    }

    @After
    public void tearDown() {
        MineFixture.finish();
    }

    @Test
    public void wechatLoginNeedsTheAgreementAndStoresTheSession() {
        LoginResponse visitor = MineFixture.visitor();
        MineFixture.wechatInstalled();
        LoginActivity login = MineFixture.open(LoginActivity.class);
        // With the agreement box unchecked, tapping WeChat must send no request at all.
        login.llWx.performClick();
        assertTrue(MineFixture.wxRequests.isEmpty());

        login.cbLogin.setChecked(true);
        login.llWx.performClick();
        SendAuth.Req req = (SendAuth.Req) MineFixture.wxRequests.get(0);
        // The state "login" marks this as a sign-in request; wechatCallbackBranches uses
        // "bind_task" to reach the other branch.
        assertEquals("login", req.state);

        // The auth code from the response is stored first, then the login screen finishes once the
        // session has been saved.
        MineFixture.wechatAuthorizes("wx-code-1");
        assertEquals("wx-code-1", SecurePreferences.getInstance().getString(PrefKeys.WX_AUTH_CODE, ""));
        waitFor(login::isFinishing);
        // The default of 4 is the value LogoutTest expects for a visitor session, so a type that
        // was never written fails here; WeChat users are stored as 2.
        assertEquals(2, SecurePreferences.getInstance().getInt(PrefKeys.USER_TYPE, 4));
        // A new user id shows that the WeChat session replaced the visitor's session.
        assertNotEquals(visitor.getUserId(), SecurePreferences.getInstance().getString(PrefKeys.USER_ID, ""));
        assertTrue(MineFixture.mine().getName().startsWith("微信用户"));
    }

    @Test
    public void phoneLoginAndCodeEntryBindingThePhone() {
        MineFixture.visitor();
        PhoneActivity phone = MineFixture.open(PhoneActivity.class);
        phone.etPhone.setText("13800000021");
        phone.btCode.performClick();
        // The code button is disabled while its countdown runs, and its label then ends in "s".
        waitFor(() -> !phone.btCode.isEnabled());
        assertTrue(phone.btCode.getText().toString().endsWith("s"));
        // The code is taken from the server's record of the last code sent to this number.
        phone.etCode.setText(TestSupport.server().lastCode("13800000021"));
        phone.btLogin.performClick();
        // the login button is the one held while the request runs; the code button keeps counting down
        assertFalse(phone.btLogin.isEnabled());
        waitFor(phone::isFinishing);
        assertEquals(1, SecurePreferences.getInstance().getInt(PrefKeys.USER_TYPE, 4));
        assertEquals("13800000021", MineFixture.mine().getMobile());

        // type 1 binds a phone to the current user; the code screen closes the phone screen
        MineFixture.visitor();
        PhoneActivity bind = MineFixture.open(PhoneActivity.class, new Intent(RuntimeEnvironment.getApplication(), PhoneActivity.class).putExtra("type", 1));
        // The code is requested with the BindMobile purpose, matching the type 1 extra on both
        // screens.
        String code = MineFixture.smsCode("13800000022", AccountActionType.BindMobile);
        CodeActivity entry = MineFixture.open(CodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), CodeActivity.class)
                .putExtra("phone", "13800000022").putExtra("type", 1));
        assertEquals("13800000022", entry.tvCodePhone.getText().toString());
        // Entering the code submits it with no button tap. The code screen finishes and also ends
        // the bind screen opened before it.
        entry.etCode.editText.setText(code);
        waitFor(entry::isFinishing);
        assertTrue(bind.isFinishing());
        assertEquals("13800000022", MineFixture.mine().getMobile());
    }

    /**
     * Filled by on() only while this instance is registered with EventBus.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void on(String event) {
        events.add(event);
    }

    /** WeChat's other answers: a cancelled auth stores and posts nothing; a task bind. */
    @Test
    public void wechatCallbackBranches() {
        MineFixture.phoneUser("13800000023");
        // Registration is undone in finally, so a failed assertion cannot leave this test object
        // subscribed for later tests.
        EventBus.getDefault().register(this);
        try {
            WXEntryActivity entry = MineFixture.open(WXEntryActivity.class);
            SendAuth.Resp cancelled = new SendAuth.Resp();
            cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            cancelled.state = "login";
            entry.onResp(cancelled);
            // A cancelled response stores no code, so the read falls back to its default, and it
            // posts no event.
            assertEquals("", SecurePreferences.getInstance().getString(PrefKeys.WX_AUTH_CODE, ""));
            assertTrue(events.isEmpty());

            MineFixture.wechatInstalled();
            // The app sent no bind request here, so one is queued by hand; wechatAuthorizes copies
            // its state into the response.
            SendAuth.Req task = new SendAuth.Req();
            task.state = "bind_task";
            MineFixture.wxRequests.add(task);
            MineFixture.wechatAuthorizes("wx-task-1");
            // A successful bind_task response posts WX_BIND_TASK on EventBus instead of signing
            // in.
            assertEquals(EventCodes.WX_BIND_TASK, events.get(0));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
