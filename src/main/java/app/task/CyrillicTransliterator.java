/*
 * Converts Cyrillic text to Latin letters one char at a time through a single switch, so each
 * output depends only on its own input char and never on its neighbours. Letters with several
 * Latin letters keep the case of the source letter on the first letter only. Any char without a
 * case passes through unchanged.
 */
package app.task;

import kotlinx.coroutines.internal.Symbol;

public final class CyrillicTransliterator {

    public static final CyrillicTransliterator INSTANCE = new CyrillicTransliterator();
    public static final Symbol removePrepared = new Symbol("REMOVE_PREPARED");

    public static final String transliterate(String input) {
        // Capacity is twice the input length because no letter maps to more than four chars and
        // most map to one or two. For "Щука" the capacity is 8 and the result "Shchuka" has 7
        // chars. A null input throws NullPointerException here.
        StringBuilder result = new StringBuilder(input.length() * 2);
        // Iteration is over UTF-16 chars, so characters outside the Basic Multilingual Plane
        // arrive as two surrogate halves; both go to the default branch and are copied unchanged
        // in order.
        for (char ch : input.toCharArray()) {
            switch (ch) {
                // Uppercase Cyrillic -> Latin
                case 'А' -> result.append("A");
                case 'Б' -> result.append("B");
                case 'В' -> result.append("V");
                case 'Г' -> result.append("G");
                case 'Д' -> result.append("D");
                // Ё folds into E, so the diaeresis is lost and the mapping cannot be reversed.
                case 'Е', 'Ё' -> result.append("E");
                // Only the first output letter is uppercase, so "ЖУК" becomes "ZhUK" and not
                // "ZHUK".
                case 'Ж' -> result.append("Zh");
                case 'З' -> result.append("Z");
                case 'И' -> result.append("I");
                case 'Й' -> result.append("Y");
                case 'К' -> result.append("K");
                case 'Л' -> result.append("L");
                case 'М' -> result.append("M");
                case 'Н' -> result.append("N");
                case 'О' -> result.append("O");
                case 'П' -> result.append("P");
                case 'Р' -> result.append("R");
                case 'С' -> result.append("S");
                case 'Т' -> result.append("T");
                case 'У' -> result.append("U");
                case 'Ф' -> result.append("F");
                case 'Х' -> result.append("Kh");
                case 'Ц' -> result.append("Ts");
                case 'Ч' -> result.append("Ch");
                case 'Ш' -> result.append("Sh");
                case 'Щ' -> result.append("Shch");
                // The hard sign has no Latin form and is dropped, so "ПОДЪЕЗД" becomes "PODEZD".
                case 'Ъ' -> result.append("");
                // Ы and Й both give "Y", so the Latin text cannot tell them apart.
                case 'Ы' -> result.append("Y");
                case 'Ь' -> result.append("");
                case 'Э' -> result.append("E");
                case 'Ю' -> result.append("Yu");
                case 'Я' -> result.append("Ya");

                // Lowercase Cyrillic -> Latin
                case 'а' -> result.append("a");
                case 'б' -> result.append("b");
                case 'в' -> result.append("v");
                case 'г' -> result.append("g");
                case 'д' -> result.append("d");
                case 'е', 'ё' -> result.append("e");
                case 'ж' -> result.append("zh");
                case 'з' -> result.append("z");
                case 'и' -> result.append("i");
                case 'й' -> result.append("y");
                case 'к' -> result.append("k");
                case 'л' -> result.append("l");
                case 'м' -> result.append("m");
                case 'н' -> result.append("n");
                case 'о' -> result.append("o");
                case 'п' -> result.append("p");
                case 'р' -> result.append("r");
                case 'с' -> result.append("s");
                case 'т' -> result.append("t");
                case 'у' -> result.append("u");
                case 'ф' -> result.append("f");
                case 'х' -> result.append("kh");
                case 'ц' -> result.append("ts");
                case 'ч' -> result.append("ch");
                case 'ш' -> result.append("sh");
                case 'щ' -> result.append("shch");
                case 'ъ' -> result.append("");
                case 'ы' -> result.append("y");
                case 'ь' -> result.append("");
                case 'э' -> result.append("e");
                case 'ю' -> result.append("yu");
                case 'я' -> result.append("ya");

                // Latin letters, digits, punctuation and Cyrillic letters not listed above, such
                // as the Ukrainian 'і', are copied as they are.
                default -> result.append(ch);
            }
        }
        return result.toString();
    }

}
