package backend

/**
 * The support operator answers in a trip's dialog, as the backend's staff side does (the stand-in's operatorReply hook);
 * returns the push the backend records for the dialog's author, as FCM would deliver its data.
 */
fun StubServer.operatorReplyOnTrip(tripId: Long, text: String): Map<String, String> = synchronized(store) {
    MessageHandlers.post(store, store.find("dialogs", "message_group_link_id", tripId), null, MessageHandlers.OPERATOR, text, 0)
    Store.objs(store.t("outbox")).last().entrySet().filter { it.key != "kind" && it.key != "user_id" }.associate { it.key to it.value.asString }
}
