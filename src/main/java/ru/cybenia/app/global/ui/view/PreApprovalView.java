/*
 * A constraint-layout panel inflated from view_preapproval, with a trip selector and a company
 * selector. bindApproval writes one styled line for a pre-approved trip into the trip selector: a
 * coloured trip id, a bold date range and a price with currency. showWithDelay makes the panel
 * visible at once and posts a show task 500 ms later. The task is guarded by showScheduled, so
 * calls made while one is pending post nothing more. Detaching removes that pending task and
 * clears the flag.
 */
package ru.cybenia.app.global.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;


import app.task.PriceFormatter;
import app.task.ViewUtils;

import app.update.DateFunctions;

import app.locale.UiUtils;

import kotlin.jvm.functions.Function0;

import androidx.core.content.res.ResourcesCompat;

import viewactions.ClickActionListener;
import viewactions.MultiViewActionRunnable;
import viewactions.PreApprovalViewRelayout;
import viewactions.PreApprovalViewShowContainer;
import viewactions.ProgressViewActionRunnable;

import java.util.Objects;

import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.allevo.TripPreApproved;
import ru.cybenia.app.res.view.CustomMaterialTextView;


public final class PreApprovalView extends ConstraintLayout {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Set when a delayed show is posted; within this class only onDetachedFromWindow resets it.
     */
    public boolean showScheduled;
    public CustomMaterialTextView tripSelector;
    public CustomMaterialTextView companySelector;

    public final PreApprovalViewRelayout hideTask = new PreApprovalViewRelayout(this);
    public final PreApprovalViewShowContainer showTask = new PreApprovalViewShowContainer(this);
    /**
     * Keeps the exact runnable that was posted, so onDetachedFromWindow can remove that same
     * instance.
     */
    private Runnable pendingShow;

    public PreApprovalView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        inflate(context, R.layout.view_preapproval, this);
        tripSelector = findViewById(R.id.tripSelector);
        companySelector = findViewById(R.id.companySelector);
    }

    public static void showWithDelay(PreApprovalView container) {
        container.setVisibility(View.VISIBLE);
        container.removeCallbacks(new MultiViewActionRunnable(container.hideTask, 4));

        if (!container.showScheduled) {
            container.pendingShow = new ProgressViewActionRunnable(container.showTask, 2);
            // While the flag stays set, later calls within the same attachment neither rebuild nor
            // repost the show task.
            container.postDelayed(container.pendingShow, 500L);
            container.showScheduled = true;
        }
    }

    public final void setTripSelectorHint(int textRes) {
        setTripSelectorHint(ViewUtils.getString(textRes));
    }

    public final void setTripSelectorHint(String hint) {
        tripSelector.setHint(hint);
    }

    public final void setCompanyName(String companyName) {
        companySelector.setText(companyName);
    }

    public final void bindApproval(TripPreApproved preApproved, String currency) {
        // A null preApproved leaves the trip selector text unchanged.
        if (preApproved != null) {
            // Formats both dates as dd.MM, drops null results and joins them with " - ". For
            // example, 03.05 and 07.05 give "03.05 - 07.05". One missing date gives the other
            // alone, and both missing give an empty string.
            String dateInterval = CollectionsKt.joinToString(
                    ArraysKt.filterNotNull(new String[]{
                            DateFunctions.formatDateTime(preApproved.getStartDate(), "dd.MM"),
                            DateFunctions.formatDateTime(preApproved.getEndDate(), "dd.MM")
                    }),
                    " - ",
                    "",
                    "",
                    -1,
                    "...", null);
            String price = PriceFormatter.format(preApproved.getTotalTravelBudget(), false);

            // Only the "$" currency uses price_formatted_no_white_space, with the currency before
            // the price. Every other currency uses price_formatted with the price first. Both
            // results are prefixed with "/ ".
            if ("$".equals(currency)) {
                price = "/ " + ViewUtils.getString(
                        R.string.price_formatted_no_white_space,
                        currency,
                        price
                );
            } else {
                price = "/ " + ViewUtils.getString(
                        R.string.price_formatted,
                        price,
                        currency
                );
            }

            String id = "#" + preApproved.getTripId();

            // Parts are joined with single spaces in the order id, dates, price. The span offsets
            // below depend on this order and on the one-character separator.
            Spannable spannable = SpannableString.valueOf(
                    CollectionsKt.joinToString(
                            ArraysKt.asList(new String[]{
                                    id,
                                    dateInterval,
                                    price
                            }),
                            " ",
                            "",
                            "",
                            -1,
                            "...", null)
            );

            // Colours the trip id: tripId 42 gives "#42", so the span covers characters 0 to 3.
            spannable.setSpan(
                    new ForegroundColorSpan(
                            getResources()
                                    .getColor(
                                            R.color.iconBlueLight,
                                            null
                                    )
                    ),
                    0,
                    id.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
            );

            // TypefaceSpan(Typeface) needs API 28; this branch runs from 28, and older releases
            // get a bold StyleSpan.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.norms_bold);
                Objects.requireNonNull(typeface);
                TypefaceSpan span = new TypefaceSpan(typeface);
                // Bolds the dates by skipping the id and one space. With "#42" and "03.05 -
                // 07.05", the span runs from 4 to 17.
                spannable.setSpan(
                        span,
                        id.length() + 1,
                        id.length() + 1 + dateInterval.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                );
            } else {
                StyleSpan info = new StyleSpan(Typeface.BOLD);
                spannable.setSpan(
                        info,
                        id.length() + 1,
                        id.length() + 1 + dateInterval.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                );
            }

            tripSelector.setText(spannable);
        }
    }

    public final void setOnTripSelectorClickListener(Function0<Unit> listener) {
        tripSelector.setOnClickListener(new ClickActionListener(listener, 0));
    }

    public final void setTripSelectorEnabled(boolean enable) {
        // Enabled shows the down-arrow icon with 10 dp end padding; disabled shows the lock icon
        // with 14 dp. Start padding stays at 16 dp either way.
        int icon = enable ? R.drawable.ic_arrow_down : R.drawable.ic_lock;
        int paddingEnd = enable ? 10 : 14;
        tripSelector.setEnabled(enable);
        tripSelector.setPadding(UiUtils.dpToPx(16), 0, UiUtils.dpToPx(paddingEnd), 0);
        Resources resources = tripSelector.getResources();
        // The icon goes in the right-hand compound slot, and the other three slots are cleared.
        tripSelector.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ResourcesCompat.getDrawable(resources, icon, null),
                null
        );
    }

    public final void setOnCompanySelectorClickListener(Function0<Unit> listener) {
        companySelector.setOnClickListener(new ClickActionListener(listener, 0));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        cancelPendingTasks();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelPendingTasks();
        // Removes the stored delayed show and clears the flag, so a later showWithDelay after
        // re-attaching can schedule again.
        if (pendingShow != null) {
            removeCallbacks(pendingShow);
            pendingShow = null;
        }
        showScheduled = false;
    }

    public final void cancelPendingTasks() {
        removeCallbacks(new MultiViewActionRunnable(hideTask, 6));
        removeCallbacks(new MultiViewActionRunnable(showTask, 4));
    }
}
