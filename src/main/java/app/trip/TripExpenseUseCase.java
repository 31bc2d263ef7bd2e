/*
 * Use case that passes one trip expense, described by a Params value, to
 * TripExpenseGateway.buildExpenseParams and returns the gateway's result unchanged. Params is
 * built by a constructor whose trailing int mask decides which optional arguments fall back to
 * defaults, and it provides equals, hashCode and toString field by field. execute unpacks every
 * field, turns absent numeric values into zero and hands the continuation to the gateway.
 */
package app.trip;

import java.time.LocalDate;
import java.time.LocalDateTime;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;

import app.domain.TripExpenseGateway;

import kotlin.coroutines.Continuation;

import hashing.HashCombiner;

import mi.StringJoiner;

import ru.cybenia.app.domain.model.TripExpense;

import kotlin.jvm.internal.Intrinsics;

import util.FontUtils;

public final class TripExpenseUseCase extends UseCaseWithParams {
    public static final class Params {
        public final LocalDate endDate;
        public final long tripId;
        public final LocalDate startDate;
        public final String name;
        public final Float tax;
        public final long tripExpId;
        public final LocalDateTime updatedAt;
        public final String docNumber;
        public final long userId;
        public final long regionId;
        public final Integer docType;
        public final Integer currencyId;
        public final TripExpense.TalleTraType tripExpType;
        public final String regionName;
        public final float summ;
        public final Integer countryId;
        public final Long companyId;

        // Each set bit of mask replaces the matching optional argument with its default.
        public Params(long tripId, long userId, TripExpense.TalleTraType tripExpType, String name, long tripExpId, float summ, LocalDate startDate, LocalDate endDate, String docNumber, Integer docType, Float tax, Integer countryId, String regionName, long regionId, Integer currencyId, Long companyId, LocalDateTime updatedAt, int mask) {
            // The regionName default is applied before the null check. A null regionName therefore
            // passes only when bit 0x1000 is set, and otherwise throws.
            String checkedRegionName = (mask & 0x1000) == 0 ? regionName : "";
            Intrinsics.checkNotNullParameter(tripExpType, "tripExpType");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(checkedRegionName, "regionName");
            this.tripId = tripId;
            this.userId = userId;
            this.tripExpType = tripExpType;
            this.name = name;
            this.tripExpId = tripExpId;
            this.summ = summ;
            this.startDate = startDate;
            this.endDate = endDate;
            // Bits 0x100, 0x200, 0x400 and 0x800 null out docNumber, docType, tax and countryId in
            // that order. Bits below 0x100 are never tested, so tripId through endDate always keep
            // their passed values; for example, mask 0x1300 nulls docNumber and docType and sets
            // regionName to "".
            this.docNumber = (mask & 0x100) == 0 ? docNumber : null;
            this.docType = (mask & 0x200) == 0 ? docType : null;
            this.tax = (mask & 0x400) == 0 ? tax : null;
            this.countryId = (mask & 0x800) == 0 ? countryId : null;
            this.regionName = checkedRegionName;
            // Bit 0x2000 resets regionId to 0; bits 0x4000, 0x8000 and 0x10000 null currencyId,
            // companyId and updatedAt.
            this.regionId = (mask & 0x2000) == 0 ? regionId : 0L;
            this.currencyId = (0x4000 & mask) == 0 ? currencyId : null;
            this.companyId = (0x8000 & mask) == 0 ? companyId : null;
            this.updatedAt = (mask & 0x10000) == 0 ? updatedAt : null;
        }

        @Override
        public int hashCode() {
            long tripIdValue = this.tripId;
            long userIdValue = this.userId;
            // The hash accumulates fields in constructor order with multiplier 31, starting from
            // the folded tripId and userId. For example, tripId 1 and userId 2 start at 1 × 31 + 2
            // = 33 before tripExpType is added.
            int withTripExpType = (this.tripExpType.hashCode() + (((int)(tripIdValue ^ tripIdValue >>> 0x20)) * 0x1F + ((int)(userIdValue ^ userIdValue >>> 0x20))) * 0x1F) * 0x1F;
            int withName = HashCombiner.combine(this.name, withTripExpType, 0x1F);
            long tripExpIdValue = this.tripExpId;
            int withSumm = FontUtils.combine(this.summ, (withName + ((int)(tripExpIdValue ^ tripExpIdValue >>> 0x20))) * 0x1F, 0x1F);
            LocalDate startDate = this.startDate;
            int updatedAtHash = 0;
            // Each nullable field adds 0 when null, so a null and an absent value hash alike,
            // matching equals.
            int withStartDate = (withSumm + (startDate == null ? 0 : startDate.hashCode())) * 0x1F;
            LocalDate endDate = this.endDate;
            int withEndDate = (withStartDate + (endDate == null ? 0 : endDate.hashCode())) * 0x1F;
            String docNumber = this.docNumber;
            int withDocNumber = (withEndDate + (docNumber == null ? 0 : docNumber.hashCode())) * 0x1F;
            Integer docType = this.docType;
            int withDocType = (withDocNumber + (docType == null ? 0 : docType.hashCode())) * 0x1F;
            Float tax = this.tax;
            int withTax = (withDocType + (tax == null ? 0 : tax.hashCode())) * 0x1F;
            Integer countryId = this.countryId;
            int withRegionName = HashCombiner.combine(this.regionName, (withTax + (countryId == null ? 0 : countryId.hashCode())) * 0x1F, 0x1F);
            long regionIdValue = this.regionId;
            Integer currencyId = this.currencyId;
            int withCurrencyId = ((withRegionName + ((int)(regionIdValue ^ regionIdValue >>> 0x20))) * 0x1F + (currencyId == null ? 0 : currencyId.hashCode())) * 0x1F;
            Long companyId = this.companyId;
            int withCompanyId = (withCurrencyId + (companyId == null ? 0 : companyId.hashCode())) * 0x1F;
            LocalDateTime updatedAt = this.updatedAt;
            if(updatedAt != null) {
                updatedAtHash = updatedAt.hashCode();
            }
            // updatedAt is the last term and is added without a final multiplication by 31.
            return withCompanyId + updatedAtHash;
        }

        @Override
        public String toString() {
            return "Params(tripId=" + this.tripId + ", userId=" + this.userId + ", tripExpType=" + this.tripExpType + ", name=" + this.name + ", tripExpId=" + this.tripExpId + ", summ=" + this.summ + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", docNumber=" + this.docNumber + ", docType=" + this.docType + ", tax=" + this.tax + ", countryId=" + this.countryId + ", regionName=" + this.regionName + ", regionId=" + this.regionId + ", currencyId=" + this.currencyId + ", companyId=" + this.companyId + ", updatedAt=" + this.updatedAt + ")";
        }

        @Override
        public boolean equals(Object other) {
            // Compares every field in turn; a field added to Params must also be added here, in
            // hashCode and in toString.
            if(this == other) {
                return true;
            }
            if(!(other instanceof Params)) {
                return false;
            }
            if(this.tripId != ((Params)other).tripId) {
                return false;
            }
            if(this.userId != ((Params)other).userId) {
                return false;
            }
            if(this.tripExpType != ((Params)other).tripExpType) {
                return false;
            }
            if(!Intrinsics.areEqual(this.name, ((Params)other).name)) {
                return false;
            }
            if(this.tripExpId != ((Params)other).tripExpId) {
                return false;
            }
            // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, unlike ==.
            if(Float.compare(this.summ, ((Params)other).summ) != 0) {
                return false;
            }
            if(!Intrinsics.areEqual(this.startDate, ((Params)other).startDate)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.endDate, ((Params)other).endDate)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.docNumber, ((Params)other).docNumber)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.docType, ((Params)other).docType)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.tax, ((Params)other).tax)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.countryId, ((Params)other).countryId)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.regionName, ((Params)other).regionName)) {
                return false;
            }
            if(this.regionId != ((Params)other).regionId) {
                return false;
            }
            if(!Intrinsics.areEqual(this.currencyId, ((Params)other).currencyId)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.companyId, ((Params)other).companyId)) {
                return false;
            }
            return Intrinsics.areEqual(this.updatedAt, ((Params)other).updatedAt) ? true : false;
        }
    }

    public final TripExpenseGateway gateway;

    public TripExpenseUseCase(TripExpenseGateway gateway, DispatcherProvider dispatchersProvider) {
        super(StringJoiner.requireDispatcher(gateway, "gateway", dispatchersProvider, "dispatchersProvider"));
        this.gateway = gateway;
    }

    @Override  // app.core2.UseCaseWithParams
    public Object execute(Object input, Continuation continuation) {
        TripExpenseGateway gateway = this.gateway;
        // Null tax, currencyId, countryId and companyId are passed as 0.0f, 0, 0 and 0L, so the
        // gateway receives zero for an absent value. docNumber, docType, regionName and updatedAt
        // pass through unchanged. The gateway takes currencyId before countryId, which is the
        // reverse of the order in Params.
        return gateway.buildExpenseParams(((Params)input).tripId, ((Params)input).userId, ((Params)input).tripExpType, ((Params)input).name, ((Params)input).tripExpId, ((Params)input).summ, ((Params)input).startDate, ((Params)input).endDate, ((Params)input).docNumber, ((Params)input).docType, ((Params)input).tax == null ? 0.0f : ((float)((Params)input).tax), ((Params)input).currencyId == null ? 0 : ((int)((Params)input).currencyId), ((Params)input).countryId == null ? 0 : ((int)((Params)input).countryId), ((Params)input).regionName, ((Params)input).regionId, ((Params)input).companyId == null ? 0L : ((long)((Params)input).companyId), ((Params)input).updatedAt, continuation);
    }
}
