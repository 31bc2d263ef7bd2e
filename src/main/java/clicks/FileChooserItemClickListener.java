package clicks;

import android.view.View;

import com.mikepenz.fastadapter.IAdapter;

import app.events.EventBus;
import app.module.SearchParam;
import app.ui.items.FileChooserItem;
import app.ui.items.FileSource2;
import kotlin.jvm.functions.Function4;
import ru.cybenia.app.ui.fragment.trips.details.files.FileChooserBottomSheetFragment;

/** A tapped source of the file chooser is published for the screen that opened it, and the chooser closes. */
public final class FileChooserItemClickListener implements Function4<View, IAdapter<FileChooserItem>, FileChooserItem, Integer, Boolean> {
    public final FileChooserBottomSheetFragment fragment;

    public FileChooserItemClickListener(FileChooserBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean invoke(View view, IAdapter<FileChooserItem> adapter, FileChooserItem item, Integer position) {
        ((EventBus) fragment.presenter.serviceLazy.getValue()).publish(new SearchParam.PageParam((FileSource2) item.getModel()));
        fragment.dismiss();
        return Boolean.TRUE;
    }
}
