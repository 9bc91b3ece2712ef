/*
 * Holds the bus event names as String constants. Events match by string value, not by constant, so
 * two names with the same value are one event. Posting under any alias therefore reaches a
 * listener registered under another. The groups cover login and session, the refresh sequence
 * after login, rewarded-video tips, the main screen and H5 task page, and video content.
 */
package unnamed;

/**
 * Names of the events posted on the bus (as a String, or as an EventBusRequest's name).
 * Where one event is posted under one name and listened for under another, the posted name
 * holds the listened name's value.
 */
public class EventNames {
    // login prompt and session
    public static final String JUMP_LOGIN = "jump_login";
    public static final String LOGIN = JUMP_LOGIN;
    /**
     * like has the same value as JUMP_LOGIN and LOGIN, so all three post one event.
     */
    public static final String like = JUMP_LOGIN;
    public static final String RELOGIN = "relogin"; // session ran out: BaseActivity logs in as a visitor
    /**
     * Has the same value as RELOGIN, so a 401 or 403 leads to the same visitor login.
     */
    public static final String UNAUTHORIZED = RELOGIN; // posted on 401/403
    // after a login, sign-out or account change, in the order the login screens post them
    public static final String REFRESH_USER = "refresh_user";
    public static final String USER_REFRESH = REFRESH_USER;
    public static final String USER_CHANGED = REFRESH_USER;
    public static final String USER_INFO_UPDATED = REFRESH_USER;
    public static final String LOGIN_SUCCESS = "login_success";
    public static final String LOGGED_IN = LOGIN_SUCCESS;
    public static final String LOGIN_SUCCEEDED = LOGIN_SUCCESS;
    public static final String REFRESH_KING = "refresh_king"; // MineFragment reloads its entry grid
    public static final String REFRESH_AFTER_LOGIN = REFRESH_KING;
    public static final String LOGIN_STATE_CHANGED = REFRESH_KING;
    public static final String LOGIN_REFRESH = REFRESH_KING;
    public static final String RELOAD_ALL = "reload_all"; // the task page reloads everything
    public static final String RELOAD_AFTER_LOGIN = RELOAD_ALL;
    public static final String USER_LOGGED_IN = RELOAD_ALL;
    public static final String LOGOUT = "logout";
    public static final String ACCOUNT_CHANGED = LOGOUT; // posted on sign-out
    /**
     * The value is wx_bind, which is also the string that EventCodes.WX_BIND posts.
     */
    public static final String UNBIND_WECHAT = "wx_bind"; // WeChat auth for a bind came back
    // rewarded video shown / closed: MainActivity shows and hides DialogInspireTip
    public static final String SHOW_INSPIRE_TIP = "inspire_show";
    public static final String INSPIRE_SHOW = SHOW_INSPIRE_TIP;
    public static final String INSPIRE_AD_SHOW = SHOW_INSPIRE_TIP;
    public static final String AD_SHOW = SHOW_INSPIRE_TIP;
    public static final String HIDE_INSPIRE_TIP = "inspire_dismiss";
    public static final String INSPIRE_DISMISS = HIDE_INSPIRE_TIP;
    public static final String INSPIRE_AD_DISMISS = HIDE_INSPIRE_TIP;
    public static final String AD_DISMISS = HIDE_INSPIRE_TIP;
    // main screen and the H5 task page
    public static final String SWITCH_PAGE = "switch_page"; // context: tab index
    public static final String PAGE_TWO_SELECTED = "page_two_selected";
    public static final String TAB_VISIBILITY = "tab_visibility"; // context "1" shows the tab row
    /**
     * H5_ROUTE posts the same event as TAB_VISIBILITY, so it shows or hides the tab row by the
     * same context rule.
     */
    public static final String H5_ROUTE = TAB_VISIBILITY;
    public static final String H5_BACK = "h5_back";
    /**
     * Alias of H5_BACK; both names post one event.
     */
    public static final String BACK_INTERCEPTED = H5_BACK;
    public static final String BACK_PRESSED_ONCE = "back_pressed_once";
    public static final String RELOAD_TASK = "reload_task";
    public static final String TASK_COMPLETE = "task_complete"; // context: link code
    /**
     * TASK_COMPLETE and COMPLETE_TASK have different values, so they are separate events despite
     * their similar names.
     */
    public static final String COMPLETE_TASK = "complete_task"; // context: link code
    public static final String TREE_LUCKY_BAG = "tree_lucky_bag";
    public static final String PAY_RESULT = "pay_result"; // context: success, cancel or fail
    // videos and content
    public static final String APPROVE_CHANGED = "approve_changed"; // context: video id
    public static final String COLLECT_CHANGED = "collect_changed"; // context: video id
    public static final String REFRESH_VIDEO = "refresh_video";
    /**
     * VIDEO_PUBLISHED posts refresh_video, so publishing triggers the same handling as
     * REFRESH_VIDEO.
     */
    public static final String VIDEO_PUBLISHED = REFRESH_VIDEO;
    public static final String SHARE_SUCCESS = "share_success";
    public static final String NEWS_CHANGED = "news_changed";
    public static final String WEB_PAGE_CLOSED = "web_page_closed";
    public static final String PAGE_LEAVE = "page_leave"; // a Ks feed page was left
    public static final String KS_PAGE_CLOSED = "ks_page_closed"; // KsActivity closed
}
