/*
 * Holds the app-wide constants: paging values (several names for the same first page and size),
 * the dialog margin, the pageClass substrings that select the content tab and the H5 tab,
 * third-party app keys, and the OSS bucket and key prefixes. Two mutable static flags carry state
 * between TaskFragment and MainActivity. OSS_ENDPOINT comes from a system property.
 */
package unnamed;

/** App-wide numbers, SDK ids and a few shared flags. */
public class Dimens {
    // paging (pages start at 1)
    public static final int PAGE_SIZE = 10;
    /**
     * Page size for video lists that carry ads; it equals the plain page size.
     */
    public static final int VIDEO_ADV_PAGE_SIZE = 10;
    public static final int FIRST_PAGE = 1;
    public static final int DEFAULT_PAGE_NO = FIRST_PAGE;
    public static final int PAGE_START = FIRST_PAGE;
    public static final int startPage = FIRST_PAGE;
    // dialog width = screen width minus this (dp)
    public static final int DIALOG_MARGIN = 60;
    /**
     * Lower-case alias of DIALOG_MARGIN with the same value.
     */
    public static final int dialogMargin = DIALOG_MARGIN;
    // substrings of NavResponse.pageClass: the tab that gets the nav contents, the H5 tab that gets a url
    public static final String NAV_CONTENT_PAGE = "FullFragment";
    public static final String WEB_PAGE = "TaskFragment";
    // set by TaskFragment while its H5 page is off the task route
    public static boolean outsideTaskPage;
    // read by MainActivity.onBackPressed: back goes to the H5 page while set
    public static boolean interceptBack;
    // WeChat
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WECHAT_APP_ID = WX_APP_ID;
    public static final String WECHAT_APP_SECRET = "YOUR_WX_APP_SECRET";
    // Umeng; PushHelper passes UMENG_CHANNEL in UMConfigure.init's push-secret place
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String UMENG_CHANNEL = "YOUR_UMENG_MESSAGE_SECRET";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
    public static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    public static final String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";
    public static final String MEIZU_APP_ID = "YOUR_MEIZU_APP_ID";
    public static final String MEIZU_APP_KEY = "YOUR_MEIZU_APP_KEY";
    public static final String OPPO_APP_KEY = "YOUR_OPPO_APP_KEY";
    public static final String OPPO_APP_SECRET = "YOUR_OPPO_APP_SECRET";
    // OSS uploads: endpoint, bucket, object key prefixes
    // the setting dayvideo.oss.url (the backend stand-in answers the uploads); read at first use of Dimens
    public static String OSS_ENDPOINT = System.getProperty("dayvideo.oss.url", "YOUR_OSS_ENDPOINT");
    public static final String OSS_BUCKET = "your-oss-bucket"; // OSS accepts lower case, digits and "-" only
    public static final String OSS_BUCKET_NAME = OSS_BUCKET;
    /**
     * Each key prefix ends in a slash, so a file name appended to it falls inside that folder; for
     * example avatar/ plus a.png gives avatar/a.png.
     */
    public static final String AVATAR_DIR = "avatar/";
    public static final String VIDEO_KEY_PREFIX = "video/";
    public static final String THUMBNAIL_KEY_PREFIX = "thumbnail/";
}
