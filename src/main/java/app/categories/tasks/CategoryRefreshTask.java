/*
 * Hides the secondary floating action button in the categories fragment's bound layout when run.
 */
package app.categories.tasks;

import dallavik.durumsozleri.ui.categories.CategoriesFragment;

public final class CategoryRefreshTask implements Runnable {

    public final CategoriesFragment fragment;

    public CategoryRefreshTask(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        CategoriesFragment.getBinding(fragment).actionButtons.secondaryFab.hide();
    }
}
