/*
 * Keeps the item's TelmeRo number in step with a masked field, storing the unmasked extracted
 * value.
 */
package profile.edit.items

class TelmeRoNumberListener(val item: TelmeRoItem): com.redmadrobot.inputmask.MaskedTextChangedListener.ValueListener {

    override fun onTextChanged(extractedValue: String, formattedValue: String) {
        item.model = (item.model as ru.cybenia.app.domain.model.TelmeRo).copy(number = extractedValue)
    }

}
