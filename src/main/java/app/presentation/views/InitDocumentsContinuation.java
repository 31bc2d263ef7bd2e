/*
 * Coroutine body that prepares the presenter's document list. If presenter.documents is empty, it
 * launches LoadDocumentsCoroutine in the presenter's Moxy scope. Otherwise it keeps only documents
 * whose type is in presenter.documentTypes and that report isValid, and stores that filtered list
 * through DocumentSelectorPresenter.setDocuments. create and invoke both build a fresh instance
 * bound to the same presenter and the given continuation; invoke runs the body straight away and
 * returns Unit.
 */
package app.presentation.views;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import moxy.PresenterScopeKt;

import ru.cybenia.app.domain.model.Document;
import ru.cybenia.app.presentation.selector.DocumentSelectorPresenter;

public final class InitDocumentsContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DocumentSelectorPresenter presenter;

    public InitDocumentsContinuation(DocumentSelectorPresenter documentSelectorPresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = documentSelectorPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InitDocumentsContinuation(this.presenter, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        InitDocumentsContinuation lambda = new InitDocumentsContinuation(this.presenter, continuation);
        // The body runs synchronously here and its result is discarded; invokeSuspend returns Unit
        // on every path, so this never suspends.
        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        if (this.presenter.documents.isEmpty()) {
            // No documents yet: load them in the presenter scope.
            kotlinx.coroutines.BuildersKt.launch(PresenterScopeKt.getPresenterScope(this.presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadDocumentsCoroutine(this.presenter, null));
        } else {
            Iterable documents = this.presenter.documents;
            // For example, with documentTypes [A] and documents of types A (valid), A (invalid)
            // and B (valid), only the first document is kept.
            ArrayList<Object> validDocuments = new ArrayList<>();
            for (Object element : documents) {
                Document document = (Document) element;
                List availableTypes = this.presenter.documentTypes;
                if (availableTypes.contains(document.getType()) && document.isValid()) {
                    validDocuments.add(element);
                }
            }
            // An empty filter result is stored as is; this branch starts no load for it.
            DocumentSelectorPresenter.setDocuments(this.presenter, validDocuments);
        }
        return Unit.INSTANCE;
    }
}
