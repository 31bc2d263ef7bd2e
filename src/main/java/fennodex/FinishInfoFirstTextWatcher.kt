/*
 * Mirrors an edit field into the first part of the presenter's finish-info pair by storing the
 * trimmed text after each change.
 */
package fennodex

import android.text.Editable
import android.text.TextWatcher
import ru.cybenia.app.ui.fragment.variant.transfer.checkout.TransferVariantCheckoutFragment

class FinishInfoFirstTextWatcher(
	private val fragment: TransferVariantCheckoutFragment
) : TextWatcher {
	
	override fun afterTextChanged(
		text: Editable?
	) {
		fragment.requirePresenter().apply {
			val value = text.toString().trim()
			// The filter is rebuilt with copy and not changed in place, and the second part of the
			// pair is carried over unchanged. The checkout submit check later tests this value
			// with isNotBlank, so text made only of spaces counts as empty.
			searchFilter = searchFilter.copy(
				finishInfo = searchFilter.finishInfo.copy(
					info = value to searchFilter.finishInfo.info.second,
				)
			)
		}
	}
	
	override fun beforeTextChanged(
		s: CharSequence?,
		start: Int,
		count: Int,
		after: Int
	) {}
	
	override fun onTextChanged(
		s: CharSequence?,
		start: Int,
		before: Int,
		count: Int
	) {}
}
