package app.repository;

/**
 * Coroutine body that stores the sort order under the fixed SORT_ORDER key.
 */
@k.p.j.a.e_2(c = "dallavik.durumsozleri.data.PreferencesManager$updateSortOrder$2", f = "PreferencesManager.kt", l = {}, m = "invokeSuspend")
public final class UpdateSortOrderContinuation extends k.p.j.a.h_2 implements k.r.b.p {

    public Object receiver;

    public final SortOrder sortOrder;

    public UpdateSortOrderContinuation(SortOrder sortOrder, k.p.d_2 completion) {
        super(2, completion);
        this.sortOrder = sortOrder;
    }

    @Override
    public final k.p.d_2<k.m_2> b(Object receiver, k.p.d_2<?> continuation) {
        k.r.c.j_2.e(continuation, "completion");
        // Each call to b builds a fresh copy bound to the new receiver and carries only sortOrder
        // across.
        UpdateSortOrderContinuation copy = new UpdateSortOrderContinuation(this.sortOrder, continuation);
        copy.receiver = receiver;
        return (k.p.d_2<k.m_2>) (k.p.d_2) copy;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        return ((UpdateSortOrderContinuation) b(p1, (k.p.d_2<?>) p2)).q(k.m_2.a);
    }

    @Override
    public final Object q(Object result) {
        d.f.b.c.f0.i_2.T0(result);
        h.l.l.a mutablePreferences = (h.l.l.a) this.receiver;
        // Stores the constant's name() rather than its ordinal. A null sortOrder throws
        // NullPointerException here.
        mutablePreferences.d(PreferencesManager.PreferenceKeys.SORT_ORDER, sortOrder.name());
        return k.m_2.a;
    }
}
