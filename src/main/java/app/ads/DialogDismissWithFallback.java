package app.ads;

import android.content.Context;

public final class DialogDismissWithFallback extends k.r.c.k_2 implements k.r.b.l_2 {
    public final d.a.a.e_2 dialog;

    public final k.r.b.a action;

    @Override
    public Object n(Object it) {
        k.r.c.j_2.e((d.a.a.e_2) it, "it");
        this.action.c();
        this.dialog.dismiss();
        return k.m_2.a;
    }

    public DialogDismissWithFallback(d.a.a.e_2 dialog, Context context, String msg, k.r.b.a fallback, k.r.b.a negativeAction, k.r.b.a callback) {
        super(1);
        this.dialog = dialog;
        // Only the last argument, callback, is kept; fallback and negativeAction are ignored. It
        // runs before dismissal.
        this.action = callback;
    }
}
