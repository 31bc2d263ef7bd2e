package transfer.checkout.tasks

import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.variant.transfer.TransferVariantCheckoutPresenter
import kotlin.coroutines.Continuation

/** The pre-approved trips load as a launchable block, for the event handlers written in Java. */
class PreApprovedTripsLoader(
    private val presenter: TransferVariantCheckoutPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.PreApprovedTripsLoader()
}
