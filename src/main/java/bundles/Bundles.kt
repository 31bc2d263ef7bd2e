package bundles

import android.os.Bundle
import app.ui.util.UiExtensionsKt

/** The Long under key, or null when absent (UiExtensionsKt.getLongOrNull). */
fun Bundle.getLongOrNull(key: String): Long? = UiExtensionsKt.getLongOrNull(this, key)
