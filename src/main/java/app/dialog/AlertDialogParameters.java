/*
 * Describes a dialog layout: the layout resource, the view ids for the header, message, buttons
 * and an optional input field, and the expected input kind. The masked constructor fills in
 * defaults and forwards to the full one. withInputType copies an instance with a different input
 * kind, and equals, hashCode and toString cover all six fields. The static initializer builds
 * preset configurations from app resource ids when the class is first initialized.
 */
package app.dialog;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import hashing.HashCombiner;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import ru.cybenia.app.R;

public final class AlertDialogParameters {
    /**
     * equals compares this list element by element, so the order of the ids matters.
     */
    public final List<Integer> buttonViewIds;
    public final Integer headerViewId;
    public final InputType inputType;
    public final Integer inputViewId;
    public final int layoutResId;
    public final Integer messageViewId;

    public AlertDialogParameters(int layoutResId, Integer headerViewId, Integer messageViewId, List<Integer> buttonViewIds, InputType inputType, Integer inputViewId) {
        // Both checks throw on null, so inputType must be given; the nullable ids may be null.
        Intrinsics.checkNotNullParameter(buttonViewIds, "buttonViewIds");
        Intrinsics.checkNotNullParameter(inputType, "inputType");
        this.layoutResId = layoutResId;
        this.headerViewId = headerViewId;
        this.messageViewId = messageViewId;
        this.buttonViewIds = buttonViewIds;
        this.inputType = inputType;
        this.inputViewId = inputViewId;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public AlertDialogParameters(int layoutResId, Integer headerViewId, Integer messageViewId, List buttonViewIds, Integer inputViewId, int defaultsMask) {
        // Bit 2 nulls the header, 4 nulls the message, 8 uses EmptyList.INSTANCE for the buttons, and 32 nulls
        // the input view. Bit 16 supplies InputType.NONE, so every shown caller sets it: 48 is 32
        // + 16, and 16 is used alone.
        this(layoutResId, (defaultsMask & 2) != 0 ? null : headerViewId, (defaultsMask & 4) != 0 ? null : messageViewId, (defaultsMask & 8) != 0 ? EmptyList.INSTANCE : buttonViewIds, (defaultsMask & 16) != 0 ? InputType.NONE : null, (defaultsMask & 32) != 0 ? null : inputViewId);
    }

    /**
     * Returns a copy of the given instance with only inputType replaced; the source is not
     * modified and the same button list object is shared. Applied to the input preset with
     * InputType.INT, the copy differs only in inputType, so equals returns false against the
     * source.
     */
    public static AlertDialogParameters withInputType(AlertDialogParameters alertDialogParameters, InputType inputType) {
        int layoutResId = alertDialogParameters.layoutResId;
        Integer headerViewId = alertDialogParameters.headerViewId;
        Integer messageViewId = alertDialogParameters.messageViewId;
        List<Integer> buttonViewIds = alertDialogParameters.buttonViewIds;
        Integer inputViewId = alertDialogParameters.inputViewId;
        // The source's constructor already checked buttonViewIds, so only the check on the new
        // inputType can fail here, when it is null.
        Intrinsics.checkNotNullParameter(buttonViewIds, "buttonViewIds");
        Intrinsics.checkNotNullParameter(inputType, "inputType");
        return new AlertDialogParameters(layoutResId, headerViewId, messageViewId, buttonViewIds, inputType, inputViewId);
    }

    public int hashCode() {
        // Chains the fields with multiplier 31 in this order: layout, header, message, buttons,
        // inputType, input view; a null id adds 0. For layoutResId 5 with a null header,
        // headerHash is (5 * 31 + 0) * 31 = 4805.
        int layoutHash = this.layoutResId * 31;
        Integer header = this.headerViewId;
        int inputViewHash = 0;
        int headerHash = (layoutHash + (header == null ? 0 : header.hashCode())) * 31;
        Integer message = this.messageViewId;
        // The buttons' contribution comes from HashCombiner.combine, given the list, the running
        // hash after the message and the multiplier 31.
        int buttonsHash = HashCombiner.combine(this.buttonViewIds, (headerHash + (message == null ? 0 : message.hashCode())) * 31, 31);
        // An enum's hashCode is identity-based, so this term can change between runs; the result
        // should not be persisted.
        int inputTypeHash = this.inputType.hashCode();
        int partialHash = (buttonsHash + inputTypeHash) * 31;
        Integer inputView = this.inputViewId;
        if (inputView != null) {
            inputViewHash = inputView.hashCode();
        }
        // The last field is added without a further multiply by 31.
        return partialHash + inputViewHash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AlertDialogParameters(layoutResId=");
        builder.append(this.layoutResId);
        builder.append(", headerViewId=");
        builder.append(this.headerViewId);
        builder.append(", messageViewId=");
        builder.append(this.messageViewId);
        builder.append(", buttonViewIds=");
        builder.append(this.buttonViewIds);
        builder.append(", inputType=");
        builder.append(this.inputType);
        builder.append(", inputViewId=");
        builder.append(this.inputViewId);
        builder.append(')');
        return builder.toString();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlertDialogParameters)) {
            return false;
        }
        AlertDialogParameters that = (AlertDialogParameters) other;
        // inputType uses == because each enum constant is a single instance. The other fields use
        // Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals.
        return this.layoutResId == that.layoutResId && Intrinsics.areEqual(this.headerViewId, that.headerViewId) && Intrinsics.areEqual(this.messageViewId, that.messageViewId) && Intrinsics.areEqual(this.buttonViewIds, that.buttonViewIds) && this.inputType == that.inputType && Intrinsics.areEqual(this.inputViewId, that.inputViewId);
    }

    // Preset configurations; the created instances are not retained.
    static {
        // Runs on first initialization of the class, so a throw from any constructor check here
        // would surface as ExceptionInInitializerError. The four ids are boxed once and shared by
        // every preset below.
        Integer header = Integer.valueOf(R.id.textViewDialogHeader);
        Integer message = Integer.valueOf(R.id.textViewDialogMessage);
        Integer firstButton = Integer.valueOf(R.id.buttonDialogFirstAction);
        Integer secondButton = Integer.valueOf(R.id.buttonDialogSecondAction);
        // Mask 48 keeps header, message and buttons as passed, so each such preset has a null
        // input view id and InputType.NONE.
        new AlertDialogParameters(R.layout.dialog_horizontal_2_options_left_accent, header, message, CollectionsKt.listOf(new Integer[]{firstButton, secondButton}), null, 48);
        new AlertDialogParameters(R.layout.dialog_horizontal_2_options_right_accent, header, message, CollectionsKt.listOf(new Integer[]{firstButton, secondButton}), null, 48);
        // listOf keeps array order, so the button ids run first, second, third; this is the only
        // preset with three buttons.
        new AlertDialogParameters(R.layout.dialog_vertical_3_options_top_accent, header, message, CollectionsKt.listOf(new Integer[]{firstButton, secondButton, Integer.valueOf(R.id.buttonDialogThirdAction)}), null, 48);
        new AlertDialogParameters(R.layout.dialog_vertical_2_options_top_accent, header, message, CollectionsKt.listOf(new Integer[]{firstButton, secondButton}), null, 48);
        // A single-element button list; the next preset uses the same ids with a different layout.
        new AlertDialogParameters(R.layout.dialog_vertical_1_option_accent, header, message, CollectionsKt.listOf(firstButton), null, 48);
        new AlertDialogParameters(R.layout.dialog_vertical_1_option_no_accent, header, message, CollectionsKt.listOf(firstButton), null, 48);
        // Mask 16 alone leaves inputViewId as passed, so this preset keeps
        // R.id.editTextDialogInput and starts with InputType.NONE.
        AlertDialogParameters inputDialog = new AlertDialogParameters(R.layout.dialog_input_data, header, message, CollectionsKt.listOf(firstButton), Integer.valueOf(R.id.editTextDialogInput), 16);
        // Each call returns a new copy of the input preset with one input kind, while inputDialog
        // itself keeps InputType.NONE.
        withInputType(inputDialog, InputType.INT);
        withInputType(inputDialog, InputType.FLOAT);
        withInputType(inputDialog, InputType.STRING);
        withInputType(inputDialog, InputType.STRING_MULTILINE);
    }
}
