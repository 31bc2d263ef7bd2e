/*
 * Displays one passenger as an editable FastAdapter row with a name, an initials badge tinted by
 * gender, an optional seat and price block, the chosen travel document and a restrictions marker.
 * The constructor uses a bit mask to replace some arguments with defaults, and it sets up a
 * DocumentFormatter that Koin supplies lazily. createBinding inflates the layout and checks that
 * every child view exists. bindView then fills the views from the Passenger model. When no
 * document is selected yet, it picks the passenger's first one and passes it to bindDocument,
 * which writes the document label and loads a type icon or country flag through Coil. Taps go to
 * the optional callbacks given at construction.
 */
package app.passenger.ui;

import androidx.viewbinding.ViewBinding;
import coil.transform.CircleCropTransformation;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import coil.ImageLoader;

import viewbinding.BindingContext;

import kotlin.jvm.internal.Reflection;

import com.google.android.material.textview.MaterialTextView;

import app.binding2.PassengerEditItemBinding;

import formatting.DocumentFormatter;

import app.ui.clicks.ImageViewHelper;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import coil.request.ImageRequest;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.Country;
import ru.cybenia.app.domain.model.Document;
import ru.cybenia.app.domain.model.DocumentType;
import ru.cybenia.app.domain.model.Gender;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;

import app.task.ViewUtils;

import app.locale.UiUtils;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

public final class PassengerEditItem extends ModelAbstractBindingItem
        implements org.koin.core.component.KoinComponent {
    /**
     * Null hides the whole seat container in bindView, and price is written only together with a
     * non-null seatNumber.
     */
    public final CharSequence seatNumber;
    public final CharSequence price;
    /**
     * Counts only alongside onSpinnerClick: the passenger spinner icon is visible when this is
     * true and that callback is non-null.
     */
    public final boolean spinnerVisible;
    /**
     * Receives the model's passenger id and this item. When set, it takes over taps on the
     * passenger row, so onPassengerClick is not called from the row.
     */
    public final Function2<Long, PassengerEditItem, Unit> onSpinnerClick;
    /**
     * A non-null value makes the document container visible, and the callback receives this item
     * when the container is tapped.
     */
    public final Function1<PassengerEditItem, Unit> onAddDocumentClick;
    /**
     * Called for a row tap only when onSpinnerClick is null. It is also called with the bound
     * passenger when the info container is tapped and that passenger has restrictions.
     */
    public final Function1<Passenger, Unit> onPassengerClick;
    /**
     * Color resource for the passenger row. bindDocument reuses it for the document container,
     * while the empty-document state uses iconBlueLight instead.
     */
    public final int backgroundColorRes;
    /**
     * Adapter identifier. It starts as the model's id, and setIdentifier changes only this copy,
     * not the Passenger model.
     */
    public long passengerId;
    public final int viewType;
    /**
     * Holds the DocumentFormatter, which is first resolved when bindDocument reads getValue;
     * SYNCHRONIZED means only one resolution happens even across threads.
     */
    public final Lazy documentFormatter;

    public PassengerEditItem(
            Passenger passenger, CharSequence seatNumber,
            CharSequence price, boolean spinnerVisible, Function2<Long, PassengerEditItem, Unit> onSpinnerClick,
            Function1<PassengerEditItem, Unit> onAddDocumentClick,
            Function1<Passenger, Unit> onPassengerClick,
            int backgroundColorRes, int mask
    ) {
        // The passenger becomes the adapter model, and every getModel() call in bindView returns
        // it.
        super(passenger);
        // Each set bit of mask replaces the matching argument with its default value
        this.seatNumber = (mask & 2) != 0 ? null : seatNumber;
        this.price = (mask & 4) != 0 ? null : price;
        // A set bit 8 means spinnerVisible defaults to true, so the spinner's visibility then
        // depends only on onSpinnerClick.
        this.spinnerVisible = (mask & 8) != 0 ? true : spinnerVisible;
        this.onSpinnerClick = (mask & 16) != 0 ? null : onSpinnerClick;
        this.onAddDocumentClick = (mask & 32) != 0 ? null : onAddDocumentClick;
        this.onPassengerClick = (mask & 64) != 0 ? null : onPassengerClick;
        this.backgroundColorRes = (mask & 128) != 0 ? R.color.bgBright : backgroundColorRes;
        // Reads the id straight from passenger, so a null passenger fails here with a
        // NullPointerException.
        this.passengerId = passenger.getPassengerId();
        this.viewType = R.id.passenger_edit_item_id;
        // Resolved from the dependency container on first use
        this.documentFormatter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
            org.koin.core.component.KoinComponent component = this;
            // Takes the component's own scope when it is a KoinScopeComponent and otherwise the
            // root scope of its Koin instance, then asks it for DocumentFormatter with no
            // qualifier and no parameters.
            return (component instanceof org.koin.core.component.KoinScopeComponent ? ((org.koin.core.component.KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(
                    Reflection.getOrCreateKotlinClass(DocumentFormatter.class),
                    null,
                    null
            );
        });
    }

    @Override
    public final long getIdentifier() {
        // FastAdapter matches rows by this value, so two items with the same passengerId count as
        // the same row.
        return this.passengerId;
    }

    @Override
    public final int getType() {
        return this.viewType;
    }

    @Override
    public final void setIdentifier(long value) {
        this.passengerId = value;
    }

    @Override
    public final void bindView(ViewBinding binding, List payloads) {
        // The cast assumes the binding came from this class's createBinding.
        PassengerEditItemBinding itemBinding = (PassengerEditItemBinding) binding;
        TextView nameView = itemBinding.passengerNameView;
        // A null model gives null text, which clears the name view instead of failing.
        Passenger model = (Passenger) getModel();
        String text;
        if (model != null) {
            text = model.getUserFio();
        } else {
            text = null;
        }

        nameView.setText(text);
        MaterialTextView initialsView = itemBinding.tvInitials;
        model = (Passenger) getModel();
        if (model != null) {
            text = model.getUserInitialsFirstLetter();
        } else {
            text = null;
        }

        initialsView.setText(text);
        // The initials background changes only when the gender is known. Otherwise the view keeps
        // the background it already has.
        model = (Passenger) getModel();
        if (model != null) {
            Gender gender = model.getGender();
            if (gender != null) {
                initialsView.setBackgroundResource(gender.getBackground());
            }
        }

        ConstraintLayout seatContainer = itemBinding.seatContainer;
        // When seatNumber is set but price is null, the price view is cleared, because
        // setText(null) shows empty text.
        UiUtils.setVisible(seatContainer, this.seatNumber != null);
        if (this.seatNumber != null) {
            itemBinding.tvSeatNumber.setText(this.seatNumber);
            itemBinding.tvPrice.setText(this.price);
        }

        AppCompatImageView spinnerView = itemBinding.ivPassengerSpinner;
        UiUtils.setVisible(spinnerView, this.onSpinnerClick != null && this.spinnerVisible);
        ConstraintLayout passengerContainer = itemBinding.passengerContainer;
        // Both listeners below are set on every bind, even when their callbacks are null, and they
        // check the fields only when tapped.
        ViewUtils.setBackgroundColorRes(passengerContainer, this.backgroundColorRes);
        // The listener reads the callback fields when clicked: the row's spinner callback (pick
        // another passenger or seat) first, else the passenger callback; none does nothing.
        passengerContainer.setOnClickListener(
                view -> {
                    final Function1<Passenger, Unit> callback = this.onPassengerClick;
                    if (this.onSpinnerClick != null) {
                        // This casts the model again at tap time, so a null model would throw
                        // here.
                        this.onSpinnerClick.invoke(((Passenger) getModel()).getPassengerId(), this);
                    } else if (callback != null) {
                        callback.invoke((Passenger) getModel());
                    }
                });
        ConstraintLayout documentContainer = itemBinding.documentContainer;
        // The container is hidden without a callback, but its content is still bound below.
        UiUtils.setVisible(documentContainer, this.onAddDocumentClick != null);
        documentContainer.setOnClickListener(
                view -> {
                    final Function1<PassengerEditItem, Unit> callback = this.onAddDocumentClick;
                    if (callback != null) {
                        callback.invoke(this);
                    }
                });
        // Prefers the model's selected document. If there is none, the first entry of the
        // documents list is written back as the selection so later binds reuse it. For example, a
        // passenger with [passport, birth certificate] and no selection gets the passport selected
        // and bound. An empty or null list stores null.
        Passenger current = (Passenger) getModel();
        if ((current != null ? current.getSelectedDocument() : null) != null) {
            Passenger selectedOwner = (Passenger) getModel();
            Document selectedDocument;
            if (selectedOwner != null) {
                selectedDocument = selectedOwner.getSelectedDocument();
            } else {
                selectedDocument = null;
            }

            Objects.requireNonNull(selectedDocument);
            this.bindDocument(itemBinding, selectedDocument);
        } else {
            Passenger owner = (Passenger) getModel();
            if (owner != null) {
                List<Document> documents = owner.getDocuments();
                Document firstDocument;
                if (documents != null) {
                    firstDocument = (Document) CollectionsKt.firstOrNull(documents);
                } else {
                    firstDocument = null;
                }

                owner.setSelectedDocument(firstDocument);
            }

            owner = (Passenger) getModel();
            if ((owner != null ? owner.getSelectedDocument() : null) != null) {
                owner = (Passenger) getModel();
                Document selectedDocument;
                if (owner != null) {
                    selectedDocument = owner.getSelectedDocument();
                } else {
                    selectedDocument = null;
                }

                Objects.requireNonNull(selectedDocument);
                this.bindDocument(itemBinding, selectedDocument);
            } else {
                // With no document at all, the row shows the add-document prompt in bgBright text
                // on an iconBlueLight container, shows the add icon, and hides the type icon and
                // the document spinner.
                TextView documentView = itemBinding.passengerDocumentView;
                documentView.setText(ViewUtils.getString(R.string.profile_add_document));
                documentView.setTextColor(BindingContext.getContext(itemBinding).getResources().getColor(R.color.bgBright, null));
                AppCompatImageView addDocumentView = itemBinding.ivAddDocument;
                ViewUtils.show(addDocumentView);
                AppCompatImageView documentTypeView = itemBinding.ivDocumentType;
                ViewUtils.hide(documentTypeView);
                ConstraintLayout emptyDocumentContainer = itemBinding.documentContainer;
                ViewUtils.setBackgroundColorRes(emptyDocumentContainer, R.color.iconBlueLight);
                AppCompatImageView documentSpinnerView = itemBinding.ivSpinner;
                ViewUtils.hide(documentSpinnerView);
            }
        }

        current = (Passenger) getModel();
        // True only for a non-null, non-empty restrictions list.
        boolean hasRestrictions = false;
        if (current != null) {
            List<AlleVoRestriction> restrictions = current.getAlleVoRestrictions();
            if (restrictions != null && CollectionsKt.any(restrictions)) {
                hasRestrictions = true;
            }
        }

        final Passenger passenger = (Passenger) getModel();
        // From here on the model must be present; a null model throws a NullPointerException even
        // though the earlier steps allowed it.
        Objects.requireNonNull(passenger);
        AppCompatImageView restrictionsView = itemBinding.ivAlleVoRestrictions;
        // The restrictions icon and the initials badge take the same place, and exactly one of
        // them is visible.
        UiUtils.setVisible(restrictionsView, hasRestrictions);
        MaterialTextView initialsLabel = itemBinding.tvInitials;
        UiUtils.setVisible(initialsLabel, !hasRestrictions);
        FrameLayout infoContainer = itemBinding.infoContainer;
        View.OnClickListener restrictionsListener;
        if (hasRestrictions) {
            // Captures the passenger from this bind rather than calling getModel at tap time.
            restrictionsListener = view -> {
                final Function1<Passenger, Unit> callback = this.onPassengerClick;
                if (callback != null) {
                    callback.invoke(passenger);
                }
            };
        } else {
            // Passing null removes any listener left by an earlier bind of a passenger with
            // restrictions.
            restrictionsListener = null;
        }

        infoContainer.setOnClickListener(restrictionsListener);
    }

    /**
     * bindView calls this with the selected document. It also shows the image container, switches
     * the text to colorPrimary, hides the add icon, shows the document spinner and applies the
     * row's background color to the document container.
     */
    public final void bindDocument(PassengerEditItemBinding binding, Document document) {
        FrameLayout imageContainer = binding.imageContainer;
        ViewUtils.show(imageContainer);

        TextView documentView = binding.passengerDocumentView;
        // Joins the type title and the formatted number with a single space, and filterNotNull
        // drops a null formatter result. For example, "Passport" and "12 34 567890" become
        // "Passport 12 34 567890", and with a null number text only "Passport" remains. A limit of
        // -1 means no truncation.
        String text = CollectionsKt.joinToString(
                ArraysKt.filterNotNull(new CharSequence[]{ViewUtils.getString(document.getType().getTitleRes()), ((DocumentFormatter) this.documentFormatter.getValue())
                        .format(
                                document.getType().getDocumentFormat(),
                                document.getNumber()
                        )
                }
                ),
                " ", "",
                "", -1, "...", null);

        documentView.setText(text);
        documentView.setTextColor(BindingContext.getContext(binding).getResources().getColor(R.color.colorPrimary, null));
        AppCompatImageView addDocumentView = binding.ivAddDocument;
        ViewUtils.hide(addDocumentView);

        ConstraintLayout documentContainer = binding.documentContainer;
        ViewUtils.setBackgroundColorRes(documentContainer, this.backgroundColorRes);
        AppCompatImageView spinnerView = binding.ivSpinner;
        ViewUtils.show(spinnerView);

        AppCompatImageView typeView = binding.ivDocumentType;
        ViewUtils.show(typeView);
        DocumentType type = document.getType();
        // The type decides the icon: the two foreign passport kinds show a flag, and all other
        // types show the type's own drawable.
        switch (type) {
            case FOREIGN_PASSPORT:
            case FOREIGN_PASSPORT_ADDITIONAL: {
                // Without a country, no image request is made for foreign passports.
                Country country = document.getCountry();
                if (country != null) {
                    Context context = BindingContext.getContext(binding);
                    // Lowercases with Locale.ROOT so the resource name does not depend on the
                    // device language. For example, the code "DE" becomes "drawable/deflag",
                    // looked up in the app's package. getIdentifier returns 0 when no such
                    // resource exists.
                    String countryCode = country.getCode().toLowerCase(Locale.ROOT);
                    String flagName = "drawable/" + countryCode + "flag";
                    int identifier = context.getResources().getIdentifier(flagName, null, context.getPackageName());
                    ImageLoader imageLoader = ImageViewHelper.getImageLoader(typeView, "context");
                    Integer data = identifier;

                    Context viewContext = typeView.getContext();
                    ImageRequest.Builder requestBuilder = new ImageRequest.Builder(viewContext);
                    requestBuilder.data(data);
                    requestBuilder.target(typeView);
                    // Only flags are cropped to a circle; the type drawable in the default branch
                    // is loaded as is.
                    requestBuilder.transformations(new CircleCropTransformation());
                    imageLoader.enqueue(requestBuilder.build());
                }
                break;
            }
            default: {
                Integer documentDrawable = document.getType().getDocumentDrawable();
                // Every type outside the two foreign passports must supply a drawable, because a
                // null here throws a NullPointerException.
                Objects.requireNonNull(documentDrawable);
                int drawableRes = documentDrawable;
                ImageLoader imageLoader = ImageViewHelper.getImageLoader(typeView, "context");
                Integer data = drawableRes;

                Context viewContext = typeView.getContext();
                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(viewContext);
                requestBuilder.data(data);
                requestBuilder.target(typeView);
                imageLoader.enqueue(requestBuilder.build());
                break;
            }
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the adapter attaches the row view to the parent itself.
        // The root is later cast to ConstraintLayout for the binding.
        View view = inflater.inflate(
                R.layout.item_passenger_edit,
                parent,
                false
        );
        // Every child view is required; the id of the first missing one is reported
        int missingId = R.id.documentContainer;
        // Each lookup first sets missingId to the view being checked. If a null is found at any
        // depth, control falls through to the exception with that id. documentShimmer is checked
        // but not stored in the binding.
        ConstraintLayout documentContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.documentContainer);
        if (documentContainer != null) {
            missingId = R.id.documentShimmer;
            if (ViewBindings.findChildViewById(view, R.id.documentShimmer) != null) {
                missingId = R.id.imageContainer;
                FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.imageContainer);
                if (imageContainer != null) {
                    missingId = R.id.infoContainer;
                    FrameLayout infoContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.infoContainer);
                    if (infoContainer != null) {
                        missingId = R.id.ivAddDocument;
                        AppCompatImageView ivAddDocument = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivAddDocument);
                        if (ivAddDocument != null) {
                            missingId = R.id.ivDocumentType;
                            AppCompatImageView ivDocumentType = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivDocumentType);
                            if (ivDocumentType != null) {
                                missingId = R.id.ivPassengerSpinner;
                                AppCompatImageView ivPassengerSpinner = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                        R.id.ivPassengerSpinner);
                                if (ivPassengerSpinner != null) {
                                    missingId = R.id.ivSpinner;
                                    AppCompatImageView ivSpinner = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivSpinner);
                                    if (ivSpinner != null) {
                                        missingId = R.id.ivAlleVoRestrictions;
                                        AppCompatImageView ivAlleVoRestrictions = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                R.id.ivAlleVoRestrictions);
                                        if (ivAlleVoRestrictions != null) {
                                            missingId = R.id.passengerContainer;
                                            ConstraintLayout passengerContainer = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                    R.id.passengerContainer);
                                            if (passengerContainer != null) {
                                                missingId = R.id.passengerDocumentView;
                                                MaterialTextView passengerDocumentView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                        R.id.passengerDocumentView);
                                                if (passengerDocumentView != null) {
                                                    missingId = R.id.passengerNameView;
                                                    MaterialTextView passengerNameView = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                            R.id.passengerNameView);
                                                    if (passengerNameView != null) {
                                                        missingId = R.id.seatContainer;
                                                        ConstraintLayout seatContainer = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                R.id.seatContainer);
                                                        if (seatContainer != null) {
                                                            missingId = R.id.tvInitials;
                                                            MaterialTextView tvInitials = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                                    R.id.tvInitials);
                                                            if (tvInitials != null) {
                                                                missingId = R.id.tvPrice;
                                                                MaterialTextView tvPrice = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                                        R.id.tvPrice);
                                                                if (tvPrice != null) {
                                                                    missingId = R.id.tvSeatNumber;
                                                                    MaterialTextView tvSeatNumber = (MaterialTextView) ViewBindings.findChildViewById(view,
                                                                            R.id.tvSeatNumber);
                                                                    if (tvSeatNumber != null) {
                                                                        return new PassengerEditItemBinding((ConstraintLayout) view,
                                                                                documentContainer, imageContainer, infoContainer,
                                                                                ivAddDocument, ivDocumentType, ivPassengerSpinner,
                                                                                ivSpinner, ivAlleVoRestrictions,
                                                                                passengerContainer, passengerDocumentView,
                                                                                passengerNameView, seatContainer, tvInitials,
                                                                                tvPrice, tvSeatNumber);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        // Uses KoinComponent's default Koin lookup. The lazy documentFormatter uses it when the
        // item has no scope of its own.
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }
}
