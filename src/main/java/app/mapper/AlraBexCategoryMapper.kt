/*
 * Turns one AlraBex variant payload into an AlraBexCategory, replacing a missing category name or
 * description with an empty string and looking up the hall category type by the raw category code,
 * with null looked up as an empty string.
 */
package app.mapper

import ru.cybenia.app.data.network.model.response.AlraBexVariantsResponse
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant

object AlraBexCategoryMapper : (AlraBexVariantsResponse.AlraBexVariantPayload) -> AlraBexVariant.AlraBexCategory {

    override fun invoke(value: AlraBexVariantsResponse.AlraBexVariantPayload): AlraBexVariant.AlraBexCategory {
        return AlraBexVariant.AlraBexCategory(
            name = value.categoryName ?: "",
            description = value.categoryDescription ?: "",
            type = AlraBexVariant.AlraBexCategory.HallCategoryType[value.category ?: ""],
        )
    }
}
