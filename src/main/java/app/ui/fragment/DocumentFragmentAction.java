/*
 * Wraps a DocumentFragment so that either a Kotlin no-argument call or a view click makes it
 * refresh; onClick only delegates to invoke.
 */
package app.ui.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import ru.cybenia.app.ui.fragment.document.DocumentFragment;

public final class DocumentFragmentAction extends Lambda implements Function0, android.view.View.OnClickListener {
    public final DocumentFragment fragment;

    @Override
    public final Object invoke() {
        this.fragment.refresh();
        return Unit.INSTANCE;
    }

    @Override
    public final void onClick(android.view.View view) {
        invoke();
    }

    public DocumentFragmentAction(DocumentFragment documentFragment) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.fragment = documentFragment;
    }
}
