/*
 * Maps one restriction payload to an AlleVoRestriction, converting each of its policy exceptions
 * through PolicyExceptionMapper so the nested exceptions keep their payload order.
 */
package app.mapper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import ru.cybenia.app.data.network.model.response.payload.AlleVoRestrictionPayload;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;

/**
 * AlleVoRestrictionMapper is a mapper for AlleVoRestrictionPayload -> AlleVoRestriction
 */
public final class AlleVoRestrictionMapper extends Lambda implements Function1 {

    public static final AlleVoRestrictionMapper INSTANCE = new AlleVoRestrictionMapper();

    @Override
    public final Object invoke(Object o) {
        AlleVoRestrictionPayload response = (AlleVoRestrictionPayload) o;
        Intrinsics.checkNotNullParameter(response, "response");

        // userId is parsed with toLongOrNull, while variantId and userName pass through
        // unchanged.
        var variantId = response.getVariantId();
        // For example "42" gives 42L, while "abc" gives null, so userId may be null.
        var userId = kotlin.text.StringsKt.toLongOrNull(response.getUserId());
        var userName = response.getUserName();

        Iterable exceptions = response.getExceptions();
        PolicyExceptionMapper policyExceptionMapper = PolicyExceptionMapper.INSTANCE;
        // Presized to the exceptions' size when it is a Collection, else 10; it is raw-typed
        // because PolicyExceptionMapper.invoke returns Object.
        ArrayList exceptionList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(exceptions, 10));
        for (Object exception : exceptions) {
            exceptionList.add(policyExceptionMapper.invoke(exception));
        }

        // Arguments are positional and must follow the AlleVoRestriction constructor order.
        return new AlleVoRestriction(
                variantId,
                userId,
                userName,
                exceptionList
        );
    }

    public AlleVoRestrictionMapper() {
        // Arity 1 matches the single-argument invoke.
        super(1);
    }
}
