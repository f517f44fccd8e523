/*
 * Shows the list of categories and passes each user action on it to CategoriesViewModel, mostly by
 * launching a task object in the view model's scope. Results come back two ways: the categories
 * LiveData feeds the adapter, and the events flow drives the refresh spinner, error views,
 * navigation and scrolling. The events flow is collected only while the view is started.
 * RemoteConfigsViewModel fills the header's notice and promo cards, and the UI mode flow reaches
 * UiModeObserver, which also reads the public menu field. The binding is set in onViewCreated and
 * reached by the companion helpers through getBinding, so none of them may run before the view
 * exists.
 */
package dallavik.durumsozleri.ui.categories

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.categories.tasks.ActionCategoriesToWords
import app.categories.tasks.ActionUiModeClickTask
import app.categories.tasks.CategoriesAdapter
import app.categories.tasks.CategoriesFragmentBase
import app.categories.tasks.CategoryRefreshTask
import app.categories.tasks.CategorySelectedTask
import app.categories.tasks.ErrorTask
import app.categories.tasks.FavsClickedTask
import app.categories.tasks.NoticeClickListener
import app.categories.tasks.PromoClickListener
import app.categories.tasks.ScrollToTopTask
import app.categories.tasks.SuggestWordTask
import app.categories.tasks.UiModeObserver
import app.repository.SortOrder
import app.ui.binding.MainLayoutBinding

import dallavik.durumsozleri.data.db.Category
import dallavik.durumsozleri.data.model.RemoteConfig
import dallavik.durumsozleri.ui.categories.CategoriesViewModel.CategoriesEvent
import dallavik.durumsozleri.ui.remote_configs.RemoteConfigsViewModel
import dallavik.durumsozleri.util.hide
import dallavik.durumsozleri.util.logAnalyticsEvent
import dallavik.durumsozleri.util.show
import dallavik.durumsozleri.util.showError

import sozler.dallavik.durumsozleri.R

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Implements the adapter's click callback itself, so the adapter built in onViewCreated reports
 * row taps straight to onCategoryClick.
 */
class CategoriesFragment :
    CategoriesFragmentBase(
        R.layout.categories_fragment
    ),
    CategoriesAdapter.OnCategoryClickListener {

    /**
     * Both view models come from viewModels(), so they belong to this fragment and survive view
     * recreation. Tasks launched in their viewModelScope are not cancelled when the view is
     * destroyed.
     */
    private val viewModel: CategoriesViewModel by viewModels()

    private val remoteConfigsViewModel: RemoteConfigsViewModel by viewModels()

    /**
     * Assigned again in each onViewCreated; reading it before the first assignment throws
     * UninitializedPropertyAccessException, as with any lateinit property.
     */
    lateinit var binding: MainLayoutBinding

    // Posts the delayed hide of the scroll-to-top button; onDestroyView drops what is pending.
    private val scrollHandler = Handler(Looper.getMainLooper())

    private lateinit var categoriesAdapter: CategoriesAdapter

    // Read by UiModeObserver; null until the options menu exists.
    @JvmField
    var menu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops every pending post, so no queued scroll-button task runs after the view is gone.
        scrollHandler.removeCallbacksAndMessages(null)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_fragment_categories, menu)
        this.menu = menu
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.queryHint = getString(R.string.search)

        // Only submitted text reaches searchQuery, as on the words screen.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null query becomes an empty string; returning true tells the SearchView the
                // submit was handled.
                viewModel.searchQuery.postValue(query ?: "")
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing alone changes nothing, and true marks the change as handled.
                return true
            }
        })

        // The menu may appear after the observer's first call, so the title is set once here too.
        lifecycleScope.launch {
            // first() reads the current mode once and the coroutine ends; later changes come
            // through the observer set in onViewCreated.
            UiModeObserver(this@CategoriesFragment).onChanged(viewModel.uiModeFlow.first())
        }
    }

    override fun onCategoryClick(category: Category) {
        // Launched in the view model's scope, so leaving the view right after the tap does not
        // cancel the selection.
        viewModel.viewModelScope.launch { CategorySelectedTask(viewModel, category).run() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the item; unknown ids return false so that other handlers can
        // take them.
        return when (item.itemId) {
            R.id.action_sort_by_name -> {
                viewModel.onSortOrderSelected(SortOrder.BY_NAME)
                true
            }
            R.id.action_sort_by_count -> {
                viewModel.onSortOrderSelected(SortOrder.BY_COUNT)
                true
            }
            R.id.action_favs -> {
                // The analytics event is logged before the task starts, so it is sent even if the
                // task fails.
                logAnalyticsEvent(requireContext(), "favs", "main_sc", "toolbar")
                viewModel.viewModelScope.launch { FavsClickedTask(viewModel).run() }
                true
            }
            R.id.action_ui_mode -> {
                logAnalyticsEvent(requireContext(), "action_ui_mode", "main_sc", "overflow_menu")
                viewModel.viewModelScope.launch { ActionUiModeClickTask(viewModel).run() }
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = MainLayoutBinding.bind(view)

        categoriesAdapter = CategoriesAdapter(this)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            adapter = categoriesAdapter
            // Tells the RecyclerView that content changes do not change its own size, so item
            // updates skip a full relayout.
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
        }

        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent)

        binding.swipeRefresh.setOnRefreshListener {
            // Pull-to-refresh and the error view's retry button both call the same remote fetch.
            // The spinner is stopped only by a ShowProgressBar event, not here.
            viewModel.fetchCategoriesRemote()
        }

        binding.errorState.retryButton.setOnClickListener { viewModel.fetchCategoriesRemote() }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolling down (dy > 0) hides the button at once through the false branch.
                // Scrolling up shows it only when more than eight rows are above: at first visible
                // position 12 it appears and the delayed task is queued, while at position 5
                // nothing happens.
                when {
                    dy > 0 -> {
                        updateScrollToTopButton(this@CategoriesFragment, false)
                    }
                    dy < 0 -> {
                        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                        if (layoutManager.findFirstVisibleItemPosition() > 8) {
                            binding.actionButtons.secondaryFab.show()
                            updateScrollToTopButton(this@CategoriesFragment, true)
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Each time scrolling stops, another delayed task is queued to run 2000 ms later.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateScrollToTopButton(this@CategoriesFragment, true)
                }
            }
        })

        binding.actionButtons.secondaryFab.setOnClickListener {
            viewModel.viewModelScope.launch { ScrollToTopTask(viewModel).run() }
        }

        binding.fab.setOnClickListener {
            viewModel.viewModelScope.launch { SuggestWordTask(viewModel).run() }
        }

        // Observed with the view's lifecycle owner, so the observer is removed with the view and
        // added again on the next onViewCreated.
        viewModel.categories.observe(viewLifecycleOwner, Observer { categories ->
            categoriesAdapter.submitList(categories)
        })

        // launchWhenStarted pauses this collection while the view is below STARTED and cancels it
        // when the view is destroyed, so navigation and view changes run only on a started view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.events.collect { event ->
                when (event) {
                    is CategoriesEvent.ShowProgressBar -> {
                        binding.swipeRefresh.isRefreshing = event.show
                    }
                    is CategoriesEvent.OnError -> {
                        // ErrorTask keeps collecting the category count, so it runs on its own;
                        // the latest OnError alone decides, so the previous task is cancelled.
                        viewModel.errorJob?.cancel()
                        viewModel.errorJob = viewModel.viewModelScope.launch {
                            ErrorTask(viewModel, event.msg, event.show).run()
                        }
                    }
                    is CategoriesEvent.ShowErrorView -> {
                        binding.errorState.showError(event.msg, event.show)
                    }
                    is CategoriesEvent.NavigateToWordsScreen -> {
                        val category = event.category
                        // The words screen receives both the category object and its category
                        // field.
                        NavHostFragment.findNavController(this@CategoriesFragment).navigate(
                            ActionCategoriesToWords(category, category.category)
                        )
                    }
                    // Idle opens the suggestion screen, while Empty only scrolls the list back to
                    // the top.
                    CategoriesEvent.Idle -> {
                        NavHostFragment.findNavController(this@CategoriesFragment)
                            .navigate(R.id.action_categoriesFragment_to_suggestionFragment)
                    }
                    CategoriesEvent.Empty -> {
                        binding.recyclerView.smoothScrollToPosition(0)
                    }
                }
            }
        }

        // The config arrives both through this LiveData and through UpdateRCView events. Both
        // paths end in updateRCView, which rewrites the whole header each time, so applying the
        // same config twice gives the same header.
        remoteConfigsViewModel.remoteConfig.observe(viewLifecycleOwner, Observer { remoteConfig ->
            updateRCView(this@CategoriesFragment, remoteConfig)
        })

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            remoteConfigsViewModel.eventFlow.collect { event ->
                if (event is RemoteConfigsViewModel.UiEvent.UpdateRCView) {
                    updateRCView(this@CategoriesFragment, event.remoteConfig)
                }
            }
        }

        // A new UiModeObserver is created for each view and stops with that view's lifecycle.
        viewModel.uiModeFlow.asLiveData().observe(
            viewLifecycleOwner,
            UiModeObserver(this)
        )
    }

    companion object {
        /**
         * Gives the companion helpers, and code outside this class, the current binding; it throws
         * if onViewCreated has not run yet.
         */
        @JvmStatic
        fun getBinding(fragment: CategoriesFragment): MainLayoutBinding {
            return fragment.binding
        }

        /**
         * With hide true, posts a CategoryRefreshTask on scrollHandler to run after 2000 ms; with
         * false, hides the secondary FAB at once. The flag is used as it stands: true takes the
         * delayed path.
         */
        private fun updateScrollToTopButton(
            fragment: CategoriesFragment,
            hide: Boolean
        ) {
            if (hide) {
                fragment.scrollHandler.postDelayed(
                    CategoryRefreshTask(
                        fragment
                    ),
                    2000
                )
            } else {
                getBinding(
                    fragment
                ).actionButtons.secondaryFab.hide()
            }
        }

        // Shows the notice and the promo of the header when enabled; a null config hides both.
        private fun updateRCView(
            fragment: CategoriesFragment,
            remoteConfig: RemoteConfig?
        ) {
            // Notice and promo are decided separately: a config with only an enabled promo shows
            // the promo card and hides the notice card.
            val header = getBinding(
                fragment
            ).header
            val notice = remoteConfig?.notice
            if (notice != null && notice.notice_enabled) {
                header.noticeTitle.text = notice.notice_title
                header.noticeDesc.text = notice.notice_desc
                // Each listener gets the whole config as well as its own part.
                header.noticeCard.setOnClickListener(NoticeClickListener(notice, fragment, remoteConfig))
                header.noticeCard.show()
            } else {
                header.noticeCard.hide()
            }
            val promo = remoteConfig?.promo
            if (promo != null && promo.promo_enabled) {
                header.promoAppName.text = promo.app_name
                header.promoDownloads.text = promo.downloads
                // The ad label follows show_ad_label on every update, so a promo without the flag
                // hides a label shown before.
                if (promo.show_ad_label) header.adLabel.show() else header.adLabel.hide()
                header.promoCard.setOnClickListener(PromoClickListener(promo, fragment, remoteConfig))
                header.promoCard.show()
            } else {
                header.promoCard.hide()
            }
        }
    }
}
