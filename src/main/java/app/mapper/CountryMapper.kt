/*
 * Copies a country payload into a domain Country field by field.
 */
package app.mapper

import app.flow.nullIfBlank
import ru.cybenia.app.data.network.model.response.CountryPayload
import ru.cybenia.app.domain.model.Country

object CountryMapper : (CountryPayload) -> Country {
    /**
     * Only description is normalised, through nullIfBlank. The other fields pass through
     * unchanged.
     */
    override fun invoke(response: CountryPayload): Country = Country(
        id = response.countryId,
        code = response.code,
        isoCode = response.isoCode,
        name = response.name,
        description = response.description.nullIfBlank()
    )
}
