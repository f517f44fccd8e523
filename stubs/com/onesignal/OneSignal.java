// Stand-in for OneSignal 4.x push (com.onesignal:OneSignal, not served here): keeps the notification-opened handler and delivers simulated opened notifications to it.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {
  public enum LOG_LEVEL { NONE, VERBOSE }

  public interface OSNotificationOpenedHandler {
    void notificationOpened(OSNotificationOpenedResult result);
  }

  private static OSNotificationOpenedHandler notificationOpenedHandler;

  public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLogLevel) {
  }

  public static void initWithContext(Context context) {
  }

  public static void setAppId(String appId) {
  }

  public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
    notificationOpenedHandler = handler;
  }

  /** Stand-in only: the user opens a notification carrying this additional data and launch URL. */
  public static void openNotification(JSONObject additionalData, String launchURL) {
    notificationOpenedHandler.notificationOpened(new OSNotificationOpenedResult(
        new OSNotification(additionalData, launchURL), new OSNotificationAction(OSNotificationAction.ActionType.Opened)));
  }
}
