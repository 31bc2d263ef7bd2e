// Stand-in for chatkit (not served here): only what this app calls.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView that lists the newest message at the bottom. */
public class MessagesList extends RecyclerView {
    public MessagesList(Context context) { this(context, null); }

    public MessagesList(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof MessagesListAdapter) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
            setLayoutManager(layoutManager);
            ((MessagesListAdapter<?>) adapter).layoutManager = layoutManager;
        }
        super.setAdapter(adapter);
    }
}
