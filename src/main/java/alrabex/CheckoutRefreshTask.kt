package alrabex

import app.norvoto.fetchDocuments
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.presentation.variant.alrabex.checkout.AlraBexCheckoutPresenter
import kotlin.coroutines.Continuation

/** Fetches the passengers' documents again once a document has been saved. */
class CheckoutRefreshTask(private val presenter: AlraBexCheckoutPresenter, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.fetchDocuments()
}
