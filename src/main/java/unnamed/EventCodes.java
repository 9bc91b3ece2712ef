/*
 * Gives the WeChat and login code its own names for bus events. Most are aliases whose value is an
 * EventNames constant, so posting one reaches the listeners of that constant.
 */
package unnamed;

/** Event names posted by the WeChat callbacks and the login screens; see {@link EventNames}. */
public class EventCodes {
    /**
     * wx_login, wx_bind_task and refresh_content are values of their own, not shared with any
     * EventNames constant.
     */
    public static final String WX_LOGIN = "wx_login";
    public static final String WX_BIND = EventNames.UNBIND_WECHAT;
    public static final String WX_BIND_TASK = "wx_bind_task";
    public static final String WX_PAY_RESULT = EventNames.PAY_RESULT;
    // posted after the server accepts a mini program's task code: the task page and the Mine grid reload
    public static final String MINI_PROGRAM_SUCCESS = EventNames.RELOAD_TASK;
    public static final String MINI_PROGRAM_UPDATE = EventNames.REFRESH_KING;
    public static final String REFRESH_CONTENT = "refresh_content";
    // posted after a WeChat login, as the other login screens post their EventNames
    public static final String USER_CHANGED = EventNames.REFRESH_USER;
    public static final String LOGIN_REFRESH = EventNames.LOGIN_SUCCESS;
    public static final String LOGIN_UPDATE = EventNames.REFRESH_KING;
    public static final String LOGIN_NOTIFY = EventNames.RELOAD_ALL;
}
