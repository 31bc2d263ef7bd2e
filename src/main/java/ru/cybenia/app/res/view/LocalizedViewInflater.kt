package ru.cybenia.app.res.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.locale.LocalizedStrings
import com.google.android.material.theme.MaterialComponentsViewInflater

/**
 * The theme's view inflater (AppTheme's viewInflaterClass): a text or hint that a layout names by its string resource is read
 * from the chosen language's table, as the code's strings are (ViewUtils.getString), so the layouts' words follow the
 * language setting; else they stayed in the device's language whatever the user chose.
 */
class LocalizedViewInflater : MaterialComponentsViewInflater() {
    override fun createTextView(context: Context, attrs: AttributeSet) = localized(super.createTextView(context, attrs), attrs)
    override fun createButton(context: Context, attrs: AttributeSet) = localized(super.createButton(context, attrs), attrs)
    override fun createEditText(context: Context, attrs: AttributeSet) = localized(super.createEditText(context, attrs), attrs)
    override fun createCheckBox(context: Context, attrs: AttributeSet) = localized(super.createCheckBox(context, attrs), attrs)
    override fun createRadioButton(context: Context, attrs: AttributeSet) = localized(super.createRadioButton(context, attrs), attrs)

    /** A view named by its class (the app's and the libraries' text views) with a text or hint of a string resource. */
    override fun createView(context: Context, name: String, attrs: AttributeSet): View? {
        if ('.' !in name || (stringOf(attrs, "text") == 0 && stringOf(attrs, "hint") == 0)) return null
        val view = runCatching { LayoutInflater.from(context).createView(context, name, null, attrs) }.getOrNull()
        return if (view is TextView) localized(view, attrs) else view
    }

    private fun stringOf(attrs: AttributeSet?, attr: String) = attrs?.getAttributeResourceValue(ANDROID, attr, 0) ?: 0

    private fun <T : TextView> localized(view: T, attrs: AttributeSet?): T {
        if (LocalizedStrings.langStringsById == null || LocalizedStrings.currentLocale == null) return view
        fun string(attr: String) = stringOf(attrs, attr).takeIf { it != 0 && view.resources.getResourceTypeName(it) == "string" }
            ?.let { LocalizedStrings.INSTANCE.getLocalizedString(it) }
        string("text")?.let { view.text = it }
        string("hint")?.let { view.hint = it }
        return view
    }

    private companion object {
        const val ANDROID = "http://schemas.android.com/apk/res/android"
    }
}
