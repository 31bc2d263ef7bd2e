/*
 * Runs a full-screen page with departure and arrival station views, a button named reverse and a
 * date view, backed by an AdditionalServiceTrainPresenter that Moxy injects. onCreate copies the
 * trip dates from the arguments into the presenter and gives it a filter if it has none. onResume
 * subscribes the presenter on its event bus, and onPause unsubscribes it. populateFiltering, the
 * TrainFilterView callback, fills the station names and a formatted date line and then publishes
 * the presenter's filter. The colour and both date formats are lazy, so each is built on first
 * display and then reused.
 */
package ru.cybenia.app.ui.fragment.variant.additional.train;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;



import databinding.FragmentAdditionalTrainBinding;

import db.ClickListener;

import app.module.SearchParam;

import valtazo.TrainFilterView;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import kotlin.LazyKt;
import kotlin.Lazy;


import app.ui.click2.ActionClickListener;
import app.ui.click2.ClickHandler;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.RailwayStation;
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.service.create.additional.train.AdditionalServiceTrainPresenter;

import app.update.CommonUtilsKt;

import viewbinding.BindingContext;

public final class AdditionalServiceTrainFragment extends BaseFragment implements TrainFilterView {

    // region fields

    public static final KProperty<Object>[] delegatedProperties;
    public static final Companion companion = new Companion();

    static {
        // Index 0 is the "binding" property that requireBinding passes to binding.getValue.
        delegatedProperties = new KProperty[]{ReflectKt.createProperty(AdditionalServiceTrainFragment.class, "binding",
                "getBinding()Lru/cybenia/app/databinding/FragmentAdditionalTrainBinding;")};
    }

    @InjectPresenter
    public AdditionalServiceTrainPresenter presenter;

    public final FragmentViewBindingDelegate binding;
    /**
     * These are Lazy holders: the text colour is resolved, and each SimpleDateFormat created, only
     * on the first getValue, and the result is cached for this fragment instance.
     */
    public final Lazy textColor;
    public final Lazy dateFormat;
    public final Lazy dayOfWeekFormat;
    public final BaseFragment.WindowMode displayMode;

    // endregion

    // region initialization

    public AdditionalServiceTrainFragment() {
        super(R.layout.fragment_additional_train);

        // Resolves the secondary text colour once a context is available
        final class TextColorProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // the first textColor read must happen while it is attached.
                Context context = AdditionalServiceTrainFragment.this.requireContext();
                return ContextCompat.getColor(context, R.color.textSecondary);
            }

            public TextColorProvider() {
                super(0);
            }
        }

        binding = BindingContext.viewBinding(this, BindingFactory.INSTANCE);
        textColor = LazyKt.lazy(new TextColorProvider());
        // Both formats take LocalizedStrings' current locale at first use, so a later locale
        // change does not reach this fragment instance.
        dateFormat = LazyKt.lazy(DateFormatFactory.INSTANCE);
        dayOfWeekFormat = LazyKt.lazy(WeekdayFormatFactory.INSTANCE);
        displayMode = BaseFragment.WindowMode.FULLSCREEN;
    }

    // endregion

    // region lifecycle

    @Override
    public final void onCreate(Bundle bundle) {
        // super.onCreate runs first, because every requirePresenter call below throws while the
        // presenter field is null.
        super.onCreate(bundle);
        Bundle arguments = requireArguments();

        {
            // The dates are copied on every onCreate, including after recreation. A missing key
            // yields null, which the cast lets through.
            this.requirePresenter().dateFrom = (LocalDate) arguments.getSerializable("trip_start_date");
            this.requirePresenter().dateTo = (LocalDate) arguments.getSerializable("trip_end_date");
            this.requirePresenter();
            // The trip id is read but not used here
            arguments.getLong("trip_id");
        }

        // The filter is set only when absent, so one the presenter kept across recreation wins
        // over the arguments. The "filtering" parcelable is used if present; otherwise generate
        // builds a new filter from 0L and the "passengers" list, which is null when that key is
        // missing.
        if (requirePresenter().filter == null) {
            AdditionalServiceTrainPresenter presenter = requirePresenter();
            TrainTicketFilter parcel = (TrainTicketFilter) arguments.getParcelable("filtering");
            presenter.filter = parcel == null ? TrainTicketFilter.Companion
                    .generate(0L, arguments.getParcelableArrayList("passengers")) : parcel;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdditionalServiceTrainPresenter presenter = requirePresenter();
        // This pairs with onResume: each resume subscribes the presenter, and each pause calls
        // unsubscribe for it.
        presenter.getEventBus().unsubscribe(presenter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdditionalServiceTrainPresenter presenter = requirePresenter();
        // Five subscriptions, one per SearchParam class, are made on every resume. Any further
        // event type the presenter must receive has to be added to this list.
        presenter.getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.CompanyParam.class), presenter);
        presenter.getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.RailwayDirectionParam.class), presenter);
        presenter.getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.DateParam.class), presenter);
        presenter.getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.NoArgsParam14.class), presenter);
        presenter.getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.NoArgsParam24.class), presenter);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        this.requireBinding().serviceAddPointDepartureView
                .setOnClickListener(new ActionClickListener(this, 29));

        this.requireBinding().serviceAddPointArrivalView
                .setOnClickListener(new ActionClickListener(this, 4));

        FragmentAdditionalTrainBinding viewBinding = requireBinding();
        // The reverse button goes through the locally held binding; requireBinding would return
        // the same object.
        viewBinding.serviceAddPointReverseButton.setOnClickListener(new ClickHandler(this, 5));
    }

    // endregion

    @Override
    public final void populateFiltering(TrainTicketFilter filtering) {
        // A null station name clears the view, since setText(null) leaves a TextView empty.
        Intrinsics.checkNotNullParameter(filtering, "filtering");
        TextView departureView = requireBinding().serviceAddPointDepartureView;
        RailwayStation station = filtering.getDepartureRailwayStation();
        departureView.setText(station != null ? station.getName() : null);
        {
            TextView arrivalView = requireBinding().serviceAddPointArrivalView;
            RailwayStation station2 = filtering.getArrivalRailwayStation();
            arrivalView.setText(station2 != null ? station2.getName() : null);
        }

        TextView dateView = requireBinding().serviceAddDateMainView;
        SpannableString spannable;

        // The date goes from LocalDate to the start of that day and then to java.util.Date so
        // SimpleDateFormat can format it. With no date, varDate stays null and the date view is
        // cleared.
        LocalDate startLocalDate = filtering.getDate();
        Date varDate = null;

        if (startLocalDate != null) {
            LocalDateTime startOfDayLocalDate = startLocalDate.atStartOfDay();
            if (startOfDayLocalDate != null) {
                varDate = CommonUtilsKt.toDate(startOfDayLocalDate);
            }
        }

        if (varDate == null) {
            spannable = null;
        } else {
            String startDate = ((SimpleDateFormat) dateFormat.getValue()).format(varDate);
            String endDate = ((SimpleDateFormat) dayOfWeekFormat.getValue()).format(varDate);
            // The parts are joined with ", " and no length limit, giving "date, weekday". The span
            // starts at startDate.length() + 1. If startDate has 10 characters, the text is 12
            // plus the weekday's length, and the span runs from index 11 (the space) to the end.
            // So the weekday takes textSecondary while the date and comma keep the default colour.
            // SPAN_EXCLUSIVE_INCLUSIVE also stretches the span over any text later appended at the
            // end.
            spannable = SpannableString.valueOf(CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{startDate, endDate}), ", ", "", "", -1, "...", null));
            spannable.setSpan(new ForegroundColorSpan(((Number) textColor.getValue()).intValue()), startDate.length() + 1,
                    spannable.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        dateView.setText(spannable);
        requireBinding().serviceAddDateMainView
                .setOnClickListener(new ClickListener(this, filtering, 6));
        AdditionalServiceTrainPresenter presenter = requirePresenter();
        // What gets published is the presenter's own filter, not the argument, wrapped in
        // TrainTicketFilterParam; nothing is published while the presenter has no filter.
        TrainTicketFilter filter = presenter.filter;

        if (filter != null) {
            presenter.getEventBus().publish(new SearchParam.TrainTicketFilterParam(filter));
        }
    }

    @Override
    public final BaseFragment.WindowMode getWindowMode() {
        return displayMode;
    }

    // region getters

    public final FragmentAdditionalTrainBinding requireBinding() {
        return (FragmentAdditionalTrainBinding) binding.getValue(this, delegatedProperties[0]);
    }

    public final AdditionalServiceTrainPresenter requirePresenter() {
        AdditionalServiceTrainPresenter presenter = this.presenter;

        if (presenter == null) {
            // The call throws UninitializedPropertyAccessException naming "presenter", so the next
            // statement is not reached.
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        return presenter;
    }

    // endregion

    @Override
    public final void finish() {
        // Closing the page is handed to getViewModel().back() instead of being done in this
        // fragment.
        getViewModel().back();
    }

    // region companion

    public static final class Companion {
    }

    // endregion

    // The page has no progress view of its own: its loads run under the booking screen's.
    @Override
    public final void showProgress() {
    }

    @Override
    public final void hideProgress() {
    }
}
