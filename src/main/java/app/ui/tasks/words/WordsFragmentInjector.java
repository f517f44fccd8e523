package app.ui.tasks.words;

import dallavik.durumsozleri.ui.words.WordsFragment;

/**
 * Cast target for the component returned by generatedComponent() in BaseWordsFragment.inject().
 */
public interface WordsFragmentInjector {
    void injectWordsFragment(WordsFragment fragment);
}
