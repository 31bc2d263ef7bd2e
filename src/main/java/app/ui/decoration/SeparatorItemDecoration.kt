/*
 * Draws a tinted divider under every attached child except the last, with an optional icon centred
 * on each divider, and reserves a top gap before every item except adapter position 0.
 * getItemOffsets sets that gap for layout, while onDraw paints beneath the children from their
 * laid-out bottoms.
 */
package app.ui.decoration

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import ru.cybenia.app.R

/**
 * Класс, отображающий разделитель вариантов в списке
 * изменен для показа иконки разделителя
 */
class SeparatorItemDecoration(private val resources: Resources) : RecyclerView.ItemDecoration() {
    private val dividerDrawableId = R.drawable.divider_drawable
    private val separatorColorId = R.color.separator
    private val acceptationIconId = R.drawable.ic_acceptation_separator
    private val spacingDimenId = R.dimen.baseline_grid_0dp

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildViewHolder(view).adapterPosition
        outRect.left = 0
        outRect.right = 0
        // Any position other than 0 gets the gap, including NO_POSITION (-1) for a holder being
        // removed.
        outRect.top = if (position != 0) {
            resources.getDimensionPixelSize(spacingDimenId)
        } else {
            0
        }
        outRect.bottom = 0
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerDrawable = ResourcesCompat.getDrawable(resources, dividerDrawableId, null)
        val acceptationIcon = ResourcesCompat.getDrawable(resources, acceptationIconId, null)

        val paddingLeft = parent.paddingLeft
        val paddingRight = parent.width - parent.paddingRight

        val childCount = parent.childCount

        // Without the divider drawable nothing is drawn, not even the icon.
        dividerDrawable ?: return

        // Stops before the last attached child, so with one or no children the loop does not run.
        for (i in 0 until childCount - 1) {
            val view = parent.getChildAt(i)
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams

            val dividerTop = view.bottom + layoutParams.bottomMargin
            val dividerBottom = dividerTop + dividerDrawable.intrinsicHeight

            // tint divider
            dividerDrawable.setTint(resources.getColor(separatorColorId, null))

            dividerDrawable.setBounds(paddingLeft, dividerTop, paddingRight, dividerBottom)
            dividerDrawable.draw(canvas)

            // draw acceptation icon for non-last item
            val iconWidth = acceptationIcon?.intrinsicWidth ?: 0
            val iconHeight = acceptationIcon?.intrinsicHeight ?: 0
            // Centres the icon on the parent's full width and on the divider's midpoint: width
            // 1080, a 24x24 icon and a divider spanning 100..102 give left 528 and top 89.
            val iconLeft = parent.width / 2 - iconWidth / 2
            val iconTop = (dividerTop + dividerBottom) / 2 - iconHeight / 2

            // If the icon failed to load, its size is 0 and these null-safe calls do nothing.
            acceptationIcon?.setBounds(iconLeft, iconTop, iconLeft + iconWidth, iconTop + iconHeight)
            acceptationIcon?.draw(canvas)
        }
    }
}
