/*
 * Holds a company's identity, address, contact, tax, bank and leader details plus feature flags,
 * and passes them between Android components as a Parcelable. writeToParcel writes the fields in
 * constructor order and CREATOR.createFromParcel reads them back in that same order, so the two
 * must always be changed together. The manager is embedded inline through its own creator, and an
 * optional parent company is written recursively behind a presence flag. The AlleVo mode stays
 * private and is exposed only through the lazily derived alleVoType.
 */
package ru.cybenia.app.domain.model

import android.os.Parcel
import android.os.Parcelable
import ru.cybenia.app.domain.model.allevo.CompanyAlleVoType

data class Company(
    val id: Long,
    val name: String,
    val fullName: String,
    val address: String,
    val legalAddress: String,
    val cityName: String,
    val financialEmail: String,
    val phone: String,
    val reportEmail: String,
    val fax: String,
    val okud: String,
    val inn: String,
    val okonh: String,
    val kpp: String,
    val ogrn: String,
    val bankName: String,
    val bankAccount: String,
    val bankBik: String,
    val bankCorrAccount: String,
    val leader: String,
    val leaderPosition: String,
    val paymentConditions: String,
    val agreement: String,
    val canCreatePrivateOrders: Boolean,
    val hotelPreBooking: Boolean,
    val hasAlleVo: Boolean,
    private val alleVoMode: CompanyAlleVoType?,
    val manager: CompanyManager,
    val parentName: String? = null,
    val parent: Company? = null,
    val dailyAllowanceActive: Boolean
) : Parcelable {

    /**
     * Yields NONE when hasAlleVo is false, even if a mode is set, or when the mode is null.
     * It is not parceled; it is derived again on first access after unparceling.
     */
    val alleVoType: CompanyAlleVoType by lazy {
        if (hasAlleVo) alleVoMode ?: CompanyAlleVoType.NONE
        else CompanyAlleVoType.NONE
    }

    /**
     * Every write here is matched positionally by a read in createFromParcel; inserting, removing
     * or reordering one line shifts all later reads.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(fullName)
        out.writeString(address)
        out.writeString(legalAddress)
        out.writeString(cityName)
        out.writeString(financialEmail)
        out.writeString(phone)
        out.writeString(reportEmail)
        out.writeString(fax)
        out.writeString(okud)
        out.writeString(inn)
        out.writeString(okonh)
        out.writeString(kpp)
        out.writeString(ogrn)
        out.writeString(bankName)
        out.writeString(bankAccount)
        out.writeString(bankBik)
        out.writeString(bankCorrAccount)
        out.writeString(leader)
        out.writeString(leaderPosition)
        out.writeString(paymentConditions)
        out.writeString(agreement)
        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        out.writeInt(if (canCreatePrivateOrders) 1 else 0)
        out.writeInt(if (hotelPreBooking) 1 else 0)
        out.writeInt(if (hasAlleVo) 1 else 0)
        // A presence flag precedes the enum, which is stored by constant name and restored with
        // valueOf, so renaming a constant makes older parcels throw IllegalArgumentException on
        // read.
        if (alleVoMode == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeString(alleVoMode.name)
        }
        // The manager is written directly rather than through writeParcelable, so no class name is
        // stored and the reader must call CompanyManager.CREATOR at this exact position.
        manager.writeToParcel(out, flags)
        out.writeString(parentName)
        // The parent is written recursively, so a chain of three companies nests two complete
        // parent records, each with its own manager and flag.
        if (parent == null) out.writeInt(0) else {
            out.writeInt(1)
            parent.writeToParcel(out, flags)
        }
        // This flag comes after the whole nested parent block, so it is read only once the parent
        // has been fully restored.
        out.writeInt(if (dailyAllowanceActive) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Company> {
        /**
         * Each non-null string is read with !!, so a null in any of those positions throws instead
         * of producing a Company.
         */
        override fun createFromParcel(parcel: Parcel): Company {
            return Company(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else CompanyAlleVoType.valueOf(parcel.readString()!!),
                CompanyManager.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) Company.createFromParcel(parcel) else null,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<Company?> {
            return arrayOfNulls(size)
        }
    }
}
