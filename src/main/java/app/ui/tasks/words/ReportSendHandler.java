/*
 * Dialog callback that reports one word. On invoke it fetches the fragment's WordsViewModel, logs
 * the word's text and asks the view model's repository to send the word's id and text.
 */
package app.ui.tasks.words;

import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;

import dallavik.durumsozleri.data.db.Word;
import dallavik.durumsozleri.ui.words.WordsFragment;
import dallavik.durumsozleri.ui.words.WordsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReportSendHandler extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
    public final WordsFragment fragment;
    public final Word word;

    public ReportSendHandler(String key, WordsFragment fragment, Word word) {
        super(1);
        this.fragment = fragment;
        this.word = word;
    }

    @Override
    public Unit invoke(MaterialDialog it) {
        // Looks the view model up through WordsFragment's static accessor on each call rather than
        // holding it.
        WordsViewModel viewModel = WordsFragment.getViewModelOf(fragment);
        Log.d("WordsViewModel", "onSendReportClicked: " + word.getWord());
        viewModel.repository.sendReport(word.getId(), word.getWord());
        return Unit.INSTANCE;
    }
}
