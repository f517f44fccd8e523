package app.ads;

import android.content.Context;

public final class ShowConfirmAction extends k.r.c.k_2 implements k.r.b.l_2 {
    public final Context context;
    public final k.r.b.a callback;

    @Override
    public final Object n(Object it) {
        k.r.c.j_2.e((d.a.a.e_2) it, "it");
        // The callback runs before the context is handed on; negativeAction and neutralAction are
        // accepted but never stored.
        this.callback.c();
        d.f.b.c.f0.i_2.H0(this.context);
        return k.m_2.a;
    }

    public ShowConfirmAction(Context context, String msg, k.r.b.a callback, k.r.b.a negativeAction, k.r.b.a neutralAction) {
        super(1);
        this.context = context;
        this.callback = callback;
    }
}
