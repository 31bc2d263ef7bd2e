/*
 * Renders one option category of a service-details screen: its name above a nested RecyclerView of
 * the category's options. createBinding inflates the layout and checks both required views. On
 * every bind, bindView sets the name, attaches the nested adapter from optionAdapter and adds
 * spacing once. It then replaces the adapter's contents with one AlraBexDetailsOptionItem per
 * option. The nested adapter is reached through optionAdapter.getValue with the single property
 * reference kept in delegatedProperties.
 */
package app.alrabex;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import com.mikepenz.fastadapter.IItemAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AnalyticsHolder;

import app.binding2.ItemVipHallDetailsCategoryBinding;

import app.ui.bottomsheet.ReflectKt;

import app.ui.decoration.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KProperty;

import kotlin.collections.CollectionsKt;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexServiceDetails;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class AlraBexDetailsCategoryItem extends ModelAbstractBindingItem {


    /**
     * Fixed resource id returned by getType for category rows.
     */
    public final int itemType;
    /**
     * Holder the nested option adapter is read from; bindView reads it twice, once to attach it
     * and once to fill it.
     */
    public final AnalyticsHolder optionAdapter;
    /**
     * Entry 0 is the property reference handed to optionAdapter.getValue; the static initializer
     * sets it.
     */
    public static final KProperty[] delegatedProperties;

    // Inflates the item layout and creates its binding
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // id tracks the view being looked up, so a missing categoryNameView or recyclerView is
        // reported in the thrown exception by its own resource name.
        View view = inflater.inflate(R.layout.item_vip_hall_details_category, parent, false);
        int id = R.id.categoryNameView;
        CustomMaterialTextView categoryNameView = (CustomMaterialTextView) ViewBindings.findChildViewById(view, R.id.categoryNameView);
        if (categoryNameView != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                return new ItemVipHallDetailsCategoryBinding((LinearLayout) view, categoryNameView, recyclerView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getType() {
        return itemType;
    }

    // Binds the category name and its options
    @Override
    public final void bindView(ViewBinding binding, List payloads) {
        ItemVipHallDetailsCategoryBinding categoryBinding = (ItemVipHallDetailsCategoryBinding) binding;
        super.bindView(categoryBinding, payloads);
        categoryBinding.text.setText(((AlraBexServiceDetails.OptionCategory) getModel()).getName());
        final RecyclerView recyclerView = categoryBinding.list;
        recyclerView.setAdapter(optionAdapter.getValue(delegatedProperties[0]));
        // bindView runs again whenever a recycled view is rebound; the count check keeps a second
        // decoration from being added, which would double the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpacingItemDecoration(viewbinding.BindingContext.getContext(categoryBinding), R.dimen.baseline_grid_10dp, -1));
        }
        Iterable options = ((AlraBexServiceDetails.OptionCategory) getModel()).getOptions();
        // Capacity hint only: the option count when options is a Collection, otherwise 10.
        ArrayList optionItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
        for (AlraBexServiceDetails.Option option : (Iterable<AlraBexServiceDetails.Option>) options) {
            optionItems.add(new AlraBexDetailsOptionItem(option));
        }
        // One AlraBexDetailsOptionItem per option, in the category's order, is handed to the
        // nested adapter.
        ((IItemAdapter) optionAdapter.getValue(delegatedProperties[0])).setNewList(optionItems, false);
    }

    public AlraBexDetailsCategoryItem(AlraBexServiceDetails.OptionCategory alraBexServiceDetails) {
        // Stores the category as the model; the holder for the nested adapter starts empty and is
        // first read in bindView.
        super(alraBexServiceDetails);
        this.itemType = R.id.vip_hall_variant_details_category_item;
        this.optionAdapter = new AnalyticsHolder<>();
    }

    static {
        // Built once per class load and shared by every category item.
        delegatedProperties = new KProperty[]{ReflectKt.propertyReference(AlraBexDetailsCategoryItem.class, "fastItemAdapter",
                "getFastItemAdapter()Lcom/mikepenz/fastadapter/adapters/FastItemAdapter;")};
    }
}
