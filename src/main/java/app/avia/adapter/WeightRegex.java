package app.avia.adapter;

import kotlin.text.Regex;

/**
 * The pattern is unanchored and the text after the number must start with a non-digit, so a
 * bare "20" does not match.
 */
public final class WeightRegex {
    // Separates a leading number from the text that follows it.
    public static final Regex splitPattern = new Regex("(\\d+)(\\D.*)");
}
