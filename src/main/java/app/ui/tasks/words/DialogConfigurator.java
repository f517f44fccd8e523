package app.ui.tasks.words;

import d.a.a.n.a;

import k.m_2;
import k.r.b.l_2;
import k.r.c.k_2;

public final class DialogConfigurator extends k_2 implements l_2 {
    /**
     * Holds no state, so one shared instance serves every dialog. The argument must be an a
     * builder.
     */
    public static final DialogConfigurator INSTANCE = new DialogConfigurator();

    public DialogConfigurator() {
        super(1);
    }

    @Override
    public Object n(Object it) {
        a builder = (a) it;
        a.a(builder, null, 1);
        return m_2.a;
    }
}
