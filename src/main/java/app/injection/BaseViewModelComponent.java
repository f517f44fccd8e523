package app.injection;

import i.a.b.a;

/**
 * Implemented by ViewModelComponentImpl, which always returns an empty provider map.
 */
public abstract class BaseViewModelComponent
        implements i.a.a.c.b.d_2.b, a {
}
