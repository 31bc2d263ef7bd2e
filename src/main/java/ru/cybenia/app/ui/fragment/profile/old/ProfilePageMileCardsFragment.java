/*
 * Shows a user's mile cards followed by an "add" entry, with pull-to-refresh and a progress
 * indicator, driven by ProfilePageMileCardsPresenter through the FeedView callbacks. onCreate
 * passes the optional user id from the arguments to the presenter. onViewCreated fills the
 * add-entry adapter, attaches the combined FastAdapter and sends refreshes to loadCardList.
 * populateCardList then replaces the card items. The binding, both item adapters and the
 * FastAdapter are read through delegates keyed by entries of the properties array, so the indices
 * used in each getter must match that array's order.
 */
package ru.cybenia.app.ui.fragment.profile.old;

import com.mikepenz.fastadapter.IItemAdapter;
import android.os.Bundle;
import android.view.View;

import com.mikepenz.fastadapter.IItem;
import kotlin.collections.CollectionsKt;


import kotlin.jvm.internal.Reflection;

import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;

import app.core.EventHolder;
import app.core.InterceptorChain;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import profile.edit.items.TelmeRoCardItem;


import kotlin.Pair;

import app.binding2.FragmentProfilePageMilecardsBinding;

import app.navigation4.FragmentScreenKt;

import app.ui.items.AddEntryItem;

import app.ui.profile.OpenTelmeRoEditAction;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.TelmeRo;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.presentation.profile.ProfilePageMileCardsPresenter;
import ru.cybenia.app.ui.fragment.profile.edit.ProfileTelmeRoEditFragment;

import com.mikepenz.fastadapter.FastAdapter;

import viewbinding.BindingContext;

import com.mikepenz.fastadapter.adapters.ItemAdapter;

import app.ui.mvp.FeedView;

public final class ProfilePageMileCardsFragment extends BaseFragment implements FeedView {
    /**
     * Builds the binding from the fragment's view with ProfileMileCardsViewBinder; it is read
     * through getBinding with properties[0].
     */
    public final FragmentViewBindingDelegate binding = BindingContext.viewBinding(this, ProfileMileCardsViewBinder.INSTANCE);
    /**
     * Holds the card items; reached through properties[1].
     */
    public final EventHolder<ItemAdapter<TelmeRoCardItem>, TelmeRoCardItem> telmeRoItemAdapter = new EventHolder<>();
    /**
     * Holds the single add-entry item; reached through properties[2].
     */
    public final EventHolder<ItemAdapter<AddEntryItem>, AddEntryItem> addEntryItemAdapter = new EventHolder<>();
    /**
     * The FastAdapter is composed from the two item adapters in this order, so the cards come
     * before the add entry in the list.
     */
    public final InterceptorChain fastAdapter = new InterceptorChain(() -> {
        return CollectionsKt.listOf(new ItemAdapter[]{telmeRoItemAdapter.getState(properties[1]), addEntryItemAdapter.getState(properties[2])});
    });

    /**
     * Assigned by the generated PresentersBinder's bind method; getPresenter returns this field.
     */
    @InjectPresenter
    public ProfilePageMileCardsPresenter presenter;

    public ProfilePageMileCardsFragment() {
        // Hands the layout id to BaseFragment, which inflates it.
        super(Integer.valueOf(R.layout.fragment_profile_page_milecards));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getLong yields 0 when "user_id" is absent, so an absent key is passed to the
        // presenter as null.
        getPresenter().userId = requireArguments().containsKey("user_id") ? Long.valueOf(requireArguments().getLong("user_id")) : null;
        requireArguments().getBoolean("is_edit_mode");
        // This is set before onViewCreated attaches the adapter because RecyclerView throws if
        // stable ids are changed once the adapter has observers.
        getFastAdapter().setHasStableIds(true);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((IItemAdapter) addEntryItemAdapter.getState(properties[2])).setNewList(CollectionsKt.listOf(new AddEntryItem(R.string.profile_add_mile_card, new OpenTelmeRoEditAction(this))), false);

        // The shared FastAdapter shows both the card adapter and the add-entry adapter in one
        // list.
        getBinding().mileCardsListView.setAdapter(getFastAdapter());

        // A pull asks the presenter to reload; hideProgress later stops the spinner.
        getBinding().refreshLayout.setOnRefreshListener(() -> getPresenter().loadCardList());
    }

    @Override
    public final void populateCardList(final List<TelmeRo> cards) {
        // The list is presized to the number of cards, because collectionSizeOrDefault returns the
        // real size for a Collection.
        final ArrayList<TelmeRoCardItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cards, 10));
        for (TelmeRo card : cards) {
            items.add(new TelmeRoCardItem(card));
        }

        ((IItemAdapter) telmeRoItemAdapter.getState(properties[1])).setNewList(items, false);

        // A click listener is installed only for the own profile (no user id) or when the
        // presenter's coordinator flag is set; otherwise this method leaves the listener unset.
        // The listener is installed again on every populate.
        if (getPresenter().userId == null || getPresenter().coordinator) {
            getFastAdapter().setOnClickListener((v, adapter, item, position) -> {
                if (item instanceof TelmeRoCardItem) {
                    TelmeRoCardItem telmeRoItem = (TelmeRoCardItem) item;
                    Long userId = getPresenter().userId;
                    // Without a known user the edit screen gets 0
                    long editUserId = userId != null ? userId.longValue() : 0L;
                    KClass editFragmentClass = Reflection.getOrCreateKotlinClass(ProfileTelmeRoEditFragment.class);
                    // Opens the edit screen in place of this one, passing the clicked card and the
                    // user id as the "mile_card" and "user_id" arguments.
                    getViewModel().replaceWith(FragmentScreenKt.fragmentScreen(editFragmentClass, new Pair[]{new Pair<>("mile_card", telmeRoItem.card), new Pair<>("user_id", editUserId)}));
                } else if (item instanceof AddEntryItem) {
                    AddEntryItem entryItem = (AddEntryItem) item;
                }
                // Returning true marks the click as handled for either item type.
                return true;
            });
        }
    }

    @Override
    public final void showProgress() {
        getBinding().progressView.show(false);
    }

    @Override
    public final void hideProgress() {
        ProgressView.hide(getBinding().progressView);
        // Also ends the pull-to-refresh animation, so a refresh started by loadCardList stops
        // spinning here.
        getBinding().refreshLayout.setRefreshing(false);
    }

    public final FragmentProfilePageMilecardsBinding getBinding() {
        return (FragmentProfilePageMilecardsBinding) binding.getValue(this, properties[0]);
    }

    /**
     * The indices are fixed: 0 is the binding, 1 and 2 are the item adapters and 3 is the
     * FastAdapter. Reordering this array breaks every getter.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{
            ReflectKt.property(ProfilePageMileCardsFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentProfilePageMilecardsBinding;"),
            ReflectKt.property(ProfilePageMileCardsFragment.class, "telmeRoItemAdapter", "getTelmeRoItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
            ReflectKt.property(ProfilePageMileCardsFragment.class, "addEntryItemAdapter", "getAddEntryItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
            ReflectKt.property(ProfilePageMileCardsFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")
    };

    public final FastAdapter<IItem<?>> getFastAdapter() {
        // The chain is built from the lambda in the fastAdapter field.
        return fastAdapter.getChain(properties[3]);
    }

    public final ProfilePageMileCardsPresenter getPresenter() {
        return presenter;
    }
}
