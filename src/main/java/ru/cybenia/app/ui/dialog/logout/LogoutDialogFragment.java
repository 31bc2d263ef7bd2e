/*
 * A logout confirmation dialog. Its view binding comes from the logout ViewBinder, and Moxy
 * injects its LogoutPresenter. Once the view exists, the positive button gets a ClickHandler and
 * the negative button a ClickDispatcher, each built with this fragment and a number. close, the
 * CloseView callback, dismisses the dialog.
 */
package ru.cybenia.app.ui.dialog.logout;

import android.os.Bundle;
import android.view.View;

import app.binding2.DialogLogoutBinding;

import app.ui.bottomsheet.BaseDialogFragment;
import app.ui.bottomsheet.ReflectKt;

import app.ui.click.ClickDispatcher;

import app.ui.click3.ClickHandler;

import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import ru.cybenia.app.R;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.logout.LogoutPresenter;

import view.close.CloseView;

public final class LogoutDialogFragment extends BaseDialogFragment implements CloseView {

    /**
     * Property handle for the binding delegate; the two getValue calls in onViewCreated pass index
     * 0.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{ReflectKt.createProperty(LogoutDialogFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/DialogLogoutBinding;")};
    public final FragmentViewBindingDelegate binding;
    /**
     * Filled by Moxy through LogoutDialogFragment$$PresentersBinder.
     */
    @InjectPresenter
    public LogoutPresenter presenter;

    public LogoutDialogFragment() {
        super(R.layout.dialog_logout);
        this.binding = viewbinding.BindingContext.viewBinding(this, ViewBinder.INSTANCE);
    }

    @Override // app.ui.bottomsheet.BaseDialogFragment
    public final int getDialogTheme() {
        return R.style.AppTheme_MaterialAlertDialog;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The listeners are set after super.onViewCreated, because the binding delegate needs the
        // created view.
        super.onViewCreated(view, bundle);
        ((DialogLogoutBinding) this.binding.getValue(this, properties[0])).dialogPositiveButton.setOnClickListener(new ClickHandler(this, 4));
        ((DialogLogoutBinding) this.binding.getValue(this, properties[0])).dialogNegativeButton.setOnClickListener(new ClickDispatcher(this, 5));
    }

    @Override // view.close.CloseView
    public final void close() {
        // Only dismisses the dialog. Nothing is posted to the parent here.
        dismiss();
    }
}
