/*
 * Applies the same message styling as BodyTextStyle through one shared stateless instance: HTML
 * off, line spacing 1.2, letter spacing 0.07 on the message text view.
 */
package app.ads;

import com.afollestad.materialdialogs.message.DialogMessageSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LetterSpacingConfig extends Lambda implements Function1 {
    public static final LetterSpacingConfig INSTANCE = new LetterSpacingConfig();

    @Override
    public Object invoke(Object p1) {
        ((DialogMessageSettings) p1).html(null);
        ((DialogMessageSettings) p1).lineSpacing(1.2F);
        ((DialogMessageSettings) p1).getMessageTextView().setLetterSpacing(0.07F);
        // Unit return fits the Function1 shape that Material Dialogs takes for message settings.
        return Unit.INSTANCE;
    }

    public LetterSpacingConfig() {
        super(1);
    }
}
