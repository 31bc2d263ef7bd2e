/*
 * A LinearLayout inflated from layout_empty_state, holding a title, a subtitle and one action
 * button. The text setters and the two static styling helpers write into those children and skip
 * any child the layout did not provide. Click listeners given to this view are attached to the
 * action button, not to the layout itself.
 */
package ru.cybenia.app.global.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.task.ViewUtils;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.core.content.res.ResourcesCompat;

import ru.cybenia.app.R;

public final class EmptyStateView extends LinearLayout {

    public MaterialTextView titleView;
    public MaterialTextView subtitleView;
    public MaterialButton actionButton;

    public EmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        inflate(context, R.layout.layout_empty_state, this);
        titleView = findViewById(R.id.titleView);
        subtitleView = findViewById(R.id.subtitleView);
        actionButton = findViewById(R.id.action_button_view);
        // Copies this view's visibility onto the emptyTrips child once, at construction only.
        findViewById(R.id.emptyTrips).setVisibility(this.getVisibility());
    }

    public final void setTitle(int text) {
        setTitle(ViewUtils.getString(text));
    }

    public final void setTitle(String title) {
        TextView titleView = this.titleView;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public final void setSubtitle(int text) {
        setSubtitle(ViewUtils.getString(text));
    }

    public final void setSubtitle(String subtitle) {
        TextView subtitleView = this.subtitleView;
        if (subtitleView != null) {
            subtitleView.setText(subtitle);
        }
    }

    /**
     * Labels the button with the given string resource, then styles it with bgBright text on the
     * bg_gradient_corners_8 background.
     */
    public static void styleActionButton(EmptyStateView view, int text) {
        MaterialButton actionButton = view.actionButton;
        if (actionButton != null) {
            actionButton.setText(ViewUtils.getString(text));
        }

        if (actionButton != null) {
            actionButton.setTextColor(ResourcesCompat.getColor(actionButton.getContext().getResources(), R.color.bgBright, null));
        }

        if (actionButton != null) {
            actionButton.setBackgroundDrawable(ResourcesCompat.getDrawable(actionButton.getContext().getResources(), R.drawable.bg_gradient_corners_8, null));
        }
    }

    public static void styleResetButton(EmptyStateView view, int textColor, int defaultsMask) {
        // Bits of defaultsMask select the default background and text colour
        int background = (defaultsMask & 2) != 0 ? R.color.bgBright : 0;
        if ((defaultsMask & 4) != 0) {
            textColor = R.color.colorPrimary;
        }

        MaterialButton actionButton = view.actionButton;
        if (actionButton != null) {
            // The label is always the search_reset_button string, whatever the mask.
            actionButton.setText(ViewUtils.getString(R.string.search_reset_button));
        }

        if (actionButton != null) {
            actionButton.setTextColor(ResourcesCompat.getColor(actionButton.getContext().getResources(), textColor, null));
        }

        if (actionButton != null) {
            ViewUtils.setBackgroundRes(actionButton, background);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        View actionButton = this.actionButton;
        if (actionButton != null) {
            // The button gets a listener even when listener is null, because the null check runs
            // at click time; such a click does nothing.
            actionButton.setOnClickListener(v -> { if (listener != null) listener.onClick(v); });
        }
    }
}
