/*
 * Presenter for a file chooser whose only action closes the view. It also holds an event bus that
 * is resolved lazily from Koin, with the presenter itself as the holder.
 */
package ru.cybenia.app.presentation.trips.details.files;

import app.presentation.commands.CloseView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import moxy.InjectViewState;

import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class FileChooserPresenter extends BasePresenter<CloseView> {
    /** The cancel button: the chooser closes without a choice. */
    public final void onCancelFileChooseClick() {
        getViewState().close();
    }

    public final Lazy serviceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FileChooserEventBusProvider(this));
}
