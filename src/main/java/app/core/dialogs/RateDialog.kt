/*
 * Shows a rating dialog on the receiving Context, with its title and message from string
 * resources. Each of the three buttons gets a click-handler object, cast to the (MaterialDialog)
 * -> Unit type the library expects. Every handler receives the same message and all three
 * callbacks.
 */
package app.core.dialogs

import android.content.Context
import app.ads.BodyTextStyle
import app.ads.DialogDismissWithCallback
import app.ads.DialogDismissWithFallback
import app.ads.ShowConfirmAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.message.DialogMessageSettings
import sozler.dallavik.durumsozleri.R

/**
 * Rate opens the store page after onRateTapped; later and don't-ask-again run their callback and
 * dismiss the dialog.
 */
@Suppress("UNCHECKED_CAST")
fun Context.showRateDialog(onRateTapped: () -> Unit, onLaterTapped: () -> Unit, onDontAskAgainTapped: () -> Unit) {
    // The message is read once so that the dialog body and every handler use the same text.
    val msg = getString(R.string.rate_dialog_message)
    // Inside show the receiver is the MaterialDialog, so plain this is the dialog and
    // this@showRateDialog is the Context.
    MaterialDialog(this).show {
        title(R.string.rate_dialog_title)
        // The cast to a function type is unchecked, which is why the function carries @Suppress.
        message(text = msg, applySettings = BodyTextStyle.INSTANCE as (DialogMessageSettings.() -> Unit))
        positiveButton(R.string.rate_dialog_rate,
            click = ShowConfirmAction(this@showRateDialog, msg, onRateTapped, onLaterTapped, onDontAskAgainTapped) as ((MaterialDialog) -> Unit))
        negativeButton(R.string.rate_dialog_later,
            click = DialogDismissWithCallback(this, this@showRateDialog, msg, onRateTapped, onLaterTapped, onDontAskAgainTapped) as ((MaterialDialog) -> Unit))
        neutralButton(R.string.rate_dialog_dont_ask,
            click = DialogDismissWithFallback(this, this@showRateDialog, msg, onRateTapped, onLaterTapped, onDontAskAgainTapped) as ((MaterialDialog) -> Unit))
    }
}
