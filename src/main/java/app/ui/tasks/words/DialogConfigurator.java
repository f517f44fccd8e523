package app.ui.tasks.words;

import com.afollestad.materialdialogs.message.DialogMessageSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DialogConfigurator extends Lambda<Unit> implements Function1<DialogMessageSettings, Unit> {
    /**
     * Holds no state, so one shared instance serves every dialog. The argument must be a
     * DialogMessageSettings.
     */
    public static final DialogConfigurator INSTANCE = new DialogConfigurator();

    public DialogConfigurator() {
        super(1);
    }

    @Override
    public Unit invoke(DialogMessageSettings it) {
        it.html(null);
        return Unit.INSTANCE;
    }
}
