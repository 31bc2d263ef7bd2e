// Stand-in for chatkit (not served here): only what this app calls.
package com.stfalcon.chatkit.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.stfalcon.chatkit.commons.ViewHolder;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.lang.reflect.Constructor;
import java.util.Date;

/** Which holder class and layout show incoming and outgoing text messages and date headers. */
public class MessageHolders {
    static final int VIEW_TYPE_DATE_HEADER = 130, VIEW_TYPE_TEXT_MESSAGE = 131;

    private Class<? extends ViewHolder> incomingHolder = IncomingTextMessageViewHolder.class, outcomingHolder = OutcomingTextMessageViewHolder.class;
    private Class<? extends ViewHolder> dateHeaderHolder = DefaultDateHeaderViewHolder.class;
    /**
     * Layouts start at 0 in this stub, so inflating a holder whose config setter was never called
     * fails, whereas chatkit gives each kind of row its own default item layout.
     */
    private int incomingLayout, outcomingLayout, dateHeaderLayout;
    private Object incomingPayload, outcomingPayload;

    public MessageHolders setIncomingTextConfig(Class<? extends BaseMessageViewHolder> holder, int layout, Object payload) {
        incomingHolder = holder;
        incomingLayout = layout;
        incomingPayload = payload;
        return this;
    }

    public MessageHolders setOutcomingTextConfig(Class<? extends BaseMessageViewHolder> holder, int layout, Object payload) {
        outcomingHolder = holder;
        outcomingLayout = layout;
        outcomingPayload = payload;
        return this;
    }

    public MessageHolders setDateHeaderConfig(Class<? extends ViewHolder<Date>> holder, int layout) {
        dateHeaderHolder = holder;
        dateHeaderLayout = layout;
        return this;
    }

    int getViewType(Object item, String senderId) {
        if (item instanceof Date) return VIEW_TYPE_DATE_HEADER;
        IMessage message = (IMessage) item;
        boolean outgoing = message.getUser() != null && senderId != null && senderId.equals(message.getUser().getId());
        return outgoing ? -VIEW_TYPE_TEXT_MESSAGE : VIEW_TYPE_TEXT_MESSAGE;
    }

    ViewHolder create(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DATE_HEADER) return create(parent, dateHeaderHolder, dateHeaderLayout, null);
        return viewType < 0 ? create(parent, outcomingHolder, outcomingLayout, outcomingPayload)
                : create(parent, incomingHolder, incomingLayout, incomingPayload);
    }

    private static ViewHolder create(ViewGroup parent, Class<? extends ViewHolder> holder, int layout, Object payload) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        try {
            for (Constructor<?> constructor : holder.getDeclaredConstructors()) {
                constructor.setAccessible(true);
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length == 2) return (ViewHolder) constructor.newInstance(view, payload);
                if (types.length == 1) return (ViewHolder) constructor.newInstance(view);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + holder.getName(), e);
        }
        throw new IllegalStateException(holder.getName() + " has no (View) or (View, Object) constructor");
    }

    private static TextView findText(View itemView, String name) {
        int id = itemView.getResources().getIdentifier(name, "id", itemView.getContext().getPackageName());
        View view = id == 0 ? null : itemView.findViewById(id);
        return view instanceof TextView ? (TextView) view : null;
    }

    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends ViewHolder<MESSAGE> {
        protected final Object payload;

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }
    }

    /** Puts the message text into the layout's messageText view. */
    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        protected final TextView text;

        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            text = findText(itemView, "messageText");
        }

        @Override
        public void onBind(MESSAGE message) {
            if (text != null) text.setText(message.getText());
        }
    }

    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage> extends IncomingTextMessageViewHolder<MESSAGE> {
        public OutcomingTextMessageViewHolder(View itemView, Object payload) { super(itemView, payload); }
    }

    /** Shows the day of the messages below it in the layout's messageText view. */
    public static class DefaultDateHeaderViewHolder extends ViewHolder<Date> {
        protected final TextView text;
        protected String dateFormat = "d MMMM yyyy";

        public DefaultDateHeaderViewHolder(View itemView) {
            super(itemView);
            text = findText(itemView, "messageText");
        }

        @Override
        public void onBind(Date date) {
            if (text != null) text.setText(DateFormatter.format(date, dateFormat));
        }
    }
}
