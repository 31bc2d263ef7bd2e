package config

import app.domain.CompanyApi
import either.Either
import either.catchSuspend
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** How many companies the user can book for; with more than one, the booking screen offers a choice. */
class AppSettings : KoinComponent {
    private val companyApi: CompanyApi by inject()

    suspend operator fun invoke(): Either<Throwable, Int> = catchSuspend { companyApi.searchCompanies("", false).size }
}
