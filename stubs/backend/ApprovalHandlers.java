// Part of the stand-in for the app's backend, which can't be had here: approval/json (approval of a
// trip along the company's scheme), allevo/json (travel policies), the policy check every search
// runs, and order/json getOrdersForPreApproval.
package backend;

import static backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class ApprovalHandlers {
    private ApprovalHandlers() {
    }

    static final int NONE = 0, WAITING = 1, ACCEPTED = 2, REJECTED = 3, NEEDED = 5;

    static void register() {
        StubServer.on("approval/json", "getOrderApprovalStatus", c -> {
            JsonObject o = OrderHandlers.order(c, c.num("orderId"));
            c.put("order_approve_status", l(o, "order_approve_status")).put("order_approve_initiator_comment", s(o, "order_approve_initiator_comment"))
                    .put("order_approve_initiator", l(o, "order_approve_initiator")).put("isApprovalNeeded", needed(c.s, o))
                    .put("haveApprovalSchemes", !schemes(c.s, o).isEmpty());
        });
        StubServer.on("approval/json", "getOrderApproveSchemes", c -> {
            JsonObject o = OrderHandlers.order(c, c.num("orderId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sc : schemes(c.s, o)) {
                boolean running = l(o, "_scheme") == l(sc, "approval_scheme_id");
                List<JsonObject> steps = new ArrayList<>();
                JsonArray defs = a(sc, "_steps");
                boolean canApprove = false;
                for (int i = 0; i < defs.size(); i++) {
                    int step = i;
                    List<JsonObject> approvers = new ArrayList<>();
                    int stepStatus = ACCEPTED;
                    for (long u : ids(defs.get(i))) {
                        JsonObject st = running ? objs(a(o, "_steps")).stream().filter(x -> l(x, "_step") == step && l(x, "approval_status_approver_id") == u)
                                .findFirst().orElse(null) : null;
                        int status = st == null ? 0 : (int) l(st, "approval_status_status");
                        stepStatus = status == REJECTED ? REJECTED : status != ACCEPTED && stepStatus != REJECTED ? WAITING : stepStatus;
                        canApprove |= u == c.uid() && st != null && status == WAITING;
                        approvers.add(obj("approvalStatus", st != null ? st : obj("approval_status_id", 0, "approval_status_approver_id", u,
                                "approval_status_user_id", l(o, "order_author_id"), "approval_status_process_id", 0, "approval_status_status", 0,
                                "approval_status_comment", ""), "user", UserHandlers.payload(c.s, c.s.user(u))));
                    }
                    steps.add(obj("as_step_id", l(sc, "approval_scheme_id") * 100 + i, "as_step_scheme_id", l(sc, "approval_scheme_id"),
                            "as_step_approve_type", 1, "orderStepApprovers", approvers, "orderStepStatus", running ? stepStatus : 0,
                            "orderStepIsActive", running && stepStatus == WAITING));
                }
                // a running scheme of a trip that needs approval again was rejected (setOrderApprove)
                long process = !running ? 0 : l(o, "order_approve_status") == NONE ? REJECTED : l(o, "order_approve_status");
                out.add(obj("orderApprovalSteps", steps, "orderApprovalProcess", obj("approval_process_id", running ? l(o, "order_id") : 0,
                        "approval_process_status", process, "approval_process_initiator", l(o, "order_approve_initiator"),
                        "approval_process_timelimit", s(o, "order_start_date")), "userCanApprove", canApprove,
                        "schemeApprovalStatus", process, "approval_scheme_id", l(sc, "approval_scheme_id"),
                        "approval_scheme_name", s(sc, "approval_scheme_name"), "approval_scheme_company_id", l(sc, "approval_scheme_company_id")));
            }
            c.put("orderApprovalSchemes", out);
        });
        StubServer.on("approval/json", "startOrderApproval", c -> {
            JsonObject o = OrderHandlers.order(c, c.num("orderId"));
            if (l(o, "order_approve_status") == WAITING || l(o, "order_approve_status") == ACCEPTED) {
                throw fail("409", "Approval is already " + (l(o, "order_approve_status") == WAITING ? "running" : "given"));
            }
            List<JsonObject> schemes = schemes(c.s, o);
            long link = l(c.obj("approveSchemeLink"), "link_id");
            JsonObject sc = schemes.stream().filter(x -> link == 0 || l(x, "approval_scheme_id") == link).findFirst()
                    .orElseThrow(() -> fail("422", "The company has no approval scheme"));
            JsonArray defs = a(sc, "_steps");
            if (!c.str("approvers").isBlank()) {
                defs = arr(json(List.of(c.str("approvers").split("[,; ]+")).stream().map(Long::parseLong).collect(Collectors.toList())));
            }
            JsonArray steps = new JsonArray();
            for (int i = 0; i < defs.size(); i++) {
                for (long u : ids(defs.get(i))) {
                    steps.add(obj("approval_status_id", c.s.next(), "approval_status_approver_id", u, "approval_status_user_id", c.uid(),
                            "approval_status_process_id", l(o, "order_id"), "approval_status_status", i == 0 ? WAITING : 0,
                            "approval_status_comment", "", "_step", i));
                    if (i == 0) {
                        c.s.t("outbox").add(obj("kind", "push", "type", "AUTH_REQUEST", "user_id", u, "order_id", l(o, "order_id")));
                    }
                }
            }
            o.add("_steps", steps);
            o.add("_defs", defs);
            o.addProperty("_scheme", l(sc, "approval_scheme_id"));
            o.addProperty("order_approve_status", WAITING);
            o.addProperty("order_approve_initiator", c.uid());
            o.addProperty("order_approve_initiator_comment", c.str("comment"));
            services(c.s, o, NEEDED, WAITING);
        });
        StubServer.on("approval/json", "setOrderApprove", c -> {
            JsonObject o = OrderHandlers.order(c, c.num("orderId"));
            if (l(o, "order_approve_status") != WAITING) {
                throw fail("409", "The trip is not waiting for approval");
            }
            JsonObject st = objs(a(o, "_steps")).stream().filter(x -> l(x, "approval_status_approver_id") == c.uid() && l(x, "approval_status_status") == WAITING
                    && (c.num("approvalStatusId") == 0 || l(x, "approval_status_id") == c.num("approvalStatusId"))).findFirst()
                    .orElseThrow(() -> fail("403", "You can't approve this trip now"));
            boolean yes = c.num("approve") == 1 || c.num("approve") == ACCEPTED; // the app sends the state's code: 2 accepts, 3 rejects
            st.addProperty("approval_status_status", yes ? ACCEPTED : REJECTED);
            st.addProperty("approval_status_comment", c.str("comment"));
            st.addProperty("_date", now());
            long step = l(st, "_step");
            if (!yes) {
                // the app reads a rejected trip as one that needs approval again (status 0) whose scheme is rejected
                o.addProperty("order_approve_status", NONE);
                services(c.s, o, WAITING, REJECTED);
            } else if (objs(a(o, "_steps")).stream().allMatch(x -> l(x, "_step") != step || l(x, "approval_status_status") == ACCEPTED)) {
                List<JsonObject> nextStep = objs(a(o, "_steps")).stream().filter(x -> l(x, "_step") == step + 1).collect(Collectors.toList());
                nextStep.forEach(x -> x.addProperty("approval_status_status", WAITING));
                if (nextStep.isEmpty()) {
                    o.addProperty("order_approve_status", ACCEPTED);
                    services(c.s, o, WAITING, ACCEPTED);
                }
            }
            c.s.t("outbox").add(obj("kind", "push", "type", "AUTH_DONE", "user_id", l(o, "order_approve_initiator"), "order_id", l(o, "order_id")));
        });
        StubServer.on("approval/json", "abortOrderApprove", c -> {
            JsonObject o = OrderHandlers.order(c, c.num("orderId"));
            if (l(o, "order_approve_status") != WAITING) {
                throw fail("409", "The trip is not waiting for approval");
            }
            o.addProperty("order_approve_status", NONE);
            o.add("_steps", new JsonArray());
            o.remove("_scheme");
            services(c.s, o, WAITING, NEEDED);
        });
        StubServer.on("approval/json", "isPreApprovalNeeded", c -> {
            JsonObject company = c.s.company(l(c.s.user(c.num("contactPersonId") == 0 ? c.uid() : c.num("contactPersonId")), "user_company_id"));
            c.put("isPreApprovalNeeded", b(company, "_preApproval")).put("budgetLimit", b(company, "_budgetLimit"))
                    .put("citiesControl", b(company, "_citiesControl")).put("citiesControlStrict", false);
        });
        StubServer.on("allevo/json", "getAlleVoList", c -> {
            Set<Long> up = CompanyHandlers.tree(c.s, CompanyHandlers.mine(c, c.num("companyId")), false, true);
            c.put("alleVo", c.s.all("policies", x -> up.contains(l(x, "tp_company_id")) && (c.num("type") == 0 || l(x, "tp_type") == c.num("type"))));
        });
        StubServer.on("order/json", "getOrdersForPreApproval", c -> {
            JsonObject q = c.obj("params");
            Set<Long> users = Set.copyOf(ids(q.get("users")));
            c.put("orders", c.s.all("orders", o -> OrderHandlers.visible(c, o) && l(o, "order_pre_approval_completed") == 1
                    && (l(q, "company_id") == 0 || l(o, "order_company_id") == l(q, "company_id"))
                    && OrderHandlers.passengerIds(o).containsAll(users)
                    && (s(q, "from_date").isEmpty() || s(o, "order_pre_approval_end_date").compareTo(s(q, "from_date")) >= 0)
                    && (s(q, "to_date").isEmpty() || s(o, "order_pre_approval_start_date").compareTo(s(q, "to_date")) <= 0)
                    && d(o, "order_pre_approval_total_travel_budget") - OrderHandlers.total(c.s, o) >= d(q, "price"))
                    .stream().map(o -> {
                        JsonObject x = obj("order_total", OrderHandlers.total(c.s, o), "order_pre_approval_budget_limit",
                                b(c.s.company(l(o, "order_company_id")), "_budgetLimit"));
                        for (String k : new String[] {"order_id", "order_description", "order_pre_approval_trip_aim", "order_pre_approval_destination_city",
                                "order_pre_approval_total_travel_budget", "order_pre_approval_end_date", "order_pre_approval_start_date"}) {
                            x.add(k, o.has(k) ? o.get(k) : json(""));
                        }
                        return x;
                    }).collect(Collectors.toList()));
        });
        // Seed hook: the company pre-approves a trip outside the app, for its dates, first place and budget.
        StubServer.open("_stub/json", "preApprove", c -> {
            JsonObject o = c.s.get("orders", "order_id", c.num("orderId"));
            JsonObject place = objs(a(o, "_places")).stream().findFirst().orElseGet(JsonObject::new);
            o.add("order_pre_approval_start_date", o.get("order_start_date"));
            o.add("order_pre_approval_end_date", o.get("order_end_date"));
            o.addProperty("order_pre_approval_trip_aim", s(place, "tripPurpose"));
            o.addProperty("order_pre_approval_destination_city", s(place, "destinationCityName"));
            o.addProperty("order_pre_approval_completed", 1);
        });
    }

    static List<JsonObject> schemes(Store s, JsonObject o) {
        Set<Long> up = CompanyHandlers.tree(s, l(o, "order_company_id"), false, true);
        return s.all("schemes", x -> up.contains(l(x, "approval_scheme_company_id")));
    }

    private static void services(Store s, JsonObject o, int from, int to) {
        OrderHandlers.services(s, o).stream().filter(sv -> l(sv, "_approval") == from).forEach(sv -> sv.addProperty("_approval", to));
    }

    /** The trip needs approval: a live service breaks a policy and the trip is not approved yet. */
    static boolean needed(Store s, JsonObject o) {
        return l(o, "order_approve_status") != ACCEPTED
                && OrderHandlers.services(s, o).stream().anyMatch(sv -> OrderHandlers.active(sv) && l(sv, "_approval") != NONE);
    }

    /** The service's approval group for the trip card (null when it needs none). */
    static JsonObject group(Store s, JsonObject sv) {
        JsonObject o = s.find("orders", "order_id", l(sv, "_order"));
        if (l(sv, "_approval") == NONE || o == null || a(o, "_steps").size() == 0) {
            return null;
        }
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject st : objs(a(o, "_steps"))) {
            JsonObject u = s.user(l(st, "approval_status_approver_id"));
            users.add(obj("date", s(st, "_date"), "user_first_name", s(u, "user_first_name"), "user_id", l(u, "user_id"),
                    "user_last_name", s(u, "user_last_name"), "comment", s(st, "approval_status_comment"), "user_middle_name", s(u, "user_middle_name"),
                    "canAccept", l(st, "approval_status_status") == WAITING, "priority", l(st, "_step") + 1, "status", l(st, "approval_status_status")));
        }
        return obj("users", users, "groupStatus", l(o, "order_approve_status"));
    }

    /**
     * Travel-policy check of one offer for the travellers (alleVoUsers or the caller): price per
     * unit against the policies of the service type, and the cabin class for flights.
     */
    static List<JsonObject> check(Call c, int type, String variantId, double price, String cls) {
        return check(c, type, variantId, price, cls, objs(a(c.obj("alleVoUsers"), "travelpolicyuser")).stream().map(x -> l(x, "userId"))
                .filter(x -> x != 0).collect(Collectors.toList()));
    }

    static List<JsonObject> check(Call c, int type, String variantId, double price, String cls, List<Long> users) {
        if (users.isEmpty()) {
            users = List.of(c.uid());
        }
        List<JsonObject> out = new ArrayList<>();
        for (long uid : users) {
            JsonObject u = c.s.user(uid);
            Set<Long> up = CompanyHandlers.tree(c.s, l(u, "user_company_id"), false, true);
            List<JsonObject> ex = new ArrayList<>();
            for (JsonObject tp : c.s.all("policies", x -> l(x, "tp_type") == type && up.contains(l(x, "tp_company_id")) && l(x, "tp_mark_to_delete") == 0)) {
                boolean overPrice = has(tp, "_max") && price > d(tp, "_max");
                boolean badClass = has(tp, "_classes") && !cls.isEmpty() && !a(tp, "_classes").toString().contains("\"" + cls + "\"");
                if (overPrice || badClass) {
                    ex.add(obj("result", false, "tp_id", l(tp, "tp_id"), "tp_name", s(tp, "tp_name"), "tp_block_id", l(tp, "tp_id"),
                            "tp_block_code", overPrice ? "price" : "class", "tp_block_violation_code", overPrice ? 1 : 2,
                            "tp_block_violation_code_value", overPrice ? s(tp, "_max") : cls, "tp_block_violation_code_name", overPrice ? "max price" : "class",
                            "tp_rule_id", l(tp, "tp_id"), "tp_rule_code", overPrice ? "max_price" : "allowed_class", "tp_rule_setting_code", "",
                            "message", s(tp, "tp_description"), "reason_code", 0, "tp_block_not_strict", l(tp, "_strict") == 1 ? 0 : 1));
                }
            }
            if (!ex.isEmpty()) {
                out.add(obj("variant_id", variantId, "user_id", String.valueOf(uid), "user_name", name(u), "exceptions", ex));
            }
        }
        return out;
    }

    /** Approval state of a new booking: strict violations refuse it, others make it need approval. */
    static boolean approvalFor(List<JsonObject> restrictions) {
        for (JsonObject r : restrictions) {
            for (JsonObject e : objs(a(r, "exceptions"))) {
                if (l(e, "tp_block_not_strict") == 0) {
                    throw fail("422", "Travel policy forbids this offer: " + s(e, "message"));
                }
            }
        }
        return !restrictions.isEmpty();
    }
}
