/*
 * Builds SystemMessage values and emits them on one shared EventEmitter, which listeners reach
 * through messages or its alias messageFlow. The alert variants force type ALERT, and the show
 * variants fall back to the BAR default. Each message carries either a resource id or text, never
 * both.
 */
package message;

import event.EventEmitter;

public final class SystemMessageSender {
    public final EventEmitter<SystemMessage> messages = new EventEmitter<>();

    public final EventEmitter<SystemMessage> messageFlow = messages;

    /**
     * Mask 30 sets only text to null, keeping the resource id and ALERT.
     */
    public final void alertRes(int res) {
        messages.emit(
            new SystemMessage(
                Integer.valueOf(res), null, SystemMessage.MessageType.ALERT, 30
            )
        );
    }

    public final void sendAlert(String msg) {
        messages.emit(
            new SystemMessage(
                null, msg, SystemMessage.MessageType.ALERT, 29
            )
        );
    }

    /** Error handlers take the sender as their message callback: the message goes out as an alert. */
    public final void invoke(String msg) {
        sendAlert(msg);
    }

    public final void alert(String msg) {
        sendAlert(msg);
    }

    public final void showRes(int res) {
        // Mask 62 sets text to null and defaults the type to BAR; mask 61 in show does the same
        // with stringRes instead of text.
        messages.emit(new SystemMessage(Integer.valueOf(res), null, null, 62));
    }

    public final void show(String msg) {
        messages.emit(new SystemMessage(null, msg, null, 61));
    }

    public final void success(String msg) {
        show(msg);
    }

    public final void showMessage(String msg) {
        show(msg);
    }

    public final void showMessage(int res) {
        showRes(res);
    }

    public final void showAlert(String msg) {
        alert(msg);
    }

}
