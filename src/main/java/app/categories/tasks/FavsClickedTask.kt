package app.categories.tasks

import dallavik.durumsozleri.ui.categories.CategoriesViewModel
import dallavik.durumsozleri.ui.categories.CategoriesViewModel.CategoriesEvent.NavigateToWordsScreen

class FavsClickedTask(
    private val viewModel: CategoriesViewModel
) {
    suspend fun run() {
        // Stores 1 as the show-favs value first, then navigates with the favourites category.
        viewModel.preferencesManager.updateShowFavs(1)
        viewModel.eventChannel.send(NavigateToWordsScreen(viewModel.repository.favoritesCategory))
    }
}
