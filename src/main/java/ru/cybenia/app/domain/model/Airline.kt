/*
 * Holds an airline record that can travel in a Parcel and builds the URL of its square image from
 * the airline code.
 */
package ru.cybenia.app.domain.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Airline(
    val id: Long,
    val code: String,
    val name: String,
    val isLowcoster: Boolean
) : Parcelable {

    @IgnoredOnParcel
    val airlineSquareImageUrl: Uri by lazy {
        Uri.parse("http://s.tools.example")
            .buildUpon()
            .appendPath("airlines")
            .appendPath("square")
            .appendPath(code)
            .build()
    }

    companion object {
        public val AEROFLOT : Airline = Airline(20, "SU", "Аэрофлот", false)
    }
}
