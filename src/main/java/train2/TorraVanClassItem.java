/*
 * Builds a row for one train class offer, showing the class title, its price with a currency
 * symbol, and an indicator when the class has restrictions. The class is the item model. The
 * clickable flag adds or removes a ripple foreground, and onPoliciesClick holds a callback that
 * takes a restriction list. createBinding inflates the layout by hand and, if a required child is
 * missing, throws with that child's resource name.
 */
package train2;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.binding2.TorraVanClassItemBinding;

import app.task.PriceFormatter;
import app.task.ViewUtils;

import app.ui.click2.ClickHandler;

import com.google.android.material.textview.MaterialTextView;
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

import androidx.core.content.res.ResourcesCompat;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;
import ru.cybenia.app.domain.model.variant.train.TorraVan;

public final class TorraVanClassItem extends ModelAbstractBindingItem {
    public final String currencySymbol;
    public final boolean clickable;
    /**
     * The constructor accepts a function with a wider parameter type and casts it to this exact
     * type for storage.
     */
    public final Function1<List<AlleVoRestriction>, Unit> onPoliciesClick;
    public long identifier;
    public final int type;

    public TorraVanClassItem(TorraVan.TorraVanClass tvc, String currencySymbol2, boolean clickable2, Function1<? super List<AlleVoRestriction>, Unit> clickListener) {
        super(tvc);
        Intrinsics.checkNotNullParameter(tvc, "tvc");
        Intrinsics.checkNotNullParameter(currencySymbol2, "currencySymbol");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.currencySymbol = currencySymbol2;
        this.clickable = clickable2;
        this.onPoliciesClick = (Function1<List<AlleVoRestriction>, Unit>) (Function1) clickListener;
        // The identifier is the ordinal of the class type, so two items with the same type share
        // an identifier. Reordering the type enum changes these values.
        this.identifier = (long) tvc.getType().ordinal();
        this.type = R.id.train_variant_class_item_id;
    }

    @Override
    public final void bindView(ViewBinding binding, List list) {
        TorraVanClassItemBinding torraVanClassItemBinding = (TorraVanClassItemBinding) binding;
        Intrinsics.checkNotNullParameter(torraVanClassItemBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(torraVanClassItemBinding, list);
        Context context = torraVanClassItemBinding.rootView.getContext();
        // The foreground is set or cleared on every bind, so a recycled view never keeps the
        // ripple left by a clickable item.
        if (this.clickable) {
            View view = torraVanClassItemBinding.clickableView;
            Resources resources = context.getResources();
            view.setForeground(ResourcesCompat.getDrawable(resources, R.drawable.ripple_color_bottom_corner_8dp, null));
        } else {
            torraVanClassItemBinding.clickableView.setForeground(null);
        }
        TextView textView = torraVanClassItemBinding.nameView;
        Intrinsics.checkNotNull(context);
        // The title comes from the class type's string resource; the context checked above is not
        // passed to the lookup.
        textView.setText(ViewUtils.getString(((TorraVan.TorraVanClass) getModel()).getType().getTitleRes()));
        TextView textView2 = torraVanClassItemBinding.priceView;
        String str = this.currencySymbol;
        String u = PriceFormatter.formatPrice(((TorraVan.TorraVanClass) getModel()).getPrice(), false);
        Intrinsics.checkNotNullParameter(str, "currencySymbol");
        // The symbol is compared to "$" by exact string equality. A match uses the no-whitespace
        // format with the symbol first; any other symbol uses the standard format with the amount
        // first and the symbol after.
        textView2.setText(Intrinsics.areEqual(str, "$") ? ViewUtils.formatString(R.string.price_formatted_no_white_space, str, u) : ViewUtils.formatString(R.string.price_formatted, u, str));
        View view2 = torraVanClassItemBinding.alleVoIndicatorView;
        // The indicator is shown only when the class's restriction list has at least one entry.
        ViewUtils.setShown(view2, !((TorraVan.TorraVanClass) getModel()).getAlleVoRestrictions().isEmpty());
        // A new listener built around this item replaces the old one on each bind, so a reused
        // view calls back to the item bound to it at that moment.
        view2.setOnClickListener(new ClickHandler(this, 23));
    }

    @Override
    public final long getIdentifier() {
        return this.identifier;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final void setIdentifier(long j) {
        this.identifier = j;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_variant_train_class, viewGroup, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        // i always holds the id of the child currently being looked up, so when a lookup returns
        // null, the exception below names that child.
        int i = R.id.torraVanClassNameView;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.torraVanClassNameView);
        if (materialTextView != null) {
            i = R.id.torraVanClassPriceView;
            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.torraVanClassPriceView);
            if (materialTextView2 != null) {
                i = R.id.alleVoIndicatorView;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.alleVoIndicatorView);
                if (appCompatImageView != null) {
                    // The root ConstraintLayout fills two slots of the binding, as both the root
                    // and the clickable view.
                    return new TorraVanClassItemBinding(constraintLayout, constraintLayout, materialTextView, materialTextView2, appCompatImageView);
                }
            }
        }
        // The resource name is added to the message so a layout mismatch can be traced to the
        // exact missing view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
