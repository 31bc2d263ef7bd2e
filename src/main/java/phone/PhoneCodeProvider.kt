package phone

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/** The calling codes of countries: libphonenumber's metadata, as the app's container provides it. */
typealias PhoneCodeProvider = PhoneNumberUtil
