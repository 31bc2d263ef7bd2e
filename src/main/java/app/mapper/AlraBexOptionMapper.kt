/*
 * Converts an option payload from the service detail response into a domain Option whose fields
 * are all non-null.
 */
package app.mapper

import ru.cybenia.app.data.network.model.response.AlraBexServiceDetailResponse
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexServiceDetails

object AlraBexOptionMapper : (AlraBexServiceDetailResponse.Result.OptionPayload) -> AlraBexServiceDetails.Option {
    /**
     * A missing availability or priority becomes 0 and a missing importance flag becomes false, so
     * an absent value reads the same as an explicit zero or false.
     */
    override fun invoke(response: AlraBexServiceDetailResponse.Result.OptionPayload): AlraBexServiceDetails.Option = AlraBexServiceDetails.Option(
        name = response.name.orEmpty(),
        availability = response.availability ?: 0,
        priority = response.priority ?: 0,
        description = response.description.orEmpty(),
        detailedDescription = response.detailedDescription.orEmpty(),
        isImportant = response.isImportant ?: false
    )
}
