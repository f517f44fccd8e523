/*
 * Edits the activity's preferences DataStore, passing true and null to
 * UpdateRateDialogShownContinuation as the edit transform.
 */
package app.base

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.repository.UpdateRateDialogShownContinuation
import dallavik.durumsozleri.ui.MainActivity

suspend fun MainActivity.setRateDialogShownTrue() {
    preferencesManager.dataStore
        .edit(UpdateRateDialogShownContinuation(true, null) as suspend (MutablePreferences) -> Unit)
}
