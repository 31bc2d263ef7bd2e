package app.ui.util

import android.content.Context
import android.text.Spannable

/** Kotlin form of UiExtensionsKt.boldSpan: bolds the leading [bold] part of this text. */
fun String.boldSpan(context: Context, bold: String): Spannable = UiExtensionsKt.boldSpan(this, context, bold)
