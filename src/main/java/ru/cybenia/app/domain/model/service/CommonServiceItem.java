package ru.cybenia.app.domain.model.service;

import j$.time.LocalDateTime;

/**
 * Any dated item. getDate is the only required member.
 */
public interface CommonServiceItem {
    LocalDateTime getDate();
}
