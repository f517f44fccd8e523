/*
 * Applies the observed theme as the app-wide default night mode and relabels the fragment's theme
 * menu item so that it offers the opposite mode. For example, LIGHT sets MODE_NIGHT_NO and titles
 * the item with the dark-mode label. Only LIGHT and DARK are accepted.
 */
package app.categories.tasks;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Observer;

import app.repository.Theme;

import dallavik.durumsozleri.ui.categories.CategoriesFragment;

import kotlin.NoWhenBranchMatchedException;

import sozler.dallavik.durumsozleri.R;

public final class UiModeObserver implements Observer<Theme> {

    public final CategoriesFragment fragment;

    public UiModeObserver(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Theme theme) {
        // A null theme and any value other than LIGHT or DARK both throw
        // NoWhenBranchMatchedException, so the observed source must only emit those two.
        if (theme != null) {
            int nightMode;
            switch (theme) {
                case LIGHT:
                    nightMode = AppCompatDelegate.MODE_NIGHT_NO;
                    AppCompatDelegate.setDefaultNightMode(nightMode);
                    Menu menu = fragment.menu;
                    // The menu or the item may not exist yet, for example before the options menu
                    // is created; the night mode is still applied and only the relabel is skipped.
                    if (menu != null) {
                        MenuItem menuItem = menu.findItem(R.id.action_ui_mode);
                        if (menuItem != null) {
                            menuItem.setTitle(fragment.getString(R.string.action_ui_mode_dark_mode));
                        }
                    }
                    break;
                case DARK:
                    nightMode = AppCompatDelegate.MODE_NIGHT_YES;
                    AppCompatDelegate.setDefaultNightMode(nightMode);
                    Menu menu2 = fragment.menu;
                    if (menu2 != null) {
                        MenuItem menuThemeItem = menu2.findItem(R.id.action_ui_mode);
                        if (menuThemeItem != null) {
                            menuThemeItem.setTitle(fragment.getString(R.string.action_ui_mode_light_mode));
                        }
                    }
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

}
