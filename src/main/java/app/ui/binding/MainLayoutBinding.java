package app.ui.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the main screen's views. Every field is final and assigned once, in the constructor.
 */
public final class MainLayoutBinding {

    public final CoordinatorLayout root;
    public final ErrorStateBinding errorState;
    /**
     * loadingState is typed ActionButtonsBinding and header is typed WordItemBinding. errorState
     * reuses ErrorStateBinding.
     */
    public final ActionButtonsBinding loadingState;
    public final FloatingActionButton fab;
    public final WordItemBinding header;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public MainLayoutBinding(CoordinatorLayout root, ErrorStateBinding errorState,
        ActionButtonsBinding loadingState, FloatingActionButton fab, WordItemBinding header,
        RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.fab = fab;
        this.header = header;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
