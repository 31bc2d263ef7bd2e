/*
 * Holds the views of a fare card: a radio button to pick the fare, text and icon pairs for hand
 * luggage, luggage, exchange and return, plus name, cost and passenger count.
 */
package app.binding2;

import android.widget.FrameLayout;
import android.widget.RadioButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class AviaFareBinding implements ViewBinding {
    /**
     * Unlike the sibling bindings the root is a public field named root, which getRoot also
     * returns, so callers may read either.
     */
    public final MaterialCardView root;
    /**
     * A FrameLayout container, so any corporate indicator is a child placed into it, not a field
     * here.
     */
    public final FrameLayout aviaCorporateIndicatorContainerView;
    public final AppCompatImageView aviaHandLuggageImageView;
    public final MaterialTextView aviaHandLuggageView;
    /**
     * A RadioButton, which does not uncheck itself on a second tap and, outside a shared
     * RadioGroup, does not uncheck the buttons of other fare cards; that is left to the code
     * holding the cards.
     */
    public final RadioButton aviaTariffCheckbox;
    public final MaterialTextView aviaTariffCostView;
    public final AppCompatImageView aviaTariffExchangeImageView;
    public final MaterialTextView aviaTariffExchangeView;
    public final AppCompatImageView aviaTariffLuggageImageView;
    public final MaterialTextView aviaTariffLuggageView;
    public final MaterialTextView aviaTariffNameView;
    public final AppCompatImageView aviaTariffReturnImageView;
    public final MaterialTextView aviaTariffReturnView;
    public final MaterialTextView passengerCountView;
    /**
     * A second MaterialCardView apart from the root card; changes to its stroke or background do
     * not carry over to root.
     */
    public final MaterialCardView aviaTariffContainer;
    /**
     * The parameter rootView is stored into root; fourteen views follow, and MaterialCardView
     * arguments come first and last, so swapping them compiles but binds the wrong card.
     */
    public AviaFareBinding(MaterialCardView rootView, FrameLayout aviaCorporateIndicatorContainerView, AppCompatImageView aviaHandLuggageImageView, MaterialTextView aviaHandLuggageView, RadioButton aviaTariffCheckbox, MaterialTextView aviaTariffCostView, AppCompatImageView aviaTariffExchangeImageView, MaterialTextView aviaTariffExchangeView, AppCompatImageView aviaTariffLuggageImageView, MaterialTextView aviaTariffLuggageView, MaterialTextView aviaTariffNameView, AppCompatImageView aviaTariffReturnImageView, MaterialTextView aviaTariffReturnView, MaterialTextView passengerCountView, MaterialCardView aviaTariffContainer) {
        this.root = rootView;
        this.aviaCorporateIndicatorContainerView = aviaCorporateIndicatorContainerView;
        this.aviaHandLuggageImageView = aviaHandLuggageImageView;
        this.aviaHandLuggageView = aviaHandLuggageView;
        this.aviaTariffCheckbox = aviaTariffCheckbox;
        this.aviaTariffCostView = aviaTariffCostView;
        this.aviaTariffExchangeImageView = aviaTariffExchangeImageView;
        this.aviaTariffExchangeView = aviaTariffExchangeView;
        this.aviaTariffLuggageImageView = aviaTariffLuggageImageView;
        this.aviaTariffLuggageView = aviaTariffLuggageView;
        this.aviaTariffNameView = aviaTariffNameView;
        this.aviaTariffReturnImageView = aviaTariffReturnImageView;
        this.aviaTariffReturnView = aviaTariffReturnView;
        this.passengerCountView = passengerCountView;
        this.aviaTariffContainer = aviaTariffContainer;
    }
    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
