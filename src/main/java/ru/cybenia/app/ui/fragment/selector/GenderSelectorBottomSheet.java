/*
 * Shows a bottom sheet where the user picks one gender from a single-choice list and applies it.
 * onViewCreated seeds the presenter's gender from the "key_gender" argument, enables apply only
 * when it is set, and makes the apply click publish a GenderParam on the event bus and dismiss the
 * sheet. bindRecycler builds one row per Gender constant, preselects the current gender and
 * installs a listener that writes each new choice back to the presenter. The binding, item adapter
 * and fast adapter are delegates looked up by index in properties, so their order there must stay
 * as it is.
 */
package ru.cybenia.app.ui.fragment.selector;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.ISelectionListener;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.IItem;
import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;
import collections.CollectionUtils;
import app.events.EventBus;
import app.module.SearchParam;
import app.core.EventHolder;
import app.core.InterceptorChain;
import databinding.GenderSelectorBinding;
import app.ui.decoration.TintedDividerItemDecoration;
import app.digest.ui.DigestItem;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.select.SelectExtensionKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import moxy.presenter.InjectPresenter;
import kotlin.reflect.KProperty;
import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.Gender;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.selector.GenderSelectorPresenter;
import ru.cybenia.app.res.view.CustomButton;
import com.mikepenz.fastadapter.select.SelectExtension;
import app.task.ViewUtils;
import viewbinding.BindingContext;
import app.presentation.views.ButtonsView;

import java.util.ArrayList;

public final class GenderSelectorBottomSheet extends BaseTripBottomSheetFragment implements ButtonsView {
    /**
     * Built from the shared ViewBinder and read only through getBinding, with properties[0].
     */
    public final FragmentViewBindingDelegate binding = BindingContext.bind(this, GenderSelectorBottomSheet.ViewBinder.INSTANCE);
    // The fast adapter is created lazily on top of the item adapter.
    public final InterceptorChain fastAdapter = new InterceptorChain(() -> java.util.Collections.singletonList((IAdapter) this.itemAdapter.getState(properties[1])));
    /**
     * Read through properties[1]. The fast adapter wraps it as its only adapter, so the items set
     * in bindRecycler are the ones it shows.
     */
    public final EventHolder itemAdapter = new EventHolder();
    /**
     * Filled by the generated binder's bind. getPresenter fails if this field is read before that.
     */
    @InjectPresenter
    public GenderSelectorPresenter presenter;

    // Binds the layout, failing with the resource name of the first missing view.
    public static final class ViewBinder implements Function1<View, GenderSelectorBinding> {
        /**
         * One shared instance is passed to BindingContext.bind. It keeps no state between calls.
         */
        public static final GenderSelectorBottomSheet.ViewBinder INSTANCE = new GenderSelectorBottomSheet.ViewBinder();

        public ViewBinder() {
            // A plain function: the binding is built by invoke.
        }

        @Override
        public final GenderSelectorBinding invoke(View view) {
            // A null view fails here with the parameter name "p0".
            Intrinsics.checkNotNullParameter(view, "p0");
            // id always holds the view being looked up, so the thrown message names the first one
            // missing. For example, if genderRecyclerView is absent, id was already set to it
            // before the lookup returned null.
            int id = R.id.bottomSheetTopView;
            // The top view is only checked for presence and is not kept in the binding.
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bottomSheetTopView) != null) {
                id = R.id.genderRecyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.genderRecyclerView);
                if (recyclerView != null) {
                    id = R.id.selectorApplyButton;
                    CustomButton button = (CustomButton) ViewBindings.findChildViewById(view, R.id.selectorApplyButton);
                    if (button != null) {
                        // The root must be a ConstraintLayout. The binding exposes the list as
                        // recyclerView and the button as applyButton.
                        return new GenderSelectorBinding((ConstraintLayout) view, recyclerView, button);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public GenderSelectorBottomSheet() {
        // The layout passed here is the one ViewBinder expects to contain the three looked-up
        // views.
        super(R.layout.fragment_gender_selector);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base setup runs before the presenter or the binding is touched.
        super.onViewCreated(view, savedInstanceState);
        GenderSelectorPresenter presenter = getPresenter();
        // requireArguments throws if the sheet has no arguments bundle. A missing key yields null,
        // which gives no preselection in bindRecycler and a disabled apply button.
        Gender gender = presenter.gender = (Gender) requireArguments().getSerializable("key_gender");
        // Apply is enabled only when a gender is already known.
        presenter.getViewState().setButtonEnabled(gender != null);
        // The gender is read when the button is clicked, so it reflects the latest selection.
        // finish then dismisses the sheet.
        getBinding().applyButton.setOnClickListener(v -> { ((EventBus) getPresenter().eventBus$delegate.getValue()).publish(new SearchParam.GenderParam(getPresenter().gender)); finish(); });
    }

    @Override
    public final void bindRecycler() {
        // The order of Gender.values() fixes both each row's position and its index id.
        Gender[] genders = Gender.values();
        ArrayList models = new ArrayList(genders.length);
        int index = 0;
        for (Gender gender : genders) {
            // The index becomes the model's id and the gender constant its payload. The selection
            // listener reads that payload back.
            models.add(new DigestModel(index, ViewUtils.getString(gender.getStringRes()), null, null, false, gender, null, null));
            index++;
        }
        Iterable<DigestModel> iterable = models;
        // Sized to the number of models, so every model gets exactly one item.
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOf(iterable));
        for (DigestModel digestItem : iterable) {
            // Each model is shown with the checked-radio row layout.
            arrayList.add(new DigestItem(digestItem, R.layout.item_list_digest_checked_radio, null, false, false, false, false, false, true));
        }
        ((IItemAdapter) this.itemAdapter.getState(properties[1])).setNewList(arrayList, false);
        RecyclerView recyclerView = getBinding().recyclerView;
        // The fast adapter is created from the item adapter filled just above.
        FastAdapter adapter = this.fastAdapter.getChain(properties[2]);
        SelectExtension createBehavior = SelectExtensionKt.getSelectExtension(adapter);
        // A null gender skips preselection, and the list starts with nothing chosen.
        Gender gender = getPresenter().gender;
        if (gender != null) {
            int i = 0;
            // Positions are fixed: MALE is row 0 and FEMALE row 1. This holds while they are the
            // first two Gender constants. Any other non-null constant throws "wrong gender".
            switch (gender) {
                case MALE:
                    i = 0;
                    break;
                case FEMALE:
                    i = 1;
                    break;
                default:
                    throw new IllegalArgumentException("wrong gender");
            }
            // No selection event is fired and the selectable flag is ignored. This lets it run
            // before setSelectable and the listener are set up below.
            createBehavior.select(i, false, false);
        }
            // Together these make the list single-choice, with a choice that cannot be cleared by
            // tapping it again. Each row is redrawn on selection so its radio updates.
            createBehavior.setSelectable(true);
            createBehavior.setAllowDeselection(false);
            createBehavior.setMultiSelect(false);
            createBehavior.setSelectWithItemUpdate(true);
            createBehavior.setSelectionListener(new ISelectionListener() {
                @Override
                public final void onSelectionChanged(IItem listItem, boolean selected) {
                    DigestItem digestItem = (DigestItem) listItem;
                    Intrinsics.checkNotNullParameter(digestItem, "item");
                    // Deselection callbacks are ignored. Only a newly selected row changes the
                    // presenter's gender.
                    if (selected) {
                        // The payload is the Gender constant stored when the model was built.
                        Gender payload = (Gender) digestItem.digest.getPayload();
                        GenderSelectorPresenter presenter = getPresenter();
                        presenter.gender = payload;
                        presenter.getViewState().setButtonEnabled(payload != null);
                    }
                }
            });
            // The adapter is attached only after its selection behaviour is configured.
            recyclerView.setAdapter(adapter);
            Resources resources = recyclerView.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            // The divider between rows uses the separator color as its tint.
            recyclerView.addItemDecoration(new TintedDividerItemDecoration(resources, R.drawable.divider_drawable, R.color.separator));
            return;
    }

    /**
     * Reads the view binding through the delegate keyed by properties[0].
     */
    public final GenderSelectorBinding getBinding() {
        return (GenderSelectorBinding) this.binding.getValue(this, properties[0]);
    }

    /**
     * Throws UninitializedPropertyAccessException if Moxy has not yet bound the presenter.
     */
    public final GenderSelectorPresenter getPresenter() {
        GenderSelectorPresenter genderSelectorPresenter = this.presenter;
        if (genderSelectorPresenter != null) {
            return genderSelectorPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Closing the sheet for the view interface means dismissing the dialog.
     */
    @Override
    public final void finish() {
        dismiss();
    }

    /**
     * Toggles the apply button, so this needs the view binding to exist.
     */
    @Override
    public final void setButtonEnabled(boolean enabled) {
        getBinding().applyButton.setEnabled(enabled);
    }

    /**
     * Index 0 describes binding, 1 itemAdapter and 2 fastAdapter. Every getValue, getState and
     * getChain call indexes into this array, so reordering it breaks those lookups.
     */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] properties = (KProperty<Object>[]) new KProperty<?>[]{
            ReflectKt.createProperty(GenderSelectorBottomSheet.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentGenderSelectorBinding;"),
            ReflectKt.createProperty(GenderSelectorBottomSheet.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
            ReflectKt.createProperty(GenderSelectorBottomSheet.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")};
}
