/*
 * Process-wide list of live Activities in insertion order, holding each instance at most once.
 * addActivity ignores duplicates and removeActivity drops one entry. finishActivity finishes and
 * removes every instance of exactly the given class.
 */
package app.core.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存当前存活的 Activity（单例）
 */
public class ActivityStack {

    public static ActivityStack instance;

    public final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭并移除该类的所有 Activity
     */
    public void finishActivity(Class<?> cls) {
        // The loop runs over a copy because removing from activities inside it would otherwise
        // throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // getClass().equals matches only the exact class, so instances of subclasses are left
            // running.
            if (activity.getClass().equals(cls)) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }
}
