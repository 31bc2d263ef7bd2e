// Stand-in for chatkit (not served here): only what this app calls.
package com.stfalcon.chatkit.messages;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.ViewHolder;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Messages newest first (the list is laid out bottom-up), with a date header after the last
 * message of each day. Messages whose user id is senderId are outgoing.
 */
public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<ViewHolder> {
    public interface OnMessageClickListener<MESSAGE extends IMessage> {
        void onMessageClick(MESSAGE message);
    }

    public interface OnMessageLongClickListener<MESSAGE extends IMessage> {
        void onMessageLongClick(MESSAGE message);
    }

    /** Single-listener form the app's chat screen sets (support.dialog2.SupportAdapterListener). */
    public interface MessageClickListener { void onMessageClick(IMessage message); }

    public interface MessageLongClickListener { default void onMessageLongClick(IMessage message) {} }

    public MessageClickListener messageClickListener;
    private final String senderId;
    private final MessageHolders holders;
    protected final ImageLoader imageLoader;
    private final List<MESSAGE> messages = new ArrayList<>();
    private final List<Object> items = new ArrayList<>();
    private OnMessageClickListener<MESSAGE> onMessageClickListener;
    private OnMessageLongClickListener<MESSAGE> onMessageLongClickListener;
    LinearLayoutManager layoutManager;

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    public void setOnMessageClickListener(OnMessageClickListener<MESSAGE> listener) { onMessageClickListener = listener; }

    public void setOnMessageLongClickListener(OnMessageLongClickListener<MESSAGE> listener) { onMessageLongClickListener = listener; }

    public void addToStart(MESSAGE message, boolean scroll) {
        messages.add(0, message);
        rebuild();
        if (scroll && layoutManager != null) layoutManager.scrollToPosition(0);
    }

    /** Adds older messages; reverse says they come oldest first. */
    public void addToEnd(List<MESSAGE> older, boolean reverse) {
        List<MESSAGE> copy = new ArrayList<>(older);
        if (reverse) Collections.reverse(copy);
        messages.addAll(copy);
        rebuild();
    }

    public void clear() {
        messages.clear();
        rebuild();
    }

    /**
     * Each change rebuilds the whole row list and calls notifyDataSetChanged in this stub, whereas
     * chatkit inserts only the new rows and notifies just that range.
     */
    private void rebuild() {
        items.clear();
        for (int i = 0; i < messages.size(); i++) {
            MESSAGE message = messages.get(i);
            items.add(message);
            MESSAGE older = i + 1 < messages.size() ? messages.get(i + 1) : null;
            if (older == null || !DateFormatter.isSameDay(message.getCreatedAt(), older.getCreatedAt())) items.add(message.getCreatedAt());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public int getItemViewType(int position) { return holders.getViewType(items.get(position), senderId); }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return holders.create(parent, viewType); }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object item = items.get(position);
        holder.onBind(item);
        if (!(item instanceof IMessage)) return;
        MESSAGE message = (MESSAGE) item;
        holder.itemView.setOnClickListener(v -> {
            if (onMessageClickListener != null) onMessageClickListener.onMessageClick(message);
            if (messageClickListener != null) messageClickListener.onMessageClick(message);
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onMessageLongClickListener == null) return false;
            onMessageLongClickListener.onMessageLongClick(message);
            return true;
        });
    }
}
