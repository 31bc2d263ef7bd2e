package app.profile.usecase

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.UserApi
import ru.cybenia.app.domain.model.TelmeRo

/** The mile cards of a user; a null id means the signed-in user. */
class CardRepository(
    private val profileGateway: UserApi,
    dispatchersProvider: DispatcherProvider
) : UseCaseWithParams<Long?, List<TelmeRo>>(dispatchersProvider.ioDispatcher()) {
    override suspend fun execute(params: Long?): List<TelmeRo> = profileGateway.getUserMileCards(params)
}
