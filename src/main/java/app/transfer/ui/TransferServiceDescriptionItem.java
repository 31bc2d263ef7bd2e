/*
 * List item that shows a pair of texts in one of two layouts. Variant 0 inflates the transfer
 * service description layout, and any other variant inflates the VIP hall category layout. The
 * constructor fixes the variant and view type. createBinding builds the matching binding by hand,
 * bindView writes title and subtitle into it, and unbindView clears texts for the transfer layout
 * only. Every method switches on variant, so the same binding class must come back from
 * createBinding as the later methods cast to.
 */
package app.transfer.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.ItemVipHallCategoryBinding;
import app.binding2.ItemTransferServiceDescriptionBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.cybenia.app.R;
import ru.cybenia.app.res.view.CustomMaterialTextView;

import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

/**
 * Элемент списка с двумя текстами: описание услуги трансфера или категория VIP-зала.
 */
public final class TransferServiceDescriptionItem extends AbstractBindingItem<ViewBinding> {

    /**
     * Holds the second text: the description in the VIP hall variant.
     */
    public final String subtitle;
    public final String title;

    /**
     * View type id chosen in the constructor. It keeps the two layouts apart in the RecyclerView's
     * recycled view pool.
     */
    public final int layoutId;

    /**
     * 0 selects the transfer description layout. 1 is the value the constructor treats as the VIP
     * hall category.
     */
    public final int variant;

    /**
     * Both strings must be non-null. The Kotlin check throws with the parameter name if either is
     * null.
     */
    public TransferServiceDescriptionItem(String title, String subtitle, int i) {
        this.variant = i;
        // For variant 1 the same two strings are checked under the names name and description, and
        // the VIP hall id is stored instead.
        if (i != 1) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(subtitle, "subtitle");
            this.title = title;
            this.subtitle = subtitle;
            layoutId = R.id.transfer_service_description_item_id;
            return;
        }
        Intrinsics.checkNotNullParameter(title, "name");
        Intrinsics.checkNotNullParameter(subtitle, "description");
        this.title = title;
        this.subtitle = subtitle;
        layoutId = R.id.vip_hall_variant_category_item;
    }

    /**
     * Both branches return layoutId, so the type always equals the id fixed in the constructor.
     */
    @Override
    public int getType() {
        switch (variant) {
            case 1:
                return layoutId;
            default:
                return layoutId;
        }
    }

    /**
     * Assumes binding came from createBinding for the same variant. Otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public void bindView(final ViewBinding binding, final List payloads) {
        switch (variant) {
            case 0: {
                ItemTransferServiceDescriptionBinding pairBinding = (ItemTransferServiceDescriptionBinding) binding;
                Intrinsics.checkNotNullParameter(pairBinding, "binding");
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                // The superclass bind runs before the texts are set.
                super.bindView(pairBinding, payloads);
                // title goes to secondaryText, which createBinding looks up as titleView. subtitle
                // goes to primaryText, which is subtitleView.
                pairBinding.secondaryText.setText(this.title);
                pairBinding.primaryText.setText(this.subtitle);
                return;
            }
            // Any variant other than 0 binds the VIP hall category layout and writes title into
            // secondText and subtitle into firstText.
            default: {
                ItemVipHallCategoryBinding pairBinding = (ItemVipHallCategoryBinding) binding;
                Intrinsics.checkNotNullParameter(pairBinding, "binding");
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                super.bindView(pairBinding, payloads);
                pairBinding.secondText.setText(this.title);
                pairBinding.firstText.setText(this.subtitle);
                return;
            }
        }
    }

    /**
     * Inflates without attaching to parent, since the RecyclerView attaches the row itself. It
     * then looks up both required child views.
     */
    @Override
    public ViewBinding createBinding(final LayoutInflater inflater, final ViewGroup parent) {
        switch (variant) {
            case 0: {
                final View view = inflater.inflate(R.layout.item_transfer_service_description, parent, false);
                // i tracks the id currently being looked up, so the exception names the first view
                // that is absent. For example, if subtitleView is found but titleView is not, i
                // holds titleView when the throw happens.
                int i = R.id.subtitleView;
                final CustomMaterialTextView primaryText = (CustomMaterialTextView) ViewBindings.findChildViewById(view, R.id.subtitleView);
                if (primaryText != null) {
                    i = R.id.titleView;
                    final CustomMaterialTextView secondaryText = (CustomMaterialTextView) ViewBindings.findChildViewById(view, R.id.titleView);
                    if (secondaryText != null) {
                        return new ItemTransferServiceDescriptionBinding((ConstraintLayout) view, primaryText, secondaryText);
                    }
                }
                // This is reached only when a lookup returned null. It turns the remembered id
                // into its resource name for the error message.
                final String missingId = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            default: {
                // The VIP hall layout follows the same pattern, checking descriptionView first and
                // then nameView.
                final View view = inflater.inflate(R.layout.item_vip_hall_category, parent, false);
                int i = R.id.descriptionView;
                final CustomMaterialTextView descriptionView = (CustomMaterialTextView) ViewBindings.findChildViewById(view, R.id.descriptionView);
                if (descriptionView != null) {
                    i = R.id.nameView;
                    final CustomMaterialTextView nameView = (CustomMaterialTextView) ViewBindings.findChildViewById(view, R.id.nameView);
                    if (nameView != null) {
                        return new ItemVipHallCategoryBinding((ConstraintLayout) view, descriptionView, nameView);
                    }
                }
                final String missingId = view.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
    }

    /**
     * Clears the texts so that a recycled transfer row shows nothing stale before its next bind.
     */
    @Override
    public void unbindView(final ViewBinding binding) {
        switch (variant) {
            case 0: {
                ItemTransferServiceDescriptionBinding pairBinding = (ItemTransferServiceDescriptionBinding) binding;
                Intrinsics.checkNotNullParameter(pairBinding, "binding");
                pairBinding.secondaryText.setText(null);
                pairBinding.primaryText.setText(null);
                return;
            }
            // The VIP hall layout only has its argument null-checked. Its texts stay until the
            // next bindView overwrites them.
            default:
                Intrinsics.checkNotNullParameter(binding, "binding");
                return;
        }
    }
}
