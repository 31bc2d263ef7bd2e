/*
 * Screen for editing a single document, which the presenter holds as an immutable Document value.
 * onCreate loads that document and the country list from the fragment arguments into the
 * presenter, and onViewCreated wires the toolbar and the save and delete buttons.
 * populateDocumentFields fills the form when the presenter calls it. Every edit path, including
 * the number watchers, the date picker listener and onCountrySelected, replaces presenter.document
 * with a copy carrying the changed field. The presenter in turn drives the screen through
 * enableButton, the progress methods and onDocumentUpdated.
 */
package ru.cybenia.app.ui.fragment.profile.edit

import android.app.DatePickerDialog
import java.util.Calendar
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.bottomsheet.BaseFragment
import coil.load
import app.binding2.DocumentFormBinding
import app.binding2.FragmentProfileDocumentEditBinding
import app.update.formatTemporal
import viewbinding.viewBinding
import extensions.show as makeVisible
import app.task.string as resourceString
import extensions.setVisible
import insets.applySystemBarInsets as applySystemInsets
import app.ui.click.ClickDispatcher
import ru.cybenia.app.global.ui.view.ProgressView
import ru.cybenia.app.ui.fragment.selector.CountrySelectorBottomSheetFragment
import com.redmadrobot.inputmask.MaskedTextChangedListener
import moxy.presenter.InjectPresenter
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.Country
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.DocumentType
import ru.cybenia.app.presentation.profile.edit.ProfileDocumentEditPresenter
import profile.view.DocumentFieldsView

class ProfileDocumentEditFragment : BaseFragment(R.layout.fragment_profile_document_edit), DocumentFieldsView {

    /**
     * Created by BindingFunction from the fragment's root view, so the view must exist when this
     * is first read.
     */
    val binding: FragmentProfileDocumentEditBinding by viewBinding(BindingFunction)

    // это вьюбиндинг, который от нашего основного контейнера идет
    val containerEditor: DocumentFormBinding get() = binding.containerEditor

    /**
     * Assigned by the PresentersBinder class, which creates a ProfileDocumentEditPresenter for
     * this fragment.
     */
    @InjectPresenter
    lateinit var presenter: ProfileDocumentEditPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both arguments must be set by whoever opens the screen. A missing document fails on !!
        // and a non-Document value fails the cast.
        val args = requireArguments()
        presenter.document = args.getParcelable<Parcelable>("document_type")!! as Document
        // Without a country list the lookup in populateDocumentFields finds nothing, so no
        // citizenship name or flag is shown.
        presenter.countries = args.getParcelableArrayList<Country>("country_list") ?: emptyList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar takes the top system-bar inset and the root takes the bottom one.
        binding.toolbar.applySystemInsets(top = true)
        view.applySystemInsets(bottom = true)

        with(binding) {
            toolbar.setNavigationOnClickListener { refresh() }
            toolbar.isBackButtonVisible = true
            toolbar.setTitle(R.string.title_document_edit)
            // Save is routed through ClickDispatcher, while delete calls the presenter directly.
            btnSuccess.setOnClickListener(ClickDispatcher(this@ProfileDocumentEditFragment, 10))
            btnDelete.setOnClickListener { presenter.deleteDocument() }
        }
    }

    override fun populateDocumentFields(document: Document) {
        // Only foreign document types show the citizenship row and let the user pick a country.
        val isForeignDocument = DocumentType.foreign().contains(document.type)
        containerEditor.apply {
            if (isForeignDocument) {
                // A null countryId becomes 0, which matches a country only if one has id 0. With
                // no match the name and flag are left as they are.
                val countryId = document.countryId ?: 0L
                val country = presenter.countries.firstOrNull { it.id == countryId }
                country?.let {
                    documentCitizenship.text = it.name
                    countryFlag.apply {
                        makeVisible()
                        // The flag drawable is found by name from the lowercased country code, so
                        // code RU looks up drawable ruflag. getIdentifier returns 0 when no such
                        // drawable exists.
                        val drawableResourceId: Int =
                            requireContext().resources.getIdentifier(
                                "drawable/${it.code.lowercase()}flag",
                                null,
                                requireContext().packageName
                            )

                        load(drawableResourceId) {
                            crossfade(true)
                        }
                    }
                }
                containerCitizenship.apply {
                    makeVisible()
                    setOnClickListener {
                        openCountrySelection()
                    }
                }
            }

            btnClear.setOnClickListener {
                numberInput.text?.clear()
            }

            // устанавливаем название документа
            type.text = resourceString(document.type.titleRes)

            expirationDate.setVisible(document.expirationRequired)
            expirationDate.apply {
                setVisible(document.expirationRequired)
                text = document.expiryDate?.formatTemporal("dd.MM.yyyy")
            }

            // Every type except the birth certificate gets an input mask from its documentFormat.
            // This check reads presenter.document rather than the document argument.
            if (presenter.document.type != DocumentType.BIRTH_CERT) {
                val documentFormat = presenter.document.type.documentFormat

                val formatWatcher = MaskedTextChangedListener(
                    documentFormat,
                    binding.containerEditor.numberInput,
                    object : MaskedTextChangedListener.ValueListener {
                        // formattedValue keeps the mask's literal characters, and that is what is
                        // stored as number. Each change also re-checks isValid to enable or
                        // disable saving.
                        override fun onTextChanged(extractedValue: String, formattedValue: String) {
                            presenter.document =
                                presenter.document.copy(number = formattedValue)
                            presenter.viewState.enableButton(presenter.document.isValid)
                        }

                    }
                )
                binding.containerEditor.numberInput.addTextChangedListener(formatWatcher)

            } else {
                // Birth certificate numbers are stored as typed, with no mask. Unlike the masked
                // branch, this watcher does not touch the save button.
                val textWatcher = object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        presenter.document =
                            presenter.document.copy(number = s.toString())
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }
                }
                binding.containerEditor.numberInput.apply {
                    hint = "IIXX123456"
                    addTextChangedListener(textWatcher)
                }
            }

            // Setting the text after the watchers are attached runs the stored number through
            // them, so presenter.document is rewritten and, for masked types, the button state is
            // set from the initial value.
            numberInput.setText(document.number)
            expirationDate.apply {
                setVisible(document.expirationRequired)
                // The picker opens on the stored expiry date. LocalDate months run 1..12 but
                // DatePickerDialog expects 0..11, so March (3) is passed as 2. When expiryDate is
                // null, the picker opens on today's date.
                setOnClickListener {
                    val listenerDatePickerDialog: DatePickerDialog.OnDateSetListener =
                        DatePickerListener(this@ProfileDocumentEditFragment, expirationDate)
                    val it = presenter.document.expiryDate
                    val today = Calendar.getInstance()
                    DatePickerDialog(
                        context,
                        listenerDatePickerDialog,
                        it?.year ?: today.get(Calendar.YEAR),
                        it?.monthValue?.minus(1) ?: today.get(Calendar.MONTH),
                        it?.dayOfMonth ?: today.get(Calendar.DAY_OF_MONTH)
                    )
                        .apply {
                            show()
                        }
                }
            }

            // Latin name fields appear only when the document requires them and are filled from
            // the stored Latin names.
            firstNameInput.setVisible(document.latinNamesRequired)
            lastNameInput.setVisible(document.latinNamesRequired)
            middleNameInput.setVisible(document.latinNamesRequired)
            firstNameInput.setVisible(document.latinNamesRequired)
            firstNameInput.setText(document.latinFirstName)
            lastNameInput.setVisible(document.latinNamesRequired)
            lastNameInput.setText(document.latinLastName)
            middleNameInput.setVisible(document.latinNamesRequired)
            middleNameInput.setText(document.latinMiddleName)

            // Birth certificates get the same hint again here, after the number has been set.
            if (document.type == DocumentType.BIRTH_CERT) {
                numberInput.hint = "IIXX123456"
            }
        }

    }

    /**
     * Called with the user's country choice. It updates the label and flag with the same drawable
     * lookup as populateDocumentFields and stores both countryId and country so they stay in step.
     */
    override fun onCountrySelected(country: Country) {
        containerEditor.documentCitizenship.text = country.name
        containerEditor.countryFlag.load(
            requireContext().resources.getIdentifier(
                "drawable/${country.code.lowercase()}flag",
                null,
                requireContext().packageName,
            )
        ) {
            crossfade(true)
        }
        presenter.document = presenter.document.copy(
            countryId = country.id,
            country = country
        )
    }

    /**
     * Lets the presenter control whether the save button can be pressed.
     */
    override fun enableButton(enabled: Boolean) {
        binding.btnSuccess.isEnabled = enabled
    }

    override fun hideProgress() {
        binding.progressView.hide(false)
    }

    override fun showProgress() {
        ProgressView.startShow(binding.progressView)
    }

    /** Opens the country selector over this screen; the choice comes back through the presenter's CountryParam event. */
    private fun openCountrySelection() {
        // The list is copied into an ArrayList because putParcelableArrayList takes only that
        // type. The sheet is attached to childFragmentManager and tagged with its class name.
        CountrySelectorBottomSheetFragment().apply { arguments = Bundle().apply { putParcelableArrayList("country_list", ArrayList(presenter.countries)) } }
            .show(childFragmentManager, CountrySelectorBottomSheetFragment::class.simpleName)
    }

    /**
     * Handled the same way as the toolbar's navigation button, by calling refresh.
     */
    override fun onDocumentUpdated() {
        refresh()
    }

    companion object
}
