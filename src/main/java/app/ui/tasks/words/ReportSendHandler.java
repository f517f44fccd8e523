package app.ui.tasks.words;

import android.util.Log;

import app.repository.Repository;
import app.repository.SendReportCoroutine;

import d.f.b.c.f0.i_2;

import dallavik.durumsozleri.data.db.Word;
import dallavik.durumsozleri.ui.words.WordsFragment;
import dallavik.durumsozleri.ui.words.WordsViewModel;

import k.m_2;
import k.r.b.l_2;
import k.r.c.k_2;

public final class ReportSendHandler extends k_2 implements l_2 {
    public final WordsFragment fragment;
    public final Word word;

    public ReportSendHandler(String key, WordsFragment fragment, Word word) {
        super(1);
        this.fragment = fragment;
        this.word = word;
    }

    /**
     * The argument is ignored; the word comes from the constructor.
     */
    @Override
    public Object n(Object it) {
        WordsViewModel viewModel;
        viewModel = WordsFragment.getViewModelOf(fragment);
        Word word = this.word;
        Log.d("WordsViewModel", "onSendReportClicked: " + word.getWord());
        Repository repository = viewModel.repository;
        int id = word.getId();
        String word1 = word.getWord();
        // The report runs in the repository's applicationScope, not a fragment scope. It gets the
        // word's id and text as they are now.
        i_2.l0(repository.applicationScope, null, null, new SendReportCoroutine(repository, id, word1, null), 3, null);
        return m_2.a;
    }
}
