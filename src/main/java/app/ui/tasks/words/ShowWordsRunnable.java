/*
 * Runnable that hides the secondary floating action button in the given fragment's binding.
 */
package app.ui.tasks.words;

import dallavik.durumsozleri.ui.words.WordsFragment;

public final class ShowWordsRunnable implements Runnable {
    public final WordsFragment fragment;

    public ShowWordsRunnable(WordsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        WordsFragment.getBinding(fragment).actionButtons.secondaryFab.hide();
    }
}
