package app.ads;

import android.content.Context;
import com.afollestad.materialdialogs.MaterialDialog;
import dallavik.durumsozleri.util.ContextExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog action that hands the stored context to rateApp; msg and callback are accepted but not
 * kept.
 */
public final class ContextDialogAction extends Lambda implements Function1 {
    public final Context context;

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((MaterialDialog) it, "it");
        ContextExtKt.rateApp(this.context);
        return Unit.INSTANCE;
    }

    public ContextDialogAction(Context context, String msg, Function0 callback) {
        super(1);
        this.context = context;
    }
}
