package analytics

/** Name the hotel service screen injects the cancel-arbitrary use case under. */
typealias Analytics = source.ServiceSource
