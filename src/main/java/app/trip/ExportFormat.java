/*
 * Lists the export formats, each with the type string getType returns: "PDF", "XLSX" for EXCEL and
 * lowercase "zip" for ZIP. getEntries exposes them in declaration order.
 */
package app.trip;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ExportFormat {
    PDF("PDF"),
    EXCEL("XLSX"),
    ZIP("zip");

    public static final class Companion {
    }

    private static final EnumEntries entries;
    public static final Companion Companion;
    private final String type;

    static {
        entries = EnumEntriesKt.enumEntries(ExportFormat.values());
        Companion = new Companion();
    }

    ExportFormat(String type) {
        this.type = type;
    }

    public static EnumEntries<ExportFormat> getEntries() {
        return entries;
    }

    public final String getType() {
        return this.type;
    }
}
