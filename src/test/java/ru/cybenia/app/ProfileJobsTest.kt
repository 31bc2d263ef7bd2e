package ru.cybenia.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.profile.usecase.GetUserProfileUseCase
import backend.rows
import backend.setCountry
import ru.cybenia.app.ui.AppActivity
import either.Either
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import moxy.presenterScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.koin.core.context.GlobalContext
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.DocumentType
import java.time.LocalDate
import ru.cybenia.app.domain.model.UserProfile
import documents.DocumentsView

/** Profile, documents, mile cards, settings and support chat jobs against the stand-in backend. */
class ProfileJobsTest : JobsTestBase() {
    private fun calls() = mutableMapOf<String, Array<Any?>?>()

    /** Moxy holds its views weakly: the test keeps them, as the fragment manager keeps the screens. */
    private val views = mutableListOf<Any>()
    private fun <T : Any> view(type: Class<T>, calls: MutableMap<String, Array<Any?>?>): T = recorder(type, calls).also { views += it }

    /** Logs in and waits until the session's user id is stored too (screens read it). */
    private fun logIn(login: String, password: String, id: Long) {
        loggedIn(login, password)
        assertTrue(await { prefs.userIdPref().get() == id })
    }

    private fun currentProfile(): UserProfile =
        (runBlocking { GlobalContext.get().get<GetUserProfileUseCase>()(null) } as Either.Right).value

    /** The first laid-out row of a shown list that shows exactly this text. */
    private fun rowWith(listId: Int, text: String): View? {
        fun textsIn(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { textsIn(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())
        return views().filter { it.id == listId }.filterIsInstance<RecyclerView>().flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .firstOrNull { row -> textsIn(row).any { it == text } }
    }

    private fun openMore(host: AppActivity) {
        tap(R.id.navigationMisc)
        assertTrue(texts().toString(), await { "MiscFragment" in shown(host) && textShown(host.getString(R.string.misc_menu_item_settings)) })
    }

    private fun openSettings(host: AppActivity) {
        openMore(host)
        tapRowShowing(R.id.menuItemListView, host.getString(R.string.misc_menu_item_settings))
        assertTrue(await { "SettingsFragment" in shown(host) })
    }

    /** The More tab's card opens the user's profile: name, company, contacts and the documents entry. */
    @Test @Config(qualifiers = TALL)
    fun profileShowsTheUserFromTheMoreTabsCard() {
        val host = loggedIn()
        openMore(host)
        tap(R.id.cardLayout)
        assertTrue(texts().toString(), await { "ProfilePageOverviewFragment" in shown(host) && textShown("Ivanov Ivan Ivanovich") && textShown("+7 900 111-22-33") })
        assertTrue(texts().toString(), await { textShown(host.getString(R.string.misc_menu_item_documents)) })
    }

    /**
     * The card's pencil opens the editor with the user's data; an empty last name is refused with its message; names, contacts,
     * birth date, gender, citizenship (country selector) and the company's analytic are saved: the profile shows them, the editor again holds them.
     */
    @Test @Config(qualifiers = TALL) @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the flag's colour is drawn
    fun editorFromTheMoreTabsPencilSavesWhatTheProfileShows() {
        val host = loggedIn("smirnov@example.com", "secret4")
        openMore(host)
        touch(R.id.btnEditUser)
        val text = { id: Int -> view<TextView>(id).text.toString() }
        assertTrue(texts().toString(), await { "ProfileEditFragment" in shown(host) && text(R.id.profileLastNameInputView) == "Smirnov" && textShown("Personal data") && textShown("Contacts") })
        type(R.id.profileLastNameInputView, "")
        tap(R.id.profileEditSaveButton)
        assertTrue(texts().toString(), await { textShown(host.getString(R.string.message_profile_fields_invalid)) })
        assertTrue("ProfileEditFragment" in shown(host))
        type(R.id.profileLastNameInputView, "Sokolov")
        type(R.id.profileFirstNameInputView, "Pavel")
        type(R.id.profileEmailInputView, "sokolov@example.com")
        type(R.id.profilePhoneInputView, "9007654321")
        tap(R.id.profileBirthDateView)
        pickDate(LocalDate.of(1986, 5, 20))
        assertTrue(await { text(R.id.profileBirthDateView) == "20.05.1986" })
        tap(R.id.profileGenderSpinner)
        tapRowShowing(R.id.genderRecyclerView, host.getString(R.string.user_gender_female))
        tap(R.id.selectorApplyButton)
        assertTrue(texts().toString(), await { text(R.id.profileGenderSpinner) == host.getString(R.string.user_gender_female) })
        tap(R.id.profileCitizenshipSpinner)
        tapRowShowing(R.id.countryListView, "Armenia")
        tap(R.id.btnSelectEmployee)
        assertTrue(await { text(R.id.profileCitizenshipSpinner) == "Armenia" })
        assertTrue(texts().toString(), await { text(R.id.companyAnalyticInputView).isEmpty() })
        type(R.id.companyAnalyticInputView, "QA")
        tap(R.id.profileEditSaveButton)
        assertTrue(texts().toString(), await { "ProfileEditFragment" !in shown(host) })
        openMore(host)
        assertTrue(texts().toString(), await { view<TextView>(R.id.tvUserName).text.startsWith("Sokolov Pavel") })
        tap(R.id.cardLayout)
        assertTrue(texts().toString(), await { "ProfilePageOverviewFragment" in shown(host) && textShown("Sokolov Pavel Olegovich") })
        assertTrue(texts().toString(), textShown("20.05.1986") && textShown("sokolov@example.com") && textShown("+7 900 765-43-21"))
        host.onBackPressedDispatcher.onBackPressed()
        tap(R.id.btnEditUser)
        assertTrue(texts().toString(), await { text(R.id.profileLastNameInputView) == "Sokolov" && text(R.id.profileCitizenshipSpinner) == "Armenia" })
        assertEquals(host.getString(R.string.user_gender_female), text(R.id.profileGenderSpinner))
        assertTrue(texts().toString(), await { text(R.id.companyAnalyticInputView) == "QA" })
        // The additional e-mail and phone are kept apart from the main ones: the reopened editor reads them as typed, and
        // a second save leaves the user one of each at the stand-in (their ids sent, so they're changed, not added).
        type(R.id.profileOptionalEmailInputView, "olga.home@example.com")
        type(R.id.profileOptionalPhoneInputView, "9031112233")
        repeat(2) {
            tap(R.id.profileEditSaveButton)
            assertTrue(texts().toString(), await { "ProfileEditFragment" !in shown(host) })
            openMore(host)
            tap(R.id.btnEditUser)
            assertTrue(texts().toString(), await { text(R.id.profileOptionalEmailInputView) == "olga.home@example.com" && text(R.id.profileOptionalPhoneInputView) == "9031112233" })
            assertEquals(listOf("sokolov@example.com", "+7", "9007654321"), listOf(R.id.profileEmailInputView, R.id.profilePhoneCodeView, R.id.profilePhoneInputView).map(text))
        }
        val sokolov = server.rows("users").single { "Sokolov" in it }
        assertEquals(sokolov, 2, Regex("user_additional_contact_id").findAll(sokolov).count())
        // A phone code other than +7 comes back: Turkey picked for the phone reads "+90" beside the Turkish flag (the
        // placeholder's green) on the More tab's card, and "+90" with the national number in the editor; the additional phone too.
        fun pickTurkey(container: Int) {
            tap(container)
            tapRowShowing(R.id.countryListView, "Turkey")
            tap(R.id.btnSelectEmployee)
        }
        pickTurkey(R.id.containerPhoneCode)
        assertTrue(await { text(R.id.profilePhoneCodeView) == "+90" })
        type(R.id.profilePhoneInputView, "5321234567")
        pickTurkey(R.id.containerPhoneCodeOptional)
        assertTrue(await { text(R.id.profilePhoneCodeOptionalView) == "+90" })
        type(R.id.profileOptionalPhoneInputView, "5339876543")
        tap(R.id.profileEditSaveButton)
        assertTrue(texts().toString(), await { "ProfileEditFragment" !in shown(host) })
        openMore(host)
        // the colour a user sees in the middle of the card's flag
        val flag = { view<View>(R.id.ivFlag).let { v -> android.graphics.Bitmap.createBitmap(v.width, v.height, android.graphics.Bitmap.Config.ARGB_8888).also { v.draw(android.graphics.Canvas(it)) }.getPixel(v.width / 2, v.height / 2) } }
        assertTrue(texts().toString(), await { text(R.id.tvPhone) == "+90 532 123 45 67" && flag() == 0xFF2E7D32.toInt() })
        tap(R.id.btnEditUser)
        assertTrue(texts().toString(), await { text(R.id.profilePhoneCodeView) == "+90" && text(R.id.profilePhoneInputView) == "5321234567" })
        assertEquals(listOf("+90", "5339876543"), listOf(R.id.profilePhoneCodeOptionalView, R.id.profileOptionalPhoneInputView).map(text))
    }

    /** The editor keeps the document rows of the user's citizenship: a Russian citizen's four types. */
    @Test @Config(qualifiers = TALL)
    fun editorKeepsTheDocumentsOfTheUsersCitizenship() {
        val host = loggedIn()
        openMore(host)
        touch(R.id.btnEditUser)
        val editor = { fragments().filterIsInstance<ru.cybenia.app.ui.fragment.profile.edit.ProfileEditFragment>().lastOrNull() }
        val types = { editor()?.documentItemAdapter?.adapterItems?.map { (it.document as Document).type } }
        assertTrue(texts().toString(), await { view<TextView>(R.id.profileCitizenshipSpinner).text.toString() == "Russia" })
        assertTrue(types().toString(), await { types()?.toSet() == DocumentType.russian().toSet() })
    }

    /**
     * Choosing Russian in the settings' language sheet shows the screen in Russian, the layouts' words too (the
     * switches, the titles), the More tab's legal links (as links), the Trips tab's tabs, a trip's row (one without services too)
     * and header, the desktop's "in N days" and the profile editor's countries; English again shows them in English.
     */
    @Test @Config(qualifiers = TALL)
    fun choosingRussianShowsTheScreenInRussian() {
        val host = loggedIn()
        openSettings(host)
        tap(R.id.btnLanguage)
        assertTrue(await { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView?.let { "Language" in textsIn(it) } == true })
        tapRowShowing(R.id.languageListView, host.getString(R.string.lang_ru))
        assertTrue(texts().toString(), await { textShown("Настройки") && textShown("Русский") && textShown("Уведомления о сообщениях") && textShown("Валюта") })
        assertEquals("ru", currentProfile().language)
        activity!!.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(texts().toString(), await { textShown("Политика конфиденциальности") && textShown("Лицензионное соглашение") && textShown("Подтвердить") })
        val legal = listOf(R.id.privacyPolicyLinkView, R.id.eulaLinkView).map { view<TextView>(it).text as android.text.Spanned }
        assertEquals(listOf("Политика конфиденциальности", "Лицензионное соглашение"), legal.map { it.toString() })
        assertTrue(legal.all { it.getSpans(0, it.length, Any::class.java).isNotEmpty() })
        // The Trips tab's tabs and a trip's row, the trip's header and its booking's time left, the desktop's "in N days" read in Russian too.
        tap(R.id.navigationTickets)
        assertTrue(texts().toString(), await { "Все" in texts() && "Избранные" in texts() })
        val tripTitle = Regex("Поездка \\d+, \\d\\d\\.\\d\\d\\.\\d{4}")
        assertTrue(texts().toString(), await { rowShowing(R.id.tripsListView, "Sochi")?.let { textsIn(it) }?.any { tripTitle.matches(it) } == true })
        // the Kazan trip, with no services yet, says so in Russian
        assertTrue(texts().toString(), await { rowShowing(R.id.tripsListView, "Kazan")?.findViewById<TextView>(R.id.state)?.takeIf { it.isShown }?.text?.toString() == "Услуг пока нет" })
        openTrip("Sochi")
        assertTrue(texts().toString(), await { views().filter { it.id == R.id.toolbar }.flatMap { textsIn(it) }.any { tripTitle.matches(it) } })
        assertTrue(texts().toString(), texts().any { Regex("\\d+ (ч|мин)( \\d+ мин)?").matches(it) }) // the booking's time left (Resources.getString)
        activity!!.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(await { "TripDetailsFragment" !in shown(activity!!.get()) })
        tap(R.id.navigationDesktop)
        assertTrue(texts().toString(), await { texts().any { Regex("Через \\d+ (день|дня|дней)").matches(it) } })
        tap(R.id.navigationMisc)
        // the profile editor's citizenship and its country sheet read the countries' Russian names
        touch(R.id.btnEditUser)
        assertTrue(texts().toString(), await { "ProfileEditFragment" in shown(activity!!.get()) && view<TextView>(R.id.profileCitizenshipSpinner).text.toString() == "Россия" })
        tap(R.id.profileCitizenshipSpinner)
        assertTrue(texts().toString(), await { listOf("Россия", "Армения", "Турция").all { rowShowing(R.id.countryListView, it) != null } })
        tapRowShowing(R.id.countryListView, "Россия")
        tap(R.id.btnSelectEmployee)
        activity!!.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(await { "ProfileEditFragment" !in shown(activity!!.get()) })
        tapRowShowing(R.id.menuItemListView, "Настройки")
        tap(R.id.btnLanguage)
        tapRowShowing(R.id.languageListView, "Английский")
        assertTrue(texts().toString(), await { textShown("Settings") && textShown("Message notifications") && textShown("Currency") })
    }

    /**
     * A currency the backend refuses goes back in the settings; one it takes is saved, and the Trips tab loads
     * its costs again in it (the Moscow VIP lounge trip's 4 500 roubles: 45.92 euros, then 50 dollars, then roubles again).
     */
    @Test @Config(qualifiers = TALL)
    fun aCurrencyChosenInTheSettingsShowsInTheTripsCosts() {
        val host = loggedIn()
        tap(R.id.navigationTickets)
        assertTrue(texts().toString(), await { texts().any { it.endsWith(" ₽") } })
        openSettings(host)
        // read as it is at each step (view() waits for the backend's answers)
        val label = { view<TextView>(R.id.menuItemLabelCurrencyView).text.toString() }
        assertTrue(texts().toString(), await { label() == "Russian rouble" })
        fun choose(currency: String) {
            tap(R.id.btnCurrency)
            tapRowShowing(R.id.currencyRecyclerView, currency)
            tap(R.id.btnSelectCurrency)
        }
        choose("Armenian dram")
        // the backend refuses it: the settings show the user's own currency again, and say why
        assertTrue(texts().toString(), await { textShown("AMD is not allowed") && label() == "Russian rouble" && view<View>(R.id.btnCurrency).isEnabled })
        for ((currency, cost) in listOf("Euro" to "45.92 €", "US dollar" to "$50", "Russian rouble" to "4 500 ₽")) {
            if ("SettingsFragment" !in shown(host)) openSettings(host)
            choose(currency)
            assertTrue(texts().toString(), await { label() == currency && view<View>(R.id.btnCurrency).isEnabled })
            host.onBackPressedDispatcher.onBackPressed()
            tap(R.id.navigationTickets)
            assertTrue(texts().toString(), await { "TripsFragment" in shown(host) && texts().any { it.replace('\u00a0', ' ') == cost } })
            if (currency != "US dollar") continue
            // the trip, opened, is loaded in dollars at the seed's rate (90 roubles a dollar)
            tapRowShowing(R.id.tripsListView, "Moscow")
            assertTrue(texts().toString(), await { "TripDetailsFragment" in shown(host) && textShown("$50") && !textShown("$4 500") })
            host.onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * From the More tab's documents, the editor adds an international and a foreign passport (Russia picked as its citizenship
     * fills the field; without a number it is refused with the number's message); a tap on the foreign passport edits its number, then deletes it.
     */
    @Test @Config(qualifiers = TALL)
    fun documentsAreAddedEditedAndDeletedFromTheMoreTab() {
        val host = loggedIn("petrov@example.com", "secret2")
        openMore(host)
        // the More tab counts the user's documents
        val counted = { rowShowing(R.id.menuItemListView, host.getString(R.string.misc_menu_item_documents))?.let { textsIn(it).mapNotNull { t -> t.toIntOrNull() }.singleOrNull() } }
        assertTrue(await { counted() != null })
        val documents = counted()!!
        tapRowShowing(R.id.menuItemListView, host.getString(R.string.misc_menu_item_documents))
        assertTrue(texts().toString(), await { "DocumentFragment" in shown(host) && textShown(host.getString(R.string.document_type_passport)) })
        val add = host.getString(R.string.profile_add_document).lowercase()
        assertTrue(texts().toString(), await { rowWith(R.ViewIds.documentRecyclerView, add) != null })
        rowWith(R.ViewIds.documentRecyclerView, add)!!.findViewById<View>(R.id.btnAdd).performClick()
        assertTrue(texts().toString() + shown(host) + views().filter { it.id == R.id.recyclerView }.map { "${(it as RecyclerView).adapter?.itemCount} ${it.width}x${it.height} ${it.childCount}" },
            await { "ProfileDocumentsEditorFragment" in shown(host) && rowWith(R.id.recyclerView, host.getString(R.string.document_type_foreign_passport)) != null
                && rowWith(R.id.recyclerView, host.getString(R.string.document_type_international_passport_additional)) != null })
        fun row(type: Int) = rowWith(R.id.recyclerView, host.getString(type))!!
        fun <T : View> field(type: Int, id: Int): T = row(type).findViewById(id)
        val expiry = today.plusYears(5)
        for (type in listOf(R.string.document_type_international_passport, R.string.document_type_foreign_passport)) {
            field<TextView>(type, R.id.documentLastNameInputView).text = "PETROV"
            field<TextView>(type, R.id.documentFirstNameInputView).text = "PETR"
            touch(field(type, R.id.documentExpirationDateView))
            pickDate(expiry)
        }
        field<TextView>(R.string.document_type_international_passport, R.id.documentNumberInputView).text = "751112233"
        touch(field(R.string.document_type_foreign_passport, R.id.containerDocumentCitizenship))
        tapRowShowing(R.id.countryListView, "Russia")
        tap(R.id.btnSelectEmployee)
        assertTrue(texts().toString(), await { field<TextView>(R.string.document_type_foreign_passport, R.id.documentCitizenshipSpinner).text.toString() == "Russia" })
        tap(R.id.profileEditSaveButton)
        assertTrue(texts().toString(), await { textShown(host.getString(R.string.message_profile_number_invalid)) })
        assertTrue("ProfileDocumentsEditorFragment" in shown(host))
        field<TextView>(R.string.document_type_foreign_passport, R.id.documentNumberInputView).text = "A1234567"
        tap(R.id.profileEditSaveButton)
        assertTrue(texts().toString(), await { "DocumentFragment" in shown(host) && textShown("A1234567") && textShown(host.getString(R.string.document_type_international_passport)) })
        tapRowShowing(R.ViewIds.documentRecyclerView, "A1234567")
        assertTrue(texts().toString(), await { "ProfileDocumentEditFragment" in shown(host) })
        type(R.id.documentNumberInputView, "B7654321")
        tap(R.id.btnSuccess)
        assertTrue(texts().toString(), await { "DocumentFragment" in shown(host) && textShown("B7654321") && !textShown("A1234567") })
        tapRowShowing(R.ViewIds.documentRecyclerView, "B7654321")
        tap(R.id.btnDelete)
        assertTrue(texts().toString(), await { "DocumentFragment" in shown(host) && !textShown("B7654321") && textShown(host.getString(R.string.document_type_international_passport)) })
        // the international passport, its expiry moved to today, still saves: it is valid through that day
        tapRowShowing(R.ViewIds.documentRecyclerView, host.getString(R.string.document_type_international_passport))
        assertTrue(texts().toString(), await { "ProfileDocumentEditFragment" in shown(host) })
        tap(R.id.documentExpirationDateView)
        pickDate(java.time.LocalDate.now())
        tap(R.id.btnSuccess)
        assertTrue(texts().toString(), await { "DocumentFragment" in shown(host) && "ProfileDocumentEditFragment" !in shown(host) })
        host.onBackPressedDispatcher.onBackPressed()
        assertTrue(texts().toString(), await { counted() == documents + 1 })
    }

    @Test
    fun documentsOfTheUserAreListedOnBothDocumentScreens() {
        logIn("ivanov@example.com", "secret1", 101)
        val listed = documents()
        assertTrue(listed.any { it.type == DocumentType.PASSPORT })
        val calls = calls()
        ru.cybenia.app.presentation.profile.ProfilePageDocumentsPresenter().attachView(view(app.ui.mvp.DocumentsView::class.java, calls))
        assertTrue(calls.keys.toString(), await { "populateDocuments" in calls })
        assertEquals(listed.map { it.id }, (calls["populateDocuments"]!![0] as List<*>).map { (it as Document).id })
    }

    private fun documents(): List<Document> {
        val calls = calls()
        val view = view(DocumentsView::class.java, calls)
        ru.cybenia.app.presentation.document.DocumentPresenter().attachView(view)
        assertTrue(calls.keys.toString(), await { "populateDocuments" in calls })
        return (calls["populateDocuments"]!![0] as List<*>).map { it as Document }
    }

    /** Each of the settings' notification check boxes, tapped, is saved: the settings opened again show them off. */
    @Test @Config(qualifiers = TALL)
    fun messageNotificationsSwitchIsSaved() {
        val host = loggedIn()
        openSettings(host)
        val rows = mapOf(R.id.notificationsMessagesSwitchView to R.id.notificationsMessagesSwitchButton, R.id.notificationsStatusSwitchView to R.id.notificationsStatusSwitchButton,
            R.id.notificationsTimeLimitSwitchView to R.id.notificationsTimeLimitSwitchButton, R.id.notificationsUpcomingTravelSwitchView to R.id.notificationsUpcomingTravelSwitchButton)
        val switch = { id: Int -> view<android.widget.CompoundButton>(id) }
        assertTrue(await { rows.all { (box, row) -> switch(box).isChecked && view<View>(row).isEnabled } })
        // a finger on the check box: its row, which the screen listens on, takes the tap
        for ((box, row) in rows) {
            touch(switch(box))
            assertTrue(await { !switch(box).isChecked && view<View>(row).isEnabled })
        }
        // the last one ticked again: the settings opened again read it ticked (once loaded), the other three not
        val last = R.id.notificationsUpcomingTravelSwitchView
        touch(switch(last))
        assertTrue(await { switch(last).isChecked && view<View>(rows.getValue(last)).isEnabled })
        host.onBackPressedDispatcher.onBackPressed()
        assertTrue(await { "SettingsFragment" !in shown(host) })
        openSettings(host)
        assertTrue(await { switch(last).isChecked && rows.values.all { view<View>(it).isEnabled } })
        assertTrue(rows.keys.filter { it != last }.none { switch(it).isChecked })
        // loaded, the settings show no progress over them
        assertTrue(await { !screenView("SettingsFragment")!!.findViewById<View>(R.id.progressView).isShown })
    }

    /** The Support tab's badge shows while a support answer waits unread. */
    @Test
    fun supportTabShowsWaitingMessages() {
        loggedIn()
        assertTrue(await { views().any { it.id == R.id.navigationSupportUnreadBadgeView } })
    }

    /** A Turkish citizen adds both foreign passports; the citizenship picked for each stays on its own row. */
    @Test @Config(qualifiers = TALL)
    fun eachForeignPassportKeepsTheCitizenshipPickedForIt() {
        server.setCountry(105, 3)
        val host = loggedIn("kuznetsova@example.com", "secret5")
        openMore(host)
        tapRowShowing(R.id.menuItemListView, host.getString(R.string.misc_menu_item_documents))
        val add = host.getString(R.string.profile_add_document).lowercase()
        assertTrue(texts().toString(), await { "DocumentFragment" in shown(host) && rowWith(R.ViewIds.documentRecyclerView, add) != null })
        rowWith(R.ViewIds.documentRecyclerView, add)!!.findViewById<View>(R.id.btnAdd).performClick()
        val types = listOf(R.string.document_type_foreign_passport, R.string.document_type_foreign_passport_additional)
        fun row(type: Int) = rowWith(R.id.recyclerView, host.getString(type))
        assertTrue(texts().toString(), await { "ProfileDocumentsEditorFragment" in shown(host) && types.all { row(it) != null } })
        val citizenship = { type: Int -> row(type)!!.findViewById<TextView>(R.id.documentCitizenshipSpinner).text.toString() }
        for ((type, country) in types.zip(listOf("Russia", "Armenia"))) {
            touch(row(type)!!.findViewById(R.id.containerDocumentCitizenship))
            tapRowShowing(R.id.countryListView, country)
            tap(R.id.btnSelectEmployee)
            assertTrue(texts().toString(), await { citizenship(type) == country })
        }
        assertEquals("Russia", citizenship(types[0]))
    }
}

/** A tall screen, so every row of a long screen is laid out (the stand-in layouts stack their views). */
private const val TALL = "w360dp-h1600dp"
