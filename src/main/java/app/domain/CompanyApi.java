package app.domain;

import java.util.List;

import ru.cybenia.app.domain.model.Company;
import ru.cybenia.app.domain.model.CompanyBalance;
import ru.cybenia.app.domain.model.CompanyTripExpense;
import ru.cybenia.app.domain.model.service.ServiceType;

public interface CompanyApi {
    /**
     * companyId is a boxed Long, so the signature admits null, unlike the primitive ids in the
     * methods below.
     */
    Object getCompany(Long companyId, sc.d_2<? super Company> continuation);

    Object getCompanyBalance(sc.d_2<? super CompanyBalance> continuation);

    Object getCompanyServiceTypes(long companyId, sc.d_2<? super List<? extends ServiceType>> continuation);

    Object getCompanyTalleTra(long companyId, sc.d_2<? super List<CompanyTripExpense>> continuation);

    Object searchCompanies(String query, boolean onlyActive, sc.d_2<? super List<Company>> continuation);
}
