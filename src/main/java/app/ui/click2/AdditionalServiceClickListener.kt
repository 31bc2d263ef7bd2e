/*
 * Passes the payload of a checked list item to the bottom sheet as the selected AdditionalService.
 */
package app.ui.click2

import app.digest.ui.DigestItem
import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.IItem
import androidx.recyclerview.widget.RecyclerView
import ru.cybenia.app.domain.model.service.AdditionalService

class AdditionalServiceClickListener(private val owner: ServiceTypeSelectorBottomSheet) : ISelectionListener<IItem<out RecyclerView.ViewHolder>> {

	override fun onSelectionChanged(item: IItem<out RecyclerView.ViewHolder>, isChecked: Boolean) {
		// The casts assume each item is a DigestItem carrying an AdditionalService. Any other item
		// throws ClassCastException.
		val digestItem = item as DigestItem

		// Unchecking does nothing, so the owner keeps the last selected service.
		if (isChecked) {
			val service = (digestItem.digest.payload as AdditionalService)
			owner.updateSelectedService(service)
		}
	}

}
