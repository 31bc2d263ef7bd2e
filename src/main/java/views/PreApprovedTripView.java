package views;

import app.presentation.views.PreApprovedTripSelectorView;

/** The pre-approved trip selector sheet as its presenter's view. */
public interface PreApprovedTripView extends PreApprovedTripSelectorView {
}
