/*
 * Shows a bottom sheet of employees to pick from, with a text search, as the view side of an
 * EmployeeSelectorPresenter. onCreate copies the launch arguments into the presenter's delegated
 * properties and sets up filtering and row clicks. onViewCreated, which runs after it, attaches
 * the list, decides whether the add button shows and forwards each search edit to the presenter.
 * The presenter then drives the sheet through the EmployeesView callbacks, and the binding, item
 * adapter and FastAdapter are all reached through delegates keyed by entries of propertyDelegates.
 */
package ru.cybenia.app.ui.fragment.selector;

import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;
import com.mikepenz.fastadapter.IItemAdapter;
import kotlin.collections.ArraysKt;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.IItem;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.AddEmployeeSearchBinding;
import app.binding2.FragmentSelectorEmployeeBottomSheetBinding;
import app.core.EventHolder;
import app.core.InterceptorChain;
import app.digest.ui.DigestItem;
import app.locale.UiUtils;
import app.presentation.views.EmployeesView;
import com.mikepenz.fastadapter.IAdapter;
import app.selector.items.EmployeeSelectorClickListener;
import app.selector.items.NameFilterPredicate;
import app.task.ViewUtils;
import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;
import app.ui.click.ClickDispatcher;
import app.ui.decoration.TintedDividerItemDecoration;
import app.ui.insets.KeyboardUtils;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.presentation.selector.EmployeeSelectorPresenter;

public final class EmployeeSelectorBottomSheetFragment extends BaseTripBottomSheetFragment implements EmployeesView {
    /**
     * Property descriptors used as keys for the delegates: index 0 for the binding, 1 for the item
     * adapter and 2 for the FastAdapter; the getters and getChain calls below rely on this order.
     */
    public static final KProperty[] propertyDelegates = {ReflectKt.createProperty(
            EmployeeSelectorBottomSheetFragment.class, "binding",
            "getBinding()Lru/cybenia/app/databinding/FragmentSelectorEmployeeBottomSheetBinding;"), ReflectKt.createProperty(EmployeeSelectorBottomSheetFragment.class,
            "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"), ReflectKt.createProperty(EmployeeSelectorBottomSheetFragment.class,
            "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")};
    public static final Companion Companion = new Companion();
    @InjectPresenter
    public EmployeeSelectorPresenter presenter;
    /**
     * Builds the view binding from the sheet's root view through ViewBinder.INSTANCE, which throws
     * if a required child view is missing.
     */
    public final FragmentViewBindingDelegate bindingDelegate = viewbinding.BindingContext.viewBinding(this, ViewBinder.INSTANCE);
    public final EventHolder itemAdapterDelegate = new EventHolder<>();
    public final InterceptorChain fastAdapterDelegate;

    public EmployeeSelectorBottomSheetFragment() {
        super(R.layout.fragment_selector_employee_bottom_sheet);
        // The FastAdapter is created from a function that returns a one-element list holding the
        // item adapter, so every row the list shows comes from that adapter.
        fastAdapterDelegate = new InterceptorChain<>(new Function0() {
            @Override
            public final Object invoke() {
                return java.util.Collections.singletonList((IAdapter) getItemAdapter());
            }
        });
    }

    @Override
    public final void onEmployeeSelected() {
        // Closes the sheet once the presenter reports a choice.
        dismiss();
    }

    @Override
    public final void hideProgress() {
        ProgressView progressView = getBinding().progressView;
        progressView.hide(false);
    }

    @Override
    public final void showProgress() {
        // The spinner starts only while the presenter has no employees; with a list already
        // loaded, a refresh leaves the list in view.
        if (getPresenter().employees.isEmpty()) {
            ProgressView.startShow(getBinding().progressView);
        }
    }

    @Override
    public final void showEmployees(List<UserProfile> list) {
        ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<UserProfile> it = list.iterator();
        // Each pass turns one profile into a row; once the iterator is exhausted the rows replace
        // the adapter contents and the method returns, so an empty list goes straight to that
        // branch and shows the empty state.
        while (true) {
            SpannableString name = null;
            if (it.hasNext()) {
                UserProfile userProfile = it.next();
                String myself = ViewUtils.getString(R.string.employee_myself);
                // Joins the prefix and the profile's full name with one space, so a 3-character
                // prefix and a 10-character name give a 14-character string whose first 3
                // characters get the spans below.
                String fullName = CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{myself, userProfile.getFio()}), " ", "", "", -1, "...", null);
                int tint = ContextCompat.getColor(requireContext(), R.color.iconBlueLight);
                ForegroundColorSpan color = new ForegroundColorSpan(tint);
                // The "myself" prefix is shown bold and tinted
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    Context context = requireContext();
                    Typeface typeface = ResourcesCompat.getFont(context, R.font.norms_bold);
                    Intrinsics.checkNotNull(typeface);
                    TypefaceSpan boldSpan = new TypefaceSpan(typeface);
                    SpannableString spannable = SpannableString.valueOf(fullName);
                    // Spans cover indexes 0 up to the prefix length, leaving the space and the
                    // name unstyled.
                    spannable.setSpan(boldSpan, 0, ViewUtils.getString(R.string.employee_myself).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spannable.setSpan(color, 0, ViewUtils.getString(R.string.employee_myself).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    name = spannable;
                } else {
                    StyleSpan boldSpan2 = new StyleSpan(Typeface.BOLD);
                    SpannableString spannable = SpannableString.valueOf(fullName);
                    spannable.setSpan(boldSpan2, 0, ViewUtils.getString(R.string.employee_myself).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    spannable.setSpan(color, 0, ViewUtils.getString(R.string.employee_myself).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    name = spannable;
                }
                // Only a row whose id equals the current user's id gets the styled text; every
                // other row passes null there, and all rows use the radio-check layout.
                items.add(new DigestItem(new DigestModel(userProfile.getId(), userProfile.getFio(), null, null, false, userProfile, userProfile.getId() == getPresenter().getCurrentUserId() ? name : null, null), R.layout.item_list_digest_checked_radio, null, false, false, false, false, false, true));
            } else {
                ((IItemAdapter) getItemAdapter()).setNewList(items, false);
                hideProgress();
                ConstraintLayout emptyContainer = getBinding().emptyContainer;
                // The empty-state container shows only when the adapter holds no items after the
                // update.
                UiUtils.setVisible(emptyContainer, getItemAdapter().getAdapterItemCount() == 0);
                return;
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws if the sheet was created without arguments, so callers must pass
        // a bundle.
        BaseBundle arguments = requireArguments();
        EmployeeSelectorPresenter presenter = getPresenter();
        // Missing long keys read as 0 and missing boolean keys as false.
        long companyId = arguments.getLong("company_id");
        kotlin.properties.ReadWriteProperty observableProperty = presenter.companyId$delegate;
        KProperty<Object>[] kPropertyArr = EmployeeSelectorPresenter.$$delegatedProperties;
        // Indexes into $$delegatedProperties: 1 is companyId, 0 contactPersonId, 2 isOnlyActive, 3
        // isUser, 4 isNewTrip and 5 allowedToAdd; onViewCreated reads 3 and 5 with the same
        // indexes.
        observableProperty.setValue(presenter, kPropertyArr[1], Long.valueOf(companyId));
        EmployeeSelectorPresenter presenter2 = getPresenter();
        long contactPersonId = arguments.getLong("contact_person_id");
        presenter2.contactPersonId$delegate.setValue(presenter2, kPropertyArr[0], Long.valueOf(contactPersonId));
        EmployeeSelectorPresenter presenter3 = getPresenter();
        boolean onlyActive = arguments.getBoolean("only_active");
        presenter3.isOnlyActive$delegate.setValue(presenter3, kPropertyArr[2], Boolean.valueOf(onlyActive));
        EmployeeSelectorPresenter presenter4 = getPresenter();
        boolean isUser = arguments.getBoolean("is_USER");
        presenter4.isUser$delegate.setValue(presenter4, kPropertyArr[3], Boolean.valueOf(isUser));
        EmployeeSelectorPresenter presenter5 = getPresenter();
        boolean isNewTrip = arguments.getBoolean("is_new_trip");
        presenter5.isNewTrip$delegate.setValue(presenter5, kPropertyArr[4], Boolean.valueOf(isNewTrip));
        EmployeeSelectorPresenter presenter6 = getPresenter();
        // Unlike the other flags, allowedToAdd defaults to true when the key is absent.
        boolean allowedToAdd = arguments.getBoolean("is_allowed_to_add", true);
        presenter6.allowedToAdd$delegate.setValue(presenter6, kPropertyArr[5], Boolean.valueOf(allowedToAdd));
        EmployeeSelectorPresenter presenter7 = getPresenter();
        long[] longArray = arguments.getLongArray("employees_ids");
        // Without an employees_ids array allowedIds stays null; otherwise it receives the ids as a
        // list.
        presenter7.allowedIds = longArray != null ? ArraysKt.toList(longArray) : null;
        getItemAdapter().getItemFilter().setFilterPredicate(NameFilterPredicate.instance);
        FastAdapter fastAdapter = this.fastAdapterDelegate.getChain(propertyDelegates[2]);
        fastAdapter.setOnClickListener(new EmployeeSelectorClickListener(this));
    }

    @Override
    public final void onStop() {
        super.onStop();
        TextInputEditText textInputEditText = getSearchContainer().searchInputView;
        // Hides the keyboard tied to the search field whenever the sheet stops.
        KeyboardUtils.hideKeyboard(this, textInputEditText);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = getBinding().employeeListView;
        // Attaches the FastAdapter from the same delegate key used for the click listener in
        // onCreate, then adds tinted dividers between rows.
        recyclerView.setAdapter(this.fastAdapterDelegate.getChain(propertyDelegates[2]));
        Resources resources = recyclerView.getResources();
        boolean addVisible = false;
        recyclerView.addItemDecoration(new TintedDividerItemDecoration(resources, R.drawable.divider_drawable, R.color.separator));
        View view2 = getSearchContainer().addEmployeeButton;
        Intrinsics.checkNotNull(view2);
        EmployeeSelectorPresenter presenter = getPresenter();
        KProperty<Object>[] kPropertyArr = EmployeeSelectorPresenter.$$delegatedProperties;
        // The add button shows only when isUser is false and allowedToAdd is true; isUser true
        // hides it whatever allowedToAdd holds.
        if (!(Boolean) presenter.isUser$delegate.getValue(presenter, kPropertyArr[3])) {
            EmployeeSelectorPresenter presenter1 = getPresenter();
            if ((Boolean) presenter1.allowedToAdd$delegate.getValue(presenter1, kPropertyArr[5])) {
                addVisible = true;
            }
        }
        UiUtils.setVisible(view2, addVisible);
        view2.setOnClickListener(new ClickDispatcher(this, 16));
        TextView textView = getSearchContainer().searchInputView;
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                // Every edit sends the whole current text to the presenter's searchQuery, and the
                // clear button shows only while that text is non-empty.
                getPresenter().searchQuery.setValue(String.valueOf(editable));
                AppCompatImageView imageView = getSearchContainer().searchClearButton;
                UiUtils.setVisible(imageView, String.valueOf(editable).length() > 0);
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        // Clearing sets the text to empty, which fires afterTextChanged again, so the presenter
        // receives an empty query and the clear button hides.
        getSearchContainer().searchClearButton.setOnClickListener(v -> getSearchContainer().searchInputView.setText(""));
    }

    @Override
    public final int getThemeResId() {
        return R.style.AppTheme_BottomSheetDialogTheme_AdjustResize;
    }

    public final FragmentSelectorEmployeeBottomSheetBinding getBinding() {
        return (FragmentSelectorEmployeeBottomSheetBinding) this.bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> getItemAdapter() {
        // The item adapter is held by itemAdapterDelegate under key 1; the FastAdapter function in
        // the constructor reads it through here.
        return (ItemAdapter<IItem<? extends RecyclerView.ViewHolder>>) this.itemAdapterDelegate.getState(propertyDelegates[1]);
    }

    public final EmployeeSelectorPresenter getPresenter() {
        EmployeeSelectorPresenter presenter = this.presenter;
        // Throws an uninitialized-property error while the presenter field is still null, that is,
        // before the binder has assigned it.
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public final AddEmployeeSearchBinding getSearchContainer() {
        return getBinding().containerSearchInput;
    }

    public static final class Companion {
    }
}
