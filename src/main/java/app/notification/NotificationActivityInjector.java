/*
 * Injects the notification activity when its context becomes available. The injected flag is set
 * before injecting, so a later callback on the same activity skips injection.
 */
package app.notification;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dallavik.durumsozleri.ui.notification.NotificationActivity;

public class NotificationActivityInjector implements OnContextAvailableListener {
    public final NotificationActivityBase activity;

    public NotificationActivityInjector(NotificationActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((NotificationActivityInjectorEntry) activity.generatedComponent())
                    .inject((NotificationActivity) activity);
        }
    }
}
