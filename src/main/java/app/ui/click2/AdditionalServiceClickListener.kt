package app.ui.click2

import app.digest.ui.DigestItem
import app.ui.list.FilterItemListener
import app.ui.list.ListItem
import ru.cybenia.app.domain.model.service.AdditionalService

class AdditionalServiceClickListener(private val owner: ServiceTypeSelectorBottomSheet) : FilterItemListener {

	override fun onServiceToggled(item: ListItem, isChecked: Boolean) {
		// Throws if the item isn't a DigestItem. Unchecking leaves the current selection
		// unchanged.
		val digestItem = item as DigestItem

		if (isChecked) {
			val service = (digestItem.digest.payload as AdditionalService)
			owner.setSelectedService(service)
		}
	}

}
