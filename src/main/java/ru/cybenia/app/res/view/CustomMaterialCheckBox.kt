package ru.cybenia.app.res.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.checkbox.MaterialCheckBox

/** The app's check box, as the layouts name it. */
open class CustomMaterialCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaterialCheckBox(context, attrs)
