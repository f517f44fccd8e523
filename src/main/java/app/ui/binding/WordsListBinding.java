/*
 * Binds the words screen: a CoordinatorLayout root with a word list, pull-to-refresh, an
 * empty-list message, and the shared error view and scroll-to-top bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sozler.dallavik.durumsozleri.R;

/**
 * errorState reuses ErrorStateBinding and actionButtons reuses ActionButtonsBinding, as in
 * MainLayoutBinding. emptyText is a separate view.
 */
public final class WordsListBinding {

    public final CoordinatorLayout root;
    public final ErrorStateBinding errorState;
    public final ActionButtonsBinding actionButtons;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Found by tv_empty_view; nothing in this class shows or hides it.
     */
    public final TextView emptyText;

    public WordsListBinding(CoordinatorLayout root, ErrorStateBinding errorState,
        ActionButtonsBinding actionButtons, RecyclerView recyclerView,
        SwipeRefreshLayout swipeRefresh, TextView emptyText) {
        this.root = root;
        this.errorState = errorState;
        this.actionButtons = actionButtons;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyText = emptyText;
    }

    /**
     * Binds R.layout.words_fragment.
     */
    public static WordsListBinding bind(View rootView) {
        // As in MainLayoutBinding, a missing retry button, error text or ll_error_view throws
        // NullPointerException through ErrorStateBinding.bind. A root that is not a
        // CoordinatorLayout throws ClassCastException, and any other missing view leaves its field
        // null.
        return new WordsListBinding((CoordinatorLayout) rootView,
            ErrorStateBinding.bind(rootView.findViewById(R.id.ll_error_view)),
            ActionButtonsBinding.bind(rootView),
            (RecyclerView) rootView.findViewById(R.id.rv_words),
            (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout),
            (TextView) rootView.findViewById(R.id.tv_empty_view));
    }
}
