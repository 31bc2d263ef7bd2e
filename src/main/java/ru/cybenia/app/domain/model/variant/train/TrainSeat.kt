/*
 * Holds one train seat's data and passes it between Android components as a Parcelable. The
 * secondary constructor reads fields in exactly the order writeToParcel writes them, with the
 * nested PositionObject read through its own CREATOR. The position's raw code is resolved lazily
 * to a SeatPosition, and SeatLevel groups those positions into top, bottom or other berths.
 */
package ru.cybenia.app.domain.model.variant.train

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes

import java.math.BigDecimal

import ru.cybenia.app.R

data class TrainSeat(
	val number: Int,
	val sex: SeatGender,
	val position: PositionObject,
	val hasPaidFood: Boolean,
	val tariff: BigDecimal,
	val tariffAlt: BigDecimal,
	val hasJuniorTariff: Boolean,
	val hasSeniorTariff: Boolean,
	val hasYouthTariff: Boolean,
	val linkedPassengerId: Long? = null
) : Parcelable {

	/**
	 * Any change to the field order in writeToParcel must be mirrored here, or later fields read
	 * the wrong bytes. Booleans arrive as ints where any nonzero value is true. The passenger id
	 * is preceded by a presence flag, so 0 yields null without reading a long. A null string makes
	 * the !! throw.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		SeatGender.valueOf(parcel.readString()!!),
		PositionObject.CREATOR.createFromParcel(parcel),
		parcel.readInt() != 0,
		parcel.readSerializable() as BigDecimal,
		parcel.readSerializable() as BigDecimal,
		parcel.readInt() != 0,
		parcel.readInt() != 0,
		parcel.readInt() != 0,
		if (parcel.readInt() == 0) null else parcel.readLong()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(number)
		parcel.writeString(sex.name)
		// The position is written inline, without a class header
		position.writeToParcel(parcel, flags)
		parcel.writeInt(if (hasPaidFood) 1 else 0)
		parcel.writeSerializable(tariff)
		parcel.writeSerializable(tariffAlt)
		parcel.writeInt(if (hasJuniorTariff) 1 else 0)
		parcel.writeInt(if (hasSeniorTariff) 1 else 0)
		parcel.writeInt(if (hasYouthTariff) 1 else 0)
		// A presence flag is written first because a nullable Long cannot be written directly with
		// writeLong.
		if (linkedPassengerId == null)
			parcel.writeInt(0)
		else {
			parcel.writeInt(1)
			parcel.writeLong(linkedPassengerId)
		}
	}

	override fun describeContents(): Int = 0

	data class PositionObject(
		val code: String,
		val description: String
	) : Parcelable {

		constructor(parcel: Parcel) : this(
			parcel.readString()!!,
			parcel.readString()!!
		)

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(code)
			parcel.writeString(description)
		}

		override fun describeContents(): Int = 0

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<PositionObject> =
				object : Parcelable.Creator<PositionObject> {

					override fun createFromParcel(parcel: Parcel): PositionObject =
						PositionObject(parcel)

					override fun newArray(size: Int): Array<PositionObject?> = arrayOfNulls(size)
				}
		}

		/**
		 * Derived from code on first access and never parceled. An unmatched code resolves to MISC
		 * instead of failing.
		 */
		val position by lazy { SeatPosition[code] }
	}

	enum class SeatGender(val code: String, @StringRes val titleRes: Int) {
		MALE("Male", R.string.train_seat_gender_male),
		MEN("Men", R.string.train_seat_gender_male),
		FEMALE("Female", R.string.train_seat_gender_female),
		MIXED("Mixed", R.string.train_seat_gender_mixed),
		ANY("Any", R.string.train_seat_gender_any),
		WHOLE("Whole", R.string.train_seat_gender_any);

		companion object {
			/**
			 * Throws NoSuchElementException when no code matches exactly. MALE and MEN share one
			 * title, as do ANY and WHOLE.
			 */
			operator fun get(code: String) = values().first { it.code == code }
		}

	}

	enum class SeatPosition(val code: String, @StringRes val titleRes: Int) {
		TOP("В", R.string.train_seat_position_top),
		SIDE_TOP("П", R.string.train_seat_position_side_top),
		BOTTOM("Н", R.string.train_seat_position_bottom),
		SIDE_BOTTOM("Б", R.string.train_seat_position_side_bottom),
		SEAT("О", R.string.train_seat_position_seat),
		SINGLE("7", R.string.train_seat_position_single),
		NEAR_TOILET("8", R.string.train_seat_position_near_toilet),
		AT_TABLE_BACK("0", R.string.train_seat_position_at_table_back),
		AT_TABLE_FRONT("1", R.string.train_seat_position_at_table_front),
		BACK("2", R.string.train_seat_position_back),
		FRONT("3", R.string.train_seat_position_front),
		WITHOUT_WINDOW_BACK("4", R.string.train_seat_position_without_window_back),
		WITHOUT_WINDOW_FRONT("5", R.string.train_seat_position_without_window_front),
		MISC("", R.string.train_seat_position_misc);

		companion object {
			/**
			 * Codes are compared exactly and case-sensitively, and an unmatched code gives MISC.
			 */
			operator fun get(code: String): SeatPosition = values().firstOrNull { it.code == code }
				?: MISC
		}
	}

	enum class SeatLevel {
		BOTTOM,
		TOP,
		MISC;

		companion object {

			/**
			 * For example, code "8" resolves to NEAR_TOILET and gives TOP, while "3" resolves to
			 * FRONT and gives BOTTOM. SEAT, both AT_TABLE entries, BACK, WITHOUT_WINDOW_FRONT and
			 * MISC all give MISC.
			 */
			operator fun get(position: PositionObject): SeatLevel {
				return when (position.position) {
					SeatPosition.TOP, SeatPosition.SIDE_TOP, SeatPosition.NEAR_TOILET,
					SeatPosition.WITHOUT_WINDOW_BACK -> TOP
					SeatPosition.BOTTOM, SeatPosition.SIDE_BOTTOM, SeatPosition.SINGLE,
					SeatPosition.FRONT -> BOTTOM
					else -> MISC
				}
			}
		}
	}

	/**
	 * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
	 * requires.
	 */
	companion object CREATOR : Parcelable.Creator<TrainSeat> {
		override fun createFromParcel(parcel: Parcel): TrainSeat {
			return TrainSeat(parcel)
		}

		override fun newArray(size: Int): Array<TrainSeat?> {
			return arrayOfNulls(size)
		}
	}

}
