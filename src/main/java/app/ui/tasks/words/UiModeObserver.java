/*
 * Applies each observed theme. It first sets the app-wide default night mode, then, if the
 * fragment's options menu exists and contains the UI-mode item, relabels that item to offer the
 * opposite theme. The night mode is set before the menu checks, so the mode still changes when no
 * menu has been created yet.
 */
package app.ui.tasks.words;

import android.view.Menu;
import android.view.MenuItem;

import app.repository.Theme;

import dallavik.durumsozleri.ui.words.WordsFragment;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Observer;

import kotlin.NoWhenBranchMatchedException;

import sozler.dallavik.durumsozleri.R;

public final class UiModeObserver implements Observer<Theme> {
    public final WordsFragment fragment;

    public UiModeObserver(WordsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Theme theme) {
        MenuItem actionItem;
        int titleResId;
        if (theme == null) {
            throw new NoWhenBranchMatchedException();
        }
        // LIGHT sets MODE_NIGHT_NO and offers the dark-mode title. DARK sets MODE_NIGHT_YES and
        // offers the light-mode title. Any other theme throws, as a null theme does.
        if (theme != Theme.LIGHT) {
            if (theme != Theme.DARK) {
                throw new NoWhenBranchMatchedException();
            }
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            // optionsMenu can be null before the fragment builds its menu. Returning here skips
            // only the title update, since the night mode is already set.
            Menu menu = fragment.optionsMenu;
            if (menu == null) {
                return;
            }
            // findItem gives null when the menu lacks this item, and in that case the title is
            // left alone.
            MenuItem menuItem = menu.findItem(R.id.action_ui_mode);
            if (menuItem == null) {
                return;
            }
            actionItem = menuItem;
            titleResId = R.string.action_ui_mode_light_mode;
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            Menu menu = fragment.optionsMenu;
            if (menu == null) {
                return;
            }
            MenuItem menuItem = menu.findItem(R.id.action_ui_mode);
            if (menuItem == null) {
                return;
            }
            actionItem = menuItem;
            titleResId = R.string.action_ui_mode_dark_mode;
        }
        actionItem.setTitle(fragment.getString(titleResId));
    }
}
