package ru.cybenia.app.ui.fragment.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

// The short names NavigationFragment calls for FragmentTransaction's detach and commit.
internal fun FragmentTransaction.i(fragment: Fragment): FragmentTransaction = detach(fragment)

internal fun FragmentTransaction.h(): Int = commit()
