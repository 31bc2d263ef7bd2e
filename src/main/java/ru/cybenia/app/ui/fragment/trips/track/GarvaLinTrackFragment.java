/*
 * Shows live tracking for a flight service's segments in a RecyclerView. onCreate copies the
 * "service_id" and "segments" arguments into the presenter. The presenter drives this view through
 * AviaTrackView: populateTrackService sorts the service segments by departure, passes them to
 * SegmentItemsMapper along with the track's check segments, and replaces the item adapter's list.
 * The view binding is built lazily by ViewBinder. The fast adapter wraps the item adapter kept in
 * segmentItemAdapterHolder and is attached to the RecyclerView in onViewCreated.
 */
package ru.cybenia.app.ui.fragment.trips.track;

import com.mikepenz.fastadapter.IItemAdapter;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.avia.track.AviaTrackRefreshAction;

import app.ui.bottomsheet.BaseFragment;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding2.FragmentGarvaLinTrackBinding;

import app.ui.decoration.SpacingItemDecoration;

import insets.InsetsExtensions;
import extensions.RecyclerExtensions;

import app.core.EventHolder;
import app.core.InterceptorChain;

import java.util.List;

import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import ru.cybenia.app.domain.model.service.avia.GarvaLin;
import ru.cybenia.app.domain.model.variant.avia.GarvaLinTrack;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.trips.track.GarvaLinTrackPresenter;

import viewbinding.BindingContext;

import renteria.AviaTrackView;

public final class GarvaLinTrackFragment extends BaseFragment implements AviaTrackView {

    /**
     * Keys for the delegated properties: index 0 is binding, 1 is segmentItemAdapter, 2 is
     * segmentFastAdapter. The static block must fill them in this order, because every delegate
     * lookup below uses these indices.
     */
    public static final KProperty<Object>[] delegatedProperties;

    public static final Companion Companion = new Companion();

    @InjectPresenter
    public GarvaLinTrackPresenter presenter;

    public final FragmentViewBindingDelegate binding = BindingContext.viewBinding(this, ViewBinder.INSTANCE);

    /**
     * Holds the item adapter. It is always read with delegatedProperties[1].
     */
    public final EventHolder segmentItemAdapterHolder = new EventHolder();

    /**
     * Created in the constructor from SegmentItemsProvider, so it wraps exactly the adapter held
     * in segmentItemAdapterHolder.
     */
    public final InterceptorChain segmentFastAdapter;

    final class SegmentItemsProvider extends Lambda implements Function0 {

        SegmentItemsProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Returns a one-element list holding the item adapter from the holder.
            return CollectionsKt.listOf(GarvaLinTrackFragment.this.segmentItemAdapterHolder.getState(GarvaLinTrackFragment.delegatedProperties[1]));
        }

    }

    static {
        KProperty[] properties = new KProperty[3];
        properties[0] = Reflection.property1(new PropertyReference1Impl(GarvaLinTrackFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentGarvaLinTrackBinding;", 0));
        properties[1] = Reflection.property1(new PropertyReference1Impl(GarvaLinTrackFragment.class, "segmentItemAdapter", "getSegmentItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;", 0));
        properties[2] = Reflection.property1(new PropertyReference1Impl(GarvaLinTrackFragment.class, "segmentFastAdapter", "getSegmentFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;", 0));
        delegatedProperties = properties;
    }

    public GarvaLinTrackFragment() {
        super(Integer.valueOf(ru.cybenia.app.R.layout.fragment_avia_service_track));
        // This runs after the field initializers, so segmentItemAdapterHolder already exists when
        // the provider reads it.
        this.segmentFastAdapter = new InterceptorChain(new SegmentItemsProvider());
    }

    @Override
    public final void populateTrackService(GarvaLinTrack service, List<GarvaLin.Segment> serviceSegments) {
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(serviceSegments, "serviceSegments");
        // Sorts by departure date in ascending order. Kotlin's compareValues ranks a null date
        // before any non-null one.
        List list = CollectionsKt.sortedWith(serviceSegments, new SegmentDepartureComparator<>());
        // The mapper pairs the i-th check segment with the i-th sorted service segment. Both lists
        // must therefore line up, and there must be at least as many service segments as check
        // segments, or the mapper's get throws IndexOutOfBoundsException.
        List output = (List)new SegmentItemsMapper(list,this).invoke(service.getFlyCheckSegments());
        ((IItemAdapter) segmentItemAdapterHolder.getState(delegatedProperties[1])).setNewList(output, false);
    }

    @Override
    public final void showProgress() {
        ProgressView progressView = getBinding().progressView;
        Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
        int defaultState = ProgressView.DEFAULT_STATE;
        progressView.show(false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getPresenter throws unless Moxy has assigned the presenter field by the time this line
        // runs.
        GarvaLinTrackPresenter presenter = getPresenter();
        // requireArguments throws IllegalStateException when the fragment has no arguments. A
        // missing "service_id" key reads as 0.
        long serviceId = requireArguments().getLong("service_id");
        // The id is stored through the presenter's delegated property, keyed by its properties[0].
        presenter.pendingRequests.setValue(presenter, GarvaLinTrackPresenter.properties[0], Long.valueOf(serviceId));
        GarvaLinTrackPresenter serviceSegmentPresenter = getPresenter();
        List segList = requireArguments().getParcelableArrayList("segments");
        // A missing "segments" argument is replaced by EmptyList.INSTANCE, so the presenter never gets a null
        // list.
        serviceSegmentPresenter.segments = (List)(segList == null ? EmptyList.INSTANCE : segList);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        InsetsExtensions.applyInsets(toolbar, true, false, 253);
        InsetsExtensions.applyInsets(view, false, true, 247);
        Toolbar toolbar1 = getBinding().toolbar;
        toolbar1.setTitle(ru.cybenia.app.R.string.avia_tracking_label);
        toolbar1.setBackButtonVisible(true);
        // The toolbar's navigation button runs AviaTrackRefreshAction, which is given this
        // fragment.
        toolbar1.setNavigationOnClickListener(new AviaTrackRefreshAction(this));
        RecyclerView recyclerview = getBinding().recyclerView;
        if(RecyclerExtensions.bindAdapter(segmentFastAdapter, delegatedProperties[2], recyclerview) == 0) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            recyclerview.addItemDecoration(new SpacingItemDecoration(context, ru.cybenia.app.R.dimen.baseline_grid_10dp, -1));
        }
    }

    public final FragmentGarvaLinTrackBinding getBinding() {
        // The first access runs ViewBinder on the root view. That throws NullPointerException if
        // the progress view, recycler view or toolbar is missing.
        return (FragmentGarvaLinTrackBinding)binding.getValue(this, delegatedProperties[0]);
    }

    /**
     * Throws if the presenter field is still unset. GarvaLinTrackFragment$$PresentersBinder
     * assigns it.
     */
    public final GarvaLinTrackPresenter getPresenter() {
        GarvaLinTrackPresenter presenter = this.presenter;
        if(presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        // throwUninitializedPropertyAccessException always throws. This throw only satisfies
        // Java's check that the method returns.
        throw null;
    }

    @Override
    public final void hideProgress() {
        ProgressView progressView = this.getBinding().progressView;
        Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
        ProgressView.hide(progressView);
    }

    public static final class Companion {
    }

}
