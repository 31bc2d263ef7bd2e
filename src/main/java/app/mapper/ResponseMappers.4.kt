package app.mapper

import app.update.parseLocalDate
import app.update.parseLocalDateTime
import ru.cybenia.app.data.network.model.response.payload.CompanyPayload
import ru.cybenia.app.domain.model.Company

/**
 * Each getter returns the same singleton mapper object on every call; no new instance is created.
 */
object ResponseMappers {

    val DEFAULT_DATE = "1970-01-01".parseLocalDate(false)
    val DEFAULT_DATE_TIME = "1970-01-01 01:00:00".parseLocalDateTime(false)

    fun getAirportMapper() =
        AirportMapper

    fun getDocumentMapper() =
        DocumentMapper

    fun getAirportLiteMapper() =
        AirportLiteListMapper

    fun getSupportMapper() =
        SupportMapper

    /**
     * Typed as a function type, so callers depend only on the signature, not on CompanyMapper.
     */
    fun getCompanyMapper(): (CompanyPayload) -> Company =
        CompanyMapper

    fun getAirlineListMapper() =
        AirlineListMapper
}
