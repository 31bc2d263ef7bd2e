/*
 * View contract for the main screen whose Moxy strategy annotations decide replay: OneExecution
 * commands run once, while AddToEndSingle keeps only the latest call of each method for views that
 * attach later.
 */
package app.screen;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

public interface MainView extends MvpView {

    @OneExecution
    void openTripDialog(long tripId);

    @AddToEndSingle
    void updateUnreadMessages(boolean unread);

    @AddToEndSingle
    void rotateButton(boolean rotate);

    @OneExecution
    void openTripDetailsDialog(long tripId, long dialogId);

    @AddToEndSingle
    void activateButton(boolean active);

    @OneExecution
    void openServiceAdd();

    /**
     * The default methods only forward, so they inherit the strategy of the method they call.
     */
    default void setServicesAvailable(boolean available) {
        activateButton(available);
    }

    default void showWaitingMessages(boolean hasWaiting) {
        updateUnreadMessages(hasWaiting);
    }

}
