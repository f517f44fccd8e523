package app.suggestion;

import dallavik.durumsozleri.ui.suggestion.SuggestionFragment;

/**
 * The object returned by HiltSuggestionFragment.generatedComponent() must implement this.
 */
public interface SuggestionFragmentInjector {
    void inject(SuggestionFragment suggestionFragment);
}
