package app.span

import android.text.TextPaint
import android.text.style.URLSpan

/** A link in message text: opens its URL when tapped (URLSpan's own click), drawn without underline. */
class ClickableUrlSpan(url: String?) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
