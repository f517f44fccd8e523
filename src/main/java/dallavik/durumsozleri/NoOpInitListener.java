package dallavik.durumsozleri;

import d.f.b.b.a.w.b;
import d.f.b.b.a.w.c;

public final class NoOpInitListener implements c {
  /**
   * This is one shared stateless instance. a ignores its result, so the outcome of initialization
   * is not acted on.
   */
  public static final NoOpInitListener INSTANCE = new NoOpInitListener();

  @Override
  public final void a(b initResult) {
  }
}
