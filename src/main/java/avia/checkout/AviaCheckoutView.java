package avia.checkout;

/** The avia checkout screen: the presenter's scroll call under the screen's own name. */
public interface AviaCheckoutView extends avia.checkout.jobs.AviaCheckoutView {
    void scrollToPassengers(boolean smooth);

    @Override
    default void scrollToProblem(boolean show) {
        scrollToPassengers(show);
    }
}
