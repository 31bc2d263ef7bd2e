package usecases

import app.core2.DispatcherProvider
import app.core2.UseCaseWithParams
import app.domain.UserApi
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.params.UserSearchParams

/** All employees of a company, inactive ones included (the employee selector without "only_active"). */
class SessionStore(private val userApi: UserApi, dispatchers: DispatcherProvider) :
    UseCaseWithParams<UserSearchParams, List<UserProfile>>(dispatchers.ioDispatcher()) {
    override suspend fun execute(params: UserSearchParams): List<UserProfile> = userApi.getProfiles(params.companyId, false)
}

/** The active employees of a company (the employee selector with "only_active"). */
class CrashReporter(private val userApi: UserApi, dispatchers: DispatcherProvider) :
    UseCaseWithParams<Long, List<UserProfile>>(dispatchers.ioDispatcher()) {
    override suspend fun execute(params: Long): List<UserProfile> = userApi.getRelatedProfiles(params)
}
