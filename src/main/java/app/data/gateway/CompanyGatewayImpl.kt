/*
 * Implements the company operations by reading the session token, and for some calls the stored
 * company id, from preferences, wrapping them in a request object and calling the matching
 * ApiService endpoint. Each response goes through checkAuthorization and then checkResponse before
 * anything is read from it. Where needed it is then cast to its concrete response type and turned
 * into domain models by ResponseMappers. The class keeps no state between calls beyond what the
 * preferences hold.
 */
package app.data.gateway

import app.api.ApiService
import app.domain.CompanyApi
import app.mapper.ResponseMappers
import prefs.PrefsWrapper
import app.util.checkAuthorization
import app.network.checkResponse
import ru.cybenia.app.data.network.model.request.company.GetCompanyBalanceRequest
import ru.cybenia.app.data.network.model.request.company.GetCompanyDetailsRequest
import ru.cybenia.app.data.network.model.request.company.GetCompanyListRequest
import ru.cybenia.app.data.network.model.request.company.GetCompanyTripExpenseRequest
import ru.cybenia.app.data.network.model.request.company.ServiceRequest
import ru.cybenia.app.data.network.model.response.CompanyDetailsResponse
import ru.cybenia.app.data.network.model.response.CompanyListResponse
import ru.cybenia.app.data.network.model.response.GetCompanyTripExpenseResponse
import ru.cybenia.app.domain.model.Company
import ru.cybenia.app.domain.model.CompanyBalance
import ru.cybenia.app.domain.model.CompanyTripExpense
import ru.cybenia.app.domain.model.service.ServiceType

class CompanyGatewayImpl(
    private val api: ApiService,
    private val prefsWrapper: PrefsWrapper
) : CompanyApi {

    override suspend fun getCompany(id: Long?): Company {
        val token = prefsWrapper.tokenPref().get()
        val idCompany = prefsWrapper.companyIdPref().get()
        // Falls back to the stored company id when none is given
        val request = GetCompanyDetailsRequest(
            GetCompanyDetailsRequest.Params(
                token,
                id ?: idCompany
            )
        )
        return api.getCompanyDetails(request).also {
            checkAuthorization(it)
            checkResponse(it)
        }.let {
            // The cast throws if the endpoint returns another response type, and !! throws on a
            // null result; apply sets parentName on the response's own company object before it is
            // mapped.
            val company = (it as CompanyDetailsResponse).result!!.company.apply {
                parentName = it.result!!.companyParentName
            }
            ResponseMappers.companyMapper(company)
        }
    }

    override suspend fun searchCompanies(
        name: String,
        isSearchByParentCompany: Boolean
    ): List<Company> {
        val token = prefsWrapper.tokenPref().get()
        val request = GetCompanyListRequest(
            GetCompanyListRequest.Params(
                token,
                name,
                if (isSearchByParentCompany) 1 else 0
            )
        )
        val response = api.getCompanyList(request).also {
            checkAuthorization(it)
            checkResponse(it)
        } as CompanyListResponse
        val payload = response.result!!.companies
        // An empty companies list yields an empty result rather than an error.
        return payload.map(ResponseMappers.companyMapper)
    }

    override suspend fun getCompanyTalleTra(companyId: Long): List<CompanyTripExpense> {
        val token = prefsWrapper.tokenPref().get()
        val request = GetCompanyTripExpenseRequest(
            GetCompanyTripExpenseRequest.Params(
                token,
                companyId
            )
        )

        val result = (api.getCompanyTripExpense(request).also {
            checkAuthorization(it)
            checkResponse(it)
        } as GetCompanyTripExpenseResponse).result
        (result?.companyTalleTraList ?: emptyList()).apply {
            return map(ResponseMappers.companyTripExpenseMapper)
        }
    }

    override suspend fun getCompanyServiceTypes(companyId: Long): List<ServiceType> {
        val token = prefsWrapper.tokenPref().get()
        val request = ServiceRequest(
            ServiceRequest.Params(
                token,
                companyId
            )
        )
        val response = api.getService(request).also {
            checkAuthorization(it)
            checkResponse(it)
        }
        // The whole response is passed to the mapper without a cast, so any reading of its shape
        // happens inside serviceTypesMapper.
        return ResponseMappers.serviceTypesMapper(response)
    }

    /**
     * Always queries the company id stored in preferences, since there is no parameter to choose
     * another company.
     */
    override suspend fun getCompanyBalance(): CompanyBalance {
        val token = prefsWrapper.tokenPref().get()
        val idCompany = prefsWrapper.companyIdPref().get()
        val request =
            GetCompanyBalanceRequest(GetCompanyBalanceRequest.Params(token, idCompany))
        val response = api.getCompanyBalance(request).also {
            checkAuthorization(it)
            checkResponse(it)
        }
        return ResponseMappers.companyBalanceMapper(response)
    }
}
