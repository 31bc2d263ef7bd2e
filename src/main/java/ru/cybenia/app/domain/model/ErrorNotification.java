/*
 * Carries an error message, a text-to-speech flag and a sender name, where content and userName
 * must be non-null.
 */
package ru.cybenia.app.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorNotification {
    private final String content;
    private final boolean tts;
    private final String userName;

    public ErrorNotification(String content, boolean tts, String userName) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(userName, "userName");
        this.content = content;
        this.tts = tts;
        this.userName = userName;
    }

    public ErrorNotification(String content, boolean tts, String userName, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask forces tts to false, and bit 4 swaps userName for a fixed default name.
        // For example, mask 6 defaults both, so only content comes from the arguments.
        this(content, (mask & 2) != 0 ? false : tts, (mask & 4) != 0 ? "Spidey Bot" : userName);
    }

    public final String getContent() {
        return this.content;
    }

    public final boolean getTts() {
        return this.tts;
    }

    public final String getUserName() {
        return this.userName;
    }
}
