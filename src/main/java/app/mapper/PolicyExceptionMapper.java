/*
 * Builds one AlleVoRestriction.PolicyException from its payload counterpart in a single
 * constructor call, with no lists, loops or null defaults. AlleVoRestrictionMapper calls this once
 * per exception in a restriction.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;

import app.flow.KotlinExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.data.network.model.response.payload.AlleVoRestrictionPayload;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;

/**
 * PolicyExceptionMapper is a mapper for AlleVoRestrictionPayload.PolicyException -> AlleVoRestriction.PolicyException
 */
public final class PolicyExceptionMapper extends Lambda implements Function1 {
    /**
     * Shared instance; the class declares no instance fields of its own, so invoke depends only on
     * its argument.
     */
    public static final PolicyExceptionMapper INSTANCE = new PolicyExceptionMapper();

    /**
     * Regroups the flat payload fields into Block, Violation and Rule objects. All arguments are
     * positional, so their order must match the AlleVoRestriction.PolicyException
     * constructor.
     */
    @Override
    public final Object invoke(Object o) {
        // Any other argument type fails this cast with ClassCastException.
        AlleVoRestrictionPayload.PolicyException response = (AlleVoRestrictionPayload.PolicyException) o;
        Intrinsics.checkNotNullParameter(response, "response");
        
        // Only the block's not-strict flag is converted, through KotlinExtensionsKt.isOne; result,
        // id, name, message and reason code pass through unchanged, with message and reason code
        // placed after the three grouped objects.
        return new AlleVoRestriction.PolicyException(
                response.getResult(),
                response.getId(),
                response.getName(),
                new AlleVoRestriction.Block(response.getBlockId(), response.getBlockCode(), KotlinExtensionsKt.isOne(response.getBlockNotStrict())),
                new AlleVoRestriction.Violation(response.getViolationCode(), response.getViolationCodeName(), response.getViolationCodeValue()),
                new AlleVoRestriction.Rule(response.getRuleId(), response.getRuleCode(), response.getRuleSettingCode()),
                response.getMessage(), response.getReasonCode()
        );
    }

    public PolicyExceptionMapper() {
        super(1);
    }
}
