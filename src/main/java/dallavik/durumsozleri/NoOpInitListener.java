package dallavik.durumsozleri;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoOpInitListener implements OnInitializationCompleteListener {
  /**
   * This is one shared stateless instance. onInitializationComplete ignores its result, so the
   * outcome of initialization is not acted on.
   */
  public static final NoOpInitListener INSTANCE = new NoOpInitListener();

  @Override
  public final void onInitializationComplete(InitializationStatus initResult) {
  }
}
