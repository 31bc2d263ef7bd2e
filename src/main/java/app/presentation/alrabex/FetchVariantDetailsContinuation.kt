/*
 * Loads the details of the presenter's current variant and shows them, as a suspending lambda over
 * a coroutine scope. It shows progress, builds price params and runs the service use case. On
 * Left, the error reporter turns the error into a message shown as an alert. On Right, the details
 * are stored on the presenter and rendered. The private extensions below cast the presenter's
 * `.value` dependencies to concrete types.
 */
package app.presentation.alrabex

import either.Either
import ru.cybenia.app.presentation.variant.alrabex.details.AlraBexVariantDetailsPresenter
import app.usecase2.VariantPriceUseCase
import app.core2.UseCaseWithParams
import app.error.ErrorReporter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import message.SystemMessageSender
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexServiceDetails

class FetchVariantDetailsContinuation(private val presenter: AlraBexVariantDetailsPresenter, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.viewState.showProgress()

        val params = VariantPriceUseCase.Params(
            presenter.ticketFilter.companyId ?: 0L,
            presenter.variant.variantId
        )

        when (val result = presenter.alraBexService(params)) {
            is Either.Left -> {
                val message = presenter.errorHandler.awaitErrorMessage(result.error, "getAlraBexVariantDetailsUseCase")
                // Progress stays visible until the error message has been awaited.
                presenter.viewState.hideProgress()
                (presenter.messageSender.value as SystemMessageSender).alert(message)
            }
            is Either.Right -> {
                val alraBexVariantDetails = result.value

                presenter.viewState.hideProgress()
                // Writes the presenter's serviceDetails through the extension below.
                presenter.alraBexVariantDetails = alraBexVariantDetails

                presenter.viewState.populateVariant(alraBexVariantDetails)
                presenter.viewState.populateImages(alraBexVariantDetails.interiorPhotos)
            }
        }
    }
}


@Suppress("UNCHECKED_CAST")
private suspend fun AlraBexVariantDetailsPresenter.alraBexService(params: VariantPriceUseCase.Params) =
    (alraBexService.value as UseCaseWithParams<VariantPriceUseCase.Params, AlraBexServiceDetails>)(params)

private val AlraBexVariantDetailsPresenter.errorHandler get() = errorReporter.value as ErrorReporter

/**
 * Another name for the presenter's serviceDetails.
 */
private var AlraBexVariantDetailsPresenter.alraBexVariantDetails: AlraBexServiceDetails?
    get() = serviceDetails
    set(value) { serviceDetails = value }
