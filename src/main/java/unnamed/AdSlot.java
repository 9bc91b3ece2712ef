/*
 * Lists the ad placements in the app by screen area: video, splash, short video, tasks,
 * withdrawal, ranking and the profile pages. Each constant carries the key string that identifies
 * its slot, and getKey exposes it. Keys are not unique across constants, so a key cannot always be
 * mapped back to a single slot.
 */
package unnamed;

public enum AdSlot {
    //视频相关
    VideoPlay("video_palying", "视频播放时"),
    VideoEndPlay("voide_endplay", "视频播放完后广告"),
    RelatedVideo("related_video", "相关视频列表广告"),
    VideoList("video_list", "视频列表广告"),

    //开屏广告
    IndexOpen("index_open", "开屏广告"),

    //短视频广告
    ShortVideoList("short_video_list", "短视频列表"),
    ShortVideoFull("short_video_full", "短视频全屏"),

    //任务相关
    TaskExcitation("task_excitation", "任务领双-激励广告"),
    PopupBottom("popup_bottom", "任务弹窗-底部广告"),

    TurntableExcitation("turntable_excitation", "转盘-激励广告"),
    TurntableTBottomDialog("turntable_bottom_dialog", "转盘弹窗"),

    //提现相关
    WithDraw("withdraw", "提现结果广告"),
    WithDrawG("txcg_qp", "提现结果,全屏广告"),
    WithDrawRigth("tx_fc", "提现浮窗广告"),

    PopUp("popup", "插屏广告"),
    RankPopUp("phb_cp", "排名插屏广告"),
    RankBanner("phb_banner", "排名rank"),
    TurntablePopUp("zp_cp", "转盘插屏"),
    IndexFloat("index_float", "首页浮窗广告"),
    TaskIcon("task_icon", "任务icon"),
    MyTableScreen("my_table_screen", "我的插屏"),
    TurntableBottom("rw_zpdb", "转盘底部code"),

    GradeUpdate("grade_update", "开红包-升级-弹窗"),
    MyBanner("wd_db", "我的信息流"),
    MyWelfare("wd_jgq", "我的福利"),
    MyReward("wd_cpq", "我的奖励"),
    MyRight("wd_ysj", "我的右上角"),
    MyChap("wd_chap", "我的插屏"),
    MyMore("wd_gdhd", "我的更多活动"),

    TaskDouble("rw_tc_ls", "任务弹窗双陪"),

    TaskSign("rw_qd", "任务右上角签到"),
    /**
     * Has the same key as TaskIcon, so getKey returns "task_icon" for both and anything matching
     * on the key treats them as one slot.
     */
    TaskWofe("task_icon", "任务右上角福利"),


    TaskReward("rw_ljl", "任务右上角奖励"),
    TaskMoreVideo("rw_gdsp", "任务更多视频"),
    TaskBox("rw_kbx", "任务开宝箱"),

    TaskVideo("rw_ssp", "任务视频列表"),

    /**
     * Has the same key as TaskExcitation, so the two are indistinguishable once reduced to their
     * key.
     */
    TaskExciation("task_excitation", "任务领双激励广告"),

    TaskChap("rw_chap", "任务插屏"),


    TaskSpeed("speedup_open", "任务加速"),
    TaskUpgrade("upgrade_open", "任务升级"),
    TaskAutorn("autorun_open", "任务自动"),

    TaskTip("charge_more", "任务tip");


    public final String key;

    /**
     * The second argument, a readable description, is not stored. Only key survives construction,
     * so nothing can read the description back later.
     */
    AdSlot(String key, String name) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
