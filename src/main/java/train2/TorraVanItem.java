/*
 * Shows one train option as a FastAdapter binding item. createBinding inflates item_variant_train
 * and checks its required children, and getViewHolder wraps the binding in an inner ViewHolder
 * that owns a nested FastItemAdapter for carriage classes. bindView then fills the title, cities,
 * stations, times and duration from the TorraVan model. The carriage classes are sorted by
 * TrainClassComparator, and each becomes a TorraVanClassItem that shares this item's currency
 * symbol and restrictions listener. Identity comes from the train's id and the view type from a
 * fixed resource id, so FastAdapter can tell items and layouts apart.
 */
package train2;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textview.MaterialTextView;

import app.task.TextViewUtils;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import app.binding2.ItemTorraVanBinding;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;
import ru.cybenia.app.domain.model.variant.train.TorraVan;

import app.ui.decoration.TintedDividerItemDecoration;

import app.update.CommonUtilsKt;

import viewbinding.BindingContext;

import com.mikepenz.fastadapter.IItemAdapter;

import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import com.mikepenz.fastadapter.binding.BindingViewHolder;

import androidx.viewbinding.ViewBinding;


/**
 * Each instance wraps one train; FastAdapter keeps the instance and calls createBinding,
 * getViewHolder and bindView on it, so bindView always reads the train passed to this constructor.
 */
public final class TorraVanItem extends ModelAbstractBindingItem {

    @NonNull
    public final TorraVan linkedTrain;
    /**
     * Every instance holds the same fixed resource id, returned by getType, so all train items
     * report one view type.
     */
    public final int viewType;
    @NonNull
    public final String currencySymbol;
    @NonNull
    public final Function1<List<AlleVoRestriction>, Unit> restrictionsListener;

    /**
     * Starts as the train's id; setIdentifier may overwrite it, and getIdentifier returns whatever
     * was stored last.
     */
    public long identifier;

    /** The linked train, read by bindView. */
    public final TorraVan model;

    public TorraVanItem(
            @NonNull TorraVan linkedTrain,
            @NonNull String currencySymbol,
            @NonNull Function1<? super List<AlleVoRestriction>, Unit> restrictionsListener
    ) {
        super(linkedTrain);

        this.linkedTrain = linkedTrain;
        // model and linkedTrain always hold the same train, and bindView reads it through model.
        this.model = linkedTrain;
        this.viewType = R.id.train_variant_item_id;
        this.currencySymbol = currencySymbol;
        // This unchecked cast only narrows the generic bound; erasure means nothing is checked at
        // run time. The same listener is later handed to every class item.
        this.restrictionsListener = (Function1<List<AlleVoRestriction>, Unit>) (Function1) restrictionsListener;

        identifier = linkedTrain.getId();
    }

    @Override
    public void bindView(@NonNull BindingViewHolder holder, @NonNull List payloads) {
        // Throws if payloads is null, before any view is touched.
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(holder, payloads);

        // This cast holds because getViewHolder always creates this class's ViewHolder, whose
        // adapter field is needed at the end of the method.
        ViewHolder viewHolder = (ViewHolder) holder;
        ItemTorraVanBinding b = (ItemTorraVanBinding) holder.getBinding();
        String str;
        // A blank brand falls back to the two-storey label when the train is two-storey, and
        // otherwise to an empty string; a non-blank brand is used as is.
        if (StringsKt.isBlank(((TorraVan) this.model).getBrand())) {
            if (((TorraVan) this.model).getTwoStorey()) {
                str = TextViewUtils.getString(R.string.train_two_storey);
            } else {
                str = "";
            }
        } else {
            str = ((TorraVan) this.model).getBrand();
        }
        // Joins the code and the suffix with one space and no limit, so the text is the code, a
        // space, then the suffix, even when the suffix is empty.
        String textStr = CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{((TorraVan) this.model).getCode(), str}), " ", "", "", -1, "...", null);
        SpannableString spannableStr = new SpannableString(textStr);

        // The red span starts right after the code and covers the space plus the suffix. For code
        // 012A and brand Fast, the text is "012A Fast" (length 9) and the span runs from 4 to 4 +
        // 4 + 1 = 9. With an empty suffix, the span covers only the space, from 4 to 5.
        spannableStr.setSpan(
                new ForegroundColorSpan(BindingContext.getContext(b).getResources().getColor(R.color.redButton, null)),
                ((TorraVan) this.model).getCode().length(),
                ((TorraVan) this.model).getCode().length() + str.length() + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        b.trainTitleView.setText(spannableStr, TextView.BufferType.SPANNABLE);

        // First holds the city and second the station; only the station is checked for null below.
        Pair<String, String> departureDestination = ((TorraVan) this.model).getDepartureDestination();
        String departureCity = (String) departureDestination.getFirst();
        String departureStation = (String) departureDestination.getSecond();
        Pair<String, String> arrivalDestination = ((TorraVan) this.model).getArrivalDestination();
        String arrivalCity = (String) arrivalDestination.getFirst();
        String arrivalStation = (String) arrivalDestination.getSecond();

        b.torraVanDepartureCityView.setText(departureCity);
        b.torraVanArrivalCityView.setText(arrivalCity);

        // A null station hides its view instead of leaving it empty; a non-null station makes it
        // visible again.
        if (departureStation != null) {
            b.torraVanDepartureStationView.setText(departureStation);
            b.torraVanDepartureStationView.setVisibility(View.VISIBLE);
        } else {
            TextViewUtils.hide(b.torraVanDepartureStationView);
        }

        if (arrivalStation != null) {
            b.torraVanArrivalStationView.setText(arrivalStation);
            b.torraVanArrivalStationView.setVisibility(View.VISIBLE);
        } else {
            TextViewUtils.hide(b.torraVanArrivalStationView);
        }

        // Both times use the same HH:mm pattern, so no date appears in either view.
        b.torraVanDepartureTimeView.setText(CommonUtilsKt.formatTemporal(((TorraVan) this.model).getDepartureDate(), "HH:mm"));
        b.torraVanArrivalTimeView.setText(CommonUtilsKt.formatTemporal(((TorraVan) this.model).getArrivalDate(), "HH:mm"));

        TextView torraVanDurationView = b.torraVanDurationView;

        // Days, hours and minutes each become a part only when positive, and the parts are joined
        // with spaces. For 1 day, 2 hours and 0 minutes, the result is the days text, a space and
        // the hours text, with no minutes part. A zero duration yields an empty string as the
        // format argument.
        Duration timeInWay = ((TorraVan) this.model).getTimeInWay();
        Object[] objArr = new Object[1];
        Resources resources = BindingContext.getResources(b);
        // Only non-zero parts of the duration are shown
        String[] parts = new String[3];
        long days = timeInWay.toDays();
        parts[0] = days > 0L ? TextViewUtils.formatCount(resources, R.string.days_formatted, Long.valueOf(days)) : null;
        int hours = CommonUtilsKt.hoursOfDay(timeInWay);
        parts[1] = hours > 0 ? TextViewUtils.formatCount(resources, R.string.hours_formatted, Integer.valueOf(hours)) : null;
        int minutes = CommonUtilsKt.minutesOfDay(timeInWay);
        parts[2] = minutes > 0 ? TextViewUtils.formatCount(resources, R.string.minutes_formatted, Integer.valueOf(minutes)) : null;
        objArr[0] = CollectionsKt.joinToString(ArraysKt.filterNotNull(parts), " ", "", "", -1, "...", null);
        // The joined parts are passed as the only format argument of
        // service_train_date_trip_duration.
        torraVanDurationView.setText(TextViewUtils.getFormattedString(R.string.service_train_date_trip_duration, objArr));

        // sortedWith returns a new list, so the model's class order is left as it is; the
        // comparator orders classes by the declaration order of their type.
        Iterable<TorraVan.TorraVanClass> sortedClasses = CollectionsKt.sortedWith(((TorraVan) this.model).getClasses(), new TrainClassComparator());
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(sortedClasses));
        int index = 0;
        for (Object obj : sortedClasses) {
            int nextIndex = index + 1;
            // Guards against the index wrapping past Integer.MAX_VALUE, which can only happen for
            // a list that large.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // The last flag is true only for the final sorted element, because the sorted list has
            // the same size as getClasses(). The child adapter's list is then replaced on each
            // bind, so a recycled holder never keeps an earlier train's classes.
            arrayList.add(new TorraVanClassItem((TorraVan.TorraVanClass) obj, currencySymbol, index == ((TorraVan) this.model).getClasses().size() - 1, restrictionsListener));
            index = nextIndex;
        }
        ((IItemAdapter) viewHolder.adapter).setNewList(arrayList, false);
    }

    /**
     * Called only when a new holder is needed. It inflates without attaching, since RecyclerView
     * attaches the view itself, and checks every required child before building the binding.
     */
    @Override
    public @NonNull
    ViewBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_variant_train, parent, false);
        // Each required child is looked up in turn; the first missing one is reported
        int missingId = R.id.barrierTime;
        if ((Barrier) ViewBindings.findChildViewById(view, R.id.barrierTime) != null) {
            missingId = R.id.barrierTravel;
            if ((Barrier) ViewBindings.findChildViewById(view, R.id.barrierTravel) != null) {
                missingId = R.id.departureBarrier;
                if ((Barrier) ViewBindings.findChildViewById(view, R.id.departureBarrier) != null) {
                    missingId = R.id.guideBottom;
                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideBottom) != null) {
                        missingId = R.id.guideEnd;
                        if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideEnd) != null) {
                            missingId = R.id.guideStart;
                            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideStart) != null) {
                                missingId = R.id.guideTop;
                                if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideTop) != null) {
                                    missingId = R.id.logoContainer;
                                    // missingId is set before each lookup, so when a lookup fails
                                    // it already names that view; for example, if logoContainer is
                                    // absent, the message carries logoContainer's resource name.
                                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.logoContainer) != null) {
                                        missingId = R.id.separator;
                                        // Checked only for presence and not cast, so any view type
                                        // passes; the barriers, guidelines and logo above are
                                        // likewise checked but not kept in the binding.
                                        if (ViewBindings.findChildViewById(view, R.id.separator) != null) {
                                            missingId = R.id.titleBarrier;
                                            if ((Barrier) ViewBindings.findChildViewById(view, R.id.titleBarrier) != null) {
                                                missingId = R.id.trainCarriagesListView;
                                                RecyclerView trainCarriagesListView = (RecyclerView) ViewBindings.findChildViewById(view,
                                                        R.id.trainCarriagesListView);
                                                if (trainCarriagesListView != null) {
                                                    missingId = R.id.trainTitleView;
                                                    MaterialTextView trainTitleView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                            R.id.trainTitleView);
                                                    if (trainTitleView != null) {
                                                        missingId = R.id.torraVanArrivalCityView;
                                                        MaterialTextView arrivalCityView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                                R.id.torraVanArrivalCityView);
                                                        if (arrivalCityView != null) {
                                                            missingId = R.id.torraVanArrivalStationView;
                                                            MaterialTextView arrivalStationView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                                    R.id.torraVanArrivalStationView);
                                                            if (arrivalStationView != null) {
                                                                missingId = R.id.torraVanArrivalTimeView;
                                                                MaterialTextView arrivalTimeView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                                        R.id.torraVanArrivalTimeView);
                                                                if (arrivalTimeView != null) {
                                                                    missingId = R.id.torraVanDepartureCityView;
                                                                    MaterialTextView departureCityView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                                            R.id.torraVanDepartureCityView);
                                                                    if (departureCityView != null) {
                                                                        missingId = R.id.torraVanDepartureStationView;
                                                                        MaterialTextView departureStationView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                                                R.id.torraVanDepartureStationView);
                                                                        if (departureStationView != null) {
                                                                            missingId = R.id.torraVanDepartureTimeView;
                                                                            MaterialTextView departureTimeView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.torraVanDepartureTimeView);
                                                                            if (departureTimeView != null) {
                                                                                missingId = R.id.torraVanDurationView;
                                                                                MaterialTextView durationView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                                                        R.id.torraVanDurationView);
                                                                                if (durationView != null) {
                                                                                    // The binding gets the root, cast to
                                                                                    // ConstraintLayout, plus the carriage list and eight
                                                                                    // text views; a root of any other type throws
                                                                                    // ClassCastException.
                                                                                    return new ItemTorraVanBinding((ConstraintLayout) view,
                                                                                            trainCarriagesListView, trainTitleView,
                                                                                            arrivalCityView, arrivalStationView,
                                                                                            arrivalTimeView, departureCityView,
                                                                                            departureStationView, departureTimeView,
                                                                                            durationView);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId then holds the first missing
        // view's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each call builds a new ViewHolder and therefore a new nested adapter; the holder stays with
     * its view and is reused across binds.
     */
    @Override
    public @NonNull
    BindingViewHolder<ItemTorraVanBinding> getViewHolder(@NonNull ViewBinding viewBinding) {
        ItemTorraVanBinding itemBinding = (ItemTorraVanBinding) viewBinding;
        Intrinsics.checkNotNullParameter(itemBinding, "viewBinding");
        return new ViewHolder(itemBinding);
    }

    @Override
    public long getIdentifier() {
        return identifier;
    }

    @Override
    public int getType() {
        return viewType;
    }

    @Override
    public void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    /**
     * Not static, so every holder keeps a reference to the TorraVanItem that created it.
     */
    public final class ViewHolder extends BindingViewHolder<ItemTorraVanBinding> {

        /**
         * Created once per holder and refilled by bindView each time a train is bound.
         */
        @NonNull
        public final FastItemAdapter adapter;

        public ViewHolder(ItemTorraVanBinding b) {
            super(b);
            adapter = new FastItemAdapter();
            // Called for its side effect on the adapter; the returned extension is not kept.
            com.mikepenz.fastadapter.select.SelectExtensionKt.getSelectExtension(adapter);
            RecyclerView trainCarriagesListView = b.trainCarriagesListView;
            trainCarriagesListView.setAdapter(adapter);

            Resources resources = BindingContext.getContext(b).getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            // Added once in the constructor rather than in bindView, so rebinding the same holder
            // does not stack divider decorations.
            trainCarriagesListView.addItemDecoration(new TintedDividerItemDecoration(resources, R.drawable.divider_drawable_dotted, R.color.separator));
        }
    }
}
