/*
 * Lets the user edit the profile's identity documents in a list, with one editable item for each
 * document type the user still has to supply. onCreate copies the launch arguments into the
 * presenter. The view methods populateDocuments and populateCountry then fill the list and update
 * it. Every item shares one click callback that opens the country selector sheet. For foreign
 * types, the callback also records the clicked item in presenter.documentItem so the chosen
 * country can be written back to it. Items are changed in place, so each change ends with a full
 * adapter refresh.
 */
package ru.cybenia.app.ui.fragment.profile.old

import com.mikepenz.fastadapter.FastAdapter.Companion.with as createFastAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import bundles.getLongOrNull
import app.ui.bottomsheet.BaseFragment
import kotlin.lazy as FastAdapterHolder
import delegates.ItemAdapterDelegate as ItemAdapterHolder
import viewbinding.viewBinding
import app.ui.hooks.ClickHook as ViewClickEventHook
import android.app.DatePickerDialog
import app.ui.click.ClickDispatcher
import java.time.LocalDate
import ru.cybenia.app.global.ui.view.ProgressView
import insets.applySystemBarInsets as applySystemInsetSides
import profile.edit.items.DocumentEditItem
import moxy.presenter.InjectPresenter
import fragments.FragmentInstantiator
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentProfileDocumentsEditorBinding
import ru.cybenia.app.domain.model.Country
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.DocumentType
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.presentation.profile.edit.ProfileDocumentsEditorPresenter
import ru.cybenia.app.ui.fragment.selector.CountrySelectorBottomSheetFragment
import profile.view.ProfileDocumentsEditorView

class ProfileDocumentsEditorFragment : BaseFragment(R.layout.fragment_profile_documents_editor), ProfileDocumentsEditorView {

    @InjectPresenter
    lateinit var presenter: ProfileDocumentsEditorPresenter

    private val binding by viewBinding(FragmentProfileDocumentsEditorBinding::bind)
    val documentItemAdapter by ItemAdapterHolder<DocumentEditItem>()
    /**
     * Created on first use in onViewCreated. It wraps the item adapter, so items set on
     * documentItemAdapter are what the list shows.
     */
    private val documentFastAdapter by FastAdapterHolder {
        createFastAdapter(documentItemAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // A missing list leaves the presenter with an empty country list instead of null.
        presenter.countries = args.getParcelableArrayList("country_list") ?: emptyList()
        // An absent or null "user_id" leaves profileId null, so the signed-in user's id is used.
        presenter.profileId = args.getLongOrNull("user_id")
        // Defaults to false when absent; when true, populateDocuments offers only types that have
        // no saved document.
        presenter.isFromService = args.getBoolean("is_from_service")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Установка системных отступов.
        binding.toolbar.applySystemInsetSides(top = true)
        view.applySystemInsetSides(bottom = true)
        binding.profileEditSaveButton.setOnClickListener(ClickDispatcher(this, 12))

        // Инициализация тулбара.
        binding.toolbar.apply {
            isBackButtonVisible = true
            // Navigation runs the same refresh() that finish() calls.
            setNavigationOnClickListener { refresh() }
            setTitle(R.string.profile_edit_documents_label)
        }

        // Инициализация адаптеров и выставление в список.
        documentFastAdapter.addEventHook(ViewClickEventHook<DocumentEditItem>(R.id.documentExpirationDateView) { _, item, _ ->
            pickExpiryDate(item)
        })
        // An item passes the filter only when its document type name equals the constraint text; a
        // null constraint matches no item.
        documentItemAdapter.itemFilter.filterPredicate = { item, constraint -> (item.document as Document).type.name == constraint?.toString() }
        binding.recyclerView.adapter = documentFastAdapter
    }

    override fun populateCountry(country: Country) {
        // Only the item recorded by the last foreign-type click gets the chosen country; if no
        // item matches, nothing changes before the rebuild.
        documentItemAdapter.adapterItems.find { it == presenter.documentItem }?.apply { document = (document as Document).copy(country = country) }
        // Wraps each current document in a new item with the same click callback, replacing the
        // previous item objects in the list.
        documentItemAdapter.setNewList(documentItemAdapter.adapterItems.map {
            DocumentEditItem(it.document as Document) { tempItem ->
                if ((tempItem.document as Document).type in DocumentType.foreign()) presenter.documentItem = tempItem
                val fragmentClass = CountrySelectorBottomSheetFragment::class
                val tag = fragmentClass.simpleName
                (FragmentInstantiator.instantiate(
                    fragmentClass,
                    childFragmentManager.fragmentFactory,
                    requireContext().classLoader,
                    bundleOf()
                ) as CountrySelectorBottomSheetFragment).show(childFragmentManager, tag)
            }
        })
        documentFastAdapter.notifyAdapterDataSetChanged()
    }

    override fun populateDocuments(documents: List<Document>, user: UserProfile) {
        // With isFromService, types that already have a document are dropped first. Example:
        // isFromService false, countryId 157, age 20 and a valid saved PASSPORT gives
        // INTERNATIONAL_PASSPORT, INTERNATIONAL_PASSPORT_ADDITIONAL and FOREIGN_PASSPORT. PASSPORT
        // is not required, and the additional foreign passport needs a countryId other than 157.
        val documentTypes = DocumentType.values().filterNot { presenter.isFromService && it in documents.map(Document::type) }.mapNotNull {
            // Тип нужен, если документа этого типа нет, он невалиден или экран открыт из сервиса.
            val existing = documents.find { document -> document.type == it }
            val isRequired = presenter.isFromService || existing == null || !existing.isValid
            when (it) {
                DocumentType.PASSPORT -> {
                    // Requires countryId 157, an age of at least 14, and the type still being
                    // required.
                    if (user.countryId.toInt() == 157 && user.userAge >= 14 && isRequired)
                        it
                    else null
                }
                DocumentType.BIRTH_CERT -> {
                    // For countryId 157, it is offered at ages 14 and 15 regardless of isRequired,
                    // and below 14 only when required. So age 10 with required gives it, and age
                    // 16 never does.
                    if (user.countryId.toInt() == 157 && (user.userAge in 14..15 || (user.userAge < 15 && isRequired)))
                        it
                    else null
                }
                DocumentType.INTERNATIONAL_PASSPORT_ADDITIONAL,
                DocumentType.INTERNATIONAL_PASSPORT -> {
                    if (user.countryId.toInt() == 157 && isRequired)
                        it
                    else null
                }
                DocumentType.FOREIGN_PASSPORT -> {
                    // The only passport type offered whatever the user's countryId.
                    if (isRequired)
                        it
                    else null
                }
                DocumentType.FOREIGN_PASSPORT_ADDITIONAL -> {
                    // Offered only to users whose countryId is not 157.
                    if (user.countryId.toInt() != 157 && isRequired)
                        it
                    else null
                }
                // OTHERS is never offered.
                DocumentType.OTHERS -> null
            }
        }

        documentItemAdapter.setNewList(documentTypes.map {
            // Each type starts as an empty document for the resolved profile id; saved documents
            // replace these below.
            DocumentEditItem(Document.generateEmpty(presenter.resolveProfileId(), it)) { tempItem ->
                if ((tempItem.document as Document).type in DocumentType.foreign()) presenter.documentItem = tempItem
                val fragmentClass = CountrySelectorBottomSheetFragment::class
                val tag = fragmentClass.simpleName
                (FragmentInstantiator.instantiate(
                    fragmentClass,
                    childFragmentManager.fragmentFactory,
                    requireContext().classLoader,
                    bundleOf()
                ) as CountrySelectorBottomSheetFragment).show(childFragmentManager, tag)
            }
        })

        //Берем существующие(заполненные) документы, если таковые имеются и подставляем их в только что сгенеренные и заэдитженые
        documentItemAdapter.adapterItems.forEach {
            // Saved documents overwrite the empty ones by matching type. A saved but invalid
            // document therefore shows its current data for editing.
            documents.find { document -> document.type == (it.document as Document).type }?.let { document -> it.document = document }
        }

        // Required because documents were swapped inside existing items after setNewList ran.
        documentFastAdapter.notifyAdapterDataSetChanged()
    }

    override fun hideProgress() {
        binding.progressView.hide(false)
    }

    override fun showProgress() {
        ProgressView.startShow(binding.progressView)
    }

    override fun finish() {
        refresh()
    }

    /** The items the editor shows, read by the save button's handler. */
    val adapter get() = documentItemAdapter

    private fun pickExpiryDate(item: DocumentEditItem) {
        // The picker opens on the saved expiry date, or on today when none is set.
        val date = item.document.expiryDate ?: LocalDate.now()
        // DatePicker months run 0 to 11 while LocalDate uses 1 to 12. A March date goes in as
        // month 2, comes back as 2, and becomes LocalDate month 3.
        DatePickerDialog(requireContext(), { _, year, month, day ->
            item.document = item.document.copy(expiryDate = LocalDate.of(year, month + 1, day))
            // The item's document was replaced in place, so the whole list is redrawn.
            documentFastAdapter.notifyAdapterDataSetChanged()
        }, date.year, date.monthValue - 1, date.dayOfMonth).apply {
            // The earliest day that can be picked is today.
            datePicker.minDate = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
            // Both buttons take the dialog itself as their listener, with labels from the app's
            // string resources.
            setButton(DatePickerDialog.BUTTON_POSITIVE, app.task.ViewUtils.getString(R.string.ok), this)
            setButton(DatePickerDialog.BUTTON_NEGATIVE, app.task.ViewUtils.getString(R.string.cancel), this)
        }.show()
    }

    companion object
}
