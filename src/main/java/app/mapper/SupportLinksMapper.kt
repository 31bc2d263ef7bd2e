/*
 * Extracts the support phone and email from a support links response.
 */
package app.mapper

import ru.cybenia.app.data.network.model.response.SupportLinksResponse
import ru.cybenia.app.domain.model.desktop.SupportLinks

object SupportLinksMapper : (SupportLinksResponse) -> SupportLinks {
    override fun invoke(response: SupportLinksResponse): SupportLinks {
        // The !! throws when the response carries no result, so this is meant only for responses
        // that have one.
        val result = response.result!!
        return SupportLinks(
            phone = result.supportPhone,
            email = result.supportEmail,
        )
    }
}
