/*
 * Injects a MainActivity when its context becomes available. On the first callback it sets the
 * activity's injected flag, casts the activity's component to MainActivityInjector and calls
 * injectMainActivity.
 */
package app.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dallavik.durumsozleri.ui.MainActivity;

public class ActivityContextListener implements OnContextAvailableListener {
    public final BaseActivity activityContext;

    public ActivityContextListener(BaseActivity activityContext) {
        this.activityContext = activityContext;
    }

    @Override
    public void onContextAvailable(Context context) {
        BaseActivity activity = activityContext;
        // The flag is set before injecting, so a repeated callback skips injection.
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityInjector) activity.generatedComponent()).injectMainActivity((MainActivity) activity);
        }
    }
}
