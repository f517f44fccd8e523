package app.ui.tasks.words;

import d.a.a.e_2;

import k.m_2;
import k.r.b.l_2;
import k.r.c.k_2;

/**
 * Ignores its argument and dismisses the dialog given at construction.
 */
public final class DismissDialogHandler extends k_2 implements l_2 {
    public final e_2 dialog;

    public DismissDialogHandler(e_2 dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object n(Object it) {
        dialog.dismiss();
        return m_2.a;
    }
}
