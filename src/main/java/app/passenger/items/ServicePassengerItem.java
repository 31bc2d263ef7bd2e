/*
 * Displays a compact passenger entry for a service card. It shows the name, an initials badge
 * coloured by gender, a restriction icon when any restriction belongs to this passenger, and an
 * optional "+N" counter for further passengers. The four-argument constructor stores the data, and
 * the mask constructor applies defaults before delegating to it, always with a null onAddClick.
 * createBinding builds the ServicePassengerItemBinding child by child, and bindView fills it from
 * the DigestModel, the restriction list and extraCount.
 */
package app.passenger.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

import kotlin.jvm.functions.Function0;

import app.task.ViewUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import bindings.ServicePassengerItemBinding;

import kotlin.collections.EmptyList;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.Gender;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;
import ru.cybenia.app.res.view.CustomMaterialTextView;

import app.ui.click2.ClickHandler;

import app.locale.UiUtils;

import androidx.viewbinding.ViewBinding;

public final class ServicePassengerItem extends ModelAbstractBindingItem {
    /**
     * The number of further passengers, shown as "+N"; null hides the counter.
     */
    public final Integer extraCount;
    public final List<AlleVoRestriction> restrictions;
    public final Function0<Unit> onAddClick;
    public final int typeId;

    /**
     * Bit 2 of mask sets extraCount to null, and bit 4 replaces the list with the shared empty
     * list; all other bits are ignored. Mask 6 gives an entry with no counter and no restrictions.
     */
    public ServicePassengerItem(DigestModel digestModel, Integer extraCount, List list, int mask) {
        this(digestModel, (mask & 2) != 0 ? null : extraCount, (mask & 4) != 0 ? EmptyList.INSTANCE : list, null);
    }

    @Override
    public final void bindView(ViewBinding binding, List list) {
        ServicePassengerItemBinding servicePassengerItemBinding = (ServicePassengerItemBinding) binding;
        super.bindView(servicePassengerItemBinding, list);
        servicePassengerItemBinding.passengerName.setText(((DigestModel) getModel()).getName());
        // true when one of the restrictions belongs to this passenger
        boolean hasRestriction = false;
        // The instanceof test always holds for a List field, so the loop runs for any non-empty
        // list. It stops at the first restriction whose non-null userId equals the model id.
        if (!(this.restrictions instanceof Collection) || !this.restrictions.isEmpty()) {
            Iterator it = this.restrictions.iterator();
            while (it.hasNext()) {
                Long userId = ((AlleVoRestriction) it.next()).getUserId();
                long id = ((DigestModel) getModel()).getId();
                if (userId != null && userId.longValue() == id) {
                    hasRestriction = true;
                    break;
                }
            }
        }
        CustomMaterialTextView customMaterialTextView2 = servicePassengerItemBinding.passengerNameImage;
        // The description is the text inside the initials badge.
        customMaterialTextView2.setText(((DigestModel) getModel()).getDescription());
        Gender gender = ((DigestModel) getModel()).getGender();
        // Without a gender, the badge keeps its existing background.
        if (gender != null) {
            customMaterialTextView2.setBackgroundResource(Integer.valueOf(gender.getBackground()).intValue());
        }
        ImageView imageView = servicePassengerItemBinding.restriction;
        UiUtils.setVisible(imageView, hasRestriction);
        // The icon gets a ClickHandler built from this item and 19 on every bind, even while the
        // icon is hidden.
        imageView.setOnClickListener(new ClickHandler(this, 19));
        Integer num = this.extraCount;
        // extraCount 3 shows "+3", and 0 still shows "+0", since only null hides the counter.
        if (num != null) {
            ViewUtils.show(servicePassengerItemBinding.extraPassengerNumber);
            servicePassengerItemBinding.extraPassengerNumber.setText("+" + num);
            return;
        }
        CustomMaterialTextView customMaterialTextView = servicePassengerItemBinding.extraPassengerNumber;
        // 8 is View.GONE, so the counter takes no space when there are no further passengers.
        customMaterialTextView.setVisibility(8);
    }

    @Override
    public final int getType() {
        return this.typeId;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_service_item_passenger_new, viewGroup, false);
        // i tracks the id being looked up, so the exception names the first missing view.
        // containerPassenger must exist but is not stored in the binding.
        int i = R.id.containerPassenger;
        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.containerPassenger)) != null) {
            i = R.id.extra_passenger_number;
            CustomMaterialTextView customMaterialTextView = (CustomMaterialTextView) ViewBindings.findChildViewById(inflate, R.id.extra_passenger_number);
            if (customMaterialTextView != null) {
                i = R.id.passengerName;
                CustomMaterialTextView customMaterialTextView2 = (CustomMaterialTextView) ViewBindings.findChildViewById(inflate, R.id.passengerName);
                if (customMaterialTextView2 != null) {
                    i = R.id.passenger_name_image;
                    CustomMaterialTextView customMaterialTextView3 = (CustomMaterialTextView) ViewBindings.findChildViewById(inflate, R.id.passenger_name_image);
                    if (customMaterialTextView3 != null) {
                        i = R.id.restriction;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.restriction);
                        if (imageView != null) {
                            // The root is cast to LinearLayoutCompat, so the layout's root element
                            // must be of that type.
                            return new ServicePassengerItemBinding((LinearLayoutCompat) inflate, customMaterialTextView, customMaterialTextView2, customMaterialTextView3, imageView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public ServicePassengerItem(DigestModel digestModel, Integer extraCount, List<AlleVoRestriction> restrictionList, Function0<Unit> onAddClick) {
        super(digestModel);
        this.extraCount = extraCount;
        this.restrictions = restrictionList;
        this.onAddClick = onAddClick;
        // This is the same type id that PassengerItem and PassengerTicketItem return.
        this.typeId = R.id.passenger_item_id;
    }
}
