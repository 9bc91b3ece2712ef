package unnamed;

import static com.smile.dayvideo.TestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.smile.dayvideo.TestSupport;
import com.smile.dayvideo.TestSupport.Answer;
import com.smile.dayvideo.networds.requests.WithDrawRequest;
import com.smile.dayvideo.networds.responses.LoginResponse;
import com.smile.dayvideo.networds.responses.MineResponse;
import com.smile.dayvideo.networds.responses.PageResponse;
import com.smile.dayvideo.networds.responses.RecordResponse;
import com.smile.dayvideo.networds.responses.TaskAcountResponse;
import com.smile.dayvideo.networds.responses.TaskReceviceResponse;
import com.smile.dayvideo.utils.SecurePreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The network layer as the screens call it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {


    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(String name) {
        events.add(name);
    }

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /** Logs in as a new visitor and stores the session as FlashActivity does. */
    static LoginResponse visitor() {
        Answer<LoginResponse> login = call(ApiRequests::loginGuest);
        SecurePreferences.getInstance().edit().putString(PrefKeys.ACCESS_TOKEN, login.data.getAccessToken()).commit();
        return login.data;
    }

    @Test
    public void visitorTokenIsSentOnLaterCalls() {
        LoginResponse login = visitor();
        assertFalse(login.getAccessToken().isEmpty());
        Answer<MineResponse> mine = call(ApiRequests::fetchMineInfo);
        assertNull(mine.code);
        assertEquals("游客" + login.getUserId(), mine.data.getName());
        // The visitor has no avatar: the JSON null reaches the app as "".
        assertEquals("", mine.data.getAvatar());
    }

    @Test
    public void badTokenFailsAndPostsUnauthorized() {
        SecurePreferences.getInstance().edit().putString(PrefKeys.ACCESS_TOKEN, "not-a-token").commit();
        EventBus.getDefault().register(this);
        try {
            Answer<TaskAcountResponse> account = call(ApiRequests::fetchTaskAccount);
            assertEquals("401", account.code);
            assertTrue(events.contains(EventNames.UNAUTHORIZED));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void refusedCallFailsWithTheServersMessage() {
        visitor();
        Answer<TaskReceviceResponse> first = call(cb -> ApiRequests.receiveTask("gift", false, 0, cb));
        assertNull(first.code);
        Answer<TaskReceviceResponse> again = call(cb -> ApiRequests.receiveTask("gift", false, 0, cb));
        assertNotEquals("00", again.code);
        assertFalse(again.msg.isEmpty());
    }

    @Test
    public void withdrawIsCheckedAgainstTheBalanceAndRecorded() {
        visitor();
        call((ResultCallback<TaskReceviceResponse> cb) -> ApiRequests.receiveTask("gift", false, 0, cb));
        String before = call(ApiRequests::fetchTaskAccount).data.balance;

        Answer<String> tooMuch = call(cb -> ApiRequests.applyWithdraw(withdraw("100.00"), cb));
        assertEquals("500", tooMuch.code);
        assertEquals(before, call(ApiRequests::fetchTaskAccount).data.balance);

        Answer<String> ok = call(cb -> ApiRequests.applyWithdraw(withdraw("0.20"), cb));
        assertNull(ok.code);
        assertEquals(new BigDecimal(before).subtract(new BigDecimal("0.20")).compareTo(
                new BigDecimal(call(ApiRequests::fetchTaskAccount).data.balance)), 0);
        Answer<PageResponse<RecordResponse>> records = call(cb -> ApiRequests.fetchRecordPage(1, cb));
        assertEquals(1, records.data.getRows().size());
        // The row goes to the task page whole, as JSON.
        assertTrue(new Gson().toJson(records.data.getRows().get(0)).contains("\"amount\":\"0.20\""));
    }

    private static WithDrawRequest withdraw(String amount) {
        WithDrawRequest request = new WithDrawRequest();
        request.amount = amount;
        request.type = 1;
        return request;
    }
}
