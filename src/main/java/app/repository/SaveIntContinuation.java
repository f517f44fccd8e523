package app.repository;

/**
 * Coroutine body that writes a single key/value pair into the preferences object passed in as
 * receiver.
 */
@k.p.j.a.e_2(c = "dallavik.durumsozleri.data.PreferencesManager$saveInt$2", f = "PreferencesManager.kt", l = {}, m = "invokeSuspend")
public final class SaveIntContinuation extends k.p.j.a.h_2 implements k.r.b.p {

    public Object receiver;

    public final Object value;
    public final h.l.l.e_2.a key;

    public SaveIntContinuation(Object value, h.l.l.e_2.a key, k.p.d_2 completion) {
        super(2, completion);
        this.value = value;
        this.key = key;
    }

    @Override
    public final k.p.d_2<k.m_2> b(Object receiver, k.p.d_2<?> continuation) {
        k.r.c.j_2.e(continuation, "completion");
        // Each call to b builds a fresh copy bound to the new receiver, so runs share only value
        // and key.
        SaveIntContinuation copy = new SaveIntContinuation(this.value, this.key, continuation);
        copy.receiver = receiver;
        return (k.p.d_2<k.m_2>) (k.p.d_2) copy;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        return ((SaveIntContinuation) b(p1, (k.p.d_2<?>) p2)).q(k.m_2.a);
    }

    @Override
    public final Object q(Object result) {
        d.f.b.c.f0.i_2.T0(result);
        // receiver must be an h.l.l.a, or this cast throws ClassCastException. value is typed
        // Object, so nothing here limits it to an int.
        h.l.l.a mutablePreferences = (h.l.l.a) this.receiver;
        mutablePreferences.d(this.key, this.value);
        return k.m_2.a;
    }
}
