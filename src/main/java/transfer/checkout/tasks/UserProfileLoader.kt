/*
 * Loads a chosen passenger's profile into the checkout. The company's daily-allowance flag decides
 * whether checkout is enabled and whether the date picker shows. The passenger built from the
 * profile becomes the responsible one. The extension, a plain function and a class callable as a
 * suspend lambda over a CoroutineScope all run the same code.
 */
package transfer.checkout.tasks

import either.Either
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.presentation.variant.transfer.TransferVariantCheckoutPresenter

internal suspend fun TransferVariantCheckoutPresenter.UserProfileLoader(passengerId: Long) {
        viewState.showProgress()
        when (val result = getUserProfileUseCase(passengerId)) {
            is Either.Left -> showError(loggerService.awaitErrorMessage(result.error, "getUserProfileUseCase"))
            is Either.Right -> {
                // A missing company or flag counts as false, which disables checkout.
                isCheckoutEnabled = result.value.company?.dailyAllowanceActive ?: false
                // The picker shows only for a new trip with the allowance active; for example,
                // isNewTrip true with the flag false hides it.
                viewState.showDatePicker(isNewTrip && isCheckoutEnabled)
                viewState.populateResponsiblePassenger(Passenger.fromProfile(result.value))
            }
        }
    }

/**
 * This needs its own JVM name because the extension compiles to the same static signature.
 */
@JvmName("userProfileLoaderOf")
internal suspend fun UserProfileLoader(presenter: TransferVariantCheckoutPresenter, passengerId: Long) = presenter.UserProfileLoader(passengerId)

/** Loads the chosen responsible person's profile into the checkout (launched from ServiceEventHandler). */
class UserProfileLoader(
    private val presenter: TransferVariantCheckoutPresenter, private val passengerId: Long, completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // Invoking the class runs the extension with the passenger id given at construction.
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = presenter.UserProfileLoader(passengerId)
}
