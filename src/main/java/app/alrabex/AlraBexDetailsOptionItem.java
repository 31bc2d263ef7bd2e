/*
 * Renders one service option as a single text row: a bullet drawn in the inactive color, then the
 * option name. The layout's root view is the text view itself, so createBinding needs no child
 * lookups. bindView rebuilds the bulleted string from the option name on each bind.
 */
package app.alrabex;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import androidx.core.content.ContextCompat;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding2.ItemVipHallOptionBinding;


import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;


import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexServiceDetails;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class AlraBexDetailsOptionItem extends ModelAbstractBindingItem {


    /**
     * Fixed resource id returned by getType for option rows.
     */
    public final int itemType;

    // Inflates the item layout and creates its binding
    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_vip_hall_option, viewGroup, false);
        // Throws NullPointerException with the message "rootView" if inflation gave no view; the
        // root then serves as both the binding's root and its text field.
        Objects.requireNonNull(view, "rootView");
        CustomMaterialTextView textView = (CustomMaterialTextView) view;
        return new ItemVipHallOptionBinding(textView, textView);
    }

    @Override
    public final int getType() {
        return itemType;
    }

    // Binds the option name behind a colored bullet
    @Override
    public final void bindView(ViewBinding binding, List payloads) {
        ItemVipHallOptionBinding optionBinding = (ItemVipHallOptionBinding) binding;
        super.bindView(optionBinding, payloads);
        TextView textView = optionBinding.secondText;
        // Joins the bullet and the name with one space and no limit; e.g. name "Lounge" gives "●
        // Lounge", eight characters long.
        Spannable spannable = SpannableString.valueOf(CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{"\u25CF",
                ((AlraBexServiceDetails.Option) getModel()).getName()}), " ", "", "", -1, "...", null));
        Context context = viewbinding.BindingContext.getContext(optionBinding);
        int color = ContextCompat.getColor(context, R.color.inactiveButton);
        // Only index 0 to 1, the bullet, gets the inactive color; the name carries no span.
        spannable.setSpan(new ForegroundColorSpan(color), 0, 1, 18);
        textView.setText(spannable);
    }

    public AlraBexDetailsOptionItem(AlraBexServiceDetails.Option alraBexServiceDetails) {
        super(alraBexServiceDetails);
        itemType = R.id.vip_hall_variant_details_option_item;
    }
}
