/*
 * Mirrors an edit field into the first part of the presenter's start-info pair by storing the
 * trimmed text after each change.
 */
package fennodex

import android.text.Editable
import android.text.TextWatcher
import ru.cybenia.app.ui.fragment.variant.transfer.checkout.TransferVariantCheckoutFragment

class StartInfoFirstTextWatcher(
	private val fragment: TransferVariantCheckoutFragment
) : TextWatcher {
	
	override fun afterTextChanged(
		text: Editable?
	) {
		fragment.requirePresenter().apply {
			val value = text.toString().trim()
			// The whole filter is replaced through nested copy calls so that the second part of
			// the pair survives. Trimming means text made only of spaces fails the checkout's
			// isNotBlank test.
			this.searchFilter = this.searchFilter.copy(
				startInfo = this.searchFilter.startInfo.copy(
					info = value to this.searchFilter.startInfo.info.second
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
