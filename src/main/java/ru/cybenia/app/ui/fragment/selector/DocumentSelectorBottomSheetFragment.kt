/*
 * Shows a bottom sheet that lists the user's documents and lets them pick one or open the document
 * editor to add another. In onCreate the arguments are copied into the presenter, and single
 * selection is set on the adapter. onViewCreated attaches the adapter and wires the two buttons.
 * The presenter then calls populateDocuments to fill the list, setEnabled to toggle the select
 * button, and finish to close the sheet.
 */
package ru.cybenia.app.ui.fragment.selector

import android.os.Bundle
import android.view.View
import app.ui.bottomsheet.BaseTripBottomSheetFragment
import bundles.getLongOrNull
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import app.ui.decoration.TintedDividerItemDecoration
import delegates.FastAdapterDelegate
import delegates.ItemAdapterDelegate
import app.digest.ui.DigestItem
import org.koin.android.ext.android.getKoin
import viewbinding.viewBinding
import formatting.DocumentFormatter as NumberFormatter
import app.ui.click.ClickDispatcher
import ru.cybenia.app.global.ui.view.ProgressView
import app.ui.items.EmptyStateItem
import app.selector.items.DocumentClickFunction as DocumentSelectFunction
import com.mikepenz.fastadapter.IAdapter
import moxy.presenter.InjectPresenter
import navigation.fragmentScreen
import ru.cybenia.app.R
import ru.cybenia.app.databinding.FragmentSelectorDocumentsBottomSheetBinding
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.DocumentType
import ru.cybenia.app.presentation.selector.DocumentSelectorPresenter
import ru.cybenia.app.ui.fragment.profile.old.ProfileDocumentsEditorFragment
import app.task.resString
import app.presentation.views.DocumentSelectorView

class DocumentSelectorBottomSheetFragment :
    BaseTripBottomSheetFragment(R.layout.fragment_selector_documents_bottom_sheet),
    DocumentSelectorView {

    @InjectPresenter
    lateinit var presenter: DocumentSelectorPresenter

    /**
     * Resolved from Koin on first access, which happens inside populateDocuments when at least one
     * document has to be formatted.
     */
    private val numberFormatter: Lazy<NumberFormatter> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<NumberFormatter>()
    }

    private val documentItemAdapter: ItemAdapter<GenericItem> by ItemAdapterDelegate()
    /**
     * The FastAdapter wraps only documentItemAdapter, so an adapter position from
     * documentItemAdapter is also a FastAdapter position.
     */
    private val fastAdapter: FastAdapter<GenericItem> by FastAdapterDelegate { listOf(documentItemAdapter) }

    private val binding by viewBinding(FragmentSelectorDocumentsBottomSheetBinding::bind)

    override fun finish() = this.dismiss()

    /**
     * An empty list gives a single EmptyStateItem. Otherwise each document becomes a radio-style
     * DigestItem named by its type title and its number formatted for that type, joined by a
     * space. Foreign types stay visible but disabled. For example, three documents with one
     * foreign type give three rows, two of them enabled.
     */
    override fun populateDocuments(documents: List<Document>) {
        val items: List<GenericItem> = when {
            documents.isEmpty() -> listOf(EmptyStateItem(
                resString(R.string.selector_not_found_message),
                resString(R.string.empty_add_document),
                R.color.bgBright, 0,
            ))
            else -> documents.map { item ->
                DigestItem(
                    DigestModel(
                        id = item.id,
                        name = listOf(
                            resString(item.type.titleRes),
                            numberFormatter.value.format(item.type.documentFormat, item.number)
                        ).joinToString(" "),
                        payload = item,
                    ),
                    R.layout.item_list_digest_checked_radio,
                ).apply { isSelectable = true; isEnabled = item.type !in DocumentType.foreign() }
            }
        }

        // The new list has to be in place before the lookup below, since the position to select
        // comes from it.
        documentItemAdapter.setNewList(items)

        val selectedDocument = presenter.selectedDocument

        // Pre-select the item that holds the currently selected document
        documentItemAdapter
            .adapterItems
            .firstOrNull { it is DigestItem && selectedDocument != null && (it.digest.payload as Document).id == selectedDocument.id }
            ?.let { documentItemAdapter.getAdapterPosition(it.identifier) }
            ?.let { fastAdapter.getSelectExtension().select(it) }
    }

    override fun openDocumentEditor() {
        // Passes presenter.selectedDocumentId under "user_id", together with the country list and
        // a flag that the editor is opened from this selector.
        flowViewModel.navigateTo(
            fragmentScreen(
                ProfileDocumentsEditorFragment::class,
                "user_id" to presenter.selectedDocumentId,
                "country_list" to presenter.countries,
                "is_from_service" to true
            )
        )
    }

    override fun showProgress() = ProgressView.startShow(binding.progressView)

    override fun hideProgress() = binding.progressView.hide(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Copies all arguments into the presenter before any list is shown. The select button is
        // enabled only when a selected document was passed in.
        requireArguments().apply {
            presenter.selectedDocumentId = getLongOrNull("user_id")
            val selectedDocument = getParcelable<Document>("key_selected_document")
            presenter.selectedDocument = selectedDocument
            presenter.viewState.setEnabled(selectedDocument != null)
            // Each integer is used as an index into DocumentType.entries, so it must lie within
            // range. A missing list gives no types.
            presenter.documentTypes = getIntegerArrayList("avail_document_types")
                ?.map { DocumentType.entries[it] }
                ?.toList() ?: listOf()
            // A missing "documents_list" or "country_list" key becomes an empty list rather than
            // null.
            presenter.documents = (if (containsKey("documents_list"))
                getParcelableArrayList<Document>("documents_list")
            else null) ?: listOf()
            presenter.countries = (if (containsKey("country_list"))
                getParcelableArrayList("country_list")
            else null) ?: listOf()
        }

        // One item at a time, and the current item cannot be deselected, so a selection stays
        // until another row is chosen. A long click also selects.
        fastAdapter.apply {
            getSelectExtension().isSelectable = true
            getSelectExtension().multiSelect = false
            getSelectExtension().allowDeselection = false
            getSelectExtension().selectOnLongClick = true
            onClickListener = DocumentSelectFunction(this@DocumentSelectorBottomSheetFragment) as (View?, IAdapter<GenericItem>, GenericItem, Int) -> Boolean
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            with(documentsListView) {
                adapter = fastAdapter
                addItemDecoration(TintedDividerItemDecoration(resources))
            }

            btnSelectDocument.setOnClickListener(ClickDispatcher(this@DocumentSelectorBottomSheetFragment, 15))
            // Goes through the presenter's viewState rather than calling openDocumentEditor
            // directly.
            btnAddDocument.setOnClickListener { presenter.viewState.openDocumentEditor() }
        }
    }

    /**
     * Affects only the select button; the add button always stays enabled.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.btnSelectDocument.isEnabled = enabled
    }
}
