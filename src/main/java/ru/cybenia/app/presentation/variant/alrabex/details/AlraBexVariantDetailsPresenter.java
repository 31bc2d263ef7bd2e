package ru.cybenia.app.presentation.variant.alrabex.details;

import com.mapbox.maps.plugin.animation.a_2;

import app.task.a2_2;

import jd.l_2;

import moxy.InjectViewState;
import moxy.PresenterScopeKt;

import app.presentation.alrabex.FetchVariantDetailsContinuation;
import viphalldetails.AlraBexView;

import oc.d_2;
import oc.e_2;
import oc.f_2;

import ru.cybenia.app.domain.model.params.AlraBexTicketFilter;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexServiceDetails;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant;
import ru.cybenia.app.global.presentation.BasePresenter;

/**
 * Presenter for VIP hall variant details. Unlike the transfer list, it shows no progress before
 * loading.
 */
@InjectViewState
public final class AlraBexVariantDetailsPresenter extends BasePresenter<AlraBexView> {
   // References to the presenter's delegated properties
   public static final l_2<Object>[] delegatedProperties;
   public final d_2 alraBexService;
   public final d_2 messageSender;
   public final d_2 errorReporter;
   public final fd.a_2 pendingRequests;
   /**
    * These three fields stay null until assigned, because the constructor never sets them.
    */
   public AlraBexVariant variant;
   public AlraBexServiceDetails serviceDetails;
   public AlraBexTicketFilter ticketFilter;

   public AlraBexVariantDetailsPresenter() {
      this.alraBexService = e_2.b(f_2.SYNCHRONIZED, new ProvideAlraBexService(this));
      this.messageSender = e_2.b(f_2.SYNCHRONIZED, new ProvideMessageSender(this));
      this.errorReporter = e_2.b(f_2.SYNCHRONIZED, new ProvideErrorReporter(this));
      this.pendingRequests = new fd.a_2<>();
   }

   @Override
   public final void onFirstViewAttach() {
      super.onFirstViewAttach();
      // The load runs in the presenter scope and receives this presenter.
      a2_2.G(PresenterScopeKt.getPresenterScope(this), null, null, new FetchVariantDetailsContinuation(this, null), 3);
   }

   static {
      // Only tripId is listed here. The descriptor J means its getter returns long.
      delegatedProperties = new l_2[]{a_2.a(AlraBexVariantDetailsPresenter.class, "tripId", "getTripId()J")};
   }
}
