/*
 * Shows a user's documents in a pull-to-refresh list whose FastAdapter combines two item adapters,
 * the document rows followed by an optional add entry. onCreate passes the user id to the
 * presenter and turns on stable ids, and onViewCreated attaches the adapter and the refresh
 * listener. The presenter then drives the screen through populateDocuments, showProgress and
 * hideProgress. Tapping a document row opens the document editor, but that handler is installed
 * only when the presenter has no user id or its coordinator flag is set.
 */
package ru.cybenia.app.ui.fragment.profile.old;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.IAdapter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function4;


import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import app.callbacks.RefreshListener;

import app.ui.profile.OpenDocumentsEditorAction;

import kotlin.Pair;

import kotlin.collections.EmptyList;

import ru.cybenia.app.R;
import app.binding2.FragmentProfilePageDocumentsBinding;
import ru.cybenia.app.domain.model.Document;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.presentation.profile.ProfilePageDocumentsPresenter;
import ru.cybenia.app.ui.fragment.profile.edit.ProfileDocumentEditFragment;

import com.mikepenz.fastadapter.adapters.ItemAdapter;

import app.ui.mvp.DocumentsView;

import app.core.EventHolder;
import app.core.InterceptorChain;

import kotlin.collections.CollectionsKt;

import app.ui.items.AddEntryItem;

import app.navigation2.AppNavigator;

import profile.edit.items.DocumentItem;

import app.navigation4.FragmentScreenKt;

import viewbinding.BindingContext;

public final class ProfilePageDocumentsFragment extends BaseFragment implements DocumentsView {
    /**
     * Four property keys, used by position: 0 document adapter, 1 add-entry adapter, 2 fast
     * adapter, 3 binding; reordering them changes what each getter receives.
     */
    public static final KProperty[] delegatedProperties = {ReflectKt.createProperty(ProfilePageDocumentsFragment.class, "documentItemAdapter", "getDocumentItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"), ReflectKt.createProperty(ProfilePageDocumentsFragment.class, "addEntryItemAdapter", "getAddEntryItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"), ReflectKt.createProperty(ProfilePageDocumentsFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;"), ReflectKt.createProperty(ProfilePageDocumentsFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentProfilePageDocumentsBinding;")};
    public final EventHolder documentItemAdapterDelegate = new EventHolder<>();
    public final EventHolder addEntryItemAdapterDelegate = new EventHolder<>();
    /**
     * The chain is built with AdaptersProvider, so the FastAdapter wraps the two item adapters in
     * the order the provider lists them.
     */
    public final InterceptorChain fastAdapterDelegate = new InterceptorChain<>(new AdaptersProvider());
    public final FragmentViewBindingDelegate bindingDelegate;
    @InjectPresenter
    public ProfilePageDocumentsPresenter presenter;
    /**
     * The last list passed to populateDocuments, assigned after the adapter is updated; null
     * before the first call.
     */
    public List<Document> documents;

    public ProfilePageDocumentsFragment() {
        super(R.layout.fragment_profile_page_documents);
        this.bindingDelegate = BindingContext.viewBinding(this, ProfilePageDocumentsBindingFunction.INSTANCE);
    }

    public final FragmentProfilePageDocumentsBinding getBinding() {
        return (FragmentProfilePageDocumentsBinding) bindingDelegate.getValue(this, delegatedProperties[3]);
    }

    public final ItemAdapter getDocumentItemAdapter() {
        return documentItemAdapterDelegate.getState(delegatedProperties[0]);
    }

    public final FastAdapter<IItem<? extends RecyclerView.ViewHolder>> getFastAdapter() {
        return fastAdapterDelegate.getChain(delegatedProperties[2]);
    }

    /**
     * Throws an uninitialized-property exception until Moxy has injected the presenter; the
     * following throw is unreachable.
     */
    public final ProfilePageDocumentsPresenter getPresenter() {
        ProfilePageDocumentsPresenter profilePageDocumentsPresenter = this.presenter;
        if (profilePageDocumentsPresenter != null) {
            return profilePageDocumentsPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public final void hideProgress() {
        ProgressView progressView = getBinding().progressView;
        Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
        ProgressView.hide(progressView);
        getBinding().refreshLayout.setRefreshing(false);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 means no user id: when "user_id" is absent or -1 the presenter's userId is left as it
        // was; for example, 42 becomes Long 42.
        long j = requireArguments().getLong("user_id", (long) -1);
        if (j != ((long) -1)) {
            getPresenter().userId = Long.valueOf(j);
        }
        // The result is discarded; the call only throws if the presenter has not been injected by
        // this point.
        getPresenter();
        // The edit-mode argument is read but not stored.
        requireArguments().getBoolean("is_edit_mode");
        // Done in onCreate, before onViewCreated attaches the adapter, because RecyclerView
        // refuses to change stable-id mode once an adapter has observers.
        getFastAdapter().setHasStableIds(true);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().documentsListView.setAdapter(getFastAdapter());
        // Pull to refresh goes through RefreshListener with this fragment.
        getBinding().refreshLayout.setOnRefreshListener(new RefreshListener(this, 7));
    }

    private final class AdaptersProvider extends Lambda implements Function0 {
        public AdaptersProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Documents come first and the add entry second, so the add entry appears below the
            // document rows.
            ItemAdapter[] itemAdapters = new ItemAdapter[2];
            ProfilePageDocumentsFragment profilePageDocumentsFragment = ProfilePageDocumentsFragment.this;
            KProperty<Object>[] properties = ProfilePageDocumentsFragment.delegatedProperties;
            itemAdapters[0] = profilePageDocumentsFragment.getDocumentItemAdapter();
            itemAdapters[1] = ProfilePageDocumentsFragment.this.addEntryItemAdapterDelegate.getState(ProfilePageDocumentsFragment.delegatedProperties[1]);
            return CollectionsKt.listOf(itemAdapters);
        }
    }

    @Override
    public final void populateDocuments(List<Document> list) {
        Intrinsics.checkNotNullParameter(list, "documents");
        // The capacity equals the list size, because the list is a Collection and the default of
        // 10 applies only to other iterables.
        List<DocumentItem> arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Document document : list) {
            arrayList.add(new DocumentItem(document));
        }
        ((IItemAdapter) getDocumentItemAdapter()).setNewList(arrayList, false);
        this.documents = list;
        // Below four document items the add entry is set. At four or more, the add-entry adapter
        // is emptied.
        if (getDocumentItemAdapter().getAdapterItemCount() < 4) {
            ((IItemAdapter) this.addEntryItemAdapterDelegate.getState(delegatedProperties[1])).setNewList(CollectionsKt.listOf(new AddEntryItem(ru.cybenia.app.R.string.profile_add_document, new OpenDocumentsEditorAction(this))), false);
        } else {
            ((IItemAdapter) this.addEntryItemAdapterDelegate.getState(delegatedProperties[1])).setNewList(new ArrayList(), false);
        }
        // Evaluated on every populate; once a listener has been installed it stays, even if a
        // later call no longer meets the condition.
        if (getPresenter().userId == null || getPresenter().coordinator) {
            final class ItemClickListener extends Lambda implements Function4 {
                @Override
                public final Object invoke(Object o, Object o1, Object o2, Object o3) {
                    // Arguments are the view, the adapter, the item and the position; the position
                    // is unboxed and not used.
                    View view = (View) o;
                    IAdapter itemCallback = (IAdapter) o1;
                    IItem listItem = (IItem) o2;
                    ((Number) o3).intValue();
                    Intrinsics.checkNotNullParameter(itemCallback, "<anonymous parameter 1>");
                    Intrinsics.checkNotNullParameter(listItem, "item");
                    // A document tap replaces the current screen with ProfileDocumentEditFragment,
                    // passing the tapped document as "document_type" and an empty "country_list".
                    if (listItem instanceof DocumentItem) {
                        AppNavigator profilePageDocumentsFragment = ProfilePageDocumentsFragment.this.getViewModel();
                        Document document = (Document) ((DocumentItem) listItem).getModel();
                        EmptyList countryList = EmptyList.INSTANCE;
                        Intrinsics.checkNotNullParameter(document, "document");
                        profilePageDocumentsFragment.replaceWith(FragmentScreenKt.fragmentScreen(Reflection.getOrCreateKotlinClass(ProfileDocumentEditFragment.class), new Pair<>("document_type", document), new Pair<>("country_list", countryList)));
                    } else if (listItem instanceof AddEntryItem) {
                    }
                    // Every tap is reported as handled, including taps on items of other types.
                    return Boolean.TRUE;
                }

                public ItemClickListener() {
                    // Arity 4, matching the four click arguments.
                    super(4);
                }
            }
            getFastAdapter().setOnClickListener(new ItemClickListener());
        }
    }

    @Override
    public final void showProgress() {
        ProgressView progressView = getBinding().progressView;
        Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
        // The pull-to-refresh spinner is not touched here; hideProgress stops it.
        progressView.show(false);
    }
}
