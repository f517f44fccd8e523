package app.repository;

/**
 * Coroutine body that stores enabled under the fixed RATE_DLG_SHOWN key.
 */
@k.p.j.a.e_2(c = "dallavik.durumsozleri.data.PreferencesManager$updateRateDlgShown$2", f = "PreferencesManager.kt", l = {}, m = "invokeSuspend")
public final class UpdateRateDialogShownContinuation extends k.p.j.a.h_2 implements k.r.b.p {

    public Object receiver;

    public final boolean enabled;

    public UpdateRateDialogShownContinuation(boolean enabled, k.p.d_2 completion) {
        super(2, completion);
        this.enabled = enabled;
    }

    @Override
    public final k.p.d_2<k.m_2> b(Object receiver, k.p.d_2<?> continuation) {
        k.r.c.j_2.e(continuation, "completion");
        // Each call to b builds a fresh copy bound to the new receiver and carries only enabled
        // across.
        UpdateRateDialogShownContinuation copy = new UpdateRateDialogShownContinuation(this.enabled, continuation);
        copy.receiver = receiver;
        return (k.p.d_2<k.m_2>) (k.p.d_2) copy;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        return ((UpdateRateDialogShownContinuation) b(p1, (k.p.d_2<?>) p2)).q(k.m_2.a);
    }

    @Override
    public final Object q(Object result) {
        d.f.b.c.f0.i_2.T0(result);
        // receiver must be an h.l.l.a, or this cast throws ClassCastException.
        h.l.l.a mutablePreferences = (h.l.l.a) this.receiver;
        mutablePreferences.d(PreferencesManager.PreferenceKeys.RATE_DLG_SHOWN, enabled);
        return k.m_2.a;
    }
}
