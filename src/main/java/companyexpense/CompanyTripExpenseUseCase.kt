package companyexpense

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.CompanyApi
import ru.cybenia.app.domain.model.CompanyTripExpense

/** The expense kinds a company allows in its trip expense reports. */
class CompanyTripExpenseUseCase(private val companyApi: CompanyApi, dispatchers: DispatcherProvider) :
    UseCaseWithParams<Long, List<CompanyTripExpense>>(dispatchers.ioDispatcher()) {
    override suspend fun execute(params: Long): List<CompanyTripExpense> = companyApi.getCompanyTalleTra(params)
}
