/*
 * Shows one AlraBexVariant as a list row built from the item_vip_hall_variant layout.
 * createBinding inflates that layout, looks up every required child view and wraps them in an
 * AlraBexVariantBinding, throwing if any view is missing. bindView casts the binding back to that
 * type and fills it. The photo and the flight type and direction icons load through Coil as queued
 * requests aimed at their views. Text comes from the variant's fields and from string resources,
 * and the price uses the currency symbol delegate. createBinding must produce the binding before
 * bindView can cast and fill it.
 */
package app.alrabex;

import androidx.viewbinding.ViewBinding;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import ru.cybenia.app.presentation.CurrencySymbolDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import coil.ImageLoader;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding2.AlraBexVariantBinding;

import coil.Coil;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

import java.util.List;

import kotlin.reflect.KProperty;

import coil.request.ImageRequest;


import kotlin.collections.CollectionsKt;

import app.ui.bottomsheet.ReflectKt;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.alrabex.FlightType;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant;
import ru.cybenia.app.res.view.CustomMaterialTextView;

import app.locale.UiUtils;

import app.task.PriceFormatter;
import app.task.ViewUtils;

/**
 * List item for one AlraBexVariant, showing its photo, hall name, airport and terminal, flight
 * type and direction icons, and price.
 */
public final class AlraBexVariantItem extends ModelAbstractBindingItem<AlraBexVariant, ViewBinding> {
   // Property reference handed to the currency symbol delegate.
   public static final KProperty<Object>[] currencySymbolProperties = new KProperty[]{
      ReflectKt.createProperty(AlraBexVariantItem.class, "currencySymbol", "getCurrencySymbol()Ljava/lang/String;")};
   /**
    * getType returns this id, so every AlraBexVariantItem reports the same view type.
    */
   public final int viewType = R.ViewIds.vip_hall_variant_item;
   /**
    * Each item owns its own delegate, and bindView reads the currency symbol from it through the
    * property reference stored in currencySymbolProperties.
    */
   public final CurrencySymbolDelegate currencyDelegate = new CurrencySymbolDelegate();
   /**
    * Kept alongside the model passed to the superclass, and bindView reads every displayed value
    * from this field.
    */
   public final AlraBexVariant item;

   public AlraBexVariantItem(AlraBexVariant item) {
      super(item);
      this.item = item;
   }

   /**
    * Precondition: viewBinding must be the AlraBexVariantBinding made by createBinding, otherwise
    * the cast below throws ClassCastException. The payloads are only handed to super, so every
    * call redraws all fields.
    */
   @Override
   public final void bindView(ViewBinding viewBinding, List payloads) {
      AlraBexVariantBinding binding = (AlraBexVariantBinding) viewBinding;
      super.bindView(binding, payloads);
      ShapeableImageView alraBexPhotoView = binding.alraBexPhotoView;
      String photoUrl = CollectionsKt.firstOrNull(((AlraBexVariant)this.item).getPhotos());
      Context context = alraBexPhotoView.getContext();
      ImageLoader photoLoader = Coil.imageLoader(context);
      Context photoContext = alraBexPhotoView.getContext();
      ImageRequest.Builder photoRequest = new ImageRequest.Builder(photoContext);
      photoRequest.data(photoUrl);
      photoRequest.target(alraBexPhotoView);
      // One Boolean.FALSE is shared by all three image requests, so none of them allows hardware
      // bitmaps.
      Boolean disabled = Boolean.FALSE;
      photoRequest.allowHardware(disabled);
      photoLoader.enqueue(photoRequest.build());
      // Visibility follows the full photo list, so a row with no photos shows no image area.
      UiUtils.setVisible(alraBexPhotoView, !((AlraBexVariant)this.item).getPhotos().isEmpty());
      binding.nameView.setText(((AlraBexVariant)this.item).getHallName());
      // Joins airport and terminal with ", " and no prefix or suffix, and the limit of -1 means
      // nothing is cut. For example, airport "North" with terminal "B" shows "North, B".
      binding.airportNameView.setText(CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{((AlraBexVariant)this.item).getAirportName(), ((AlraBexVariant)this.item).getAlraBexTerminal().getName()}), ", ", "", "", -1, "...", null));
      AppCompatImageView flightTypeAdditionalImageView = binding.flightTypeAdditionalImageView;
      // The extra flight type icon appears only for FlightType.BOTH and is hidden for every other
      // type.
      UiUtils.setVisible(flightTypeAdditionalImageView, ((AlraBexVariant)this.item).getFlightType() == FlightType.BOTH);
      AppCompatImageView flightTypeImageView = binding.flightTypeImageView;
      int flightTypeDrawable = ((AlraBexVariant)this.item).getFlightType().getDrawableRes();
      ImageLoader flightTypeLoader = Coil.imageLoader(flightTypeImageView.getContext());
      Integer flightTypeData = flightTypeDrawable;
      Context flightTypeContext = flightTypeImageView.getContext();
      ImageRequest.Builder flightTypeRequest = new ImageRequest.Builder(flightTypeContext);
      flightTypeRequest.data(flightTypeData);
      flightTypeRequest.target(flightTypeImageView);
      flightTypeRequest.allowHardware(disabled);
      flightTypeLoader.enqueue(flightTypeRequest.build());
      // The label text comes from the same FlightType value as the icon, looked up by its string
      // resource id.
      binding.flightTypeView.setText(ViewUtils.getString(((AlraBexVariant)this.item).getFlightType().getNameRes()));
      binding.aviaDirectionView.setText(ViewUtils.getString(((AlraBexVariant)this.item).getFlightDirection().getNameRes()));
      AppCompatImageView aviaDirectionImageView = binding.aviaDirectionImageView;
      // The direction icon follows the same Coil steps as the flight type icon, with the resource
      // id taken from the flight direction.
      int directionDrawable = ((AlraBexVariant)this.item).getFlightDirection().getDrawableRes();
      ImageLoader directionLoader = Coil.imageLoader(aviaDirectionImageView.getContext());
      Integer directionData = directionDrawable;
      Context directionContext = aviaDirectionImageView.getContext();
      ImageRequest.Builder directionRequest = new ImageRequest.Builder(directionContext);
      directionRequest.data(directionData);
      directionRequest.target(aviaDirectionImageView);
      directionRequest.allowHardware(disabled);
      directionLoader.enqueue(directionRequest.build());
      TextView priceView = binding.priceView;
      // The symbol is read on every bind, so each refresh of the row takes whatever value the
      // delegate returns at that moment.
      String currencySymbol = this.currencyDelegate.getValue(this, currencySymbolProperties[0]);
      // The cost is formatted before it is placed in the resource template. The template and its
      // argument order depend on the symbol.
      String price = PriceFormatter.format(((AlraBexVariant)this.item).getCost(), false);
      // The dollar sign goes before the amount without a space, other symbols follow it.
      priceView.setText(currencySymbol.equals("$")
         ? ViewUtils.formatString(R.string.price_formatted_no_white_space, currencySymbol, price)
         : ViewUtils.formatString(R.string.price_formatted, price, currencySymbol));
   }

   /**
    * Uses the same required-view checks as generated view binding code. It either returns a fully
    * populated binding or throws.
    */
   @Override
   public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
      // attachToRoot is false because the list attaches the row itself. The parent is passed only
      // so the root's layout params are resolved.
      View rootView = inflater.inflate(R.layout.item_vip_hall_variant, parent, false);
      // viewId is reassigned before each lookup, so when a lookup fails it still holds the id of
      // the first missing view, checked in the order below.
      int viewId = R.ViewIds.airportNameView;
      CustomMaterialTextView airportNameView = (CustomMaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
      if (airportNameView != null) {
         viewId = R.ViewIds.aviaDirectionImageView;
         AppCompatImageView aviaDirectionImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
         if (aviaDirectionImageView != null) {
            viewId = R.ViewIds.aviaDirectionView;
            CustomMaterialTextView aviaDirectionView = (CustomMaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (aviaDirectionView != null) {
               viewId = R.ViewIds.flightTypeAdditionalImageView;
               AppCompatImageView flightTypeAdditionalImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
               if (flightTypeAdditionalImageView != null) {
                  viewId = R.ViewIds.flightTypeImageView;
                  AppCompatImageView flightTypeImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                  if (flightTypeImageView != null) {
                     viewId = R.ViewIds.flightTypeView;
                     CustomMaterialTextView flightTypeView = (CustomMaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                     if (flightTypeView != null) {
                        viewId = R.ViewIds.guideEnd;
                        Guideline guideEnd = (Guideline) ViewBindings.findChildViewById(rootView, viewId);
                        if (guideEnd != null) {
                           viewId = R.ViewIds.guideStart;
                           Guideline guideStart = (Guideline) ViewBindings.findChildViewById(rootView, viewId);
                           if (guideStart != null) {
                              viewId = R.ViewIds.nameView;
                              CustomMaterialTextView nameView = (CustomMaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                              if (nameView != null) {
                                 viewId = R.ViewIds.priceView;
                                 CustomMaterialTextView priceView = (CustomMaterialTextView) ViewBindings.findChildViewById(rootView, viewId);
                                 if (priceView != null) {
                                    viewId = R.ViewIds.separator;
                                    View separator = ViewBindings.findChildViewById(rootView, viewId);
                                    if (separator != null) {
                                       viewId = R.ViewIds.alraBexPhotoView;
                                       ShapeableImageView alraBexPhotoView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, viewId);
                                       if (alraBexPhotoView != null) {
                                          // The layout's root must be a ConstraintLayout,
                                          // otherwise this cast throws ClassCastException.
                                          return new AlraBexVariantBinding((ConstraintLayout)rootView, airportNameView, aviaDirectionImageView, aviaDirectionView,
                                             flightTypeAdditionalImageView, flightTypeImageView, flightTypeView, nameView, priceView, alraBexPhotoView);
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

      // Reached only when a lookup returned null. getResourceName turns the id into its full name
      // in package:type/entry form, which makes the error message readable.
      String msg = rootView.getResources().getResourceName(viewId);
      throw new NullPointerException("Missing required view with ID: ".concat(msg));
   }

   @Override
   public final int getType() {
      // The constant id lets the adapter reuse recycled holders of this layout for any
      // AlraBexVariantItem.
      return this.viewType;
   }
}
