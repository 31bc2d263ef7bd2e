package ru.cybenia.app.res.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.radiobutton.MaterialRadioButton

/** The app's radio button, as the layouts name it. */
open class CustomRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaterialRadioButton(context, attrs)
