package app.ui.tasks.words;

import android.view.Menu;
import android.view.MenuItem;

import app.repository.Theme;

import dallavik.durumsozleri.ui.words.WordsFragment;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import kotlin.NoWhenBranchMatchedException;

import sozler.dallavik.durumsozleri.R;

public final class UiModeObserver<T> implements Observer<Object> {
    public final WordsFragment fragment;

    public UiModeObserver(WordsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object it) {
        MenuItem actionItem;
        Fragment owner;
        int titleResId;
        Theme theme = (Theme) it;
        if (theme == null) {
            throw new NoWhenBranchMatchedException();
        }
        // Ordinal 0 sets night mode 1 and offers the dark-mode title. Ordinal 1 sets 2 and
        // offers the light-mode title. Any other ordinal throws, as a null theme does.
        int ordinal = theme.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            // The mode is applied before the menu check, so it changes even when there is no
            // options menu yet.
            AppCompatDelegate.setDefaultNightMode(2);
            Menu menu = fragment.optionsMenu;
            if (menu == null) {
                return;
            }
            MenuItem findItem = menu.findItem(R.id.action_ui_mode);
            if (findItem == null) {
                return;
            }
            actionItem = findItem;
            owner = fragment;
            titleResId = R.string.action_ui_mode_light_mode;
        } else {
            AppCompatDelegate.setDefaultNightMode(1);
            Menu menu2 = fragment.optionsMenu;
            if (menu2 == null) {
                return;
            }
            MenuItem findItem2 = menu2.findItem(R.id.action_ui_mode);
            if (findItem2 == null) {
                return;
            }
            actionItem = findItem2;
            owner = fragment;
            titleResId = R.string.action_ui_mode_dark_mode;
        }
        actionItem.setTitle(owner.getString(titleResId));
    }
}
