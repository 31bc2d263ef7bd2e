// Part of the stand-in for the app's backend, which can't be had here: document/json (passports and
// other travel documents of the users, checked against the service type they are used for).
package backend;

import static backend.Store.*;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class DocumentHandlers {
    private DocumentHandlers() {
    }

    static void register() {
        StubServer.on("document/json", "getDocumentList", c -> {
            long user = UserHandlers.visible(c, c.num("userId") == 0 ? c.uid() : c.num("userId")).get("user_id").getAsLong();
            c.put("documents", c.s.all("documents", d -> l(d, "document_user_id") == user));
        });
        StubServer.on("document/json", "getDocumentListMass", c -> {
            Set<Long> users = Set.copyOf(ids(c.p.get("userIds")));
            users.forEach(u -> UserHandlers.visible(c, u));
            c.put("documents", c.s.all("documents", d -> users.contains(l(d, "document_user_id"))));
        });
        StubServer.on("document/json", "getDocumentsByUserIdsAndServiceType", c -> {
            Set<Long> users = Set.copyOf(ids(c.p.get("userIds")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : c.s.all("documents", d -> users.contains(l(d, "document_user_id")) && l(d, "document_active") == 1)) {
                String warning = check(c.s, d, (int) c.num("serviceType"));
                JsonObject x = copy(d);
                JsonObject country = c.s.find("countries", "country_id", l(d, "document_country_id"));
                x.addProperty("status", warning.isEmpty());
                x.addProperty("warning", warning);
                x.addProperty("username_from_document", true);
                x.addProperty("document_parent_id", 0);
                x.addProperty("document_country", country == null ? "" : s(country, "country_code"));
                x.addProperty("document_has_term", !s(d, "document_date_of_expiry").isEmpty());
                x.addProperty("document_mark_to_delete", false);
                x.addProperty("document_is_checked", true);
                out.add(x);
            }
            c.put("userDocuments", out);
        });
        StubServer.on("document/json", "setDocuments", c -> {
            for (JsonObject in : objs(a(c.obj("documents"), "documentsetter"))) {
                long user = l(in, "userId") == 0 ? c.uid() : l(in, "userId");
                UserHandlers.visible(c, user);
                if (s(in, "documentNo").isBlank() || s(in, "documentType").isBlank()) {
                    throw fail("400", "Document type and number are required");
                }
                JsonObject d = l(in, "documentId") == 0 ? null : c.s.get("documents", "document_id", l(in, "documentId"));
                if (d == null) {
                    c.s.t("documents").add(d = obj("document_id", c.s.next(), "document_user_id", user,
                            "document_add_date", today(), "document_middle_name", ""));
                }
                JsonObject country = c.s.find("countries", "country_code", s(in, "documentCountry"));
                d.addProperty("document_type", s(in, "documentType"));
                d.addProperty("document_no", s(in, "documentNo"));
                d.addProperty("document_country_id", country != null ? l(country, "country_id") : l(in, "documentCountry"));
                d.addProperty("document_date_of_issue", s(in, "documentDateOfIssue"));
                d.addProperty("document_issued_by", s(in, "documentIssuedBy"));
                d.addProperty("document_date_of_expiry", s(in, "documentDateOfExpiry"));
                d.addProperty("document_active", b(in, "documentActive") ? 1 : 0);
                d.addProperty("document_first_name", s(in, "documentFirstName"));
                d.addProperty("document_last_name", s(in, "documentLastName"));
            }
        });
        StubServer.on("document/json", "deleteDocument", c -> {
            JsonObject d = c.s.get("documents", "document_id", c.num("documentId"));
            UserHandlers.visible(c, l(d, "document_user_id"));
            c.s.t("documents").remove(d);
        });
    }

    /** Why a document can't be used for a service type ("" = it can). */
    static String check(Store s, JsonObject d, int serviceType) {
        String exp = s(d, "document_date_of_expiry");
        if (!exp.isEmpty() && !exp.startsWith("0000") && LocalDate.parse(exp.substring(0, 10)).isBefore(day())) {
            return "Document has expired";
        }
        if (s(d, "document_no").isBlank()) {
            return "Document number is empty";
        }
        return "";
    }
}
