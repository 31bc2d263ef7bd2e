/*
 * Collects an expense's fields in the sheet and mirrors each edit into EditExpensePresenter, which
 * holds the working values: name, document type, number, date, amount and the pending photo file.
 * onCreate seeds the presenter from the arguments before any view exists. The EditExpenseView
 * methods, such as populateExpense and populateDate, then write values into both the inputs and
 * the presenter. Attaching goes through handleChooserEvent, which starts one of three
 * activity-result launchers (document picker, gallery, camera), each answered by its own callback
 * object. To open an attachment, it is copied to the cache and handed to an external viewer
 * through a FileProvider URI.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.core2.PhotoUtil
import app.core2.StoragePermissions
import app.currencylist.EditExpenseView
import app.notification2.FileManager
import app.plan.screen.ActivityResultHandler
import app.service.actions.MixedResultCallbackDispatcher
import app.service.actions.ServiceActivityResultHandler
import app.service.actions.ServicesResultCallbackDispatcher
import app.trip.items.TripExpenseFileItem
import app.ui.bottomsheet.BaseTripBottomSheetFragment
import app.ui.items.FileChooserSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import databinding.FragmentEditExpenseBottomSheetBinding
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import org.koin.android.ext.android.inject
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.CompanyTripExpense
import ru.cybenia.app.domain.model.FileData
import ru.cybenia.app.domain.model.TripExpense
import ru.cybenia.app.domain.model.TripExpenseFile
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditExpensePresenter
import talletra.EditExpenseActionClickListener
import talletra.EditExpenseFileClickHandler
import talletra.EditExpenseFileRemoveHandler
import talletra.EditExpensePickerClickListener
import talletra.ExpenseAmountWatcher
import viewbinding.viewBinding
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.reflect.KProperty

/**
 * Bottom sheet that creates or edits an expense of the "expenses" type: its company expense type
 * (or a free name), document type, number, date and sum, and its attached files.
 */
@Suppress("UNCHECKED_CAST")
class EditExpenseBottomSheetFragment : BaseTripBottomSheetFragment(R.layout.fragment_edit_expense_bottom_sheet),
    EditExpenseView {

    /**
     * Moxy fills this property through the fragment's presenter binder, and onCreate already reads
     * it.
     */
    @InjectPresenter
    lateinit var presenter: EditExpensePresenter

    val binding by viewBinding(FragmentEditExpenseBottomSheetBinding::bind)

    /** Reads picked documents and makes the camera's target file. */
    val fileManager: FileManager by inject()

    /** Rotates and compresses picked photos into the pending file. */
    val uploadService: PhotoUtil by inject()

    /**
     * Holds one row per attached file, and populateFiles replaces its content.
     */
    private val itemAdapter = ItemAdapter<TripExpenseFileItem>()
    private val fastAdapter = FastAdapter.with(itemAdapter)

    /**
     * Launchers are registered in field initialisers because the Activity Result API only allows
     * registration before the fragment is created. This callback gets each requested permission
     * mapped to whether it was granted.
     */
    @JvmField
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ServiceActivityResultHandler(this, 4) as ActivityResultCallback<Map<String, Boolean>>)
    /**
     * The document picker returns a single Uri, or null when the user backs out.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument(), ServicesResultCallbackDispatcher(this, 3) as ActivityResultCallback<Uri?>)
    /**
     * Gallery picks come back as a raw ActivityResult, so the callback reads the result code and
     * intent itself.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MixedResultCallbackDispatcher(this, 4) as ActivityResultCallback<ActivityResult>)
    /**
     * The photo is written to the file that newPhotoFile recorded as presenter.pendingFile, not
     * passed in the result.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 6) as ActivityResultCallback<ActivityResult>)

    /** The sheet's behaviour; the save button locks it before saving. */
    val bottomSheetBehavior: BottomSheetBehavior<android.widget.FrameLayout>
        get() = sheetBehavior

    fun getPermissionChecker(): StoragePermissions = resourceProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        presenter.tripId = args.getLong("trip_id")
        presenter.userId = args.getLong("user_id")
        // getParcelable yields null for a missing key, so tripExpense may be null. getInt below
        // gives 0 in the same case.
        presenter.tripExpense = args.getParcelable("prepayment")
        presenter.fileCount = args.getInt("file_count")
        // orEmpty turns a missing list into an empty one.
        presenter.expenseOptions = args.getParcelableArrayList<CompanyTripExpense>("company_expenses").orEmpty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.filesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.filesRecyclerView.adapter = fastAdapter
        val openFile = EditExpenseFileClickHandler(this)
        val removeFile = EditExpenseFileRemoveHandler(this)
        // The handler's result is cast to Boolean and returned, which tells FastAdapter whether
        // the click was consumed.
        fastAdapter.onClickListener = { v, adapter, item, position -> openFile.invoke(v, adapter, item, position) as Boolean }
        // A long press always counts as handled, whatever the remove handler did.
        fastAdapter.onLongClickListener = { v, _, item, position -> removeFile.invoke(v, item, position); true }
        // One listener class serves both buttons, told apart by its second argument. The two
        // pickers below follow the same pattern.
        binding.expenseTypeView.setOnClickListener(EditExpenseActionClickListener(this, 1))
        binding.btnAttach.setOnClickListener(EditExpenseActionClickListener(this, 0))
        binding.dateView.setOnClickListener(EditExpensePickerClickListener(this, 0))
        binding.docTypeView.setOnClickListener(EditExpensePickerClickListener(this, 1))
        // The free name is stored as typed, so a cleared input leaves an empty string, not null.
        binding.expenseNameInput.doAfterTextChanged { presenter.expenseValue = it?.toString() }
        // Blank numbers become null: "   " gives null, while "12 " stays as typed.
        binding.docNumberInput.doAfterTextChanged { presenter.documentNumber = it?.toString()?.ifBlank { null } }
        binding.amountInput.addTextChangedListener(ExpenseAmountWatcher(this))
        binding.btnCreate.setOnClickListener(app.ui.click.ClickDispatcher(this, 27))
    }

    /** Runs an upload step; a failure is shown to the user instead of closing the screen. */
    fun runUploadSafely(action: () -> Unit) {
        // Only Exception is caught. A missing message falls back to error_file_upload, and the
        // sheet stays open.
        try {
            action()
        } catch (e: Exception) {
            presenter.showError(e.message ?: getString(R.string.error_file_upload))
        }
    }

    /** A new file for the camera to write; its path stays on the presenter for the result. */
    fun newPhotoFile(): File = fileManager.createImageFile(requireContext()).also { presenter.pendingFile = it }

    override fun showDocType(doc: TripExpense.AttachmentDocType?) {
        // Storing the type here keeps the presenter in step with the label, and null clears both.
        presenter.docType = doc
        binding.docTypeView.text = doc?.let { getString(it.nameRes) }
    }

    override fun openFile(it: FileData) = openCached(it)

    override fun openPhoto(it: FileData) = openCached(it)

    private fun openCached(fileData: FileData) {
        // If saveToCache returns null, nothing opens and no error is shown.
        val file = fileManager.saveToCache(fileData) ?: return
        // The authority must match the FileProvider declared in the manifest, or getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(requireContext(), "ru.cybenia.app.fileprovider", file)
        // The read grant lets the external viewer open the content URI, and the MIME type comes
        // from fileData.filetype.
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, fileData.filetype).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // If startActivity fails for any reason, such as no app handling the type,
        // error_file_download is shown.
        runCatching { startActivity(intent) }.onFailure { presenter.showError(getString(R.string.error_file_download)) }
    }

    override fun handleChooserEvent(source: FileChooserSource) {
        when (source) {
            // The picker offers only images and PDFs.
            FileChooserSource.FILE -> filePickerLauncher.launch(arrayOf("image/*", "application/pdf"))
            FileChooserSource.GALLERY -> galleryLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
            FileChooserSource.CAMERA -> {
                // The target file is created and stored as pendingFile before launch, so the
                // camera callback can find it when the app returns.
                val uri = FileProvider.getUriForFile(requireContext(), "ru.cybenia.app.fileprovider", newPhotoFile())
                // These strings are the values of MediaStore.ACTION_IMAGE_CAPTURE and
                // MediaStore.EXTRA_OUTPUT, so the camera writes the full photo to the given URI.
                cameraLauncher.launch(Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", uri))
            }
        }
    }

    override fun setUploadEnabled(enabled: Boolean) {
        // Create and attach are switched together.
        binding.btnCreate.isEnabled = enabled
        binding.btnAttach.isEnabled = enabled
    }

    override fun setExpanded(expand: Boolean) {
        // Only the free-name input follows this flag.
        binding.expenseNameInput.isVisible = expand
    }

    override fun populateExpense(expense: TripExpense, isFirst: Boolean) {
        // Presenter fields are set before the inputs. setText on the number input then fires
        // doAfterTextChanged, which rewrites documentNumber with the blank-to-null rule, and
        // setText on the amount input fires the amount watcher.
        presenter.expenseValue = expense.name
        presenter.docType = expense.docType
        presenter.documentNumber = expense.docNumber
        presenter.expenseDate = expense.docDate
        // The presenter keeps the total as a Double, while the input shows toPlainString, so a
        // total of 1E+3 reads "1000".
        presenter.amount = expense.total.toDouble()
        // Only the first call fills the name input, and later calls leave whatever it shows.
        if (isFirst) binding.expenseNameInput.setText(expense.name)
        showDocType(expense.docType)
        binding.docNumberInput.setText(expense.docNumber)
        binding.amountInput.setText(expense.total.toPlainString())
        populateDate(expense.docDate)
    }

    override fun populateFiles(files: List<TripExpenseFile>) {
        // setNewList replaces every row, so an empty list clears them.
        itemAdapter.setNewList(files.map { TripExpenseFileItem(it) })
    }

    /**
     * Loading and progress share the one progress view.
     */
    override fun showLoading() = showProgress()

    override fun hideLoading() = hideProgress()

    override fun showProgress() {
        binding.progressView.isVisible = true
    }

    override fun hideProgress() {
        binding.progressView.isVisible = false
    }

    override fun bindCompanyExpenseType(isCorporate: Boolean) {
        // A non-corporate expense hides the type picker and forces the free-name input visible. A
        // corporate one leaves that input unchanged.
        binding.expenseTypeView.isVisible = isCorporate
        if (!isCorporate) binding.expenseNameInput.isVisible = true
    }

    override fun close() = dismiss()

    override fun populateCompanyExpenseType(expense: CompanyTripExpense?) {
        binding.expenseTypeView.text = when {
            expense == null -> null
            // Id -1 marks the "other" choice, which is shown with the localized label instead of
            // its value. Null clears the text.
            expense.id == -1L -> getString(R.string.trip_expenses_type_other)
            else -> expense.value
        }
    }

    override fun populateDate(date: LocalDate?) {
        // The date is stored on the presenter before display, and null clears the label. The
        // pattern gives a two-digit day and month and a four-digit year, separated by dots.
        presenter.expenseDate = date
        binding.dateView.text = date?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = emptyArray()
    }
}
