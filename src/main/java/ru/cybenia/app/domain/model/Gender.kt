/*
 * Links each gender to its backend code, display string and avatar background. get maps a code
 * back to its constant.
 */
package ru.cybenia.app.domain.model

import ru.cybenia.app.R

enum class Gender(val code: String, val stringRes: Int, val background: Int) {
    MALE("M", R.string.user_gender_male, R.drawable.bg_circle_gradient),
    FEMALE("F", R.string.user_gender_female, R.drawable.bg_circle_gradient_alternate);

    companion object {
        /** Any code that matches no constant yields MALE. */
        operator fun get(code: String): Gender = entries.firstOrNull { it.code == code } ?: MALE
    }
}
