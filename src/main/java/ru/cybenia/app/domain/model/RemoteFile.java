/*
 * Describes a file with its bytes, date, name and type.
 */
package ru.cybenia.app.domain.model;

import java.time.LocalDateTime;

public interface RemoteFile {
    byte[] getContent();

    LocalDateTime getDate();

    String getFileName();

    String getType();
}
