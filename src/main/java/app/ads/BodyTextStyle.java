/*
 * Message-styling function for Material Dialogs: when invoked with the message settings, it turns
 * off HTML rendering, sets line spacing to 1.2 and sets the message text view's letter spacing to
 * 0.07.
 */
package app.ads;

import com.afollestad.materialdialogs.message.DialogMessageSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BodyTextStyle extends Lambda implements Function1 {
    /**
     * Holds no state, so this one shared instance can be passed to any number of dialogs.
     */
    public static final BodyTextStyle INSTANCE = new BodyTextStyle();

    public BodyTextStyle() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        ((DialogMessageSettings) p1).html(null);
        ((DialogMessageSettings) p1).lineSpacing(1.2F);
        ((DialogMessageSettings) p1).getMessageTextView().setLetterSpacing(0.07F);
        return Unit.INSTANCE;
    }
}
