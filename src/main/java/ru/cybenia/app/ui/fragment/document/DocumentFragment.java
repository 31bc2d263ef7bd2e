/*
 * Shows a user's documents as a list, with an optional trailing entry for adding missing ones.
 * onCreate copies the screen arguments into the presenter, and onViewCreated sets up the toolbar
 * and puts the combined adapter into the recycler view. populateDocuments, reached through
 * DocumentsView, refills the document adapter and then decides whether the add-entry adapter holds
 * one item or none. Adapters and the binding are read through delegates keyed by PROPERTIES.
 * Tapping a document or the add entry opens an editor screen with the presenter's country list.
 */
package ru.cybenia.app.ui.fragment.document;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.ArraysKt;

import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;

import app.ui.fragment.DocumentFragmentAction;

import app.ui.decoration.SpacingItemDecoration;

import app.core.EventHolder;
import app.core.InterceptorChain;

import app.task.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import insets.InsetsUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import kotlin.Pair;
import kotlin.Unit;

import binding.FragmentDocumentBinding;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;

import app.prefs2.LongPreference;

import prefs.PrefsWrapper;

import app.navigation2.AppNavigator;

import app.navigation4.FragmentScreenKt;

import viewbinding.BindingContext;

import com.mikepenz.fastadapter.IItemAdapter;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.ClientDocumentData;
import ru.cybenia.app.domain.model.Country;
import ru.cybenia.app.domain.model.Document;
import ru.cybenia.app.domain.model.DocumentType;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.document.DocumentPresenter;
import ru.cybenia.app.ui.fragment.profile.edit.ProfileDocumentEditFragment;
import ru.cybenia.app.ui.fragment.profile.old.ProfileDocumentsEditorFragment;

import documents.DocumentsView;

import profile.edit.items.AddClientDataItem;
import profile.edit.items.ClientDataItem;

import com.mikepenz.fastadapter.adapters.ItemAdapter;

public final class DocumentFragment extends BaseFragment implements DocumentsView {
    public static final KProperty<Object>[] PROPERTIES;
    public static final Companion Companion;

    static {
        // Delegates are read by index into this array: 0 is the item adapter, 1 the add-entry
        // adapter, 2 the combined fast adapter and 3 the view binding, so reordering the array
        // makes the getters read the wrong delegate.
        PROPERTIES = new KProperty[]{ReflectKt.createProperty(DocumentFragment.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"), ReflectKt.createProperty(DocumentFragment.class, "addEntryItemAdapter", "getAddEntryItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"), ReflectKt.createProperty(DocumentFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;"), ReflectKt.createProperty(DocumentFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentDocumentBinding;")};
        Companion = new Companion();
    }

    @InjectPresenter
    public DocumentPresenter presenter;
    /**
     * Holds the ItemAdapter with one ClientDataItem per document, read via PROPERTIES[0].
     */
    public final EventHolder itemAdapterDelegate = new EventHolder<>();
    /**
     * Holds the ItemAdapter for the add-document row, which populateDocuments fills with one item
     * or clears.
     */
    public final EventHolder addEntryItemAdapterDelegate = new EventHolder<>();
    /**
     * Built from ItemsSupplier and read via PROPERTIES[2] to get the adapter that is set on the
     * recycler view.
     */
    public final InterceptorChain fastAdapterDelegate;
    public final FragmentViewBindingDelegate bindingDelegate;

    public DocumentFragment() {
        super(Integer.valueOf(R.layout.fragment_document));

        final class ItemsSupplier extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // The document adapter comes first and the add-entry adapter second; this list
                // order is what the chain receives.
                return ArraysKt.asList(new ItemAdapter[]{DocumentFragment.this.itemAdapterDelegate.getState(DocumentFragment.PROPERTIES[0]), DocumentFragment.this.getAddEntryItemAdapter()});
            }

            public ItemsSupplier() {
                super(0);
            }
        }

        fastAdapterDelegate = new InterceptorChain<>(new ItemsSupplier());
        bindingDelegate = BindingContext.viewBinding(this, DocumentBinder.INSTANCE);
    }

    @Override
    public final void hideProgress() {
        ProgressView progressView = getBinding().progressView;
        Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
        progressView.hide(false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws if the fragment was created without arguments.
        BaseBundle arguments = requireArguments();
        getPresenter().loading = arguments.getBoolean("is_user");
        getPresenter().profileId = Long.valueOf(arguments.getLong("key_user_id"));
        // Bundle getters fall back to false, 0L or 0 when a key is absent, so a missing
        // key_user_age leaves retryCount at 0, which later drops PASSPORT from the allowed types.
        getPresenter().retryCount = arguments.getInt("key_user_age");
        getPresenter().lastUpdateTime = arguments.getLong("key_user_country_id");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        InsetsUtils.applyInsets(toolbar, true, false, 253);
        InsetsUtils.applyInsets(view, false, true, 247);
        Toolbar toolbarView = getBinding().toolbar;
        toolbarView.setTitle((CharSequence) ViewUtils.getString(R.string.profile_edit_documents_label));
        toolbarView.setBackButtonVisible(true);
        toolbarView.setNavigationOnClickListener(new DocumentFragmentAction(this));
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(requireContext, R.dimen.baseline_grid_10dp, 1);
        RecyclerView recyclerView = getBinding().recyclerView;
        // The adapter is the one from the delegate at PROPERTIES[2], built from the two item
        // adapters that ItemsSupplier returns.
        recyclerView.setAdapter(fastAdapterDelegate.getChain(PROPERTIES[2]));
        recyclerView.addItemDecoration(spacingItemDecoration);
    }

    public final ItemAdapter getAddEntryItemAdapter() {
        return addEntryItemAdapterDelegate.getState(PROPERTIES[1]);
    }

    public final FragmentDocumentBinding getBinding() {
        // Each call goes through bindingDelegate with PROPERTIES[3]; DocumentBinder builds the
        // binding from the fragment's view.
        return (FragmentDocumentBinding) bindingDelegate.getValue(this, PROPERTIES[3]);
    }

    public final DocumentPresenter getPresenter() {
        // Until the presenter field is assigned, this throws an
        // UninitializedPropertyAccessException naming presenter rather than returning null.
        DocumentPresenter documentPresenter = presenter;
        if (documentPresenter != null) {
            return documentPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public final void showProgress() {
        ProgressView progressView = getBinding().progressView;
        Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
        int i = ProgressView.DEFAULT_STATE;
        ProgressView.startShow(progressView);
    }

    @Override
    public final void populateDocuments(List<Document> list) {
        Object obj2;
        Intrinsics.checkNotNullParameter(list, "list");
        // Sorting by DocumentType ordinal groups documents by type; Kotlin's sortedWith is stable,
        // so documents of the same type keep their incoming order.
        Iterable sortedWith = CollectionsKt.sortedWith(list, new DocumentTypeComparator());

        int size = CollectionUtils.size(sortedWith);
        ArrayList arrayList = new ArrayList(size);

        Iterator it = sortedWith.iterator();
        while (it.hasNext()) {
            Document document = (Document) it.next();
            // The Latin first and last names are joined with a space, so first name A and last
            // name B give "A B".
            List nameParts = ArraysKt.asList(new String[]{document.getLatinFirstName(), document.getLatinLastName()});
            String joinToString$default = CollectionsKt.joinToString(nameParts, " ", "", "", -1, "...", null);
            DocumentPresenter presenter = getPresenter();
            Long countryId = document.getCountryId();

            // A null country ID becomes 0, and the ID is narrowed to int before it is compared
            // with Country.getId; the linear search over presenter.countries stops at the first
            // match.
            int longValue = countryId != null ? (int) countryId.longValue() : 0;
            Iterator it2 = presenter.countries.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    obj2 = null;
                    break;
                }
                obj2 = it2.next();
                if (((Country) obj2).getId() == longValue) {
                    break;
                }
            }
            Country country = (Country) obj2;
            String str = null;
            if (country != null) {
                str = country.getCode();
            }
            // No matching country, or a country with a null code, gives "Unknown", which skips the
            // flag lookup and leaves the icon ID at 0.
            if (str == null) {
                str = "Unknown";
            }

            // Flag drawable of the document's country, looked up by its code
            int i = 0;
            if (!Intrinsics.areEqual(str, "Unknown")) {
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                String lowerCase = str.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // A code such as "RU" is lowercased to look up drawable/ruflag in this package;
                // getIdentifier returns 0 when no such drawable exists.
                i = requireContext.getResources().getIdentifier("drawable/" + lowerCase + "flag", (String) null, requireContext.getPackageName());
            }
            Integer valueOf = Integer.valueOf(i);
            // Only types in DocumentType.foreign() keep the flag; every other type shows its own
            // document drawable instead.
            if (!DocumentType.Companion.foreign().contains(document.getType())) {
                valueOf = document.getType().getDocumentDrawable();
            }
            // The item gets the type's title string, the number, the icon, and the joined name, or
            // null in place of the name when getEmptyName is true.
            ClientDocumentData clientDocumentData = new ClientDocumentData(ViewUtils.getString(document.getType().getTitleRes()), document.getNumber(), valueOf, !document.getEmptyName() ? joinToString$default : null);

            final class ItemClickListener extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object item) {
                    Intrinsics.checkNotNullParameter(item, "item");
                    // getViewModel supplies the navigator; the tapped Document and the presenter's
                    // country list as it is at click time become the arguments of
                    // ProfileDocumentEditFragment.
                    AppNavigator navigator = DocumentFragment.this.getViewModel();
                    Document document = (Document) item;
                    List countries = DocumentFragment.this.getPresenter().countries;
                    Intrinsics.checkNotNullParameter(countries, "countryList");
                    ProfileDocumentEditFragment.Companion companion = ProfileDocumentEditFragment.Companion;
                    Pair[] screenArgs = {new Pair("document_type", document), new Pair("country_list", countries)};
                    navigator.navigateTo(FragmentScreenKt.fragmentScreen(Reflection.getOrCreateKotlinClass(ProfileDocumentEditFragment.class), screenArgs));
                    return Unit.INSTANCE;
                }

                public ItemClickListener() {
                    super(1);
                }
            }

            // Each row carries both its display data and its Document; the listener casts its
            // argument back to Document.
            arrayList.add(new ClientDataItem(clientDocumentData, document, new ItemClickListener()));
        }

        ((IItemAdapter) itemAdapterDelegate.getState(PROPERTIES[0])).setNewList(arrayList, false);
        // The document list has been replaced above, and from here on only the add entry is
        // decided. The allowed types start as every DocumentType value and are narrowed below.
        List<DocumentType> mutableList = ArraysKt.toMutableList(DocumentType.values());
        // retryCount below 14 drops PASSPORT and above 15 drops BIRTH_CERT, while 14 and 15 keep
        // both; for example, 10 removes only PASSPORT and 16 removes only BIRTH_CERT.
        if (getPresenter().retryCount < 14) {
            mutableList.remove(DocumentType.PASSPORT);
        } else if (getPresenter().retryCount > 15) {
            mutableList.remove(DocumentType.BIRTH_CERT);
        }
        // Exactly one of the two additional passport types is removed, depending on whether
        // lastUpdateTime equals Country.ID_RUSSIA.
        if (getPresenter().lastUpdateTime == Country.ID_RUSSIA) {
            mutableList.remove(DocumentType.FOREIGN_PASSPORT_ADDITIONAL);
        } else {
            mutableList.remove(DocumentType.INTERNATIONAL_PASSPORT_ADDITIONAL);
        }
        // When loading is set, the add entry is handled only if profileId equals the stored
        // profile ID. Otherwise, including when profileId is null, the method returns and the
        // add-entry adapter keeps whatever it held before.
        if (getPresenter().loading) {
            DocumentPresenter presenter2 = getPresenter();
            Long profileId = presenter2.profileId;
            PrefsWrapper prefsWrapper = presenter2.getSessionStore();
            long longValue2 = ((Number) prefsWrapper.profileIdPreference().get()).longValue();
            if (!(profileId != null && profileId.longValue() == longValue2)) {
                return;
            }
        }
        // Collects the types present in the unsorted input; duplicates make no difference to
        // containsAll.
        int size2 = CollectionUtils.size(list);
        ArrayList arrayList2 = new ArrayList(size2);
        Iterator it3 = list.iterator();
        while (it3.hasNext()) {
            arrayList2.add(((Document) it3.next()).getType());
        }
        // The add entry is shown only while some allowed document type is still missing
        if (!arrayList2.containsAll(mutableList)) {

            final class AddDocumentsAction extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    AppNavigator navigator = DocumentFragment.this.getViewModel();
                    // The user ID comes from getGetProfileId, and is_from_service is passed as
                    // false.
                    Long userId = DocumentFragment.this.getPresenter().getGetProfileId();
                    List countryList = DocumentFragment.this.getPresenter().countries;
                    Intrinsics.checkNotNullParameter(countryList, "countryList");
                    ProfileDocumentsEditorFragment.Companion companion = ProfileDocumentsEditorFragment.Companion;
                    navigator.navigateTo(FragmentScreenKt.fragmentScreen(Reflection.getOrCreateKotlinClass(ProfileDocumentsEditorFragment.class), new Pair("user_id", userId), new Pair("country_list", countryList), new Pair("is_from_service", Boolean.FALSE)));
                    return Unit.INSTANCE;
                }

                public AddDocumentsAction() {
                    super(0);
                }
            }

            // The profile_add_document label is lowercased with Locale.ROOT, so the result does
            // not depend on the device locale.
            String lowerCase2 = ViewUtils.getString(R.string.profile_add_document).toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
            Function0 addDocumentsAction = new AddDocumentsAction();
            // setNewList replaces the adapter's contents, so repeated calls leave at most one add
            // entry.
            List listOf = CollectionsKt.listOf(new AddClientDataItem(lowerCase2, addDocumentsAction));
            ItemAdapter addEntryItemAdapter = getAddEntryItemAdapter();
            ((IItemAdapter) addEntryItemAdapter).setNewList(listOf, false);
            return;
        }
        // Every allowed type already has a document, so any earlier add entry is removed.
        getAddEntryItemAdapter().clear();
    }

    public static final class Companion {
    }
}
