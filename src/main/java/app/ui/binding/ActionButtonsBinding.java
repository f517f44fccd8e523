/*
 * Wraps the floating button that scrolls a list back to the top, found by id under a given root.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sozler.dallavik.durumsozleri.R;

public final class ActionButtonsBinding {

    public final FloatingActionButton primaryFab;
    public final FloatingActionButton secondaryFab;

    public ActionButtonsBinding(FloatingActionButton primaryFab, FloatingActionButton secondaryFab) {
        this.primaryFab = primaryFab;
        this.secondaryFab = secondaryFab;
    }

    /**
     * Binds R.layout.action_buttons under rootView: its one scroll-to-top button is both buttons.
     */
    public static ActionButtonsBinding bind(View rootView) {
        // findViewById searches all of rootView's descendants; with no match both fields end up
        // null, since nothing here throws.
        FloatingActionButton scrollToTop =
                (FloatingActionButton) rootView.findViewById(R.id.fab_scroll_to_top);
        return new ActionButtonsBinding(scrollToTop, scrollToTop);
    }
}
