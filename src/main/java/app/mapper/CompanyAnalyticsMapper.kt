/*
 * Builds the company analytics list from a response, keeping only the entries marked active and
 * turning each of their values into a CompanyAnalytic.Field with its name and code. A missing
 * result or analytics list gives an empty list. For a list-type analytic that is not required, a
 * marker field with an empty value is put first, so the list offers a choice with no value.
 */
package app.mapper

import ru.cybenia.app.data.network.model.response.CompanyAnalyticsResponse
import ru.cybenia.app.domain.model.analytics.CompanyAnalytic

object CompanyAnalyticsMapper : (CompanyAnalyticsResponse) -> List<CompanyAnalytic> {
    override fun invoke(response: CompanyAnalyticsResponse): List<CompanyAnalytic> {
        // mapNotNull drops inactive entries through their null result, so the output can be
        // shorter than the input.
        return response.result?.analytics?.mapNotNull { analytic ->
            if (analytic.active) {
                CompanyAnalytic(
                    id = analytic.id,
                    companyId = analytic.companyId,
                    active = true,
                    required = analytic.required,
                    name = analytic.name,
                    description = analytic.description,
                    type = CompanyAnalytic.FieldType.get(analytic.valueType),
                    fields = analytic.values.map { value ->
                        CompanyAnalytic.Field(value.name, value.code)
                    }.let {
                        // Optional list analytics get an empty choice at the top
                        if (analytic.valueType == CompanyAnalytic.FieldType.LIST.code
                            && !analytic.required
                        ) {
                            (it.toMutableList()).apply {
                                // Index 0 puts the marker first: values A, B on an optional LIST
                                // analytic give marker, A, B.
                                add(
                                    0,
                                    CompanyAnalytic.Field(
                                        name = "#noanalitic#",
                                        value = ""
                                    )
                                )
                            }
                        } else {
                            it
                        }
                    }
                )
            } else null
        } ?: emptyList()
    }
}
