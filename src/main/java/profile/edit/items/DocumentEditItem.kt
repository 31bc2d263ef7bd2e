package profile.edit.items

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem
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
import viewbinding.BindingContext
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.DocumentType
import trips.list.ClickHandler

/**
 * Edit row for one document. Every text watcher writes back into u through copy, so u always holds
 * the latest input.
 */
class DocumentEditItem(document: Document, val bindCallback: (DocumentEditItem) -> Unit) : ModelAbstractBindingItem<DocumentEditItem.DocumentViewHolder>(document) {

    /**
     * Starts as the document type's ordinal, so two rows of the same type share an identifier
     * unless k() replaces it.
     */
    var itemIdentifier: Long = document.type.ordinal.toLong()

    val itemType: Int = R.id.document_edit_item_id

    override fun l(holder: DocumentViewHolder, payloads: List<Any>) {
        super.l(holder, payloads)
        with(holder.u) {
            documentType.setText(ViewUtils.getString(this@DocumentEditItem.u.type.titleRes))
            // Holder views are reused across items, so the previous number watcher is removed
            // first; otherwise it would keep writing into the item it was created for.
            numberInput.removeTextChangedListener(holder.numberWatcher)
            // Birth certificates store the raw text. Every other type goes through the formatter
            // built from its documentFormat and stores the formatted value.
            if (this@DocumentEditItem.u.type != DocumentType.BIRTH_CERT) {
                holder.numberWatcher = com.redmadrobot.inputmask.MaskedTextChangedListener(
                    this@DocumentEditItem.u.type.documentFormat,
                    numberInput
                ) { _: String?, formatted: String? ->
                    this@DocumentEditItem.u = this@DocumentEditItem.u.copy(number = formatted)
                }
                numberInput.addTextChangedListener(holder.numberWatcher)
            } else {
                holder.numberWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        this@DocumentEditItem.u = this@DocumentEditItem.u.copy(number = s.toString())
                    }
                }
                numberInput.hint = "IIXX123456"
                numberInput.addTextChangedListener(holder.numberWatcher)
            }
            // The watcher is already attached here, so filling the field fires it once and writes
            // the text back into u.
            numberInput.setText(this@DocumentEditItem.u.number)
            // The citizenship row and flag are only set up for types in DocumentType.foreign().
            if (DocumentType.foreign()
                    .contains(this@DocumentEditItem.u.type)
            ) {
                documentCitizenship.text = this@DocumentEditItem.u.country?.name
                containerCitizenship.setOnClickListener(ClickHandler(this@DocumentEditItem, 18))
                ViewUtils.show(containerCitizenship)
                val country = this@DocumentEditItem.u.country
                // The flag is loaded only when a country is set.
                if (country != null) {
                    ViewUtils.show(countryFlag)
                    val contextOf = BindingContext.contextOf(this@with)
                    val string = country.code.lowercase()
                    val packageName = contextOf.packageName
                    // Flag drawables are named "<lowercase country code>flag"
                    val identifier = contextOf.resources.getIdentifier(
                        "drawable/" + string + "flag",
                        null,
                        packageName
                    )
                    val imageLoader = ImageViewHelper.getImageLoader(countryFlag, "context")
                    val requestBuilder = ImageRequest.a_2(countryFlag.context)
                    requestBuilder.c = identifier
                    requestBuilder.e(countryFlag)
                    requestBuilder.f(CircleCropTransformation())
                    imageLoader.a(requestBuilder.a())
                }
            }
            // Each Latin name field is filled before its watcher is attached, so filling it does
            // not write back into u. The holder keeps each watcher so it can be removed later.
            if (this@DocumentEditItem.u.latinNamesRequired) {
                lastNameInput.setText(this@DocumentEditItem.u.latinLastName)
                val lastNameWatcher: TextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        this@DocumentEditItem.u = this@DocumentEditItem.u.copy(latinLastName = s?.toString())
                    }
                }
                lastNameInput.addTextChangedListener(lastNameWatcher)
                holder.lastNameWatcher = lastNameWatcher
                ViewUtils.show(lastNameInput)
                firstNameInput.setText(this@DocumentEditItem.u.latinFirstName)
                val firstNameWatcher: TextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        this@DocumentEditItem.u = this@DocumentEditItem.u.copy(latinFirstName = s?.toString())
                    }
                }
                firstNameInput.addTextChangedListener(firstNameWatcher)
                holder.firstNameWatcher = firstNameWatcher
                ViewUtils.show(firstNameInput)
                middleNameInput.setText(this@DocumentEditItem.u.latinMiddleName)
                val middleNameWatcher: TextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        this@DocumentEditItem.u = this@DocumentEditItem.u.copy(latinMiddleName = s?.toString())
                    }
                }
                middleNameInput.addTextChangedListener(middleNameWatcher)
                holder.middleNameWatcher = middleNameWatcher
                ViewUtils.show(middleNameInput)
            } else {
                // Hidden name fields are emptied and their stored watchers detached, so stale text
                // does not show when the view is reused.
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
            btnClear.setOnClickListener(com.stfalcon.chatkit.messages.c_2(this@DocumentEditItem, this@with, 9))
            // The expiry date is shown as dd.MM.yyyy, e.g. 5 March 2030 becomes "05.03.2030". A
            // null date leaves the text empty.
            if (this@DocumentEditItem.u.expirationRequired) {
                expirationDate.text =this@DocumentEditItem.u.expiryDate?.formatTemporal("dd.MM.yyyy")
                ViewUtils.show(expirationDate)
            } else {
                expirationDate.text = null
                ViewUtils.hide(expirationDate)
            }
        }
    }

    override fun s(viewBinding: ViewBinding): DocumentViewHolder {
        return DocumentViewHolder(viewBinding as DocumentFormBinding)
    }

    override fun r(layoutInflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return DocumentFormBinding.bind(layoutInflater.inflate(R.layout.item_profile_document_edit, parent, false))
    }

    /**
     * On unbind, all four watchers are detached so a recycled holder cannot keep editing this
     * item.
     */
    override fun h(holder: DocumentViewHolder) {
        super.t(holder.u)
        with(holder.u) {
            numberInput.removeTextChangedListener(holder.numberWatcher)
            lastNameInput.removeTextChangedListener(holder.lastNameWatcher)
            firstNameInput.removeTextChangedListener(holder.firstNameWatcher)
            middleNameInput.removeTextChangedListener(holder.middleNameWatcher)
        }
    }

    override fun getIdentifier(): Long {
        return itemIdentifier
    }

    override fun getType(): Int {
        return itemType
    }

    override fun k(identifier: Long) {
        itemIdentifier = identifier
    }

    /**
     * Holds the watchers attached during binding; each stays null until its field is first bound.
     */
    inner class DocumentViewHolder(documentFormBinding: DocumentFormBinding) : wa.b_2<DocumentFormBinding>(documentFormBinding) {

        var numberWatcher: TextWatcher? = null
        var lastNameWatcher: TextWatcher? = null
        var firstNameWatcher: TextWatcher? = null
        var middleNameWatcher: TextWatcher? = null

    }

}
