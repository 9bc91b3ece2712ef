/*
 * Fills BindZfbActivity's form against the test server and checks that the account reaches the
 * server. WalletFixture supplies sign-in, the activity starter, looper stepping and finishAll,
 * which the @After method uses to close every screen the test opened. The screen class is obtained
 * from IngotActivity.getTargetClass, so that name lookup is exercised as well.
 */
package com.smile.dayvideo.activities;

import static com.smile.dayvideo.TestSupport.waitFor;
import static com.smile.dayvideo.activities.WalletFixture.runFor;
import static com.smile.dayvideo.activities.WalletFixture.signIn;
import static com.smile.dayvideo.activities.WalletFixture.start;
import static com.smile.dayvideo.activities.WalletFixture.finishAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.smile.dayvideo.TestSupport;
import com.smile.dayvideo.networds.responses.MineResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiRequests;

/** The Alipay binding form against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BindZfbActivityTest {

    @After
    public void closeScreens() {
        finishAll();
    }

    @Test
    public void getCodeSendsAnSmsAndBindSendsTheFormsAccount() {
        signIn();
        // the screen is reached through a class name the server hands out
        Class<?> screen = Robolectric.buildActivity(IngotActivity.class).get().getTargetClass(BindZfbActivity.class.getName());
        BindZfbActivity activity = start(screen.asSubclass(BindZfbActivity.class),
                new Intent(RuntimeEnvironment.getApplication(), screen));

        // The same phone number is used later to read back the SMS code the server recorded for
        // it.
        activity.etPhone.setText("13900001111");
        activity.tvCode.performClick();
        // The click disables the button synchronously, before any answer from the server.
        assertFalse(activity.tvCode.isEnabled());
        // countDownTimer is created after the code request answers, so waiting for it also waits
        // for the server to have stored the code.
        waitFor(() -> activity.countDownTimer != null);
        assertNotNull(TestSupport.server().lastCode("13900001111"));
        // One second of looper time lets the countdown tick, after which the button shows the
        // remaining seconds ending in s.
        runFor(1000);
        assertTrue(activity.tvCode.getText().toString().endsWith("s"));

        activity.etName.setText("张三");
        activity.etAccount.setText("zhangsan@example.com");
        activity.etCode.setText(TestSupport.server().lastCode("13900001111"));
        activity.btBind.performClick();
        // The loading dialog appears synchronously on the click and closes when the bind call
        // answers. Waiting for it to close ensures the server holds the account before it is
        // fetched.
        assertTrue(activity.loadingDialog.isShowing());
        waitFor(() -> !activity.loadingDialog.isShowing());
        MineResponse mine = WalletFixture.<MineResponse>call(ApiRequests::fetchMineInfo).data;
        assertEquals("zhangsan@example.com", mine.getAlipayAccount());
    }
}
