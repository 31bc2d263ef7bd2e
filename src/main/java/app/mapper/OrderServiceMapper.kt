package app.mapper

/** The digest mapper under the name TripsResponseMapper calls it by. */
val OrderServiceMapper = ServiceDigestMapper()
