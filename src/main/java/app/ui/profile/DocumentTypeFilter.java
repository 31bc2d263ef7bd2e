package app.ui.profile;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import profile.edit.items.DocumentEditItem;

import ru.cybenia.app.domain.model.Document;

import kotlin.text.StringsKt;

import com.mikepenz.fastadapter.items.AbstractItem;

/**
 * List filter for document edit items. It is stateless, so one shared instance is reused.
 */
public final class DocumentTypeFilter extends Lambda implements Function2
{
    public static final DocumentTypeFilter instance = new DocumentTypeFilter();

    public DocumentTypeFilter()
    {
        super( 2 );
    }

    // / <summary>Invokes the delegate using the supplied arguments.</summary>
    // / <param name="p1">The first argument passed to the delegate.</param><param name="p2">The second argument passed to the delegate.</param><returns>The value returned by the delegate.</returns>
    @Override
    public final Object invoke( Object p1, Object p2 )
    {
        DocumentEditItem item = (DocumentEditItem)p1;
        CharSequence constraint = (CharSequence)p2;
        Intrinsics.checkNotNullParameter( item, "item" );
        // A null or blank constraint lets every item through. Otherwise an item passes only when
        // its document type code is one of the pieces the constraint splits into.
        return constraint == null || StringsKt.isBlank(constraint) ||
                StringsKt.split(constraint, new String[]{", "}, false, 0).contains(((Document)item.getDocument()).getType().getCode());
    }
}
