/*
 * A constraint-layout row inflated from view_acceptation, showing a title, an optional subtitle,
 * an icon text, a navigate icon and an optional highlighted comment. The constructor finds the
 * child views and hides the comment, the separator and the comment icon. The setters then show or
 * hide the subtitle and comment parts depending on whether their text is blank. The outline is
 * reset to a full rectangle of the current size whenever the size changes. On attach and detach
 * the view calls removeCallbacks with wrappers around its two action objects.
 */
package ru.cybenia.app.global.ui.view;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.collections.ArraysKt;

import app.task.ViewUtils;

import app.locale.UiUtils;

import androidx.core.content.res.ResourcesCompat;

import viewactions.AcceptationViewRelayout;
import viewactions.AcceptationViewShowContainer;
import viewactions.MultiViewActionRunnable;

import java.util.Objects;
import java.util.Optional;

import kotlin.collections.CollectionsKt;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialTextView;

import kotlin.text.StringsKt;

public final class AcceptationView extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;

    public CustomMaterialTextView titleView;
    public CustomMaterialTextView subtitleView;
    public CustomMaterialTextView commentView;
    public CustomMaterialTextView iconView;
    public AppCompatImageView iconComment;
    public AppCompatImageView iconNavigate;
    public View separator;

    public final AcceptationViewRelayout attachRunnable = new AcceptationViewRelayout(this);
    public final AcceptationViewShowContainer detachRunnable = new AcceptationViewShowContainer(this);

    public AcceptationView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        inflate(context, R.layout.view_acceptation, this);
        titleView = findViewById(R.id.titleView);
        subtitleView = findViewById(R.id.subtitleView);
        commentView = findViewById(R.id.commentView);
        iconView = findViewById(R.id.iconView);
        iconComment = findViewById(R.id.iconComment);
        iconNavigate = findViewById(R.id.iconNavigate);
        separator = findViewById(R.id.separator);

        // Starts with the comment parts hidden, so a row that never gets a comment shows none of
        // them.
        hideOptionalViews();
    }

    public final void hideOptionalViews() {
        ViewUtils.hide(commentView);
        ViewUtils.hide(separator);
        ViewUtils.hide(iconComment);
    }

    public final void setTitle(int text) {
        setTitle(ViewUtils.getString(text));
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    public final void setSubtitle(Integer text) {
        // A null resource id becomes an empty string, which the String overload treats as blank
        // and so hides the subtitle.
        String subtitle = Optional.ofNullable(text).map(ViewUtils::getString).orElse("");
        setSubtitle(subtitle);
    }

    public final void setSubtitle(String subtitle) {
        // Visibility is set before the text. A blank or whitespace-only subtitle is still written,
        // but the view stays hidden.
        UiUtils.setVisible(subtitleView, !StringsKt.isBlank(subtitle));
        subtitleView.setText(subtitle);
    }

    public final void setHighlightedComment(Context context, String boldPart, String regularPart) {
        // With a non-null regularPart, the comment, separator and comment icon are shown only when
        // it is not blank. A blank part hides them but its text is still set.
        if (regularPart != null) {
            UiUtils.setVisible(commentView, !StringsKt.isBlank(regularPart));
            UiUtils.setVisible(separator, !StringsKt.isBlank(regularPart));
            UiUtils.setVisible(iconComment, !StringsKt.isBlank(regularPart));
            // Joins the two parts with one space: "Due:" and "tomorrow" give "Due: tomorrow". The
            // bold span from 0 to boldPart.length() (4 here) therefore covers exactly the first
            // part.
            String text = CollectionsKt.joinToString(ArraysKt.asList(new String[]{boldPart, regularPart}), " ", "", "", -1, "...", null);
            CharSequence charSequence;
            // TypefaceSpan(Typeface) exists from API 28; this branch takes 28 and up, and older
            // releases use a bold StyleSpan instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Typeface typeface = ResourcesCompat.getFont(context, R.font.norms_bold);
                Objects.requireNonNull(typeface);
                TypefaceSpan span = new TypefaceSpan(typeface);
                Spannable spannable = SpannableString.valueOf(text);
                spannable.setSpan(span, 0, boldPart.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                charSequence = spannable;
            } else {
                StyleSpan span = new StyleSpan(Typeface.BOLD);
                Spannable spannable = SpannableString.valueOf(text);
                spannable.setSpan(span, 0, boldPart.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                charSequence = spannable;
            }

            commentView.setText(charSequence);
        }

        // A null regularPart hides the optional views but leaves the comment text as it was last
        // set.
        if (regularPart == null) {
            hideOptionalViews();
        }
    }

    public final void setIcon(String icon) {
        iconView.setText(icon);
    }

    public final void hideNavigateIcon() {
        ViewUtils.hide(iconNavigate);
    }

    public final void showNavigateIcon() {
        ViewUtils.show(iconNavigate);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Replaces the outline provider on each size change, so the outline rectangle always
        // matches the new width and height.
        setOutlineProvider(new RectOutlineProvider(w, h));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        cancelPendingUpdates();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelPendingUpdates();
    }

    public final void cancelPendingUpdates() {
        removeCallbacks(new MultiViewActionRunnable(attachRunnable, 2));
        removeCallbacks(new MultiViewActionRunnable(detachRunnable, 0));
    }

    /**
     * Supplies a plain rectangular outline from (0,0) to the width and height captured when the
     * provider was created.
     */
    public static final class RectOutlineProvider extends ViewOutlineProvider {
        public int width;
        public int height;

        public RectOutlineProvider(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public final void getOutline(View view, Outline outline) {
            outline.setRect(0, 0, width, height);
        }
    }
}
