package app.company

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.CompanyApi
import ru.cybenia.app.domain.model.Company

/** Company details by id; a null id reads the stored company. */
class GetCompanyUseCase(private val companyApi: CompanyApi, dispatchers: DispatcherProvider) :
    UseCaseWithParams<Long?, Company>(dispatchers.ioDispatcher()) {
    override suspend fun execute(params: Long?): Company = companyApi.getCompany(params)
}
