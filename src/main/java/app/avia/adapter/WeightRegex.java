package app.avia.adapter;

import kotlin.text.Regex;

/**
 * The pattern is unanchored and .+ needs at least one character, so a bare "20" matches as "2"
 * then "0".
 */
public final class WeightRegex {
    // Separates a leading number from the text that follows it.
    public static final Regex splitPattern = new Regex("(\\d+)(.+)");
}
