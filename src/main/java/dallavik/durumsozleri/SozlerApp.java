package dallavik.durumsozleri;

import android.content.Intent;
import android.util.Log;

import d.b.e2;
import d.b.f2;
import d.b.o2;
import d.b.s3;
import d.f.b.c.f0.i_2;

import app.injection.BaseApplication;
import app.ads.InterstitialManager;

import dallavik.durumsozleri.ui.MainActivity;
import dallavik.durumsozleri.ui.notification.NotificationActivity;

import k.w.e_2;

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
    Intrinsics.m("adsManager");
    throw null;
  }
  
  @Override
  public void onCreate() {
    super.onCreate();
    s3.j = s3.u.VERBOSE;
    s3.i = s3.u.NONE;
    s3.D(this);
    s3.W("YOUR_ONESIGNAL_APP_ID");
    // This routes an opened notification by the "type" key in its additional data.
    s3.q_2 = new s3.y() {
      @Override
      public final void a(o2 result) {
        Intrinsics.d(result, "result");
        f2 fVar = result.d_4;
        Intrinsics.d(fVar, "result.action");
        String str = fVar.a;
        Intrinsics.d(str, "result.action.type");
        e2 e2Var = result.c;
        Intrinsics.d(e2Var, "result.notification");
        JSONObject jSONObject = e2Var.i;
        Intrinsics.d(jSONObject, "result.notification.additionalData");
        e2 e2Var2 = result.c;
        Intrinsics.d(e2Var2, "result.notification");
        String str2 = e2Var2.n;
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
        if (e_2.e(optString, "w", false, 2)) {
          Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
          intent.putExtra("type", optString);
          intent.putExtra("word", optString2);
          intent.putExtra("category", optString3);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          startActivity(intent);
        }

        if (e_2.e(optString, "p", false, 2)) {
          Log.d("SozlerApp", "onCreate: type is p get and open url if there is one");
          Intrinsics.d(str2, "launchURL");
          i_2.g(SozlerApp.this, str2, true);
        }

        if (e_2.e(optString, "n", false, 2)) {
          Log.d("SozlerApp", "onCreate: type: "+optString);
          Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
          intent.putExtra("type", optString);
          intent.putExtra("word", optString2);
          intent.putExtra("category", optString3);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          startActivity(intent);
        }
      }
    };
    if (s3.s) {
      s3.i();
    }
    h.m.a.b.p0(this, NoOpInitListener.INSTANCE);
    // The manager is assigned last in onCreate. getAdsManager fails if it is called before this
    // line runs.
    SozlerApp.adsManager = new InterstitialManager(this);
  }
}
