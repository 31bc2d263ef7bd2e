/*
 * Renders one bus trip variant as a card in a FastAdapter list. The constructor stores the
 * BusVariant model and three display strings, and derives the item identifier from the variant id.
 * createBinding inflates the card and checks each required child in a fixed order, throwing with
 * the name of the first one missing. bindView then fills times, dates, duration, cities, a partly
 * dimmed model and carrier line, the seat count and the price. Every text is read from the model
 * or the constructor strings at bind time, so nothing is cached between binds.
 */
package app.bus.seats;

import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.binding2.BusVariantBinding;
import app.locale.LocalizedStrings;
import app.task.PriceFormatter;
import app.task.ViewUtils;
import app.update.CommonUtilsKt;

import viewbinding.BindingContext;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.BusVariant;
import ru.cybenia.app.res.view.CustomMaterialTextView;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

public final class BusVariantItem extends ModelAbstractBindingItem {

    /**
     * This is the view type shared by every bus variant card.
     */
    public final int typeId = R.id.bus_variant_item_id;
    /**
     * The identifier starts as the variant id's hashCode, an int widened to long, so it can be
     * negative and stays within the int range. Two variants whose ids hash alike get the same
     * identifier, and setIdentifier can overwrite it.
     */
    public long identifier;

    /**
     * This is filled from the constructor's formattedPrice argument. bindView uses it as the
     * currency, comparing it with "$" to choose where it sits around the number.
     */
    public final String currencySymbol;
    /**
     * headerText goes into the departure city view. It is not null-checked.
     */
    public final String headerText;
    /**
     * footerText goes into the arrival city view. It is not null-checked either.
     */
    public final String footerText;

    public BusVariantItem(BusVariant linkedBus, String formattedPrice, String headerText, String footerText) {
        super(linkedBus);
        Intrinsics.checkNotNullParameter(linkedBus, "linkedBus");
        // The null-check message says "currencySymbol" although the parameter is formattedPrice,
        // so a failure names the field rather than the argument.
        Intrinsics.checkNotNullParameter(formattedPrice, "currencySymbol");

        this.currencySymbol = formattedPrice;
        this.headerText = headerText;
        this.footerText = footerText;
        // This runs once per construction. A later setIdentifier call is the only thing that
        // changes the value.
        this.identifier = linkedBus.getVariantId().hashCode();
    }

    @Override
    public final long getIdentifier() {
        return this.identifier;
    }

    @Override
    public final void setIdentifier(long row) {
        this.identifier = row;
    }

    @Override
    public final int getType() {
        return this.typeId;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_bus_variant, parent, false);
        // each lookup first records the id reported when that view is missing
        int missingId = R.id.barrier;
        // The barriers, guidelines and separators are only checked for presence. The binding keeps
        // just the root and the ten text views. For example, if both barriers exist but
        // busIconView does not, missingId is busIconView when the nesting ends, and the exception
        // names it.
        if ((Barrier) ViewBindings.findChildViewById(view, R.id.barrier) != null) {
            missingId = R.id.barrierTime;
            if ((Barrier) ViewBindings.findChildViewById(view, R.id.barrierTime) != null) {
                missingId = R.id.busIconView;
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.busIconView) != null) {
                    missingId = R.id.busVariantArrivalCityView;
                    MaterialTextView arrivalCityView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.busVariantArrivalCityView);
                    if (arrivalCityView != null) {
                        missingId = R.id.busVariantArrivalDateView;
                        MaterialTextView arrivalDateView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.busVariantArrivalDateView);
                        if (arrivalDateView != null) {
                            missingId = R.id.busVariantArrivalTimeView;
                            MaterialTextView arrivalTimeView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.busVariantArrivalTimeView);
                            if (arrivalTimeView != null) {
                                missingId = R.id.busVariantDepartureCityView;
                                MaterialTextView departureCityView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                        R.id.busVariantDepartureCityView);
                                if (departureCityView != null) {
                                    missingId = R.id.busVariantDepartureDateView;
                                    MaterialTextView departureDateView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                            R.id.busVariantDepartureDateView);
                                    if (departureDateView != null) {
                                        missingId = R.id.busVariantDepartureTimeView;
                                        MaterialTextView departureTimeView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                R.id.busVariantDepartureTimeView);
                                        if (departureTimeView != null) {
                                            missingId = R.id.busVariantDurationView;
                                            MaterialTextView durationView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                    R.id.busVariantDurationView);
                                            if (durationView != null) {
                                                missingId = R.id.descriptionView;
                                                CustomMaterialTextView descriptionView = (CustomMaterialTextView) ViewBindings.findChildViewById(view,
                                                        R.id.descriptionView);
                                                if (descriptionView != null) {
                                                    missingId = R.id.guideBottom;
                                                    if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideBottom) != null) {
                                                        missingId = R.id.guideEnd;
                                                        if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideEnd) != null) {
                                                            missingId = R.id.guideStart;
                                                            if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideStart) != null) {
                                                                missingId = R.id.guideTop;
                                                                if ((Guideline) ViewBindings.findChildViewById(view, R.id.guideTop) != null) {
                                                                    missingId = R.id.maxCapacityView;
                                                                    CustomMaterialTextView maxCapacityView = (CustomMaterialTextView) ViewBindings.findChildViewById(view,
                                                                            R.id.maxCapacityView);
                                                                    if (maxCapacityView != null) {
                                                                        missingId = R.id.priceView;
                                                                        CustomMaterialTextView priceView = (CustomMaterialTextView) ViewBindings.findChildViewById(view,
                                                                                R.id.priceView);
                                                                        if (priceView != null) {
                                                                            missingId = R.id.separator;
                                                                            if (ViewBindings.findChildViewById(view, R.id.separator) != null) {
                                                                                missingId = R.id.separatorDescription;
                                                                                if (ViewBindings.findChildViewById(view, R.id.separatorDescription)
                                                                                        != null) {
                                                                                    // The root must be a ConstraintLayout. The argument
                                                                                    // order must match BusVariantBinding's constructor,
                                                                                    // and swapping two views of the same type would
                                                                                    // still compile but show text in the wrong place.
                                                                                    return new BusVariantBinding((ConstraintLayout) view, arrivalCityView,
                                                                                            arrivalDateView, arrivalTimeView, departureCityView,
                                                                                            departureDateView, departureTimeView,
                                                                                            durationView, descriptionView, maxCapacityView, priceView);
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
        // Control reaches this line only when some lookup returned null. getResourceName gives the
        // full "package:type/entry" name of that id.
        String resourceName = view.getResources().getResourceName(missingId);
        // Throwing here makes a layout without a required child fail when the holder is created,
        // before any bind touches a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List payloads) {
        BusVariantBinding binding = (BusVariantBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(binding, payloads);

        // The context comes from the binding's root view and serves both the color lookup and the
        // resource access below.
        Context context = BindingContext.getContext(binding);
        // Only the ForegroundColorSpan on the description line uses this color.
        int inactiveTextColor = ContextCompat.getColor(context, R.color.inactiveButton);

        // The duration is first formatted with the binding's resources, then inserted into the
        // trip-duration string.
        binding.duration.setText(ViewUtils.formatString(R.string.service_train_date_trip_duration,
                CommonUtilsKt.formatDuration(((BusVariant)getModel()).getDuration(),
                        BindingContext.getResources(binding))));
        // Times use a 24-hour "HH:mm" pattern with no locale argument. Only the date lines pass a
        // locale.
        binding.arrivalTime.setText(CommonUtilsKt.formatTemporal(((BusVariant)getModel()).getArrivalDate(), "HH:mm"));
        // The date pattern gives day.month, then the abbreviated weekday. The weekday follows the
        // locale from LocalizedStrings, not a locale taken from this binding.
        binding.arrivalDate.setText(CommonUtilsKt.formatDateTimeWithLocale(
                ((BusVariant)getModel()).getArrivalDate(),
                "dd.MM, EEE",
                LocalizedStrings.INSTANCE.getCurrentLocale()));
        binding.departureTime.setText(CommonUtilsKt.formatTemporal(((BusVariant)getModel()).getDepartureDate(), "HH:mm"));
        binding.departureDate.setText(CommonUtilsKt.formatDateTimeWithLocale(
                ((BusVariant)getModel()).getDepartureDate(),
                "dd.MM, EEE",
                LocalizedStrings.INSTANCE.getCurrentLocale()));
        // The constructor's header string is shown as the departure city, not a value read from
        // the model.
        binding.departureCity.setText(this.headerText);
        // The footer string likewise fills the arrival city.
        binding.arrivalCity.setText(this.footerText);
        // isBlank runs on the already trimmed model, so blank here means the model was empty or
        // only whitespace.
        String trim = StringsKt.trim(((BusVariant)getModel()).getBusModel()).toString();
        boolean blank = StringsKt.isBlank(trim);
        String[] objArr = new String[2];
        // When StringsKt.isBlank flags the model, a null takes its place, so only the carrier is left to
        // join.
        objArr[0] = blank ? null : trim;
        // A null carrier is dropped by filterNotNull as well, leaving just the model, or an empty
        // list.
        objArr[1] = ((BusVariant)getModel()).getCarrier();
        List noBlankStrings = ArraysKt.filterNotNull(objArr);
        // The parts are joined with " - " and no prefix, suffix or limit (-1). Model "M1" and
        // carrier "C" give "M1 - C", while a blank model gives just "C".
        String infoString = CollectionsKt.joinToString(noBlankStrings, " - ", "", "", -1, "...", null);
        // When the model is present and the carrier is null, the text is only the model. The span
        // then starts and ends at its length, so nothing is dimmed. When the model is blank, the
        // span starts at 0 and dims the whole carrier.
        SpannableString spannableInfoString = SpannableString.valueOf(infoString);
        // The span starts at the trimmed model length and runs to the end. With model "Neoplan"
        // (7 chars), the text from index 7 on, " - " and the carrier, is drawn in the inactive
        // color. Flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
        spannableInfoString.setSpan(
                new ForegroundColorSpan(inactiveTextColor),
                blank ? 0 : trim.length(),
                spannableInfoString.length(),
                18);
        // The description is set as a SpannableString so the span survives into the view.
        binding.description.setText(spannableInfoString);
        // The seat count is used twice, once to choose the plural form of "seats" and once as the
        // number written into it. Counts of 1 and 5 can therefore pick different forms under the
        // locale's plural rules.
        binding.maxCapacity.setText(ViewUtils.formatString(R.string.service_bus_available_seats,
                ViewUtils.getPluralString(R.plurals.seats, ((BusVariant)getModel()).getPlacesQuantity(),
                        ((BusVariant)getModel()).getPlacesQuantity())));
        // The formatted number comes from the model cost, separately from the currency string.
        String price = PriceFormatter.formatPrice(((BusVariant)getModel()).getCost(), false);
        // This repeats the constructor's check on the same final field, so it cannot fail after a
        // successful construction.
        Intrinsics.checkNotNullParameter(this.currencySymbol, "currencySymbol");
        // For exactly "$" the symbol is passed first, into price_formatted_no_white_space. Every
        // other string goes into price_formatted with the number first. So "$" with "120" yields
        // symbol then number, and any other symbol yields number then symbol.
        binding.price.setText(
                Intrinsics.areEqual(this.currencySymbol,"$") ?
                        ViewUtils.formatString(R.string.price_formatted_no_white_space,
                                this.currencySymbol,
                                price
                        ) :
                        ViewUtils.formatString(R.string.price_formatted,
                                price,
                                this.currencySymbol
                        ));
    }
}
