/*
 * The background step of EmployeeSelectorPresenter.showEmployees. It filters the given profiles by
 * allowedIds, puts the current user first and groups the rest by a last-name pattern, caps the
 * result when there is no search query, and posts it to the view through ShowEmployeesAction on
 * the main thread. Presenter state is read at the time the body runs, not when it is launched.
 */
package ru.cybenia.app.presentation.selector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ru.cybenia.app.domain.model.UserProfile;

import app.locale.UiUtils;

/**
 * invokeSuspend contains no suspending call, so it runs straight through on the dispatcher it was
 * launched with.
 */
@DebugMetadata(c = "ru.cybenia.app.presentation.selector.EmployeeSelectorPresenter$populateFetchedEmployees$1", f = "EmployeeSelectorPresenter.kt", l = {}, m = "invokeSuspend")
public final class PopulateFetchedEmployees extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<UserProfile> $users;
    public final EmployeeSelectorPresenter this$0;

    public PopulateFetchedEmployees(List<UserProfile> list, EmployeeSelectorPresenter employeeSelectorPresenter, Continuation<? super PopulateFetchedEmployees> continuation) {
        super(2, (Continuation) continuation);
        this.$users = list;
        this.this$0 = employeeSelectorPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a new copy holding the same list and presenter. The receiver argument
        // is ignored.
        return (Continuation) new PopulateFetchedEmployees(this.$users, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PopulateFetchedEmployees) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj3;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        Iterable iterable = this.$users;
        EmployeeSelectorPresenter employeeSelectorPresenter = this.this$0;
        Collection arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (true) {
            boolean z = true;
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            UserProfile userProfile = (UserProfile) next;
            // Example with allowedIds [5] and ids [5, 6]: with isNewTrip true the result is [6],
            // otherwise [5]. An empty allowedIds keeps both, and null keeps both without reading
            // isNewTrip.
            List access$getAllowedIds$p = employeeSelectorPresenter.allowedIds;
            if (access$getAllowedIds$p != null) {
                // isNewTrip is read per element through delegate index 4, and it throws if it was
                // never set while allowedIds is non-null.
                if (((Boolean) employeeSelectorPresenter.isNewTrip$delegate.getValue(employeeSelectorPresenter, EmployeeSelectorPresenter.$$delegatedProperties[4])).booleanValue()) {
                    z = !access$getAllowedIds$p.contains(userProfile.getId());
                } else if (!access$getAllowedIds$p.isEmpty()) {
                    z = access$getAllowedIds$p.contains(userProfile.getId());
                } else {
                    z = true;
                }
            }
            if (z) {
                arrayList.add(next);
            }
        }
        EmployeeSelectorPresenter employeeSelectorPresenter2 = this.this$0;
        ListBuilder listBuilder = new ListBuilder();
        Iterator it2 = arrayList.iterator();
        while (true) {
            if (!it2.hasNext()) {
                obj3 = null;
                break;
            }
            obj3 = it2.next();
            // The first profile whose id equals the current user id is chosen.
            if (((UserProfile) obj3).getId() == employeeSelectorPresenter2.getCurrentUserId()) {
                break;
            }
        }
        UserProfile userProfile2 = (UserProfile) obj3;
        if (userProfile2 != null) {
            // The current user goes first, then Cyrillic last names, then all others
            Iterable $this$filterTo$iv = arrayList;
            Collection destination$iv = new ArrayList();
            for (Object element$iv : $this$filterTo$iv) {
                // Removal uses equals, so every profile equal to the current user is dropped, not
                // just the first one found.
                if (!Intrinsics.areEqual((UserProfile) element$iv, userProfile2)) {
                    destination$iv.add(element$iv);
                }
            }
            List list = (List) destination$iv;
            List list2 = new ArrayList();
            for (Object element$iv2 : list) {
                // Two passes split the rest into matching and non-matching last names while
                // keeping the fetched order inside each group. Example: A (matches), B (does not),
                // C (matches) gives A, C, B. An empty last name matches, because the star allows
                // zero characters.
                Pattern compile = Pattern.compile("^[\u0430-\u044f\u0410-\u042f]*$");
                String lastName = ((UserProfile) element$iv2).getLastName();
                if (compile.matcher(lastName).matches()) {
                    list2.add(element$iv2);
                }
            }
            for (Object element$iv3 : list) {
                Pattern compile2 = Pattern.compile("^[\u0430-\u044f\u0410-\u042f]*$");
                String lastName2 = ((UserProfile) element$iv3).getLastName();
                if (!compile2.matcher(lastName2).matches()) {
                    list2.add(element$iv3);
                }
            }
            listBuilder.add(userProfile2);
            listBuilder.addAll(list2);
        } else {
            // Without the current user in the filtered list, the filtered order is kept unchanged.
            listBuilder.addAll(arrayList);
        }
        List limitedEmployees = CollectionsKt.build(listBuilder);
        String query = this.this$0.searchQuery.getValue();
        // Without a search query only the first 50 employees are shown
        if (StringsKt.isBlank(query == null ? "" : query)) {
            // Example: 120 profiles with a blank or whitespace-only query yield the first 50, with
            // the current user included first when present. A non-blank query keeps all 120.
            limitedEmployees = CollectionsKt.take(limitedEmployees, 50);
        }
        EmployeeSelectorPresenter employeeSelectorPresenter3 = this.this$0;
        // The body runs on the IO dispatcher, so the view update is posted to the main thread.
        UiUtils.runOnMainThread((kotlin.jvm.functions.Function0) new ShowEmployeesAction(employeeSelectorPresenter3, limitedEmployees));
        return Unit.INSTANCE;
    }
}
