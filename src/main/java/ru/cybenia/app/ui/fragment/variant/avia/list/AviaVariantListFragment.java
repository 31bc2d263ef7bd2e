package ru.cybenia.app.ui.fragment.variant.avia.list;

import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil.FastAdapterCallback;
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil.FastAdapterListUpdateCallback;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.IItem;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import b0.RefreshListener;

import kotlin.jvm.functions.Function0;

import app.passenger.ui.VariantButtonsItem;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.avia.adapter.AviaVariantItem;

import d.WindowInsetsKt;

import ek.ViewIdBinder;

import app.task.MySimpleItemDiffCallback;
import app.task.StringResources;

import app.ui.decoration.SpacingItemDecoration;

import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;

import app.core.EventHolder;
import app.core.InterceptorChain;

import java.time.LocalDate;

import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import app.navigation2.Router;

import kotlin.NoWhenBranchMatchedException;

import app.trip.items2.ShimmerItem;

import moxy.presenter.InjectPresenter;

import kotlin.Pair;
import kotlin.Unit;

import app.binding2.FragmentVariantTalnoRioBinding;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import talnorio.NavigationClickListener;
import talnorio.RefreshVariantsAction;
import talnorio.SegmentOverlayClickHandler;
import talnorio.TransferButtonsEventHook;
import talnorio.AlleVoDialogHandler;
import talnorio.VariantItemClickHandler;
import talnorio.VariantSelectHandler;

import app.update.SelectedDateKt;

import app.navigation4.FragmentScreenKt;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.Airport;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.service.avia.GarvaLinClass;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter;
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter;
import ru.cybenia.app.domain.model.variant.avia.AviaVariant;
import ru.cybenia.app.domain.model.variant.avia.AviaWayType;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.variant.avia.list.AviaVariantListPresenter;
import ru.cybenia.app.ui.fragment.variant.avia.checkout.AviaVariantCheckoutFragment;
import ru.cybenia.app.ui.fragment.variant.avia.filter.AviaDetailedFilterFragment;

import viewbinding.BindingContext;

import com.mikepenz.fastadapter.FastAdapter;

import com.mikepenz.fastadapter.adapters.ItemAdapter;

import app.module.SearchParam;

import app.avia.filter2.AviaVariantListView;

/**
 * Shows the flight variants for one trip. A single fast adapter is built from three item adapters:
 * transfer buttons, variants and loading placeholders.
 */
public final class AviaVariantListFragment extends BaseFragment implements AviaVariantListView {
    /**
     * The getters read these by index: 0 radio, 1 variants, 2 shimmer, 3 fast adapter, 4 binding.
     * Reordering the array in the static block breaks them.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final Companion Companion = new Companion();
    @InjectPresenter
    public AviaVariantListPresenter presenter;
    public final EventHolder radioItemAdapterDelegate = new EventHolder<>();
    public final EventHolder variantItemAdapterDelegate = new EventHolder<>();
    public final EventHolder variantShimmerItemAdapterDelegate = new EventHolder<>();
    public final InterceptorChain fastAdapterDelegate;
    /**
     * Starts at 1. setFiltering replaces it with the airport point count plus one.
     */
    public int airportPointCount;
    public final FragmentViewBindingDelegate bindingDelegate;

    public static final class Companion {
    }

    /**
     * Maps AviaWayType ordinals to the case numbers 1 to 3 used by the switches in onViewCreated.
     * An unmapped ordinal stays 0 and falls into a default that throws.
     */
    public static final class AviaWayTypeSwitchMap {
        public static final int[] $SwitchMap$ru$cybenia$app$domain$model$variant$avia$AviaWayType;

        static {
            int[] mapping = new int[AviaWayType.values().length];
            // Each assignment is guarded on its own, so a missing enum constant leaves only that
            // slot at 0 and the class still loads.
            try {
                mapping[AviaWayType.ONE_WAY.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[AviaWayType.MULTI.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[AviaWayType.TWO_WAY.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            $SwitchMap$ru$cybenia$app$domain$model$variant$avia$AviaWayType = mapping;
        }
    }

    static {
        KProperty<Object>[] kPropertyArr = new KProperty[5];
        kPropertyArr[0] = ReflectKt.property(AviaVariantListFragment.class, "radioItemAdapter", "getRadioItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;");
        kPropertyArr[1] = ReflectKt.property(AviaVariantListFragment.class, "variantItemAdapter", "getVariantItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;");
        kPropertyArr[2] = ReflectKt.property(AviaVariantListFragment.class, "variantShimmerItemAdapter", "getVariantShimmerItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;");
        kPropertyArr[3] = ReflectKt.property(AviaVariantListFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;");
        kPropertyArr[4] = ReflectKt.property(AviaVariantListFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentVariantTalnoRioBinding;");
        $$delegatedProperties = kPropertyArr;
    }

    public AviaVariantListFragment() {
        super(Integer.valueOf(R.layout.fragment_variant_avia_list));
        // Supplies the item adapters the fast adapter is built from
        final class AdaptersProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // The array order sets the list order: transfer buttons first, then variants, then
                // placeholders below them.
                ItemAdapter[] adapters = new ItemAdapter[3];
                AviaVariantListFragment fragment = AviaVariantListFragment.this;
                AviaVariantListFragment.Companion companion = AviaVariantListFragment.Companion;
                adapters[0] = fragment.getRadioItemAdapter();
                adapters[1] = AviaVariantListFragment.this.getVariantItemAdapter();
                adapters[2] = AviaVariantListFragment.this.getVariantShimmerItemAdapter();
                return CollectionsKt.listOf(adapters);
            }

            public AdaptersProvider() {
                super(0);
            }
        }
        AdaptersProvider adaptersProvider = new AdaptersProvider();
        this.fastAdapterDelegate = new InterceptorChain<>(adaptersProvider);
        this.airportPointCount = 1;
        this.bindingDelegate = BindingContext.viewBinding(this, FragmentBindingFactory.INSTANCE);
    }

    /**
     * The trip id comes from the presenter and the current filter is passed on unchanged. Both
     * variant_id and fare_id carry the variant's own id.
     */
    public static final void openCheckout(AviaVariantListFragment aviaVariantListFragment, AviaVariant aviaVariant) {
        Router router = aviaVariantListFragment.getRouter();
        AviaVariantListPresenter aviaVariantListPresenter = aviaVariantListFragment.getPresenter();
        long longValue = ((Number) aviaVariantListPresenter.tripIdDelegate.getValue(aviaVariantListPresenter, AviaVariantListPresenter.$$delegatedProperties[1])).longValue();
        AviaTicketFilter filtering = aviaVariantListFragment.getPresenter().getFiltering();
        long id = aviaVariant.getId();
        long id2 = aviaVariant.getId();
        List directions = aviaVariant.getDirections();
        boolean isInternational = aviaVariant.isInternational();
        BigDecimal cost = aviaVariant.getCost();
        boolean hasBrandedFares = aviaVariant.getHasBrandedFares();
        // Directions and price are checked for null before any navigation happens.
        Intrinsics.checkNotNullParameter(directions, "directions");
        Intrinsics.checkNotNullParameter(cost, "price");
        AviaVariantCheckoutFragment.Companion companion = AviaVariantCheckoutFragment.Companion;
        KClass kClass = Reflection.getOrCreateKotlinClass(AviaVariantCheckoutFragment.class);
        router.navigateTo(FragmentScreenKt.createScreen(kClass, new Pair[]{new Pair<>("trip_id", Long.valueOf(longValue)), new Pair<>("variant_id", Long.valueOf(id)), new Pair<>("fare_id", Long.valueOf(id2)), new Pair<>("variant_directions", directions), new Pair<>("filtering", filtering), new Pair<>("price", cost), new Pair<>("is_international", Boolean.valueOf(isInternational)), new Pair<>("has_branded_fares", Boolean.valueOf(hasBrandedFares)), new Pair<>("avia_variant", aviaVariant)}));
    }

    /**
     * Each passenger in the current filter gets only the variant's restrictions whose userId
     * equals that passenger's id.
     */
    public static final void applyAlleVoRestrictions(AviaVariantListFragment aviaVariantListFragment, AviaVariantItem aviaVariantItem) {
        Iterable<Passenger> passengers = aviaVariantListFragment.getPresenter().getFiltering().getPassengers();
        // With a null passenger list nothing is changed.
        if (passengers != null) {
            for (Passenger passenger : passengers) {
                Iterable<AlleVoRestriction> alleVoRestrictions = ((AviaVariant) aviaVariantItem.variant).getAlleVoRestrictions();
                ArrayList arrayList = new ArrayList();
                for (Object obj : alleVoRestrictions) {
                    Long userId = ((AlleVoRestriction) obj).getUserId();
                    long passengerId = passenger.getPassengerId();
                    // Restrictions with a null userId never match any passenger.
                    if (userId != null && userId.longValue() == passengerId) {
                        arrayList.add(obj);
                    }
                }
                // This replaces the passenger's previous list even when no restriction matched,
                // leaving it empty. The passenger objects belong to the presenter's filter, so the
                // change is visible there.
                passenger.setAlleVoRestrictions(arrayList);
            }
        }
    }

    @Override
    public final void showLoading() {
        // Placeholders are added only when none are shown, so repeated calls never stack more than
        // three.
        if (getVariantShimmerItemAdapter().c.isEmpty()) {
            List shimmerItems = CollectionsKt.listOf(new ShimmerItem[]{new ShimmerItem(3), new ShimmerItem(3), new ShimmerItem(3)});
            ((IItemAdapter) getVariantShimmerItemAdapter()).setNewList(shimmerItems, false);
        }
    }

    @Override
    public final void showDetailedFilter(AviaDetailedFilter aviaDetailedFilter) {
        // The filter button appears only when a detailed filter exists and more than one variant
        // is loaded.
        if (aviaDetailedFilter != null && getPresenter().variants.size() > 1) {
            final class DetailedFilterClickAction extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    Router router = AviaVariantListFragment.this.getRouter();
                    AviaDetailedFilter filtering = aviaDetailedFilter;
                    AviaWayType wayType = AviaVariantListFragment.this.getPresenter().getFiltering().getWayType();
                    Intrinsics.checkNotNullParameter(filtering, "filtering");
                    Intrinsics.checkNotNullParameter(wayType, "wayType");
                    AviaDetailedFilterFragment.Companion companion = AviaDetailedFilterFragment.Companion;
                    router.navigateTo(FragmentScreenKt.createScreen(Reflection.getOrCreateKotlinClass(AviaDetailedFilterFragment.class), new Pair<>("filtering", filtering),
                            new Pair<>("key_way_type", wayType)));
                    return Unit.INSTANCE;
                }

                public DetailedFilterClickAction() {
                    super(0);
                }
            }
            getBinding().toolbar.setAdditionalButton(R.drawable.ic_filter, 32, 32, R.color.iconBlueLight, 8, new DetailedFilterClickAction());
        }
    }

    @Override
    public final void showVariants(List<AviaVariant> list) {
        Intrinsics.checkNotNullParameter(list, "variants");
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (AviaVariant aviaVariant : list) {
            AviaVariantListPresenter aviaVariantListPresenter;
            items.add(new AviaVariantItem(aviaVariant, (aviaVariantListPresenter = getPresenter()).variantOptionsDelegate.getValue(aviaVariantListPresenter, AviaVariantListPresenter.$$delegatedProperties[0])));
        }
        // Computes the difference to the current items and dispatches the changes to the adapter
        ItemAdapter<AviaVariantItem> adapter = getVariantItemAdapter();
        ItemAdapter<AviaVariantItem> diffAdapter = getVariantItemAdapter();
        Intrinsics.checkNotNullParameter(diffAdapter, "adapter");
        MySimpleItemDiffCallback diffCallback = new MySimpleItemDiffCallback();
        if (diffAdapter.g) {
            diffAdapter.f.a(items);
        }
        FastAdapter<AviaVariantItem> fastAdapter = diffAdapter.a;
        if (fastAdapter != null) {
            // Expanded items are collapsed before diffing when the expandable extension is present
            try {
                int unused = ya.b_2.d_4;
                ua.d_2<AviaVariantItem> extension = fastAdapter.i.getOrDefault(ya.b_2.class, null);
                if (extension != null) {
                    extension.getClass().getMethod("collapse").invoke(extension);
                }
            } catch (Exception ignored) {}
        }
        ua.l_2<AviaVariantItem> itemList = diffAdapter.c;
        // A null comparator sorts by natural order, so the items must be Comparable whenever this
        // branch runs.
        if (itemList instanceof db.b_2) {
            Objects.requireNonNull((db.b_2) itemList);
            Collections.sort(items, null);
        }
        // The old list is read here, before the adapter's items are replaced further down.
        List oldItems = CollectionsKt.toList(diffAdapter.getAdapterItems());
        diffAdapter.getAdapterItems();
        FastAdapterCallback callback = new FastAdapterCallback<>(oldItems, items, diffCallback);
        int oldSize = callback.e();
        int newSize = callback.d();
        ArrayList diagonals = new ArrayList<>();
        ArrayList stack = new ArrayList<>();
        // The first range spans both lists completely. Each snake that is found splits a range
        // into the part before it and the part after it.
        stack.add(new DiffUtil.Range(oldSize, newSize));
        // Worked example: old 3 and new 4 give max (3 + 4 + 1) / 2 * 2 + 1 = 9 and offset 4.
        // Diagonal k is then stored at k + 4, which keeps negative k in bounds.
        int max = (oldSize + newSize + 1) / 2 * 2 + 1;
        int[] forward = new int[max];
        int offset = max / 2;
        int[] backward = new int[max];
        ArrayList rangePool = new ArrayList<>();
        while (!stack.isEmpty()) {
            DiffUtil.Range range = (DiffUtil.Range) stack.remove(stack.size() - 1);
            int oldEnd = range.b;
            int oldStart = range.a;
            int oldLength = oldEnd - oldStart;
            DiffUtil.Snake snake;
            search: {
                // If either side of a range is empty there is nothing to match. The range gets no
                // snake and is recycled.
                if (oldLength >= 1) {
                    int newLength = range.d - range.c;
                    if (newLength >= 1) {
                        // This is half the combined length, rounded up. Forward and backward
                        // searches of this many steps must meet if any match exists.
                        int maxStep = (newLength + oldLength + 1) / 2;
                        // Seeds diagonal 1 so that step 0 starts from the range's top-left corner
                        // going forward and its bottom-right corner going backward.
                        int center = offset + 1;
                        forward[center] = oldStart;
                        backward[center] = oldEnd;
                        for (int step = 0; step < maxStep; step++) {
                            int checkInForward;
                            // The parity of the size difference decides which direction detects
                            // the overlap. Odd is checked in the forward pass, even in the
                            // backward pass.
                            if (Math.abs(range.b - range.a - (range.d - range.c)) % 2 == 1) {
                                checkInForward = 1;
                            } else {
                                checkInForward = 0;
                            }
                            int forwardDelta = range.b - range.a - (range.d - range.c);
                            int minK = -step;
                            int forwardK = minK;
                            while (true) {
                                if (forwardK > step) {
                                    snake = null;
                                    break;
                                }
                                int startX;
                                int x;
                                // Continues from whichever neighbouring diagonal reached further.
                                // Coming from k - 1 consumes one old item; coming from k + 1
                                // consumes one new item.
                                if (forwardK != minK && (forwardK == step || forward[forwardK + 1 + offset] <= forward[forwardK - 1 + offset])) {
                                    startX = forward[forwardK - 1 + offset];
                                    x = startX + 1;
                                } else {
                                    startX = forward[forwardK + 1 + offset];
                                    x = startX;
                                }
                                int newStart = range.c;
                                // On diagonal k, y follows from x: (x - oldStart) - (y - newStart)
                                // = k.
                                int y = x - range.a + newStart - forwardK;
                                int startY = step != 0 && x == startX ? y - 1 : y;
                                // Slides along matching items; these matches form the snake's
                                // diagonal part.
                                for (; x < range.b && y < range.d && callback.b(x, y); x++, y++) {}
                                forward[forwardK + offset] = x;
                                if (checkInForward != 0) {
                                    int oppositeK = forwardDelta - forwardK;
                                    // The forward path has reached or passed the backward path on
                                    // the same diagonal, so the middle snake is found.
                                    if (oppositeK >= minK + 1 && oppositeK <= step - 1 && backward[oppositeK + offset] <= x) {
                                        snake = new DiffUtil.Snake();
                                        snake.a = startX;
                                        snake.b = startY;
                                        snake.c = x;
                                        snake.d = y;
                                        snake.e = false;
                                        break;
                                    }
                                }
                                forwardK += 2;
                            }
                            if (snake != null) {
                                break search;
                            }
                            int backwardDelta = range.b - range.a - (range.d - range.c);
                            int checkInBackward = backwardDelta % 2 == 0 ? 1 : 0;
                            int backwardK = minK;
                            while (true) {
                                if (backwardK > step) {
                                    snake = null;
                                    break;
                                }
                                int startX;
                                int x;
                                if (backwardK != minK && (backwardK == step || backward[backwardK + 1 + offset] >= backward[backwardK - 1 + offset])) {
                                    startX = backward[backwardK - 1 + offset];
                                    x = startX - 1;
                                } else {
                                    startX = backward[backwardK + 1 + offset];
                                    x = startX;
                                }
                                // Mirrors the forward formula, measured from the range's end
                                // corners.
                                int y = range.d - (range.b - x - backwardK);
                                int startY = step != 0 && x == startX ? y + 1 : y;
                                int previousX;
                                int previousY;
                                for (; x > range.a && y > range.c; x = previousX, y = previousY) {
                                    previousX = x - 1;
                                    previousY = y - 1;
                                    if (!callback.b(previousX, previousY)) {
                                        break;
                                    }
                                }
                                backward[backwardK + offset] = x;
                                int oppositeK;
                                // Keeps searching unless the parity says to check here and the
                                // forward path on the opposite diagonal has reached this x.
                                if (checkInBackward == 0 || (oppositeK = backwardDelta - backwardK) < minK || oppositeK > step || forward[oppositeK + offset] < x) {
                                    backwardK += 2;
                                    continue;
                                }
                                snake = new DiffUtil.Snake();
                                snake.a = x;
                                snake.b = y;
                                snake.c = startX;
                                snake.d = startY;
                                snake.e = true;
                                break;
                            }
                            if (snake != null) {
                                break search;
                            }
                        }
                    }
                }
                // Reached only when one side is empty or neither direction found an overlap.
                snake = null;
            }
            if (snake != null) {
                // Only snakes with at least one matching pair become diagonals. An empty snake
                // still splits the range.
                if (snake.a() > 0) {
                    int endY = snake.d;
                    int startY = snake.b;
                    int yDiff = endY - startY;
                    int endX = snake.c;
                    int startX = snake.a;
                    int xDiff = endX - startX;
                    // When the x and y spans differ, the snake includes one extra insertion or
                    // removal step. Only the matching run is recorded, shifted past that step for
                    // forward snakes.
                    diagonals.add(yDiff != xDiff
                            ? snake.e ? new DiffUtil.Diagonal(startX, startY, snake.a())
                            : yDiff > xDiff ? new DiffUtil.Diagonal(startX, ++startY, snake.a()) : new DiffUtil.Diagonal(++startX, startY, snake.a())
                            : new DiffUtil.Diagonal(startX, startY, xDiff));
                }
                DiffUtil.Range left;
                if (rangePool.isEmpty()) {
                    left = new DiffUtil.Range();
                } else {
                    left = (DiffUtil.Range) rangePool.remove(rangePool.size() - 1);
                }
                left.a = range.a;
                left.c = range.c;
                left.b = snake.a;
                left.d = snake.b;
                stack.add(left);
                range.b = range.b;
                range.d = range.d;
                range.a = snake.c;
                range.c = snake.d;
                stack.add(range);
            } else {
                // A range without a snake yields only insertions and removals and is kept for
                // reuse.
                rangePool.add(range);
            }
        }
        // The diagonals must be sorted by position before they are walked from the end.
        Collections.sort(diagonals, DiffUtil.a);
        DiffUtil.DiffResult diffResult = new DiffUtil.DiffResult(callback, diagonals, forward, backward);
        List<AviaVariantItem> adapterItems = diffAdapter.getAdapterItems();
        // The adapter's list is updated before any notification, so each notification describes
        // data that is already in place.
        if (items != adapterItems) {
            if (!adapterItems.isEmpty()) {
                adapterItems.clear();
            }
            adapterItems.addAll(items);
        }
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        FastAdapterListUpdateCallback updateCallback = new FastAdapterListUpdateCallback<>(adapter);
        BatchingListUpdateCallback batchingCallback;
        if ((Object) updateCallback instanceof BatchingListUpdateCallback) {
            batchingCallback = (BatchingListUpdateCallback) (Object) updateCallback;
        } else {
            batchingCallback = new BatchingListUpdateCallback(updateCallback);
        }
        // Diagonals are walked from last to first. Changes then happen at or after positions not
        // yet processed, so earlier indices stay valid.
        int currentListSize = diffResult.e;
        ArrayDeque<DiffUtil.PostponedUpdate> postponedUpdates = new ArrayDeque<>();
        int posX = diffResult.e;
        int posY = diffResult.f;
        for (int diagonalIndex = diagonals.size() - 1; diagonalIndex >= 0; diagonalIndex--) {
            DiffUtil.Diagonal diagonal = diffResult.a.get(diagonalIndex);
            int diagonalX = diagonal.a;
            int diagonalSize = diagonal.c;
            int endX = diagonalX + diagonalSize;
            int endY = diagonal.b + diagonalSize;
            while (posX > endX) {
                posX--;
                int status = diffResult.b[posX];
                // Status bits 4 and 8 mark a moved item. The bits above the low four hold its
                // position in the other list.
                if ((status & 0xc) != 0) {
                    int newPos = status >> 4;
                    DiffUtil.PostponedUpdate postponedUpdate = DiffUtil.DiffResult.a(postponedUpdates, newPos, false);
                    if (postponedUpdate != null) {
                        // Postponed entries store their distance from the list end, which survives
                        // edits at lower indices. For example, 2 from the end of 10 items is index
                        // 10 - 2 - 1 = 7.
                        int updatedNewPos = currentListSize - postponedUpdate.b - 1;
                        batchingCallback.a(posX, updatedNewPos);
                        if ((status & 4) != 0) {
                            batchingCallback.d(updatedNewPos, 1, diffResult.d.c(posX, newPos));
                        }
                        continue;
                    }
                    // The counterpart has not been reached yet, so the move is deferred until it
                    // is.
                    postponedUpdates.add(new DiffUtil.PostponedUpdate(posX, currentListSize - posX - 1, true));
                    continue;
                }
                // An old item with no counterpart is removed, which shrinks the tracked size by
                // one.
                batchingCallback.c(posX, 1);
                currentListSize--;
            }
            while (posY > endY) {
                posY--;
                int status = diffResult.c[posY];
                if ((status & 0xc) != 0) {
                    int oldPos = status >> 4;
                    DiffUtil.PostponedUpdate postponedUpdate = DiffUtil.DiffResult.a(postponedUpdates, oldPos, true);
                    if (postponedUpdate == null) {
                        postponedUpdates.add(new DiffUtil.PostponedUpdate(posY, currentListSize - posX, false));
                        continue;
                    }
                    batchingCallback.a(currentListSize - postponedUpdate.b - 1, posX);
                    if ((status & 4) != 0) {
                        batchingCallback.d(posX, 1, diffResult.d.c(oldPos, posY));
                    }
                    continue;
                }
                // A new item with no counterpart is inserted at the current old-side position.
                batchingCallback.b(posX, 1);
                currentListSize++;
            }
            int unchangedOld = diagonal.a;
            int unchangedNew = diagonal.b;
            for (int position = 0; position < diagonal.c; position++) {
                // A status of 2 in the low bits marks an item that stayed in place but changed its
                // content.
                if ((diffResult.b[unchangedOld] & 0xf) == 2) {
                    batchingCallback.d(unchangedOld, 1, diffResult.d.c(unchangedOld, unchangedNew));
                }
                unchangedOld++;
                unchangedNew++;
            }
            posX = diagonal.a;
            posY = diagonal.b;
        }
        // Sends the last batched event. Without this call the final change would never reach the
        // adapter.
        batchingCallback.e();
    }

    @Override
    public final void showTransferButtons(boolean visible) {
        if (visible) {
            // The transfer buttons row is added only if the adapter holds no item, so the row is
            // never duplicated.
            if (getRadioItemAdapter().getAdapterItemCount() == 0) {
                ((IItemAdapter) getRadioItemAdapter()).setNewList(CollectionsKt.listOf(new VariantButtonsItem(R.string.avia_variant_transfer_button_all,
                        R.string.avia_variant_transfer_button_direct)), false);
            }
        } else {
            getRadioItemAdapter().clear();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AviaVariantListPresenter aviaVariantListPresenter = getPresenter();
        // requireArguments throws if the fragment has no arguments. A missing trip_id reads as 0.
        long j = requireArguments().getLong("trip_id");
        aviaVariantListPresenter.tripIdDelegate.setValue(aviaVariantListPresenter, AviaVariantListPresenter.$$delegatedProperties[1], Long.valueOf(j));
        AviaVariantListPresenter aviaVariantListPresenter2 = getPresenter();
        Parcelable parcelable = requireArguments().getParcelable("filtering");
        Intrinsics.checkNotNull(parcelable);
        aviaVariantListPresenter2.filteringState.setValue((AviaTicketFilter) parcelable);
        FastAdapter fastAdapter = getFastAdapter();
        fastAdapter.A();
        // The handlers and event hooks are attached before any view exists. The hooks match child
        // views by id when the rows are bound.
        fastAdapter.n = new VariantItemClickHandler(this);
        fastAdapter.setOnClickListener(new VariantSelectHandler(this));
        List eventHooks = CollectionsKt.listOf(new bb.c_2[]{new ViewIdBinder<>(R.id.alleVoIndicatorView, new AlleVoDialogHandler(this)),
                new ViewIdBinder<>(R.id.filtersUpdateButton, new RefreshVariantsAction(this)),
                new ViewIdBinder<>(R.id.aviaVariantSegmentOverlay, new SegmentOverlayClickHandler(this)), new TransferButtonsEventHook(this)});
        fastAdapter.getEventHooks().addAll(eventHooks);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        WindowInsetsKt.applySystemInsets(toolbar, true, false, 253);
        WindowInsetsKt.applySystemInsets(view, false, true, 247);
        RecyclerView recyclerView = getBinding().aviaVariantListView;
        recyclerView.setAdapter(getFastAdapter());
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        recyclerView.addItemDecoration(new SpacingItemDecoration(requireContext, R.dimen.baseline_grid_10dp, -1));
        // The first point gives the departure city, and for two-way trips also the arrival city.
        // The last point gives the arrival city and the end date for other way types.
        AviaTicketFilter.Point firstPoint = CollectionsKt.firstOrNull(getPresenter().getFiltering().getAirportPoints());
        AviaTicketFilter.Point lastPoint = CollectionsKt.lastOrNull(getPresenter().getFiltering().getAirportPoints());
        String serviceClassTitle = null;
        LocalDate firstDate;
        String firstDateText;
        if (firstPoint != null && (firstDate = firstPoint.getDate()) != null) {
            firstDateText = SelectedDateKt.formatDate(firstDate, "dd.MM");
        } else {
            firstDateText = null;
        }
        LocalDate lastDate;
        String lastDateText;
        if (lastPoint != null && (lastDate = lastPoint.getDate()) != null) {
            lastDateText = SelectedDateKt.formatDate(lastDate, "dd.MM");
        } else {
            lastDateText = null;
        }
        AviaWayType wayType = getPresenter().getFiltering().getWayType();
        int[] wayTypeMapping = AviaWayTypeSwitchMap.$SwitchMap$ru$cybenia$app$domain$model$variant$avia$AviaWayType;
        List dates;
        switch (wayTypeMapping[wayType.ordinal()]) {
            case 1:
            case 2:
                // One-way and multi-leg trips show only the first date, for example "05.03". A
                // missing date leaves the list empty.
                dates = CollectionsKt.listOfNotNull(firstDateText);
                break;
            case 3:
                // Two-way trips show both dates, for example "05.03 - 12.03".
                dates = ArraysKt.filterNotNull(new String[]{firstDateText, lastDateText});
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String datesText = CollectionsKt.joinToString(dates, " - ", "", "", -1, "...", null);
        String title;
        switch (wayTypeMapping[getPresenter().getFiltering().getWayType().ordinal()]) {
            case 1:
            case 2:
                {
                    String[] cities = new String[2];
                    Airport departureAirport;
                    String departureCity;
                    if (firstPoint != null && (departureAirport = firstPoint.getDepartureAirport()) != null) {
                        departureCity = departureAirport.getCityName();
                    } else {
                        departureCity = null;
                    }
                    cities[0] = departureCity;
                    Airport arrivalAirport;
                    String arrivalCity;
                    if (lastPoint != null && (arrivalAirport = lastPoint.getArrivalAirport()) != null) {
                        arrivalCity = arrivalAirport.getCityName();
                    } else {
                        arrivalCity = null;
                    }
                    cities[1] = arrivalCity;
                    // One-way and multi-leg titles join the first departure city and the last
                    // arrival city with an arrow.
                    title = CollectionsKt.joinToString(ArraysKt.filterNotNull(cities), " ➝ ", "", "", -1, "...", null);
                    break;
                }
            case 3:
                {
                    String[] cities = new String[2];
                    Airport departureAirport;
                    String departureCity;
                    if (firstPoint != null && (departureAirport = firstPoint.getDepartureAirport()) != null) {
                        departureCity = departureAirport.getCityName();
                    } else {
                        departureCity = null;
                    }
                    cities[0] = departureCity;
                    Airport arrivalAirport;
                    String arrivalCity;
                    if (firstPoint != null && (arrivalAirport = firstPoint.getArrivalAirport()) != null) {
                        arrivalCity = arrivalAirport.getCityName();
                    } else {
                        arrivalCity = null;
                    }
                    cities[1] = arrivalCity;
                    // Two-way titles take both cities from the first point and join them with a
                    // two-way arrow.
                    title = CollectionsKt.joinToString(ArraysKt.filterNotNull(cities), " ⇄ ", "", "", -1, "...", null);
                    break;
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
        String[] subtitleParts = new String[2];
        subtitleParts[0] = datesText;
        GarvaLinClass serviceClass = getPresenter().getFiltering().getServiceClass();
        if (serviceClass != null) {
            int titleRes = serviceClass.getTitleRes();
            BindingContext.getContext(getBinding());
            serviceClassTitle = StringResources.getString(titleRes);
        }
        subtitleParts[1] = serviceClassTitle;
        // The subtitle is "dates, class". It is lowercased with Locale.ROOT, so the device
        // language cannot change the result.
        String lowerCase = CollectionsKt.joinToString(ArraysKt.filterNotNull(subtitleParts), ", ", "", "", -1, "...", null).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        Toolbar toolbar2 = getBinding().toolbar;
        toolbar2.setNavigationVisible(true);
        toolbar2.setNavigationOnClickListener(new NavigationClickListener(this));
        toolbar2.setTitle(title);
        toolbar2.setSubtitle(lowerCase);
        getBinding().refreshLayout.setOnRefreshListener(new RefreshListener(this, 14));
    }

    @Override
    public final void hideLoading() {
        // Stops the pull-to-refresh indicator and removes the placeholders as well.
        getBinding().refreshLayout.setRefreshing(false);
        getVariantShimmerItemAdapter().clear();
    }

    @Override
    public final void onBackPressed() {
        AviaVariantListPresenter aviaVariantListPresenter = getPresenter();
        SearchParam.NoArgsParam17 event = new SearchParam.NoArgsParam17();
        // The event reaches the presenter before the screen is closed.
        aviaVariantListPresenter.getEvents().send(event);
        closeScreen();
    }

    public final FragmentVariantTalnoRioBinding getBinding() {
        return (FragmentVariantTalnoRioBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[4]);
    }

    public final FastAdapter<IItem<? extends RecyclerView.ViewHolder>> getFastAdapter() {
        return (FastAdapter) this.fastAdapterDelegate.getChain($$delegatedProperties[3]);
    }

    @Override
    public final void setFiltering(AviaTicketFilter aviaTicketFilter) {
        Intrinsics.checkNotNullParameter(aviaTicketFilter, "filtering");
        // For example, two airport points give 3.
        this.airportPointCount = aviaTicketFilter.getAirportPoints().size() + 1;
    }

    public final AviaVariantListPresenter getPresenter() {
        // Fails if called before the presenters binder has injected the field.
        AviaVariantListPresenter aviaVariantListPresenter = this.presenter;
        if (aviaVariantListPresenter != null) {
            return aviaVariantListPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public final ItemAdapter<VariantButtonsItem> getRadioItemAdapter() {
        return (ItemAdapter) this.radioItemAdapterDelegate.getState($$delegatedProperties[0]);
    }

    public final ItemAdapter<AviaVariantItem> getVariantItemAdapter() {
        return (ItemAdapter) this.variantItemAdapterDelegate.getState($$delegatedProperties[1]);
    }

    public final ItemAdapter<ShimmerItem> getVariantShimmerItemAdapter() {
        return (ItemAdapter) this.variantShimmerItemAdapterDelegate.getState($$delegatedProperties[2]);
    }

    @Override
    public final void scrollToTop() {
        getBinding().aviaVariantListView.f0(0);
    }
}
