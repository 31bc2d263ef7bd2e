package app.mapper

import ru.cybenia.app.data.network.model.response.AlraBexServiceDetailResponse.Result.OptionCategoryPayload
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexServiceDetails.OptionCategory

object AlraBexOptionCategoryMapper : Function1<OptionCategoryPayload, OptionCategory> {
    override fun invoke(payload: OptionCategoryPayload): OptionCategory {
        // Missing text becomes empty, priority 0, isImportant false, and missing options an empty
        // list. Each option goes through AlraBexOptionMapper.
        return OptionCategory(
            name = payload.name.orEmpty(),
            type = payload.type.orEmpty(),
            priority = payload.priority ?: 0,
            description = payload.description.orEmpty(),
            detailedDescription = payload.detailedDescription.orEmpty(),
            isImportant = payload.isImportant ?: false,
            options = payload.options?.map(AlraBexOptionMapper).orEmpty()
        )
    }
}
