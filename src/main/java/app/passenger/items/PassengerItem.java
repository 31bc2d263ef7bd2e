/*
 * Displays one passenger row in a FastAdapter list from a DigestModel. createBinding inflates
 * item_passenger and gathers its views into a PassengerItemBinding. bindView writes the model's
 * name and description into them and wires the remove button, and unbindView blanks the two texts
 * when the row is recycled. bindView casts whatever binding it receives to PassengerItemBinding,
 * so it depends on createBinding having produced it. getType returns passenger_item_id, the same
 * value that PassengerTicketItem and ServicePassengerItem return.
 */
package app.passenger.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

import kotlin.jvm.functions.Function1;

import com.google.android.material.textview.MaterialTextView;

import app.task.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import bindings.PassengerItemBinding;

import kotlin.collections.EmptyList;

import listeners.FragmentActionClickListener;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;

import androidx.viewbinding.ViewBinding;

public final class PassengerItem extends ModelAbstractBindingItem {
    /**
     * The remove callback is stored here; the remove button's listener is built from this item,
     * not from the callback directly.
     */
    public final Function1<PassengerItem, Unit> onRemoveClick;
    public final int typeId;
    /**
     * Restrictions are compared with the model's id in bindView; the field is final and set only
     * to the shared Kotlin empty list.
     */
    public final List<AlleVoRestriction> restrictions = EmptyList.INSTANCE;
    public final boolean removable = true;

    public PassengerItem(DigestModel digestModel, Function1 onRemoveClick) {
        super(digestModel);
        this.onRemoveClick = onRemoveClick;
        this.typeId = R.id.passenger_item_id;
    }

    @Override
    public final void bindView(ViewBinding binding, List list) {
        PassengerItemBinding passengerItemBinding = (PassengerItemBinding) binding;
        super.bindView(passengerItemBinding, list);
        passengerItemBinding.tvName.setText(((DigestModel) getModel()).getName());
        passengerItemBinding.tvInitials.setText(((DigestModel) getModel()).getDescription());
        // removable is fixed to true, so every bind shows the remove button and gives it a fresh
        // click listener.
        if (this.removable) {
            AppCompatImageView appCompatImageView = passengerItemBinding.btnRemove;
            ViewUtils.show(appCompatImageView);
            // The listener is built from this item and the code 11 and passes them on to
            // FragmentActionClickListener.
            appCompatImageView.setOnClickListener(new FragmentActionClickListener(this, 11));
        }
        // Keeps the restrictions whose userId equals the model id, and a null userId never
        // matches. For model id 42 and restrictions with userIds 42, null and 7, only the first is
        // kept.
        if (!this.restrictions.isEmpty()) {
            Iterable iterable = this.restrictions;
            Collection arrayList = new ArrayList();
            for (Object next : iterable) {
                Long userId = ((AlleVoRestriction) next).getUserId();
                long id = ((DigestModel) getModel()).getId();
                if (userId != null && userId.longValue() == id) {
                    arrayList.add(next);
                }
            }
            // Any match hides the initials view and shows the restriction icon in its place.
            if (!arrayList.isEmpty()) {
                MaterialTextView materialTextView = passengerItemBinding.tvInitials;
                ViewUtils.hide(materialTextView);
                AppCompatImageView appCompatImageView2 = passengerItemBinding.ivAlleVoRestrictions;
                ViewUtils.show(appCompatImageView2);
            }
        }
    }

    @Override
    public final int getType() {
        return this.typeId;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated without attaching to the parent, as a recycled row must be, so the list
        // attaches it itself.
        View inflate = layoutInflater.inflate(R.layout.item_passenger, viewGroup, false);
        // i always holds the id being looked up, so the exception below names the first required
        // child that is missing. infoContainer must exist but is not kept in the binding.
        int i = R.id.btnRemove;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnRemove);
        if (appCompatImageView != null) {
            i = R.id.infoContainer;
            if (((FrameLayout) ViewBindings.findChildViewById(inflate, R.id.infoContainer)) != null) {
                i = R.id.ivAlleVoRestrictions;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivAlleVoRestrictions);
                if (appCompatImageView2 != null) {
                    i = R.id.tvInitials;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvInitials);
                    if (materialTextView != null) {
                        i = R.id.tvName;
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvName);
                        if (materialTextView2 != null) {
                            // The root is cast to ConstraintLayout, so the layout's root element
                            // must be one.
                            return new PassengerItemBinding((ConstraintLayout) inflate, appCompatImageView, appCompatImageView2, materialTextView, materialTextView2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void unbindView(ViewBinding binding) {
        PassengerItemBinding passengerItemBinding = (PassengerItemBinding) binding;
        // Clearing both texts on unbind keeps a recycled row from showing the previous passenger
        // until it is bound again.
        passengerItemBinding.tvName.setText((CharSequence) null);
        passengerItemBinding.tvInitials.setText((CharSequence) null);
    }
}
