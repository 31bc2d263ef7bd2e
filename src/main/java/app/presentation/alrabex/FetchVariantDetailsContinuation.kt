package app.presentation.alrabex

import either.Either
import ru.cybenia.app.presentation.variant.alrabex.details.AlraBexVariantDetailsPresenter
import app.usecase2.VariantPriceUseCase

private class FetchVariantDetailsContinuation(private val presenter: AlraBexVariantDetailsPresenter) {
    suspend operator fun invoke() {
        presenter.viewState.showProgress()

        val params = VariantPriceUseCase.Params(
            companyId = presenter.filtering.companyId ?: 0L,
            variantId = presenter.variant.variantId
        )

        when (val result = presenter.alraBexService(params)) {
            is Either.Left -> {
                // The message is awaited before hideProgress, so the progress indicator stays
                // visible until the alert text is ready.
                val message = presenter.errorHandler.awaitErrorMessage(result.error, "getAlraBexVariantDetailsUseCase")
                presenter.viewState.hideProgress()
                presenter.messageSender.alert(message)
            }
            is Either.Right -> {
                val alraBexVariantDetails = result.value

                presenter.viewState.hideProgress()
                // Details are stored on the presenter before the view is populated from them.
                presenter.alraBexVariantDetails = alraBexVariantDetails

                presenter.viewState.populateVariant(alraBexVariantDetails)
                presenter.viewState.populateImages(alraBexVariantDetails.interiorPhotos)
            }
        }
    }
}
