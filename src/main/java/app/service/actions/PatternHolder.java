package app.service.actions;

import kotlin.text.Regex;

public final class PatternHolder {
    /**
     * Group 1 takes the leading digits and group 2 the rest, which must start with a non-digit. For
     * example, "123" does not match.
     */
    public static final Regex pattern = new Regex("(\\d+)(\\D.*)");
}
