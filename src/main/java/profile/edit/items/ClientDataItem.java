/*
 * FastAdapter row that shows a ClientDocumentData title together with details of the attached
 * item, which may be a Document or a TelmeRo, plus an optional round image and an optional client
 * name. The document formatter is fetched lazily from Koin the first time a document is bound.
 * Koin's scope for this holder is used if it has one, and the root scope otherwise. bindView picks
 * its branch from the runtime type of item, and the whole item is handed to onItemClick when the
 * row is tapped.
 */
package profile.edit.items;

import coil.ImageLoader;
import coil.Coil;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBinding;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.task.ViewUtils;

import java.time.LocalDate;

import java.util.List;

import kotlin.Unit;

import databinding.ItemClientDataBinding;

import formatting.DocumentFormatter;


import app.update.DateFunctions;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.Airline;
import ru.cybenia.app.domain.model.ClientDocumentData;
import ru.cybenia.app.domain.model.Document;
import ru.cybenia.app.domain.model.DocumentType;
import ru.cybenia.app.domain.model.TelmeRo;

public final class ClientDataItem extends AbstractBindingItem implements org.koin.core.component.KoinComponent {
    public final ClientDocumentData clientData;
    /**
     * SYNCHRONIZED lazy, so the Koin lookup runs at most once per item even if it is first touched
     * from several threads.
     */
    public final Lazy documentFormatter$delegate;
    /**
     * A Document or a TelmeRo drives the description and image; any other type leaves both as the
     * layout set them, while the title, click and name are still bound.
     */
    public final Object item;
    public final Function1<Object, Unit> onItemClick;
    /**
     * Returned by getType as the adapter view type and fixed when the item is built.
     */
    public final int viewType;

    public ClientDataItem(ClientDocumentData clientData, Object item, Function1<Object, Unit> onItemClick) {
        this.clientData = clientData;
        this.item = item;
        this.onItemClick = onItemClick;
        // Resolves the formatter from the Koin scope on first use.
        this.documentFormatter$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<Object>() {
            @Override
            public Object invoke() {
                org.koin.core.component.KoinComponent component = ClientDataItem.this;
                // Looks up DocumentFormatter by its Kotlin class, with no qualifier and no
                // parameters.
                return (component instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(DocumentFormatter.class), null, null);
            }
        });
        this.viewType = R.id.document_item_id;
    }

    private final DocumentFormatter getDocumentFormatter() {
        return (DocumentFormatter) this.documentFormatter$delegate.getValue();
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List list) {
        ItemClientDataBinding binding = (ItemClientDataBinding) viewBinding;
        CharSequence text;
        Number documentDrawable;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(binding, list);
        // Passes the raw item, not clientData, so the handler receives the Document or TelmeRo
        // itself.
        binding.root.setOnClickListener(v -> onItemClick.invoke(item));
        binding.tvTitle.setText(this.clientData.getTitle());
        if (this.item instanceof Document) {
            TextView descriptionView = binding.tvDescription;
            Object obj = this.item;
            Document document = (Document) obj;
            // Passports and birth certificates show only the masked number; every other document
            // type also gets a valid-until date.
            if (document.getType() == DocumentType.PASSPORT || document.getType() == DocumentType.BIRTH_CERT) {
                text = getDocumentFormatter().format(document.getType().getDocumentFormat(), document.getNumber());
            } else {
                CharSequence number = getDocumentFormatter().format(document.getType().getDocumentFormat(), document.getNumber());
                LocalDate expiryDate = document.getExpiryDate();
                // The date is rendered as day.month.year with zero padding, e.g. 5 March 2031
                // becomes 05.03.2031.
                String validUntil = String.valueOf(expiryDate != null ? DateFunctions.formatTemporal(expiryDate, "dd.MM.yyyy") : null);
                // The number and the date fill the two placeholders of the valid-until string
                // resource, in that order.
                text = ViewUtils.getFormattedString(R.string.message_document_valid_until_date, new Object[]{number, validUntil});
            }
            descriptionView.setText(text);
            documentDrawable = this.clientData.getDocumentDrawable();
            // Three cases: null leaves the image view as it is, 0 hides it, and any other value is
            // loaded as a drawable resource ID.
            if (documentDrawable != null) {
                int intValue = documentDrawable.intValue();
                if (intValue != 0) {
                    AppCompatImageView appCompatImageView = binding.documentView;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView, "documentView");
                    Context context = appCompatImageView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    ImageLoader imageLoader = Coil.imageLoader(context);
                    Context context2 = appCompatImageView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "context");
                    ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context2);
                    // The value is boxed as an Integer so Coil treats it as a resource ID rather
                    // than a URL.
                    imageRequestBuilder.data(Integer.valueOf(intValue));
                    imageRequestBuilder.target(appCompatImageView);
                    // The image is cropped to a circle; the request is asynchronous, so the image
                    // appears after bindView returns.
                    imageRequestBuilder.transformations(new CircleCropTransformation());
                    imageLoader.enqueue(imageRequestBuilder.build());
                } else {
                    ViewUtils.hide(binding.documentView);
                }
            }
        } else {
            Object obj2 = this.item;
            if (obj2 instanceof TelmeRo) {
                binding.tvDescription.setText(this.clientData.getDescription());
                TelmeRo telmeRo = (TelmeRo) obj2;
                Airline airline = telmeRo.getAirline();
                // If the airline or its URL is null, no image is loaded and the image view is left
                // unchanged.
                Object airlineSquareImageUrl = airline != null ? airline.getAirlineSquareImageUrl() : null;
                if (airlineSquareImageUrl != null) {
                    AppCompatImageView appCompatImageView2 = binding.documentView;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "documentView");
                    Context context3 = appCompatImageView2.getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "context");
                    ImageLoader imageLoader2 = Coil.imageLoader(context3);
                    Context context4 = appCompatImageView2.getContext();
                    Intrinsics.checkNotNullExpressionValue(context4, "context");
                    ImageRequest.Builder imageRequestBuilder2 = new ImageRequest.Builder(context4);
                    imageRequestBuilder2.data(airlineSquareImageUrl);
                    imageRequestBuilder2.target(appCompatImageView2);
                    imageRequestBuilder2.transformations(new CircleCropTransformation());
                    // Below Android 9 (API 28) hardware bitmaps are turned off for this remote
                    // image; the drawable-resource request above keeps Coil's default.
                    if (Build.VERSION.SDK_INT < 28) {
                        imageRequestBuilder2.allowHardware(Boolean.FALSE);
                    }
                    imageLoader2.enqueue(imageRequestBuilder2.build());
                }
            }
        }
        String clientName = this.clientData.getClientName();
        // The name view is only ever shown here, never hidden, so a null name keeps whatever
        // visibility the view already had.
        if (clientName != null) {
            TextView nameView = binding.tvName;
            ViewUtils.show(nameView);
            nameView.setText(clientName);
        }
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        // Supplies the global Koin instance through KoinComponent's default implementation, which
        // the lazy lookup above uses when no scope is available.
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public final int getType() {
        return this.viewType;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i;
        View inflate = layoutInflater.inflate(R.layout.item_client_data, viewGroup, false);
        // Each required child is looked up in turn, and i is updated before each lookup so the
        // thrown message names the first missing view, e.g. tvName when the barrier, image and
        // description exist. The barrier must exist even though the binding does not keep it.
        int barrierId = R.id.barrier;
        if (((Barrier) ViewBindings.findChildViewById(inflate, barrierId)) != null) {
            i = R.id.documentView;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
            if (appCompatImageView != null) {
                i = R.id.tvDescription;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, i);
                if (materialTextView != null) {
                    i = R.id.tvName;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, i);
                    if (materialTextView2 != null) {
                        i = R.id.tvTitle;
                        MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate, i);
                        if (materialTextView3 != null) {
                            // The root of item_client_data must be a MaterialCardView, or this
                            // cast fails.
                            return new ItemClientDataBinding((MaterialCardView) inflate, appCompatImageView, materialTextView, materialTextView2, materialTextView3);
                        }
                    }
                }
            }
        } else {
            i = barrierId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
