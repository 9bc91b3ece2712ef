/*
 * Static helpers for the app: date and duration formatting, count abbreviation, dp/px conversion,
 * screen size, soft keyboard control, package and device queries, MD5 hashing, joining JSON into a
 * key=value string, and opening an app store page. Methods that need a Context but take none get
 * it from MyApplication.getApplicationInstance(), so they rely on that instance being set. Several
 * helpers build on each other: formatTime and secToTime pad through unitFormat, getTimeComparte
 * compares against getNowDate(), hideKeyboard consults checkKeyboardStatus, and toMarket uses
 * getDeviceBrand and isPackageExist. Many failures are caught and turned into a fallback value
 * (current time, empty string, 0, null or a default screen size) instead of being thrown.
 */
package com.smile.dayvideo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.smile.dayvideo.MyApplication;

import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ToolUtils {
    /**
     * These two values are what checkKeyboardStatus returns and what hideKeyboard compares
     * against.
     */
    public static final String KEYBOARD_SHOW = "keyboard_show";
    public static final String KEYBOARD_HIDE = "keyboard_hide";
    //日期转字符串
    public static String DateToString(Date time) {
        // A new SimpleDateFormat is made on every call, so no formatter state is shared between
        // threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String ctime = format.format(time);
        return ctime;
    }
    //String 转时间戳
    public static long StringToStamp(String strTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // Parses in the device's default time zone. Any failure, including null or badly
            // shaped input, is logged and yields the current time in milliseconds instead of an
            // exception.
            date = formatter.parse(strTime);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return new Date().getTime();
        }
    }

    // 转换字符串到时间格式
    public static long TimeForLong(String mTime) {
        String[] mVideoTime = mTime.split(":");
        int hour = Integer.parseInt(mVideoTime[0]); // 时
        int min = Integer.parseInt(mVideoTime[1]); // 分
        int sec = Integer.parseInt(mVideoTime[2]); // 秒
        // Example: "01:02:03" gives (3600 + 120 + 3) × 1000 = 3723000 ms. The input needs at least
        // three colon-separated integer parts, or the parse or the index throws.
        long mTimeLong = (hour * 3600 + min * 60 + sec) * 1000;
        return mTimeLong;

    }


    public static String unitFormat(int i) {
        String retStr = null;
        // Only 0 through 9 are padded, so 7 gives "07" and 12 gives "12", while a negative such as
        // -3 stays "-3".
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;

    }

    // 把系统拍摄的图片存入系统相册
    public static String insertImageToSystem(Context context, String path) {
        String url = "";
        try {
            // Returns the content URI string that insertImage produces. A missing file is logged
            // and gives the empty string.
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(), path, "", "你对图片的描述");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return url;
    }

    //  获取UUID
    public static String getUUid() {
        String uuid = UUID.randomUUID().toString();
        return uuid;
    }

    //  获取去掉"-"的UUID
    public static String getUUid2() {
        // Removing the four dashes leaves 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    //app版本号
    public static String getAppVersion(boolean needVersionCode) {

        Context context = MyApplication.getApplicationInstance();
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            // Flags 0 fetch only the basic package info, which is enough for the version name and
            // code.
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = info.versionName;
        // When needVersionCode is true, the numeric versionCode is returned as a string; otherwise
        // the versionName is returned.
        return needVersionCode ? String.valueOf(info.versionCode) : version;
    }

    //判断类是否存在
    public static boolean isClassExist(String className) {
        boolean isExist = false;
        try {
            // Class.forName loads and initializes the class, so its static initializers run. A
            // missing class is logged and gives false.
            Class.forName(className);
            isExist = true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return isExist;
    }

    //获取手机品牌
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    //获取当前日期
    public static String getNowDate() {
        Date date = new Date();
        // Produces 14 digits, the same layout getTimeComparte gets by stripping spaces, dashes and
        // colons.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return dateFormat.format(date);
    }

    //判断时间(yyyy-MM-dd HH:mm:ss)是否晚于当前时间
    public static Boolean getTimeComparte(String time) {
        if (TextUtils.isEmpty(time)) {
            return false;
        }
        // Example: "2030-01-02 03:04:05" becomes 20300102030405, compared numerically with now.
        // The equal-width digit layout makes numeric order match time order. Text that does not
        // strip down to digits throws NumberFormatException.
        return Long.valueOf(time.replace(" ", "").replace("-", "").replace(":", ""))
                > Long.valueOf(getNowDate());
    }


    public static boolean isPackageExist(String pkgName) {
        final PackageManager packageManager = MyApplication.getApplicationInstance().getPackageManager();
        // 通过获得启动activity的集合来判断包名已安装
        Intent intent = new Intent().setPackage(pkgName);
        // The intent carries only a package, so any activity of that package that resolves counts
        // as installed.
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);

        return infos != null && infos.size() >= 1;
    }

    /**
     * 检查keyboard的状态
     * 常量：
     * KEYBOARD_SHOW = "keyboard_show"; 键盘显示状态
     * KEYBOARD_HIDE = "keyboard_hide"; 键盘隐藏状态
     */
    public static String checkKeyboardStatus(Activity act) {

        // On Android R and later the IME visibility is read from the root window insets. On older
        // versions KEYBOARD_SHOW is returned whenever the decor view has a window token.
        View view = act.getWindow().peekDecorView();
        if (view != null) {
            IBinder binder = view.getWindowToken();
            if (binder != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowInsets insets = view.getRootWindowInsets();
                    return insets != null && insets.isVisible(WindowInsets.Type.ime()) ? KEYBOARD_SHOW : KEYBOARD_HIDE;
                }
                return KEYBOARD_SHOW;
            }
        }
        // Also reached when the window has no decor view yet or the view is not attached to a
        // window.
        return KEYBOARD_HIDE;
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity act) {
        // Short-circuits before touching the IME when the activity is null, nothing has focus or
        // the status is already hidden. The focused view's token names the window to hide from.
        if ((act != null) && (act.getCurrentFocus() != null) && (!KEYBOARD_HIDE.equals(checkKeyboardStatus(act)))) {
            InputMethodManager mInputKeyBoard = (InputMethodManager) act.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (mInputKeyBoard != null)
                mInputKeyBoard.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示键盘
     */
    public static void showSoftInputFromWindow(Activity jf, EditText ed) {
        //获取焦点
        ed.setFocusable(true);
        ed.setFocusableInTouchMode(true);
        // Focusability is set first because requestFocus does nothing on a view that cannot take
        // focus.
        ed.requestFocus();
        //设置软键盘的模式：总是显示软键盘
        jf.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 隐藏键盘
     */
    public static void hideSoftKeyboard(@NonNull Context context, @NonNull EditText input) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 adds no HIDE_IMPLICIT_ONLY or HIDE_NOT_ALWAYS limit to the hide request.
        manager.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    /**
     * @param json json数据
     * @return 返回以 key=value 用 & 连接的字符串
     */
    public static String getSign(String json) {
        String result = "";
        // Gson turns JSON numbers into Double, so 5 comes out as "5.0", and nested values are
        // rendered with String.valueOf. Pairs follow the map's iteration order with no sorting. An
        // empty object gives "".
        Map<?, ?> retMap = new Gson().fromJson(json, Map.class);

        for (Map.Entry<?, ?> e : retMap.entrySet()) {
            String key = String.valueOf(e.getKey());
            String value = String.valueOf(e.getValue());
            // The first pair gets no leading "&"; every later pair is prefixed with one.
            if (TextUtils.isEmpty(result)) {
                result += key + "=" + value;
            } else {
                result += "&" + key + "=" + value;
            }

        }
        return result;
    }

    /**
     * @param context
     * @return 获取状态栏高度
     */
    public static int getStatusHeight(Context context) {
        int statusHeight = 0;
        try {
            // Reflection reads the internal status_bar_height resource id, which is then turned
            // into pixels. Any failure along the way is logged and leaves 0.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * 去小数点的0
     *
     * @param s
     * @return
     */
    public static String subZeroAndDot(String s) {

        // Trimming happens only when a dot sits past index 0. "12.500" becomes "12.5" and "3.00"
        // becomes "3." and then "3". Integers and strings that start with the dot come back
        // unchanged.
        if (s.indexOf(".") > 0) {

            s = s.replaceAll("0+?$", "");//去掉多余的0

            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉

        }

        return s;

    }

    /**
     * Despite the parameter name, the value is split as whole seconds. For example, 3725 gives
     * "01:02:05". Hours do not wrap at 24.
     */
    public static String formatTime(int timeMS) {
        int totalSeconds = timeMS;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return unitFormat(hours) + ":" + unitFormat(minutes) + ":" + unitFormat(seconds);
    }


    /**
     * @param isDp 是否返回dp值
     * @return 获取屏幕宽度
     */
    public static int getScreenWidth(Boolean isDp) {
        int screenWidth = 0;
        int screenWidthDp = 0;
        try {
            WindowManager wm = (WindowManager) MyApplication.getApplicationInstance().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
            // The dp width is pixels divided by density and truncated. For example, 1080 px at
            // density 3.0 gives 360.
            screenWidthDp = (int) (dm.widthPixels / dm.density);
        } catch (Exception e) {
            // On failure, only the requested unit gets a default; the other stays 0 and is not
            // returned.
            if (isDp) {
                screenWidthDp = 360;
            } else {
                screenWidth = 720;
            }
        }
        return isDp ? screenWidthDp : screenWidth;
    }

    /**
     * @param isDp 是否返回dp值
     * @return 获取屏幕高度
     */
    public static int getScreenHeight(Boolean isDp) {
        int screenHeight = 0;
        int screenHeightDp = 0;
        try {
            WindowManager wm = (WindowManager) MyApplication.getApplicationInstance().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            screenHeight = dm.heightPixels;
            // Same truncating division as the width: 2340 px at density 3.0 gives 780 dp.
            screenHeightDp = (int) (dm.heightPixels / dm.density);
        } catch (Exception e) {
            if (isDp) {
                screenHeightDp = 640;
            } else {
                screenHeight = 1280;
            }
        }

        return isDp ? screenHeightDp : screenHeight;
    }


    /**
     * @param pxValue
     * @return 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(float pxValue) {
        float scale = 1;
        int dp = 0;
        try {
            scale = MyApplication.getApplicationInstance().getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds to the nearest value. For example, 301 px at
            // density 2.0 gives 150.5 + 0.5 = 151.
            dp = (int) (pxValue / scale + 0.5f);
        } catch (Exception e) {
            return 0;
        }
        return dp;
    }


    /**
     * @param dpValue
     * @return 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */

    public static int dip2px(float dpValue) {
        float scale = 1;
        try {
            scale = MyApplication.getApplicationInstance().getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return 0;
        }
        // Rounds the same way: 10 dp at density 2.75 gives 27.5 + 0.5, which is 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * @param b
     * @return 字符串转换为日期
     */

    public static Date dateToStamp(String b) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Date d = null;

        try {
            // On a parse failure, d stays null and null is returned, so callers must handle null.
            d = simpleDateFormat.parse(b);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return d;

    }

    /**
     * MD5加密
     *
     * @param str
     * @return
     */
    public static String getMd5(String str) {
        MessageDigest instance = null;
        try {
            instance = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so the hash of non-ASCII text depends
            // on that charset.
            instance.update(str.getBytes());

            byte[] byteArray = instance.digest();

            StringBuffer md5StrBuff = new StringBuffer();

            for (int i = 0; i < byteArray.length; i++) {
                // A byte below 0x10 yields a single hex digit and gets a leading "0", so every
                // byte adds two characters and the result is 32 characters long.
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                    md5StrBuff.append("0").append(
                            Integer.toHexString(0xFF & byteArray[i]));
                } else {
                    md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
                }
            }

            return md5StrBuff.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Null is returned only when the MD5 algorithm is unavailable.
            return null;
        }
    }

    //根据手机品牌跳转相应的应用商店
    public static void toMarket() {
        try {
            // The brand is lowercased so the contains checks below match regardless of case.
            String brand = ToolUtils.getDeviceBrand();
            if (!TextUtils.isEmpty(brand)) {
                brand = brand.toLowerCase();
                SystemOutClass.syso("手机型号", brand);
            }

            Uri uri = Uri.parse("market://details?id=" + MyApplication.getApplicationInstance().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            // A known brand picks that vendor's store package. Otherwise the first installed store
            // from a fixed list is chosen, and if none is installed a web page is opened in a
            // fixed browser activity. Any failure, such as no activity for the intent, is caught
            // and logged.
            if (brand.contains("xiaomi") || brand.contains("redmi")) {
                intent.setPackage("com.xiaomi.market");
            } else if (brand.contains("huawei") || brand.contains("honor")) {
                intent.setPackage("com.huawei.appmarket");
            } else if (brand.contains("meizu")) {
                intent.setPackage("com.meizu.mstore");
            } else if (brand.contains("vivo")) {
                intent.setPackage("com.bbk.appstore");
            } else if (brand.contains("oppo")) {
                intent.setPackage("com.oppo.market");
            } else if (ToolUtils.isPackageExist("com.baidu.appsearch")) {
                intent.setPackage("com.baidu.appsearch");
            } else if (ToolUtils.isPackageExist("com.qihoo.appstore")) {
                intent.setPackage("com.qihoo.appstore");
            } else if (ToolUtils.isPackageExist("com.tencent.android.qqdownloader")) {
                intent.setPackage("com.tencent.android.qqdownloader");
            } else if (ToolUtils.isPackageExist("com.wandoujia.phoenix2")) {
                intent.setPackage("com.wandoujia.phoenix2");
            } else {
                uri = Uri.parse("http://zhushou.360.cn/detail/index/soft_id/4562017");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
            }
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getApplicationInstance().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 计算两个日期之间相差的秒数 (str1 - str2)
     *
     * @param str1 时间参数 1 格式：1990-01-01 12:00:00
     * @param str2 时间参数 2 格式：2009-01-01 12:00:00
     * @return 相差的秒数，解析出错时返回 -1
     */
    public static long getSecond(String str1, String str2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long second = -1;
        try {
            Date one = df.parse(str1);
            Date two = df.parse(str2);
            long time1 = one.getTime();
            long time2 = two.getTime();
            long diff = time1 - time2;
            // Integer division truncates toward zero, so a 1500 ms gap gives 1 and -1500 ms gives
            // -1. If either string fails to parse, -1 is returned.
            second = diff / 1000;

        } catch (ParseException e) {
            System.out.println("抱歉，时间日期解析出错。");
        }
        return second;
    }

    // 角度转弧度
    public static double change(double num) {
        // Degrees to radians: 180 gives π and 90 gives π/2.
        return num * Math.PI / 180.0;
    }

    public static String Times(int count) {
        BigDecimal bigDecimal = new BigDecimal(count);
        if (count < 10000) {
            return bigDecimal + "";
        } else      if (count < 100000000) {
            // Example: 12345 / 10000 = 1.2345, which rounds up to 1.3 and gets the 万 suffix. 10000
            // gives "1.0万".
            return bigDecimal.divide(new BigDecimal(10000)).setScale(1, BigDecimal.ROUND_UP).toString()+"万";
        } else {
            // Counts of 100000000 and above use the 亿 unit with the same round-up to one decimal.
            return bigDecimal.divide(new BigDecimal(100000000)).setScale(1, BigDecimal.ROUND_UP).toString()+"亿";
        }
    }
      public static String playNumber(int count) {
        BigDecimal bigDecimal = new BigDecimal(count);
        if (count < 10000) {
            return bigDecimal + "";
        } else {
            // There is no tier above this one: 123456789 gives 12345.6789, which rounds up to
            // "12345.7w".
            return bigDecimal.divide(new BigDecimal(10000)).setScale(1, BigDecimal.ROUND_UP).toString()+"w";
        }
    }


    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        try {
            // Returns true when package info is found for this fixed package name. A not-found
            // package is logged and gives false.
            PackageInfo packageInfo = packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_GIDS);//应用的包名
            if (packageInfo != null)
                return true;
            else
                return false;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String stringForTime(long position) {
        Formatter mFormatter;
        mFormatter = new Formatter();
        // The input is milliseconds: 3725000 gives "01:02:05". Hours are not wrapped, and a new
        // Formatter is created on each call.
        long totalSeconds = position / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
    }
    /**
     * 从View的父控件中移除自己(view)
     */
    public static void removeViewFormParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // Only a FrameLayout parent has the view removed; under any other parent the view stays
        // attached.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(view);
        }
    }

    public static String getNowDate(String type) {
        Date date = new Date();
        // The argument is a SimpleDateFormat pattern; an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat dateFormat = new SimpleDateFormat(type);
        return dateFormat.format(date);
    }

    public static String secToTime(int time) {
        // Minutes wrap at 60 and hours are dropped, so 3725 seconds gives "02:05".
        int minute = time / 60 % 60;
        int second = time % 60;
        return unitFormat(minute) + ":" + unitFormat(second);
    }
}
