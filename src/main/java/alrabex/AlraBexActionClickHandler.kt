/*
 * Forwards a clicked action to the owner's onActionClick callback, together with the owner's model
 * cast to AlraBexService.
 */
package alrabex

import ru.cybenia.app.domain.model.service.ServiceAction
import ru.cybenia.app.domain.model.service.alrabex.AlraBexService

class AlraBexActionClickHandler(
    val owner: AlraBexServiceItem
) : Function1<ServiceAction, Unit> {
    override fun invoke(action: ServiceAction) {
        owner.onActionClick(owner.model as AlraBexService, action)
    }
}
