package garvalin

import ru.cybenia.app.domain.model.service.ServiceAction
import ru.cybenia.app.domain.model.service.avia.GarvaLin

/** An action button of the card hands its action, with the card's service, to the screen. */
class ActionClickHandler(private val item: GarvaLinItem) : (ServiceAction) -> Unit {
    override fun invoke(action: ServiceAction) {
        item.onActionClick.invoke(item.model as GarvaLin, action)
    }
}
