/*
 * Shows a list of word entries in a RecyclerView and forwards every user action (item buttons,
 * toolbar items, search, swipe refresh, retry, scroll-to-top) to WordsViewModel. Data comes back
 * two ways: the words LiveData feeds the adapter, and the events flow drives progress, empty,
 * error, toast, dialog, navigation and scroll-to-top behaviour. The companion's static helpers
 * take the fragment as an argument and reach its private binding, handler and view model, so the
 * nested ClickListener and other classes can call them. Binding-based helpers assume onViewCreated
 * has already run, because binding is lateinit.
 */
package dallavik.durumsozleri.ui.words

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog

import dallavik.durumsozleri.util.copyToClipboard
import dallavik.durumsozleri.util.hide
import dallavik.durumsozleri.util.logAnalyticsEvent
import dallavik.durumsozleri.util.shareText
import dallavik.durumsozleri.util.showError
import dallavik.durumsozleri.util.show
import dallavik.durumsozleri.util.toBoolean
import dallavik.durumsozleri.util.toast

import app.ui.binding.WordsListBinding
import app.base.NetworkCheckCoroutine
import app.ui.tasks.words.BaseWordsFragment
import app.ui.tasks.words.DialogConfigurator
import app.ui.tasks.words.DismissDialogHandler
import app.ui.tasks.words.ReportSendHandler
import app.ui.tasks.words.ShowWordsRunnable as ScrollRunnable
import app.ui.tasks.words.UiModeObserver
import app.ui.tasks.words.WordAdapter
import app.ui.tasks.words.WordsFragmentSelfAction
import app.ui.tasks.words.onActionUiModeClick
import app.ui.tasks.words.onError
import app.ui.tasks.words.onFavsClicked
import app.ui.tasks.words.onNewList
import app.ui.tasks.words.onReportClick
import app.ui.tasks.words.onScrollToTopClick
import app.repository.Theme

import dallavik.durumsozleri.SozlerApp
import dallavik.durumsozleri.data.db.Word
import dallavik.durumsozleri.ui.MainActivity

import sozler.dallavik.durumsozleri.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class WordsFragment :
    BaseWordsFragment(
        R.layout.words_fragment
    ),
    WordAdapter.WordClickListener {

    /**
     * Scoped to this fragment, so the search query, events and word list survive configuration
     * changes while the fragment instance stays alive.
     */
    private val viewModel: WordsViewModel by viewModels()

    /**
     * Set in onViewCreated; reading it earlier, including through the companion's binding(),
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: WordsListBinding

    // Posts the delayed hide of the scroll-to-top button; onDestroyView drops what is pending.
    private val scrollHandler = Handler(Looper.getMainLooper())

    private lateinit var searchView: SearchView


    private lateinit var wordsAdapter: WordAdapter


    /**
     * Kept after inflation so code outside onCreateOptionsMenu can change menu items later.
     */
    @JvmField var optionsMenu: Menu? = null

    /**
     * Re-read on every access, so it is null whenever the fragment is not attached.
     */
    private val ctx get() = context

    /**
     * Holds only the most recent state captured by saveAndRestoreLayoutState.
     */
    private var layoutState: Parcelable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        val act = activity as MainActivity

        // GlobalScope ties the network check to the process rather than to this fragment, so
        // leaving the screen does not cancel it.
        GlobalScope.launch(Dispatchers.Main, block = NetworkCheckCoroutine(act))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        Log.d("WordsFragment", "onCreateOptionsMenu: ")
        inflater.inflate(R.menu.menu_fragment_words, menu)
        optionsMenu = menu
        val searchItem = menu.findItem(R.id.action_search)
        searchView = searchItem.actionView as SearchView
        searchView.queryHint = getString(R.string.search)

        // Restores a non-empty query kept by the view model after the menu is rebuilt. The item is
        // expanded before setQuery so the restored text appears in an open search field. The query
        // is not submitted, and the listener is attached only afterwards.
        val pendingQuery = viewModel.searchQuery.value
        if (pendingQuery != null && pendingQuery.isNotEmpty()) {
            Log.d("WordsFragment", "onCreateOptionsMenu: expand action view..")
            searchItem.expandActionView()

            searchView.setQuery(pendingQuery, false)
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Only a submit updates the query; a null query becomes an empty string. postValue
                // delivers the change to observers asynchronously.
                viewModel.searchQuery.postValue(query ?: "")
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Returning true while posting nothing means typing alone never filters the list.
                return true
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // Reads only the current theme, once. The menu title names the opposite mode, which is
            // the one the item switches to: LIGHT gets the dark-mode label.
            when (viewModel.uiModeFlow.first()) {
                Theme.LIGHT -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    menu.findItem(R.id.action_ui_mode)?.title = getString(R.string.action_ui_mode_dark_mode)
                }
                Theme.DARK -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    menu.findItem(R.id.action_ui_mode)?.title = getString(R.string.action_ui_mode_light_mode)
                }
            }
        }
    }

    override fun onItemClick(data: Word) {
    }

    override fun onCopyClick(data: Word) {
        ctx?.let {
            it.copyToClipboard(data.word)
            Toast.makeText(it, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onToggleFavoriteClick(data: Word) {
        viewModel.onToggleFavClicked(data)
        // The message is chosen from data.is_fav as it reads after the view-model call: a value
        // converting to false shows the faved text, otherwise the unfaved text.
        toast(
            activity,
            getString(if (!data.is_fav.toBoolean()) R.string.faved else R.string.unfaved),
            Toast.LENGTH_SHORT
        )
    }

    override fun onShareClick(data: Word) {
        ctx?.let {
            it.shareText(data.word)
        }
    }


    override fun onReportClick(data: Word) {
        viewModel.onReportClick(data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the item as handled; false leaves unknown items to other handlers.
        return when (item.itemId) {
            R.id.action_favs -> {
                logAnalyticsEvent(
                    requireContext(),
                    "favs",
                    "words_sc",
                    "toolbar"
                )

                viewModel.onFavsClicked()
                true
            }
            R.id.action_ui_mode -> {
                logAnalyticsEvent(
                    requireContext(),
                    "action_ui_mode",
                    "words_sc",
                    "overflow_menu"
                )
                viewModel.onActionUiModeClick()

                true
            }
            else -> {
                false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = WordsListBinding.bind(view)

        val ctx = requireActivity()
        wordsAdapter = WordAdapter(
            ctx,
            this
        )

        binding.recyclerView.apply {
            // Vertical, non-reversed list; the scroll listener below casts the layout manager back
            // to LinearLayoutManager.
            layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)

            adapter = wordsAdapter

            // Tells RecyclerView that adapter content changes do not alter its own size, so it can
            // skip a full relayout.
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
        }



        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent)

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refreshWords()
        }

        // Id 0 selects the refresh branch in ClickListener.
        binding.errorState.retryButton.setOnClickListener(ClickListener(0, this))

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                when {
                    // Scrolling down (dy > 0) hides the scroll-to-top button at once by passing
                    // false.
                    dy > 0 -> {
                        updateScrollToTopButton(
                            this@WordsFragment,
                            false
                        )
                    }
                    dy < 0 -> {
                        val layoutManager =
                            binding.recyclerView.layoutManager as LinearLayoutManager
                        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

                        // The button appears only when scrolling up with more than eight rows
                        // above the viewport: first visible position 9 shows it, 8 does not.
                        if (firstVisiblePosition > 8) {
                            binding.actionButtons.secondaryFab.show()
                            updateScrollToTopButton(
                                this@WordsFragment,
                                true
                            )
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // Every time scrolling stops, another delayed ScrollRunnable is posted.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        updateScrollToTopButton(
                            this@WordsFragment,
                            true
                        )
                    }
                }
            }
        })

        // Id 1 selects the scroll-to-top branch in ClickListener.
        binding.actionButtons.secondaryFab.setOnClickListener(ClickListener(1, this))

        // Change, move and removal notifications each capture and reapply the layout manager's
        // state. Insertions are not handled here.
        val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                saveAndRestoreLayoutState()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                saveAndRestoreLayoutState()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                saveAndRestoreLayoutState()
            }
        }

        wordsAdapter.registerAdapterDataObserver(
            adapterDataObserver
        )

        viewModel.words.observe(viewLifecycleOwner, Observer { words ->
            viewModel.onNewList(words)
            wordsAdapter.submitList(viewModel.shuffleWords(words))
        })

        // Collection runs only while the view is at least STARTED and is cancelled with the view's
        // lifecycle. Each event type maps to one companion helper.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.events.collect { event ->
                when (event) {
                    is WordsViewModel.Event.ShowProgressBar -> {
                        showProgressBar(this@WordsFragment, event.show)
                    }
                    is WordsViewModel.Event.OnError -> {
                        viewModel.onError(event.msg, event.show)
                    }
                    is WordsViewModel.Event.ShowEmptyView -> {
                        showEmptyView(this@WordsFragment, event.show, event.msg)
                    }
                    is WordsViewModel.Event.ShowErrorView -> {
                        showErrorView(this@WordsFragment, event.msg, event.show)
                    }
                    is WordsViewModel.Event.NavigateToSelf -> {
                        navigateToCategory(this@WordsFragment, event)
                    }
                    is WordsViewModel.Event.ShowReportDialog -> {
                        showReportDialog(this@WordsFragment, event.word)
                    }
                    is WordsViewModel.Event.ShowMessage -> {
                        showToast(this@WordsFragment, event.msg, event.success)
                    }
                    // Idle scrolls back to the first row.
                    WordsViewModel.Event.Idle -> {
                        binding.recyclerView.smoothScrollToPosition(0)
                    }
                }
            }
        }

        viewModel.uiModeFlow.asLiveData().observe(
            viewLifecycleOwner,
            UiModeObserver(this)
        )

        // The counter lives on the app-wide ads manager, so it counts every view creation of this
        // fragment across the process. With maxRetries 3, the ad is shown on attempts 3, 6, 9 and
        // so on, and only if an interstitial is loaded.
        val adManager = SozlerApp.getAdsManager()
        adManager.adAttempts += 1

        Log.d("WordsFragment", "onViewCreated: show ad!")

        if (adManager.adAttempts % adManager.maxRetries == 0) {
            adManager.interstitialAd?.show(activity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A null token removes every pending callback and message, including all queued
        // ScrollRunnables, so none runs once the view is gone.
        scrollHandler.removeCallbacksAndMessages(null)
    }

    // Keeps the scroll position when the adapter's items change
    private fun saveAndRestoreLayoutState() {
        // Saving and immediately restoring the same state reapplies the current scroll position
        // after the adapter change.
        layoutState = binding.recyclerView.layoutManager?.onSaveInstanceState()
        binding.recyclerView.layoutManager?.onRestoreInstanceState(layoutState)
    }


    /**
     * A single listener class whose id picks the action: 0 refreshes the words, 1 scrolls to the
     * top, and any other id throws IllegalStateException on click.
     */
    private class ClickListener(
        private val id: Int,
        private val fragment: WordsFragment
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            when (id) {
                0 -> {
                    viewModelOf(fragment).refreshWords()
                }
                1 -> {
                    viewModelOf(fragment).onScrollToTopClick()
                }
                else -> {
                    throw IllegalStateException()
                }
            }
        }
    }

    companion object {
        /**
         * Exposes the private view model through a static getter so code outside this class can
         * reach it.
         */
        @JvmStatic @JvmName("getViewModelOf")
        fun viewModelOf(fragment: WordsFragment): WordsViewModel {
            return fragment.viewModel
        }

        private fun updateScrollToTopButton(
            fragment: WordsFragment,
            hide: Boolean
        ) {
            // The hide flag works inverted: true posts a delayed ScrollRunnable, and false hides
            // the secondary button immediately.
            if (hide) {
                // Each call posts its own ScrollRunnable 2000 ms later. Nothing here removes
                // earlier posts, so repeated calls each run while the view exists.
                fragment.scrollHandler.postDelayed(
                    ScrollRunnable(
                        fragment
                    ),
                    2000
                )
            } else {
                binding(
                    fragment
                ).actionButtons.secondaryFab.hide()
            }
        }

        @JvmStatic @JvmName("getBinding")
        fun binding(fragment: WordsFragment): WordsListBinding {
            return fragment.binding
        }

        private fun showEmptyView(
            fragment: WordsFragment,
            show: Boolean,
            msg: String
        ) {
            Log.d("WordsFragment", "showEmptyView: $show")
            // The message is set even when hiding, so the text is already in place the next time
            // the view is shown.
            val emptyView = binding(
                fragment
            ).emptyText
            emptyView.text = msg
            if (show) {
                emptyView.show()
            } else {
                emptyView.hide()
            }
        }

        private fun showProgressBar(
            fragment: WordsFragment,
            show: Boolean
        ) {
            Log.d("WordsFragment", "showProgressBar: $show")
            // Progress is shown with the swipe-refresh spinner, not a separate bar.
            binding(
                fragment
            ).swipeRefresh.isRefreshing = show
        }

        private fun showToast(
            fragment: WordsFragment,
            msg: String,
            success: Boolean
        ) {
            // Successful messages get a short toast only when a context exists. Failures get a
            // long toast, and the context is passed even if it is null.
            if (success) {
                fragment.ctx?.let {
                    toast(
                        it,
                        msg,
                        Toast.LENGTH_SHORT
                    )
                }
            } else {
                toast(
                    fragment.ctx,
                    msg,
                    Toast.LENGTH_LONG
                )
            }
        }

        private fun showErrorView(
            fragment: WordsFragment,
            msg: String?,
            show: Boolean
        ) {
            Log.d("WordsFragment", "showErrorView: $show")
            binding(
                fragment
            ).errorState.showError(msg, show)
        }

        private fun navigateToCategory(
            fragment: WordsFragment,
            event: WordsViewModel.Event.NavigateToSelf
        ) {
            val category = event.category
            // Builds the action from the event's category object and its category field, then
            // navigates with the fragment's NavController.
            NavHostFragment.findNavController(fragment).navigate(
                WordsFragmentSelfAction(
                    category,
                    category.category
                )
            )
        }

        private fun showReportDialog(
            fragment: WordsFragment,
            word: Word
        ) {
            // Nothing is shown when the fragment has no activity.
            fragment.activity?.let { ctx ->
                val msg = fragment.getString(
                    R.string.report_d_msg,
                    fragment.getString(R.string.app_name)
                )
                // The dialog is created before its buttons are configured because the cancel
                // handler needs the dialog itself. The report handler receives the same formatted
                // message, the fragment and the word.
                val dialog = MaterialDialog(ctx)
                dialog.title(R.string.report_d_title)
                    .message(
                        text = msg,
                        applySettings = DialogConfigurator.INSTANCE
                    )
                    .positiveButton(R.string.report, click = ReportSendHandler(msg, fragment, word))
                    .negativeButton(R.string.cancel, click = DismissDialogHandler(dialog))

                dialog.show()
            }
        }
    }
}
