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
   * This never returns null. If onCreate has not yet assigned the manager, the call below or the
   * throw ends with an exception.
   */
  public static final InterstitialManager getAdsManager() {
    final InterstitialManager adsManager = SozlerApp.adsManager;
    if (adsManager != null) {
      return adsManager;
    }
    Intrinsics.throwUninitializedPropertyAccessException("adsManager");
    throw null;
  }
  
  @Override
  public void onCreate() {
    super.onCreate();
    OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
    OneSignal.initWithContext(this);
    OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    // This routes an opened notification by the "type" key in its additional data.
    OneSignal.setNotificationOpenedHandler(new OneSignal.OSNotificationOpenedHandler() {
      @Override
      public final void notificationOpened(OSNotificationOpenedResult result) {
        Intrinsics.checkNotNullExpressionValue(result, "result");
        OSNotificationAction fVar = result.getAction();
        Intrinsics.checkNotNullExpressionValue(fVar, "result.action");
        OSNotificationAction.ActionType str = fVar.getType();
        Intrinsics.checkNotNullExpressionValue(str, "result.action.type");
        OSNotification e2Var = result.getNotification();
        Intrinsics.checkNotNullExpressionValue(e2Var, "result.notification");
        JSONObject jSONObject = e2Var.getAdditionalData();
        Intrinsics.checkNotNullExpressionValue(jSONObject, "result.notification.additionalData");
        OSNotification e2Var2 = result.getNotification();
        Intrinsics.checkNotNullExpressionValue(e2Var2, "result.notification");
        String str2 = e2Var2.getLaunchURL();
        // A missing key gives null, so absent type, word or category stay null in the checks and
        // extras.
        String optString = jSONObject.optString("type", null);
        String optString2 = jSONObject.optString("word", null);
        String optString3 = jSONObject.optString("category", null);
        if (optString != null) {
          Log.i("OneSignal", "type set with value: " + optString);
        }
        if (optString2 != null) {
          Log.i("OneSignal", "word set with value: " + optString2);
        }
        if (optString3 != null) {
          Log.i("OneSignal", "category set with value: " + optString3);
        }

        // NEW_TASK is needed because the activity starts from the application context. CLEAR_TASK
        // replaces any existing task.
        if (optString == null) {
          Intent intent = new Intent(getApplicationContext(), MainActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          startActivity(intent);
        }

        // These checks are separate ifs, not else-if. "w" and "n" both open NotificationActivity
        // with the same three extras.
        if (StringsKt.equals(optString, "w", false)) {
          Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
          intent.putExtra("type", optString);
          intent.putExtra("word", optString2);
          intent.putExtra("category", optString3);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          startActivity(intent);
        }

        if (StringsKt.equals(optString, "p", false)) {
          Log.d("SozlerApp", "onCreate: type is p get and open url if there is one");
          if (str2 != null) {
            ContextExtKt.browse(SozlerApp.this, str2, true);
          }
        }

        if (StringsKt.equals(optString, "n", false)) {
          Log.d("SozlerApp", "onCreate: type: "+optString);
          Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
          intent.putExtra("type", optString);
          intent.putExtra("word", optString2);
          intent.putExtra("category", optString3);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          startActivity(intent);
        }
      }
    });
    MobileAds.initialize(this, NoOpInitListener.INSTANCE);
    // The manager is assigned last in onCreate. getAdsManager fails if it is called before this
    // line runs.
    SozlerApp.adsManager = new InterstitialManager(this);
  }
}
