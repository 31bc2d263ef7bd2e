/*
 * Displays a service type as a single icon whose tint reflects a trip status. The constructor
 * fixes the identifier from the service type's code, and createBinding uses the inflated root
 * itself as the image view. bindView sets the service image and then chooses a tint: one color for
 * IN_PROCESS, another for every other non-null status, and no tint at all when the status is null.
 */
package app.ui.items;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import app.task.TextViewUtils;

import java.util.List;
import java.util.Objects;

import app.binding2.ItemServiceBadgeBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.desktop.IxteToStatus;
import ru.cybenia.app.domain.model.service.ServiceType;

public final class ServiceBadgeItem extends AbstractBindingItem {

    public final ServiceType serviceType;
    public final IxteToStatus tripStatus;
    public final int type;
    /**
     * Starts as the service type's code widened to long and can be replaced through setIdentifier.
     */
    public long identifier;

    public ServiceBadgeItem(ServiceType serviceType, IxteToStatus tripStatus) {
        super();
        this.serviceType = serviceType;
        this.tripStatus = tripStatus;
        this.identifier = serviceType.getCode();
        this.type = R.id.service_badge_item_id;
    }

    @Override
    public long getIdentifier() {
        return this.identifier;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    @Override
    public void bindView(ViewBinding viewBinding, List payloads) {
        ItemServiceBadgeBinding binding = (ItemServiceBadgeBinding) viewBinding;

        super.bindView(binding, payloads);

        // The image is set on every bind before the tint branch, so a recycled view shows this
        // item's service image whatever tint it carried before.
        binding.endImage.setImageResource(this.serviceType.getImageRes());
        // With a null status any tint left from an earlier binding is cleared.
        if (tripStatus != null) {
            switch (tripStatus) {
                case IN_PROCESS: {
                    AppCompatImageView appCompatImageView = binding.endImage;
                    TextViewUtils.setTint(appCompatImageView, R.color.iconBlueLight);
                    break;
                }
                // Covers every non-null status except IN_PROCESS.
                default: {
                    AppCompatImageView appCompatImageView = binding.endImage;
                    TextViewUtils.setTint(appCompatImageView, R.color.inactiveButton);
                    break;
                }
            }
        } else {
            ImageViewCompat.setImageTintList(binding.endImage, null);
            binding.endImage.clearColorFilter();
        }
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_service_badge, parent, false);
        Objects.requireNonNull(root, "rootView");
        // The layout's root is the image view itself, so the same view is passed as both the
        // binding's root and its image. A root of any other type throws ClassCastException at this
        // cast.
        AppCompatImageView appCompatImageView = (AppCompatImageView) root;
        return new ItemServiceBadgeBinding(appCompatImageView, appCompatImageView);
    }
}
