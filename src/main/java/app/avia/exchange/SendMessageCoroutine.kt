/*
 * Sends one message through the presenter's send-message use case while showing progress. It then
 * either alerts the error text, or closes the screen and announces the result on the event bus.
 * Progress is hidden on both branches, so each call that starts it also ends it.
 */
package app.avia.exchange

import app.dialog.usecase.SendMessageUseCase
import app.error.ErrorReporter
import app.events.EventBus
import app.module.SearchParam
import either.Either
import message.SystemMessageSender
import ru.cybenia.app.presentation.service.avia.exchange.GarvaLinExchangePresenter

class SendMessageCoroutine(
    private val presenter: GarvaLinExchangePresenter,
    private val message: SendMessageUseCase.SendMessageParams
) {

    suspend operator fun invoke() {
        presenter.viewState.showProgress()
        val useCase = presenter.sendMessageUseCase.value as SendMessageUseCase
        val viewState = presenter.viewState

        when (val result = useCase(message)) {
            is Either.Left -> {
                val errorReporter = presenter.errorHandler.value as ErrorReporter
                val errorText = errorReporter.awaitErrorMessage(result.error as Throwable, "sendMessageUseCase")
                val messageSender = presenter.messageDisplay.value as SystemMessageSender
                messageSender.alert(errorText)
                viewState.hideProgress()
            }

            is Either.Right -> {
                val dialogId = (result.value as ru.cybenia.app.domain.model.support.DialogMessage).dialogId
                viewState.hideProgress()
                viewState.close()
                val eventBus = presenter.eventBus.value as EventBus
                // ExchangeParam is published before OrderIdParam, so subscribers see the exchange
                // signal first, and it is sent only while an exchange is in progress.
                if (presenter.exchangeInProgress) {
                    eventBus.publish(SearchParam.ExchangeParam())
                }
                eventBus.publish(SearchParam.OrderIdParam(dialogId))
            }
        }
    }
}
