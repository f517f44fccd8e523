/*
 * Dialog action that runs one stored function and then dismisses the dialog captured at
 * construction. Of the three functions the constructor takes, it keeps only negativeAction.
 */
package app.ads;

import android.content.Context;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogDismissWithCallback extends Lambda implements Function1 {
    /**
     * The dialog dismissed is this stored one, not the argument passed to invoke.
     */
    public final MaterialDialog dialog;

    public final Function0 action;

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((MaterialDialog) it, "it");
        this.action.invoke();
        // Dismiss comes after the action, so the action still runs while the dialog is open; if
        // the action throws, the dialog stays open.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DialogDismissWithCallback(MaterialDialog dialog, Context context, String msg, Function0 callback, Function0 negativeAction, Function0 neutralAction) {
        super(1);
        this.dialog = dialog;
        this.action = negativeAction;
    }
}
