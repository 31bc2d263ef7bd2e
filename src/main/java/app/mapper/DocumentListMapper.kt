/*
 * Converts a document list response into domain documents in payload order. Each payload's type is
 * resolved first. A user's later international or foreign passports are then relabelled as
 * additional ones. Missing fields get fixed defaults, and the add date falls back to the current
 * time.
 */
package app.mapper

import app.flow.isOne
import app.update.nullIfMin
import app.update.parseLocalDate
import app.update.parseLocalDateTime
import java.time.LocalDateTime
import ru.cybenia.app.data.network.model.response.DocumentListResponse
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.DocumentType

object DocumentListMapper : (DocumentListResponse) -> List<Document> {

    override fun invoke(response: DocumentListResponse): List<Document> {
        // The !! throws if the response has no result, while a null documents list returns an
        // empty list.
        val payloads = response.result!!.documents ?: return emptyList()
        // These sets record user ids that already have a primary passport of each kind, and they
        // live only for this call.
        val internationalPassportUserIds: MutableSet<Long> = mutableSetOf()
        val foreignPassportUserIds: MutableSet<Long> = mutableSetOf()

        return payloads.map { payload ->

            var type = DocumentType.get(payload.documentType ?: "")

            // For example, if user 5 has two international passports, the first keeps
            // INTERNATIONAL_PASSPORT and adds 5 to the set, and the second becomes
            // INTERNATIONAL_PASSPORT_ADDITIONAL. Payload order therefore decides which one is
            // primary.
            if (type == DocumentType.INTERNATIONAL_PASSPORT) {
                when (payload.userId in internationalPassportUserIds) {
                    true -> type = DocumentType.INTERNATIONAL_PASSPORT_ADDITIONAL
                    false -> internationalPassportUserIds.add(payload.userId ?: 0)
                }
            } else if (type == DocumentType.FOREIGN_PASSPORT) {
                when (payload.userId in foreignPassportUserIds) {
                    true -> type = DocumentType.FOREIGN_PASSPORT_ADDITIONAL
                    false -> foreignPassportUserIds.add(payload.userId ?: 0)
                }
            }

            Document(
                id = payload.documentId ?: 0,
                countryId = payload.countryId?.toLong() ?: 0,
                userId = payload.userId,
                number = payload.number ?: "",
                latinFirstName = payload.firstName,
                latinLastName = payload.lastName,
                addDate = payload.addDate?.parseLocalDateTime(false) ?: LocalDateTime.now(),
                expiryDate = payload.expirationDate?.parseLocalDate(false)?.nullIfMin(),
                isActive = payload.isActive.isOne(),
                type = type,
            )
        }
    }
}
