/*
 * Shows a bottom sheet listing one row per file source, plus a cancel button. onViewCreated fills
 * the item adapter with the sources, takes the fast adapter that wraps it, and attaches that
 * adapter to the recycler view with a click listener and dividers. Cancel goes to the presenter,
 * and close, the FileChooserView callback, dismisses the sheet. itemAdapterHolder and
 * fastAdapterDelegate are looked up through propertyDelegates by position, so the array order must
 * match the indexes used.
 */
package ru.cybenia.app.ui.fragment.trips.details.files;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IAdapter;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;

import clicks.FileChooserItemClickListener;

import databinding.FragmentFileChooserBottomSheetBinding;

import app.ui.decoration.TintedDividerItemDecoration;

import app.core.EventHolder;
import app.core.InterceptorChain;

import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.FastAdapter;

import filechooser.FileChooserView;

import app.ui.items.FileChooserItem;
import app.ui.items.FileChooserSource;

import moxy.presenter.InjectPresenter;

import kotlin.reflect.KProperty;

import ru.cybenia.app.R;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.trips.details.files.FileChooserPresenter;

import viewbinding.BindingContext;

import java.util.ArrayList;
import java.util.List;

public final class FileChooserBottomSheetFragment extends BaseTripBottomSheetFragment implements FileChooserView {

    @InjectPresenter
    public FileChooserPresenter presenter;

    public final FragmentViewBindingDelegate binding = BindingContext.viewBinding(this, FileChooserViewBinder.INSTANCE);

    /**
     * Holds the item adapter, read through propertyDelegates[1]; the fast adapter's lambda reads
     * the same holder, so both see one adapter.
     */
    public final EventHolder itemAdapterHolder = new EventHolder<>();

    /**
     * Yields the FastAdapter through propertyDelegates[2].
     */
    public final InterceptorChain fastAdapterDelegate;

    public FileChooserBottomSheetFragment() {
        super(R.layout.fragment_file_chooser_bottom_sheet);
        // the fast adapter is built on demand over the item adapter
        fastAdapterDelegate = new InterceptorChain(() -> java.util.Collections.singletonList((IAdapter) itemAdapterHolder.getState(propertyDelegates[1])));
    }

    @Override
    public void close() {
        // The presenter's close request dismisses the sheet.
        dismiss();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One row per FileChooserSource constant, in declaration order. A new constant adds a row with
        // no change here.
        final FileChooserSource[] sources = FileChooserSource.values();
        final List<FileChooserItem> items = new ArrayList<>(sources.length);
        for (final FileChooserSource source : sources) {
            items.add(new FileChooserItem(source));
        }
        ((IItemAdapter) itemAdapterHolder.getState(propertyDelegates[1])).set(items);

        // init recycler view
        final RecyclerView recyclerView = ((FragmentFileChooserBottomSheetBinding) binding.getValue(this, propertyDelegates[0])).recyclerView;
        final FastAdapter fastAdapter2 = fastAdapterDelegate.getChain(propertyDelegates[2]);
        // Row clicks go to a listener that holds this fragment.
        fastAdapter2.setOnClickListener(new FileChooserItemClickListener(this));

        final Resources resources = recyclerView.getResources();
        // Dividers between rows use the separator colour to tint the divider drawable.
        final TintedDividerItemDecoration decoration = new TintedDividerItemDecoration(resources, R.drawable.divider_drawable, R.color.separator);
        recyclerView.addItemDecoration(decoration);

        recyclerView.setAdapter(fastAdapter2);

        ((FragmentFileChooserBottomSheetBinding) binding.getValue(this, propertyDelegates[0])).btnCancel.setOnClickListener(v -> {
            // presenter is read when the click happens, so it must be bound by then.
            presenter.onCancelFileChooseClick();
        });
    }

    /**
     * Order matters: 0 is binding, 1 is itemAdapter, 2 is fastAdapter, matching the indexes used
     * above.
     */
    public static final KProperty<Object>[] propertyDelegates = new KProperty[]{
            ReflectKt.createProperty(FileChooserBottomSheetFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentFileChooserBottomSheetBinding;"),
            ReflectKt.createProperty(FileChooserBottomSheetFragment.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
            ReflectKt.createProperty(FileChooserBottomSheetFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")
    };
}
