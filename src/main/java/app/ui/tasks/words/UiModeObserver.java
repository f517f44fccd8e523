package app.ui.tasks.words;

import android.view.Menu;
import android.view.MenuItem;

import app.repository.Theme;

import dallavik.durumsozleri.ui.words.WordsFragment;

import h.b.k.j_2;
import h.n.d.m_2;
import h.r.h0;

import sozler.dallavik.durumsozleri.R;

public final class UiModeObserver<T> implements h0 {
    public final WordsFragment fragment;

    public UiModeObserver(WordsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object it) {
        MenuItem actionItem;
        m_2 owner;
        int titleResId;
        Theme theme = (Theme) it;
        if (theme == null) {
            throw new k.e_2();
        }
        // Ordinal 0 passes 1 to j_2.p and offers the dark-mode title. Ordinal 1 passes 2 and
        // offers the light-mode title. Any other ordinal throws, as a null theme does.
        int ordinal = theme.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new k.e_2();
            }
            // The mode is applied before the menu check, so it changes even when there is no
            // options menu yet.
            j_2.p(2);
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
            j_2.p(1);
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
        actionItem.setTitle(owner.M(titleResId));
    }
}
