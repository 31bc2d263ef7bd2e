/*
 * Holds private length constants for passport numbers: nine for one kind and ten for the internal
 * kind.
 */
package ru.cybenia.app.domain.model;

public final class DocumentKt {

    private static final int RUSSIAN_PASSPORT_LENGTH = 9;
    private static final int RUSSIAN_INTERNAL_PASSPORT_LENGTH = 10;
}
