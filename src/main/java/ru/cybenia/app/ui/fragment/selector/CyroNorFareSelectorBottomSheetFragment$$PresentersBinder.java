/*
 * Tells moxy how to supply CyroNorFareSelectorBottomSheetFragment's presenter. getPresenterFields
 * returns one PresenterField. That field's providePresenter creates a CyroNorFaresPresenter, and
 * its bind stores the presenter in the fragment's public presenter field, where getPresenter reads
 * it.
 */
package ru.cybenia.app.ui.fragment.selector;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.service.cyronor.CyroNorFaresPresenter;

/**
 * Helper for injection presenters based on annotations in {@link CyroNorFareSelectorBottomSheetFragment}
 */
public class CyroNorFareSelectorBottomSheetFragment$$PresentersBinder extends PresenterBinder<CyroNorFareSelectorBottomSheetFragment>
{

    @Override
    public List<PresenterField<? super CyroNorFareSelectorBottomSheetFragment>> getPresenterFields() {
        // The capacity of 1 matches the one annotated presenter field.
        ArrayList presenters = new ArrayList(1);
        presenters.add(new CyroNorFareSelectorBottomSheetFragment$$PresentersBinder.PresenterBinding());
        return presenters;
    }

    public final class PresenterBinding extends PresenterField {

        public PresenterBinding() {
            // Describes the field by its name and presenter type; the second argument is left
            // null.
            super("presenter", null, CyroNorFaresPresenter.class);
        }

        @Override
        public final void bind(Object target, MvpPresenter presenter) {
            ((CyroNorFareSelectorBottomSheetFragment) target).presenter = (CyroNorFaresPresenter) presenter;
        }

        @Override
        public final MvpPresenter providePresenter(Object delegateView) {
            // Creates a new presenter on each call and ignores delegateView.
            return new CyroNorFaresPresenter();
        }
    }
}
