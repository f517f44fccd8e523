/*
 * Binds the categories screen: a CoordinatorLayout root with a list, pull-to-refresh and a suggest
 * button, plus nested bindings for the error view, the scroll-to-top button and the header. bind
 * builds the whole result by calling the other binding classes' bind methods on parts of one view
 * tree.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sozler.dallavik.durumsozleri.R;

public final class MainLayoutBinding {

    public final CoordinatorLayout root;
    public final ErrorStateBinding errorState;
    /**
     * actionButtons is typed ActionButtonsBinding and header is typed WordItemBinding. errorState
     * reuses ErrorStateBinding.
     */
    public final ActionButtonsBinding actionButtons;
    public final FloatingActionButton fab;
    public final WordItemBinding header;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public MainLayoutBinding(CoordinatorLayout root, ErrorStateBinding errorState,
        ActionButtonsBinding actionButtons, FloatingActionButton fab, WordItemBinding header,
        RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.errorState = errorState;
        this.actionButtons = actionButtons;
        this.fab = fab;
        this.header = header;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Binds R.layout.categories_fragment; fab is the suggest button.
     */
    public static MainLayoutBinding bind(View rootView) {
        // ErrorStateBinding.bind throws NullPointerException when its retry button or error text
        // is missing, as it also does for a missing ll_error_view, since it then runs on null. A
        // root that is not a CoordinatorLayout throws ClassCastException. A missing list, refresh
        // layout or suggest button just leaves that field null.
        return new MainLayoutBinding((CoordinatorLayout) rootView,
            ErrorStateBinding.bind(rootView.findViewById(R.id.ll_error_view)),
            ActionButtonsBinding.bind(rootView),
            (FloatingActionButton) rootView.findViewById(R.id.fab_suggest_word),
            WordItemBinding.bind(rootView.findViewById(R.id.layout_header)),
            (RecyclerView) rootView.findViewById(R.id.rv_categories),
            (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout));
    }
}
