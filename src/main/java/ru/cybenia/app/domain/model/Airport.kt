package ru.cybenia.app.domain.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Airport(
    val id: Long,
    val parentId: Long,
    val code: String,
    val name: String,
    val countryName: String?,
    val countryCode: String,
    val destination: String = "",
) : Parcelable {

    // Text inside the first pair of parentheses, or the whole name if there is none
    @IgnoredOnParcel
    val airportName: String
        get() {
            // For "Moscow (Sheremetyevo), Russia" this yields "Sheremetyevo".
            val regex = "\\(([^)]+)\\)".toRegex()
            val result = regex.find(name)
            return result?.groupValues?.get(1) ?: name
        }

    // Name without the parenthesised part, up to the first comma
    @IgnoredOnParcel
    val cityName: String
        get() {
            // Needs whitespace before "("; greedy, so it cuts through the last ")". "Moscow
            // (Sheremetyevo), Russia" gives "Moscow".
            val cityName = name.replace("\\s\\(.+\\)".toRegex(), "")
            return cityName.split(",").firstOrNull() ?: ""
        }
}
