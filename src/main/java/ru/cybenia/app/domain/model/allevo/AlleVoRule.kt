package ru.cybenia.app.domain.model.allevo

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime
import ru.cybenia.app.domain.model.service.ServiceType

/**
 * A single rule within a travel policy.
 */
data class AlleVoRule(

    /** Rule ID. */
    val id: Long,

    /** Company this rule belongs to. */
    val companyId: Long,

    /** Service type this rule applies to. */
    val type: ServiceType,

    /** Rule name. */
    val name: String,

    /** Description of the rule. */
    val description: String,

    /** Date the rule was created. */
    val createdAt: LocalDateTime,

    /** Date the rule was last updated. */
    val updatedAt: LocalDateTime,

    /** Whether the rule is marked as deleted. */
    val isDeleted: Boolean

) : Parcelable {

    /**
     * Field order here must match createFromParcel exactly; the parcel carries no field names, so
     * a swapped pair misreads silently or fails.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(companyId)
        // Stored by constant name, so renaming a ServiceType constant makes valueOf throw when
        // this parcel is read.
        out.writeString(type.name)
        out.writeString(name)
        out.writeString(description)
        out.writeSerializable(createdAt)
        out.writeSerializable(updatedAt)
        // Written as 1 or 0; any non-zero int reads back as true.
        out.writeInt(if (isDeleted) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AlleVoRule> {

        override fun createFromParcel(parcel: Parcel): AlleVoRule {
            return AlleVoRule(
                id = parcel.readLong(),
                companyId = parcel.readLong(),
                type = ServiceType.valueOf(parcel.readString()!!),
                name = parcel.readString()!!,
                description = parcel.readString()!!,
                createdAt = parcel.readSerializable() as LocalDateTime,
                updatedAt = parcel.readSerializable() as LocalDateTime,
                isDeleted = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<AlleVoRule>(size)
    }
}
