package app.ui.click2

import app.digest.ui.DigestItem
import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.IItem
import ru.cybenia.app.domain.model.service.AdditionalService

class AdditionalServiceClickListener(private val owner: ServiceTypeSelectorBottomSheet) : ISelectionListener {

	override fun onServiceToggled(item: IItem, isChecked: Boolean) {
		// Throws if the item isn't a DigestItem. Unchecking leaves the current selection
		// unchanged.
		val digestItem = item as DigestItem

		if (isChecked) {
			val service = (digestItem.digest.payload as AdditionalService)
			owner.setSelectedService(service)
		}
	}

}
