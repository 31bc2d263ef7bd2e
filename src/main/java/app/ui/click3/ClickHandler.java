/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each instance stores
 * an integer that picks a branch and an object that the branch casts and acts on. A branch either
 * changes views directly, publishes a parameter object on a presenter's EventBus and closes the
 * sheet, opens a bottom sheet through FragmentInstantiator with a Bundle of arguments, navigates
 * through a view model, or starts a coroutine in a presenter's scope. The id and target must be
 * paired at construction: a target whose runtime type differs from the one the branch casts to
 * throws ClassCastException on the first click, and any id outside 0 to 28 falls to the
 * travel-plan branch.
 */
package app.ui.click3;

import kotlin.Pair;
import androidx.core.os.BundleKt;
import kotlin.reflect.KProperty;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Reflection;

import com.mapbox.maps.plugin.compass.CompassViewImpl;

import kotlinx.coroutines.BuildersKt;
import app.task.ViewUtils;

import fragments.FragmentInstantiator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import moxy.PresenterScopeKt;

import app.binding2.DocumentFormBinding;

import app.module.SearchParam;
import app.module.FragmentNavFactory;
import app.module.TripNavFactory;

import app.events.EventBus;

import popup.DismissiblePopup;

import app.ui.util.UiExtensionsKt;
import app.ui.util.ViewExtensionsKt;

import app.ui.plan.TripTravelPlanLaunchAction;
import app.ui.plan.TripTravelPlanUpdateAction;

import profile.view.SaveTelmeRoCoroutine;

import app.acceptation2.AbortAcceptationSuspendLambda;

import app.settings.NotificationsOrdersSwitchContinuation;

import app.currencylist.TripExpenseDeleter;

import app.plan.TripPdfLoader;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.Airline;
import ru.cybenia.app.domain.model.TelmeRo;
import ru.cybenia.app.domain.model.Trip;
import ru.cybenia.app.domain.model.currency.Currency;
import ru.cybenia.app.domain.model.desktop.IxteToFiltering;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.service.cyronor.CyroNorFare;
import ru.cybenia.app.domain.model.service.avia.GarvaLinClass;
import ru.cybenia.app.domain.model.support.Dialog;
import ru.cybenia.app.presentation.acceptation.route.AcceptationRoutePresenter;
import ru.cybenia.app.presentation.desktop.filter.DesktopFilterPresenter;
import ru.cybenia.app.presentation.desktop.plan.TripTravelPlanPresenter;
import ru.cybenia.app.presentation.logout.LogoutPresenter;
import ru.cybenia.app.presentation.profile.edit.ProfileTelmeRoEditPresenter;
import ru.cybenia.app.presentation.selector.CurrencySelectorPresenter;
import ru.cybenia.app.presentation.service.cyronor.CyroNorFaresPresenter;
import ru.cybenia.app.presentation.service.avia.subscribe.AviaSubscribePresenter;
import ru.cybenia.app.presentation.service.bus.BusServiceReturnPresenter;
import ru.cybenia.app.presentation.service.create.avia.AviaClassSelectorPresenter;
import ru.cybenia.app.presentation.settings.SettingsPresenter;
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditDailyPresenter;
import ru.cybenia.app.presentation.trips.details.alrabex.AlraBexCancelPenaltyPresenter;
import ru.cybenia.app.ui.dialog.confirm.CustomAlertDialog;
import ru.cybenia.app.ui.dialog.logout.LogoutDialogFragment;
import ru.cybenia.app.ui.fragment.acceptation.init.InitAcceptationBottomSheetFragment;
import ru.cybenia.app.ui.fragment.acceptation.route.AcceptationRouteBottomSheetFragment;
import ru.cybenia.app.ui.fragment.desktop.filter.DesktopFilterBottomSheetFragment;
import ru.cybenia.app.ui.fragment.desktop.support.DesktopSupportBottomSheetFragment;
import ru.cybenia.app.ui.fragment.profile.ProfilePageOverviewFragment;
import ru.cybenia.app.ui.fragment.profile.edit.ProfileDocumentEditFragment;
import ru.cybenia.app.ui.fragment.profile.edit.ProfileEditFragment;
import ru.cybenia.app.ui.fragment.profile.edit.ProfileTelmeRoEditFragment;
import ru.cybenia.app.ui.fragment.selector.CyroNorFareSelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.selector.BusCitySelectorBottomSheet;
import ru.cybenia.app.ui.fragment.selector.CompanySelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.selector.CurrencySelectorBottomSheet;
import ru.cybenia.app.ui.fragment.selector.EmployeeSelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.selector.GenderSelectorBottomSheet;
import ru.cybenia.app.ui.fragment.selector.HotelCitySelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.selector.RailwayStationSelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.service.cancel.BusServiceReturnBottomSheetFragment;
import ru.cybenia.app.ui.fragment.service.create.avia.AviaClassSelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.service.subscribe.AviaSubscribeBottomSheetFragment;
import ru.cybenia.app.ui.fragment.settings.SettingsFragment;
import ru.cybenia.app.ui.fragment.support.SupportDialogsContainerFragment;
import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment;
import ru.cybenia.app.ui.fragment.trips.details.employees.TripEmployeesFragment;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditDailyBottomSheetFragment;
import ru.cybenia.app.ui.fragment.trips.details.alrabex.AlraBexCancelPenaltyBottomSheetFragment;
import ru.cybenia.app.ui.fragment.trips.list.TripsFragment;
import ru.cybenia.app.ui.fragment.trips.plan.TripTravelPlanFragment;

/* Shared click listener for several screens; id selects the action, target is the owning object. */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick. Values 0 to 28 have their own cases, and every other
     * value, including negatives, goes to the default branch.
     */
    public final int id;
    /**
     * Cast in onClick to the type the branch for id expects, and held for as long as this listener
     * is reachable.
     */
    public final Object target;

    /**
     * The target comes first and the id second. Nothing is checked here, so a mismatched pair only
     * shows up when the view is clicked.
     */
    public ClickHandler(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case casts target, performs one action and returns, so no case falls through into
        // the next.
        switch (this.id) {
            case 0:
                // Toggles whether the field's text is masked. When editText is null the click does
                // nothing.
                PasswordFieldHolder passwordFieldHolder = (PasswordFieldHolder) this.target;
                TextView textView = passwordFieldHolder.editText;
                if (textView != null) {
                    // The caret offset is read before the transformation method changes and is
                    // restored afterwards, so the caret stays at the same offset. getSelectionEnd
                    // gives -1 when there is no selection, and the check below then skips
                    // restoring it.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordFieldHolder.editText;
                    boolean hidden = true;
                    // hidden is true only when the current transformation is a
                    // PasswordTransformationMethod. Any other method, including none, counts as
                    // visible, so this click masks the text.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        hidden = false;
                    }
                    if (hidden) {
                        passwordFieldHolder.editText.setTransformationMethod(null);
                    } else {
                        passwordFieldHolder.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordFieldHolder.editText.setSelection(selectionEnd);
                    }
                    // Runs after the mode change, so the toggle is refreshed against the new
                    // masked or visible state.
                    passwordFieldHolder.updateToggleState();
                    return;
                }
                return;
            // All compass click behaviour lives in the compass view's own handler.
            case 1:
                ((CompassViewImpl) this.target).onCompassClicked();
                return;
            case 2:
                // Closes the popup that owns this listener. Dismissal is the only effect.
                DismissiblePopup dismissiblePopup = (DismissiblePopup) this.target;
                int i = DismissiblePopup.DEFAULT_FLAGS;
                dismissiblePopup.dismiss();
                return;
            case 3:
                CustomAlertDialog customAlertDialog = (CustomAlertDialog) this.target;
                CustomAlertDialog.Companion companion = CustomAlertDialog.Companion;
                // Listeners registered on the parent FragmentManager for request key alert_result
                // receive a Bundle whose alert_result_confirm entry is true. This branch only ever
                // sends true, and it sets the result before dismissing.
                FragmentManager parentFragmentManager = customAlertDialog.getParentFragmentManager();
                Pair[] alertResult = new Pair[1];
                Boolean bool = Boolean.TRUE;
                alertResult[0] = new Pair<>("alert_result_confirm", bool);
                parentFragmentManager.setFragmentResult("alert_result", BundleKt.bundleOf(alertResult));
                customAlertDialog.dismiss();
                return;
            case 4:
                LogoutDialogFragment logoutDialogFragment = (LogoutDialogFragment) this.target;
                KProperty<Object>[] kPropertyArr = LogoutDialogFragment.properties;
                // Publishes a LogoutRequested event on the presenter's lazily obtained EventBus
                // and only then closes the dialog through its view state. The event goes out
                // before the close call.
                LogoutPresenter logoutPresenter = logoutDialogFragment.presenter;
                ((EventBus) logoutPresenter.eventBus$delegate.getValue()).publish(new app.module.SearchParam.LogoutRequested());
                logoutPresenter.getViewState().close();
                return;
            case 5:
                AcceptationRouteBottomSheetFragment acceptationRouteBottomSheetFragment = (AcceptationRouteBottomSheetFragment) this.target;
                AcceptationRouteBottomSheetFragment.Companion companion2 = AcceptationRouteBottomSheetFragment.Companion;
                // Starts the abort work as a coroutine in the presenter's scope with the default
                // start mode. onClick returns without waiting for it, and the sheet is not closed
                // here.
                AcceptationRoutePresenter presenter = acceptationRouteBottomSheetFragment.getPresenter();
                BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new AbortAcceptationSuspendLambda(presenter).invoke(continuation));
                return;
            case 6:
                DesktopFilterBottomSheetFragment desktopFilterBottomSheetFragment = (DesktopFilterBottomSheetFragment) this.target;
                KProperty<?>[] kPropertyArr2 = DesktopFilterBottomSheetFragment.delegatedProperties;
                // Publishes the presenter's current filtering, read through its first delegated
                // property, as an IxteToFilterParam, then finishes the sheet. Nothing is validated
                // first, so whatever filtering the sheet holds is sent.
                DesktopFilterPresenter presenter2 = desktopFilterBottomSheetFragment.getPresenter();
                ((EventBus) presenter2.filterRepository$delegate.getValue()).publish(new SearchParam.IxteToFilterParam((IxteToFiltering) presenter2.filtering.getValue(presenter2, DesktopFilterPresenter.$$delegatedProperties[0])));
                presenter2.getViewState().finish();
                return;
            case 7:
                // Only dismisses the sheet, with no event and no presenter call.
                DesktopSupportBottomSheetFragment desktopSupportBottomSheetFragment = (DesktopSupportBottomSheetFragment) this.target;
                KProperty<Object>[] kPropertyArr3 = DesktopSupportBottomSheetFragment.bindingProperties;
                desktopSupportBottomSheetFragment.dismiss();
                return;
            case 8:
                ProfilePageOverviewFragment profilePageOverviewFragment = (ProfilePageOverviewFragment) this.target;
                ProfilePageOverviewFragment.Companion companion3 = ProfilePageOverviewFragment.companion;
                // Navigates to profile editing for the loaded profile. The id passed is that
                // profile's id, or null when getProfile returns null. The remaining flags and
                // values are passed positionally to profileEditArgs.
                profilePageOverviewFragment.getViewModel().navigateTo(FragmentNavFactory.profileEditArgs(profilePageOverviewFragment.getPresenter().getProfile() != null ? Long.valueOf(profilePageOverviewFragment.getPresenter().getProfile().getId()) : null, false, false, null, null, false, 24));
                return;
            case 9:
                ProfileDocumentEditFragment profileDocumentEditFragment = (ProfileDocumentEditFragment) this.target;
                // Empties every text field of the document form and hides the flag image. Only
                // this form's views change; no presenter state is touched in this branch.
                DocumentFormBinding containerEditor = profileDocumentEditFragment.getContainerEditor();
                containerEditor.numberInput.setText((CharSequence) null);
                containerEditor.lastNameInput.setText((CharSequence) null);
                containerEditor.firstNameInput.setText((CharSequence) null);
                containerEditor.middleNameInput.setText((CharSequence) null);
                containerEditor.expirationDate.setText((CharSequence) null);
                containerEditor.documentCitizenship.setText((CharSequence) null);
                AppCompatImageView appCompatImageView = containerEditor.countryFlag;
                // The drawable is cleared before the view is hidden, so an old flag cannot
                // reappear if the view is shown again before a new image is set.
                appCompatImageView.setImageDrawable(null);
                ViewUtils.hide(appCompatImageView);
                return;
            case 10:
                ProfileEditFragment profileEditFragment = (ProfileEditFragment) this.target;
                ProfileEditFragment.Companion companion5 = ProfileEditFragment.companion;
                // Opens the gender picker as a child of the profile edit fragment with an empty
                // argument Bundle. The tag is the Kotlin simple class name, so every gender sheet
                // shown from here shares that tag.
                KClass genderSheetClass = Reflection.getOrCreateKotlinClass(GenderSelectorBottomSheet.class);
                Pair[] genderArgs = new Pair[0];
                String genderTag = genderSheetClass.getSimpleName();
                FragmentManager childFragmentManager = profileEditFragment.getChildFragmentManager();
                Context context = profileEditFragment.requireContext();
                // The sheet is created through the child manager's FragmentFactory and the
                // context's class loader, so any custom factory set on that manager supplies the
                // instance.
                Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(genderArgs, 0));
                ((GenderSelectorBottomSheet) FragmentInstantiator.instantiate(genderSheetClass, childFragmentManager.getFragmentFactory(), context.getClassLoader(), bundle)).show(profileEditFragment.getChildFragmentManager(), genderTag);
                return;
            case 11:
                ProfileTelmeRoEditFragment profileTelmeRoEditFragment = (ProfileTelmeRoEditFragment) this.target;
                ProfileTelmeRoEditFragment.Companion companion6 = ProfileTelmeRoEditFragment.Companion;
                ProfileTelmeRoEditPresenter presenter3 = profileTelmeRoEditFragment.getPresenter();
                // Shows the invalid-card alert and saves nothing when no airline is chosen or the
                // pending text is empty or only whitespace.
                if (presenter3.airline == null || StringsKt.isBlank(presenter3.pendingEventText)) {
                    presenter3.getNotifier().alertRes(R.string.message_mile_card_invalid);
                    return;
                }
                long j = presenter3.telmeRoId;
                Long l = presenter3.userId;
                String pendingEventText = presenter3.pendingEventText;
                StringBuilder sb = new StringBuilder();
                // Only digit characters are kept, so "1234 5678-90" is saved as "123456789".
                // Character.isDigit also accepts non-ASCII digits. Text containing no digits at all
                // is refused below with the same invalid-card message.
                for (int i2 = 0; i2 < pendingEventText.length(); i2++) {
                    char charAt = pendingEventText.charAt(i2);
                    if (Character.isDigit(charAt)) {
                        sb.append(charAt);
                    }
                }
                String sb2 = sb.toString();
                if (sb2.isEmpty()) {
                    presenter3.getNotifier().alertRes(R.string.message_mile_card_invalid);
                    return;
                }
                Airline airline = presenter3.airline;
                // The record takes the presenter's telmeRoId, its userId (which may be null),
                // true, the digits-only number and the chosen airline. Saving runs as a coroutine
                // in the presenter scope, so onClick returns before it completes.
                TelmeRo telmeRo = new TelmeRo(j, l, true, sb2, airline);
                BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter3), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SaveTelmeRoCoroutine(presenter3, telmeRo).invoke(continuation));
                return;
            case 12:
                CyroNorFareSelectorBottomSheetFragment cyroNorFareSelectorBottomSheetFragment = (CyroNorFareSelectorBottomSheetFragment) this.target;
                CyroNorFareSelectorBottomSheetFragment.Companion companion7 = CyroNorFareSelectorBottomSheetFragment.Companion;
                CyroNorFaresPresenter presenter4 = cyroNorFareSelectorBottomSheetFragment.getPresenter();
                // With no selected fare the click does nothing and the sheet stays open. With one,
                // the fare is published as a CyroNorFareParam and the dialog closes.
                CyroNorFare cyroNorFare = presenter4.selectedFare;
                if (cyroNorFare != null) {
                    ((EventBus) presenter4.currencyLazy.getValue()).publish(new SearchParam.CyroNorFareParam(cyroNorFare));
                    presenter4.getViewState().closeDialog();
                    return;
                }
                return;
            case 13:
                BusCitySelectorBottomSheet busCitySelectorBottomSheet = (BusCitySelectorBottomSheet) this.target;
                // Clears the search field in place rather than replacing its text, so watchers on
                // that Editable see the change. getText may return null, and then nothing happens.
                Editable text = busCitySelectorBottomSheet.getBinding().searchInputView.getText();
                if (text != null) {
                    text.clear();
                    return;
                }
                return;
            case 14:
                CompanySelectorBottomSheetFragment companySelectorBottomSheetFragment = (CompanySelectorBottomSheetFragment) this.target;
                KProperty<Object>[] kPropertyArr5 = CompanySelectorBottomSheetFragment.fieldDelegates;
                // Same in-place clear as the bus city sheet, applied to the company search field.
                Editable text2 = companySelectorBottomSheetFragment.getSearchInputBinding().searchInputView.getText();
                if (text2 != null) {
                    text2.clear();
                    return;
                }
                return;
            case 15:
                CurrencySelectorBottomSheet currencySelectorBottomSheet = (CurrencySelectorBottomSheet) this.target;
                KProperty<Object>[] kPropertyArr6 = CurrencySelectorBottomSheet.delegatedProperties;
                CurrencySelectorPresenter presenter5 = currencySelectorBottomSheet.getPresenter();
                // The currency sheet is dismissed even when nothing is selected. The CurrencyParam
                // event is published only for a non-null selection.
                Currency currency = presenter5.selectedCurrency;
                if (currency != null) {
                    ((EventBus) presenter5.lookupService.getValue()).publish(new SearchParam.CurrencyParam(currency));
                }
                currencySelectorBottomSheet.dismiss();
                return;
            case 16:
                EmployeeSelectorBottomSheetFragment employeeSelectorBottomSheetFragment = (EmployeeSelectorBottomSheetFragment) this.target;
                EmployeeSelectorBottomSheetFragment.Companion companion8 = EmployeeSelectorBottomSheetFragment.Companion;
                // Navigates to the profile editor with a null id, true in the third position and
                // the presenter's company id in the fourth. The selector is dismissed right after
                // navigation is requested.
                employeeSelectorBottomSheetFragment.getFlowViewModel().navigateTo(FragmentNavFactory.profileEditArgs(null, false, true, employeeSelectorBottomSheetFragment.getPresenter().getCompanyId(), null, false, 17));
                employeeSelectorBottomSheetFragment.dismiss();
                return;
            case 17:
                HotelCitySelectorBottomSheetFragment hotelCitySelectorBottomSheetFragment = (HotelCitySelectorBottomSheetFragment) this.target;
                KProperty<Object>[] kPropertyArr7 = HotelCitySelectorBottomSheetFragment.properties;
                // Same in-place clear, applied to the hotel city search input.
                Editable text3 = hotelCitySelectorBottomSheetFragment.getBinding().searchInput.getText();
                if (text3 != null) {
                    text3.clear();
                    return;
                }
                return;
            case 18:
                RailwayStationSelectorBottomSheetFragment railwayStationSelectorBottomSheetFragment = (RailwayStationSelectorBottomSheetFragment) this.target;
                // Same in-place clear, applied to the railway station search input.
                Editable text4 = railwayStationSelectorBottomSheetFragment.getBinding().searchInputView.getText();
                if (text4 != null) {
                    text4.clear();
                    return;
                }
                return;
            case 19:
                BusServiceReturnBottomSheetFragment busServiceReturnBottomSheetFragment = (BusServiceReturnBottomSheetFragment) this.target;
                KProperty<Object>[] kPropertyArr9 = BusServiceReturnBottomSheetFragment.delegatedProperties;
                // Publishes the long read from the presenter's second delegated property with a
                // list of the selected passengers, then finishes. toList builds a new list, so
                // later changes to selectedPassengers do not alter the event.
                BusServiceReturnPresenter presenter6 = busServiceReturnBottomSheetFragment.getPresenter();
                ((EventBus) presenter6.thirdDependency$delegate.getValue()).publish(new SearchParam.BusPassengersParam(((Number) presenter6.selectionSubject.getValue(presenter6, BusServiceReturnPresenter.$$delegatedProperties[1])).longValue(), CollectionsKt.toList(presenter6.selectedPassengers)));
                presenter6.getViewState().finish();
                return;
            case 20:
                AviaClassSelectorBottomSheetFragment aviaClassSelectorBottomSheetFragment = (AviaClassSelectorBottomSheetFragment) this.target;
                AviaClassSelectorBottomSheetFragment.Companion companion9 = AviaClassSelectorBottomSheetFragment.Companion;
                AviaClassSelectorPresenter presenter7 = aviaClassSelectorBottomSheetFragment.getPresenter();
                EventBus eventBus = (EventBus) presenter7.dependency$delegate.getValue();
                GarvaLinClass garvaLinClass = presenter7.serviceClass;
                // requireNonNull throws NullPointerException when serviceClass is null. In that
                // case no event is published and onSelected is not called.
                Objects.requireNonNull(garvaLinClass);
                eventBus.publish(new SearchParam.GarvaLinClassParam(garvaLinClass));
                presenter7.getViewState().onSelected();
                return;
            case 21:
                AviaSubscribeBottomSheetFragment aviaSubscribeBottomSheetFragment = (AviaSubscribeBottomSheetFragment) this.target;
                KProperty<Object>[] kPropertyArr10 = AviaSubscribeBottomSheetFragment.delegatedProperties;
                // Publishes the long read from the first delegated property as a
                // ReservationIdParam, then closes the sheet.
                AviaSubscribePresenter requirePresenter = aviaSubscribeBottomSheetFragment.requirePresenter();
                ((EventBus) requirePresenter.dependency$delegate.getValue()).publish(new SearchParam.ReservationIdParam(((Number) requirePresenter.selectionSubject.getValue(requirePresenter, AviaSubscribePresenter.$$delegatedProperties[0])).longValue()));
                requirePresenter.getViewState().close();
                return;
            case 22:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                KProperty<Object>[] kPropertyArr11 = SettingsFragment.bindingProperties;
                // The clicked view is disabled with animation before the coroutine starts, so it
                // cannot be tapped again while it stays disabled. This branch never re-enables it.
                Objects.requireNonNull(view);
                ViewExtensionsKt.setEnabledAnimated(view, false);
                SettingsPresenter presenter8 = settingsFragment.getPresenter();
                BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter8), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new NotificationsOrdersSwitchContinuation(presenter8).invoke(continuation));
                return;
            case 23:
                SupportDialogsContainerFragment supportDialogsContainerFragment = (SupportDialogsContainerFragment) this.target;
                KProperty<Object>[] kPropertyArr12 = SupportDialogsContainerFragment.bindingProperties;
                // Opens a support dialog that belongs to no trip: all three ids are 0 and the type
                // is OUTSIDE_TRIP_DIALOG.
                supportDialogsContainerFragment.getViewModel().navigateTo(TripNavFactory.instance.dialogArgs(0L, 0L, 0L, Dialog.DialogType.OUTSIDE_TRIP_DIALOG));
                return;
            case 24:
                TripDetailsFragment tripDetailsFragment = (TripDetailsFragment) this.target;
                InitAcceptationBottomSheetFragment.Companion companion11 = InitAcceptationBottomSheetFragment.Companion;
                KClass acceptationSheetClass = Reflection.getOrCreateKotlinClass(InitAcceptationBottomSheetFragment.class);
                Pair[] acceptationArgs = new Pair[1];
                // tripId is a nullable Long from the presenter and is stored under trip_id. When
                // it is null, the Bundle holds null for that key.
                Long tripId = tripDetailsFragment.getPresenter().tripId;
                acceptationArgs[0] = new Pair<>("trip_id", tripId);
                String acceptationTag = acceptationSheetClass.getSimpleName();
                FragmentManager childFragmentManager2 = tripDetailsFragment.getChildFragmentManager();
                Context context2 = tripDetailsFragment.requireContext();
                Bundle bundle2 = BundleKt.bundleOf(Arrays.copyOf(acceptationArgs, 1));
                ((InitAcceptationBottomSheetFragment) FragmentInstantiator.instantiate(acceptationSheetClass, childFragmentManager2.getFragmentFactory(), context2.getClassLoader(), bundle2)).show(tripDetailsFragment.getChildFragmentManager(), acceptationTag);
                return;
            case 25:
                TripEmployeesFragment tripEmployeesFragment = (TripEmployeesFragment) this.target;
                TripEmployeesFragment.Companion companion12 = TripEmployeesFragment.COMPANION;
                KClass employeeSheetClass = Reflection.getOrCreateKotlinClass(EmployeeSelectorBottomSheetFragment.class);
                // Builds six arguments: company_id, only_active set to false, is_USER and
                // contact_person_id from the presenter, is_new_trip set to true, and
                // employees_ids.
                Pair pair = new Pair<>("company_id", tripEmployeesFragment.getPresenter().companyId);
                Pair pair2 = new Pair<>("only_active", Boolean.FALSE);
                Pair pair3 = new Pair<>("is_USER", tripEmployeesFragment.getPresenter().isUser);
                Pair pair4 = new Pair<>("contact_person_id", tripEmployeesFragment.getPresenter().contactPersonId);
                Pair pair5 = new Pair<>("is_new_trip", Boolean.TRUE);
                Trip trip = tripEmployeesFragment.getPresenter().trip;
                long[] lArr = null;
                if (trip != null) {
                    Iterable<Passenger> passengers = trip.getPassengers();
                    if (passengers != null) {
                        // collectionSizeOrDefault is only a capacity hint: it gives the real size
                        // for a Collection and 10 for other Iterables. For passengers with ids 7
                        // and 9, employees_ids becomes [7, 9]. With no trip or no passenger list
                        // it stays null rather than becoming an empty array.
                        int capacity = CollectionsKt.collectionSizeOrDefault(passengers, 10);
                        ArrayList<Long> arrayList = new ArrayList<>(capacity);
                        for (Passenger passenger : passengers) {
                            arrayList.add(Long.valueOf(passenger.getPassengerId()));
                        }
                        lArr = CollectionsKt.toLongArray(arrayList);
                    }
                }
                Pair[] employeeArgs = {pair, pair2, pair3, pair4, pair5, new Pair<>("employees_ids", lArr)};
                String employeeTag = employeeSheetClass.getSimpleName();
                FragmentManager childFragmentManager3 = tripEmployeesFragment.getChildFragmentManager();
                Context context3 = tripEmployeesFragment.requireContext();
                // Copying exactly 6 entries passes every pair; this count has to change together
                // with employeeArgs.
                Bundle bundle3 = BundleKt.bundleOf(Arrays.copyOf(employeeArgs, 6));
                ((EmployeeSelectorBottomSheetFragment) FragmentInstantiator.instantiate(employeeSheetClass, childFragmentManager3.getFragmentFactory(), context3.getClassLoader(), bundle3)).show(tripEmployeesFragment.getChildFragmentManager(), employeeTag);
                return;
            case 26:
                EditDailyBottomSheetFragment editDailyBottomSheetFragment = (EditDailyBottomSheetFragment) this.target;
                KProperty<?>[] kPropertyArr13 = EditDailyBottomSheetFragment.delegates;
                EditDailyPresenter presenter9 = editDailyBottomSheetFragment.getPresenter();
                // Deletion runs as a coroutine in the presenter scope. This branch does not close
                // the sheet itself.
                BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter9), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new TripExpenseDeleter(presenter9).delete(continuation));
                return;
            case 27:
                AlraBexCancelPenaltyBottomSheetFragment alraBexCancelPenaltyBottomSheetFragment = (AlraBexCancelPenaltyBottomSheetFragment) this.target;
                KProperty<?>[] kPropertyArr14 = AlraBexCancelPenaltyBottomSheetFragment.bindingProperties;
                // Publishes the long from the first delegated property together with penaltyAmount
                // as an AmountParam, then closes the sheet.
                AlraBexCancelPenaltyPresenter presenter10 = alraBexCancelPenaltyBottomSheetFragment.getPresenter();
                ((EventBus) presenter10.cancelPenaltyService$delegate.getValue()).publish(new SearchParam.AmountParam(((Number) presenter10.pendingRequests.getValue(presenter10, AlraBexCancelPenaltyPresenter.$$delegatedProperties[0])).longValue(), presenter10.penaltyAmount));
                presenter10.getViewState().close();
                return;
            case 28:
                // All work for this case is done by the static TripsFragment.resetSearchState,
                // which receives the fragment.
                TripsFragment.resetSearchState((TripsFragment) this.target);
                return;
            default:
                TripTravelPlanFragment tripTravelPlanFragment = (TripTravelPlanFragment) this.target;
                TripTravelPlanFragment.Companion companion14 = TripTravelPlanFragment.Companion;
                // callback is replaced before the permission check, so it is already set
                // whichever branch runs next. Each click installs a fresh action.
                tripTravelPlanFragment.callback = new TripTravelPlanLaunchAction(tripTravelPlanFragment);
                // With storage permission the PDF is loaded at once through TripPdfLoader in the
                // presenter scope. Without it, an alert with the read-storage message is shown and
                // given a TripTravelPlanUpdateAction for this fragment.
                if (tripTravelPlanFragment.hasStoragePermission()) {
                    TripTravelPlanPresenter presenter11 = tripTravelPlanFragment.getPresenter();
                    BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter11), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new TripPdfLoader(presenter11, null).load(continuation));
                    return;
                } else {
                    UiExtensionsKt.showAlertDialog(tripTravelPlanFragment, R.string.request_permission_read_external_storage_trip_file, new TripTravelPlanUpdateAction(tripTravelPlanFragment));
                    return;
                }
        }
    }
}
