// Stand-in for chatkit (not served here): only what this app calls.
package com.stfalcon.chatkit.commons;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewHolder<DATA> extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) { super(itemView); }

    public abstract void onBind(DATA data);
}
