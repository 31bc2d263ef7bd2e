/*
 * Sends a trip message describing the chosen additional service, for the arbitrary service type
 * only; for any other type nothing happens. On success it shows a confirmation and asks the view
 * to create the order; on failure it shows the handled error message instead.
 */
package ui.travel

import app.dialog.usecase.SendMessageUseCase
import app.task.ViewUtils
import either.Either
import either.value
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.presentation.service.create.additional.AdditionalServicesPresenter

suspend fun sendMessage(presenter: AdditionalServicesPresenter) {
    val serviceType = presenter.serviceType
    when (serviceType) {
        ServiceType.ARBITRARY -> {
            // With no service chosen, the title is empty.
            val serviceTitle = presenter.additionalServiceFilter.additionalService
                    ?.let { ViewUtils.getString(it.title) }
                    .orEmpty()
            // serviceDetails enters the message through toString, so its text depends on that
            // type's own toString.
            val details = presenter.additionalServiceFilter.serviceDetails.toString()
            // The message is tied to the presenter's tripId and userId, its text is the
            // additional_message template filled with the title and details, and no attachments
            // are passed.
            val params = SendMessageUseCase.SendMessageParams(
                    0L,
                    presenter.tripId,
                    presenter.userId,
                    ViewUtils.formatString(R.string.additional_message, serviceTitle, details),
                    emptyList(),
                    0L
            )
            when (val result = presenter.sendMessageUseCase.value.invoke(params)) {
                is Either.Left -> {
                    // On this path the view is not asked to create the order.
                    val message = presenter.errorHandler.awaitErrorMessage(result.value, "sendMessageUseCase")
                    presenter.showError(message)
                }
                is Either.Right -> {
                    // Everything ok
                    presenter.messageNotifier.show(ViewUtils.getString(R.string.additional_message_sent))
                    // Order creation follows only a successful send, after the confirmation is
                    // shown.
                    presenter.viewState.createAdditionalOrder()
                }
            }
        }
        else -> {

        }
    }
}

/** [sendMessage] as a launchable block, for the click groups. */
class SendMessage(
    private val presenter: AdditionalServicesPresenter,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument and the completion parameter are both ignored; each call runs sendMessage
     * on the same presenter.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = sendMessage(presenter)
}
