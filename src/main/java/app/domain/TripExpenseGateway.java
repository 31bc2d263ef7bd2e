/*
 * Declares the asynchronous operations on a trip and its expenses. These cover creating, updating,
 * approving and deleting expenses, attaching and listing expense files, fetching PDF documents,
 * saving taxi fares, and submitting or deleting the trip. Every call follows the Kotlin coroutine
 * convention: the value comes through the Continuation, and the returned Object is either that
 * value or the suspension marker. Most calls are keyed by tripId, and expense-level calls add
 * expenseId. The file calls, getPdfFile and setExpenseReimbursable take no tripId.
 */
package app.domain;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;

import ru.cybenia.app.domain.model.FileData;
import ru.cybenia.app.domain.model.RemotePdfFile;
import ru.cybenia.app.domain.model.SearchType;
import ru.cybenia.app.domain.model.Trip;
import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.domain.model.TripExpenseFile;
import ru.cybenia.app.domain.model.TripPlace;
import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.domain.model.service.TaxiFare;
import ru.cybenia.app.domain.model.variant.ExpenseRespondParams;

import kotlin.coroutines.Continuation;

public interface TripExpenseGateway {
    /**
     * amount is a long here, a float in buildExpenseParams and a BigDecimal in updateTripExpense.
     */
    Object addTripExpense(long tripId, long serviceId, long categoryId, LocalDate startDate, LocalDate endDate, long amount, Continuation<? super TripExpense> continuation);

    Object attachExpenseFile(FileData fileData, long expenseId, Continuation<? super Unit> continuation);

    /**
     * count is boxed and may be null, while rate, days and nights are primitives that always carry
     * a value. The call completes with an ExpenseRespondParams.
     */
    Object buildExpenseParams(long tripId, long expenseId, TripExpense.TalleTraType type, String name, long serviceId, float amount, LocalDate startDate, LocalDate endDate, String comment, Integer count, float rate, int days, int nights, String currency, long companyId, long employeeId, LocalDateTime dateTime, Continuation<? super ExpenseRespondParams> continuation);

    Object clearExpenseFiles(long expenseId, Continuation<? super Unit> continuation);

    Object deleteTrip(long tripId, Continuation<? super Unit> continuation);

    Object deleteTripExpense(long tripId, long expenseId, Continuation<? super Unit> continuation);

    Object dismissExpenseRequest(long tripId, Continuation<? super Unit> continuation);

    Object getExpenseComment(long tripId, long expenseId, Continuation<? super String> continuation);

    /**
     * File and document ids are int in this call and in getPdfFile, unlike the long trip and
     * expense ids.
     */
    Object getExpenseFile(int fileId, String name, Continuation<? super TripExpenseFile> continuation);

    Object getExpenseFiles(long expenseId, Continuation<? super List<TripExpenseFile>> continuation);

    Object getExpenseReportPdf(long tripId, long expenseId, String format, Continuation<? super RemotePdfFile> continuation);

    Object getPdfFile(int documentId, int fileId, Continuation<? super RemotePdfFile> continuation);

    Object getReceiptPdf(long tripId, long serviceId, Continuation<? super RemotePdfFile> continuation);

    Object getTicketPdf(long tripId, long serviceId, Continuation<? super RemotePdfFile> continuation);

    Object getTrip(long tripId, Continuation<? super Trip> continuation);

    Object getTalleTra2(long tripId, Continuation<? super List<TripExpense>> continuation);

    Object isServiceExpenseAllowed(long tripId, ServiceType serviceType, Continuation<? super Boolean> continuation);

    /**
     * The Continuation is raw, so this signature fixes no result type; the same holds for
     * searchExpenses and setExpenseReimbursable.
     */
    Object loadExpenseDetails(long tripId, long expenseId, Continuation continuation);

    Object removeTripExpense(long tripId, long expenseId, Continuation<? super Unit> continuation);

    Object resetExpenses(long tripId, Continuation<? super Unit> continuation);

    /**
     * fares accepts a list of any TaxiFare subtype, and employeeId is boxed so it may be null.
     */
    Object saveTaxiFares(long tripId, List<? extends TaxiFare> fares, String from, String to, double price, long serviceId, int count, Long employeeId, Continuation<? super Unit> continuation);

    Object searchExpenses(String query, SearchType searchType, long tripId, boolean refresh, Continuation continuation);

    Object setExpenseReimbursable(boolean reimbursable, long expenseId, Continuation continuation);

    Object setExpensesApproved(long tripId, List<Long> expenseIds, boolean approved, Continuation<? super Unit> continuation);

    Object submitTalleTra(long tripId, Continuation<? super Unit> continuation);

    /**
     * Completes with a Long. startDateTime and endDateTime carry times of day, unlike the
     * LocalDate range of addTripExpense.
     */
    Object updateTripExpense(long tripId, long expenseId, long serviceId, boolean paid, LocalDateTime startDateTime, LocalDateTime endDateTime, List<Long> ids, String comment, BigDecimal amount, List<TripPlace> items, boolean approved, long companyId, long employeeId, Continuation<? super Long> continuation);

    Object uploadExpenseFile(long tripId, int index, long expenseId, FileData fileData, Continuation<? super Unit> continuation);
}
