/*
 * Converts one trip expense payload into a TripExpense, putting a fixed default in place of each
 * missing field. Ids fall back to 0, texts to empty, amounts to BigDecimal.ZERO and dates to
 * LocalDate.MIN or LocalDateTime.MIN. Every date string is parsed with offsetFix set to false.
 */
package app.mapper

import app.flow.isOne
import app.update.toLocalDate
import app.update.toLocalDateTime
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import ru.cybenia.app.data.network.model.response.trip.GetOrderTalleTraResponse.Payload
import ru.cybenia.app.domain.model.TripExpense
import ru.cybenia.app.domain.model.TripExpense.AttachmentDocType
import ru.cybenia.app.domain.model.TripExpense.TalleTraType

object TripExpenseMapper : Function1<Payload, TripExpense> {
    override fun invoke(payload: Payload): TripExpense {
        val id = payload.id ?: 0L
        val userId = payload.userId ?: 0L
        val tripId = payload.tripId ?: 0L
        val companyId = payload.companyId ?: 0L
        // countryId and currencyId are converted to Int with toInt, while the other ids stay Long.
        val countryId = payload.countryId?.toInt() ?: 0
        val currencyId = payload.currencyId?.toInt() ?: 0
        // A missing type is passed as an empty string, and whenever TalleTraType.get gives null
        // the type becomes DAILY.
        val type = TalleTraType.get(payload.type.orEmpty()) ?: TalleTraType.DAILY
        val name = payload.name.orEmpty()
        val payType = payload.payType ?: 0
        // Building from toString uses the number's printed form, so a value printed as 12.5
        // becomes exactly 12.5.
        val total = payload.total?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO
        val tax = payload.tax?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO
        val docType = AttachmentDocType.get(payload.docType ?: 0)
        val docNumber = payload.docNumber.orEmpty()
        // A missing date becomes LocalDate.MIN, the earliest representable date, so it sorts
        // before any real date rather than being null.
        val docDate = payload.docDate?.toLocalDate(offsetFix = false) ?: LocalDate.MIN
        val docFileId = payload.docFileId ?: 0L
        val startDate = payload.startDate?.toLocalDateTime(offsetFix = false) ?: LocalDateTime.MIN
        val endDate = payload.endDate?.toLocalDateTime(offsetFix = false) ?: LocalDateTime.MIN
        val createdAt = payload.createdAt?.toLocalDateTime(offsetFix = false) ?: LocalDateTime.MIN
        val updatedAt = payload.updatedAt?.toLocalDateTime(offsetFix = false) ?: LocalDateTime.MIN
        val comment = payload.comment.orEmpty()
        val regionId = payload.regionId ?: 0L
        val regionName = payload.regionName.orEmpty()
        // The payload's dailyAllowanceEditable flag becomes a Boolean through isOne and is passed
        // on as allowedEdit.
        val dailyAllowanceEditable = payload.dailyAllowanceEditable.isOne()
        return TripExpense(
            id = id,
            userId = userId,
            tripId = tripId,
            companyId = companyId,
            countryId = countryId,
            currencyId = currencyId,
            type = type,
            name = name,
            regionName = regionName,
            regionId = regionId,
            payType = payType,
            total = total,
            tax = tax,
            docType = docType,
            docNumber = docNumber,
            docDate = docDate,
            docFileId = docFileId,
            startDate = startDate,
            endDate = endDate,
            createdAt = createdAt,
            updatedAt = updatedAt,
            comment = comment,
            allowedEdit = dailyAllowanceEditable
        )
    }
}
