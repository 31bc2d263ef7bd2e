package ru.cybenia.app.presentation.variant.transfer;

import androidx.activity.z_2;

import com.mapbox.maps.plugin.animation.a_2;

import app.task.a2_2;

import jd.l_2;

import reflection.PropertyReferences;

import transfer.checkout.tasks.GetTransferVariantsCoroutine;
import transfer.checkout.tasks.TransferVariantsView;

import moxy.InjectViewState;
import moxy.PresenterScopeKt;

import oc.d_2;
import oc.e_2;
import oc.f_2;

import ru.cybenia.app.domain.model.variant.transfer.TransferSearchFilter;
import ru.cybenia.app.global.presentation.BasePresenter;

/**
 * Presenter for the transfer variant list. View calls go through the Moxy view state that the
 * generated provider creates.
 */
@InjectViewState
public final class TransferVariantListPresenter extends BasePresenter<TransferVariantsView> {

    // References to the presenter's delegated properties
    public static final l_2<Object>[] delegatedProperties = new l_2[]{
            PropertyReferences.property(TransferVariantListPresenter.class, "currencySymbol",
                    "getCurrencySymbol()Ljava/lang/String;"),
            a_2.a(TransferVariantListPresenter.class, "tripId", "getTripId()J")};

    /**
     * Stays null until assigned, because the constructor never sets it.
     */
    public TransferSearchFilter searchFilter;
    public final d_2 searchService;
    public final d_2 messageSender;
    public final d_2 errorReporter;
    public final d_2 eventBus;
    public final z_2 activityResults;
    public final fd.a_2 pendingRequests;

    public TransferVariantListPresenter() {
        // Each dependency comes from its Provide class, which looks it up in the container of this
        // presenter.
        this.searchService = e_2.b(f_2.SYNCHRONIZED, new ProvideSearchService(this));
        this.messageSender = e_2.b(f_2.SYNCHRONIZED, new ProvideMessageSender(this));
        this.errorReporter = e_2.b(f_2.SYNCHRONIZED, new ProvideErrorReporter(this));
        this.eventBus = e_2.b(f_2.SYNCHRONIZED, new ProvideEventBus(this));
        this.activityResults = new z_2();
        this.pendingRequests = new fd.a_2<>();
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Progress is shown before the coroutine is launched, so it is already visible when
        // loading begins.
        getViewState().showProgress();
        // Launched in the presenter scope, which ties the load to the presenter's lifetime.
        a2_2.G(PresenterScopeKt.getPresenterScope(this), null, null, new GetTransferVariantsCoroutine(this, null), 3);
    }
}
