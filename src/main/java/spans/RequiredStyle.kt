/*
 * Holds one Spannable extension for the labels of required fields.
 */
package spans

import android.content.res.Resources
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import ru.cybenia.app.R

/** Colours the trailing "*" of a required field's label. */
fun Spannable.addRequiredStyle(resources: Resources) {
    // Only a final "*" counts; a star anywhere else leaves the text plain.
    if (!endsWith("*")) return
    val color = ResourcesCompat.getColor(resources, R.color.redMain, null)
    // Colours just the last character, so "Name*", of length 5, gets a span from 4 to 5.
    setSpan(ForegroundColorSpan(color), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
