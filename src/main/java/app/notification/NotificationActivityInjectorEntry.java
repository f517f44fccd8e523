/*
 * Declares the entry point that injects a notification activity's dependencies.
 */
package app.notification;

import dallavik.durumsozleri.ui.notification.NotificationActivity;

public interface NotificationActivityInjectorEntry {
    void inject(NotificationActivity activity);
}
