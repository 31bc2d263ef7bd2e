package backend

/** The stand-in keeps the user without a phone number, as an employee whose phone is not on file. */
fun StubServer.clearPhone(userId: Long) = synchronized(store) { store.user(userId).addProperty("user_phone", "") }

/** The stand-in keeps the user as a citizen of another country. */
fun StubServer.setCountry(userId: Long, countryId: Long) = synchronized(store) { store.user(userId).addProperty("user_country_id", countryId) }
