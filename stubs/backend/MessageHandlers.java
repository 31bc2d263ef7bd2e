// Part of the stand-in for the app's backend, which can't be had here: messages/json and
// message/json (support dialogs and their messages with files) and file/json (stored files).
package backend;

import static backend.Store.*;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

final class MessageHandlers {
    private MessageHandlers() {
    }

    static final int CLIENT = 1, OPERATOR = 2;

    static void register() {
        StubServer.on("messages/json", "getList", c -> {
            JsonObject f = c.obj("filter");
            int page = (int) Math.max(1, l(f, "page"));
            List<JsonObject> list = c.s.all("dialogs", g -> visible(c, g) && (!b(f, "onlyMyDialogs") || l(g, "message_group_author_id") == c.uid())
                    && (like(s(g, "message_group_name"), s(f, "query")) || messages(c.s, g).stream().anyMatch(m -> like(s(m, "message_text"), s(f, "query"))))
                    && s(g, "message_group_updated_at").compareTo(s(f, "updatedAfterDate")) >= 0);
            list.sort(Comparator.comparing((JsonObject g) -> s(g, "message_group_updated_at")).reversed());
            int limit = 20;
            c.put("limit", limit).put("has_more", list.size() > page * limit).put("message_groups", list.stream().skip((page - 1L) * limit)
                    .limit(limit).map(g -> group(c, g, s(f, "query"))).collect(Collectors.toList()));
        });
        StubServer.on("messages/json", "getMessageChunkByGroupId", c -> {
            JsonObject g = dialog(c, c.num("groupId"));
            long last = c.num("lastMessageId");
            List<JsonObject> older = messages(c.s, g).stream().filter(m -> last == 0 || l(m, "message_id") < last).collect(Collectors.toList());
            List<JsonObject> chunk = new ArrayList<>(older.subList(Math.max(0, older.size() - 20), older.size()));
            java.util.Collections.reverse(chunk); // newest first: the chat shows the first at the bottom and pages on from the last (oldest)
            Set<Long> ids = chunk.stream().map(m -> l(m, "message_id")).collect(Collectors.toSet());
            Set<Long> parents = chunk.stream().map(m -> l(m, "message_parent_message_id")).collect(Collectors.toSet());
            read(c, g);
            c.put("messages", chunk).put("has_more", older.size() > chunk.size())
                    .put("fileInfoList", c.s.all("messageFiles", x -> ids.contains(l(x, "message_file_message_id"))).stream().map(MessageHandlers::info).collect(Collectors.toList()))
                    .put("replayedMessages", c.s.all("messages", m -> parents.contains(l(m, "message_id"))));
        });
        StubServer.on("messages/json", "sendMessage", c -> {
            JsonObject in = c.obj("message");
            JsonObject g;
            if (l(in, "message_group_id") == 0) {
                JsonObject mg = c.obj("messageGroup");
                long link = l(mg, "message_group_link_id");
                if (link != 0) {
                    OrderHandlers.order(c, link);
                }
                g = obj("message_group_id", c.s.next(), "message_group_author_id", c.uid(), "message_group_client_company_id", c.companyId(),
                        "message_group_closed_by_id", 0, "message_group_created_at", now(), "message_group_link_id", link,
                        "message_group_link_type", s(mg, "message_group_link_type"), "message_group_mark_to_delete", 0,
                        "message_group_name", link != 0 ? "Trip #" + link : s(in, "message_text").substring(0, Math.min(40, s(in, "message_text").length())),
                        "message_group_status", 1, "message_group_type", s(mg, "message_group_type").isEmpty() ? "service_request" : s(mg, "message_group_type"));
                c.s.t("dialogs").add(g);
            } else {
                g = dialog(c, l(in, "message_group_id"));
            }
            List<JsonObject> files = objs(a(c.obj("messageFiles"), "base64file"));
            if (s(in, "message_text").isBlank() && files.isEmpty()) {
                throw fail("400", "Empty message");
            }
            JsonObject m = post(c.s, g, c.user, CLIENT, s(in, "message_text"), l(in, "message_parent_message_id"));
            List<JsonObject> setters = new ArrayList<>();
            for (JsonObject f : files) {
                JsonObject x = obj("message_file_id", c.s.next(), "message_file_message_id", l(m, "message_id"), "message_file_name", s(f, "name"),
                        "message_file_extension", s(f, "extension"), "message_file_mime", s(f, "mime"), "message_file_size", l(f, "size"),
                        "message_file_mark_to_delete", 0, "message_file_created_at", now(), "message_file_updated_at", now(), "_content", s(f, "content"));
                x.addProperty("message_file_file_id", s(x, "message_file_id"));
                c.s.t("messageFiles").add(x);
                setters.add(obj("file", info(x)));
            }
            read(c, g);
            c.put("file_setters", setters).put("group", group(c, g, "")).put("message", m);
        });
        StubServer.Handler waiting = c -> {
            List<JsonObject> all = c.s.all("dialogs", g -> visible(c, g) && waiting(c.s, g));
            long my = all.stream().filter(g -> l(g, "message_group_author_id") == c.uid()).count();
            c.put("hasWaitingAll", !all.isEmpty()).put("countWaitingAll", all.size()).put("hasWaitingMy", my > 0).put("countWaitingMy", my)
                    .put("hasWaiting", !all.isEmpty());
        };
        StubServer.on("messages/json", "countWaitingMessages", waiting);
        StubServer.on("message/json", "hasWaitingMessages", waiting);
        StubServer.on("message/json", "getDialog", c -> c.put("dialog", dialog(c.s, dialog(c, c.num("dialogId")))));
        StubServer.Handler file = c -> {
            long id = c.num("fileId");
            JsonObject f;
            switch (c.str("source")) {
                case "order":
                    f = c.s.get("orderFiles", "order_file_id", id);
                    OrderHandlers.order(c, l(f, "order_file_order_id"));
                    f = file(s(f, "order_file_content"), s(f, "order_file_name"), s(f, "order_file_type"));
                    break;
                case "expense":
                    f = c.s.get("expenseFiles", "trip_expenses_file_id", id);
                    f = file(s(f, "trip_expenses_file_content"), s(f, "trip_expenses_file_name"), s(f, "trip_expenses_file_type"));
                    break;
                default:
                    f = c.s.get("messageFiles", "message_file_id", id);
                    dialog(c, l(c.s.get("messages", "message_id", l(f, "message_file_message_id")), "message_group_id"));
                    f = obj("content", s(f, "_content"), "name", s(f, "message_file_name"), "extension", s(f, "message_file_extension"),
                            "mime", s(f, "message_file_mime"), "size", l(f, "message_file_size"));
            }
            c.put("file", f);
        };
        StubServer.on("file/json", "getFileContent", file);
        StubServer.on("file/json", "getFileImagePreview", file);
        // Test hook: an operator answers in a dialog (the real backend's staff side).
        StubServer.open("_stub/json", "operatorReply", c -> {
            JsonObject g = c.s.get("dialogs", "message_group_id", c.num("groupId"));
            c.put("message", post(c.s, g, null, OPERATOR, c.need("text"), 0));
        });
    }

    private static JsonObject file(String content, String name, String type) {
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : type;
        return obj("content", content, "name", name, "extension", ext, "mime", type.contains("/") ? type : "application/" + ext,
                "size", java.util.Base64.getMimeDecoder().decode(content).length);
    }

    private static JsonObject info(JsonObject f) {
        return (JsonObject) strip(f);
    }

    static JsonObject post(Store s, JsonObject g, JsonObject author, int role, String text, long parent) {
        JsonObject company = author == null ? null : s.company(l(author, "user_company_id"));
        JsonObject m = obj("message_id", s.next(), "message_group_id", l(g, "message_group_id"), "message_author_id", author == null ? 0 : l(author, "user_id"),
                "message_author_role", role, "message_created_at", now(), "message_updated_at", now(), "message_mark_to_delete", 0,
                "message_parent_message_id", parent, "message_text", text, "message_type", "simple",
                "company_id", company == null ? 0 : l(company, "company_id"), "company_name", company == null ? "Support" : s(company, "company_name"),
                "user_first_name", author == null ? "Support" : s(author, "user_first_name"),
                "user_last_name", author == null ? "" : s(author, "user_last_name"), "user_middle_name", author == null ? "" : s(author, "user_middle_name"));
        s.t("messages").add(m);
        g.addProperty("message_group_last_message_id", l(m, "message_id"));
        g.addProperty("message_group_last_message_role", role);
        g.addProperty("message_group_updated_at", now());
        g.add("_readBy", author == null ? arr() : arr(l(author, "user_id")));
        if (role == OPERATOR) {
            s.t("outbox").add(obj("kind", "push", "type", "NEW_MESSAGE", "user_id", l(g, "message_group_author_id"), "text", text,
                    "title", s(g, "message_group_name"), "dialog_id", l(g, "message_group_id"), "order_id", l(g, "message_group_link_id")));
        }
        return m;
    }

    static List<JsonObject> messages(Store s, JsonObject g) {
        return s.all("messages", m -> l(m, "message_group_id") == l(g, "message_group_id"));
    }

    static long count(Store s, JsonObject g) {
        return messages(s, g).size();
    }

    /** Waiting = the last word is the client's and support has not answered yet. */
    static boolean waiting(Store s, JsonObject g) {
        return l(g, "message_group_last_message_role") == CLIENT && l(g, "message_group_status") == 1;
    }

    private static void read(Call c, JsonObject g) {
        if (!ids(g.get("_readBy")).contains(c.uid())) {
            a(g, "_readBy").add(c.uid());
        }
    }

    private static boolean visible(Call c, JsonObject g) {
        return l(g, "message_group_author_id") == c.uid() || ((b(c.user, "user_is_coordinator") || b(c.user, "user_is_manager"))
                && CompanyHandlers.tree(c.s, c.companyId(), true, false).contains(l(g, "message_group_client_company_id")));
    }

    private static JsonObject dialog(Call c, long id) {
        JsonObject g = c.s.get("dialogs", "message_group_id", id);
        if (!visible(c, g)) {
            throw fail("404", "No dialogs message_group_id=" + id);
        }
        return g;
    }

    private static JsonObject group(Call c, JsonObject g, String query) {
        JsonObject x = copy(g);
        JsonObject last = c.s.find("messages", "message_id", l(g, "message_group_last_message_id"));
        x.addProperty("company_name", s(c.s.company(l(g, "message_group_client_company_id")), "company_name"));
        x.addProperty("has_unread", !ids(g.get("_readBy")).contains(c.uid()));
        x.addProperty("origin_updated_at", s(g, "message_group_updated_at"));
        for (String k : new String[] {"closed_by_first_name", "closed_by_last_name", "closed_by_middle_name"}) {
            x.addProperty(k, "");
        }
        if (last != null) {
            x.add("last_message", last);
            x.add("last_message_highlight", obj("text", query.isEmpty() ? "" : s(last, "message_text")));
        }
        return x;
    }

    /** The DialogPayload of a message group. */
    static JsonObject dialog(Store s, JsonObject g) {
        JsonObject author = s.user(l(g, "message_group_author_id"));
        JsonObject last = s.find("messages", "message_id", l(g, "message_group_last_message_id"));
        JsonObject order = s.find("orders", "order_id", l(g, "message_group_link_id"));
        return obj("dialog_id", l(g, "message_group_id"), "dialog_type", l(g, "message_group_link_id") == 0 ? 0 : 1,
                "dialog_link_id", l(g, "message_group_link_id"), "dialog_status", l(g, "message_group_status"),
                "dialog_client_id", l(author, "user_id"), "dialog_manager_id", 0, "dialog_manager_string", "Support",
                "dialog_update_time", s(g, "message_group_updated_at"), "dialog_last_message_role", l(g, "message_group_last_message_role"),
                "dialog_messages_count", count(s, g), "user_first_name", s(author, "user_first_name"), "user_last_name", s(author, "user_last_name"),
                "company_name", s(s.company(l(g, "message_group_client_company_id")), "company_name"),
                "order_company_id", order == null ? 0 : l(order, "order_company_id"), "order_id", l(g, "message_group_link_id"),
                "dialog_message_body", last == null ? "" : s(last, "message_text"), "dialog_message_date", last == null ? "" : s(last, "message_created_at"),
                "waiting", waiting(s, g));
    }
}
