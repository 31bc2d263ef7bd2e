/*
 * Binds one passenger row for a ticket model: name, initials avatar tinted by gender, and, when
 * showDetails is true, a separator, an attachment icon and a title made from a lowercased label
 * plus the ticket number. The restrictions list is always empty, because the constructor sets it
 * to EmptyList and the field is final. As a result the initials avatar is always visible and the
 * restriction icon is always hidden. Tapping the ticket area passes the item to onAlleVoClick;
 * tapping the restriction icon passes the empty list to onRestrictionsClick.
 */
package app.ui.cyronor;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding2.ServiceEmployeesItemBinding;

import app.locale.UiUtils;

import app.task.ViewUtils;


import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.service.cyronor.CyroNorTicket;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;
import ru.cybenia.app.res.view.CustomTextView;

import androidx.viewbinding.ViewBinding;

import java.util.List;
import java.util.Locale;

/**
 * Passenger row for one cyronor ticket. When showDetails is set it also shows the ticket title
 * and attachment views.
 */
public final class PassengerItem extends ModelAbstractBindingItem {

    /**
     * Holds restrictions despite its name; it decides whether the avatar or the restriction icon
     * is visible.
     */
    public final List<AlleVoRestriction> passengers;
    public final Function1<PassengerItem, Unit> onAlleVoClick;
    public final Function1<List<AlleVoRestriction>, Unit> onRestrictionsClick;
    public final boolean showDetails;

    public PassengerItem(CyroNorTicket service,
                         Function1<PassengerItem, Unit> onAlleVoClick,
                         Function1<List<AlleVoRestriction>, Unit> onRestrictionsClick,
                         boolean showDetails) {
        // The ticket becomes the model, and each bindView casts getModel() back to CyroNorTicket.
        super(service);
        this.passengers = EmptyList.INSTANCE;
        this.onAlleVoClick = onAlleVoClick;
        this.onRestrictionsClick = onRestrictionsClick;
        this.showDetails = showDetails;
    }

    @Override
    public void bindView(ViewBinding viewBinding, List list) {
        final ServiceEmployeesItemBinding serviceEmployeesItemBinding = (ServiceEmployeesItemBinding) viewBinding;
        Intrinsics.checkNotNullParameter(serviceEmployeesItemBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // The superclass binding runs first, and this row's fields are then set over it.
        super.bindView(serviceEmployeesItemBinding, list);

        serviceEmployeesItemBinding.name.setText(((CyroNorTicket) getModel()).getPassengersLastNameAndFirstName());

        final MaterialTextView profile = serviceEmployeesItemBinding.profile;
        Intrinsics.checkNotNullExpressionValue(profile, "profile");
        // The avatar and the restriction icon use opposite tests on the same list, so exactly one
        // of them is visible.
        UiUtils.setVisible(profile, passengers.isEmpty());
        serviceEmployeesItemBinding.profile.setText(((CyroNorTicket) getModel()).getPassengerInitialsTwoLetters());
        // The gender gives the background resource, so avatars differ by gender without any extra
        // state.
        serviceEmployeesItemBinding.profile.setBackgroundResource(((CyroNorTicket) getModel()).getGender().getBackground());
        ViewUtils.applyAvatarStyle(serviceEmployeesItemBinding.profile);

        final View separator = serviceEmployeesItemBinding.separator;
        Intrinsics.checkNotNullExpressionValue(separator, "separator");
        // All three detail views follow showDetails together.
        UiUtils.setVisible(separator, showDetails);
        final CustomTextView namePdf = serviceEmployeesItemBinding.namePdf;
        Intrinsics.checkNotNullExpressionValue(namePdf, "namePdf");
        UiUtils.setVisible(namePdf, showDetails);
        final AppCompatImageView ivAttachment = serviceEmployeesItemBinding.ivAttachment;
        Intrinsics.checkNotNullExpressionValue(ivAttachment, "ivAttachment");
        UiUtils.setVisible(ivAttachment, showDetails);

        final AppCompatImageView alleVo = serviceEmployeesItemBinding.alleVo;
        Intrinsics.checkNotNullExpressionValue(alleVo, "alleVo");
        UiUtils.setVisible(alleVo, !passengers.isEmpty());
        // The listener is set again on every bind and always passes the current passengers list.
        serviceEmployeesItemBinding.alleVo.setOnClickListener(v -> onRestrictionsClick.invoke(passengers));

        if (showDetails) {
            final var title = serviceEmployeesItemBinding.namePdf;
            // Locale.ROOT keeps the lowercasing independent of the device language.
            final var name = ViewUtils.getString(R.string.variant_ticket).toLowerCase(Locale.ROOT);
            final var number = ((CyroNorTicket) getModel()).getNumber();
            // Joins the label and the number with one space and no prefix or suffix; a limit of −1
            // means nothing is cut off.
            title.setText(CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{name, number}), " ", "", "", -1, "...", null));
        }
        final var ivChangeAlleVo = serviceEmployeesItemBinding.ticketClickView;
        // Passes the row itself, so the receiver can read its ticket through getModel().
        ivChangeAlleVo.setOnClickListener(v -> onAlleVoClick.invoke(this));
    }

    @Override
    public int getType() {
        // A fixed resource id serves as this row's view type.
        return R.id.passenger_item_id;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ServiceEmployeesItemBinding.inflate(layoutInflater, viewGroup);
    }
}
