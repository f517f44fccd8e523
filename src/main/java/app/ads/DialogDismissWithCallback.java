package app.ads;

import android.content.Context;

public final class DialogDismissWithCallback extends k.r.c.k_2 implements k.r.b.l_2 {
    public final d.a.a.e_2 dialog;

    public final k.r.b.a action;

    @Override
    public Object n(Object it) {
        k.r.c.j_2.e((d.a.a.e_2) it, "it");
        this.action.c();
        this.dialog.dismiss();
        return k.m_2.a;
    }

    public DialogDismissWithCallback(d.a.a.e_2 dialog, Context context, String msg, k.r.b.a callback, k.r.b.a negativeAction, k.r.b.a neutralAction) {
        super(1);
        this.dialog = dialog;
        // Only negativeAction is kept; callback and neutralAction are ignored. It runs before the
        // dialog is dismissed.
        this.action = negativeAction;
    }
}
