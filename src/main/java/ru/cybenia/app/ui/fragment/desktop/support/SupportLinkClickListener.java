/*
 * Handles a tap on one support link. The phone flag, fixed at construction, picks whether the
 * sheet's flow view model replaces the screen with a dial action or a mail action. Either action
 * is built from the links object, which is read at click time.
 */
package ru.cybenia.app.ui.fragment.desktop.support;

import android.view.View;

import app.module.DialPhoneIntentFactory;
import app.module.EmailIntentFactory;
import ru.cybenia.app.domain.model.desktop.SupportLinks;
import screens.ActionScreen;

/** The support sheet's phone and email rows and buttons: dial the support phone or write to the support email. */
public final class SupportLinkClickListener implements View.OnClickListener {
    private final DesktopSupportBottomSheetFragment fragment;
    private final SupportLinks links;
    private final boolean phone;

    public SupportLinkClickListener(DesktopSupportBottomSheetFragment fragment, SupportLinks links, boolean phone) {
        this.fragment = fragment;
        this.links = links;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        if (phone) {
            String number = links.getPhone();
            // A missing number becomes an empty string, like a missing email below, so the intent
            // factory never gets null.
            fragment.getFlowViewModel().replaceScreen(new ActionScreen("actionOpenDial", new DialPhoneIntentFactory(number == null ? "" : number)));
        } else {
            String email = links.getEmail();
            fragment.getFlowViewModel().replaceScreen(new ActionScreen("actionMailTo", new EmailIntentFactory(email == null ? "" : email)));
        }
    }
}
