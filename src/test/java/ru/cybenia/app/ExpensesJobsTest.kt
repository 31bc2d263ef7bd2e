package ru.cybenia.app

import app.auth.LoginStateFlow
import app.currencylist.EditExpenseView
import app.currencylist.ExpenseReportView
import app.currencylist.ExpenseSummaryView
import app.currencylist.FinishReportContinuation
import app.currencylist.TripExpenseSaver
import app.currencylist.TripExpenseView
import app.currencylist.saveTripExpense
import app.events.EventBus
import app.files.FileUtils
import app.module.SearchParam
import app.trip.ExportFormat
import app.trip.WeldaNiaUseCase
import either.Either
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.cybenia.app.domain.model.CompanyTripExpense
import ru.cybenia.app.domain.model.Trip
import ru.cybenia.app.domain.model.TripExpense
import ru.cybenia.app.domain.model.TripExpenseFile
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditDailyPresenter
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditExpensePresenter
import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportPresenter
import ru.cybenia.app.presentation.trips.details.trip_expenses.TalleTraPresenter
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditPrepaymentBottomSheetFragment
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.ExpenseReportFileTypeSelectorBottomSheetFragment
import java.io.File
import java.time.LocalDate

/** The expense report jobs (advance report of a trip) against the stand-in backend. */
class ExpensesJobsTest : JobsTestBase() {
    private val sochi = 5001L
    private val views = mutableListOf<Any>()

    private fun trip(id: Long): Trip = runBlocking { (GlobalContext.get().get<WeldaNiaUseCase>()(id) as Either.Right).value }

    private fun <T> view(type: Class<T>, calls: MutableMap<String, Array<Any?>?>): T = recorder(type, calls).also { views += it!! }

    /** The expense report of [userId] on the Sochi trip, opened as TalleTraFragment opens it. */
    private fun report(userId: Long, calls: MutableMap<String, Array<Any?>?>) = ExpenseReportPresenter().apply {
        tripId = sochi
        companyId = 1
        currentPassenger = trip(sochi).passengers.first { it.passengerId == userId }
        loginState = runBlocking { (GlobalContext.get().get<LoginStateFlow>()() as Either.Right).value }
        attachView(view(ExpenseReportView::class.java, calls))
    }

    private fun expenses(calls: Map<String, Array<Any?>?>) = (calls["populateExpenses"]?.get(0) as List<*>?).orEmpty().map { it as TripExpense }

    @Test
    fun tripExpensesShowPerTraveller() {
        loggedIn()
        val calls = mutableMapOf<String, Array<Any?>?>()
        val presenter = TalleTraPresenter()
        presenter.tripId = sochi
        presenter.passengers = trip(sochi).passengers
        presenter.attachView(view(ExpenseSummaryView::class.java, calls))
        assertTrue(calls.keys.toString(), await { expenses(calls).isNotEmpty() })
        assertEquals(listOf("Taxi"), expenses(calls).filter { it.userId == 102L }.map { it.name })
        assertEquals(setOf(101L, 102L), (calls["populateExpenses"]!![2] as Map<*, *>).keys)
    }

    @Test
    fun expenseReportShowsServicesAndExpensesAndFinishes() {
        loggedIn()
        val calls = mutableMapOf<String, Array<Any?>?>()
        val presenter = report(102, calls)
        assertTrue(calls.keys.toString(), await { "populateServices" in calls && "populateExpenses" in calls })
        assertEquals(listOf("Taxi"), expenses(calls).filter { it.userId == 102L }.map { it.name })
        assertEquals(listOf("Taxi", "Meals", "Conference fee"), presenter.companyTalleTra.map { it.value })
        assertEquals(true, calls["showFinishExpenseReportButton"]!![0])
        calls.clear()
        runBlocking { FinishReportContinuation(presenter).invoke() }
        assertTrue(calls.keys.toString(), await { "populateExpenses" in calls })
        assertEquals(false, calls["showFinishExpenseReportButton"]!![0])
        assertTrue(trip(sochi).passengers.first { it.passengerId == 102L }.approvalDetails!!.isReadyToSend)
    }

    @Test
    fun reportFileDownloadsInThePickedFormat() {
        val host = loggedIn()
        val calls = mutableMapOf<String, Array<Any?>?>()
        report(102, calls)
        assertTrue(await { "populateExpenses" in calls })
        val chooser = ExpenseReportFileTypeSelectorBottomSheetFragment()
        chooser.show(host.supportFragmentManager, null)
        val list = { chooser.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView) }
        assertTrue(await { list()?.findViewHolderForAdapterPosition(1) != null })
        list()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(calls.keys.toString(), await { "openFile" in calls })
        assertEquals(ExportFormat.EXCEL, calls["openFile"]!![1])
        assertEquals("talleTra_5001_102.xlsx", calls["openFile"]!![0])
        assertTrue(File(FileUtils.downloadsFilePath("talleTra_5001_102.xlsx")).length() > 0)
        assertTrue(await { !chooser.isAdded })
    }

    @Test
    fun dailyAllowanceIsComputedSavedAndShownInTheReport() {
        loggedIn()
        val report = mutableMapOf<String, Array<Any?>?>()
        report(101, report)
        assertTrue(await { "populateExpenses" in report })
        val calls = mutableMapOf<String, Array<Any?>?>()
        val presenter = EditDailyPresenter()
        presenter.tripId = sochi
        presenter.userId = 101
        presenter.tempCompanyId = 1
        presenter.attachView(view(TripExpenseView::class.java, calls))
        val bus = GlobalContext.get().get<EventBus>()
        bus.publish(SearchParam.DateParam(LocalDate.now().plusDays(10), 0))
        bus.publish(SearchParam.DateParam(LocalDate.now().plusDays(13), 1))
        assertTrue(calls.keys.toString(), await { "setSumm" in calls })
        assertEquals(2800.0, (calls["setSumm"]!![0] as java.math.BigDecimal).toDouble(), 0.01)
        presenter.sum = 2800.0
        report.clear()
        runBlocking { TripExpenseSaver(presenter, "Per diem").save() }
        assertTrue(calls.keys.toString(), await { "close" in calls })
        assertTrue(report.keys.toString(), await { expenses(report).any { it.type == TripExpense.TalleTraType.DAILY } })
    }

    @Test
    fun prepaymentIsSavedAndDeletedFromItsSheet() {
        val host = loggedIn()
        fun sheet(prepayment: TripExpense?) = EditPrepaymentBottomSheetFragment().also {
            it.arguments = androidx.core.os.bundleOf("trip_id" to sochi, "user_id" to 101L, "prepayment" to prepayment)
            it.show(host.supportFragmentManager, null)
            assertTrue(await { it.view != null })
        }
        val create = sheet(null)
        create.binding.voucherPriceEditText.setText("5000")
        create.binding.createButton.performClick()
        assertTrue(await { !create.isAdded })
        val report = mutableMapOf<String, Array<Any?>?>()
        report(101, report)
        assertTrue(await { expenses(report).any { it.type == TripExpense.TalleTraType.PREPAYMENT } })
        val prepayment = expenses(report).first { it.type == TripExpense.TalleTraType.PREPAYMENT }
        assertEquals(5000.0, prepayment.total.toDouble(), 0.01)
        report.clear()
        val edit = sheet(prepayment)
        edit.binding.deleteButton.performClick()
        assertTrue(await { !edit.isAdded })
        assertTrue(await { "populateExpenses" in report })
        assertTrue(expenses(report).none { it.type == TripExpense.TalleTraType.PREPAYMENT })
    }

    @Test
    fun expenseWithAReceiptIsSavedAndTheReceiptUploaded() {
        loggedIn()
        val calls = mutableMapOf<String, Array<Any?>?>()
        val presenter = EditExpensePresenter()
        presenter.tripId = sochi
        presenter.userId = 101
        presenter.fileCount = 0
        presenter.attachView(view(EditExpenseView::class.java, calls))
        GlobalContext.get().get<EventBus>().publish(SearchParam.TripExpenseParam(CompanyTripExpense(2, "Meals")))
        assertTrue(await { presenter.expenseName == "Meals" })
        presenter.documentType = TripExpense.AttachmentDocType.CASH_RECEIPT
        presenter.documentNumber = "A-17"
        presenter.documentDate = LocalDate.now().plusDays(11)
        presenter.documentSum = 900.0
        presenter.addExpenseFile(TripExpenseFile(0, java.time.LocalDateTime.now(), 1, 0, "receipt.jpg", byteArrayOf(1, 2, 3), "image/jpeg"))
        runBlocking { presenter.saveTripExpense() }
        assertTrue(calls.keys.toString(), await { "close" in calls })
        val report = mutableMapOf<String, Array<Any?>?>()
        report(101, report)
        assertTrue(await { expenses(report).any { it.name == "Meals" } })
        val meals = expenses(report).first { it.name == "Meals" }
        assertEquals(900.0, meals.total.toDouble(), 0.01)
        val reopened = EditExpensePresenter()
        reopened.tripId = sochi
        reopened.userId = 101
        reopened.fileCount = 1
        reopened.tripExpense = meals
        val edit = mutableMapOf<String, Array<Any?>?>()
        reopened.attachView(view(EditExpenseView::class.java, edit))
        assertTrue(edit.keys.toString(), await { "populateFiles" in edit })
        assertEquals(listOf("receipt.jpg"), (edit["populateFiles"]!![0] as List<*>).map { (it as TripExpenseFile).fileName })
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
        bus.publish(SearchParam.DateParam(LocalDate.now().plusDays(12), 1))
        assertTrue(await { presenter.endDate != null })
        bus.publish(SearchParam.DateParam(LocalDate.now().plusDays(14), 0))
        assertTrue(await { presenter.startDate != null })
        assertEquals(null, presenter.endDate)
        assertTrue("setSumm" !in calls)
        bus.publish(SearchParam.DateParam(LocalDate.now().plusDays(15), 1))
        assertTrue(calls.keys.toString(), await { "setSumm" in calls })
        assertEquals(1400.0, (calls["setSumm"]!![0] as java.math.BigDecimal).toDouble(), 0.01)
    }
}
