/*
 * Three plain constants, ALL, OWN and RESPONSIBLE, with no data or behavior attached.
 */
package ru.cybenia.app.domain.model.desktop;

public enum IxteToFiltering {
    ALL, OWN, RESPONSIBLE
}
