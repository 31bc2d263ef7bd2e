package ru.cybenia.app

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.profile.usecase.GetUserProfileUseCase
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
import ru.cybenia.app.domain.model.Gender
import java.time.LocalDate
import ru.cybenia.app.domain.model.Language
import ru.cybenia.app.domain.model.TelmeRo
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.currency.Currency
import ru.cybenia.app.domain.model.support.Dialog
import ru.cybenia.app.domain.model.support.NewDialogMessage
import ru.cybenia.app.domain.model.support.WaitingMessages
import app.presentation.views.applyLanguage
import app.screen.observeWaitingMessages
import documents.DocumentsView
import profile.view.saveProfile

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

    /** User helpers beside JobsTestBase's: the row of a list that shows the text; the settings screen from the More tab. */
    private fun tapRow(listId: Int, text: String) {
        fun textsIn(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { textsIn(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())
        fun row() = views().filter { it.id == listId }.filterIsInstance<RecyclerView>().flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .firstOrNull { row -> textsIn(row).any { text in it } }
        assertTrue("$text in ${texts()}", await { row() != null })
        row()!!.performClick()
    }

    private fun openMore(host: AppActivity) {
        tap(R.id.navigationMisc)
        assertTrue(texts().toString(), await { "MiscFragment" in shown(host) && textShown(host.getString(R.string.misc_menu_item_settings)) })
    }

    private fun openSettings(host: AppActivity) {
        openMore(host)
        tapRow(R.id.menuItemListView, host.getString(R.string.misc_menu_item_settings))
        assertTrue(await { "SettingsFragment" in shown(host) })
    }

    /** Job 84: the More tab's card opens the user's profile: name, company, contacts and the documents entry. */
    @Test @Config(qualifiers = TALL)
    fun profileShowsTheUserFromTheMoreTabsCard() {
        val host = loggedIn()
        openMore(host)
        tap(R.id.cardLayout)
        assertTrue(texts().toString(), await { "ProfilePageOverviewFragment" in shown(host) && textShown("Ivanov Ivan Ivanovich") && textShown("+7 900 111-22-33") })
        assertTrue(texts().toString(), await { textShown(host.getString(R.string.misc_menu_item_documents)) })
    }

    /** Job 85: the card's pencil opens the editor with the user's data; a name typed and Russia picked as citizenship are saved; an empty last name is refused. */
    @Test @Config(qualifiers = TALL)
    fun editorFromTheMoreTabsPencilSavesNamesAndCitizenship() {
        val host = loggedIn("sidorova@example.com", "secret3")
        openMore(host)
        tap(R.id.btnEditUser)
        assertTrue(texts().toString(), await { "ProfileEditFragment" in shown(host) && view<TextView>(R.id.profileLastNameInputView).text.toString() == "Sidorova" })
        tap(R.id.profileCitizenshipSpinner)
        tapRow(R.id.countryListView, "Armenia")
        tap(R.id.btnSelectEmployee)
        assertTrue(await { view<TextView>(R.id.profileCitizenshipSpinner).text.toString() == "Armenia" })
        tap(R.id.profileCitizenshipSpinner)
        tapRow(R.id.countryListView, "Russia")
        tap(R.id.btnSelectEmployee)
        assertTrue(await { view<TextView>(R.id.profileCitizenshipSpinner).text.toString() == "Russia" })
        type(R.id.profileLastNameInputView, "")
        tap(R.id.profileEditSaveButton)
        assertTrue(await { "ProfileEditFragment" in shown(host) })
        assertEquals("Sidorova", currentProfile().lastName)
        type(R.id.profileLastNameInputView, "Smirnova")
        tap(R.id.profileEditSaveButton)
        assertTrue(await { currentProfile().lastName == "Smirnova" })
        assertEquals(157L, currentProfile().countryId)
    }

    /** Job 91: choosing Russian in the settings' language sheet shows the screen in Russian. */
    @Test @Config(qualifiers = TALL)
    fun choosingRussianShowsTheScreenInRussian() {
        val host = loggedIn()
        openSettings(host)
        tap(R.id.btnLanguage)
        tapRow(R.id.languageListView, host.getString(R.string.lang_ru))
        assertTrue(texts().toString(), await { textShown("Настройки") && textShown("Русский") })
        assertEquals("ru", currentProfile().language)
    }

    /** Job 92 (through the presenters: the sheet's apply does not yet reach the settings screen, see the issue note). */
    @Test
    fun displayCurrencyIsChanged() {
        logIn("ivanov@example.com", "secret1", 101)
        val calls = calls()
        val presenter = settings(calls)
        val other = presenter.currencies.first { it.id != presenter.currency?.id }
        // The selector sheet: a picked currency is published when the sheet is applied.
        val selector = ru.cybenia.app.presentation.selector.CurrencySelectorPresenter().also { it.currencies = presenter.currencies }
        selector.attachView(view(app.presentation.views.CurrencySelectorView::class.java, calls))
        selector.selectedCurrency = other
        (selector.lookupService.value as app.events.EventBus).publish(app.module.SearchParam.CurrencyParam(other))
        assertTrue(calls.keys.toString(), await { "onCurrencyUpdated" in calls })
        // SettingsFragment.onCurrencyUpdated
        presenter.selectedCurrency = calls["onCurrencyUpdated"]!![0] as Currency
        presenter.presenterScope.launch { app.settings.SetCurrencyContinuation(presenter, presenter.selectedCurrency!!, null)() }
        assertTrue(calls.keys.toString(), await { "onCurrencySet" in calls })
        assertEquals(other, presenter.currency)
        assertEquals(other.code, currentProfile().currency?.code)
    }

    @Test
    fun currencyTheBackendRefusesIsReverted() {
        logIn("ivanov@example.com", "secret1", 101)
        val calls = calls()
        val presenter = settings(calls)
        val was = presenter.currency!!
        presenter.selectedCurrency = Currency(999, "XXX", 999, "X", "None")
        presenter.presenterScope.launch { app.settings.SetCurrencyContinuation(presenter, presenter.selectedCurrency!!, null)() }
        assertTrue(calls.keys.toString(), await { "returnPreviousCurrency" in calls })
        assertEquals(was, calls["returnPreviousCurrency"]!![0])
        assertEquals(was, presenter.currency)
        assertEquals(was.code, currentProfile().currency?.code)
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

    @Test
    fun documentIsAddedEditedAndDeleted() {
        logIn("ivanov@example.com", "secret1", 101)
        val calls = calls()
        val presenter = ru.cybenia.app.presentation.profile.edit.ProfileDocumentEditPresenter()
        presenter.document = Document.generateEmpty(101L, DocumentType.FOREIGN_PASSPORT).copy(countryId = 1, number = "720000001", expiryDate = LocalDate.now().plusYears(5))
        presenter.attachView(view(profile.view.DocumentFieldsView::class.java, calls))
        fun save(document: Document) {
            calls.clear()
            presenter.presenterScope.launch { profile.view.SaveDocumentCoroutine(presenter, document)() }
            assertTrue(calls.keys.toString(), await { "onDocumentUpdated" in calls })
        }
        save(presenter.document)
        val added = documents().single { it.number == "720000001" }
        assertEquals(DocumentType.FOREIGN_PASSPORT to presenter.document.expiryDate, added.type to added.expiryDate)
        save(added.copy(number = "720000002"))
        presenter.document = documents().single { it.id == added.id }.also { assertEquals("720000002", it.number) }
        calls.clear()
        presenter.deleteDocument()
        assertTrue(calls.keys.toString(), await { "onDocumentUpdated" in calls })
        assertFalse(documents().any { it.id == added.id })
    }

    private fun settings(calls: MutableMap<String, Array<Any?>?>) = ru.cybenia.app.presentation.settings.SettingsPresenter().also {
        it.attachView(view(app.settings.SettingsView::class.java, calls))
        assertTrue(calls.keys.toString(), await { "populateData" in calls })
    }

    @Test
    fun messageNotificationsSwitchIsSaved() {
        logIn("ivanov@example.com", "secret1", 101)
        val calls = calls()
        val presenter = settings(calls)
        val was = presenter.userProfile.showMessageNotifications
        calls.clear()
        presenter.presenterScope.launch { app.settings.NotificationsMessagesSwitchContinuation(presenter)() }
        assertTrue(calls.keys.toString(), await { "populateData" in calls })
        assertEquals(!was, currentProfile().showMessageNotifications)
    }

    @Test
    fun supportTabShowsWaitingMessages() {
        logIn("ivanov@example.com", "secret1", 101)
        val calls = calls()
        val presenter = ru.cybenia.app.presentation.navigation.NavigationPresenter()
        presenter.attachView(view(app.screen.MainView::class.java, calls))
        presenter.presenterScope.launch { presenter.observeWaitingMessages() }
        assertTrue(calls.keys.toString(), await { "updateUnreadMessages" in calls })
        assertEquals(true, calls["updateUnreadMessages"]!![0])
    }

    @Test
    fun documentsEditorSavesTheProfileWithItsDocuments() {
        logIn("petrov@example.com", "secret2", 102)
        val calls = calls()
        val presenter = ru.cybenia.app.presentation.profile.edit.ProfileDocumentsEditorPresenter()
        presenter.attachView(view(profile.view.ProfileDocumentsEditorView::class.java, calls))
        assertTrue(calls.keys.toString(), await { "populateDocuments" in calls && "hideProgress" in calls })
        val passport = (calls["populateDocuments"]!![0] as List<*>).map { it as Document }.single()
        presenter.presenterScope.launch { profile.view.SaveProfileCoroutine(presenter, listOf(passport.copy(number = "4511000111")))() }
        assertTrue(calls.keys.toString(), await { "finish" in calls })
        assertEquals(listOf("4511000111"), documents().map { it.number })
    }

    @Test
    fun documentWithoutNumberIsRefused() {
        logIn("ivanov@example.com", "secret1", 101)
        val before = documents().size
        val calls = calls()
        val presenter = ru.cybenia.app.presentation.profile.edit.ProfileDocumentEditPresenter()
        presenter.document = Document.generateEmpty(101L, DocumentType.PASSPORT)
        presenter.attachView(view(profile.view.DocumentFieldsView::class.java, calls))
        calls.clear()
        presenter.presenterScope.launch { profile.view.SaveDocumentCoroutine(presenter, presenter.document)() }
        assertTrue(calls.keys.toString(), await { "hideProgress" in calls })
        assertFalse("onDocumentUpdated" in calls)
        assertEquals(before, documents().size)
    }

}

/** A tall screen, so every row of a long screen is laid out (the stand-in layouts stack their views). */
private const val TALL = "w360dp-h1600dp"
