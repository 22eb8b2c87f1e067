/*
 * Keeps a static list of the activities created after register hooks an instance into the
 * application's lifecycle callbacks. Activities are added on create and removed on destroy. close
 * finishes each listed activity whose class is exactly the given one, so subclasses are not
 * matched. The other callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Knows the live activities, so a page can close every instance of its class. */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {
    private static final List<Activity> ACTIVITIES = new ArrayList<Activity>();

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityStackManager());
    }

    public static void close(Class<? extends Activity> type) {
        // Iterating over a copy means a change to the shared list during the loop cannot cause a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<Activity>(ACTIVITIES)) {
            if (activity.getClass() == type) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ACTIVITIES.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
