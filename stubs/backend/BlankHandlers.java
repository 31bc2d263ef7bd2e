// Part of the stand-in for the app's backend, which can't be had here: blanks/json (tickets,
// vouchers, expense report and travel plan as PDF files, a ZIP of tickets, the trip's calendar as
// ICS), all generated from the trip's data, and the GET /app/files/print ticket link.
package backend;

import static backend.Store.*;

import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class BlankHandlers {
    private BlankHandlers() {
    }

    static void register() {
        StubServer.on("blanks/json", "printBlank", c -> {
            JsonObject sv = issued(c, c.num("serviceId"));
            file(c, pdf(ticket(c.s, sv, c.num("ticketId"))), "pdf");
        });
        StubServer.on("blanks/json", "printReservation", c -> {
            JsonObject sv = OrderHandlers.service(c, c.num("serviceId"));
            List<String> lines = ticket(c.s, sv, 0);
            lines.set(0, "VOUCHER / RESERVATION");
            file(c, pdf(lines), "pdf");
        });
        StubServer.on("blanks/json", "printZip", c -> {
            JsonObject sv = issued(c, c.num("serviceId"));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (JsonObject t : objs(a(sv, "_c"))) {
                    zip.putNextEntry(new ZipEntry("ticket-" + l(sv, "service_id") + "-" + id(t) + ".pdf"));
                    zip.write(pdf(ticket(c.s, sv, id(t))));
                    zip.closeEntry();
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            file(c, bytes.toByteArray(), "zip");
        });
        StubServer.on("blanks/json", "printTalleTra", c -> {
            JsonObject o = OrderHandlers.order(c, c.num("orderId"));
            long user = c.num("userId") == 0 ? c.uid() : c.num("userId");
            List<String> lines = new ArrayList<>(List.of("EXPENSE REPORT (" + c.str("type") + ")", "Trip #" + l(o, "order_id") + " " + s(o, "order_description"),
                    "Traveller: " + name(c.s.user(user)), s(o, "order_start_date") + " - " + s(o, "order_end_date"), ""));
            double sum = 0;
            for (JsonObject e : c.s.all("expenses", e -> l(e, "trip_expenses_order_id") == l(o, "order_id") && l(e, "trip_expenses_user_id") == user)) {
                lines.add(s(e, "trip_expenses_start_date") + "  " + s(e, "trip_expenses_name") + "  " + s(e, "trip_expenses_summ"));
                sum += d(e, "trip_expenses_summ");
            }
            lines.add("Total: " + sum);
            file(c, pdf(lines), "pdf");
        });
        StubServer.on("blanks/json", "printTravelPlan", c -> {
            JsonObject o = OrderHandlers.order(c, c.num("orderId"));
            List<String> lines = new ArrayList<>(List.of("TRAVEL PLAN", "Trip #" + l(o, "order_id") + " " + s(o, "order_description")));
            for (JsonObject p : OrderHandlers.plan(c.s, o, c.flag("withTickets"))) {
                if (c.num("userId") != 0 && l(p, "userId") != c.num("userId")) {
                    continue;
                }
                lines.add("");
                lines.add(name(c.s.user(l(p, "userId"))));
                for (JsonObject sg : objs(a(p, "travelPlan"))) {
                    lines.add(s(sg, "service_start_date") + "  " + s(sg, "service_type") + "  " + s(sg, "service_name") + "  " + s(sg, "service_description"));
                }
            }
            file(c, pdf(lines), "pdf");
        });
        StubServer.on("blanks/json", "getOrderTravelPlanICS", c -> {
            JsonObject o = OrderHandlers.order(c, c.num("orderId"));
            StringBuilder ics = new StringBuilder("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//stub backend//EN\r\n");
            for (JsonObject p : OrderHandlers.plan(c.s, o, true)) {
                if (c.num("userId") != 0 && l(p, "userId") != c.num("userId")) {
                    continue;
                }
                for (JsonObject sg : objs(a(p, "travelPlan"))) {
                    String t = s(sg, "service_start_date").replaceAll("[-: ]", "");
                    t = t.length() >= 14 ? t.substring(0, 8) + "T" + t.substring(8, 14) : t + "T000000";
                    ics.append("BEGIN:VEVENT\r\nUID:").append(l(sg, "service_id")).append('-').append(s(sg, "service_type")).append("@stub\r\nDTSTART:")
                            .append(t).append("\r\nSUMMARY:").append(s(sg, "service_name")).append("\r\nDESCRIPTION:")
                            .append(s(sg, "service_description")).append("\r\nEND:VEVENT\r\n");
                }
            }
            file(c, ics.append("END:VCALENDAR\r\n").toString().getBytes(StandardCharsets.UTF_8), "ics");
        });
    }

    private static JsonObject issued(Call c, long id) {
        JsonObject sv = OrderHandlers.service(c, id);
        if (l(sv, "_status") != OrderHandlers.TICKED) {
            throw fail("409", "Tickets exist only for an issued service");
        }
        return sv;
    }

    private static void file(Call c, byte[] data, String ext) {
        c.put("data", Base64.getEncoder().encodeToString(data)).put("extension", ext);
    }

    private static long id(JsonObject t) {
        return t.keySet().stream().filter(k -> k.endsWith("_id") && !k.startsWith("service")).findFirst().map(k -> l(t, k)).orElse(0L);
    }

    /** The text of one ticket (or of all travellers when ticketId is 0). */
    static List<String> ticket(Store s, JsonObject sv, long ticketId) {
        JsonObject o = s.get("orders", "order_id", l(sv, "_order"));
        List<String> lines = new ArrayList<>(List.of("E-TICKET", "Trip #" + l(o, "order_id") + "  Service #" + l(sv, "service_id") + "  PNR " + s(sv, "_pnr"),
                s(sv, "_desc"), s(sv, "_from") + " - " + s(sv, "_to"), s(sv, "_start") + " - " + s(sv, "_end"), ""));
        for (JsonObject t : objs(a(sv, "_c"))) {
            if (ticketId == 0 || id(t) == ticketId) {
                String num = t.keySet().stream().filter(k -> k.endsWith("_number")).findFirst().map(k -> s(t, k)).orElse("");
                String who = t.keySet().stream().filter(k -> k.endsWith("last_name")).findFirst().map(k -> s(t, k)).orElse("") + " "
                        + t.keySet().stream().filter(k -> k.endsWith("first_name")).findFirst().map(k -> s(t, k)).orElse("");
                lines.add("Passenger: " + who.trim() + (num.isEmpty() ? "" : "  Ticket " + num) + (has(t, "train_ufs_ticket_seat_id") ? "  Seat " + s(t, "train_ufs_ticket_seat_id") : ""));
            }
        }
        lines.add("Price: " + d(sv, "_price") + " RUB");
        return lines;
    }

    /** A one-page PDF with the lines in Helvetica (a minimal, valid PDF 1.4). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 790 Td 14 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>", "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        offsets.forEach(off -> out.append(String.format("%010d 00000 n \n", off)));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** GET /app/files/print?service_id=..&num=.. : the PDF of an issued ticket (the app's ticket link). */
    static byte[] printLink(Store s, String query) {
        long service = 0, num = 0;
        for (String kv : (query == null ? "" : query).split("&")) {
            String[] p = kv.split("=", 2);
            if (p.length == 2 && p[0].equals("service_id")) {
                service = Long.parseLong(p[1]);
            } else if (p.length == 2 && p[0].equals("num")) {
                num = Long.parseLong(p[1].replaceAll("\\D", "").isEmpty() ? "0" : p[1].replaceAll("\\D", ""));
            }
        }
        JsonObject sv = s.find("services", "service_id", service);
        if (sv == null || l(sv, "_status") != OrderHandlers.TICKED) {
            return null;
        }
        long n = num;
        boolean byId = objs(a(sv, "_c")).stream().anyMatch(t -> id(t) == n);
        return pdf(ticket(s, sv, byId ? n : 0));
    }
}
