package app.base;

import android.content.Context;

import dallavik.durumsozleri.ui.MainActivity;

public class ActivityContextListener implements h.a.d.b {
    public final BaseActivity activityContext;

    public ActivityContextListener(BaseActivity activityContext) {
        this.activityContext = activityContext;
    }

    @Override
    public void a(Context context) {
        // The injected flag makes injection run once, even if this callback fires again for a
        // later context.
        BaseActivity activity = activityContext;
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityInjector) activity.d()).injectMainActivity((MainActivity) activity);
        }
    }
}
