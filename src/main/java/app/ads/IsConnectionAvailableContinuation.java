package app.ads;

@k.p.j.a.e_2(
        c = "dallavik.durumsozleri.util.ContextExtKt",
        f = "ContextExt.kt",
        l = 78,
        m = "isConnectionAvailable"
)
public final class IsConnectionAvailableContinuation extends k.p.j.a.c {
    /**
     * label's sign bit is set on each resume; result holds the last resumed value.
     */
    public Object result;
    public int label;

    public IsConnectionAvailableContinuation(k.p.d_2 $completion) {
        super($completion);
    }

    @Override
    public final Object q(Object $result) {
        result = $result;
        // marks the continuation as resumed
        label = label | Integer.MIN_VALUE;
        return d.f.b.c.f0.i_2.h0(null, this);
    }
}
