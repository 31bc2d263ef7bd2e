/*
 * Bottom sheet that shows a bus facility's description text. The constructor supplies the layout,
 * and the binding is built on demand by the view-binding delegate using
 * BusFacilityDescriptionBinder. onViewCreated then reads the "description" argument into the text
 * view, so callers must attach an arguments bundle.
 */
package lanmetia;

import android.os.Bundle;
import android.view.View;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;

import app.binding2.BusFacilityDescriptionBottomSheetBinding;

import viewbinding.BindingContext;

import kotlin.reflect.KProperty;

import ru.cybenia.app.R;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;

public final class BusFacilityDescriptionSheet extends BaseTripBottomSheetFragment {

    /**
     * Property metadata handed to the delegate's getValue; index 0 is the binding property.
     */
    public static final KProperty[] DELEGATED_PROPERTIES = {ReflectKt.createProperty(BusFacilityDescriptionSheet.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentBusFacilityDescriptionBottomSheetBinding;")};
    public final FragmentViewBindingDelegate binding = BindingContext.viewBinding(this, BusFacilityDescriptionBinder.INSTANCE);

    public BusFacilityDescriptionSheet() {
        super(R.layout.fragment_bus_facility_description_bottom_sheet);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The binding is read only after super.onViewCreated, once the view exists.
        BusFacilityDescriptionBottomSheetBinding busFacilityDescriptionBottomSheetBinding = (BusFacilityDescriptionBottomSheetBinding) this.binding.getValue(this, DELEGATED_PROPERTIES[0]);
        // requireArguments throws if the sheet was created without arguments; a bundle lacking
        // "description" yields null text.
        busFacilityDescriptionBottomSheetBinding.descriptionView.setText(requireArguments().getString("description"));
    }
}
