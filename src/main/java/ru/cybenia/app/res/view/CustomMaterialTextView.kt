package ru.cybenia.app.res.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

/** The app's text view, as the layouts name it. */
open class CustomMaterialTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaterialTextView(context, attrs)
