/*
 * Dialog action that runs a stored zero-argument callback when Material Dialogs invokes it with
 * the dialog, then returns Unit; it leaves the dialog open.
 */
package app.ads;

import android.content.Context;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallbackDialogAction extends Lambda implements Function1 {
    public final Function0 callback;

    @Override
    public Object invoke(Object it) {
        // The null check runs before the callback, so a null dialog throws with no side effect.
        Intrinsics.checkNotNullParameter((MaterialDialog) it, "it");
        this.callback.invoke();
        return Unit.INSTANCE;
    }

    public CallbackDialogAction(Context context, String msg, Function0 callback) {
        super(1);
        // Only the callback is kept from the constructor arguments.
        this.callback = callback;
    }
}
