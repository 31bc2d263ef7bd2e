/*
 * Converts a company finance response into a CompanyBalance whose balance and due each go through
 * roundToTwoDecimals; a null result throws NullPointerException because of the !! operator.
 */
package app.mapper

import app.flow.roundToTwoDecimals
import ru.cybenia.app.data.network.model.response.CompanyFinanceResponse
import ru.cybenia.app.domain.model.CompanyBalance

object CompanyBalanceMapper : (CompanyFinanceResponse) -> CompanyBalance {
    override fun invoke(response: CompanyFinanceResponse): CompanyBalance =
        response.result!!.data.run {
            CompanyBalance(
                balance = companyBalance.roundToTwoDecimals(),
                due = due.roundToTwoDecimals()
            )
        }
}
