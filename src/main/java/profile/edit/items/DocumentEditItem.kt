/*
 * Binds one editable document row in a FastAdapter list: bindView fills the number, citizenship,
 * Latin name and expiry views from the document and attaches text watchers that replace it with
 * edited copies, and unbindView detaches those watchers. The watchers are stored on the view
 * holder. Each bind removes the holder's previous watcher before adding a new one, because a
 * recycled holder may still carry a watcher that writes into a different item. Which fields appear
 * depends on the document type and on its latinNamesRequired and expirationRequired flags.
 * Citizenship clicks go out through bindCallback, and a picked expiry date comes back through
 * DatePickerListener, which replaces document and rebinds.
 */
package profile.edit.items

import com.mikepenz.fastadapter.items.ModelAbstractItem
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import coil.imageLoader
import com.redmadrobot.inputmask.MaskedTextChangedListener
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import androidx.viewbinding.ViewBinding
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.DocumentFormBinding
import app.task.ViewUtils
import app.ui.clicks.ImageViewHelper
import app.update.formatTemporal
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.DocumentType

/**
 * Edit row for one document. Every text watcher writes back into document through copy, so document always holds
 * the latest input.
 */
class DocumentEditItem(document: Document, val bindCallback: ((DocumentEditItem) -> Unit)?) : ModelAbstractItem<Document, DocumentEditItem.DocumentViewHolder>(document) {

    /** The document as edited so far. */
    var document: Document
        get() = model
        set(value) { model = value }

    val data: Document get() = model


    /**
     * Derived from the document type's ordinal, so each document type maps to one identifier and
     * two rows of the same type share it; the identifier setter can replace it.
     */
    var itemIdentifier: Long = document.type.ordinal.toLong()

    val itemType: Int = R.id.document_edit_item_id

    /**
     * Runs on every bind, including on a recycled holder, so each condition below resets its views
     * in both branches: a field shown for one item must be cleared and hidden when the next item
     * does not use it.
     */
    override fun bindView(holder: DocumentViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        with(holder.binding) {
            type.setText(ViewUtils.getString(this@DocumentEditItem.document.type.titleRes))
            // Each watcher captures the item that created it, so the holder's previous watcher may
            // belong to another item; removing it first keeps edits here out of that item's
            // document.
            numberInput.removeTextChangedListener(holder.numberWatcher)
            if (this@DocumentEditItem.document.type != DocumentType.BIRTH_CERT) {
                // Types other than BIRTH_CERT get a mask from their documentFormat; the lambda
                // stores the formatted value, not the extracted one, and a null value is stored as
                // an empty string.
                holder.numberWatcher = com.redmadrobot.inputmask.MaskedTextChangedListener(
                    this@DocumentEditItem.document.type.documentFormat,
                    numberInput
                ) { _: String?, formatted: String? ->
                    this@DocumentEditItem.document = this@DocumentEditItem.document.copy(number = formatted.orEmpty())
                }
                numberInput.setHint(R.string.screens_hint_document_number)
                numberInput.addTextChangedListener(holder.numberWatcher)
            } else {
                // BIRTH_CERT numbers are not masked: after every change the whole field text
                // becomes the stored number.
                holder.numberWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        this@DocumentEditItem.document = this@DocumentEditItem.document.copy(number = s.toString())
                    }
                }
                numberInput.hint = "IIXX123456"
                numberInput.addTextChangedListener(holder.numberWatcher)
            }
            // The watcher is already attached here, so filling the field fires it once and writes
            // the text back into document.
            numberInput.setText(this@DocumentEditItem.document.number)
            // Only types in DocumentType.foreign() show the citizenship row; a click there only
            // hands this item to bindCallback, and a null callback makes the click do nothing.
            if (DocumentType.foreign()
                    .contains(this@DocumentEditItem.document.type)
            ) {
                documentCitizenship.text = this@DocumentEditItem.document.country?.name
                containerCitizenship.setOnClickListener { bindCallback?.invoke(this@DocumentEditItem) }
                ViewUtils.show(containerCitizenship)
                val country = this@DocumentEditItem.document.country
                if (country != null) {
                    ViewUtils.show(countryFlag)
                    val contextOf = root.context
                    // For a country code "FR" this builds "drawable/frflag"; getIdentifier returns
                    // 0 when no drawable of that name exists.
                    val string = country.code.lowercase()
                    val packageName = contextOf.packageName
                    // Flag drawables are named "<lowercase country code>flag"
                    val identifier = contextOf.resources.getIdentifier(
                        "drawable/" + string + "flag",
                        null,
                        packageName
                    )
                    // Coil loads the drawable id into countryFlag asynchronously, cropped to a
                    // circle.
                    val imageLoader = countryFlag.context.imageLoader
                    val requestBuilder = ImageRequest.Builder(countryFlag.context)
                    requestBuilder.data(identifier)
                    requestBuilder.target(countryFlag)
                    requestBuilder.transformations(CircleCropTransformation())
                    imageLoader.enqueue(requestBuilder.build())
                } else {
                    // Clearing the drawable keeps a recycled holder from showing the previous
                    // item's flag.
                    countryFlag.setImageDrawable(null)
                    ViewUtils.hide(countryFlag)
                }
            } else {
                // For other types the citizenship text, click listener and flag are cleared and
                // hidden, so a recycled row keeps nothing from a foreign document.
                documentCitizenship.text = null
                containerCitizenship.setOnClickListener(null)
                ViewUtils.hide(containerCitizenship)
                countryFlag.setImageDrawable(null)
                ViewUtils.hide(countryFlag)
            }
            // Each Latin name field is filled before its watcher is attached, so filling it does
            // not write back into document. The holder keeps each watcher so it can be removed later.
            if (this@DocumentEditItem.document.latinNamesRequired) {
                // Removing the holder's watcher before setText also stops that earlier watcher,
                // which may belong to another item, from receiving this text.
                lastNameInput.removeTextChangedListener(holder.lastNameWatcher)
                lastNameInput.setText(this@DocumentEditItem.document.latinLastName)
                val lastNameWatcher: TextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        this@DocumentEditItem.document = this@DocumentEditItem.document.copy(latinLastName = s?.toString())
                    }
                }
                lastNameInput.addTextChangedListener(lastNameWatcher)
                holder.lastNameWatcher = lastNameWatcher
                ViewUtils.show(lastNameInput)
                firstNameInput.removeTextChangedListener(holder.firstNameWatcher)
                firstNameInput.setText(this@DocumentEditItem.document.latinFirstName)
                val firstNameWatcher: TextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        this@DocumentEditItem.document = this@DocumentEditItem.document.copy(latinFirstName = s?.toString())
                    }
                }
                firstNameInput.addTextChangedListener(firstNameWatcher)
                holder.firstNameWatcher = firstNameWatcher
                ViewUtils.show(firstNameInput)
                middleNameInput.removeTextChangedListener(holder.middleNameWatcher)
                middleNameInput.setText(this@DocumentEditItem.document.latinMiddleName)
                val middleNameWatcher: TextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        this@DocumentEditItem.document = this@DocumentEditItem.document.copy(latinMiddleName = s?.toString())
                    }
                }
                middleNameInput.addTextChangedListener(middleNameWatcher)
                holder.middleNameWatcher = middleNameWatcher
                ViewUtils.show(middleNameInput)
            } else {
                // Without Latin names, all three fields are emptied, lose their watchers and are
                // hidden.
                lastNameInput.text = null
                lastNameInput.removeTextChangedListener(holder.lastNameWatcher)
                ViewUtils.hide(lastNameInput)
                firstNameInput.text = null
                firstNameInput.removeTextChangedListener(holder.firstNameWatcher)
                ViewUtils.hide(firstNameInput)
                middleNameInput.text = null
                middleNameInput.removeTextChangedListener(holder.middleNameWatcher)
                ViewUtils.hide(middleNameInput)
            }
            // Clearing goes through the attached number watcher, so the emptied value is written
            // into document like any other edit.
            btnClear.setOnClickListener { numberInput.text?.clear() }
            // The date is shown as a two-digit day, a two-digit month and a four-digit year joined
            // by dots; a null expiryDate leaves the field empty. The field has no watcher, so a
            // new date appears only after document is replaced and the row is bound again.
            if (this@DocumentEditItem.document.expirationRequired) {
                expirationDate.text =this@DocumentEditItem.document.expiryDate?.formatTemporal("dd.MM.yyyy")
                ViewUtils.show(expirationDate)
            } else {
                expirationDate.text = null
                ViewUtils.hide(expirationDate)
            }
        }
    }

    override fun getViewHolder(v: View): DocumentViewHolder {
        return DocumentViewHolder(DocumentFormBinding.bind(v))
    }

    override val layoutRes: Int
        get() = R.layout.item_profile_document_edit


    /**
     * Detaches all four watchers so later edits in the recycled views no longer reach this item.
     * The holder keeps the references, and the next bindView removes them again before adding its
     * own.
     */
    override fun unbindView(holder: DocumentViewHolder) {
        super.unbindView(holder)
        with(holder.binding) {
            numberInput.removeTextChangedListener(holder.numberWatcher)
            lastNameInput.removeTextChangedListener(holder.lastNameWatcher)
            firstNameInput.removeTextChangedListener(holder.firstNameWatcher)
            middleNameInput.removeTextChangedListener(holder.middleNameWatcher)
        }
    }

    override var identifier: Long
        get() = itemIdentifier
        set(identifier) {
            itemIdentifier = identifier
        }

    override val type: Int
        get() = itemType

    /**
     * Holds the binding and the watchers currently attached to its inputs, so a bind or unbind can
     * remove exactly those; each watcher field is null until a bind sets it.
     */
    inner class DocumentViewHolder(documentFormBinding: DocumentFormBinding) : RecyclerView.ViewHolder(documentFormBinding.root) {
        val binding: DocumentFormBinding = documentFormBinding

        var numberWatcher: TextWatcher? = null
        var lastNameWatcher: TextWatcher? = null
        var firstNameWatcher: TextWatcher? = null
        var middleNameWatcher: TextWatcher? = null

    }

}
