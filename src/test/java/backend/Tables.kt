package backend

/** The rows of a stand-in backend table, as JSON, for a call whose effect no screen of the app reads back. */
fun StubServer.rows(table: String): List<String> = synchronized(store) { store.t(table).map { it.toString() } }
