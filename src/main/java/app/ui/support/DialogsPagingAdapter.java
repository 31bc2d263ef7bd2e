package app.ui.support;

import androidx.activity.g_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.insets.KeyboardInsetsHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.cybenia.app.ui.fragment.support.SupportDialogsFragment;

import kotlin.text.StringsKt;

public final class DialogsPagingAdapter extends KeyboardInsetsHelper {

    public final SupportDialogsFragment fragment;

    public DialogsPagingAdapter(SupportDialogsFragment supportDialogsFragment) {
        this.fragment = supportDialogsFragment;
    }

    @Override
    public final void f(RecyclerView.ViewHolder holder, int position, List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(list, "payloads");

        super.f(holder, position, list);

        // Matches only when the bound position equals g minus 4 exactly. For example, with g = 20
        // it fires at position 16, and it fires again each time that row is rebound.
        final SupportDialogsFragment supportDialogsFragment = this.fragment;

        // Near the end of the list and with an empty search query
        if (position == supportDialogsFragment.getFastAdapter().g - 4 && StringsKt.isBlank(String.valueOf(this.fragment.getBinding().searchInput.getText()))) {
            // The work is posted so it runs after this bind call returns rather than during the
            // RecyclerView layout pass.
            this.fragment.getBinding().contentView.post(new g_2(supportDialogsFragment, 17));
        }
    }
}
