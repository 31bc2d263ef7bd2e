/*
 * Tells the MVP framework how to fill CompanyAnalyticsFieldSelectorFragment's presenter field. Its
 * single binding is tagged "presenter" with no presenter id, and it writes a
 * CompanyAnalyticsFieldSelectorPresenter into the fragment. providePresenter takes no data from
 * the fragment and constructs a fresh presenter on every call.
 */
package ru.cybenia.app.ui.fragment.selector;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.cybenia.app.presentation.selector.CompanyAnalyticsFieldSelectorPresenter;

public class CompanyAnalyticsFieldSelectorFragment$$PresentersBinder extends PresenterBinder<CompanyAnalyticsFieldSelectorFragment> {

    public final class PresenterBinding extends PresenterField {
        public PresenterBinding() {
            super("presenter", null, CompanyAnalyticsFieldSelectorPresenter.class);
        }

        @Override
        public final void bind(Object obj, MvpPresenter mvpPresenter) {
            ((CompanyAnalyticsFieldSelectorFragment) obj).presenter = (CompanyAnalyticsFieldSelectorPresenter) mvpPresenter;
        }

        @Override
        public final MvpPresenter providePresenter(Object obj) {
            CompanyAnalyticsFieldSelectorFragment fragment = (CompanyAnalyticsFieldSelectorFragment) obj;
            return new CompanyAnalyticsFieldSelectorPresenter();
        }
    }

    @Override
    public List<PresenterField<? super CompanyAnalyticsFieldSelectorFragment>> getPresenterFields() {
        // Capacity one, for the single presenter field the fragment injects.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterBinding());
        return arrayList;
    }
}
