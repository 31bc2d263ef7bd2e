package app.hotel.variantlist

import kotlinx.coroutines.withContext
import ru.cybenia.app.presentation.variant.hotel.list.HotelVariantListPresenter

/**
 * Метод загрузки данных для списка, оборачиваемый корутиной
 * <br/>
 * Отображает экран загрузки, далее производит сам запрос
 */
internal suspend fun HotelVariantListPresenter.loadSearchResults() {

    viewState.showProgress()

    // The loading screen is shown on the caller's context first; the request itself runs on this
    // IO dispatcher.
    withContext(analyticsTracker.ioDispatcher()) {
        searchResults()
    }

}
