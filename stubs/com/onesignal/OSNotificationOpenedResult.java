// Stand-in for OneSignal 4.x (not served here): the result handed to the notification-opened handler.
package com.onesignal;

public class OSNotificationOpenedResult {
  private final OSNotification notification;
  private final OSNotificationAction action;

  OSNotificationOpenedResult(OSNotification notification, OSNotificationAction action) {
    this.notification = notification;
    this.action = action;
  }

  public OSNotification getNotification() {
    return notification;
  }

  public OSNotificationAction getAction() {
    return action;
  }
}
