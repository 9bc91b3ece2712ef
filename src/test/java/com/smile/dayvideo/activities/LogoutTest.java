/*
 * Walks the account-deletion flow from a phone user's session to the visitor session that follows
 * it. The test waits for the notice page, checks that the agreement box gates the confirm dialog,
 * and confirms the deletion. It then checks which screens close and what session is stored.
 * Signing up again with the same phone gets a new id, which shows the old account is gone on the
 * server.
 */
package com.smile.dayvideo.activities;

import static com.smile.dayvideo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.smile.dayvideo.TestSupport;
import com.smile.dayvideo.dialog.DialogLogout;
import com.smile.dayvideo.networds.responses.LoginResponse;
import com.smile.dayvideo.utils.SecurePreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PrefKeys;

/** Account deletion: the protocol, the agreement, the confirm dialog, the delete call and a visitor session. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Before
    public void setUp() {
        MineFixture.begin();
    }

    @After
    public void tearDown() {
        MineFixture.finish();
    }

    @Test
    public void deletesTheAccountAndGoesOnAsAVisitor() {
        LoginResponse user = MineFixture.phoneUser("13800000041");
        PersonalActivity personal = MineFixture.open(PersonalActivity.class);
        LogoutActivity logout = MineFixture.open(LogoutActivity.class);
        // The notice HTML loads asynchronously, so the test polls until loadDataWithBaseURL has
        // been called.
        waitFor(() -> shadowOf(logout.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(logout.webView).getLastLoadDataWithBaseURL().data.contains("注销须知"));

        logout.btLogout.performClick();
        // Without the agreement checked, the button opens no DialogLogout.
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogLogout);
        logout.cbLogin.setChecked(true);
        logout.btLogout.performClick();
        DialogLogout dialog = (DialogLogout) ShadowDialog.getLatestDialog();
        // Confirming sends the delete call. Both the deletion screen and the personal screen under
        // it finish.
        dialog.btnOk.performClick();
        waitFor(logout::isFinishing);
        assertTrue(personal.isFinishing());
        assertFalse(dialog.isShowing());
        assertEquals(LogoutInfoActivity.class.getName(), shadowOf(logout).getNextStartedActivity().getComponent().getClassName());
        // The default 0 makes a missing value fail; 4 is the visitor type stored after deletion.
        assertEquals(4, SecurePreferences.getInstance().getInt(PrefKeys.USER_TYPE, 0));
        assertNotEquals(user.getUserId(), SecurePreferences.getInstance().getString(PrefKeys.USER_ID, ""));
        // the deleted user's phone signs up anew
        assertEquals(user.getUserType(), MineFixture.phoneUser("13800000041").getUserType());
        assertNotEquals(user.getUserId(), MineFixture.phoneUser("13800000041").getUserId());

        LogoutInfoActivity info = MineFixture.open(LogoutInfoActivity.class);
        info.btLogoutHome.performClick();
        assertTrue(info.isFinishing());
    }
}
