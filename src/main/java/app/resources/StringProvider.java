/*
 * Resolves string resource ids through the Context given at construction.
 */
package app.resources;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class StringProvider {
    public final Context context;

    public StringProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * An unknown id makes Context.getString throw Resources.NotFoundException; the check below
     * turns an unexpected null into an immediate error.
     */
    public final String getString(int stringResId) {
        String string = this.context.getString(stringResId);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(stringResId)");
        return string;
    }
}
