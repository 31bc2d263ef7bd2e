/*
 * Shows a trip's travel plan as a list of segments grouped under date headers, with a button that
 * opens a PDF and another that opens a calendar file. onCreate hands the trip id and passenger
 * from the arguments to the presenter, and onViewCreated wires the list, toolbar and buttons. The
 * presenter then drives the screen through the view methods: progress, placeholders,
 * populateTravelPlan, sendCalendarEvent and openPdf. Two pieces of state span calls. lastDate
 * carries over between populateTravelPlan calls, and the presenter's cacheFile and loaded flag
 * link sendCalendarEvent to the cleanup in onDestroyView.
 */
package ru.cybenia.app.ui.fragment.trips.plan;

import com.mikepenz.fastadapter.IItemAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bottomsheet.BaseFragment;
import com.mikepenz.fastadapter.IAdapter;
import kotlin.jvm.internal.Reflection;
import com.mikepenz.fastadapter.FastAdapter;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.jvm.functions.Function0;

import viewbinding.BindingContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.click3.ClickHandler;

import app.ui.decoration.SpacingItemDecoration;

import delegates.FastAdapterDelegate;
import delegates.ItemAdapterDelegate;

import app.digest.ui.DateDigestItem;

import app.trip.ExportFormat;

import app.files.FileUtils;

import insets.InsetsUtils;

import java.io.File;
import java.util.List;

import kotlin.reflect.KProperty;

import app.ui.plan.TripTravelPlanCalendarClickListener;

import message.SystemMessageSender;

import moxy.presenter.InjectPresenter;

import app.ui.plan.TripTravelPlanViewAction;

import kotlin.collections.CollectionsKt;

import app.service.actions.ServicesResultCallbackDispatcher;

import resources.ResourceUtils;

import ru.cybenia.app.R;
import ru.cybenia.app.databinding.FragmentTripTravelPlanBinding;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.desktop.TravelPlan;
import ru.cybenia.app.domain.model.desktop.TravelPlanSegment;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.desktop.plan.TripTravelPlanPresenter;

import app.trip.items2.TravelPlanSegmentItem;

import items.ShimmerItem;

import com.mikepenz.fastadapter.IItem;


import com.mikepenz.fastadapter.adapters.ItemAdapter;

import app.plan.TripTravelPlanView;

public final class TripTravelPlanFragment extends BaseFragment implements TripTravelPlanView {
    public static final Companion Companion = new Companion();
    /**
     * Backs getItemAdapter; the fast adapter is built on top of this same item adapter, so items
     * added here appear in the list.
     */
    public final ItemAdapterDelegate itemAdapterDelegate = new ItemAdapterDelegate<>();
    /**
     * The three references are itemAdapter, fastAdapter and binding, in that order, and the
     * getters read them by index 0, 1 and 2. Reordering this array breaks those lookups.
     */
    public static final KProperty<Object>[] PROPERTIES = new KProperty[]{Reflection.property1(new PropertyReference1Impl(TripTravelPlanFragment.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;", 0)), Reflection.property1(new PropertyReference1Impl(TripTravelPlanFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;", 0)), Reflection.property1(new PropertyReference1Impl(TripTravelPlanFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentTripTravelPlanBinding;", 0))};
    /**
     * Created in the constructor from FastAdapterFactory and read with PROPERTIES[1]. It is the
     * adapter attached to the RecyclerView.
     */
    public final FastAdapterDelegate fastAdapterDelegate;
    /**
     * Creates the view binding through ViewBindingFactory.INSTANCE and is read with PROPERTIES[2].
     */
    public final FragmentViewBindingDelegate bindingDelegate;
    /**
     * Set in the constructor and in populateTravelPlan, and reset whenever the item list is
     * cleared, so its value carries over between populateTravelPlan calls on the same list.
     */
    public String lastDate;
    /**
     * Requests several permissions at once, and requestStoragePermission is what launches it.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher;

    /** What to run once storage access is granted. */
    public kotlin.jvm.internal.Lambda callback;
    public Lambda action;

    /**
     * Moxy fills this field through PresenterBinding.bind. Code should read it through
     * getPresenter, which fails fast while it is unset.
     */
    @InjectPresenter
    public TripTravelPlanPresenter presenter;

    public static final class Companion {
    }

    public TripTravelPlanFragment() {
        // Passes the layout id so the base fragment inflates fragment_trip_travel_plan, whose root
        // ViewBindingFactory later binds.
        super(Integer.valueOf(R.layout.fragment_trip_travel_plan));
        // Lazily builds the fast adapter on top of the item adapter
        final class FastAdapterFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                TripTravelPlanFragment fragment = TripTravelPlanFragment.this;
                Companion companion = TripTravelPlanFragment.Companion;
                // Reads the item adapter when first invoked, so the fast adapter wraps the same
                // ItemAdapter instance that populateTravelPlan and the progress methods change.
                return FastAdapter.Companion.with((IAdapter) fragment.getItemAdapter());
            }

            public FastAdapterFactory() {
                super(0);
            }
        }
        this.fastAdapterDelegate = new FastAdapterDelegate<>(new FastAdapterFactory());
        this.bindingDelegate = BindingContext.viewBinding(this, ViewBindingFactory.INSTANCE);
        // The launcher is registered in the constructor because Android requires
        // registerForActivityResult to be called before the fragment is created. Its results go to
        // the ServicesResultCallbackDispatcher built with this fragment.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), new ServicesResultCallbackDispatcher(this, 4));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.permissionLauncher = registerForActivityResult;
        // This is the same reset value that showTravelPlanProgress and hideTravelPlanProgress use
        // after clearing the list.
        this.lastDate = "";
    }

    public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> getItemAdapter() {
        return this.itemAdapterDelegate.getValue(PROPERTIES[0]);
    }

    /**
     * Below Android 11 it asks only for WRITE_EXTERNAL_STORAGE. On newer versions it asks for the
     * set returned by the permission checker. Either way the result arrives through the dispatcher
     * registered in the constructor.
     */
    public static final void requestStoragePermission(TripTravelPlanFragment fragment) {
        if (fragment.getPermissionChecker().isBelowAndroid11()) {
            fragment.permissionLauncher.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, null);
        } else {
            fragment.permissionLauncher.launch(fragment.getPermissionChecker().getStoragePermissions(), null);
        }
    }

    @Override
    public final void populateTravelPlan(TravelPlan travelPlan) {
        List<TravelPlanSegment> segments = travelPlan == null ? null : travelPlan.getSegments();
        if (segments != null) {
            for (TravelPlanSegment travelPlanSegment : segments) {
                if (!Intrinsics.areEqual(this.lastDate, travelPlanSegment.getFormattedDate())) {
                    this.lastDate = travelPlanSegment.getFormattedDate();
                    // The header and its segment are added in one call, so the header always sits
                    // directly above the first segment of its date. The header takes the segment's
                    // service id and date.
                    getItemAdapter().add(new IItem[]{new DateDigestItem(new DigestModel(travelPlanSegment.getServiceId(), this.lastDate, null, null, false, null, null, null, 252, null)), new TravelPlanSegmentItem(travelPlanSegment)});
                } else {
                    getItemAdapter().add(new IItem[]{new TravelPlanSegmentItem(travelPlanSegment)});
                }
            }
        }
    }

    @Override
    public final void showProgress() {
        // Shows the overlay ProgressView. This is separate from the shimmer placeholders that
        // showTravelPlanProgress puts inside the list.
        ProgressView progressView = getBinding().progressView;
        Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
        ProgressView.startShow(progressView);
    }

    @Override
    public final void showTravelPlanProgress() {
        // Clearing the list and resetting lastDate together means the next date header is decided
        // from scratch.
        getItemAdapter().clear();
        this.lastDate = "";
        // The two shimmer placeholders replace the list contents. populateTravelPlan only appends,
        // so they stay until the list is cleared, as hideTravelPlanProgress does.
        List list = CollectionsKt.listOf(new ShimmerItem[]{new ShimmerItem(0), new ShimmerItem(0)});
        ((IItemAdapter) getItemAdapter()).setNewList(list, false);
    }

    @Override
    public final void sendCalendarEvent() {
        // Looks in the public Downloads folder for a file named "calendar" plus the trip id plus
        // ".ics", for example calendar42.ics when the trip id is 42. If it finds one, it asks
        // another app to view it as application/ics.
        Intent intent = new Intent("android.intent.action.VIEW");
        TripTravelPlanPresenter presenter = getPresenter();
        // listFiles returns null when the folder cannot be listed, and in that case no file is
        // found.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        File file = null;
        if (files != null) {
            int length = files.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                File candidate = files[i];
                if (Intrinsics.areEqual(candidate.getName(), "calendar" + getPresenter().getTripId() + ".ics")) {
                    file = candidate;
                    break;
                }
                i++;
            }
        }
        // Assigned on every call, even when the result is null, so a file found by an earlier call
        // is not reused.
        presenter.cacheFile = file;
        File cacheFile = getPresenter().cacheFile;
        if (cacheFile != null) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            // From Android 7 onward a content URI from the app's FileProvider authority is
            // required, because file URIs passed to other apps are rejected there. Older versions
            // use a plain file URI.
            intent.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(context, "ru.cybenia.app.fileprovider", cacheFile) : Uri.fromFile(cacheFile), "application/ics");
            // The read grant lets the receiving app open the content URI. NO_HISTORY keeps the
            // viewer out of the back stack.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            try {
                startActivity(intent);
            } catch (Exception e) {
                // Only a missing viewer app is reported to the user, through the presenter's
                // message. Any other failure is just printed.
                if (e instanceof ActivityNotFoundException) {
                    TripTravelPlanPresenter presenter2 = getPresenter();
                    String message = ResourceUtils.getString(R.string.travel_plan_activity_not_found_description);
                    presenter2.sendMessage(message);
                }
                e.printStackTrace();
            }
            // Set after every launch attempt, including failed ones, so onDestroyView deletes the
            // calendar file.
            getPresenter().loaded = true;
        }
    }

    public final FragmentTripTravelPlanBinding getBinding() {
        return (FragmentTripTravelPlanBinding) this.bindingDelegate.getValue(this, PROPERTIES[2]);
    }

    public final TripTravelPlanPresenter getPresenter() {
        TripTravelPlanPresenter tripTravelPlanPresenter = this.presenter;
        if (tripTravelPlanPresenter != null) {
            return tripTravelPlanPresenter;
        }
        // Throws when Moxy has not yet injected the presenter, so nothing may call this before
        // injection.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Stable ids are turned on here, before onViewCreated attaches the adapter, because
        // RecyclerView rejects this change once an adapter has observers.
        this.fastAdapterDelegate.getValue(PROPERTIES[1]).setHasStableIds(true);
        TripTravelPlanPresenter tripPresenter = getPresenter();
        // getLong falls back to 0 when trip_id is missing.
        long tripId = requireArguments().getLong("trip_id");
        tripPresenter.setTripId(tripId);
        TripTravelPlanPresenter presenter = getPresenter();
        Parcelable parcelable = requireArguments().getParcelable("passenger");
        // A missing passenger argument fails here. onViewCreated relies on the passenger to build
        // the toolbar subtitle.
        Intrinsics.checkNotNull(parcelable);
        presenter.passenger = (Passenger) parcelable;
    }

    @Override
    public final void hideTravelPlanProgress() {
        // Removes the shimmer placeholders, or any other items, and resets lastDate so the next
        // populateTravelPlan starts with a fresh header.
        getItemAdapter().clear();
        this.lastDate = "";
    }

    @Override
    public final void onDestroyView() {
        // Empties the map container of each segment item before the view is destroyed, and skips
        // containers that are null.
        for (IItem<? extends RecyclerView.ViewHolder> listItem : getItemAdapter().getAdapterItems()) {
            if (listItem instanceof TravelPlanSegmentItem) {
                ViewGroup container = ((TravelPlanSegmentItem) listItem).mapContainer;
                if (container != null) {
                    container.removeAllViews();
                }
            }
        }
        super.onDestroyView();
        // The calendar file is deleted only after sendCalendarEvent has tried to open it. The flag
        // is then cleared so the file is not deleted twice.
        if (getPresenter().loaded) {
            File cacheFile = getPresenter().cacheFile;
            if (cacheFile != null) {
                cacheFile.delete();
            }
            getPresenter().loaded = false;
        }
    }

    @Override
    public final void hideProgress() {
        ProgressView progressView = getBinding().progressView;
        Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
        int state = ProgressView.DEFAULT_STATE;
        progressView.hide(false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        InsetsUtils.applyInsets(toolbar, true, false, 253);
        InsetsUtils.applyInsets(view, false, true, 247);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // Adds spacing between list items, sized from the baseline_grid_10dp dimension.
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(context, R.dimen.baseline_grid_10dp, 1);
        RecyclerView recyclerView = getBinding().travelPlanSegmentListView;
        recyclerView.setAdapter(this.fastAdapterDelegate.getValue(PROPERTIES[1]));
        recyclerView.addItemDecoration(spacingItemDecoration);
        // Joins the title string and ": " with an empty separator, giving the title followed by a
        // colon and a space. The passenger's name becomes the subtitle.
        String title = CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{ResourceUtils.getString(R.string.title_fragment_travel_plan), ": "}), "", "", "", -1, "...", null);
        String userLastNameAndFirstName = getPresenter().getPassenger().getUserLastNameAndFirstName();
        Toolbar toolbar2 = getBinding().toolbar;
        toolbar2.setNavigationOnClickListener(new actions.NavigationClickListener(this));
        toolbar2.setNavigationVisible(true);
        toolbar2.setTitleAndSubtitle(title, userLastNameAndFirstName);
        getBinding().travelPlanShowPdfButton.setOnClickListener(new ClickHandler(this, 29));
        getBinding().travelPlanCalendarButton.setOnClickListener(new TripTravelPlanCalendarClickListener(this));
    }

    @Override
    public final void openPdf() {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // Opens the presenter's file name as a PDF through FileUtils, using the fragment's
        // context.
        FileUtils.openFile(context, getPresenter().getFileName(), ExportFormat.PDF);
    }
}
