/*
 * A process-wide singleton list of registered screens.
 */
package com.smile.dayvideo.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Keeps the screens that register themselves, so a later screen can close them by class. */
public class FinishActivityManager {
    private static final FinishActivityManager manager = new FinishActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static FinishActivityManager getManager() {
        return manager;
    }

    public void addActivity(Activity activity) {
        // Destroyed screens are pruned only when another screen registers, so until then the list
        // still holds them.
        activities.removeIf(Activity::isDestroyed);
        activities.add(activity);
    }

    /** Finishes every kept instance of the class and forgets it. */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy so that removing from activities inside the loop cannot throw
        // ConcurrentModificationException. The class must match exactly, so subclasses are left
        // alone.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                // A screen that is already finishing is only dropped from the list, not finished a
                // second time.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
