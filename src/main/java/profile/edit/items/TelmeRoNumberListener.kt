package profile.edit.items

import com.redmadrobot.inputmask.MaskedTextChangedListener

class TelmeRoNumberListener(val item: TelmeRoItem): MaskedTextChangedListener.a_3 {

    /**
     * Only extractedValue is stored; formattedValue is ignored, so the number keeps no mask
     * characters.
     */
    override fun a(extractedValue: String, formattedValue: String) {
        item.u = item.u.copy(number = extractedValue)
    }

}
