/*
 * Holds only compile-time String constants, each naming an ad placement; callers pass one wherever
 * a slot code is expected. The Java names and the values do not always line up, for example
 * INSERT_ID holds "ingot_insert", so match server data by the value.
 */
package unnamed;

/**
 * Ad slot codes that the app passes to the ad SDK, one per place an ad is shown.
 */
public class AdSlots {
    /**
     * These constants are inlined into every class that reads them, so changing a value takes
     * effect only once those classes are recompiled.
     */
    public static final String SPLASH = "splash";
    public static final String NEW_GIFT_FLOW = "new_gift_flow";
    public static final String NEW_GIFT_INSPIRE = "new_gift_inspire";
    public static final String API_AD_SLOT = "api_ad";
    public static final String INSPIRE_SLOT = "round_inspire";
    public static final String BEAN_INSERT = "bean_insert";
    public static final String BOX_INSPIRE = "box_inspire";
    public static final String TASK_INSPIRE = "task_inspire";
    public static final String TURNTABLE_INSPIRE = "turntable_inspire";
    public static final String BEAN_TREE_INSPIRE = "bean_tree_inspire";
    public static final String COLLECT_BEAN = "collect_bean";
    public static final String SPEED_BEAN = "speed_bean";
    /**
     * The _ID suffix on these names is only naming; the values are plain slot codes like the rest.
     */
    public static final String TIP_INSPIRE_ID = "tip_inspire";
    public static final String UPDATE_INSPIRE_ID = "update_inspire";
    public static final String INSERT_ID = "ingot_insert";
    public static final String INSPIRE_ID = "ingot_inspire";
    public static final String KING_ICON = "king_icon";
    public static final String MINE_BANNER = "mine_banner";
    public static final String MINE_FLOW = "mine_flow";
    public static final String REWARD_VIDEO = "reward_video";
}
