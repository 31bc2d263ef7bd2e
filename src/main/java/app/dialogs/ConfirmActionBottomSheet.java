/*
 * Bottom sheet that shows a message and a confirm button, with both texts taken from the fragment
 * arguments. It reports the user's choice to the parent fragment manager under result key
 * "confirm", with a Boolean under the same key. Tapping the button sends true and dismisses the
 * sheet. Cancelling the sheet sends false. The binding is created on demand by the view-binding
 * delegate, with ConfirmActionBinder checking the layout.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.binding2.FragmentConfirmActionBottomSheetBinding;
import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleKt;

import kotlin.reflect.KProperty;

import kotlin.Pair;

import ru.cybenia.app.R;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;

import viewbinding.BindingContext;

public final class ConfirmActionBottomSheet
        extends BaseTripBottomSheetFragment {
    public static final KProperty<Object>[] delegatedProperties;

    static {
        // Property metadata handed to the binding delegate. getBinding reads index 0.
        delegatedProperties = new KProperty[] {ReflectKt
                        .createProperty(ConfirmActionBottomSheet.class, "binding",
                                "getBinding()Lru/cybenia/app/databinding/FragmentConfirmActionBottomSheetBinding;")
        };
    }

    public final FragmentViewBindingDelegate binding =
            BindingContext.viewBinding(this, ConfirmActionBinder.INSTANCE);
    /**
     * Stay empty until onCreate reads the arguments. onViewCreated copies them into the views, so
     * onCreate must have run first.
     */
    public String message = "";
    public String confirmMessage = "";

    public ConfirmActionBottomSheet() {
        super(R.layout.fragment_confirm_action_bottom_sheet);
    }

    public final FragmentConfirmActionBottomSheetBinding getBinding() {
        return (FragmentConfirmActionBottomSheetBinding) this.binding
                .getValue(this, delegatedProperties[0]);
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onCancel(dialog);
        FragmentManager parentFragmentManager = this.getParentFragmentManager();
        // Parent listeners registered for "confirm" read the Boolean at key "confirm": false from
        // here, true from the button.
        Pair[] result = new Pair[] {new Pair<>("confirm", Boolean.FALSE)};
        parentFragmentManager.setFragmentResult("confirm", BundleKt.bundleOf(result));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the sheet was shown without arguments. Missing keys fall back
        // to empty text, and the not-null checks guard the platform return.
        BaseBundle args = this.requireArguments();
        String messageArg = args.getString("message", "");
        Intrinsics.checkNotNullExpressionValue(messageArg, "getString(...)");
        this.message = messageArg;
        String confirmMessageArg = args.getString("confirm_message", "");
        Intrinsics.checkNotNullExpressionValue(confirmMessageArg, "getString(...)");
        this.confirmMessage = confirmMessageArg;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.getBinding().textView.setText(this.message);
        this.getBinding().button.setText(this.confirmMessage);
        // Sends true, then dismisses. dismiss() does not trigger onCancel, so false is not sent as
        // well.
        this.getBinding().button.setOnClickListener(v -> { getParentFragmentManager().setFragmentResult("confirm", BundleKt.bundleOf(new Pair<>("confirm", true))); dismiss(); });
    }

}
