package app.ui.support;

import com.mikepenz.fastadapter.FastAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.cybenia.app.ui.fragment.support.SupportDialogsFragment;

import kotlin.text.StringsKt;

public final class DialogsPagingAdapter extends FastAdapter<IItem<? extends RecyclerView.ViewHolder>> {

    public final SupportDialogsFragment fragment;

    public DialogsPagingAdapter(SupportDialogsFragment supportDialogsFragment) {
        this.fragment = supportDialogsFragment;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        Intrinsics.checkNotNullParameter(list, "payloads");

        super.onBindViewHolder(holder, position, list);

        // Matches only when the bound position equals the item count minus 4 exactly. With 20 items
        // it fires at position 16, and it fires again each time that row is rebound.
        final SupportDialogsFragment supportDialogsFragment = this.fragment;

        // Near the end of the list and with an empty search query
        if (position == supportDialogsFragment.getFastAdapter().getItemCount() - 4 && StringsKt.isBlank(String.valueOf(this.fragment.getBinding().searchInput.getText()))) {
            // The work is posted so it runs after this bind call returns rather than during the
            // RecyclerView layout pass.
            this.fragment.getBinding().contentView.post(() -> loadNextPage(supportDialogsFragment));
        }
    }

    // Loads only when another page exists and loading is allowed; page is advanced before
    // loadDialogs is called.
    static void loadNextPage(SupportDialogsFragment fragment) {
        ru.cybenia.app.presentation.support.SupportDialogsListPresenter presenter = fragment.getPresenter();
        if (presenter.hasNextPage && presenter.canLoadMore) {
            presenter.page++;
            presenter.loadDialogs("", false);
        }
    }
}
