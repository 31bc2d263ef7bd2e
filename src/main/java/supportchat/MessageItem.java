/*
 * Adapts a support NewDialogMessage to ChatKit's message model so the chat list can show it. The
 * author becomes a user whose id is the author role, and the date is converted from the message
 * date. The text is the body parsed as HTML, and equality and hashing delegate to the wrapped
 * message.
 */
package supportchat;

import com.stfalcon.chatkit.commons.models.MessageContentType;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;
import android.os.Build;
import android.text.Html;

import kotlin.jvm.internal.Intrinsics;

import app.update.CommonUtilsKt;

import java.util.Date;

import ru.cybenia.app.domain.model.support.NewDialogMessage;

import kotlin.text.StringsKt;

public final class MessageItem implements com.stfalcon.chatkit.commons.models.MessageContentType, com.stfalcon.chatkit.commons.models.IMessage {
    public final NewDialogMessage dialogMessage;

    public MessageItem(NewDialogMessage dialogMessage) {
        Intrinsics.checkNotNullParameter(dialogMessage, "dialogMessage");
        this.dialogMessage = dialogMessage;
    }

    // The author is identified by the message author role.
    @Override
    public final com.stfalcon.chatkit.commons.models.IUser getUser() {
        // A new anonymous user with no name is built on each call, so every message with the same
        // author role reports the same user id.
        return new com.stfalcon.chatkit.commons.models.IUser() {
            @Override
            public final String getId() {
                return String.valueOf(MessageItem.this.dialogMessage.getMessageAuthorRole());
            }

            @Override
            public final String getName() {
                return null;
            }
        };
    }

    @Override
    public final Date getCreatedAt() {
        // The message date is converted to java.util.Date by toDate, the type this interface
        // method returns.
        return CommonUtilsKt.toDate(this.dialogMessage.getDate());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageItem)) {
            return false;
        }
        MessageItem messageItem = (MessageItem) other;
        // Two items are equal exactly when their wrapped messages are equal, which matches
        // hashCode below.
        return Intrinsics.areEqual(this.dialogMessage, messageItem.dialogMessage);
    }

    /** The wrapped message, as the chat's view holders read it. */
    public final NewDialogMessage getMessage() {
        return this.dialogMessage;
    }

    public final Date getDate() {
        return getCreatedAt();
    }

    public final String getId() {
        return String.valueOf(this.dialogMessage.getId());
    }

    public int hashCode() {
        return this.dialogMessage.hashCode();
    }

    public String toString() {
        return "MessageItem(dialogMessage=" + this.dialogMessage + ")";
    }

    // Message body as plain text, with line breaks kept through the HTML conversion.
    @Override
    public final String getText() {
        String html = StringsKt.replace(this.dialogMessage.getBody(), "\n", "<br>", false);
        // Html.fromHtml with a flags argument exists only from API 24, so older versions fall back
        // to the one-argument form. toString then drops the markup.
        return (Build.VERSION.SDK_INT > 23 ? Html.fromHtml(html, 0) : Html.fromHtml(html)).toString();
    }
}
