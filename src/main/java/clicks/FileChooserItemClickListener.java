/*
 * Turns a tap on a file chooser row into an event. The row's model, a FileChooserSource, is
 * wrapped in SearchParam.PageParam and published on the EventBus that the fragment's presenter
 * holds lazily, and then the bottom sheet closes.
 */
package clicks;

import android.view.View;

import com.mikepenz.fastadapter.IAdapter;

import app.events.EventBus;
import app.module.SearchParam;
import app.ui.items.FileChooserItem;
import app.ui.items.FileChooserSource;
import kotlin.jvm.functions.Function4;
import ru.cybenia.app.ui.fragment.trips.details.files.FileChooserBottomSheetFragment;

/** A tapped source of the file chooser is published for the screen that opened it, and the chooser closes. */
public final class FileChooserItemClickListener implements Function4<View, IAdapter, Object, Integer, Boolean> {
    public final FileChooserBottomSheetFragment fragment;

    public FileChooserItemClickListener(FileChooserBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The item must be a FileChooserItem whose model is a FileChooserSource, or a cast throws
     * ClassCastException before anything is published.
     */
    @Override
    public Boolean invoke(View view, IAdapter adapter, Object item, Integer position) {
        ((EventBus) fragment.presenter.serviceLazy.getValue()).publish(new SearchParam.PageParam((FileChooserSource) ((FileChooserItem) item).getModel()));
        fragment.dismiss();
        // Reports the click as handled.
        return Boolean.TRUE;
    }
}
