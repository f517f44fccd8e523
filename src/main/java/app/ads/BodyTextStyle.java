package app.ads;

/**
 * Applies the same settings as LetterSpacingConfig; keep both in step if the style changes.
 */
public final class BodyTextStyle extends k.r.c.k_2 implements k.r.b.l_2 {
    public static final BodyTextStyle INSTANCE = new BodyTextStyle();

    public BodyTextStyle() {
        super(1);
    }

    @Override
    public Object n(Object p1) {
        d.a.a.n.a.a((d.a.a.n.a) p1, null, 1);
        ((d.a.a.n.a) p1).b(1.2F);
        ((d.a.a.n.a) p1).d.setLetterSpacing(0.07F);
        return k.m_2.a;
    }
}
