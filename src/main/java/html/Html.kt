package html

import android.text.Spanned
import app.ui.util.UiExtensionsKt

/** This text parsed as HTML (UiExtensionsKt.fromHtml2). */
fun String.toHtml(): Spanned = UiExtensionsKt.fromHtml2(this)
