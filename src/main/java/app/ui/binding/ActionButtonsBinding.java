package app.ui.binding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Two floating action buttons, each assigned once, in the constructor.
 */
public final class ActionButtonsBinding {

    public final FloatingActionButton primaryFab;
    public final FloatingActionButton secondaryFab;

    public ActionButtonsBinding(FloatingActionButton primaryFab, FloatingActionButton secondaryFab) {
        this.primaryFab = primaryFab;
        this.secondaryFab = secondaryFab;
    }
}
