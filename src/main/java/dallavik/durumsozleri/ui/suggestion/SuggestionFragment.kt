/*
 * Drives a suggestion form. The submit button escapes the trimmed input, then either runs
 * SuggestionSendCoroutine when nothing is left or sends the text through the repository's
 * application scope. The fragment reacts to the view model's uiEvents stream. It toggles the
 * progress bar and button, shows thanks with a rate dialog or an error toast, clears or focuses
 * the input, and animates the close icon. The collector is bound to the view lifecycle, so events
 * are handled only while the view is at least started, and binding must be set before collection
 * begins.
 */
package dallavik.durumsozleri.ui.suggestion

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.ui.binding.SuggestionFormBinding
import app.repository.sendSuggestedWord
import app.suggestion.HiltSuggestionFragment
import app.suggestion.SuggestionSendCoroutine
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import dallavik.durumsozleri.SozlerApp
import dallavik.durumsozleri.ui.suggestion.SuggestionViewModel.UiEvent
import dallavik.durumsozleri.util.hide
import dallavik.durumsozleri.util.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import sozler.dallavik.durumsozleri.BuildConfig
import sozler.dallavik.durumsozleri.R

class SuggestionFragment : HiltSuggestionFragment(R.layout.suggestion_fragment) {
    /**
     * Assigned in onViewCreated before the event collector starts, and every event handler reaches
     * the views through it.
     */
    private lateinit var binding: SuggestionFormBinding
    private val viewModel by viewModels<SuggestionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val formBinding = SuggestionFormBinding.bind(view)
        binding = formBinding
        with(formBinding) {
            submitButton.setOnClickListener {
                // Trimming first makes whitespace-only input count as empty: for example, "  "
                // becomes "" and takes the empty branch below.
                val msg = inputField.text.toString().trim()

                // Escaping turns markup characters into entities, so a<b becomes a&lt;b. An empty
                // string stays empty, so the check gives the same answer as it would for the
                // trimmed text.
                Html.escapeHtml(msg).apply {
                    if (this.isEmpty()) {
                        viewModel.viewModelScope.launch { SuggestionSendCoroutine(viewModel)() }
                    } else {
                        // Runs on the repository's applicationScope, so it is not cancelled along
                        // with viewModelScope; this@apply is the escaped text.
                        viewModel.repository.applicationScope.launch { viewModel.repository.sendSuggestedWord(this@apply) }
                    }
                }
            }
            // The close icon and the message text both route to the same dismiss call in the view
            // model.
            closeIcon.setOnClickListener {
                viewModel.dismiss()
            }
            messageText.setOnClickListener { viewModel.dismiss() }
        }

        //viewLifecycleOwner represents the fragment view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiEvents.collect { event ->
                when (event) {
                    is UiEvent.Loading -> {
                        if (event.isLoading) {
                            binding.progressBar.show()
                            // INVISIBLE keeps the button's space in the layout, so the form does
                            // not shift while the progress bar shows.
                            binding.submitButton.visibility = View.INVISIBLE
                        } else {
                            binding.progressBar.hide()
                            binding.submitButton.show()
                        }
                    }
                    is UiEvent.Result -> {
                        if (event.success) {
                            binding.messageText.text = getString(R.string.thanks)
                            val fadeIn = AlphaAnimation(0.0f, 1.0f).apply { duration = 600 }
                            binding.messageText.startAnimation(fadeIn)

                            // context is null once the fragment is detached, and in that case the
                            // dialog is skipped.
                            context?.let { cx ->
                                MaterialDialog(cx)
                                        .customView(R.layout.your_word_saved_dialog)
                                        .positiveButton(R.string.ok) { dialog -> dialog.dismiss() }
                                        .negativeButton(R.string.rate) {
                                            // The market scheme opens the store listing for this
                                            // app's own package id. If no installed app handles
                                            // it, startActivity throws ActivityNotFoundException,
                                            // which is caught to show a toast instead.
                                            val uri = Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)
                                            val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
                                            try {
                                                ContextCompat.startActivity(cx, myAppLinkToMarket, null)
                                            } catch (e: ActivityNotFoundException) {
                                                Toast.makeText(
                                                        cx,
                                                        "can't find any application in this device that can open this link",
                                                        Toast.LENGTH_LONG
                                                ).show()
                                            }
                                        }.show()
                            }
                            // Bring the hint back after a short pause
                            launch {
                                // This coroutine is a child of the view-lifecycle collector, so it
                                // is cancelled with the view. After 1500 ms, the hint replaces the
                                // thanks text with the same 600 ms fade-in.
                                delay(1500)
                                withContext(Dispatchers.Main) {
                                    binding.messageText.text = getString(R.string.edit_text_suggested_word_hint)
                                    val fadeInAgain = AlphaAnimation(0.0f, 1.0f).apply { duration = 600 }
                                    binding.messageText.startAnimation(fadeInAgain)
                                }
                            }
                        } else {
                            // Failures only surface the event's message as a long toast.
                            context?.let { cx -> Toast.makeText(cx, event.message, Toast.LENGTH_LONG).show() }
                        }
                    }
                    UiEvent.ClearInput -> binding.inputField.setText("")
                    UiEvent.AnimatePencil -> {
                        // The drawable can be the platform class or the compat animated vector,
                        // and either one is started. Any other drawable type is left untouched.
                        binding.closeIcon.drawable.apply {
                            when (this) {
                                is AnimatedVectorDrawable -> start()
                                is AnimatedVectorDrawableCompat -> start()
                            }
                        }
                    }
                    is UiEvent.ShowError -> {
                        // The error is set on the input field itself, so it appears beside the
                        // field rather than as a toast.
                        binding.inputField.error = event.message
                    }
                    UiEvent.ShowKeyboard -> {
                        binding.inputField.apply {
                            // Focus is requested before showSoftInput because the input method
                            // attaches to the focused view.
                            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            requestFocus()
                            imm.showSoftInput(this, 0)
                        }
                    }
                }
            }
        }

        // Incremented on each view creation, so a view recreated after returning from the back
        // stack counts again.
        SozlerApp.getAdsManager().adAttempts += 1

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
