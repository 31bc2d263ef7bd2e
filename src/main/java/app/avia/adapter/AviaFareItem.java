/*
 * Renders one airline fare option as a selectable card in a FastAdapter list. createBinding
 * inflates the card layout and checks that each needed child view exists. bindView then fills the
 * card from the wrapped AviaFare model: selection state, price with currency, refund and exchange
 * rules, passenger count, hand and checked baggage texts, and the tints of four rule icons through
 * tintIcon. The item's identity defaults to the fare's variant id and its view type is a fixed id,
 * so the adapter can match cards and recycle them; unbindView resets part of the card before
 * reuse.
 */
package app.avia.adapter;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.AviaFareBinding;
import app.locale.UiUtils;
import kotlin.collections.ArraysKt;
import app.task.PriceFormatter;
import app.task.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.avia.AviaFare;

import androidx.viewbinding.ViewBinding;

import viewbinding.BindingContext;

import kotlin.text.StringsKt;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

/**
 * The model is handed to the superclass and read back with getModel(), cast to AviaFare, wherever
 * bindView needs it.
 */
public final class AviaFareItem extends ModelAbstractBindingItem {
    /**
     * Placed around the formatted amount; a value of exactly "$" switches to the template that
     * puts the symbol first.
     */
    public final String currencySymbol;
    /**
     * Drives the passenger plural text, serving both as the quantity that picks the plural form
     * and as the number formatted into it.
     */
    public final int passengerCount;
    public final int typeId;
    /**
     * Instance initializers run after super(model) returns, so getModel() already yields the model
     * here and the default identity is the fare's variant id; setIdentifier may replace it later.
     */
    public long identifier = ((AviaFare) getModel()).getVariantId();

    public AviaFareItem(AviaFare model, String currencySymbol, int passengerCount) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "linkedFare");
        Intrinsics.checkNotNullParameter(currencySymbol, "currencySymbol");
        this.currencySymbol = currencySymbol;
        this.passengerCount = passengerCount;
        // Returned by getType, so every fare card reports the same view type and fare cards can be
        // recycled for one another.
        this.typeId = R.ViewIds.avia_fare_item_id;
    }

    /**
     * Active icons get the light blue color, inactive ones the inactive-button color; SRC_IN keeps
     * the drawable's alpha shape and replaces the color of every visible pixel with the chosen
     * one.
     */
    public final void tintIcon(ImageView imageView, boolean active) {
        int colorId;
        if (active) {
            colorId = R.color.iconBlueLight;
        } else {
            colorId = R.color.inactiveButton;
        }
        Context context = imageView.getContext();
        // Reading the static field triggers the class's static initialization.
        imageView.setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Rewrites the checkbox, stroke, badge, texts and icon tints on each call, so their state
     * depends only on the model, the selection flag and the two constructor values; payloads are
     * passed to the superclass and not read otherwise.
     */
    @Override
    public final void bindView(ViewBinding viewBinding, List list) {
        String handLuggageText;
        String luggageText;
        String refundText;
        String exchangeText;
        String priceText;
        AviaFareBinding aviaFareBinding = (AviaFareBinding) viewBinding;
        Intrinsics.checkNotNullParameter(aviaFareBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // The superclass call runs first, and everything after it overwrites this item's views.
        super.bindView(aviaFareBinding, list);
        aviaFareBinding.aviaTariffCheckbox.setChecked(isSelected());
        // Selected cards get a light blue outline; unselected cards get a transparent stroke
        // color, which hides the outline.
        aviaFareBinding.root.setStrokeColor(BindingContext.getContext(aviaFareBinding).getResources().getColor(isSelected() ? R.color.iconBlueLight : R.color.transparent, null));
        AviaFare aviaFare = (AviaFare) getModel();
        FrameLayout frameLayout = aviaFareBinding.aviaCorporateIndicatorContainerView;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "aviaCorporateIndicatorContainerView");
        // The corporate badge container is toggled from isCorporate on every bind, so a recycled
        // card does not keep the previous fare's badge state.
        UiUtils.setVisible(frameLayout, aviaFare.isCorporate());
        aviaFareBinding.aviaTariffNameView.setText(aviaFare.getBrandFareName());
        TextView costView = aviaFareBinding.aviaTariffCostView;
        String currency = this.currencySymbol;
        BigDecimal total = aviaFare.getTotal();
        // PriceFormatter supplies only the number text; the currency symbol is placed by one of
        // the two templates below.
        String format = PriceFormatter.format(total, false);
        Intrinsics.checkNotNullParameter(currency, "currencySymbol");
        // Only an exact "$" takes the template with the symbol first and no whitespace; any other
        // symbol is passed after the amount to the regular template.
        if (Intrinsics.areEqual(currency, "$")) {
            priceText = ViewUtils.getFormattedString(R.string.price_formatted_no_white_space, currency, format);
        } else {
            priceText = ViewUtils.getFormattedString(R.string.price_formatted, format, currency);
        }
        costView.setText(priceText);
        String brandFareIsRefundableString = aviaFare.getBrandFareIsRefundableString();
        if (brandFareIsRefundableString != null) {
            // Kotlin split with limit 0 keeps every part, and a string with no "/" yields a
            // one-element list, so the else branch below always sees at least one part.
            List<String> refundParts = StringsKt.split(brandFareIsRefundableString, new String[]{"/"}, false, 0);
            // Exactly two parts: each is upper-cased with the ROOT locale and rejoined with "/",
            // RefundUnitSpacer spacing each part. Example: "50eur/5%" becomes "50EUR" and "5%",
            // then "50 EUR/5 %".
            if (refundParts.size() == 2) {
                ArrayList upperRefundParts = new ArrayList(CollectionsKt.collectionSizeOrDefault(refundParts, 10));
                for (String part : refundParts) {
                    Locale locale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                    String upperCase = part.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    upperRefundParts.add(upperCase);
                }
                // Separator "/", empty prefix and postfix, and limit -1 so nothing is truncated
                // and the "..." marker never appears.
                refundText = CollectionsKt.joinToString(upperRefundParts, "/", "", "", -1, "...", RefundUnitSpacer.INSTANCE);
            } else {
                // One part, or three or more: only the first part is kept, with its first
                // character upper-cased. Example: "no/fee/today" gives "No", and "free" with no
                // slash gives "Free".
                String firstPart = (String) CollectionsKt.firstOrNull(refundParts);
                if (firstPart != null) {
                    // The length check keeps charAt(0) and substring(1) from throwing on an empty
                    // first part, as from input "/a/b"; an empty part passes through unchanged.
                    if (firstPart.length() > 0) {
                        char firstChar = firstPart.charAt(0);
                        Locale locale = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                        StringBuilder sb = new StringBuilder();
                        String substring = firstPart.substring(1);
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        sb.append(String.valueOf(BindingContext.uppercaseChar(firstChar, locale)));
                        sb.append(substring);
                        firstPart = sb.toString();
                    }
                    refundText = firstPart;
                } else {
                    refundText = null;
                }
            }
        } else {
            refundText = null;
        }
        // Same rules as the refund text, using ExchangeUnitSpacer in the two-part case; a null
        // string leaves exchangeText null.
        String brandFareIsExchangeableString = aviaFare.getBrandFareIsExchangeableString();
        if (brandFareIsExchangeableString != null) {
            List<String> exchangeParts = StringsKt.split(brandFareIsExchangeableString, new String[]{"/"}, false, 0);
            if (exchangeParts.size() == 2) {
                ArrayList upperExchangeParts = new ArrayList(CollectionsKt.collectionSizeOrDefault(exchangeParts, 10));
                for (String part : exchangeParts) {
                    Locale locale = Locale.ROOT;
                    Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                    String upperCase = part.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    upperExchangeParts.add(upperCase);
                }
                exchangeText = CollectionsKt.joinToString(upperExchangeParts, "/", "", "", -1, "...", ExchangeUnitSpacer.INSTANCE);
            } else {
                String firstPart = (String) CollectionsKt.firstOrNull(exchangeParts);
                if (firstPart == null) {
                    exchangeText = null;
                } else {
                    if (firstPart.length() > 0) {
                        char firstChar = firstPart.charAt(0);
                        Locale locale = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                        StringBuilder sb = new StringBuilder();
                        String substring = firstPart.substring(1);
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        sb.append(String.valueOf(BindingContext.uppercaseChar(firstChar, locale)));
                        sb.append(substring);
                        firstPart = sb.toString();
                    }
                    exchangeText = firstPart;
                }
            }
        } else {
            exchangeText = null;
        }
        // The passenger count is both the plural selector and the format argument, e.g. 3 picks
        // the "many" or "few" form per locale and prints 3.
        aviaFareBinding.passengerCountView.setText(ViewUtils.getQuantityString(R.plurals.passengers_count, this.passengerCount, Integer.valueOf(this.passengerCount)));
        TextView exchangeView = aviaFareBinding.aviaTariffExchangeView;
        // A missing rule shows as an empty value inside the template. The text is lower-cased for
        // display, which undoes the earlier upper-casing: "50 EUR/5 %" is shown as "50 eur/5 %".
        String exchangeValue = exchangeText == null ? "" : exchangeText;
        String lowerCase = exchangeValue.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        exchangeView.setText(ViewUtils.getFormattedString(R.string.avia_exchange_text, lowerCase));
        TextView returnView = aviaFareBinding.aviaTariffReturnView;
        String returnValue;
        // The refund text takes the same path into its own template, with null shown as an empty
        // value.
        if (refundText == null) {
            returnValue = "";
        } else {
            returnValue = refundText;
        }
        String lowerCase2 = returnValue.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        returnView.setText(ViewUtils.getFormattedString(R.string.avia_return_text, lowerCase2));
        TextView handLuggageView = aviaFareBinding.aviaHandLuggageView;
        AviaFare handFare = (AviaFare) getModel();
        // Hand baggage text: the checks run in order, so zero pieces wins over any weight
        // information.
        AviaFare.HandBaggage handBaggage = handFare.getHandBaggageAdt();
        // getPieces() returns an Integer that is unboxed in this comparison, so a present baggage
        // object must carry a non-null piece count.
        if (handBaggage != null && handBaggage.getPieces() == 0) {
            handLuggageText = ViewUtils.getString(R.string.avia_no_luggage);
        } else if (handFare.getHasWeightLimit() && handBaggage != null && !handBaggage.getHaveWeightUnit()) {
            Integer pieces = handBaggage.getPieces();
            Intrinsics.checkNotNull(pieces);
            handLuggageText = ViewUtils.getQuantityString(R.plurals.avia_luggage, pieces, pieces);
        } else if (handFare.getHasWeightLimit() && handBaggage != null && handBaggage.getHaveWeightUnit()) {
            // With a weight unit, the piece text and the weight string are joined by one space;
            // joinToString inserts that space even when a zero weight has turned the weight into
            // "".
            String weight = handBaggage.getWeight() == 0 ? "" : handBaggage.getGetWeight();
            Integer pieces = handBaggage.getPieces();
            Intrinsics.checkNotNull(pieces);
            handLuggageText = CollectionsKt.joinToString(ArraysKt.asList(new String[]{ViewUtils.getQuantityString(R.plurals.avia_luggage, pieces, pieces), weight}), " ", "", "", -1, "...", null);
        } else if (!handFare.getHasWeightLimit()) {
            Integer pieces = handBaggage != null ? handBaggage.getPieces() : null;
            Intrinsics.checkNotNull(pieces);
            handLuggageText = ViewUtils.getQuantityString(R.plurals.avia_luggage, pieces, pieces);
        } else {
            handLuggageText = "No info";
        }
        handLuggageView.setText(ViewUtils.getFormattedString(R.string.avia_hand_luggage_text, handLuggageText));
        TextView luggageView = aviaFareBinding.aviaTariffLuggageView;
        // Checked baggage: zero pieces short-circuits to a standalone no-luggage string that is
        // not wrapped in the luggage template.
        AviaFare.Baggage fareBaggage = aviaFare.getBaggageAdt();
        if (!(fareBaggage != null && fareBaggage.getPieces() == 0)) {
            // Otherwise the same ladder as for hand baggage runs on the same model's checked
            // baggage; the default "No info" survives only when the weight-limit flag is set and
            // there is no baggage object.
            AviaFare baggageFare = (AviaFare) getModel();
            AviaFare.Baggage baggage = baggageFare.getBaggageAdt();
            String baggageText = "No info";
            if (baggage != null && baggage.getPieces() == 0) {
                baggageText = ViewUtils.getString(R.string.avia_no_luggage);
            } else if (baggageFare.getHasWeightLimit() && baggage != null && !baggage.getHaveWeightUnit()) {
                Integer pieces = baggage.getPieces();
                Intrinsics.checkNotNull(pieces);
                baggageText = ViewUtils.getQuantityString(R.plurals.avia_luggage, pieces, pieces);
            } else if (baggageFare.getHasWeightLimit() && baggage != null && baggage.getHaveWeightUnit()) {
                // Here the weight carries its own leading space and is concatenated directly, so a
                // zero weight adds nothing: two pieces with weight 0 give just the two-piece text.
                String weight = baggage.getWeight() == 0 ? "" : " " + baggage.getGetWeight();
                Integer pieces = baggage.getPieces();
                Intrinsics.checkNotNull(pieces);
                baggageText = ViewUtils.getQuantityString(R.plurals.avia_luggage, pieces, pieces) + weight;
            } else if (!baggageFare.getHasWeightLimit()) {
                Integer pieces = baggage != null ? baggage.getPieces() : null;
                Intrinsics.checkNotNull(pieces);
                baggageText = ViewUtils.getQuantityString(R.plurals.avia_luggage, pieces, pieces);
            }
            // Every outcome of the ladder, "No info" included, is wrapped in the luggage template.
            luggageText = ViewUtils.getFormattedString(R.string.avia_luggage_text, baggageText);
        } else {
            luggageText = ViewUtils.getString(R.string.avia_tariff_no_luggage);
        }
        luggageView.setText(luggageText);
        AppCompatImageView appCompatImageView = aviaFareBinding.aviaTariffLuggageImageView;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "aviaTariffLuggageImageView");
        AviaFare.Baggage baggageAdt = aviaFare.getBaggageAdt();
        // The luggage icon stays active unless the baggage object exists with zero pieces; a
        // missing baggage object counts as active.
        tintIcon(appCompatImageView, !(baggageAdt != null && baggageAdt.getPieces() == 0));
        AppCompatImageView appCompatImageView2 = aviaFareBinding.aviaHandLuggageImageView;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "aviaHandLuggageImageView");
        AviaFare.HandBaggage handBaggageAdt = aviaFare.getHandBaggageAdt();
        // True only when hand baggage exists with zero pieces, matching the case that chose the
        // no-luggage text above.
        boolean noHandLuggage = true;
        if (handBaggageAdt == null || handBaggageAdt.getPieces() != 0) {
            noHandLuggage = false;
        }
        tintIcon(appCompatImageView2, !noHandLuggage);
        AppCompatImageView appCompatImageView3 = aviaFareBinding.aviaTariffExchangeImageView;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "aviaTariffExchangeImageView");
        // Icon state is compared on the lower-cased text. Null never equals the literal, so a
        // missing rule keeps the icon active, and a two-part text contains "/" and so never
        // matches.
        if (exchangeText != null) {
            exchangeText = exchangeText.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(exchangeText, "toLowerCase(...)");
        }
        tintIcon(appCompatImageView3, !Intrinsics.areEqual(exchangeText, "запрещен"));
        AppCompatImageView appCompatImageView4 = aviaFareBinding.aviaTariffReturnImageView;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView4, "aviaTariffReturnImageView");
        // The refund icon follows the same rule: it is dimmed only when the lower-cased refund
        // text equals the literal exactly.
        if (refundText != null) {
            refundText = refundText.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(refundText, "toLowerCase(...)");
        }
        tintIcon(appCompatImageView4, !Intrinsics.areEqual(refundText, "запрещен"));
    }

    /**
     * Inflates without attaching, leaving the parent to the adapter, then looks up each child in a
     * fixed order. i always holds the id of the lookup in progress, so the first missing view is
     * the one named in the exception. Several views are looked up only to prove they exist and are
     * not passed to the binding.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_variant_avia_fare, viewGroup, false);
        int i = R.ViewIds.aviaCorporateIndicatorContainerView;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.ViewIds.aviaCorporateIndicatorContainerView);
        if (frameLayout != null) {
            i = R.ViewIds.aviaCorporateIndicatorView;
            if ((MaterialTextView) ViewBindings.findChildViewById(inflate, R.ViewIds.aviaCorporateIndicatorView) != null) {
                i = R.ViewIds.aviaHandLuggageImageView;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.ViewIds.aviaHandLuggageImageView);
                if (appCompatImageView != null) {
                    i = R.ViewIds.aviaHandLuggageView;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.ViewIds.aviaHandLuggageView);
                    if (materialTextView2 != null) {
                        i = R.ViewIds.aviaTariffCheckbox;
                        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.ViewIds.aviaTariffCheckbox);
                        if (radioButton != null) {
                            i = R.ViewIds.aviaTariffContainer;
                            if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.ViewIds.aviaTariffContainer) != null) {
                                i = R.ViewIds.aviaTariffCostView;
                                MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.ViewIds.aviaTariffCostView);
                                if (materialTextView3 != null) {
                                    i = R.ViewIds.aviaTariffExchangeImageView;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.ViewIds.aviaTariffExchangeImageView);
                                    if (appCompatImageView2 != null) {
                                        i = R.ViewIds.aviaTariffExchangeView;
                                        MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.ViewIds.aviaTariffExchangeView);
                                        if (materialTextView4 != null) {
                                            i = R.ViewIds.aviaTariffLuggageImageView;
                                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.ViewIds.aviaTariffLuggageImageView);
                                            if (appCompatImageView3 != null) {
                                                i = R.ViewIds.aviaTariffLuggageView;
                                                MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.ViewIds.aviaTariffLuggageView);
                                                if (materialTextView5 != null) {
                                                    i = R.ViewIds.aviaTariffNameBarrier;
                                                    if ((Barrier) ViewBindings.findChildViewById(inflate, R.ViewIds.aviaTariffNameBarrier) != null) {
                                                        i = R.ViewIds.aviaTariffNameSeparator;
                                                        if (ViewBindings.findChildViewById(inflate, R.ViewIds.aviaTariffNameSeparator) != null) {
                                                            i = R.ViewIds.aviaTariffNameView;
                                                            MaterialTextView materialTextView6 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.ViewIds.aviaTariffNameView);
                                                            if (materialTextView6 != null) {
                                                                i = R.ViewIds.aviaTariffReturnImageView;
                                                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.ViewIds.aviaTariffReturnImageView);
                                                                if (appCompatImageView4 != null) {
                                                                    i = R.ViewIds.aviaTariffReturnView;
                                                                    MaterialTextView materialTextView7 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.ViewIds.aviaTariffReturnView);
                                                                    if (materialTextView7 != null) {
                                                                        i = R.ViewIds.barrier;
                                                                        if ((Barrier) ViewBindings.findChildViewById(inflate, R.ViewIds.barrier) != null) {
                                                                            i = R.ViewIds.passengerCountView;
                                                                            MaterialTextView materialTextView8 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.ViewIds.passengerCountView);
                                                                            if (materialTextView8 != null) {
                                                                                // The inflated root must be a MaterialCardView; the
                                                                                // same view is passed as both the first and the last
                                                                                // constructor argument.
                                                                                return new AviaFareBinding((MaterialCardView) inflate, frameLayout, appCompatImageView, materialTextView2, radioButton, materialTextView3, appCompatImageView2, materialTextView4, appCompatImageView3, materialTextView5, materialTextView6, appCompatImageView4, materialTextView7, materialTextView8, (MaterialCardView) inflate);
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
        // Reached when any lookup returns null; getResourceName turns i into the view's resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Returns the variant id taken at construction unless setIdentifier has replaced it.
     */
    @Override
    public final long getIdentifier() {
        return this.identifier;
    }

    @Override
    public final int getType() {
        return this.typeId;
    }

    /**
     * Overwrites the variant-based identity; later getIdentifier calls return this value.
     */
    @Override
    public final void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    /**
     * Clears the selection, the name, price and refund texts, and the activated state of the
     * refund and luggage icons; the other views keep their old content until the next bindView
     * overwrites them.
     */
    @Override
    public final void unbindView(ViewBinding viewBinding) {
        AviaFareBinding aviaFareBinding = (AviaFareBinding) viewBinding;
        Intrinsics.checkNotNullParameter(aviaFareBinding, "binding");
        aviaFareBinding.aviaTariffCheckbox.setChecked(false);
        aviaFareBinding.aviaTariffNameView.setText((CharSequence) null);
        aviaFareBinding.aviaTariffCostView.setText((CharSequence) null);
        aviaFareBinding.aviaTariffReturnView.setText((CharSequence) null);
        aviaFareBinding.aviaTariffReturnImageView.setActivated(false);
        aviaFareBinding.aviaTariffLuggageImageView.setActivated(false);
    }
}
