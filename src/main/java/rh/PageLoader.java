/*
 * Loads a list in pages through the abstract loadRange and tracks progress with state objects kept
 * in the state field. Outside calls (reload, retry$default, advanceState) go to the current state,
 * which may replace itself and start a coroutine through launchLoad. The states expect the outcome
 * of a load to arrive through onResult or onFailure on whatever state is then current. Each state
 * constructor except ReleasedState pushes the loader's view to the PageCallback and reads the
 * shared items list, so items must be updated before the next state is built.
 */
package rh;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

/**
 * Paged loader driven by a small state machine; every state reports its view state
 * to the callback when it is entered.
 */
public abstract class PageLoader<T> {
    /**
     * The load coroutine launched most recently; launchLoad cancels it before starting another, so
     * at most one launched load is left uncancelled.
     */
    public Job loadLoader;
    public final CoroutineScope scope;
    public final PageCallback<T> callback;
    /**
     * Expected page size; a page with fewer items than this, or a pageSize of 0, counts as the end
     * of the data.
     */
    public int pageSize;
    /**
     * Items held so far; a first-page result replaces them, an append grows them, and an empty
     * first page or a release clears them.
     */
    public final ArrayList<T> items;

    /**
     * Current state; every event is routed to it, and states swap it for the next one.
     */
    public LoadState<T> state;

    public PageLoader(CoroutineScope coroutineScope, PageCallback<T> pageCallback) {
        this.scope = coroutineScope;
        this.callback = pageCallback;
        this.pageSize = 20;
        this.items = new ArrayList<>();
        // Created last because the IdleState constructor passes items to the callback, so items
        // must already be set.
        this.state = new IdleState();
    }

    // Cancels the running load, if any, and launches a new one.
    public static final void launchLoad(PageLoader pageLoader, List list) {
        Job job = pageLoader.loadLoader;
        if (job != null) {
            job.cancel(null);
        }
        // The list is null for a first-page load and the held items for an append; it is handed to
        // the PageLoadTask together with this loader, launched in the scope's own context with
        // default start.
        pageLoader.loadLoader = (Job) BuildersKt.launch(pageLoader.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PageLoadTask(pageLoader, list, null));
    }

    /**
     * Ignores force, mask and handler and always passes false, so a RetryState does not restart
     * its load; exceptions from the state are logged instead of thrown.
     */
    public static void retry$default(PageLoader pageLoader, boolean force, int mask, Object handler) {
        try {
            pageLoader.state.onRetry(false);
        } catch (Exception e) {
            PagingLog.log.error(e.getMessage(), e);
        }
    }

    /** Loads the first page again; the held items are replaced when it arrives. */
    public final void reload() {
        // Set directly whatever the current state, a released one included; building LoadingState
        // reports the loading view before the launch.
        this.state = new LoadingState();
        launchLoad(this, null);
    }

    /**
     * Suspending fetch of one page, given the list held so far (null for a first page) and a
     * limit; the continuation follows the Kotlin suspend convention.
     */
    public abstract Object loadRange(List<? extends T> list, int limit, Continuation<? super List<? extends T>> continuation);

    /**
     * Receives the view updates that each state constructor issues on entry; showAppendError is
     * called separately after an append or retry fails.
     */
    public interface PageCallback<T> {
        void showIdle();

        void showLoading();

        void showError(Throwable th);

        void hideEmpty();

        void showAppendError(Throwable th);

        void reset();

        void showItems(List<T> list);
    }

    /**
     * Events a state may receive; each state acts on the ones that fit it and ignores the rest.
     */
    public interface LoadState<T> {
        void onFailure(Throwable th);

        void onLoadMore();

        void onResult(List<? extends T> list);

        void onRetry(boolean force);

        void release();
    }

    /**
     * Starting state with nothing loaded; only a retry starts the first load.
     */
    public final class IdleState implements LoadState<T> {
        public IdleState() {
            PageLoader.this.callback.reset();
            PageLoader.this.callback.showLoading();
            PageLoader.this.callback.showIdle();
            PageLoader.this.callback.hideEmpty();
            // Passes null as the error, as every state that reports a view does except ErrorState.
            PageLoader.this.callback.showError(null);
            PageLoader.this.callback.showItems(PageLoader.this.items);
        }

        @Override
        public void onRetry(boolean force) {
            // The state is set before the launch so that the loading view is shown and the outcome
            // reaches a state that accepts it.
            PageLoader.this.state = new LoadingState();
            PageLoader.launchLoad(PageLoader.this, null);
        }

        @Override
        public void release() {
            PageLoader.this.state = new ReleasedState();
        }

        @Override
        public void onFailure(Throwable th) {
        }

        @Override
        public void onResult(List<? extends T> list) {
        }

        @Override
        public void onLoadMore() {
        }
    }

    /**
     * First-page load in progress; a result replaces items, a failure moves to ErrorState, and
     * retries or load-more calls are ignored.
     */
    public final class LoadingState implements LoadState<T> {
        public LoadingState() {
            PageLoader.this.callback.reset();
            PageLoader.this.callback.showLoading();
            PageLoader.this.callback.showIdle();
            PageLoader.this.callback.showError(null);
            PageLoader.this.callback.showItems(PageLoader.this.items);
            PageLoader.this.callback.hideEmpty();
        }

        @Override
        public void onFailure(Throwable th) {
            PageLoader.this.state = new ErrorState(th);
        }

        @Override
        public void onResult(List<? extends T> list) {
            // Items are changed before the next state is built because its constructor reports
            // items through showItems.
            if (list.isEmpty()) {
                PageLoader.this.items.clear();
                PageLoader.this.state = new EmptyState();
            } else {
                PageLoader.this.items.clear();
                PageLoader.this.items.addAll(list);
                // A full page means more may follow: with pageSize 20, a 20-item result gives
                // LoadedState and a 7-item one EndState; a pageSize of 0 always ends.
                PageLoader.this.state = list.size() >= PageLoader.this.pageSize && PageLoader.this.pageSize != 0 ? new LoadedState() : new EndState();
            }
        }

        @Override
        public void release() {
            PageLoader.this.state = new ReleasedState();
        }

        @Override
        public void onLoadMore() {
        }

        @Override
        public void onRetry(boolean force) {
        }
    }

    /**
     * First-page load failed; the error goes to showError and a retry starts a fresh first-page
     * load.
     */
    public final class ErrorState implements LoadState<T> {
        public ErrorState(Throwable th) {
            PageLoader.this.callback.reset();
            PageLoader.this.callback.showLoading();
            PageLoader.this.callback.showItems(PageLoader.this.items);
            PageLoader.this.callback.hideEmpty();
            PageLoader.this.callback.showIdle();
            PageLoader.this.callback.showError(th);
        }

        @Override
        public void release() {
            PageLoader.this.state = new ReleasedState();
        }

        @Override
        public void onFailure(Throwable th) {
        }

        @Override
        public void onResult(List<? extends T> list) {
        }

        @Override
        public void onLoadMore() {
        }

        @Override
        public void onRetry(boolean force) {
            PageLoader.this.state = new LoadingState();
            PageLoader.launchLoad(PageLoader.this, null);
        }
    }

    /**
     * First-page load returned nothing; a retry starts a fresh first-page load.
     */
    public final class EmptyState implements LoadState<T> {
        public EmptyState() {
            PageLoader.this.callback.reset();
            PageLoader.this.callback.showLoading();
            PageLoader.this.callback.showError(null);
            PageLoader.this.callback.showItems(PageLoader.this.items);
            PageLoader.this.callback.hideEmpty();
            PageLoader.this.callback.showIdle();
        }

        @Override
        public void release() {
            PageLoader.this.state = new ReleasedState();
        }

        @Override
        public void onFailure(Throwable th) {
        }

        @Override
        public void onResult(List<? extends T> list) {
        }

        @Override
        public void onLoadMore() {
        }

        @Override
        public void onRetry(boolean force) {
            PageLoader.this.state = new LoadingState();
            PageLoader.launchLoad(PageLoader.this, null);
        }
    }

    /**
     * Items are shown and more may exist; load-more appends, while retry reloads the first page in
     * RetryState and keeps the items shown meanwhile.
     */
    public final class LoadedState implements LoadState<T> {
        public LoadedState() {
            PageLoader.this.callback.reset();
            PageLoader.this.callback.showLoading();
            PageLoader.this.callback.showError(null);
            PageLoader.this.callback.hideEmpty();
            PageLoader.this.callback.showIdle();
            PageLoader.this.callback.showItems(PageLoader.this.items);
        }

        @Override
        public void release() {
            PageLoader.this.state = new ReleasedState();
        }

        @Override
        public void onFailure(Throwable th) {
        }

        @Override
        public void onResult(List<? extends T> list) {
        }

        @Override
        public void onLoadMore() {
            // The state is set before launching so the append's outcome reaches AppendState; the
            // held items go with the launch, so in ListPageLoader their count becomes the offset.
            PageLoader.this.state = new AppendState();
            PageLoader loader = PageLoader.this;
            PageLoader.launchLoad(loader, loader.items);
        }

        @Override
        public void onRetry(boolean force) {
            PageLoader.this.state = new RetryState();
            PageLoader.launchLoad(PageLoader.this, null);
        }
    }

    /**
     * First page is reloading while the held items stay shown; a failure falls back to LoadedState
     * with the old items, and a result replaces them as in LoadingState.
     */
    public final class RetryState implements LoadState<T> {
        public RetryState() {
            PageLoader.this.callback.showLoading();
            PageLoader.this.callback.showError(null);
            PageLoader.this.callback.hideEmpty();
            PageLoader.this.callback.showIdle();
            PageLoader.this.callback.reset();
            PageLoader.this.callback.showItems(PageLoader.this.items);
        }

        @Override
        public void release() {
            PageLoader.this.state = new ReleasedState();
        }

        @Override
        public void onFailure(Throwable th) {
            PageLoader.this.state = new LoadedState();
            // Called after LoadedState is built, so the error is reported once the loaded view has
            // been restored.
            PageLoader.this.callback.showAppendError(th);
        }

        @Override
        public void onResult(List<? extends T> list) {
            if (list.isEmpty()) {
                PageLoader.this.items.clear();
                PageLoader.this.state = new EmptyState();
            } else {
                PageLoader.this.items.clear();
                PageLoader.this.items.addAll(list);
                PageLoader.this.state = list.size() >= PageLoader.this.pageSize && PageLoader.this.pageSize != 0 ? new LoadedState() : new EndState();
            }
        }

        @Override
        public void onRetry(boolean force) {
            // Only a forced retry restarts; retry$default passes false, so through it a retry
            // already running is not restarted.
            if (force) {
                PageLoader.this.state = new RetryState();
                PageLoader.launchLoad(PageLoader.this, null);
            }
        }

        @Override
        public void onLoadMore() {
        }
    }

    /**
     * Next page is loading on top of the held items, with showLoading issued last.
     */
    public final class AppendState implements LoadState<T> {
        public AppendState() {
            PageLoader.this.callback.showError(null);
            PageLoader.this.callback.hideEmpty();
            PageLoader.this.callback.showIdle();
            PageLoader.this.callback.reset();
            PageLoader.this.callback.showItems(PageLoader.this.items);
            PageLoader.this.callback.showLoading();
        }

        @Override
        public void onFailure(Throwable th) {
            // A failure keeps the items already held; with none held the loader shows EmptyState.
            PageLoader.this.state = PageLoader.this.items.isEmpty() ? new EmptyState() : new LoadedState();
            PageLoader.this.callback.showAppendError(th);
        }

        @Override
        public void onResult(List<? extends T> list) {
            // Appends rather than replaces: with pageSize 20 and 40 items held, a 20-item page
            // gives 60 and LoadedState, and a 5-item page gives 45 and EndState.
            PageLoader.this.items.addAll(list);
            PageLoader.this.state = list.isEmpty() || list.size() < PageLoader.this.pageSize || PageLoader.this.pageSize == 0 ? new EndState() : new LoadedState();
        }

        @Override
        public void release() {
            PageLoader.this.state = new ReleasedState();
        }

        @Override
        public void onLoadMore() {
        }

        @Override
        public void onRetry(boolean force) {
            // launchLoad cancels the running append and a first-page reload starts in its place.
            PageLoader.this.state = new RetryState();
            PageLoader.launchLoad(PageLoader.this, null);
        }
    }

    /**
     * All data is loaded; load-more is ignored and a retry refreshes the first page in RetryState.
     */
    public final class EndState implements LoadState<T> {
        public EndState() {
            PageLoader.this.callback.reset();
            PageLoader.this.callback.showLoading();
            PageLoader.this.callback.showError(null);
            PageLoader.this.callback.hideEmpty();
            PageLoader.this.callback.showIdle();
            PageLoader.this.callback.showItems(PageLoader.this.items);
        }

        @Override
        public void release() {
            PageLoader.this.state = new ReleasedState();
        }

        @Override
        public void onFailure(Throwable th) {
        }

        @Override
        public void onResult(List<? extends T> list) {
        }

        @Override
        public void onLoadMore() {
        }

        @Override
        public void onRetry(boolean force) {
            PageLoader.this.state = new RetryState();
            PageLoader.launchLoad(PageLoader.this, null);
        }
    }

    /**
     * Terminal state that clears items, makes no callback calls and ignores every event; of the
     * loader's methods only reload leaves it.
     */
    public final class ReleasedState implements LoadState<T> {
        public ReleasedState() {
            PageLoader.this.items.clear();
        }

        @Override
        public void onFailure(Throwable th) {
        }

        @Override
        public void onResult(List<? extends T> list) {
        }

        @Override
        public void onLoadMore() {
        }

        @Override
        public void onRetry(boolean force) {
        }

        @Override
        public void release() {
        }
    }

    /**
     * Asks the current state for the next page; only LoadedState acts on it, and exceptions are
     * logged rather than thrown.
     */
    public final void advanceState() {
        try {
            this.state.onLoadMore();
        } catch (Exception e) {
            PagingLog.log.error(e.getMessage(), e);
        }
    }
}
