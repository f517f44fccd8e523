/*
 * Dialog action that runs a stored callback and then calls rateApp with the stored context. Of the
 * constructor's five arguments, it keeps only context and callback.
 */
package app.ads;

import android.content.Context;
import com.afollestad.materialdialogs.MaterialDialog;
import dallavik.durumsozleri.util.ContextExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowConfirmAction extends Lambda implements Function1 {
    public final Context context;
    public final Function0 callback;

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((MaterialDialog) it, "it");
        // The callback runs before rateApp, so if it throws, rateApp is skipped.
        this.callback.invoke();
        ContextExtKt.rateApp(this.context);
        return Unit.INSTANCE;
    }

    /**
     * msg and the negative and neutral functions are accepted but not stored.
     */
    public ShowConfirmAction(Context context, String msg, Function0 callback, Function0 negativeAction, Function0 neutralAction) {
        super(1);
        this.context = context;
        this.callback = callback;
    }
}
