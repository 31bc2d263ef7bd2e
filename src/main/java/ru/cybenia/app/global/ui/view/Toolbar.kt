/*
 * A title bar built in code: one row holds the back arrow, a weighted title and subtitle column,
 * an optional text and a container of action icons. A one-pixel divider lies over its bottom edge.
 * Many setters are aliases that funnel into a few properties. The arrow stays hidden until a
 * screen sets its visibility, which then wins, or attaches a navigation listener. Action icons are
 * appended one by one, and the companion's static forms apply defaults from a bit mask.
 */
package ru.cybenia.app.global.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/** The app's title bar: back button, title with subtitle, extra text, action icons and a bottom divider. */
class Toolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Hidden at first; a transparent background (colour 0) drops the default button backdrop, and
     * the fixed id lets other code find it.
     */
    private val backButton = AppCompatImageButton(context).apply {
        setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        setBackgroundColor(0)
        visibility = GONE
        id = ru.cybenia.app.R.id.toolbarBackButton
        contentDescription = context.getString(androidx.appcompat.R.string.abc_action_bar_up_description)
    }
    /** A screen's own choice of the arrow (setBackButtonVisible and its aliases) stands; else a back listener shows it. */
    private var backButtonChosen = false
    private val titleView = AppCompatTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        setTypeface(typeface, Typeface.BOLD)
        gravity = Gravity.CENTER
    }
    private val subtitleView = AppCompatTextView(context).apply { gravity = Gravity.CENTER; visibility = GONE }
    // the price at the end keeps the screen's margin, else its last glyph ("₽") was cut at the edge
    private val additionalTextView = AppCompatTextView(context).apply { visibility = GONE; setPaddingRelative(dp(8), 0, dp(16), 0) }
    /**
     * Holds every button addActionButton appends; its visibility is what additionalButtonVisible
     * reads and writes.
     */
    private val actions = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
    private val divider = View(context).apply { setBackgroundColor(0x1F000000) }
    private val titles = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(titleView)
        addView(subtitleView)
    }

    init {
        // The titles get width 0 with weight 1, so they fill whatever space the 48 dp arrow and
        // the wrap-content text and actions leave. The row is at least 56 dp tall.
        val row = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            minimumHeight = dp(56)
            addView(backButton, LinearLayout.LayoutParams(dp(48), dp(48)))
            addView(titles, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(additionalTextView)
            addView(actions)
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Height 1 is raw pixels, not dp; added last, the divider draws on top of the row at the
        // bottom.
        addView(divider, LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM))
    }

    /**
     * Density-scaled pixels, truncated: 8 dp at density 2.75 gives 22 px.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    var isBackButtonVisible: Boolean
        get() = backButton.visibility == VISIBLE
        /**
         * The JVM name avoids a clash with the setBackButtonVisible(Boolean) function, the name
         * the property's own setter would get. Setting marks backButtonChosen, so a later
         * navigation listener leaves the visibility alone.
         */
        @JvmName("setBackButtonShown") set(value) { backButtonChosen = true; backButton.visibility = if (value) VISIBLE else GONE }

    fun setBackButtonVisible(visible: Boolean) { isBackButtonVisible = visible }

    var dividerVisible: Boolean
        get() = divider.visibility == VISIBLE
        set(value) { divider.visibility = if (value) VISIBLE else GONE }

    /**
     * Shows or hides the whole actions container, not one button; the next addActionButton makes
     * it visible again.
     */
    var additionalButtonVisible: Boolean
        get() = actions.visibility == VISIBLE
        set(value) { actions.visibility = if (value) VISIBLE else GONE }

    var additionalText: CharSequence?
        get() = additionalTextView.text
        /**
         * Named apart from setAdditionalText(CharSequence?) to avoid the same JVM clash; null or
         * empty text hides the view so it takes no room in the row.
         */
        @JvmName("setAdditionalTextValue") set(value) {
            additionalTextView.text = value
            additionalTextView.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
        }

    var subtitle: CharSequence?
        get() = subtitleView.text
        set(value) {
            subtitleView.text = value
            subtitleView.visibility = if (value.isNullOrEmpty()) GONE else VISIBLE
        }

    val title: CharSequence get() = titleView.text

    /**
     * Takes String, so its JVM signature differs from the property setter's CharSequence one; both
     * hide the view on empty text.
     */
    fun setSubtitle(text: String) { subtitle = text }

    /**
     * Takes a colour resource id and resolves it, not a colour int.
     */
    fun setSubtitleTextColor(colorRes: Int) = subtitleView.setTextColor(androidx.core.content.ContextCompat.getColor(context, colorRes))

    fun setSubtitleTextSize(sizeSp: Int) = subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat())

    fun setTitle(text: CharSequence?) { titleView.text = text }

    fun setTitle(res: Int) { titleView.text = app.task.ViewUtils.getString(res) }

    fun setNavigationVisible(visible: Boolean) { isBackButtonVisible = visible }

    fun setTitleAndSubtitle(title: CharSequence?, subtitle: CharSequence?) {
        setTitle(title)
        this.subtitle = subtitle
    }

    /**
     * Appends a space and then the bold part, and bolds only that part: ("Trip to", "Sochi") gives
     * "Trip to Sochi" with "Sochi" bold. A null or empty part leaves the plain title with no
     * trailing space.
     */
    fun setTitleWithBoldPart(title: String, boldPart: String?) {
        val text = SpannableStringBuilder(title)
        if (!boldPart.isNullOrEmpty()) {
            text.append(' ')
            val start = text.length
            text.append(boldPart)
            text.setSpan(StyleSpan(Typeface.BOLD), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        titleView.text = text
    }

    fun setTitleTextSize(sizeSp: Float) = titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)

    fun setTitleTextSize(sizeSp: Int) = setTitleTextSize(sizeSp.toFloat())

    fun setGravityStart(start: Boolean) {
        val g = if (start) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.CENTER
        titleView.gravity = g
        subtitleView.gravity = g
    }

    fun setNavigationOnClickListener(listener: OnClickListener?) {
        backButton.setOnClickListener(listener)
        // A null listener still shows the arrow; once a screen has chosen its visibility, this
        // only swaps the listener.
        if (!backButtonChosen) backButton.visibility = VISIBLE
    }

    fun showNavigation(show: Boolean) { isBackButtonVisible = show }

    /**
     * Changes visibility and marks the choice; the button's enabled state is untouched.
     */
    fun setNavigationEnabled(enabled: Boolean) { isBackButtonVisible = enabled }

    fun showToolbar(show: Boolean) { visibility = if (show) VISIBLE else GONE }

    fun setActionsVisible(visible: Boolean) { additionalButtonVisible = visible }

    fun setAdditionalText(text: CharSequence?) { additionalText = text }

    /** Adds an icon button on the right; width and height in dp, tint a colour resource, padding in dp. */
    fun addActionButton(iconRes: Int, width: Int?, height: Int?, tintRes: Int?, paddingDp: Int, onClick: () -> Unit): ImageView {
        val button = AppCompatImageButton(context)
        button.setImageResource(iconRes)
        button.setBackgroundColor(0)
        button.scaleType = ImageView.ScaleType.FIT_CENTER
        val pad = dp(paddingDp)
        button.setPadding(pad, pad, pad, pad)
        if (tintRes != null) button.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, tintRes))
        button.setOnClickListener { onClick() }
        // Size is the icon in dp plus padding on both sides: width 24 with padding 8 at density 2
        // gives 48 + 32 = 80 px. A null size wraps the content instead.
        val w = width?.let { dp(it) + 2 * pad } ?: LayoutParams.WRAP_CONTENT
        val h = height?.let { dp(it) + 2 * pad } ?: LayoutParams.WRAP_CONTENT
        actions.addView(button, LinearLayout.LayoutParams(w, h))
        // Adding a button always re-shows the container, even after it was hidden.
        actions.visibility = VISIBLE
        return button
    }

    fun setAdditionalButton(iconRes: Int, width: Int?, height: Int?, tintRes: Int?, paddingDp: Int, onClick: () -> Unit): ImageView {
        // Removes every action button first, so the bar ends up with only this one.
        actions.removeAllViews()
        return addActionButton(iconRes, width, height, tintRes, paddingDp, onClick)
    }

    fun addIconButton(iconRes: Int, width: Int?, height: Int?, tintRes: Int?, paddingDp: Int, onClick: () -> Unit) =
        addActionButton(iconRes, width, height, tintRes, paddingDp, onClick)

    fun setSecondIcon(iconRes: Int, width: Int?, height: Int?, tintRes: Int?, paddingDp: Int?, onClick: () -> Unit) =
        addActionButton(iconRes, width, height, tintRes, paddingDp ?: 0, onClick)

    companion object {
        const val DEFAULT_VALUE = 0
        /** The default-argument entry points (mask bit 3: no tint; bit 4: no padding, 8 dp). */
        @JvmStatic
        fun addActionButton(t: Toolbar, iconRes: Int, width: Int?, height: Int?, tintRes: Int?, paddingDp: Int, onClick: () -> Unit, mask: Int) =
            t.addActionButton(iconRes, width, height, if (mask and 8 != 0) null else tintRes, if (mask and 16 != 0) 8 else paddingDp, onClick)

        // Forwards the mask unchanged, so bits 8 and 16 mean the same as for addActionButton.
        @JvmStatic
        fun addIconButton(t: Toolbar, iconRes: Int, width: Int?, height: Int?, tintRes: Int?, paddingDp: Int, onClick: () -> Unit, mask: Int) =
            addActionButton(t, iconRes, width, height, tintRes, paddingDp, onClick, mask)

        // Mask 24 gives no tint and 8 dp padding; without bit 16, a null padding later becomes 0
        // dp.
        @JvmStatic
        fun setSecondIcon(t: Toolbar, iconRes: Int, width: Int?, height: Int?, tintRes: Int?, paddingDp: Int?, onClick: () -> Unit, mask: Int) =
            t.setSecondIcon(iconRes, width, height, if (mask and 8 != 0) null else tintRes, if (mask and 16 != 0) 8 else paddingDp, onClick)
    }
}
