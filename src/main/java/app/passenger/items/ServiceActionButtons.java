/*
 * Fills a horizontal row with buttons for the actions available on a service. The single static
 * method clears the container and drops actions of unknown type. It then builds one equally
 * weighted button for each action that is shown and allowed by the approval status, and puts a
 * 16dp spacer between neighbours. Finally it either adds these views or hides the container when
 * nothing is left. A tap on a button forwards its ServiceAction to onActionClick.
 */
package app.passenger.items;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import app.task.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import actions.ServiceActionClickListener;


import ru.cybenia.app.domain.model.service.ServiceAction;
import ru.cybenia.app.domain.model.service.ServiceActionButtonBackground;
import ru.cybenia.app.domain.model.service.ServiceActionType;
import ru.cybenia.app.domain.model.service.ServiceApprovalStatus;
import ru.cybenia.app.res.view.CustomMaterialButton;

import app.locale.UiUtils;

public final class ServiceActionButtons {
    public static void populateActionButtons(ServiceActionButtonBackground serviceActionButtonBackground, LinearLayout linearLayout, List list, ServiceApprovalStatus serviceApprovalStatus, boolean invisibleWhenEmpty, Function1<? super ServiceAction, kotlin.Unit> onActionClick) {
        Button button;
        // Clearing first lets the method run again on the same container without stacking old
        // buttons.
        linearLayout.removeAllViews();
        Iterable iterable = list;
        Collection arrayList = new ArrayList();
        for (Object next : iterable) {
            // Unknown action types are removed before any other check, so they never get a button.
            if (((ServiceAction) next).getActionType() != ServiceActionType.UNKNOWN) {
                arrayList.add(next);
            }
        }
        Iterable iterable2 = (List) arrayList;
        Collection arrayList2 = new ArrayList();
        Iterator it = iterable2.iterator();
        while (true) {
            button = null;
            if (!it.hasNext()) {
                break;
            }
            ServiceAction serviceAction = (ServiceAction) it.next();
            boolean show = serviceAction.getShow();
            // issuing is only offered when approval is accepted or not started
            boolean allowed = true;
            // A null status lets ISSUE through, and action types other than ISSUE are never
            // blocked by the status here.
            if (serviceApprovalStatus != null && serviceAction.getActionType() == ServiceActionType.ISSUE && serviceApprovalStatus != ServiceApprovalStatus.APPROVE_STATUS_ACCEPT && serviceApprovalStatus != ServiceApprovalStatus.APPROVE_STATUS_NOT_STARTED) {
                allowed = false;
            }
            if (show && allowed) {
                Context context = linearLayout.getContext();
                CustomMaterialButton customMaterialButton = new CustomMaterialButton(context, null);
                // Width 0 with weight 1 and wrap-content height gives each button an equal share
                // of the row's width.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2);
                layoutParams.weight = 1.0f;
                customMaterialButton.setLayoutParams(layoutParams);
                // The background drawable is chosen by action type through the supplied
                // ServiceActionButtonBackground.
                customMaterialButton.setBackgroundResource(serviceActionButtonBackground.getBackgroundDrawable(serviceAction.getActionType()));
                customMaterialButton.setText(serviceAction.getLabel());
                customMaterialButton.setTextSize(14.0f);
                int dpToPx = UiUtils.dpToPx(8);
                int dpToPx2 = UiUtils.dpToPx(8);
                // Only the horizontal padding is replaced with 8dp; the button's own top and
                // bottom padding stay.
                customMaterialButton.setPadding(dpToPx, customMaterialButton.getPaddingTop(), dpToPx2, customMaterialButton.getPaddingBottom());
                // The listener carries the callback and this action, so the callback receives the
                // action behind the tapped button.
                customMaterialButton.setOnClickListener(new ServiceActionClickListener(onActionClick, serviceAction, 5));
                button = customMaterialButton;
            }
            if (button != null) {
                arrayList2.add(button);
            }
        }
        Iterable<View> iterable3 = (List) arrayList2;
        Collection arrayList3 = new ArrayList();
        int i = 0;
        for (Object next2 : iterable3) {
            int i2 = i + 1;
            // i >= 0 fails only if the index counter overflows past Integer.MAX_VALUE, and then
            // the Kotlin helper throws.
            if (i >= 0) {
                Button button2 = (Button) next2;
                Collection collection;
                if (i > 0) {
                    // 16dp spacer between neighbouring buttons
                    Context context = linearLayout.getContext();
                    Space space = new Space(context);
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the spacer's width is 16dp scaled
                    // by display density (32 px at density 2) and its height is 0. Three buttons
                    // therefore become five views: button, space, button, space, button.
                    space.setLayoutParams(new LinearLayout.LayoutParams((int) TypedValue.applyDimension(1, 16.0f, context.getResources().getDisplayMetrics()), 0));
                    collection = CollectionsKt.listOf(new View[]{space, button2});
                } else {
                    collection = CollectionsKt.listOf(button2);
                }
                Collection collection2 = arrayList3;
                collection2.addAll(collection);
                i = i2;
                arrayList3 = collection2;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        Collection collection3 = (List) arrayList3;
        // With no buttons, nothing is added and the container is passed to ViewUtils.invisible
        // when invisibleWhenEmpty is set, or to ViewUtils.hide otherwise.
        if (collection3.isEmpty()) {
            if (invisibleWhenEmpty) {
                ViewUtils.invisible(linearLayout);
                return;
            } else {
                ViewUtils.hide(linearLayout);
                return;
            }
        }
        // Views are added in list order, so the buttons keep the order of the incoming actions.
        ViewUtils.show(linearLayout);
        Iterator it2 = collection3.iterator();
        while (it2.hasNext()) {
            linearLayout.addView((View) it2.next());
        }
    }
}
