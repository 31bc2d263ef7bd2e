/*
 * Drives a DocumentSelectorView with document lists and publishes each list on the EventBus. On
 * first attach it subscribes itself to SearchParam.NoArgsParam6 events and launches
 * InitDocumentsContinuation; each later NoArgsParam6 event launches LoadDocumentsCoroutine. Both
 * coroutines get the presenter itself, and setDocuments stores a list, publishes it as a
 * DocumentListParam and shows it. onDestroy removes the subscription made on attach.
 */
package ru.cybenia.app.presentation.selector;

import app.module.SearchParam;

import app.events.EventBus;

import app.presentation.views.DocumentSelectorView;
import app.presentation.views.InitDocumentsContinuation;
import app.presentation.views.LoadDocumentsCoroutine;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Reflection;

import java.util.List;

import moxy.InjectViewState;
import moxy.PresenterScopeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.EmptyList;

import ru.cybenia.app.domain.model.Country;
import ru.cybenia.app.domain.model.Document;
import ru.cybenia.app.domain.model.DocumentType;
import ru.cybenia.app.global.presentation.BasePresenter;

/**
 * Implements EventBus.Listener so onEvent receives the events subscribed to in onFirstViewAttach.
 */
@InjectViewState
public final class DocumentSelectorPresenter extends BasePresenter<DocumentSelectorView> implements EventBus.Listener {
    /**
     * Null until assigned; getAvailableDocumentTypes returns it as is, so callers can see null.
     */
    public List<? extends DocumentType> documentTypes;
    public List<Document> documents = EmptyList.INSTANCE;
    public List<Country> countries = EmptyList.INSTANCE;
    public Document selectedDocument;
    public Long selectedDocumentId;
    /**
     * Each SYNCHRONIZED lazy resolves its service from Koin once, on first read.
     */
    public final Lazy profileDocumentsUseCase = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DocumentSelectorPresenter$ServiceLookup(this));
    public final Lazy errorReporter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DocumentSelectorPresenter$ServiceLookup2(this));
    public final Lazy systemMessageSender = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DocumentSelectorPresenter$ServiceLookup3(this));
    public final Lazy eventBus$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DocumentSelectorPresenter$ServiceLookup4(this));

    /**
     * These return the Lazy holder, not the resolved service; the Koin lookup runs only when a
     * caller reads its value.
     */
    public final Lazy<app.profile.usecase.ProfileLoadUseCase> getRouterService() { return profileDocumentsUseCase; }

    public final Lazy<app.error.ErrorReporter> getNavigationService() { return errorReporter; }

    public final Lazy<message.SystemMessageSender> getResourceService() { return systemMessageSender; }

    public final List<? extends DocumentType> getAvailableDocumentTypes() { return documentTypes; }

    /**
     * Same effect as calling setDocuments with this presenter.
     */
    public final void updateDocuments(List<Document> list) { setDocuments(this, list); }

    // Stores the loaded documents, announces them on the event bus and shows them
    public static final void setDocuments(DocumentSelectorPresenter presenter, List documents) {
        // The field is assigned first, so the event and the view both get the new list.
        presenter.documents = documents;
        presenter.getEventBus().publish(new SearchParam.DocumentListParam(presenter.documents));
        presenter.getViewState().populateDocuments(presenter.documents);
        // Progress is hidden only after the view has received the list.
        presenter.getViewState().hideProgress();
    }

    @Override
    public final void onEvent(SearchParam event) {
        // Any other SearchParam subtype is ignored; each matching event launches its own
        // coroutine, so two events in a row start two loads.
        if (event instanceof SearchParam.NoArgsParam6) {
            BuildersKt.launch(PresenterScopeKt.getPresenterScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadDocumentsCoroutine(this, null));
        }
    }

    @Override
    public final void onDestroy() {
        // Pairs with the subscribe call in onFirstViewAttach.
        getEventBus().unsubscribe(this);
        super.onDestroy();
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Subscribing first puts the listener in place before the initial load is launched.
        getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.NoArgsParam6.class), this);
        BuildersKt.launch(PresenterScopeKt.getPresenterScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InitDocumentsContinuation(this, null));
    }

    /**
     * The first call resolves the bus through Koin; setDocuments, onDestroy and onFirstViewAttach
     * all reach the bus here.
     */
    public final EventBus getEventBus() {
        return (EventBus) eventBus$delegate.getValue();
    }

}
