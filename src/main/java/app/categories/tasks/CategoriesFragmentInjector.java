/*
 * Declares the entry point that injects a categories fragment's dependencies.
 */
package app.categories.tasks;

import dallavik.durumsozleri.ui.categories.CategoriesFragment;

public interface CategoriesFragmentInjector {
    void inject(CategoriesFragment fragment);
}
