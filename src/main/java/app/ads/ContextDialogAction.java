package app.ads;

import android.content.Context;

/**
 * Dialog action that hands the stored context to H0; msg and callback are accepted but not kept.
 */
public final class ContextDialogAction extends k.r.c.k_2 implements k.r.b.l_2 {
    public final Context context;

    @Override
    public Object n(Object it) {
        k.r.c.j_2.e((d.a.a.e_2) it, "it");
        d.f.b.c.f0.i_2.H0(this.context);
        return k.m_2.a;
    }

    public ContextDialogAction(Context context, String msg, k.r.b.a callback) {
        super(1);
        this.context = context;
    }
}
