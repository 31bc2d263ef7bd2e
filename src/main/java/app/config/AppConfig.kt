package app.config

import app.domain.CompanyApi
import either.Either
import either.catchSuspend
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.cybenia.app.domain.model.service.ServiceType

/** The service types the company has switched on; the main screen offers only these. */
class AppConfig : KoinComponent {
    private val companyApi: CompanyApi by inject()

    suspend operator fun invoke(companyId: Long): Either<Throwable, List<ServiceType>> =
        catchSuspend { companyApi.getCompanyServiceTypes(companyId) }
}

class ConfigFlagsUseCase
class ConfigSettingsUseCase
class ConfigUpdateUseCase
class ConfigLoadUseCase
