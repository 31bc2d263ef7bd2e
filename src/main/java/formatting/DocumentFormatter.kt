package formatting

import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString

/** Shows a document number through its type's input mask, e.g. "1234567890" as "1234 567890". */
class DocumentFormatter {
    fun format(mask: String, number: String): String =
        Mask(mask, emptyList<Any>())
            .apply(CaretString(number, number.length, CaretString.CaretGravity.FORWARD(false))).formattedText.string
}
