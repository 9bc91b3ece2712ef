/*
 * Tracks page views from activity lifecycle callbacks and reports them through AppLog.receive. A
 * resume creates a PageEvent, reports it and keeps it as currentSession, with the most recently
 * paused page as its referrer. The matching pause reports a copy with the elapsed duration and
 * clears currentSession. All state is static, so every tracker instance shares it. The
 * created-activity hash set tells a first resume apart from a return to an activity, and the
 * started count clears the referrer once no started activity remains.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.apm.applog.AppLog;

import java.util.HashMap;
import java.util.HashSet;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds activities that were created but not yet resumed; a resume or a destroy removes the
     * hash.
     */
    public static final HashSet<Integer> activeActivityHashes;

    static {
        new HashMap<>();
        activeActivityHashes = new HashSet<>(8);
    }

    /**
     * Both fields are reset together, to 0 and null, once the started count drops to zero.
     */
    public static long lastPauseTime;
    public static String lastActivityName;

    public static PageEvent currentSession;
    public static PageEvent pendingSession;

    /**
     * 已启动的Activity计数
     */
    public static int startedActivityCount;

    /**
     * Prefers pendingSession over currentSession and returns null when neither is set.
     */
    public static PageEvent getActiveSession() {
        if (pendingSession != null) {
            return pendingSession;
        }
        if (currentSession != null) {
            return currentSession;
        }
        return null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        int hashCode = activity.hashCode();
        activeActivityHashes.add(hashCode);
    }

    /**
     * 当Activity被销毁后，从HASH表中移除
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        int hashCode = activity.hashCode();
        activeActivityHashes.remove(hashCode);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (currentSession != null) {
            lastActivityName = currentSession.pageName;
            lastPauseTime = System.currentTimeMillis();
            PageEvent pausedSession = currentSession;
            long currentTimeMillis = lastPauseTime;
            // A clone is reported as the stop event, so the event reported on resume keeps its own
            // timestamp and its duration of -1.
            PageEvent stop = (PageEvent) pausedSession.clone();
            stop.setTimestamp(currentTimeMillis);
            // Example: a resume at 1000 and a pause at 4500 give 3500 ms; a zero or negative gap,
            // as when the clock moves back, is reported as 1000.
            long j = currentTimeMillis - pausedSession.timestamp;
            if (j <= 0) {
                j = 1000;
            }
            stop.duration = j;
            AppLog.receive(stop);
            currentSession = null;
            if (activity != null) {
                activity.isChild();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        currentSession = createSession(activity.getClass().getName(), "", currentTimeMillis, lastActivityName);
        // back is 0 on the first resume after creation, because the hash is still there to remove,
        // and 1 on any later resume. Removing the hash makes every later resume count as a return.
        currentSession.back = !activeActivityHashes.remove(activity.hashCode()) ? 1 : 0;
        if (!activity.isChild()) {
            Window window = activity.getWindow();
            if (window != null && window.getDecorView() != null) {
                window.getDecorView().hashCode();
            }
        }
    }

    /**
     * Activity启动时累加计数器
     */
    @Override
    public void onActivityStarted(Activity activity) {
        startedActivityCount++;
    }

    /**
     * Activity停止时递减计数器，计数归零时清空上一页面名称与暂停时间
     */
    @Override
    public void onActivityStopped(Activity activity) {
        // The count only goes down while a previous page name is recorded, so stops that come
        // before any pause leave it unchanged.
        if (lastActivityName != null) {
            startedActivityCount--;
            if (startedActivityCount <= 0) {
                lastActivityName = null;
                lastPauseTime = 0;
            }
        }
    }

    /**
     * 手动开始一个页面会话
     *
     * @param activityName 切入页名称
     */
    public void startSessionForActivity(String activityName, int hashCode) {
        // Mirrors onActivityResumed for a caller-supplied name and hash and sets back by the same
        // rule.
        currentSession = createSession(activityName, "", System.currentTimeMillis(), lastActivityName);
        currentSession.back = !activeActivityHashes.remove(hashCode) ? 1 : 0;
    }

    /**
     * Joins name and refferName with a colon when refferName is non-empty, so "Main" and "tab"
     * give "Main:tab". referrerName is the previous page and is stored as "" when null. The event
     * is reported at once with duration -1, which marks it as a start.
     */
    public static PageEvent createSession(String name, String refferName, long timestamp, String referrerName) {
        PageEvent session = new PageEvent();
        if (!TextUtils.isEmpty(refferName)) {
            session.pageName = name + ":" + refferName;
        } else {
            session.pageName = name;
        }
        session.setTimestamp(timestamp);
        session.duration = -1;
        session.lastPageName = referrerName == null ? "" : referrerName;
        AppLog.receive(session);
        return session;
    }
}
