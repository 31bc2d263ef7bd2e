/*
 * Immutable message shown to the user: a string resource id or literal text, shown as an ALERT or
 * a BAR. The constructor's bit mask picks which arguments are replaced by defaults, and
 * SystemMessageSender builds its messages that way. Both constructors leave the three action
 * fields null. Equality, hash and string form cover all six fields.
 */
package message;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import java.util.Objects;

public final class SystemMessage {
    public final Integer stringRes;
    public final String text;
    public final String action;
    public final Integer actionRes;
    public final Function0<Unit> actionCallback;
    public final MessageType messageType;

    /**
     * Bits of {@code mask} mark the arguments that take their default value:
     * 1 stringRes, 2 text, 0x20 messageType.
     */
    public SystemMessage(Integer stringRes, String text, MessageType messageType, int mask) {
        // Example: mask 30 (binary 11110) has bit 2 set but not bit 1 or 0x20, so text becomes
        // null and stringRes and messageType are kept. The other set bits are never tested.
        if ((mask & 1) != 0) {
            stringRes = null;
        }
        if ((mask & 2) != 0) {
            text = null;
        }
        if ((mask & 0x20) != 0) {
            messageType = MessageType.BAR;
        }
        this.stringRes = stringRes;
        this.text = text;
        this.action = null;
        this.actionRes = null;
        this.actionCallback = null;
        this.messageType = messageType;
    }

    public SystemMessage() {
        // Mask 63 sets every tested bit, so the null arguments are ignored and the result has no
        // resource, no text and type BAR.
        this(null, null, null, 63);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SystemMessage(stringRes=");
        builder.append(stringRes);
        builder.append(", text=");
        builder.append(text);
        builder.append(", action=");
        builder.append(action);
        builder.append(", actionRes=");
        builder.append(actionRes);
        builder.append(", actionCallback=");
        return builder.append(actionCallback).append(", messageType=").append(messageType).append(")").toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SystemMessage)) {
            return false;
        }
        SystemMessage other = (SystemMessage) o;
        if (!Objects.equals(stringRes, other.stringRes)) {
            return false;
        }
        if (!Objects.equals(text, other.text)) {
            return false;
        }
        if (!Objects.equals(action, other.action)) {
            return false;
        }
        if (!Objects.equals(actionRes, other.actionRes)) {
            return false;
        }
        if (!Objects.equals(actionCallback, other.actionCallback)) {
            return false;
        }
        // Enum constants are compared by identity; the other five fields go through null-tolerant
        // Objects.equals.
        return messageType == other.messageType;
    }

    @Override
    public final int hashCode() {
        // Each field's hash (0 for null) is added and the running sum multiplied by 31.
        // messageType is added last with no multiply, so a message with every other field null
        // hashes to messageType.hashCode().
        int result = (stringRes == null ? 0 : stringRes.hashCode()) * 31;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        result = (result + (action == null ? 0 : action.hashCode())) * 31;
        result = (result + (actionRes == null ? 0 : actionRes.hashCode())) * 31;
        result = (result + (actionCallback != null ? actionCallback.hashCode() : 0)) * 31;
        return messageType.hashCode() + result;
    }

    public enum MessageType {
        ALERT,
        BAR;

        /**
         * Built once from values(), so getEntries returns the same list, ALERT then BAR, on every
         * call.
         */
        private static final kotlin.enums.EnumEntries<MessageType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static kotlin.enums.EnumEntries<MessageType> getEntries() {
            return $ENTRIES;
        }
    }
}
