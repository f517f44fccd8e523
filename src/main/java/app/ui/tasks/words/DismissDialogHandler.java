/*
 * Kotlin-style callback that dismisses the dialog captured at construction. The dialog passed to
 * invoke is not the one it closes.
 */
package app.ui.tasks.words;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogHandler extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    public final MaterialDialog dialog;

    public DismissDialogHandler(MaterialDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(MaterialDialog it) {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
