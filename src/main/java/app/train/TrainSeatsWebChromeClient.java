/*
 * Routes JavaScript alerts from the train seats web page to the presenter's service instead of the
 * WebView's own dialog.
 */
package app.train;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import ru.cybenia.app.ui.fragment.variant.train.seats.TrainSeatsWebFragment;

public final class TrainSeatsWebChromeClient extends WebChromeClient {
    public final TrainSeatsWebFragment fragment;

    public TrainSeatsWebChromeClient(TrainSeatsWebFragment trainSeatsWebFragment) {
        this.fragment = trainSeatsWebFragment;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        this.fragment.getPresenter().getService().showAlert(message);
        // Confirming the JsResult lets the page's script continue. Returning true tells the
        // WebView the alert was handled, so it shows no dialog of its own.
        if (result != null) {
            result.confirm();
        }
        return true;
    }
}
