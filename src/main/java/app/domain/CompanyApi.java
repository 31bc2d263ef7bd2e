/*
 * Declares company lookups: one company by a nullable id, the balance, service types, TalleTra
 * expenses and a text search. All follow the suspending convention.
 */
package app.domain;

import kotlin.coroutines.Continuation;
import java.util.List;

import ru.cybenia.app.domain.model.Company;
import ru.cybenia.app.domain.model.CompanyBalance;
import ru.cybenia.app.domain.model.CompanyTripExpense;
import ru.cybenia.app.domain.model.service.ServiceType;

public interface CompanyApi {
    /**
     * companyId is a boxed Long here, so null may be passed, unlike the primitive long ids of the
     * other methods.
     */
    Object getCompany(Long companyId, Continuation<? super Company> continuation);

    Object getCompanyBalance(Continuation<? super CompanyBalance> continuation);

    Object getCompanyServiceTypes(long companyId, Continuation<? super List<? extends ServiceType>> continuation);

    Object getCompanyTalleTra(long companyId, Continuation<? super List<CompanyTripExpense>> continuation);

    Object searchCompanies(String query, boolean onlyActive, Continuation<? super List<Company>> continuation);
}
