package app.ui.click3

import android.view.View

/** An end icon of a text field: [endIconView] is the icon view that the clear-text animation scales. */
abstract class TextFieldEndIcon(@JvmField val endIconView: View)
