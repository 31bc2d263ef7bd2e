/*
 * Lets the MVP library fill the file chooser fragment's presenter field. Its single descriptor
 * creates a new FileChooserPresenter on request, and it stores the presenter it is given in the
 * fragment's public presenter field.
 */
package ru.cybenia.app.ui.fragment.trips.details.files;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.trips.details.files.FileChooserPresenter;

public class FileChooserBottomSheetFragment$$PresentersBinder extends PresenterBinder<FileChooserBottomSheetFragment> {

    public final class FileChooserPresenterField extends PresenterField<FileChooserBottomSheetFragment> {

        public FileChooserPresenterField() {
            // The string names the fragment field being filled, and the class is the presenter
            // type.
            super("presenter", null, FileChooserPresenter.class);
        }

        @Override
        public void bind(final FileChooserBottomSheetFragment fileChooserBottomSheetFragment, final MvpPresenter mvpPresenter) {
            // The cast is valid because providePresenter below creates this exact type.
            fileChooserBottomSheetFragment.presenter = (FileChooserPresenter) mvpPresenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(final FileChooserBottomSheetFragment fileChooserBottomSheetFragment) {
            // Each call returns a new presenter built with no arguments.
            return new FileChooserPresenter();
        }
    }

    @Override
    public List<PresenterField<? super FileChooserBottomSheetFragment>> getPresenterFields() {
        // One entry, because the fragment has one injected presenter.
        final ArrayList presenterBinders = new ArrayList(1);
        presenterBinders.add(new FileChooserPresenterField());
        return presenterBinders;
    }
}
