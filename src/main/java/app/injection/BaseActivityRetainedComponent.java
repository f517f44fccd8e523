package app.injection;

import i.a.a.b.a;

/**
 * Implemented by ActivityRetainedComponentImpl, which memoizes one lifecycle object per instance.
 */
public abstract class BaseActivityRetainedComponent implements a, i.a.a.c.c.a.a_2,
        i.a.a.c.c.b.d_2, i.a.b.a {
}
