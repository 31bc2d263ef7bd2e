/*
 * Holds a restriction for a variant and an optional user as a list of policy exceptions, each
 * carrying a block, a violation and a rule, and flattens that whole tree into an Android Parcel by
 * hand. The outer writer writes its own fields, then an exception count, then each exception in
 * list order. Each PolicyException writes its scalars and calls the nested types' writers inline,
 * with no type tags. Every CREATOR reads the same fields in the same order, so a change to a
 * writer must be mirrored in its reader. The derived type is not written and is recomputed lazily
 * on first access after unparceling.
 */
package ru.cybenia.app.domain.model.allevo

import android.os.Parcel
import android.os.Parcelable

data class AlleVoRestriction(
    val variantId: String,
    val userId: Long?,
    val userName: String,
    val exceptions: List<PolicyException>
) : Parcelable {

    // Strict as soon as any exception's block is strict
    val type: Type by lazy {
        // With an empty exceptions list all() is true, so the result is NON_STRICT; a single
        // exception whose block has isNotStrict false makes it STRICT.
        val isNonStrict = exceptions.all { it.block.isNotStrict }
        if (isNonStrict) Type.NON_STRICT else Type.STRICT
    }

    enum class Type { NONE, NON_STRICT, STRICT }

    data class PolicyException(
        val result: Boolean,
        val id: Long,
        val name: String,
        val block: Block,
        val violation: Violation,
        val rule: Rule,
        val message: String,
        val reasonCode: Int?
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeInt(if (result) 1 else 0)
                writeLong(id)
                writeString(name)
                block.writeToParcel(this, flags)
                violation.writeToParcel(this, flags)
                rule.writeToParcel(this, flags)
                writeString(message)
                // Nullable reasonCode is written as a presence flag, followed by the value only
                // when it is present: 42 becomes the ints 1, 42, and null becomes a single 0.
                if (reasonCode == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(reasonCode)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PolicyException> {
                override fun createFromParcel(parcel: Parcel): PolicyException {
                    // Kotlin evaluates constructor arguments left to right, so these reads consume
                    // the parcel in exactly the order writeToParcel wrote it. The nested objects
                    // are read through their CREATORs because they were written inline without
                    // class names.
                    return PolicyException(
                        parcel.readInt() != 0,
                        parcel.readLong(),
                        parcel.readString()!!,
                        Block.CREATOR.createFromParcel(parcel),
                        Violation.CREATOR.createFromParcel(parcel),
                        Rule.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<PolicyException?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Rule(
        val id: Long,
        val code: String,
        val settingCode: String
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeLong(id)
                writeString(code)
                writeString(settingCode)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Rule> {
                override fun createFromParcel(parcel: Parcel): Rule {
                    // The !! calls match the non-null Strings written above; a reader out of step
                    // with its writer shows up as a NullPointerException or as shifted values.
                    return Rule(
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Rule?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Violation(
        val code: Int,
        val name: String,
        val value: String
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeInt(code)
                writeString(name)
                writeString(value)
            }
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Violation> {
                override fun createFromParcel(parcel: Parcel): Violation {
                    return Violation(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Violation?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Block(
        val id: Long,
        val code: String,
        val isNotStrict: Boolean
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeLong(id)
                writeString(code)
                // The Boolean is stored as int 1 or 0, and the reader treats any non-zero int as
                // true.
                writeInt(if (isNotStrict) 1 else 0)
            }
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Block> {
                override fun createFromParcel(parcel: Parcel): Block {
                    return Block(
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Block?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(variantId)
            // Same flag scheme as reasonCode: userId 7 is written as int 1 then long 7, and null
            // as int 0 alone.
            if (userId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(userId)
            }
            writeString(userName)
            // The count tells the reader how many exceptions follow, since they are written back
            // to back with no terminator.
            writeInt(exceptions.size)
            for (exception in exceptions) {
                exception.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlleVoRestriction> {
            override fun createFromParcel(parcel: Parcel): AlleVoRestriction {
                val variantId = parcel.readString()!!
                val userId = if (parcel.readInt() == 0) null else parcel.readLong()
                val userName = parcel.readString()!!
                val size = parcel.readInt()
                // Pre-sizes the list to the written count. A count of zero gives an empty list,
                // which type then reports as NON_STRICT, and a negative count from a corrupt
                // parcel makes ArrayList throw IllegalArgumentException.
                val exceptions = ArrayList<PolicyException>(size)
                repeat(size) {
                    exceptions.add(PolicyException.CREATOR.createFromParcel(parcel))
                }
                return AlleVoRestriction(
                    variantId,
                    userId,
                    userName,
                    exceptions
                )
            }

            // Required by the Parcelable.Creator contract for typed arrays; every slot starts out
            // null.
            override fun newArray(size: Int): Array<AlleVoRestriction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
