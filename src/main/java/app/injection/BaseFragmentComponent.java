/*
 * Collects the fragment-level contracts that FragmentComponentImpl fulfils: Hilt's fragment
 * component, the entry point that yields view model factories, and the injectors for the
 * categories, suggestion and words fragments.
 */
package app.injection;

import app.categories.tasks.CategoriesFragmentInjector;
import app.suggestion.SuggestionFragmentInjector;
import app.ui.tasks.words.WordsFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseFragmentComponent implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent,
        CategoriesFragmentInjector, SuggestionFragmentInjector, WordsFragmentInjector {
}
