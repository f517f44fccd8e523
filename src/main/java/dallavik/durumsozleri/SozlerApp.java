/*
 * Application startup sets up OneSignal push and routes notification taps by the "type" string in
 * the notification's additional data. No type opens MainActivity. "w" or "n" opens
 * NotificationActivity with type, word and category extras. "p" opens the launch URL. After that,
 * Mobile Ads is initialized and the shared InterstitialManager is created for getAdsManager.
 */
package dallavik.durumsozleri;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import dallavik.durumsozleri.util.ContextExtKt;

import app.injection.BaseApplication;
import app.ads.InterstitialManager;

import dallavik.durumsozleri.ui.MainActivity;
import dallavik.durumsozleri.ui.notification.NotificationActivity;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class SozlerApp extends BaseApplication {
  /*Ads*/
  public static InterstitialManager adsManager;
  
  /**
   * Callers must run after onCreate has finished, because adsManager is assigned only at its end;
   * an earlier call throws an uninitialized-property exception.
   */
  public static final InterstitialManager getAdsManager() {
    final InterstitialManager adsManager = SozlerApp.adsManager;
    if (adsManager != null) {
      return adsManager;
    }
    Intrinsics.throwUninitializedPropertyAccessException("adsManager");
    // The call above always throws, so this line is never reached; it only ends the method without
    // a return value.
    throw null;
  }
  
  @Override
  public void onCreate() {
    super.onCreate();
    // The first level governs log output and the second the on-screen alerts, so logging is
    // verbose while no visual alerts appear.
    OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
    OneSignal.initWithContext(this);
    OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    OneSignal.setNotificationOpenedHandler(new OneSignal.OSNotificationOpenedHandler() {
      @Override
      public final void notificationOpened(OSNotificationOpenedResult result) {
        Intrinsics.checkNotNullExpressionValue(result, "result");
        OSNotificationAction action = result.getAction();
        Intrinsics.checkNotNullExpressionValue(action, "result.action");
        OSNotificationAction.ActionType actionType = action.getType();
        Intrinsics.checkNotNullExpressionValue(actionType, "result.action.type");
        OSNotification notification = result.getNotification();
        Intrinsics.checkNotNullExpressionValue(notification, "result.notification");
        JSONObject additionalData = notification.getAdditionalData();
        Intrinsics.checkNotNullExpressionValue(additionalData, "result.notification.additionalData");
        String launchUrl = notification.getLaunchURL();
        // The null fallback makes a missing key come back as null, which the checks below use to
        // tell absent fields apart.
        String type = additionalData.optString("type", null);
        String word = additionalData.optString("word", null);
        String category = additionalData.optString("category", null);
        if (type != null) {
          Log.i("OneSignal", "type set with value: " + type);
        }
        if (word != null) {
          Log.i("OneSignal", "word set with value: " + word);
        }
        if (category != null) {
          Log.i("OneSignal", "category set with value: " + category);
        }

        // These are separate ifs, not else-ifs. A null type still reaches the later checks, but
        // StringsKt.equals of null against a non-null string is false, so only MainActivity
        // starts.
        if (type == null) {
          Intent intent = new Intent(getApplicationContext(), MainActivity.class);
          // NEW_TASK is needed to start an activity from an application context, and CLEAR_TASK
          // finishes the existing task so the target becomes its only activity.
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          startActivity(intent);
        }

        // The false argument makes the match case-sensitive, so "W" is not routed and no activity
        // starts for it.
        if (StringsKt.equals(type, "w", false)) {
          Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
          intent.putExtra("type", type);
          intent.putExtra("word", word);
          intent.putExtra("category", category);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          startActivity(intent);
        }

        if (StringsKt.equals(type, "p", false)) {
          Log.d("SozlerApp", "onCreate: type is p get and open url if there is one");
          // A "p" notification without a launch URL only logs; nothing is opened.
          if (launchUrl != null) {
            ContextExtKt.browse(SozlerApp.this, launchUrl, true);
          }
        }

        // "n" builds the same NotificationActivity intent as "w"; the activity receives the type
        // extra to tell them apart.
        if (StringsKt.equals(type, "n", false)) {
          Log.d("SozlerApp", "onCreate: type: "+type);
          Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
          intent.putExtra("type", type);
          intent.putExtra("word", word);
          intent.putExtra("category", category);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          startActivity(intent);
        }
      }
    });
    MobileAds.initialize(this, NoOpInitListener.INSTANCE);
    // Assigned last, so getAdsManager throws for any caller that runs before onCreate completes.
    SozlerApp.adsManager = new InterstitialManager(this);
  }
}
