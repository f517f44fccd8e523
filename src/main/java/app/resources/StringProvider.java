package app.resources;

import android.content.Context;

import k.r.c.j_2;

/**
 * Resolves string resource ids against the context given at construction and holds that context
 * for its whole lifetime.
 */
public final class StringProvider {
    public final Context context;

    public StringProvider(Context context) {
        j_2.e(context, "context");
        this.context = context;
    }

    public final String getString(int stringResId) {
        String string = this.context.getString(stringResId);
        j_2.d(string, "context.getString(stringResId)");
        return string;
    }
}
