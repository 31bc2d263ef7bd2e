/*
 * Snapshot of sign-in status, optional user identity and role flags; @Parcelize generates its
 * Parcelable code from the constructor properties.
 */
package ru.cybenia.app.domain.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginState(
    val userId: Long? = null,
    val userName: String? = null,
    val isFirstLaunch: Boolean,
    val isLoggedIn: Boolean,
    val isCoordinator: Boolean,
    val isAcceptor: Boolean,
    val isApproveManager: Boolean,
) : Parcelable
