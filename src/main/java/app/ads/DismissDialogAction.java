package app.ads;

public final class DismissDialogAction extends k.r.c.k_2 implements k.r.b.l_2 {
    public final d.a.a.e_2 dialog;

    @Override
    public Object n(Object it) {
        k.r.c.j_2.e((d.a.a.e_2) it, "it");
        // Dismisses the dialog captured at construction, not the one passed in as it.
        this.dialog.dismiss();
        return k.m_2.a;
    }

    public DismissDialogAction(d.a.a.e_2 dialog) {
        super(1);
        this.dialog = dialog;
    }
}
