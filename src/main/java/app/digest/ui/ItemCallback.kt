package app.digest.ui

/** The adapter that FastAdapter hands to a click listener. */
typealias ItemCallback = com.mikepenz.fastadapter.IAdapter<*>
