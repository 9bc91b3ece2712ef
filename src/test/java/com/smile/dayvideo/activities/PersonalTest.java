/*
 * Drives the profile screen with Robolectric against the backend, inside a MineFixture session
 * that is begun before and finished after every test, so each test creates its own phone user. The
 * first test edits nickname, sex and birthday through the screen's dialog, popup and date picker,
 * then reads the profile back with MineFixture.mine to prove each edit was saved. It then follows
 * the avatar path from the permission dialog through gallery pick and crop to an upload whose
 * stored bytes are fetched again. The second test binds Alipay and WeChat, follows the sign-out
 * row and taps the exit row, then checks the stored preferences.
 */
package com.smile.dayvideo.activities;

import static com.smile.dayvideo.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.DatePicker;

import com.smile.dayvideo.R;
import com.smile.dayvideo.TestSupport;
import com.smile.dayvideo.dialog.DialogPower;
import com.smile.dayvideo.networds.responses.MineResponse;
import com.smile.dayvideo.utils.SecurePreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import unnamed.Dimens;
import unnamed.PrefKeys;

/** The profile screen: edits, the avatar upload, bindings, sign-out and the way to deletion. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    @Before
    public void setUp() {
        MineFixture.begin();
    }

    @After
    public void tearDown() {
        MineFixture.finish();
    }

    @Test
    public void editsTheProfileAndUploadsTheAvatar() throws Exception {
        MineFixture.phoneUser("13800000031");
        PersonalActivity personal = MineFixture.open(PersonalActivity.class);
        // The wait is needed because the profile loads asynchronously. The phone is shown masked:
        // 13800000031 keeps its first three and last four digits, giving 138****0031.
        waitFor(() -> personal.tvPersonalPhone.getText().toString().equals("138****0031"));
        // The default nickname ends in the last four digits of the phone, 0031.
        assertEquals("用户0031", personal.tvPersonalNick.getText().toString());

        personal.rlPersonalNick.performClick();
        personal.nickDialog.etNick.setText("阿明");
        personal.nickDialog.btnOk.performClick();
        waitFor(() -> personal.tvPersonalNick.getText().toString().equals("阿明"));

        personal.rlPersonalSex.performClick();
        personal.sexPopup.getContentView().findViewById(R.id.tv_choice_2).performClick();
        waitFor(() -> personal.tvPersonalSex.getText().toString().equals("女"));

        personal.rlPersonalBirthday.performClick();
        ((DatePicker) personal.timePicker.findViewById(R.id.date_picker)).updateDate(2000, 1, 3);
        personal.timePicker.findViewById(R.id.tv_picker_ok).performClick();
        waitFor(() -> personal.tvPersonalBirthday.getText().toString().equals("2000-02-03"));
        // Read from the server rather than the screen, so these asserts show the edits were
        // stored; choice 2 of the sex popup is saved as sex 2.
        MineResponse saved = MineFixture.mine();
        assertEquals("阿明", saved.getName());
        assertEquals(2, saved.getSex());
        assertEquals("2000-02-03", saved.getBirthday());

        // avatar: permissions first, then the gallery, the crop, the upload to OSS and updateAvatar
        personal.rlPersonal.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogPower);
        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Permissions are granted on the shadow application first, and the test then calls the
        // callback itself with request code 200 and three granted results.
        personal.onRequestPermissionsResult(200, asked, new int[]{0, 0, 0});
        assertFalse(personal.powerDialog.isShowing());
        assertTrue(personal.photoPopup.isShowing());
        personal.photoPopup.getContentView().findViewById(R.id.tv_choice_2).performClick();
        ShadowActivity shadow = shadowOf(personal);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Handing back a content URI as the gallery answer makes the screen start the crop intent
        // next.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        byte[] image = {1, 2, 3, 4};
        // The crop result carries no data, so the image must already be at headDstPath when the
        // result arrives; these four bytes are what gets uploaded.
        Files.write(Paths.get(personal.headDstPath), image);
        // Called before the crop result is delivered, because that result starts the upload.
        MineFixture.ossToBackend();
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // The avatar key gains the Dimens.AVATAR_DIR prefix only once updateAvatar has stored it.
        waitFor(() -> MineFixture.mine().getAvatar().startsWith(Dimens.AVATAR_DIR));
        MineResponse withAvatar = MineFixture.mine();
        // The OSS base plus the avatar key addresses the stored file, whose bytes must equal the
        // four written above.
        try (InputStream in = new URL(withAvatar.getOss() + withAvatar.getAvatar()).openStream()) {
            assertArrayEquals(image, in.readAllBytes());
        }
    }

    @Test
    public void bindsAlipayAndWechatSignsOutAndLeadsToDeletion() {
        MineFixture.phoneUser("13800000032");
        MineFixture.wechatInstalled();
        PersonalActivity personal = MineFixture.open(PersonalActivity.class);
        waitFor(() -> personal.tvPersonalWx.getText().toString().equals("未绑定"));

        personal.rlZfb.performClick();
        waitFor(() -> personal.tvPersonalZfb.getText().toString().equals("已绑定"));

        personal.rlWx.performClick();
        // The first captured WeChat request is a SendAuth.Req whose state marks it as a bind.
        assertEquals("bind", ((com.tencent.mm.opensdk.modelmsg.SendAuth.Req) MineFixture.wxRequests.get(0)).state);
        // Answering with the code wx-bind-1 completes the bind, after which the user has a
        // non-empty openId.
        MineFixture.wechatAuthorizes("wx-bind-1");
        waitFor(() -> personal.tvPersonalWx.getText().toString().equals("已绑定"));
        assertFalse(MineFixture.mine().getOpenId().isEmpty());

        personal.rlLogout.performClick();
        assertEquals(LogoutActivity.class.getName(), shadowOf(personal).getNextStartedActivity().getComponent().getClassName());

        // Captured before exit so the test can check that the stored user id changes.
        String userId = SecurePreferences.getInstance().getString(PrefKeys.USER_ID, "");
        personal.rlExit.performClick();
        waitFor(personal::isFinishing);
        // After exit the stored user type is 4 and the user id differs from the one captured
        // before.
        assertEquals(4, SecurePreferences.getInstance().getInt(PrefKeys.USER_TYPE, 0));
        assertFalse(userId.equals(SecurePreferences.getInstance().getString(PrefKeys.USER_ID, "")));
    }
}
