/*
 * Pairs each protocol page's server code with the Chinese title shown above that page.
 */
package unnamed;

/** The protocol pages the server serves by code (fetchProtocol), with the title each page shows. */
public enum ProtocolType {
    Service("Service", "服务条款"),
    Privacy("Privacy", "隐私政策"),
    Version("Version", "版本信息"),
    LogoutRemark("LogoutRemark", "注销说明"),
    /**
     * Logout has the same title as LogoutRemark but sends its own code.
     */
    Logout("Logout", "注销说明"),
    TASKINFO("TaskInfo", "任务说明");

    private final String code;
    private final String title;

    ProtocolType(String code, String title) {
        this.code = code;
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }
}
