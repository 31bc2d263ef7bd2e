/*
 * Bottom sheet for choosing the trips filter among all, own and responsible. onCreate copies the
 * fragment arguments into the presenter before any view exists. onViewCreated wires the radio
 * group and apply button and hides the options whose flags are false. The presenter then calls
 * populateCurrentFilter to check the matching radio button, and finish to close the sheet.
 */
package ru.cybenia.app.ui.fragment.desktop.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import app.binding2.FragmentDesktopFilterBottomSheetBinding;
import app.locale.UiUtils;
import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;
import app.ui.click3.ClickHandler;
import app.ui.listeners.CheckedChangeHandler;
import viewbinding.BindingContext;

import ixteto.IxteToFilteringView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.desktop.IxteToFiltering;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.desktop.filter.DesktopFilterPresenter;
import ru.cybenia.app.res.view.CustomRadioButton;

public final class DesktopFilterBottomSheetFragment extends BaseTripBottomSheetFragment implements IxteToFilteringView {
    public static final KProperty<?>[] delegatedProperties = {ReflectKt.createProperty(DesktopFilterBottomSheetFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentDesktopFilterBottomSheetBinding;")};

    @InjectPresenter
    public DesktopFilterPresenter presenter;
    public final FragmentViewBindingDelegate bindingDelegate = BindingContext.viewBinding(this, FilterViewBinder.INSTANCE);

    public DesktopFilterBottomSheetFragment() {
        super(R.layout.fragment_desktop_filter_bottom_sheet);
    }

    @Override
    public void finish() {
        // Closing is left to the presenter, which calls this once it has finished with the choice.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DesktopFilterPresenter presenter = getPresenter();
        // requireArguments throws if the sheet was opened without arguments. A missing "filtering"
        // key yields null, which populateCurrentFilter shows as "all".
        IxteToFiltering serializable = (IxteToFiltering) requireArguments().getSerializable("filtering");
        // Sets the presenter's filtering through its own delegate with that delegate's descriptor,
        // rather than through a plain field.
        presenter.filteringDelegate.setValue(presenter, DesktopFilterPresenter.delegatedProperties[0], serializable);
        // A missing boolean reads as false, which later hides the corresponding button. key_own
        // feeds filterApplied and key_manager feeds filterChanged.
        getPresenter().filterApplied = requireArguments().getBoolean("key_own");
        getPresenter().filterChanged = requireArguments().getBoolean("key_manager");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        boolean z;
        boolean z2;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().filtersGroup.setOnCheckedChangeListener(new CheckedChangeHandler(this, 0));
        getBinding().applyButton.setOnClickListener(new ClickHandler(this, 6));
        FragmentDesktopFilterBottomSheetBinding binding = getBinding();
        CustomRadioButton desktopFilterOwnButton = binding.ownButton;
        Intrinsics.checkNotNullExpressionValue(desktopFilterOwnButton, "desktopFilterOwnButton");
        // filterApplied controls the own button and filterChanged controls the responsible button.
        // Both must already be set by onCreate.
        UiUtils.setVisible(desktopFilterOwnButton, getPresenter().filterApplied);
        CustomRadioButton desktopFilterResponsibleButton = binding.responsibleButton;
        Intrinsics.checkNotNullExpressionValue(desktopFilterResponsibleButton, "desktopFilterResponsibleButton");
        UiUtils.setVisible(desktopFilterResponsibleButton, getPresenter().filterChanged);
        CustomRadioButton desktopFilterOwnButton2 = binding.ownButton;
        Intrinsics.checkNotNullExpressionValue(desktopFilterOwnButton2, "desktopFilterOwnButton");
        // Reads back the visibility just set above; 8 is View.GONE.
        if (desktopFilterOwnButton2.getVisibility() == 8) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            CustomRadioButton desktopFilterResponsibleButton2 = binding.responsibleButton;
            Intrinsics.checkNotNullExpressionValue(desktopFilterResponsibleButton2, "desktopFilterResponsibleButton");
            if (desktopFilterResponsibleButton2.getVisibility() == 8) {
                z2 = true;
            } else {
                z2 = false;
            }
            // With both specific filters hidden, only "all" is left to select.
            if (z2) {
                binding.allButton.setChecked(true);
            }
        }
    }

    @Override
    public void populateCurrentFilter(IxteToFiltering ixteToFiltering) {
        int i;
        RadioGroup radioGroup = getBinding().filtersGroup;
        // Trace: OWN maps to 1 and checks the own button; RESPONSIBLE maps to 2 and checks
        // responsible. Null gives -1, and any other constant gives 0; both check "all".
        if (ixteToFiltering == null) {
            i = -1;
        } else {
            i = WhenMappings.$SwitchMap$ru$cybenia$app$domain$model$desktop$IxteToFiltering[ixteToFiltering.ordinal()];
        }
        radioGroup.check(i != 1 ? i != 2 ? R.id.desktopFilterAllButton : R.id.desktopFilterResponsibleButton : R.id.desktopFilterOwnButton);
    }

    public final FragmentDesktopFilterBottomSheetBinding getBinding() {
        return (FragmentDesktopFilterBottomSheetBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    public final DesktopFilterPresenter getPresenter() {
        DesktopFilterPresenter desktopFilterPresenter = this.presenter;
        if (desktopFilterPresenter != null) {
            return desktopFilterPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    // Maps filtering constants to the branch indices used in populateCurrentFilter.
    public static final class WhenMappings {
        /**
         * Indexed by enum ordinal. Constants without an entry keep the default 0, which falls
         * through to the "all" button.
         */
        public static final int[] $SwitchMap$ru$cybenia$app$domain$model$desktop$IxteToFiltering;

        static {
            int[] mapping = new int[IxteToFiltering.values().length];
            // Each entry is guarded on its own, so an enum lacking one of these constants at
            // runtime just leaves that entry at 0.
            try {
                mapping[IxteToFiltering.OWN.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                mapping[IxteToFiltering.RESPONSIBLE.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            $SwitchMap$ru$cybenia$app$domain$model$desktop$IxteToFiltering = mapping;
        }
    }
}
