/*
 * Minimal contract for an item that exposes only its date and time.
 */
package ru.cybenia.app.domain.model.service;

import java.time.LocalDateTime;

public interface CommonServiceItem {
    LocalDateTime getDate();
}
