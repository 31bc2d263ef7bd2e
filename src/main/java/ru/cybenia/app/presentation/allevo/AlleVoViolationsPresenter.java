/*
 * Presenter that sends a list of AlleVoRestriction items to its view when the first view attaches.
 * The list must be assigned to restrictions before that happens.
 */
package ru.cybenia.app.presentation.allevo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import moxy.InjectViewState;

import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;
import ru.cybenia.app.global.presentation.BasePresenter;

import allevo.AlleVoView;

@InjectViewState
public final class AlleVoViolationsPresenter extends BasePresenter<AlleVoView> {

    public boolean loaded;
    public List<AlleVoRestriction> restrictions;

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();

        AlleVoView viewState = getViewState();
        List<AlleVoRestriction> restrictions = this.restrictions;
        // If restrictions was never assigned, this throws Kotlin's uninitialized-property error
        // naming "restrictions", and populateAlleVo is never reached.
        if (restrictions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("restrictions");
            throw null;
        }
        viewState.populateAlleVo(restrictions);
    }
}
