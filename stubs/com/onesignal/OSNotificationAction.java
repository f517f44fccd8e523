// Stand-in for OneSignal 4.x (not served here): the action of an opened notification.
package com.onesignal;

public class OSNotificationAction {
  public enum ActionType { Opened }

  private final ActionType type;

  OSNotificationAction(ActionType type) {
    this.type = type;
  }

  public ActionType getType() {
    return type;
  }
}
