/*
 * A confirmation dialog that reads a title, subtitle and show_negative flag from its arguments and
 * stores them in its CustomAlertPresenter. It reports the user's choice to the parent fragment
 * manager under the "alert_result" key. Confirming posts alert_result_confirm = true and
 * dismisses, and cancelling posts false. The decline button only dismisses, so it posts nothing
 * itself. populateDialog, the DialogView callback, fills the title, message and buttons.
 */
package ru.cybenia.app.ui.dialog.confirm;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import app.binding2.DialogCustomAlertBinding;

import app.locale.UiUtils;

import app.task.ViewUtils;

import app.ui.bottomsheet.BaseDialogFragment;
import app.ui.bottomsheet.ReflectKt;



import kotlin.jvm.internal.Intrinsics;

import dialogview.DialogView;

import androidx.core.os.BundleKt;

import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import kotlin.Pair;

import ru.cybenia.app.R;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.dialog.CustomAlertPresenter;

public final class CustomAlertDialog extends BaseDialogFragment implements DialogView {
    /**
     * Property handle passed to the binding delegate's getValue in getBinding; index 0 is the only
     * entry.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{ReflectKt.createProperty(CustomAlertDialog.class, "binding", "getBinding()Lru/cybenia/app/databinding/DialogCustomAlertBinding;")};
    public static final Companion Companion = new Companion();
    /**
     * Builds the DialogCustomAlertBinding from this fragment's view through ViewBinder.INSTANCE.
     */
    public final FragmentViewBindingDelegate binding;
    /**
     * Filled by Moxy through CustomAlertDialog$$PresentersBinder. Read it through getPresenter,
     * which throws while the field is still null.
     */
    @InjectPresenter
    public CustomAlertPresenter presenter;

    public static final class Companion {
    }

    public CustomAlertDialog() {
        // The layout id goes to the base class, which inflates it as this dialog's view.
        super(R.layout.dialog_custom_alert);
        this.binding = viewbinding.BindingContext.viewBinding(this, ViewBinder.INSTANCE);
    }

    public final CustomAlertPresenter getPresenter() {
        CustomAlertPresenter customAlertPresenter = this.presenter;
        if (customAlertPresenter != null) {
            return customAlertPresenter;
        }
        // If Intrinsics.throwUninitializedPropertyAccessException returns, throw null still ends the call with a NullPointerException.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override // app.ui.bottomsheet.BaseDialogFragment
    public final int getDialogTheme() {
        return R.style.AppTheme_MaterialAlertDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // Cancelling, such as a back press or a touch outside, still sends a result:
        // alert_result_confirm is false here.
        getParentFragmentManager().setFragmentResult("alert_result", BundleKt.bundleOf(new Pair[]{new Pair<>("alert_result_confirm", Boolean.FALSE)}));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws IllegalStateException if the dialog was created without
        // arguments.
        Bundle args = requireArguments();
        CustomAlertPresenter presenter = getPresenter();
        String title = args.getString("title");
        // A missing title or subtitle becomes an empty string, so the presenter never receives
        // null for either.
        if(title == null)title = "";
        // The handles at index 0, 1 and 2 of CustomAlertPresenter.properties go with the title,
        // subtitle and show-negative delegates.
        presenter.titleDelegate.setValue(presenter, CustomAlertPresenter.properties[0], title);
        CustomAlertPresenter presenter2 = getPresenter();
        String subtitle = args.getString("subtitle");
        if(subtitle == null) subtitle= "";
        presenter2.subtitleDelegate.setValue(presenter2, CustomAlertPresenter.properties[1], subtitle);
        CustomAlertPresenter presenter3 = getPresenter();
        // getBoolean returns false when show_negative is absent.
        presenter3.showNegativeDelegate.setValue(presenter3, CustomAlertPresenter.properties[2], args.getBoolean("show_negative"));
    }

    public final DialogCustomAlertBinding getBinding() {
        return (DialogCustomAlertBinding) this.binding.getValue(this, properties[0]);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The true result is set before dismiss, because dismiss does not run onCancel and would
        // post nothing.
        getBinding().confirmButton.setOnClickListener(v -> { getParentFragmentManager().setFragmentResult("alert_result", BundleKt.bundleOf(new Pair[]{new Pair<>("alert_result_confirm", Boolean.TRUE)})); dismiss(); });
        // Declining only dismisses. onCancel is not called on this path, so the parent gets no
        // alert_result from this button.
        getBinding().declineButton.setOnClickListener(v -> dismiss());
    }

    @Override // dialogview.DialogView
    public final void populateDialog(String title, String subtitle, boolean showConfirm) {
        getBinding().title.setText(title);
        getBinding().message.setText(subtitle);
        UiUtils.setVisible(getBinding().confirmButton, showConfirm);
        // With confirm shown, the decline button reads Cancel. With confirm hidden, it reads OK
        // and is the only way to close.
        getBinding().declineButton.setText(showConfirm ? ViewUtils.getString(R.string.cancel) : ViewUtils.getString(R.string.ok));
    }
}
