/*
 * Shows a bottom sheet listing app languages and applies the one the user picks. The injected
 * presenter drives the sheet through the LanguageSelectorView callbacks. showProgress and
 * hideProgress toggle the progress bar, showLanguages turns each Language into a list row and
 * refills the adapter, and applyLanguage switches the locale. The adapter is created with the
 * fragment, not with its view. It gets its click handler in onCreate and is attached to the
 * recycler view in onViewCreated.
 */
package ru.cybenia.app.ui.fragment.selector;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentLanguageSelectorBinding;

import app.digest.ui.ListDigestItem;

import kotlin.reflect.KProperty;

import app.locale.LanguageLoader;

import moxy.presenter.InjectPresenter;

import kotlin.collections.CollectionsKt;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.Language;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.selector.LanguageSelectorPresenter;

import app.selector.items.LanguageAdapter;
import app.selector.items.LanguageItemClick;

import app.task.ViewUtils;

import viewbinding.BindingContext;

import views.LanguageSelectorView;

import java.util.ArrayList;
import java.util.List;

public final class LanguageSelectorBottomSheetFragment extends BaseTripBottomSheetFragment implements LanguageSelectorView {
    /**
     * Holds the single property reference, at index 0, that getBinding passes to the binding
     * delegate.
     */
    public static final KProperty<?>[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(LanguageSelectorBottomSheetFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentLanguageSelectorBinding;", 0))};

    @InjectPresenter
    public LanguageSelectorPresenter presenter;

    /**
     * The delegate builds the binding through BindingFactory.INSTANCE, which checks the inflated
     * layout for every required view.
     */
    public final FragmentViewBindingDelegate bindingDelegate = BindingContext.viewBinding(this, BindingFactory.INSTANCE);

    public final LanguageAdapter adapter = new LanguageAdapter();

    // Binds the fragment's views and reports the first required view that is missing.
    public static final class BindingFactory extends FunctionReferenceImpl implements Function1 {

        public static final BindingFactory INSTANCE = new BindingFactory();

        public BindingFactory() {
            super(1, FragmentLanguageSelectorBinding.class, "bind", "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentLanguageSelectorBinding;", 0);
        }

        @Override
        public final Object invoke(Object o) {
            View view = (View) o;
            Intrinsics.checkNotNullParameter(view, "p0");
            // missingId is moved forward before each lookup, so it already names the view that
            // failed. For example, if the top view and the list exist but progressBar does not,
            // the exception names progressBar. The top view is only checked and is not kept in the
            // binding.
            int missingId = R.id.bottomSheetTopView;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bottomSheetTopView) != null) {
                missingId = R.id.languageListView;
                RecyclerView languageListView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.languageListView);
                if (languageListView != null) {
                    missingId = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                    if (progressBar != null) {
                        // The root view is cast to RelativeLayout, so the layout's root must be
                        // one.
                        return new FragmentLanguageSelectorBinding((RelativeLayout) view, languageListView, progressBar);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public LanguageSelectorBottomSheetFragment() {
        super(R.layout.fragment_language_selector);
    }

    public final FragmentLanguageSelectorBinding getBinding() {
        // Reads the binding through the delegate, using the property reference at index 0.
        return (FragmentLanguageSelectorBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public final void showProgress() {
        ViewUtils.showView(getBinding().progressBar);
    }

    @Override
    public final void applyLanguage(String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        // The locale is applied before the activity is recreated, so the rebuilt views load the
        // new language's strings. The sheet is then dismissed.
        LanguageLoader.applyLanguage(language);
        requireActivity().recreate();
        dismiss();
    }

    @Override
    public final void hideProgress() {
        ViewUtils.hideView(getBinding().progressBar);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The click handler is set here, before onViewCreated attaches the adapter to the list.
        this.adapter.onItemClick = new LanguageItemClick(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getBinding().languageListView.setAdapter(this.adapter);
    }

    @Override
    public final void showLanguages(List<Language> languages) {
        Intrinsics.checkNotNullParameter(languages, "languages");
        // The capacity is the list's size; collectionSizeOrDefault uses 10 only for inputs that
        // are not collections.
        int size = CollectionsKt.collectionSizeOrDefault(languages, 10);
        ArrayList arrayList = new ArrayList(size);
        for (Language language : languages) {
            long id = language.getId();
            String code = language.getCode();
            Intrinsics.checkNotNullParameter(code, "lang");
            // Only the code "ru" gets the Russian label. Every other code, such as "de", gets
            // R.string.lang_en.
            String name = ViewUtils.getStringRes(Intrinsics.areEqual(code, "ru") ? R.string.lang_ru : R.string.lang_en);
            // The model carries the id, the localized name and the Language object itself; the
            // remaining arguments are passed as given.
            DigestModel model = new DigestModel(id, name, null, null, false, language, null, null, 220, null);
            arrayList.add(new ListDigestItem(model, 0));
        }
        LanguageAdapter adapter = this.adapter;
        // The adapter's items are replaced in full, and notifyDataSetChanged redraws every row. An
        // empty input leaves the list empty.
        adapter.items.clear();
        adapter.items.addAll(arrayList);
        adapter.notifyDataSetChanged();
    }
}
