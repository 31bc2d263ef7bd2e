/*
 * Shows a trip's travel plan as one list: a single header card built from the fragment arguments,
 * then the trip segments grouped under date headers. It can also hand the trip's calendar file to
 * another app. onCreate copies the arguments into the injected presenter, and onViewCreated wires
 * the list, toolbar and button and builds the header from those presenter values. After that, the
 * TravelPlanView callbacks update the screen: showTravelPlanProgress shows shimmer placeholders,
 * populateTravelPlan appends segments, and sendCalendarEvent opens the .ics file with a VIEW
 * intent. Two item adapters, header first, feed one FastAdapter, and currentDate is the grouping
 * state shared by the methods that clear and add segment rows.
 */
package ru.cybenia.app.ui.fragment.desktop.plan;

import com.mikepenz.fastadapter.IItem;
import kotlin.collections.CollectionsKt;
import com.mikepenz.fastadapter.IItemAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.plan.screen.ActivityResultHandler;
import actions.NavigationClickListener;
import app.plan.screen.TravelPlanReadStorageAction;

import delegates.FastAdapterDelegate;
import delegates.ItemAdapterDelegate;

import app.ui.bottomsheet.BaseFragment;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.ui.click.ClickDispatcher;

import com.mikepenz.fastadapter.adapters.ItemAdapter;

import databinding.FragmentTravelPlanBinding;

import app.ui.decoration.SpacingItemDecoration;

import app.digest.ui.DateDigestItem;

import insets.InsetsUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;


import message.SystemMessageSender;

import moxy.presenter.InjectPresenter;

import items.ShimmerItem;
import app.ui.items.TravelPlanHeaderItem;

import resources.ResourceUtils;

import app.trip.items2.TravelPlanSegmentItem;

import viewbinding.BindingContext;

import app.plan.TravelPlanView;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.desktop.PassengerDigest;
import ru.cybenia.app.domain.model.desktop.TravelPlan;
import ru.cybenia.app.domain.model.desktop.TravelPlanSegment;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.desktop.plan.TravelPlanPresenter;

public final class TravelPlanFragment extends BaseFragment implements TravelPlanView {

    public static final Companion Companion = new Companion();

    /**
     * Read only through getBinding, which passes entry 3 of $$delegatedProperties.
     */
    public final FragmentViewBindingDelegate binding = BindingContext.viewBinding(this, BindingFactory.INSTANCE);

    /**
     * Registered in the constructor because the Activity Result API requires registration before
     * the fragment is created; the permission results go to ActivityResultHandler.
     */
    public final ActivityResultLauncher<String[]> activityResultLauncher;

    /**
     * Holds only the single TravelPlanHeaderItem, which is replaced as a whole in onViewCreated.
     */
    public final ItemAdapterDelegate headerItemAdapter = new ItemAdapterDelegate<>();

    /**
     * Holds either shimmer placeholders or date headers interleaved with segment items, never the
     * header card.
     */
    public final ItemAdapterDelegate itemAdapter = new ItemAdapterDelegate<>();

    /**
     * AdapterListProvider lists the header adapter before this adapter, so the header card is
     * always the first row.
     */
    public final FastAdapterDelegate fastAdapter = new FastAdapterDelegate<>(new AdapterListProvider());

    /**
     * The date of the last segment added. A segment whose formatted date differs from it gets a
     * date header first. It is set by addSegment and reset whenever the item list is cleared.
     */
    public String currentDate = "";

    @InjectPresenter
    public TravelPlanPresenter presenter;

    /**
     * The index each getter passes must match this order: 0 header adapter, 1 item adapter, 2 fast
     * adapter, 3 binding.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(TravelPlanFragment.class, "headerItemAdapter", "getHeaderItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;", 0)),
            Reflection.property1(new PropertyReference1Impl(TravelPlanFragment.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;", 0)),
            Reflection.property1(new PropertyReference1Impl(TravelPlanFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;", 0)),
            Reflection.property1(new PropertyReference1Impl(TravelPlanFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentTravelPlanBinding;", 0))
    };

    public TravelPlanFragment() {
        super(Integer.valueOf(R.layout.fragment_travel_plan));

        ActivityResultLauncher<String[]> registerForActivityResult = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), (androidx.activity.result.ActivityResultCallback) new ActivityResultHandler(this, 0));

        this.activityResultLauncher = registerForActivityResult;
    }

    /** Adds a segment, preceded by a date header when its date differs from the previous one. */
    private void addSegment(TravelPlanSegment travelPlanSegment) {
        // Example: segments dated A, A, B give the rows header A, segment, segment, header B,
        // segment.
        if (Intrinsics.areEqual(currentDate, travelPlanSegment.getFormattedDate())) {
            getItemAdapter().add(new IItem[]{new TravelPlanSegmentItem(travelPlanSegment)});
            return;
        }

        currentDate = travelPlanSegment.getFormattedDate();

        // Both items go in one call, so the date header sits directly above its segment; the
        // header's model takes the segment's service id and date and leaves the other fields null
        // or false.
        getItemAdapter().add(new IItem[]{
                new DateDigestItem(new DigestModel(travelPlanSegment.getServiceId(), currentDate, null, null, false, null, null, null)),
                new TravelPlanSegmentItem(travelPlanSegment)
        });
    }

    public final FragmentTravelPlanBinding getBinding() {
        return (FragmentTravelPlanBinding) binding.getValue(this, $$delegatedProperties[3]);
    }

    public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> getItemAdapter() {
        return itemAdapter.getValue($$delegatedProperties[1]);
    }

    public final TravelPlanPresenter getPresenter() {
        // Filled by the Moxy binder; reading it before injection throws
        // UninitializedPropertyAccessException.
        TravelPlanPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }

    @Override
    public final void hideProgress() {
        getBinding().progressView.hide(false);
    }

    @Override
    public final void hideTravelPlanProgress() {
        // Clears the placeholders and resets currentDate, so the next populateTravelPlan starts
        // its date grouping afresh.
        getItemAdapter().clear();
        currentDate = "";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set in onCreate, before onViewCreated attaches the adapter, because
        // RecyclerView.Adapter.setHasStableIds throws once the adapter has observers.
        fastAdapter.getValue($$delegatedProperties[2]).setHasStableIds(true);
        TravelPlanPresenter presenter = getPresenter();
        // requireArguments throws IllegalStateException when the fragment has no arguments;
        // getLong yields 0 if the key is absent.
        presenter.setTripId(requireArguments().getLong("trip_id"));
        TravelPlanPresenter presenter2 = getPresenter();

        String string = requireArguments().getString("key_company_name");
        if (string == null) {
            // An absent company name becomes empty text so the header never receives null.
            string = "";
        }

        presenter2.companyName = string;
        TravelPlanPresenter presenter3 = getPresenter();

        List<PassengerDigest> parcelableArrayList = requireArguments().getParcelableArrayList("passengers");
        if (parcelableArrayList == null) {
            // An absent list becomes empty, so firstOrNull in onViewCreated gives null and the
            // passenger name falls back to empty text.
            parcelableArrayList = EmptyList.INSTANCE;
        }

        presenter3.passengers = parcelableArrayList;
        getPresenter();
        requireArguments().getString("key_passenger_name");
        getPresenter().cities = String.valueOf(requireArguments().getString("key_cities"));
        getPresenter().dateString = String.valueOf(requireArguments().getString("key_date"));
    }

    @Override
    public final void onDestroyView() {
        // Segment items keep their container views; release them before the view is gone.
        for (IItem<? extends RecyclerView.ViewHolder> travelPlanSegmentItem : getItemAdapter().getAdapterItems()) {
            // Only segment items own a map container; date headers and shimmer items are skipped,
            // and a null container is left alone.
            if (travelPlanSegmentItem instanceof TravelPlanSegmentItem) {
                TravelPlanSegmentItem travelPlanSegmentItem2 = (TravelPlanSegmentItem) travelPlanSegmentItem;
                ViewGroup viewGroup = travelPlanSegmentItem2.mapContainer;
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
            }
        }

        super.onDestroyView();
        // Remove the calendar file once it has been offered to another app.
        if (getPresenter().loaded) {
            // cacheFile is whatever sendCalendarEvent last found; clearing loaded means a later
            // onDestroyView with no new send deletes nothing.
            File file = getPresenter().cacheFile;
            if (file != null) {
                file.delete();
            }
            getPresenter().loaded = false;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        InsetsUtils.applyInsets(getBinding().toolbar, true, false, 253);
        InsetsUtils.applyInsets(view, false, true, 247);

        Context requireContext = requireContext();

        // The fast adapter shows the header adapter's items first, then the item adapter's.
        getBinding().travelPlanSegmentListView.setAdapter(fastAdapter.getValue($$delegatedProperties[2]));
        getBinding().travelPlanSegmentListView.addItemDecoration(new SpacingItemDecoration(requireContext, R.dimen.baseline_grid_10dp, 1));
        Toolbar toolbar = getBinding().toolbar;
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        toolbar.setBackButtonVisible(true);
        toolbar.setTitle(R.string.title_fragment_travel_plan);
        // The second toolbar icon runs TravelPlanReadStorageAction when tapped.
        Toolbar.setSecondIcon(toolbar, R.drawable.ic_service_add_calendar, null, null, R.color.iconBlueLight, null, new TravelPlanReadStorageAction(this), 22);
        getBinding().travelPlanShowTripButton.setOnClickListener(new ClickDispatcher(this, 8));

        String companyName = getPresenter().companyName;
        String cities = getPresenter().cities;
        String dateString = getPresenter().dateString;
        List<PassengerDigest> passengers = getPresenter().passengers;
        // The header shows the first passenger's name, or empty text when the list is empty or the
        // name is null.
        PassengerDigest passenger = CollectionsKt.firstOrNull(passengers);
        String name = passenger != null ? passenger.getName() : null;

        // setNewList replaces the header adapter's contents, so recreating the view does not stack
        // a second header card.
        List list = CollectionsKt.listOf(new TravelPlanHeaderItem(companyName, dateString, name == null ? "" : name, cities));
        ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> headerAdapter = headerItemAdapter.getValue($$delegatedProperties[0]);
        ((IItemAdapter) headerAdapter).setNewList(list, false);
    }

    @Override
    public final void populateTravelPlan(TravelPlan travelPlan) {
        TravelPlanSegment next;

        // A null plan or a null segment list adds nothing. Segments are appended without clearing,
        // and currentDate carries over between calls, so a segment continuing the last date gets
        // no new header.
        Iterable<TravelPlanSegment> segments = travelPlan != null ? travelPlan.getSegments() : null;
        if (segments == null) {
            segments = EmptyList.INSTANCE;
        }
        Iterator<TravelPlanSegment> it = segments.iterator();

        while (it.hasNext()) {
            next = it.next();
            addSegment(next);
        }
    }

    @Override
    public final void sendCalendarEvent() {
        File file = null;
        Intent action = new Intent("android.intent.action.VIEW");

        // Look for this trip's calendar file in the public Downloads folder.
        File[] listFiles = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        if (listFiles != null) {
            File[] fileArr = listFiles;

            int i = 0;
            int length = fileArr.length;

            while (true) {
                if (i >= length) {
                    break;
                }
                File file2 = fileArr[i];
                // Exact name match on the first hit; for example, trip id 42 matches only
                // calendar42.ics.
                if (Intrinsics.areEqual(file2.getName(), "calendar" + getPresenter().getTripId() + ".ics")) {
                    file = file2;
                    break;
                }

                i++;
            }
        }

        // Stored even when null, so onDestroyView deletes only the file found by the latest send.
        getPresenter().cacheFile = file;

        File file3 = getPresenter().cacheFile;
        if (file3 != null) {
            Context requireContext = requireContext();

            // Below API 24 a plain file Uri is used; from API 24 on, passing a file Uri to another
            // app throws FileUriExposedException, so a content Uri from this FileProvider
            // authority is used instead.
            action.setDataAndType(Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file3) : FileProvider.getUriForFile(requireContext, "ru.cybenia.app.fileprovider", file3), "application/ics");
            // Lets the receiving app read the content Uri; NO_HISTORY keeps the launched activity
            // out of the back stack once the user leaves it.
            action.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            action.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

            try {
                startActivity(action);
            } catch (Exception e) {
                e.printStackTrace();

                if (e instanceof ActivityNotFoundException) {
                    TravelPlanPresenter presenter = getPresenter();
                    String message = ResourceUtils.getString(R.string.travel_plan_activity_not_found_description);
                    presenter.systemMessageSender.getValue().showMessage(message);
                }
            }

            // Set whether or not the launch succeeded, so the file is deleted in onDestroyView in
            // either case.
            getPresenter().loaded = true;
        }
    }

    @Override
    public final void showProgress() {
        ProgressView progressView = getBinding().progressView;
        int defaultState = ProgressView.DEFAULT_STATE;
        ProgressView.startShow(progressView);
    }

    @Override
    public final void showTravelPlanProgress() {
        // Resets currentDate along with the list, since the placeholders replace any earlier
        // segment rows.
        getItemAdapter().clear();
        currentDate = "";
        // Two identical placeholders stand in for segments until populateTravelPlan runs.
        List list = CollectionsKt.listOf(new ShimmerItem[]{new ShimmerItem(0), new ShimmerItem(0)});
        ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> adapter = getItemAdapter();

        ((IItemAdapter) adapter).setNewList(list, false);
    }

    public static final class Companion {
    }

    /** Supplies the header and segment adapters for the fast adapter. */
    public final class AdapterListProvider extends Lambda implements Function0 {
        public AdapterListProvider() {
            // Arity 0: invoke takes no arguments.
            super(0);
        }

        @Override
        public final Object invoke() {
            // Order matters: header adapter first, segment adapter second.
            return CollectionsKt.listOf(new ItemAdapter[]{headerItemAdapter.getValue($$delegatedProperties[0]), getItemAdapter()});
        }
    }
}
