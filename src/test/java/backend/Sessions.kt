package backend

/** The stand-in backend forgets every session, as the real one does when sessions time out. */
fun StubServer.forgetSessions() = synchronized(store) { store.sessions.clear() }
