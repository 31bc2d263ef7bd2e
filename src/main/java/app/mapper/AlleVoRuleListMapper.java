/*
 * Converts an AlleVoListResponse into a list of AlleVoRule objects, one per policy payload in
 * payload order. Each payload's type code is resolved through ServiceType.Companion.get, its two
 * date strings are parsed by DateFunctions.parseLocalDateTime, and its integer delete mark goes
 * through KotlinExtensionsKt.isOne.
 */
package app.mapper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.update.DateFunctions;

import app.flow.KotlinExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import ru.cybenia.app.data.network.model.response.AlleVoListResponse;
import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.domain.model.allevo.AlleVoRule;

/**
 * AlleVoRuleListMapper is a mapper for AlleVoListResponse -> List<AlleVoRule>
 */
public final class AlleVoRuleListMapper extends Lambda implements Function1 {
    public static final AlleVoRuleListMapper INSTANCE = new AlleVoRuleListMapper();

    @Override
    public final Object invoke(Object o) {
        AlleVoListResponse response = (AlleVoListResponse) o;
        Intrinsics.checkNotNullParameter(response, "response");

        // The result is dereferenced with no null check or fallback, so a response without a
        // result throws here.
        Iterable travelPolicies = response.getResult().getAlleVo();
        ArrayList<AlleVoRule> rules = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(travelPolicies, 10));
        for (AlleVoListResponse.Payload alleVoPayload : (Iterable<AlleVoListResponse.Payload>) travelPolicies) {
            var alleVoId = alleVoPayload.getId();
            var companyId = alleVoPayload.getCompanyId();
            var serviceType = ServiceType.Companion.get(alleVoPayload.getType());
            var name = alleVoPayload.getName();
            var description = alleVoPayload.getDescription();
            var dateAdded = DateFunctions.parseLocalDateTime(alleVoPayload.getDateAdded(), false);
            var dateModified = DateFunctions.parseLocalDateTime(alleVoPayload.getDateModified(), false);
            // The int flag is boxed with Integer.valueOf before KotlinExtensionsKt.isOne derives
            // markedToDelete from it.
            var markedToDelete = KotlinExtensionsKt.isOne(Integer.valueOf(alleVoPayload.getMarkToDelete()));
            // Constructor arguments are positional; both parsed dates are passed on exactly as
            // returned.
            rules.add(new AlleVoRule(alleVoId, companyId, serviceType, name, description, dateAdded, dateModified, markedToDelete));
        }
        return rules;
    }

    public AlleVoRuleListMapper() {
        super(1);
    }
}
