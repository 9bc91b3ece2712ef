/*
 * Calls ApiRequests methods through TestSupport.call, which hands back an Answer carrying data,
 * code and msg, against the server readied in setUp. visitor logs in as a guest and stores the
 * token in SecurePreferences, where the calls that follow find it. The tests check the profile
 * that token gets, a 401 together with an UNAUTHORIZED event for a bad token, and the server
 * refusing a repeated claim. A null code marks success throughout.
 */
package unnamed;

import static com.smile.dayvideo.TestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.smile.dayvideo.TestSupport;
import com.smile.dayvideo.TestSupport.Answer;
import com.smile.dayvideo.networds.responses.LoginResponse;
import com.smile.dayvideo.networds.responses.MineResponse;
import com.smile.dayvideo.networds.responses.TaskAcountResponse;
import com.smile.dayvideo.networds.responses.TaskReceviceResponse;
import com.smile.dayvideo.utils.SecurePreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The network layer as the screens call it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {


    /**
     * Collects String events; this object is only registered while the bad-token test runs.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(String name) {
        events.add(name);
    }

    @Before
    public void setUp() {
        // Called so the server is ready; the value it returns is not used here.
        TestSupport.server();
    }

    /** Logs in as a new visitor and stores the session as FlashActivity does. */
    static LoginResponse visitor() {
        Answer<LoginResponse> login = call(ApiRequests::loginGuest);
        // The token is committed before returning, so the calls that follow carry it.
        SecurePreferences.getInstance().edit().putString(PrefKeys.ACCESS_TOKEN, login.data.getAccessToken()).commit();
        return login.data;
    }

    @Test
    public void visitorTokenIsSentOnLaterCalls() {
        LoginResponse login = visitor();
        assertFalse(login.getAccessToken().isEmpty());
        Answer<MineResponse> mine = call(ApiRequests::fetchMineInfo);
        assertNull(mine.code);
        // A guest's name is 游客 followed by the user id.
        assertEquals("游客" + login.getUserId(), mine.data.getName());
        // The visitor has no avatar: the JSON null reaches the app as "".
        assertEquals("", mine.data.getAvatar());
    }

    @Test
    public void badTokenFailsAndPostsUnauthorized() {
        // A token that the server cannot accept.
        SecurePreferences.getInstance().edit().putString(PrefKeys.ACCESS_TOKEN, "not-a-token").commit();
        EventBus.getDefault().register(this);
        try {
            Answer<TaskAcountResponse> account = call(ApiRequests::fetchTaskAccount);
            assertEquals("401", account.code);
            // The 401 reaches both the callback's code and the event bus.
            assertTrue(events.contains(EventNames.UNAUTHORIZED));
        } finally {
            // Unregistered even when an assertion fails, so this object receives no later events.
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void refusedCallFailsWithTheServersMessage() {
        visitor();
        Answer<TaskReceviceResponse> first = call(cb -> ApiRequests.receiveTask("gift", false, 0, cb));
        assertNull(first.code);
        // The first claim of gift succeeds; a second one is refused with a code other than "00"
        // and a non-empty message.
        Answer<TaskReceviceResponse> again = call(cb -> ApiRequests.receiveTask("gift", false, 0, cb));
        assertNotEquals("00", again.code);
        assertFalse(again.msg.isEmpty());
    }
}
