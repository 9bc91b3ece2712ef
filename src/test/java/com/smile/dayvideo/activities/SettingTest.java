/*
 * Walks each row of the settings screen for a phone user, with the MineFixture session begun and
 * finished around the test and the server's reported version reset to null afterwards. Cache
 * clearing is checked against a 2048-byte file in the cache dir, and the version row against a
 * newer and an equal version set on BackendServer. The push switch, feedback dialog, About link
 * and ad row follow, and the ad row's intent then opens PersonalizedPushActivity, whose switch
 * writes the personalised-ad preference.
 */
package com.smile.dayvideo.activities;

import static com.smile.dayvideo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.smile.dayvideo.dialog.DialogFeedback;
import com.smile.dayvideo.dialog.DialogVersion;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.ToolUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;
import unnamed.PrefKeys;

/** Settings: cache, version check, push switch, feedback, About and the personalisation switches. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Before
    public void setUp() {
        MineFixture.begin();
    }

    @After
    public void tearDown() {
        // Resetting the version keeps the forced value from reaching later tests.
        BackendServer.setVersion(null);
        MineFixture.finish();
    }

    @Test
    public void settingsRows() throws Exception {
        MineFixture.phoneUser("13800000051");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "c.bin");
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity setting = MineFixture.open(SettingActivity.class);
        // The 2048-byte file makes the shown size non-zero; clearing brings it to 0.00K and
        // removes the file.
        assertFalse(setting.tvSettingCache.getText().toString().equals("0.00K"));
        setting.rlSettingCache.performClick();
        waitFor(() -> setting.tvSettingCache.getText().toString().equals("0.00K"));
        assertFalse(cached.exists());

        // Version 9.9.9 is newer than the app, so the update dialog opens; an equal version gives
        // the up-to-date toast instead.
        BackendServer.setVersion("9.9.9");
        setting.rlSettingVersion.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogVersion);
        BackendServer.setVersion(ToolUtils.getAppVersion(false));
        setting.rlSettingVersion.performClick();
        waitFor(() -> "已经是最新版".equals(MineFixture.toast()));

        setting.swSettingPush.setChecked(false);
        // Each read uses the opposite default, so the assert fails if the switch wrote nothing.
        assertFalse(SecurePreferences.getInstance().getBoolean(PrefKeys.PUSH_ENABLED, true));
        setting.swSettingPush.setChecked(true);
        assertTrue(SecurePreferences.getInstance().getBoolean(PrefKeys.PUSH_ENABLED, false));

        setting.rlSettingFeedback.performClick();
        DialogFeedback feedback = (DialogFeedback) ShadowDialog.getLatestDialog();
        feedback.etTiltle.setText("卡顿");
        feedback.etContext.setText("播放时偶尔卡顿");
        feedback.btSubmit.performClick();
        // The dialog closes only after the submit succeeds, and the thank-you toast follows.
        waitFor(() -> !feedback.isShowing());
        assertEquals("感谢你的反馈", MineFixture.toast());
        // the report dialog binds the same layout under its own id names
        assertTrue(new com.smile.dayvideo.dialog.DialogReflect(setting).btSubmit != null);

        setting.rlSettingAbout.performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        setting.rlSettingAd.performClick();
        Intent ad = shadowOf(setting).getNextStartedActivity();
        // The ad row passes type 2; the same intent opens the personalised screen below.
        assertEquals(2, ad.getIntExtra("type", 0));

        PersonalizedPushActivity personalized = MineFixture.open(PersonalizedPushActivity.class, ad);
        assertEquals("个性化广告展示", personalized.tvName.getText().toString());
        waitFor(() -> personalized.tvTitle.getText().toString().equals("关闭后，你看到的内容将不再个性化。"));
        assertTrue(personalized.swPush.isChecked());
        personalized.swPush.setChecked(false);
        // Unchecking the switch stores the ad-disabled flag as true, the inverse of the switch
        // state.
        assertTrue(SecurePreferences.getInstance().getBoolean(PrefKeys.PERSONALIZED_AD_DISABLED, false));
    }
}
