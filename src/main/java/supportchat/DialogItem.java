/*
 * FastAdapter model item for one row in the list of support dialogs, wrapping a Dialog model.
 * createBinding inflates the row and checks that all nine of its child views exist. bindView then
 * reads the dialog and fills in the sender, the company, an HTML message preview with highlighted
 * emphasis, and a date whose pattern depends on the day. It also sets a trip label and icon chosen
 * by dialog type, plus the lock and waiting indicators.
 */
package supportchat;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textview.MaterialTextView;

import app.update.DateFunctions;

import databinding.ItemDialogNewBinding;

import app.flow.KotlinExtensionsKt;

import java.time.LocalDate;

import java.util.List;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.support.Dialog;

import kotlin.text.StringsKt;

import app.ui.util.UiExtensionsKt;

import app.task.ViewUtils;

public final class DialogItem extends ModelAbstractBindingItem {
    public long identifier;
    public final int typeId;

    public DialogItem(Dialog dialog) {
        super(dialog);
        // The adapter identifier starts as the dialog id; setIdentifier can replace it later.
        this.identifier = dialog.getId();
        this.typeId = R.id.dialog_item_id;
    }

    @Override
    public final void bindView(ViewBinding binding, List payloads) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView((ItemDialogNewBinding) binding, payloads);
        // The wrapped model is cast back to Dialog from the generic model type.
        Dialog dialog = (Dialog) getModel();
        // Messages from today show only the time.
        String timePattern = Intrinsics.areEqual(LocalDate.now(), dialog.getDialogMessageDate().toLocalDate()) ? "HH:mm" : "dd.MM.yyyy HH:mm";
        ItemDialogNewBinding dialogBinding = (ItemDialogNewBinding) binding;
        // The trip id view first receives the trip id in the number format.
        dialogBinding.dialogTripIdView.setText(ViewUtils.getFormattedString(R.string.number_formatted_analog, String.valueOf(dialog.getTripId())));
        dialogBinding.dialogSenderView.setText(dialog.getFullUserName());
        dialogBinding.dialogCompanyView.setText(dialog.getCompanyName());
        TextView tvDialogMessage = dialogBinding.dialogMessageView;
        // A body that is empty or only whitespace hides the preview instead of showing an empty
        // line.
        ViewUtils.setVisible(tvDialogMessage, !StringsKt.isBlank(dialog.getDialogMessageBody()));
        // Each "<em>" gets an opening font tag with colour #4285F4 after it, and each "</em>" gets
        // a closing font tag, so emphasized words appear in that blue once the HTML is parsed.
        // Matching is case-sensitive.
        tvDialogMessage.setText(UiExtensionsKt.fromHtml2(StringsKt.replace(StringsKt.replace(dialog.getDialogMessageBody(), "<em>", "<em><font color=\"#4285F4\">", false), "</em>", "</em></font>", false)));
        // The pattern chosen above is applied to the message date, so a same-day message at 14:05
        // shows just "14:05" and older ones also show the day.
        dialogBinding.dialogDateView.setText(DateFunctions.formatTemporal(dialog.getDialogMessageDate(), timePattern));
        Dialog.DialogType dialogType = dialog.getDialogType();
        Dialog.DialogType tripDialogType = Dialog.DialogType.TRIP_DIALOG;
        // TRIP_DIALOG rows show a label with the trip id, and every other type shows the fixed
        // outside-trip text.
        String tripLabel = dialogType == tripDialogType ? ViewUtils.getFormattedString(R.string.support_trip_number, String.valueOf(dialog.getTripId())) : ViewUtils.getString(R.string.support_trip_outside);
        // The icon follows the same TRIP_DIALOG test as the label.
        int i = dialogType == tripDialogType ? R.drawable.ic_trip_dialog : R.drawable.ic_outside_trip_dialog;
        dialogBinding.ivDialogType.setImageResource(i);
        // This label replaces the number text set on the same view earlier in the method.
        dialogBinding.dialogTripIdView.setText(tripLabel);
        AppCompatImageView ivLock = dialogBinding.ivLock;
        // The lock icon shows whenever isOne reports false for the dialog status.
        ViewUtils.setVisible(ivLock, !KotlinExtensionsKt.isOne(dialog.getDialogStatus()));
        View viewWaitingOverlay = dialogBinding.dialogWaitingOverlay;
        // The waiting overlay is visible exactly while the dialog's waiting flag is set.
        ViewUtils.setVisible(viewWaitingOverlay, dialog.getWaiting());
    }

    @Override
    public final long getIdentifier() {
        return this.identifier;
    }

    @Override
    public final int getType() {
        return this.typeId;
    }

    @Override
    public final void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    // Inflates the layout and binds the required child views; a missing view fails with its resource name.
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_dialog_new, parent, false);
        // i is set to each id before its lookup, so if the date view is absent, for example, the
        // exception names dialogDateView.
        int i = R.id.dialogCompanyView;
        MaterialTextView companyView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.dialogCompanyView);
        if (companyView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        i = R.id.dialogDateView;
        MaterialTextView dateView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.dialogDateView);
        if (dateView != null) {
            i = R.id.dialogMessageView;
            MaterialTextView msgView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.dialogMessageView);
            if (msgView != null) {
                i = R.id.dialogSenderView;
                MaterialTextView tvUserName = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.dialogSenderView);
                if (tvUserName != null) {
                    i = R.id.dialogTripIdView;
                    MaterialTextView tvTripId = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.dialogTripIdView);
                    if (tvTripId != null) {
                        i = R.id.dialogWaitingOverlay;
                        View viewWaitingOverlay = ViewBindings.findChildViewById(view, R.id.dialogWaitingOverlay);
                        if (viewWaitingOverlay != null) {
                            i = R.id.ivDialogType;
                            AppCompatImageView ivDialogType = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivDialogType);
                            if (ivDialogType != null) {
                                i = R.id.ivLock;
                                AppCompatImageView ivLock = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivLock);
                                if (ivLock != null) {
                                    i = R.id.ivSender;
                                    // The sender image must exist in the layout but is not passed
                                    // to the binding.
                                    if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivSender)) != null) {
                                        return new ItemDialogNewBinding((ConstraintLayout) view, companyView, dateView, msgView, tvUserName, tvTripId, viewWaitingOverlay, ivDialogType, ivLock);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
