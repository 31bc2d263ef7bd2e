/*
 * Inflates the item_service layout and binds the views for one service entry. These are text
 * fields for title, dates, time, cost and status, plus an icon, a passengers list, action buttons
 * and a TrackServiceView. inflate looks up each expected ID in turn and breaks out of the labelled
 * block on the first miss, so the shared tail throws a NullPointerException naming that ID. When
 * all lookups succeed, the constructor stores the views and getRoot returns the ConstraintLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.TrackServiceView;
import ru.cybenia.app.res.view.CustomMaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ServiceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionButtons;

  @NonNull
  public final CustomMaterialTextView cost;

  @NonNull
  public final CustomMaterialTextView dates;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView passengers;

  @NonNull
  public final CustomMaterialTextView requireAcceptation;

  /**
   * This field is a plain View, matching the uncast lookup of service_status, so only View methods
   * are available on it.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final CustomMaterialTextView statusName;

  @NonNull
  public final CustomMaterialTextView time;

  @NonNull
  public final CustomMaterialTextView title;

  @NonNull
  public final TrackServiceView trackView;

  /**
   * Six parameters are CustomMaterialTextView. A positional slip among cost, dates,
   * requireAcceptation, statusName, time and title still compiles but binds the wrong text, so
   * keep this order in step with the call in inflate.
   */
  public ServiceItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayout actionButtons, @NonNull final CustomMaterialTextView cost,
      @NonNull final CustomMaterialTextView dates, @NonNull final AppCompatImageView icon,
      @NonNull final RecyclerView passengers,
      @NonNull final CustomMaterialTextView requireAcceptation,
      @NonNull final View statusView, @NonNull final CustomMaterialTextView statusName,
      @NonNull final CustomMaterialTextView time, @NonNull final CustomMaterialTextView title,
      @NonNull final TrackServiceView trackView) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.cost = cost;
    this.dates = dates;
    this.icon = icon;
    this.passengers = passengers;
    this.requireAcceptation = requireAcceptation;
    this.statusView = statusView;
    this.statusName = statusName;
    this.time = time;
    this.title = title;
    this.trackView = trackView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false: parent only supplies layout params, and the caller attaches the
    // returned row itself.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    int id;
    missingId: {
      // Three Barrier IDs are checked before any bound view. A layout missing both a barrier and,
      // say, serviceTitle reports the barrier ID.
      Barrier barrierDate = (Barrier) ViewBindings.findChildViewById(root, R.id.barrierDate);
      if (barrierDate == null) {
        id = R.id.barrierDate;
        break missingId;
      }

      Barrier barrierServiceStatus = (Barrier) ViewBindings.findChildViewById(root, R.id.barrierServiceStatus);
      if (barrierServiceStatus == null) {
        id = R.id.barrierServiceStatus;
        break missingId;
      }

      Barrier barrierTitle = (Barrier) ViewBindings.findChildViewById(root, R.id.barrierTitle);
      if (barrierTitle == null) {
        id = R.id.barrierTitle;
        break missingId;
      }

      // Field names differ from the IDs: actionButtons comes from serviceActionButtons, cost from
      // service_cost and passengers from service_passengers. Renaming an ID therefore means
      // editing the lookup here, not the field.
      LinearLayout actionButtons = (LinearLayout) ViewBindings.findChildViewById(root, R.id.serviceActionButtons);
      if (actionButtons == null) {
        id = R.id.serviceActionButtons;
        break missingId;
      }

      CustomMaterialTextView cost = (CustomMaterialTextView) ViewBindings.findChildViewById(root, R.id.service_cost);
      if (cost == null) {
        id = R.id.service_cost;
        break missingId;
      }

      CustomMaterialTextView dates = (CustomMaterialTextView) ViewBindings.findChildViewById(root, R.id.serviceDates);
      if (dates == null) {
        id = R.id.serviceDates;
        break missingId;
      }

      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.serviceIcon);
      if (icon == null) {
        id = R.id.serviceIcon;
        break missingId;
      }

      RecyclerView passengers = (RecyclerView) ViewBindings.findChildViewById(root, R.id.service_passengers);
      if (passengers == null) {
        id = R.id.service_passengers;
        break missingId;
      }

      CustomMaterialTextView requireAcceptation = (CustomMaterialTextView) ViewBindings.findChildViewById(root, R.id.serviceRequireAcceptation);
      if (requireAcceptation == null) {
        id = R.id.serviceRequireAcceptation;
        break missingId;
      }

      // There is no cast here, so any view type carrying service_status is accepted.
      View statusView = ViewBindings.findChildViewById(root, R.id.service_status);
      if (statusView == null) {
        id = R.id.service_status;
        break missingId;
      }

      CustomMaterialTextView statusName = (CustomMaterialTextView) ViewBindings.findChildViewById(root, R.id.service_status_name);
      if (statusName == null) {
        id = R.id.service_status_name;
        break missingId;
      }

      CustomMaterialTextView time = (CustomMaterialTextView) ViewBindings.findChildViewById(root, R.id.service_time);
      if (time == null) {
        id = R.id.service_time;
        break missingId;
      }

      CustomMaterialTextView title = (CustomMaterialTextView) ViewBindings.findChildViewById(root, R.id.serviceTitle);
      if (title == null) {
        id = R.id.serviceTitle;
        break missingId;
      }

      TrackServiceView trackView = (TrackServiceView) ViewBindings.findChildViewById(root, R.id.trackServiceView);
      if (trackView == null) {
        id = R.id.trackServiceView;
        break missingId;
      }

      // The root is cast only after every lookup passes. If the layout's top view is not a
      // ConstraintLayout, this throws ClassCastException instead of the missing-view error.
      return new ServiceItemBinding((ConstraintLayout) root, actionButtons, cost, dates, icon,
          passengers, requireAcceptation, statusView, statusName, time, title, trackView);
    }
    // Reached only through a break, with id holding the first missing ID. For example, a missing
    // trackServiceView yields a message ending in id/trackServiceView.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
