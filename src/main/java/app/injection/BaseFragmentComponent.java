package app.injection;

import app.categories.tasks.CategoriesFragmentInjector;
import app.suggestion.SuggestionFragmentInjector;
import app.ui.tasks.words.WordsFragmentInjector;

import i.a.b.a;

/**
 * Implemented by FragmentComponentImpl, whose three fragment inject methods assign nothing.
 */
public abstract class BaseFragmentComponent implements i.a.a.c.b.b, a,
        CategoriesFragmentInjector, SuggestionFragmentInjector, WordsFragmentInjector {
}
