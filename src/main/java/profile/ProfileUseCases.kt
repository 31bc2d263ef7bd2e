package profile

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.UserApi
import ru.cybenia.app.domain.model.currency.Currency

/** Another user's profile by id (the commenter of an acceptation). */
typealias ProfileUseCase = app.profile.usecase.GetUserProfileUseCase

/** The currencies the expense forms offer. */
class ExpenseCurrenciesUseCase(private val userApi: UserApi, dispatchers: DispatcherProvider) :
    UseCaseWithParams<Unit, List<Currency>>(dispatchers.ioDispatcher()) {
    override suspend fun execute(params: Unit): List<Currency> = userApi.getCurrencies()
}
