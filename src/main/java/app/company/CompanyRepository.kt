package app.company

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.CompanyApi
import ru.cybenia.app.domain.model.Company
import ru.cybenia.app.domain.model.params.CompanyListParams

/** Searches the companies the user may pick; a null query lists them all. */
class CompanyRepository(private val companyApi: CompanyApi, dispatchers: DispatcherProvider) :
    UseCaseWithParams<CompanyListParams, List<Company>>(dispatchers.ioDispatcher()) {
    override suspend fun execute(params: CompanyListParams): List<Company> =
        companyApi.searchCompanies(params.searchQuery ?: "", params.withoutSubagentCompanies)
}
