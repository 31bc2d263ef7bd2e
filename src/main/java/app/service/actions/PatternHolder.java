package app.service.actions;

import kotlin.text.Regex;

public final class PatternHolder {
    /**
     * Group 1 takes the leading digits and group 2 the rest, which must be non-empty. For example,
     * "123" splits as "12" and "3".
     */
    public static final Regex pattern = new Regex("(\\d+)(.+)");
}
