/*
 * Stores filter settings, theme and an exit counter in one Preferences DataStore and exposes them
 * as flows. settingsFlow and uiModeFlow re-map every emission of the store and fill in defaults
 * for missing keys. Writes go through dataStore.edit, either as a lambda or as continuation
 * objects cast to the edit block type. read takes a single snapshot with first() rather than
 * observing.
 */
package app.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * One DataStore per process for the file, so every PreferencesManager of the application shares it.
 */
private val Context.preferencesStore: DataStore<Preferences> by preferencesDataStore(name = "preferences")

class PreferencesManager(context: Context) {

    val dataStore: DataStore<Preferences> = context.preferencesStore

    /**
     * The sort order is stored by name(); without stored values it is BY_NAME and show-favs 1.
     */
    val settingsFlow: Flow<FilterPreferences> = dataStore.data.map {
        // SortOrder.valueOf throws if the stored string is not the name of a SortOrder constant.
        FilterPreferences(
            SortOrder.valueOf(it[PreferenceKeys.SORT_ORDER] ?: SortOrder.BY_NAME.name),
            it[PreferenceKeys.SHOW_FAVS] ?: 1
        )
    }

    // Only a stored true gives DARK; a missing or false value gives LIGHT.
    val uiModeFlow: Flow<Theme> =
        dataStore.data.map { if (it[PreferenceKeys.DARK_MODE] == true) Theme.DARK else Theme.LIGHT }

    suspend fun updateSortOrder(sortOrder: SortOrder) {
        dataStore.edit(UpdateSortOrderContinuation(sortOrder, null) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun updateShowFavs(showFavs: Int) = saveInt(PreferenceKeys.SHOW_FAVS, showFavs)

    // A missing count reads as 0, so the first call stores 1 and the next stores 2.
    suspend fun incrementAppExitCount() =
        saveInt(PreferenceKeys.appExitCountKey, (read(PreferenceKeys.appExitCountKey) ?: 0) + 1)

    private suspend fun saveInt(key: Preferences.Key<Int>, value: Int) {
        // The cast is unchecked; the key and value travel inside the continuation object rather
        // than a lambda.
        dataStore.edit(SaveIntContinuation(value, key, null) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun toggleUiMode() {
        // Reading and writing happen in one edit. A missing key counts as false, so the first
        // toggle stores true and uiModeFlow switches to DARK.
        dataStore.edit { it[PreferenceKeys.DARK_MODE] = it[PreferenceKeys.DARK_MODE] != true }
    }

    /**
     * Null when the key has no stored value.
     */
    suspend fun <T> read(key: Preferences.Key<T>): T? = dataStore.data.first()[key]

    // @JvmField turns SORT_ORDER and rateDlgShownKey into static fields for Java callers; the
    // other keys are reached through the object's getters.
    object PreferenceKeys {
        @JvmField val SORT_ORDER = stringPreferencesKey("sort_order")
        val SHOW_FAVS = intPreferencesKey("show_favs")
        val DARK_MODE = booleanPreferencesKey("dark_mode")
        @JvmField val rateDlgShownKey = booleanPreferencesKey("rate_dlg_shown")
        val appExitCountKey = intPreferencesKey("app_exit_count")
    }
}
