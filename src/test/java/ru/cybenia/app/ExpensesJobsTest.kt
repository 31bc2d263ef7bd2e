package ru.cybenia.app

import app.currencylist.TripExpenseView
import app.events.EventBus
import app.files.FileUtils
import app.module.SearchParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.cybenia.app.domain.model.TripExpense
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditDailyPresenter
import java.io.File
import java.time.LocalDate

/** The expense report jobs (advance report of a trip) against the stand-in backend. */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
class ExpensesJobsTest : TripScreensTestBase() {
    private val sochi = 5001L
    private val views = mutableListOf<Any>()

    private fun <T> view(type: Class<T>, calls: MutableMap<String, Array<Any?>?>): T = recorder(type, calls).also { views += it!! }

    /** From the Sochi trip's menu: the expenses of its travellers. */
    private fun openExpenses() {
        openTrip("Sochi")
        openSection(trips.actions.TripDetailsSection.PREPAYMENT)
        assertTrue(screens().toString(), await { "TalleTraFragment" in screens() })
    }

    /** A traveller's row of the trip's expenses: the report it lists. */
    private fun openReportOf(traveller: String) {
        var entry: android.view.View? = null
        assertTrue(texts().toString(), await {
            val row = rowShowing(R.id.recyclerView, traveller)
            entry = row?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.ViewIds.recyclerView)?.let { if (it.childCount > 0) it.getChildAt(0) else null }
            entry != null
        })
        entry!!.performClick()
        assertTrue(screens().toString(), await { "ExpenseReportFragment" in screens() })
    }

    private fun openReport(traveller: String) {
        openExpenses()
        openReportOf(traveller)
    }

    /** The report's section of the type; its add button. */
    private fun addTo(type: TripExpense.TalleTraType) {
        var add: android.view.View? = null
        assertTrue(texts().toString(), await { rowShowing(R.id.recyclerView, string(type.nameRes))?.findViewById<android.view.View>(R.id.actionButton).also { add = it }?.isShown == true })
        add!!.performClick()
    }

    /** Text typed on the phone's keyboard: the keyboard commits it through the field's input connection. */
    private fun keyboard(id: Int, text: String) = view<android.widget.EditText>(id, settle = true).onCreateInputConnection(android.view.inputmethod.EditorInfo())!!.commitText(text, 1)

    private fun section(type: TripExpense.TalleTraType) = rowShowing(R.id.recyclerView, string(type.nameRes))?.let { textsIn(it) }.orEmpty()

    // a new Meals expense with a cash receipt numbered [number], the picked file [receipt] and yesterday's date, not yet saved
    private fun newMealsExpense(receipt: android.net.Uri, content: ByteArray, number: String) {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        org.robolectric.Robolectric.setupContentProvider(PickedReceipts::class.java, receipt.authority)
        org.robolectric.Shadows.shadowOf(host.contentResolver).registerInputStream(receipt, java.io.ByteArrayInputStream(content))
        addTo(TripExpense.TalleTraType.EXPENSES)
        assertTrue(screens().toString(), await { "EditExpenseBottomSheetFragment" in screens() })
        tap(R.id.expenseTypeView)
        tapRowShowing(R.id.recyclerView, "Meals")
        tap(R.id.btnChoose)
        assertTrue(texts().toString(), await { "TripExpenseTypeSelectorBottomSheet" !in screens() && textShown("Meals") })
        tap(R.id.docTypeView)
        tapRowShowing(R.id.recyclerView, string(TripExpense.AttachmentDocType.CASH_RECEIPT.nameRes))
        tap(R.id.btnChoose)
        assertTrue(texts().toString(), await { "ExpenseDocumentTypeChooserBottomSheet" !in screens() })
        type(R.id.docNumberInput, number)
        // the receipt's scan, picked from the phone's files
        tap(R.id.btnAttach)
        tapRowShowing(R.id.recyclerView, string(R.string.trip_choose_file))
        val files = org.robolectric.Shadows.shadowOf(host)
        var asked: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        assertTrue(await { files.nextStartedActivityForResult.also { asked = it } != null })
        files.receiveResult(asked!!.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(receipt))
        assertTrue(texts().toString(), await { rowShowing(R.id.filesRecyclerView, receipt.lastPathSegment!!) != null })
        // the receipt's date, on the date picker
        tap(R.id.dateView)
        pickDate(today.minusDays(1))
    }

    // 39, 40, 41: both travellers with Petrov's taxi; his report lists it, downloads as Excel and is finished
    @Test
    fun travellersExpensesOpenTheirReportWhichDownloadsAndIsFinished() {
        loggedIn()
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        openExpenses()
        assertTrue(texts().toString(), await { textShown("Ivanov") && textShown("Petrov") })
        openReportOf("Petrov")
        assertTrue(texts().toString(), await { textShown("Taxi") && section(TripExpense.TalleTraType.EXPENSES).any { "Taxi" in it } })
        tap(R.id.btnDownloadPdf)
        tapRow(R.id.recyclerView, 1)
        assertTrue(await { File(FileUtils.downloadsFilePath("talleTra_5001_102.xlsx")).length() > 0 })
        assertTrue(view<android.view.View>(R.id.btnFinishExpenseReport).isShown)
        tap(R.id.btnFinishExpenseReport)
        assertTrue(texts().toString(), await { views().none { it.id == R.id.btnFinishExpenseReport } })
    }

    // 44: a prepayment is added from its section, shows in the report, and is deleted from its row
    @Test
    fun prepaymentIsAddedAndDeletedInTheReport() {
        loggedIn()
        openReport("Ivanov")
        addTo(TripExpense.TalleTraType.PREPAYMENT)
        assertTrue(screens().toString(), await { "EditPrepaymentBottomSheetFragment" in screens() })
        // the sum field says what it takes, and in which currency
        val sheet = textsIn(screenView("EditPrepaymentBottomSheetFragment")!!)
        assertTrue(sheet.toString(), string(R.string.screens_daily_amount) in sheet && "₽" in sheet && view<android.widget.TextView>(R.id.voucherPriseEditTextView).hint?.toString() == string(R.string.trip_daily_fill_summ))
        // a new prepayment has nothing to delete
        assertTrue(views().none { it.id == R.id.btnDelete })
        tap(R.id.voucherPriseEditTextView)
        // typed on the phone's keyboard, a letter is refused: the sum reads 12
        keyboard(R.id.voucherPriseEditTextView, "12a")
        assertEquals("12", view<android.widget.TextView>(R.id.voucherPriseEditTextView).text.toString())
        type(R.id.voucherPriseEditTextView, "5000")
        tap(R.id.btnCreate)
        assertTrue(texts().toString(), await { "EditPrepaymentBottomSheetFragment" !in screens() && section(TripExpense.TalleTraType.PREPAYMENT).any { "5 000 ₽" in it } })
        val row = rowShowing(R.id.recyclerView, string(TripExpense.TalleTraType.PREPAYMENT.nameRes))!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        row.getChildAt(0).performClick()
        assertTrue(screens().toString(), await { "EditPrepaymentBottomSheetFragment" in screens() })
        tap(R.id.btnDelete)
        assertTrue(texts().toString(), await { "EditPrepaymentBottomSheetFragment" !in screens() && section(TripExpense.TalleTraType.PREPAYMENT).none { "5 000" in it } })
    }

    // 43: an expense of a company type with its receipt's data is not saved without an amount, then saved, then edited
    @Test
    fun expenseIsAddedWithItsReceiptsDataAndEdited() {
        loggedIn()
        openReport("Ivanov")
        newMealsExpense(RECEIPT, SCAN, "A-17")
        tap(R.id.btnCreate)
        assertTrue(texts().toString(), await { textShown(string(R.string.trip_expense_fill_document_summ)) })
        assertTrue(screens().toString(), "EditExpenseBottomSheetFragment" in screens())
        type(R.id.amountInput, "900")
        tap(R.id.btnCreate)
        assertTrue(texts().toString(), await { "EditExpenseBottomSheetFragment" !in screens() && section(TripExpense.TalleTraType.EXPENSES).any { "Meals" in it } })
        assertTrue(section(TripExpense.TalleTraType.EXPENSES).toString(), section(TripExpense.TalleTraType.EXPENSES).any { "900 ₽" in it })
        // the saved expense opens again from its row; its amount is changed
        rowShowing(R.id.recyclerView, string(TripExpense.TalleTraType.EXPENSES.nameRes))!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        assertTrue(screens().toString(), await { "EditExpenseBottomSheetFragment" in screens() && textShown("A-17") && rowShowing(R.id.filesRecyclerView, "receipt.pdf") != null })
        type(R.id.amountInput, "950")
        tap(R.id.btnCreate)
        assertTrue(texts().toString(), await { "EditExpenseBottomSheetFragment" !in screens() && section(TripExpense.TalleTraType.EXPENSES).any { "950" in it } })
    }

    // 42: a daily allowance is added from its section: city and days picked, its amount computed, saved, and shown in the report
    @Test
    fun dailyAllowanceIsComputedSavedAndShownInTheReport() {
        loggedIn()
        recordAlerts()
        openReport("Ivanov")
        addTo(TripExpense.TalleTraType.DAILY)
        assertTrue(screens().toString(), await { "EditDailyBottomSheetFragment" in screens() && textShown("Per diem") && textShown("Amount") })
        // a new per diem has nothing to delete
        assertTrue(view<android.view.View>(R.id.btnCreate, settle = true).isShown && views().none { it.id == R.id.btnDelete })
        tap(R.id.citySpinner)
        assertTrue(screens().toString(), await { "HotelCitySelectorBottomSheetFragment" in screens() })
        type(R.id.searchInputView, "Soch")
        tapRowShowing(R.id.selectorListView, "Sochi")
        assertTrue(texts().toString(), await { "HotelCitySelectorBottomSheetFragment" !in screens() && view<android.widget.TextView>(R.id.citySpinner).text.toString() == "Sochi" })
        tap(R.id.serviceAddDateMainView)
        tapDay(today.plusDays(10))
        tap(R.id.serviceAddDateReturnView)
        tapDay(today.plusDays(13))
        // four days in Sochi at the company's rate: the sheet shows the amount
        assertTrue(alerts.toString() + texts(), await { view<android.widget.TextView>(R.id.dailySummEditTextView).text.toString().filter { it.isDigit() } == "2800" })
        tap(R.id.btnCreate)
        assertTrue(texts().toString(), await { "EditDailyBottomSheetFragment" !in screens() && section(TripExpense.TalleTraType.DAILY).any { "Sochi" in it } })
        assertTrue(section(TripExpense.TalleTraType.DAILY).toString(), section(TripExpense.TalleTraType.DAILY).any { "2 800" in it })
        // the saved one opens again from its row, with Delete
        rowShowing(R.id.recyclerView, string(TripExpense.TalleTraType.DAILY.nameRes))!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        assertTrue(screens().toString(), await { "EditDailyBottomSheetFragment" in screens() && views().any { it.id == R.id.btnDelete } })
    }

    @Test
    fun aDailyBoundThatCrossesTheOtherClearsItUntilANewOneIsPicked() {
        loggedIn()
        val calls = mutableMapOf<String, Array<Any?>?>()
        val presenter = EditDailyPresenter()
        presenter.tripId = sochi
        presenter.userId = 102
        presenter.tempCompanyId = 1
        presenter.attachView(view(TripExpenseView::class.java, calls))
        val bus = GlobalContext.get().get<EventBus>()
        bus.publish(SearchParam.DateParam(today.plusDays(12), 1))
        assertTrue(await { presenter.endDate != null })
        bus.publish(SearchParam.DateParam(today.plusDays(14), 0))
        assertTrue(await { presenter.startDate != null })
        assertEquals(null, presenter.endDate)
        assertTrue("setSumm" !in calls)
        bus.publish(SearchParam.DateParam(today.plusDays(15), 1))
        assertTrue(calls.keys.toString(), await { "setSumm" in calls })
        assertEquals(1400.0, (calls["setSumm"]!![0] as java.math.BigDecimal).toDouble(), 0.01)
    }

    // 42, 43, 44: an amount typed key by key takes a lone separator, and a zero among its decimals stays
    @Test
    fun amountsTypedKeyByKeyTakeALoneSeparatorAndKeepAZeroDecimal() {
        loggedIn()
        openReport("Ivanov")
        for ((kind, sheet, field) in listOf(Triple(TripExpense.TalleTraType.PREPAYMENT, "EditPrepaymentBottomSheetFragment", R.id.voucherPriseEditTextView),
                Triple(TripExpense.TalleTraType.EXPENSES, "EditExpenseBottomSheetFragment", R.id.amountInput), Triple(TripExpense.TalleTraType.DAILY, "EditDailyBottomSheetFragment", R.id.dailySummEditTextView))) {
            addTo(kind)
            assertTrue(screens().toString(), await { sheet in screens() })
            tap(field)
            keyboard(field, ".")
            assertEquals(sheet, ".", view<android.widget.TextView>(field).text.toString())
            type(field, "")
            "12.05".forEach { keyboard(field, it.toString()) }
            assertEquals(sheet, "12.05", view<android.widget.TextView>(field).text.toString())
            closeSheet(sheet)
            assertTrue(screens().toString(), await { sheet !in screens() })
        }
    }

    /** The phone's documents app, as the system picker hands the chosen receipt to the app: its name, size and type, and its bytes. */
    class PickedReceipts : android.content.ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            android.database.MatrixCursor(arrayOf("_display_name", "_size", "mime_type", "flags")).apply { addRow(arrayOf<Any?>(uri.lastPathSegment, if (uri == EMPTY) 0L else SCAN.size.toLong(), "application/pdf", 0)) }
        override fun getType(uri: android.net.Uri) = "application/pdf"
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?) = null
        override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        val RECEIPT: android.net.Uri get() = android.net.Uri.parse("content://pd.picked.receipts/receipt.pdf")
        val SCAN = "%PDF-1.4 receipt".toByteArray()
        val EMPTY: android.net.Uri get() = android.net.Uri.parse("content://pd.picked.receipts/empty.pdf")
    }

    // 43: a receipt the server refuses (an empty file) is not lost unseen: its error shows as the saved expense's sheet closes
    @Test
    fun aReceiptThatFailsToUploadShowsItsError() {
        loggedIn()
        recordAlerts()
        // the Saint Petersburg trip's report, which the other cases leave alone
        openTrip("Saint Petersburg")
        openSection(trips.actions.TripDetailsSection.PREPAYMENT)
        openReportOf("Ivanov")
        newMealsExpense(EMPTY, ByteArray(0), "A-18")
        type(R.id.amountInput, "300")
        tap(R.id.btnCreate)
        assertTrue(alerts.toString() + texts(), await { "EditExpenseBottomSheetFragment" !in screens() && alerts.any { it?.contains("File content is empty") == true } })
    }
}
