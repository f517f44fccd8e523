package app.ads;

/**
 * Same settings as BodyTextStyle; changing one without the other makes the two styles differ.
 */
public final class LetterSpacingConfig extends k.r.c.k_2 implements k.r.b.l_2 {
    public static final LetterSpacingConfig INSTANCE = new LetterSpacingConfig();

    @Override
    public Object n(Object p1) {
        d.a.a.n.a.a((d.a.a.n.a) p1, null, 1);
        ((d.a.a.n.a) p1).b(1.2F);
        ((d.a.a.n.a) p1).d.setLetterSpacing(0.07F);
        return k.m_2.a;
    }

    public LetterSpacingConfig() {
        super(1);
    }
}
