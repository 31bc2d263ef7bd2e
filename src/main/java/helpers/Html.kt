package helpers

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The HTML text as styled text (compact mode); null gives an empty text. */
fun fromHtml2(html: String?): Spanned = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
