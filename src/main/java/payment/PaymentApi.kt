package payment

/** Name the transfer service screen injects the cancel-arbitrary use case under. */
typealias PaymentApi = source.ServiceSource
