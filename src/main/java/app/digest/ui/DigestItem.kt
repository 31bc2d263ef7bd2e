/*
 * A FastAdapter list item that wraps a DigestModel and renders it as a row with a name, an
 * optional description and subtitle, an optional checkbox and an optional circular icon. The
 * constructor flags pick the icon source: a country flag (optionally with a phone code), a
 * document flag or document-type drawable, or an airline image. While a row is on screen, the item
 * keeps references to its view and checkbox. The item's bindView stores them and the holder's
 * unbindView clears them, so setItemEnabled can update a visible row without a rebind.
 */
package app.digest.ui

import coil.transform.CircleCropTransformation
import android.content.res.ColorStateList
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.locale.UiUtils
import app.task.ViewUtils
import app.ui.util.boldSpan
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.textview.MaterialTextView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.Airline
import ru.cybenia.app.domain.model.Country
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.Document

/**
 * Элемент списка справочника с чекбоксом и необязательной иконкой
 * (флаг страны, тип документа или логотип авиакомпании).
 */
class DigestItem internal constructor(
    @JvmField val digest: DigestModel,
    val layout: Int = 0,
    val backgroundRes: Int? = null,
    val showCountryFlag: Boolean = false,
    private val showPhoneCode: Boolean = false,
    private val showDocument: Boolean = false,
    private val showAirline: Boolean = false,
    private val showDocumentFlag: Boolean = false,
    val checkBoxVisible: Boolean = true
) : AbstractItem<DigestItem.DigestViewHolder>() {

    /**
     * When layout is 0, the default checked-row layout is used; any other value is used as given.
     */
    override val layoutRes: Int = if (layout == 0) {
        R.layout.item_list_digest_checked
    } else {
        layout
    }

    /**
     * Java callers' form: [mask] marks the parameters left at their defaults (bit 8 = checkBoxVisible).
     * A checkbox flag given explicitly is false, the only non-default value it takes.
     */
    constructor(
        digest: DigestModel, layout: Int, backgroundRes: Int?, showCountryFlag: Boolean, showPhoneCode: Boolean,
        showDocument: Boolean, showAirline: Boolean, showDocumentFlag: Boolean, mask: Int
    ) : this(
        digest, layout, backgroundRes, showCountryFlag, showPhoneCode, showDocument, showAirline, showDocumentFlag,
        mask and 256 != 0
    )

    /** Filter-list form: a [isMultiLine] item lets its name wrap. */
    constructor(isMultiLine: Boolean = false, digestModel: DigestModel, layoutId: Int, backgroundResId: Int?) :
        this(digestModel, layoutId, backgroundResId) { this.isMultiLine = isMultiLine }

    /**
     * Only the filter-list constructor sets this. A secondary constructor body runs after all
     * property initializers, so the false written here does not overwrite its value.
     */
    private var isMultiLine = false

    val digestModel: DigestModel get() = digest

    override val type: Int = 0
    /**
     * FastAdapter uses the identifier to match items across updates and selection, so two digests
     * with the same id count as the same row.
     */
    override var identifier: Long = digest.id
    private var boundView: View? = null
    private var checkBox: CheckBox? = null

    /**
     * The view and checkbox are kept so setItemEnabled can reach them. Wrapping is switched on
     * before the base bind runs, and unbindView switches it back when the holder is recycled.
     */
    public override fun bindView(holder: DigestViewHolder, payloads: List<Any>) {
        boundView = holder.itemView
        if (isMultiLine) holder.nameView.isSingleLine = false
        checkBox = holder.checkBox
        super.bindView(holder, payloads)
    }

    override fun getViewHolder(v: View): DigestViewHolder = DigestViewHolder(v)

    /**
     * The checkbox and subtitle are nullable because findViewById returns null when a custom
     * layout does not contain them.
     */
    class DigestViewHolder(view: View) : FastAdapter.ViewHolder<DigestItem>(view) {
        val iconView: AppCompatImageView = itemView.findViewById(R.id.digestIconView)
        val nameView: TextView = itemView.findViewById(R.id.digestNameView)
        // The name colours are captured once from the inflated layout. This lets a reused holder
        // get them back after it has shown a disabled item in the inactive colour.
        private val defaultNameColors: ColorStateList = nameView.textColors
        val descriptionView: TextView = itemView.findViewById(R.id.digestDescriptionView)
        val checkBox: CheckBox? = itemView.findViewById(R.id.digestCheckboxView)
        val subtitleView: MaterialTextView? = itemView.findViewById(R.id.digestSubtitleView)

        override fun bindView(item: DigestItem, payloads: List<Any>) {
            // The checkbox mirrors the item's selection and enabled state on every bind, and it is
            // hidden when checkBoxVisible is false.
            checkBox?.also {
                it.isChecked = item.isSelected
                it.isEnabled = item.isEnabled
                UiUtils.setVisible(it, item.checkBoxVisible)
            }
            // The subtitle view is shown only when the digest has a subtitle. A bold digest gets a
            // bold span and the primary colour; any other digest gets plain text in the inactive
            // colour.
            subtitleView?.let { subtitle ->
                UiUtils.setVisible(subtitle, item.digest.subtitle != null)
                item.digest.subtitle?.let { subText ->
                    val colorAttr = if (item.digest.fontIsBold) {
                        R.color.colorPrimary
                    } else {
                        R.color.inactiveButton
                    }
                    subtitleView.text = if (item.digest.fontIsBold) subText.boldSpan(subtitle.context, subText) else subText
                    subtitleView.setTextColor(
                        ColorStateList.valueOf(ResourcesCompat.getColor(subtitleView.resources, colorAttr, null))
                    )
                }
            }
            // A background resource also adds 12dp padding on each side and a 56dp minimum height
            // to the container.
            item.backgroundRes?.let {
                (itemView.findViewById<ConstraintLayout>(R.id.container)).also { container ->
                    container.setPadding(UiUtils.dpToPx(12), 0, UiUtils.dpToPx(12), 0)
                    container.minHeight = UiUtils.dpToPx(56)
                    container.setBackgroundResource(it)
                }
            }
            // A prepared spannable takes priority over the plain name.
            val spannable = item.digest.spannableString
            if(spannable != null) {
                nameView.setText(spannable, TextView.BufferType.SPANNABLE)
            } else {
                // This exact name is not shown as text; a string resource is shown in its place.
                nameView.text = if (item.digest.name == "#noanalitic#") {
                    ViewUtils.getString(R.string.profile_analytic_do_not_use)
                } else {
                    item.digest.name
                }
            }
            // The description view is shown only when a description exists.
            item.digest.description?.let {
                ViewUtils.show(descriptionView)
                descriptionView.text = it
            }
            itemView.isEnabled = item.isEnabled
            // A disabled item's name is drawn in the inactive colour. An enabled item gets back
            // the layout's original colours, because the holder may still show the grey from a
            // previous item.
            if(!item.isEnabled) {
                nameView.setTextColor(
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(itemView.resources, R.color.inactiveButton, null)
                    )
                )
            } else {
                nameView.setTextColor(defaultNameColors)
            }
            // The payload must be a Country, or the cast throws. The flag resource name is the
            // lowercased code plus "flag": code "DE" gives "drawable/deflag". getIdentifier looks
            // it up in the app package, and Coil loads it circle-cropped.
            if (item.showCountryFlag) {
                val country = item.digest.payload as Country
                iconView.apply {
                    val identifier = itemView.rootView.context.resources
                        .getIdentifier(
                            "drawable/${country.code.lowercase()}flag",
                            null,
                            itemView.rootView.context.packageName
                        )
                    ViewUtils.show(this)
                    context.imageLoader.enqueue(
                        ImageRequest.Builder(context)
                            .data(identifier)
                            .target(this)
                            .transformations(CircleCropTransformation())
                            .build()
                    )
                }
                // The phone code is shown only together with a country flag. libphonenumber maps
                // the region code to its calling code, so "DE" gives 49, and the result is
                // formatted into the bracketed string resource.
                if (item.showPhoneCode) {
                    val code = PhoneNumberUtil.createInstance(iconView.context)
                        .getCountryCodeForRegion(country.code)
                    descriptionView.apply {
                        ViewUtils.show(this)
                        text = ViewUtils.getString(
                            R.string.profile_edit_phone_country_code_with_bracket, code
                        )
                    }
                }
            }

            // The payload must be a Document. showDocumentFlag chooses between a flag for the
            // document's country and a drawable for the document's type.
            if (item.showDocument) {
                val document = item.digest.payload as Document
                if (item.showDocumentFlag) {
                    val identifier = if (document.country != null){
                        itemView.rootView.context.resources
                            .getIdentifier(
                                "drawable/${document.country!!.code.lowercase()}flag",
                                null,
                                itemView.rootView.context.packageName
                            )
                    }else{
                        // A document without a country falls back to the resource named
                        // "united_nationsflag".
                        itemView.rootView.context.resources
                            .getIdentifier(
                                "drawable/${"united_nations".lowercase()}flag",
                                null,
                                itemView.rootView.context.packageName
                            )
                    }
                    iconView.apply {
                        ViewUtils.show(this)
                        context.imageLoader.enqueue(
                            ImageRequest.Builder(context)
                                .data(identifier)
                                .target(this)
                                .transformations(CircleCropTransformation())
                                .build()
                        )
                    }
                } else {
                    // The icon view is made visible even when the document type has no drawable.
                    // In that case no image request is sent.
                    iconView.apply {
                        ViewUtils.show(this)
                        document
                            .type
                            .getDocumentDrawable()
                            ?.let { drawable ->
                                context
                                    .imageLoader
                                    .enqueue(
                                        ImageRequest.Builder(context)
                                            .data(drawable)
                                            .target(this)
                                            .transformations(CircleCropTransformation())
                                            .build()
                                    )
                            }
                    }
                }
            }
            // The payload must be an Airline, and its square image is loaded from the given URL
            // rather than from a local resource.
            if (item.showAirline) {
                val airline = item.digest.payload as Airline
                iconView.apply {
                    ViewUtils.show(this)
                    context.imageLoader.enqueue(
                        ImageRequest.Builder(context)
                            .data(airline.airlineSquareImageUrl)
                            .target(this)
                            .transformations(CircleCropTransformation())
                            .build()
                    )
                }
            }
        }

        // Clearing the item's references keeps setItemEnabled from touching a recycled view that
        // now shows another item. A multi-line item's name is also put back to single-line.
        override fun unbindView(item: DigestItem) {
            checkBox?.isChecked = false
            if (item.isMultiLine) nameView.isSingleLine = true
            item.boundView = null
            item.checkBox = null
            nameView.text = null
            descriptionView.text = null
            ViewUtils.reset(descriptionView)
        }
    }

    /**
     * This updates the model flag and, if the row is bound, the row and checkbox at once. The name
     * colour changes only on the next bind.
     */
    fun setItemEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        boundView?.isEnabled = isEnabled
        checkBox?.let {
            it.isEnabled = isEnabled
            it.isActivated = isEnabled
        }
    }

    /**
     * The enabled state starts from the digest's enable flag.
     */
    init {
        isEnabled = digest.enable
    }
}
