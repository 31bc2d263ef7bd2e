// Part of the stand-in for the app's backend, which can't be had here: company/json (companies of
// the user's tree, details, enabled service types, expense categories, analytics fields).
package backend;

import static backend.Store.*;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class CompanyHandlers {
    private CompanyHandlers() {
    }

    static final int[] TYPES = {1, 2, 3, 4, 5, 6, 7, 27, 30};

    static void register() {
        StubServer.on("company/json", "getCompanyList", c -> {
            Set<Long> ids = tree(c.s, c.companyId(), true, false);
            c.put("companies", c.s.all("companies", k -> ids.contains(l(k, "company_id"))
                    && like(s(k, "company_name") + " " + s(k, "company_fullname"), c.str("search"))
                    && !(c.num("withoutSubagentCompanies") == 1 && b(k, "_subagent")))
                    .stream().map(k -> payload(c.s, l(k, "company_id"))).collect(Collectors.toList()));
        });
        StubServer.on("company/json", "getCompany", c -> {
            JsonObject k = payload(c.s, mine(c, c.num("companyId")));
            c.put("company", k).put("company_parent_name", s(k, "parentName"));
        });
        // getServicesByCompanyId and getCompanyTalleTraList send the same params: one union reply.
        StubServer.Handler services = c -> {
            long id = mine(c, c.num("companyId"));
            Set<Long> enabled = new LinkedHashSet<>(ids(c.s.company(id).get("_services")));
            List<JsonObject> list = new ArrayList<>();
            for (int t : TYPES) {
                list.add(obj("company_id", id, "services_types_id", t, "enable", enabled.contains((long) t)));
            }
            Set<Long> up = tree(c.s, id, false, true);
            c.put("services", list).put("companyTalleTraList", c.s.all("expenseTypes",
                    e -> up.contains(l(e, "company_trip_expenses_list_company_id")) && l(e, "company_trip_expenses_list_mark_to_delete") == 0));
        };
        StubServer.on("company/json", "getServicesByCompanyId", services);
        StubServer.on("company/json", "getCompanyTalleTraList", services);
        StubServer.on("company/json", "getCompanyAnalyticsList", c -> {
            long id = mine(c, c.num("companyId"));
            c.put("analytics", c.s.all("analytics", x -> l(x, "analytic_company_id") == id
                    && (c.num("analyticType") == 0 || l(x, "analytic_type") == c.num("analyticType"))));
        });
    }

    /** A company id of the caller's tree (0 = the caller's own company). */
    static long mine(Call c, long id) {
        long company = id == 0 ? c.companyId() : id;
        if (!tree(c.s, c.companyId(), true, true).contains(company)) {
            throw fail("404", "No companies company_id=" + company);
        }
        return company;
    }

    /** The company, with its children (down) and/or its parents (up). */
    static Set<Long> tree(Store s, long id, boolean down, boolean up) {
        Set<Long> out = new LinkedHashSet<>();
        out.add(id);
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JsonObject k : s.all("companies", k -> true)) {
                long kid = l(k, "company_id");
                long parent = l(k, "_parent");
                if ((down && out.contains(parent) && out.add(kid)) || (up && out.contains(kid) && parent != 0 && out.add(parent))) {
                    grew = true;
                }
            }
        }
        return out;
    }

    static JsonObject payload(Store s, long id) {
        JsonObject k = copy(s.company(id));
        JsonObject parent = s.find("companies", "company_id", l(k, "_parent"));
        k.addProperty("parentName", parent == null ? "" : s(parent, "company_name"));
        return k;
    }
}
