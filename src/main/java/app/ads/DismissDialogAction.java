/*
 * Dialog action whose only effect is to dismiss the dialog captured at construction.
 */
package app.ads;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function1 {
    public final MaterialDialog dialog;

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((MaterialDialog) it, "it");
        // The stored dialog is dismissed even if invoke receives a different dialog; the argument
        // is only null-checked.
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DismissDialogAction(MaterialDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
