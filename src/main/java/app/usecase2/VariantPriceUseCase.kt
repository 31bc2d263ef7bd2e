package app.usecase2

/** The details of an AlraBex variant for the company; the gateway call and its model are still missing. */
class VariantPriceUseCase {
    data class Params(val companyId: Long, val variantId: String)
}
