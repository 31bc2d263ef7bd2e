/*
 * Converts a response of user documents into domain documents and skips payloads whose status is
 * false. The rest are typed in payload order, and a user's second and later international or
 * foreign passports are marked as additional ones. Missing ids become 0 and missing names and
 * numbers an empty string. A missing add date falls back to the current time.
 */
package app.mapper

import app.flow.isOne
import app.update.nullIfMin
import app.update.parseLocalDate
import app.update.parseLocalDateTime
import java.time.LocalDateTime
import ru.cybenia.app.data.network.model.response.DocumentListByUserIdsAndServiceTypeResponse
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.DocumentType

object UserDocumentsMapper : (DocumentListByUserIdsAndServiceTypeResponse) -> List<Document> {

    override fun invoke(response: DocumentListByUserIdsAndServiceTypeResponse): List<Document> {
        // These per-call sets hold the user ids that already got a primary passport of each kind.
        val internationalPassportUserIds: MutableSet<Long> = mutableSetOf()
        val foreignPassportUserIds: MutableSet<Long> = mutableSetOf()
        // Unlike DocumentListMapper, a null result returns an empty list here instead of throwing.
        val payloads = response.result?.userDocuments ?: return emptyList()
        val documents: ArrayList<Document> = arrayListOf()
        payloads.forEach { payload ->
            if (payload.status == false)
                return@forEach

            var type = DocumentType.get(payload.documentType ?: "")

            // The first kept passport of a kind for a user stays primary and records the id; any
            // later one of that kind for the same user is relabelled as ADDITIONAL.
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

            // Unlike DocumentListMapper, this also maps the middle name and replaces a null userId
            // or missing names with defaults.
            documents += Document(
                id = payload.documentId ?: 0,
                userId = payload.userId ?: 0,
                countryId = payload.countryId ?: 0,
                number = payload.documentNumber ?: "",
                addDate = payload.date?.parseLocalDateTime(false) ?: LocalDateTime.now(),
                latinFirstName = payload.firstName ?: "",
                latinLastName = payload.lastName ?: "",
                latinMiddleName = payload.middleName ?: "",
                expiryDate = payload.dateOfExpiry?.parseLocalDate(false)?.nullIfMin(),
                type = type,
                isActive = payload.isActive.isOne(),
            )
        }
        return documents
    }
}
