/*
 * Same run-then-dismiss action as DialogDismissWithCallback, but the function it keeps is the
 * sixth constructor argument, callback, rather than fallback or negativeAction.
 */
package app.ads;

import android.content.Context;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissWithFallback extends Lambda implements Function1 {
    public final MaterialDialog dialog;

    public final Function0 action;

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((MaterialDialog) it, "it");
        this.action.invoke();
        // Runs only after the action returns normally; an exception from the action leaves the
        // dialog showing.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DialogDismissWithFallback(MaterialDialog dialog, Context context, String msg, Function0 fallback, Function0 negativeAction, Function0 callback) {
        super(1);
        this.dialog = dialog;
        // Swapping the order of the function arguments at a call site changes which one runs.
        this.action = callback;
    }
}
