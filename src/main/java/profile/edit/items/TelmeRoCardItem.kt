/*
 * Shows one linked TelmeRo card as a list row. bindView writes the airline name and the last four
 * digits into two views that are looked up once per holder, and picks a background colour from the
 * holder's itemId. setTextValue writes text only into TextViews. unbindView passes null through it
 * to clear both fields and also removes the row background.
 */
package profile.edit.items

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.redmadrobot.inputmask.MaskedTextChangedListener
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.TelmeRo

class TelmeRoCardItem(linkedCard: TelmeRo): AbstractItem<TelmeRoCardItem.TelmeRoViewHolder>() {

    @JvmField val card = linkedCard

    override val layoutRes: Int = R.layout.item_profile_mile_card

    val itemType: Int = R.id.mile_card_item_id

    var itemIdentifier: Long = card.id

    override var identifier: Long
        get() = itemIdentifier
        set(identifier) {
        itemIdentifier = identifier
    }

    override val type: Int
        get() = itemType

    override fun getViewHolder(itemView: View): TelmeRoViewHolder {
        return TelmeRoViewHolder(itemView)
    }

    inner class TelmeRoViewHolder(itemView: View): FastAdapter.ViewHolder<TelmeRoCardItem>(itemView) {

        /**
         * Both views are typed as View, so setTextValue decides at run time whether their text can
         * be set.
         */
        val airlineView = itemView.findViewById<View>(R.id.telmeRoAirCompanyView)
        val numberView = itemView.findViewById<View>(R.id.telmeRoNumberView)
        val gradientPairs = listOf<Pair<Int, Int>>(
            Pair(R.color.telmeroFirstGradientStart, R.color.telmeroFirstGradientEnd),
            Pair(R.color.telmeroSecondGradientStart, R.color.telmeroSecondGradientEnd),
            Pair(R.color.telmeroThirdGradientStart, R.color.telmeroThirdGradientEnd),
            Pair(R.color.telmeroFourthGradientStart, R.color.telmeroFourthGradientEnd)
        )
        val backgroundColors = listOf(Color.parseColor("#00949D"),
            Color.parseColor("#148BCA"),
            Color.parseColor("#195BBE"),
            Color.parseColor("#2734A9"))

        /**
         * Clears both text fields and the item view's background so a recycled holder shows
         * nothing from the previous card.
         */
        override fun unbindView(item: TelmeRoCardItem) {
            item as TelmeRoCardItem
            itemView.background = null
            setTextValue(this@TelmeRoCardItem, airlineView, null)
            setTextValue(this@TelmeRoCardItem, numberView, null)
        }

        override fun bindView(item: TelmeRoCardItem, payloads: List<Any>) {
            item as TelmeRoCardItem
            val telmeRo = item.card
            if (layoutRes == R.layout.item_profile_mile_card) {
                // The checks run in the order 4, 3, 2. itemId 8 gets index 3. Both 9 and 6 get
                // index 2, since 6 % 4 is 2 and 6 % 3 is 0. 10 gets index 1. 7, or a negative id
                // such as -1, falls through to index 0.
                val color = if (itemId % 4 == 0L) backgroundColors[3] else if (itemId % 3 == 0L) backgroundColors[2] else if (itemId % 2 == 0L) backgroundColors[1] else
                    backgroundColors[0]
                itemView.findViewById<ConstraintLayout>(R.id.telmeRoBackground).setBackgroundColor(color)
            }
            setTextValue(this@TelmeRoCardItem, airlineView, telmeRo.airline?.name)
            setTextValue(this@TelmeRoCardItem,numberView, telmeRo.lastFourDigit)
        }

        
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Sets the text on any TextView, including the AppCompat subclasses; a view of any other
         * kind is left unchanged.
         */
        fun setTextValue(
            item: TelmeRoCardItem,
            textView: View,
            text: String?
        ) {
            if (textView is TextView) textView.text =
                text else if (textView is AppCompatTextView) textView.text =
                text else if (textView is AppCompatEditText) textView.setText(text)
        }
    }

}
