/*
 * Holds the preference key strings used across the app. Many constants are aliases whose value is
 * the same string, so every alias reads and writes one shared stored entry. Prefix and suffix
 * constants are joined with an id or a token to build per-user keys.
 */
package unnamed;

/** Keys of the values kept in {@link com.smile.dayvideo.utils.SecurePreferences}. */
public class PrefKeys {
    // session
    public static final String ACCESS_TOKEN = "access_token";
    /**
     * TOKEN equals ACCESS_TOKEN, so both name one stored value.
     */
    public static final String TOKEN = ACCESS_TOKEN;
    public static final String EXPIRES = "token_expires"; // "yyyy-MM-dd HH:mm:ss"
    public static final String TOKEN_EXPIRES = EXPIRES;
    public static final String USER_ID = "user_id";
    public static final String USER_KEY = USER_ID;
    /**
     * CAMPAIGN is the same key as USER_ID, so it reads the stored user id and has no entry of its
     * own.
     */
    public static final String CAMPAIGN = USER_ID; // the user id the ad SDK gets
    public static final String USER_TYPE = "user_type"; // 4 = visitor
    /**
     * LOGIN_TYPE, LOGIN_STATE, LOGIN_USER_TYPE and loginType all equal "user_type", so each of
     * them reads and writes the same entry.
     */
    public static final String LOGIN_TYPE = USER_TYPE;
    public static final String LOGIN_STATE = USER_TYPE;
    public static final String LOGIN_USER_TYPE = USER_TYPE;
    public static final String loginType = USER_TYPE;
    public static final String CREATE_TIME = "create_time";
    public static final String OPEN_ID = "open_id";
    public static final String ALIPAY_ACCOUNT = "alipay_account";
    // the code WXEntryActivity stores, which the WeChat sign-in and bind calls send
    public static final String WX_AUTH_CODE = "wx_auth_code";
    public static final String WX_CODE = WX_AUTH_CODE;
    /**
     * MOBILE and USERNAME equal "wx_auth_code", so a value written under either replaces the
     * stored WeChat code.
     */
    public static final String MOBILE = WX_AUTH_CODE;
    public static final String USERNAME = WX_AUTH_CODE;
    // app start and SDKs
    public static final String AGREEMENT_CONFIRMED = "agreement_confirmed";
    public static final String KEY_PRIVACY_AGREED = AGREEMENT_CONFIRMED;
    public static final String APP_LAUNCHED = "app_launched";
    public static final String KEY_OAID = "oaid";
    public static final String KEY_MB_ID = "mb_id";
    public static final String ANDROID_ID = "android_id";
    public static final String PERMISSION_REQUESTED = "permission_requested";
    // server switches (version call)
    public static final String RED = "red";
    public static final String CLOSE_AD = "close_ad";
    /**
     * AD_HIDDEN and NO_AD are both the "close_ad" key.
     */
    public static final String AD_HIDDEN = CLOSE_AD;
    public static final String NO_AD = CLOSE_AD;
    public static final String SIGNIN_URL = "signin_url";
    /**
     * SIGN_URL and MONEY_URL alias the signin and wallet keys.
     */
    public static final String SIGN_URL = SIGNIN_URL;
    public static final String WALLET_URL = "wallet_url";
    public static final String MONEY_URL = WALLET_URL;
    public static final String HIDE_EARN = "hide_earn";
    public static final String HIDE_VIDEO = "hide_video";
    public static final String IS_TEST = "is_test";
    public static final String SHOW_INSERT = APP_LAUNCHED; // set at each launch, cleared once IngotActivity showed its interstitial
    // settings
    public static final String PUSH_ENABLED = "push_enabled";
    public static final String PERSONALIZED_CONTENT_DISABLED = "personalized_content_disabled";
    public static final String PERSONALIZED_AD_DISABLED = "personalized_ad_disabled";
    // misc
    public static final String SHARE_ID = "share_id";
    public static final String SAME_DAY = "same_day";
    /**
     * With user id 42 this prefix builds the key "date_42".
     */
    public static final String DATE_PREFIX = "date_"; // + user id
    public static final String CACHE_PREFIX = "cache_"; // + token
    public static final String PROGRESS_SUFFIX = "_round_progress"; // user id + this: watch-ring progress
}
