package ru.cybenia.app

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.cybenia.app.ui.AppActivity
import ru.cybenia.app.ui.fragment.support.details.SupportDialogFragment
import java.net.HttpURLConnection
import java.net.URL

/** The support jobs through the screens (81, 82): the Support tab's dialogs, a dialog's chat, an operator's answer, a file sent in the chat. */
class SupportJobsTest : JobsTestBase() {
    private lateinit var host: AppActivity

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The texts shown under the view with this id. */
    private fun textsIn(id: Int): List<String> = views().filter { it.id == id }.flatMap { all(it) }
        .filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString().trim() }

    /** The stand-in's operator side answers in a dialog (its operatorReply hook). */
    private fun operatorReply(dialogId: Long, text: String): String {
        val http = URL(server.baseUrl().removeSuffix("/") + "/_stub/json").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write("""{"method":"operatorReply","params":{"groupId":$dialogId,"text":"$text"}}""".toByteArray()) }
        assertEquals(200, http.responseCode)
        return http.inputStream.bufferedReader().readText().also { assertTrue(it, text in it) }
    }

    private fun listed() = view<RecyclerView>(R.id.contentView).adapter!!.itemCount

    /** The dialogs list's first row, once laid out (a failure names the list's and its parents' sizes). */
    private fun firstDialog() {
        val list = { view<RecyclerView>(R.id.contentView) }
        assertTrue("rows ${list().adapter?.itemCount} ${generateSequence<Any>(list()) { (it as? View)?.parent }.map { "${it.javaClass.simpleName}:${(it as? View)?.width}x${(it as? View)?.height}" }.toList()}",
            await { list().findViewHolderForAdapterPosition(0) != null })
        tapRow(R.id.contentView, 0)
    }

    @Test
    fun theSupportTabListsTheDialogsAndOneOpensItsChat() {
        host = loggedIn()
        tap(R.id.navigationSupport)
        // the search finds the dialog by its trip number and nothing for an unknown word; cleared, the list is back
        assertTrue(await { listed() > 0 })
        val all = listed()
        type(R.id.searchInput, "5001")
        assertTrue(texts().toString(), await { listed() == 1 && textsIn(R.id.contentView).any { "5001" in it } })
        type(R.id.searchInput, "zzzz")
        assertTrue(texts().toString(), await { listed() == 0 })
        type(R.id.searchInput, "")
        assertTrue(texts().toString(), await { listed() == all })
        firstDialog()
        assertTrue(texts().toString(), await { textsIn(R.id.messagesList).isNotEmpty() })
        // the chat's title bar shows its arrow, described, and the arrow leads back to the dialogs list
        chatArrow()
        tap(R.id.toolbarBackButton)
        assertTrue(texts().toString(), await { listed() > 0 && textsIn(R.id.contentView).isNotEmpty() && views().none { it.id == R.id.messagesList } })
        val count = listed()
        // back to the tab: the same dialogs, once
        tap(R.id.navigationDesktop)
        tap(R.id.navigationSupport)
        view<View>(R.id.contentView)
        repeat(10) { await { true } }
        assertEquals(count, listed())
        firstDialog()
        assertTrue(texts().toString(), await { textsIn(R.id.messagesList).isNotEmpty() })
        // back from the chat: the list again, each dialog once
        host.onBackPressedDispatcher.onBackPressed()
        assertTrue(texts().toString(), await { views().any { it.id == R.id.contentView } && views().none { it.id == R.id.messagesList } })
        repeat(10) { await { true } }
        assertEquals(count, listed())
        // a new dialog from the toolbar's pencil: its first message sent, Back lists it, and the tabs count it as waiting
        val counts = { Regex("\\d+").findAll(textsIn(R.id.tabLayout).joinToString()).map { it.value.toInt() }.toList() }
        assertTrue(await { counts().size == 2 })
        val waiting = counts()
        tapToolbarButton()
        assertTrue(await { views().any { it.id == R.id.messageInput } })
        type(R.id.messageInput, "A visa letter, please")
        tap(R.id.sendButton)
        assertTrue(texts().toString(), await { "A visa letter, please" in textsIn(R.id.messagesList) })
        host.onBackPressedDispatcher.onBackPressed()
        assertTrue(texts().toString(), await { listed() == count + 1 && textsIn(R.id.contentView).any { "A visa letter, please" in it } })
        assertTrue("$waiting ${textsIn(R.id.tabLayout)}", await { counts() == waiting.map { it + 1 } })
        // a trip's chat (the trip's menu, its third entry): the arrow leads back to the trip
        openTrip("Sochi")
        tapRow(R.id.menuRecyclerView, 2)
        assertTrue(texts().toString(), await { "SupportDialogFragment" in shown(host) && textsIn(R.id.messagesList).isNotEmpty() })
        chatArrow()
        tap(R.id.toolbarBackButton)
        assertTrue(shown(host).toString(), await { "SupportDialogFragment" !in shown(host) && "TripDetailsFragment" in shown(host) })
    }

    /** The chat's arrow shows in its title bar, above 0 px both ways, with a description. */
    private fun chatArrow() {
        val arrow = view<View>(R.id.toolbarBackButton)
        assertTrue("${arrow.width}x${arrow.height} px '${arrow.contentDescription}' in ${shown(host)}", await { arrow.width > 0 && arrow.height > 0 }
            && !arrow.contentDescription.isNullOrBlank() && arrow in all(fragments().filterIsInstance<SupportDialogFragment>().single { it.isVisible }.requireView()))
    }

    @Test
    fun chatMessagesAreSentAndAnOperatorsAnswerShows() {
        host = loggedIn()
        tap(R.id.navigationSupport)
        val before = java.time.LocalDate.now()
        firstDialog()
        assertTrue(await { textsIn(R.id.messagesList).isNotEmpty() })
        // the day header over the messages: the day the seed made them on, as the device names it while the chat shows
        // (today; yesterday once midnight has passed since the class started)
        val seeded = server.seededAt().toLocalDate()
        val headers = listOf(before, java.time.LocalDate.now()).map { day ->
            if (seeded == day) host.getString(R.string.future_trip_today) else if (seeded == day.minusDays(1)) host.getString(R.string.yesterday) else "" }
        assertTrue(headers.toString() + textsIn(R.id.messagesList), headers.any { it in textsIn(R.id.messagesList) })
        // an empty message can't be sent
        type(R.id.messageInput, "  ")
        assertFalse(view<View>(R.id.sendButton).isEnabled)
        for (text in listOf("Need an invoice", "For the hotel too")) {
            type(R.id.messageInput, text)
            assertTrue(view<View>(R.id.sendButton).isEnabled)
            tap(R.id.sendButton)
            assertTrue(texts().toString(), await { text in textsIn(R.id.messagesList) && view<EditText>(R.id.messageInput).text.isEmpty() })
        }
        val chat = fragments().filterIsInstance<SupportDialogFragment>().single()
        val reply = operatorReply(chat.presenter.dialogId, "Invoices are on the way")
        assertTrue("$reply ${chat.presenter.dialogId} ${view<RecyclerView>(R.id.messagesList).adapter?.itemCount} ${texts()}",
            await { "Invoices are on the way" in textsIn(R.id.messagesList) })
        // a file from the phone (the system picker, played by a test provider), sent with its message, shows in the chat
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        val visa = android.net.Uri.parse("content://pc.picked.files/visa.pdf")
        org.robolectric.Robolectric.setupContentProvider(TripsJobsTest.PickedFiles::class.java, "pc.picked.files")
        org.robolectric.Shadows.shadowOf(host.contentResolver).registerInputStream(visa, java.io.ByteArrayInputStream(TripsJobsTest.VISA))
        attachPicked(visa)
        // the file waits under the composer (its icon and name) until sent
        val attached = { views().filter { it.id == R.id.attachmentsList }.filterIsInstance<RecyclerView>().sumOf { it.childCount } }
        assertTrue(texts().toString(), await { attached() == 1 && textShown("visa.pdf") })
        type(R.id.messageInput, "The visa")
        tap(R.id.sendButton)
        assertTrue(texts().toString(), await { "The visa" in textsIn(R.id.messagesList) && textsIn(R.id.messagesList).any { "visa.pdf" in it } && attached() == 0 })
    }

    /** The file at [uri], picked from the phone: the composer's attach button, "choose file", and the system picker's answer. */
    private fun attachPicked(uri: android.net.Uri) {
        tap(R.id.attachButton)
        val chooseFile = host.getString(R.string.trip_choose_file)
        assertTrue(texts().toString(), await { chooseFile in textsIn(R.id.recyclerView) })
        views().filter { it.id == R.id.recyclerView }.filterIsInstance<RecyclerView>().flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
            .first { row -> all(row).any { it is TextView && it.text.toString() == chooseFile } }.performClick()
        val picker = org.robolectric.Shadows.shadowOf(host)
        var asked: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        assertTrue(await { picker.nextStartedActivityForResult.also { asked = it } != null })
        picker.receiveResult(asked!!.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri))
    }

    /** A test provider of picked files: a .png is a picture, anything else a PDF. */
    class PickedPictures : android.content.ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            android.database.MatrixCursor(arrayOf("_display_name", "_size", "mime_type", "flags")).apply { addRow(arrayOf<Any?>(uri.lastPathSegment, 64L, getType(uri), 0)) }
        override fun getType(uri: android.net.Uri) = if (uri.toString().endsWith(".png")) "image/png" else "application/pdf"
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?) = null
        override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun aTappedPictureAfterAFileInAMessageOpensItself() {
        host = loggedIn()
        tap(R.id.navigationSupport)
        firstDialog()
        assertTrue(await { textsIn(R.id.messagesList).isNotEmpty() })
        // a PDF and two pictures picked from the phone, sent in one message
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        org.robolectric.Robolectric.setupContentProvider(PickedPictures::class.java, "pc.picked.pictures")
        val png = java.io.ByteArrayOutputStream().also { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val attached = { views().filter { it.id == R.id.attachmentsList }.filterIsInstance<RecyclerView>().sumOf { it.adapter?.itemCount ?: 0 } }
        for ((i, name) in listOf("visa.pdf", "one.png", "two.png").withIndex()) {
            val uri = android.net.Uri.parse("content://pc.picked.pictures/$name")
            org.robolectric.Shadows.shadowOf(host.contentResolver).registerInputStream(uri, java.io.ByteArrayInputStream(if (name.endsWith(".png")) png else TripsJobsTest.VISA))
            attachPicked(uri)
            assertTrue("$name ${texts()}", await { attached() == i + 1 })
        }
        type(R.id.messageInput, "Visa and photos")
        tap(R.id.sendButton)
        // the first picture of the message, tapped, opens the gallery on itself
        val files = { views().filter { it.id == R.id.dialogFileListView }.filterIsInstance<RecyclerView>().firstOrNull { it.adapter?.itemCount == 3 && it.childCount == 3 } }
        assertTrue(texts().toString(), await { files() != null && attached() == 0 })
        files()!!.getChildAt(1).performClick()
        val gallery = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
        val pager = all(gallery!!.contentView).filterIsInstance<androidx.viewpager2.widget.ViewPager2>().single()
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(0, pager.currentItem)
    }
}
