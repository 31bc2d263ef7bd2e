/*
 * Draws a divider, tinted with the given colour resource, under every attached child except the
 * last, spanning the parent's width inside its horizontal padding; both resource ids default to
 * the shared divider drawable and separator colour.
 */
package app.ui.decoration

import android.content.res.Resources
import android.graphics.Canvas
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import ru.cybenia.app.R

private const val DEFAULT_DRAWABLE_ID = R.drawable.divider_drawable
private const val DEFAULT_COLOR_ID = R.color.separator

/**
 * Класс, отображающий разделитель вариантов в списке со своим цветом
 */
class TintedDividerItemDecoration(
    private val resources: Resources,
    private val drawableId: Int = DEFAULT_DRAWABLE_ID,
    private val colorId: Int = DEFAULT_COLOR_ID,
) : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        val dehetDraweable = ResourcesCompat.getDrawable(resources, drawableId, null)

        val paddingLeft = parent.paddingLeft
        val paddingRight = parent.width - parent.paddingRight
        // Index of the last child that gets a divider: with 5 children it is 3, so children 0..3
        // are covered; fewer than 2 children make it negative.
        val itemCount = parent.childCount - 2

        if (dehetDraweable == null || itemCount < 0) return

        for (i in 0..itemCount) {
            val view = parent.getChildAt(i)
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams

            val dividerTop = view.bottom + layoutParams.bottomMargin
            val dividerBottom = dividerTop + dehetDraweable.intrinsicHeight

            // Tint and bounds are set again for each child because the same drawable instance is
            // reused across the loop.
            dehetDraweable.setTint(resources.getColor(colorId, null))
            dehetDraweable.setBounds(paddingLeft, dividerTop, paddingRight, dividerBottom)
            dehetDraweable.draw(canvas)
        }
    }
}
