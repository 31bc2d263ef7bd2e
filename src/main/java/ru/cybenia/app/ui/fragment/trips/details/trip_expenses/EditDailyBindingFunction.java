/*
 * Turns the inflated root view of the edit-daily bottom sheet into a
 * FragmentEditDailyBottomSheetBinding. It is a one-argument Kotlin function object that the
 * edit-daily fragment's binding delegate calls with the view. It checks fifteen child ids in a
 * fixed order; ten of those views are passed into the binding and five are only required to exist.
 * The first absent child stops the chain and causes an exception naming its resource.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import databinding.FragmentEditDailyBottomSheetBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.res.view.CustomMaterialButton;
import ru.cybenia.app.res.view.CustomMaterialTextView;

/**
 * A function reference whose invoke maps a View to the binding. The arity and the bind signature
 * given to the superclass describe that target to Kotlin's function-reference support.
 */
public final class EditDailyBindingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * One shared, stateless instance; EditDailyBottomSheetFragment passes this object to
     * BindingContext.viewBinding.
     */
    public static final EditDailyBindingFunction INSTANCE = new EditDailyBindingFunction();

    public EditDailyBindingFunction() {
        super(1, FragmentEditDailyBottomSheetBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentEditDailyBottomSheetBinding;", 0);
    }

    // Looks up every required child view; the id last tried names the missing one.
    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // A null view fails Kotlin's parameter check before any lookup.
        Intrinsics.checkNotNullParameter(view, "p0");
        // i is set to each id just before its lookup, so at the throw it names the view that
        // failed. For example, if the first four lookups succeed and currencySpinner is missing, i
        // is R.id.currencySpinner and the message ends with that resource's name.
        int i = ru.cybenia.app.R.id.bottomSheetTopView;
        // The top view, container, separator, serviceAddDatesContainer and titleView are only
        // checked for presence and are not kept in the binding.
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.bottomSheetTopView) != null) {
            i = ru.cybenia.app.R.id.btnCreate;
            CustomMaterialButton btnCreate = (CustomMaterialButton) ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.btnCreate);
            if (btnCreate != null) {
                i = ru.cybenia.app.R.id.btnDelete;
                CustomMaterialButton btnDelete = (CustomMaterialButton) ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.btnDelete);
                if (btnDelete != null) {
                    i = ru.cybenia.app.R.id.citySpinner;
                    MaterialTextView citySpinner = (MaterialTextView) ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.citySpinner);
                    if (citySpinner != null) {
                        i = ru.cybenia.app.R.id.container;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.container) != null) {
                            i = ru.cybenia.app.R.id.currencySpinner;
                            MaterialTextView currencySpinner = (MaterialTextView) ViewBindings.findChildViewById(view,
                                    ru.cybenia.app.R.id.currencySpinner);
                            if (currencySpinner != null) {
                                i = ru.cybenia.app.R.id.dailySummEditTextView;
                                TextInputEditText dailySummEditTextView = (TextInputEditText) ViewBindings.findChildViewById(view,
                                        ru.cybenia.app.R.id.dailySummEditTextView);
                                if (dailySummEditTextView != null) {
                                    i = ru.cybenia.app.R.id.icLockSumm;
                                    AppCompatImageView icLockSumm = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                            ru.cybenia.app.R.id.icLockSumm);
                                    if (icLockSumm != null) {
                                        i = ru.cybenia.app.R.id.progressBar;
                                        // The ProgressBar and ProgressView are both required and
                                        // both kept; the fragment uses them for two different
                                        // progress displays.
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.progressBar);
                                        if (progressBar != null) {
                                            i = ru.cybenia.app.R.id.progressView;
                                            ProgressView progressView = (ProgressView) ViewBindings.findChildViewById(view,
                                                    ru.cybenia.app.R.id.progressView);
                                            if (progressView != null) {
                                                i = ru.cybenia.app.R.id.separator;
                                                // The separator is looked up without a cast, so any
                                                // view type under that id satisfies the check.
                                                if (ViewBindings.findChildViewById(view, ru.cybenia.app.R.id.separator) != null) {
                                                    i = ru.cybenia.app.R.id.serviceAddDateMainView;
                                                    MaterialTextView serviceAddDateMainView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                            ru.cybenia.app.R.id.serviceAddDateMainView);
                                                    if (serviceAddDateMainView != null) {
                                                        i = ru.cybenia.app.R.id.serviceAddDateReturnView;
                                                        MaterialTextView serviceAddDateReturnView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                                ru.cybenia.app.R.id.serviceAddDateReturnView);
                                                        if (serviceAddDateReturnView != null) {
                                                            i = ru.cybenia.app.R.id.serviceAddDatesContainer;
                                                            if ((ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                    ru.cybenia.app.R.id.serviceAddDatesContainer)
                                                                    != null) {
                                                                i = ru.cybenia.app.R.id.titleView;
                                                                // titleView is cast to CustomMaterialTextView, so
                                                                // that id must resolve to that class or a
                                                                // ClassCastException is thrown.
                                                                if ((CustomMaterialTextView) ViewBindings.findChildViewById(view,
                                                                        ru.cybenia.app.R.id.titleView) != null) {
                                                                    // The root must be a RelativeLayout. The ten kept
                                                                    // views are passed in the order the binding's
                                                                    // constructor expects, so reordering here would put
                                                                    // views in the wrong fields.
                                                                    return new FragmentEditDailyBottomSheetBinding((RelativeLayout) view, btnCreate,
                                                                            btnDelete, citySpinner, currencySpinner, dailySummEditTextView, icLockSumm, progressBar,
                                                                            progressView, serviceAddDateMainView, serviceAddDateReturnView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the failing id, and that name
        // is appended to the exception message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
