package app.ads;

import android.content.Context;

/**
 * Runs the stored callback when invoked with a dialog; context and msg are not kept.
 */
public final class CallbackDialogAction extends k.r.c.k_2 implements k.r.b.l_2 {
    public final k.r.b.a callback;

    @Override
    public Object n(Object it) {
        k.r.c.j_2.e((d.a.a.e_2) it, "it");
        this.callback.c();
        return k.m_2.a;
    }

    public CallbackDialogAction(Context context, String msg, k.r.b.a callback) {
        super(1);
        this.callback = callback;
    }
}
