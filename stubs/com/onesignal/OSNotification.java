// Stand-in for OneSignal 4.x (not served here): a received notification, with its additional data and launch URL.
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {
  private final JSONObject additionalData;
  private final String launchURL;

  OSNotification(JSONObject additionalData, String launchURL) {
    this.additionalData = additionalData;
    this.launchURL = launchURL;
  }

  public JSONObject getAdditionalData() {
    return additionalData;
  }

  public String getLaunchURL() {
    return launchURL;
  }
}
