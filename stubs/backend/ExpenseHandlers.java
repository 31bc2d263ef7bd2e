// Part of the stand-in for the app's backend, which can't be had here: the expense report of a trip
// (order/json talleTra calls: per-diem rows, expense lines and their files).
package backend;

import static backend.Store.*;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

final class ExpenseHandlers {
    private ExpenseHandlers() {
    }

    static void register() {
        StubServer.on("order/json", "getOrderTalleTra", c -> {
            long id = l(OrderHandlers.order(c, c.num("orderId")), "order_id");
            c.put("talleTra", c.s.all("expenses", e -> l(e, "trip_expenses_order_id") == id && l(e, "trip_expenses_mark_to_delete") == 0));
        });
        StubServer.on("order/json", "getOrderPossibleExpense", c -> {
            JsonObject o = OrderHandlers.order(c, c.num("orderId"));
            long user = c.num("userId") == 0 ? c.uid() : c.num("userId");
            OrderHandlers.passengerOf(o, user);
            String start = c.str("startDate").isEmpty() ? s(o, "order_start_date") : c.str("startDate");
            String end = c.str("endDate").isEmpty() ? s(o, "order_end_date") : c.str("endDate");
            long days = ChronoUnit.DAYS.between(LocalDate.parse(start.substring(0, 10)), LocalDate.parse(end.substring(0, 10))) + 1;
            if (days < 1) {
                throw fail("400", "End date is before start date");
            }
            JsonObject country = c.s.find("countries", "country_id", c.num("countryId"));
            JsonObject rates = o(c.s.company(l(o, "order_company_id")), "_perDiem");
            String code = country == null ? "RU" : s(country, "country_code");
            double rate = has(rates, code) ? d(rates, code) : d(rates, "*");
            JsonObject region = c.s.find("cities", "id", c.num("regionId"));
            c.put("talleTra", List.of(obj("trip_expenses_id", 0, "daily_allowance_editable", 0, "trip_expenses_user_id", user,
                    "trip_expenses_order_id", l(o, "order_id"), "trip_expenses_company_id", l(o, "order_company_id"),
                    "trip_expenses_country_id", country == null ? 157 : l(country, "country_id"), "trip_expenses_region_name", region == null ? "" : s(region, "name"),
                    "trip_expenses_region_id", c.num("regionId"), "trip_expenses_currency_id", 1, "trip_expenses_type", "daily",
                    "trip_expenses_name", "Per diem, " + days + " days x " + (long) rate, "trip_expenses_pay_type", 0,
                    "trip_expenses_summ", String.valueOf(days * rate), "trip_expenses_tax", "0", "trip_expenses_doc_type", 0,
                    "trip_expenses_doc_number", "", "trip_expenses_doc_date", "", "trip_expenses_doc_file_id", 0,
                    "trip_expenses_start_date", start, "trip_expenses_end_date", end, "trip_expenses_created_at", now(),
                    "trip_expenses_updated_at", now(), "trip_expenses_mark_to_delete", 0, "trip_expenses_comment", "")));
        });
        StubServer.on("order/json", "setOrderTalleTraObject", c -> {
            JsonObject o = OrderHandlers.order(c, c.num("orderId"));
            long user = c.num("userId") == 0 ? c.uid() : c.num("userId");
            OrderHandlers.passengerOf(o, user);
            List<JsonObject> saved = new ArrayList<>();
            long last = 0;
            for (JsonObject in : objs(a(c.obj("expenses"), "tripexpensesdto"))) {
                JsonObject e = l(in, "trip_expenses_id") == 0 ? null : c.s.get("expenses", "trip_expenses_id", l(in, "trip_expenses_id"));
                if (l(in, "trip_expenses_mark_to_delete") == 1) {
                    c.s.t("expenses").remove(e);
                    continue;
                }
                if (e == null) {
                    c.s.t("expenses").add(e = obj("trip_expenses_id", c.s.next(), "trip_expenses_created_at", now()));
                }
                for (String k : in.keySet()) {
                    if (k.startsWith("trip_expenses_") && !k.equals("trip_expenses_id") && !k.equals("trip_expenses_created_at")) {
                        e.add(k, in.get(k));
                    }
                }
                if (l(e, "trip_expenses_currency_id") == 0) {
                    // the app names a currency only for a per diem: the others are in the company's, the one its accounts keep (rate 1)
                    e.addProperty("trip_expenses_currency_id", l(c.s.find("currencies", "_rate", 1), "currency_id"));
                }
                e.addProperty("daily_allowance_editable", l(in, "daily_allowance_editable"));
                e.addProperty("trip_expenses_user_id", user);
                e.addProperty("trip_expenses_order_id", l(o, "order_id"));
                e.addProperty("trip_expenses_company_id", l(o, "order_company_id"));
                e.addProperty("trip_expenses_updated_at", now());
                last = l(e, "trip_expenses_id");
                String warning = d(in, "trip_expenses_summ") <= 0 ? "Sum is zero" : l(in, "trip_expenses_doc_file_id") == 0
                        && "expenses".equals(s(in, "trip_expenses_type")) ? "No receipt attached" : "";
                saved.add(obj("trip_expenses_id", last, "warning", warning));
            }
            c.put("trip_expenses_id", last).put("trip_expenses", saved);
        });
        StubServer.on("order/json", "deleteOrderTalleTra", c -> {
            JsonObject e = c.s.get("expenses", "trip_expenses_id", c.num("talleTraId"));
            OrderHandlers.order(c, l(e, "trip_expenses_order_id"));
            c.s.t("expenses").remove(e);
            c.s.all("expenseFiles", f -> l(f, "trip_expenses_file_trip_expense_id") == l(e, "trip_expenses_id")).forEach(f -> c.s.t("expenseFiles").remove(f));
        });
        StubServer.on("order/json", "getTripExpenseFiles", c -> {
            expense(c, c.num("tripExpenseId"));
            c.put("files", c.s.all("expenseFiles", f -> l(f, "trip_expenses_file_trip_expense_id") == c.num("tripExpenseId")));
        });
        StubServer.on("order/json", "uploadTripExpenseFile", c -> {
            JsonObject f = copy(c.obj("file"));
            JsonObject e = expense(c, l(f, "trip_expenses_file_trip_expense_id"));
            if (s(f, "trip_expenses_file_content").isEmpty()) {
                throw fail("400", "File content is empty");
            }
            long id = c.s.next();
            f.addProperty("trip_expenses_file_id", id);
            f.addProperty("trip_expenses_file_company_id", l(e, "trip_expenses_company_id"));
            f.addProperty("trip_expenses_file_date", now());
            f.addProperty("trip_expenses_files_updated_at", now());
            c.s.t("expenseFiles").add(f);
            e.addProperty("trip_expenses_doc_file_id", id);
        });
        StubServer.on("order/json", "deleteTripExpenseFile", c -> {
            JsonObject f = c.s.get("expenseFiles", "trip_expenses_file_id", c.num("fileId"));
            JsonObject e = expense(c, l(f, "trip_expenses_file_trip_expense_id"));
            c.s.t("expenseFiles").remove(f);
            if (l(e, "trip_expenses_doc_file_id") == c.num("fileId")) {
                e.addProperty("trip_expenses_doc_file_id", 0);
            }
        });
    }

    private static JsonObject expense(Call c, long id) {
        JsonObject e = c.s.get("expenses", "trip_expenses_id", id);
        OrderHandlers.order(c, l(e, "trip_expenses_order_id"));
        return e;
    }
}
