package ru.cybenia.app

import app.profile.usecase.GetUserProfileUseCase
import either.Either
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import moxy.presenterScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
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

    @Test
    fun profilePageShowsTheUserWithDocumentsAndCards() {
        logIn("ivanov@example.com", "secret1", 101)
        val calls = calls()
        val view = view(app.ui.mvp.ProfileView::class.java, calls)
        ru.cybenia.app.presentation.profile.ProfilePageOverviewPresenter().attachView(view)
        assertTrue(calls.keys.toString(), await { "populateData" in calls })
        assertEquals(101L, (calls["populateData"]!![0] as UserProfile).id)
        assertTrue((calls["populateData"]!![1] as List<*>).isNotEmpty())
    }

    @Test
    fun editedProfileIsSaved() {
        logIn("sidorova@example.com", "secret3", 103)
        val calls = calls()
        val presenter = ru.cybenia.app.presentation.profile.edit.ProfilePageEditPresenter()
        val view = view(profile.view.ProfileEditView::class.java, calls)
        presenter.attachView(view)
        assertTrue(calls.keys.toString(), await { "populateProfile" in calls && "hideProgress" in calls && presenter.countries.isNotEmpty() })
        val citizenship = presenter.countries.first { it.id != presenter.profile!!.countryId }
        GlobalContext.get().get<app.events.EventBus>().publish(app.module.SearchParam.CountryParam(citizenship))
        assertTrue(await { calls["populateCurrentCountry"]?.get(0) == citizenship })
        // The gender sheet's apply button
        val genders = ru.cybenia.app.presentation.selector.GenderSelectorPresenter().also { it.gender = Gender.MALE }
        (genders.`eventBus$delegate`.value as app.events.EventBus).publish(app.module.SearchParam.GenderParam(genders.gender))
        assertTrue(await { calls["populateGender"]?.get(0) == Gender.MALE })
        val edited = presenter.profile!!.also { it.lastName = "Смирнова"; it.lastNameLatin = "Smirnova" }
        presenter.presenterScope.launch { presenter.saveProfile(edited) }
        assertTrue(calls.keys.toString(), await { "finish" in calls })
        with(currentProfile()) {
            assertEquals("Smirnova" to "Смирнова", lastNameLatin to lastName)
            assertEquals(Triple("Anna", citizenship.id, Gender.MALE), Triple(firstName, countryId, gender))
        }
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

    private fun mileCards(): List<TelmeRo> {
        val calls = calls()
        val presenter = ru.cybenia.app.presentation.telmero.TelmeRoPresenter()
        presenter.attachView(view(app.belritro.MileCardsView::class.java, calls))
        assertTrue(calls.keys.toString(), await { "populateMileCards" in calls })
        return (calls["populateMileCards"]!![0] as List<*>).map { it as TelmeRo }
    }

    @Test
    fun mileCardsOfTheUserAreListedOnBothCardScreens() {
        logIn("ivanov@example.com", "secret1", 101)
        val listed = mileCards()
        assertTrue(listed.any { it.airline?.code == "SU" })
        val calls = calls()
        ru.cybenia.app.presentation.profile.ProfilePageMileCardsPresenter().attachView(view(app.ui.mvp.FeedView::class.java, calls))
        assertTrue(calls.keys.toString(), await { "populateCardList" in calls })
        assertEquals(listed, calls["populateCardList"]!![0])
    }

    @Test
    fun mileCardIsAddedThenDeleted() {
        logIn("ivanov@example.com", "secret1", 101)
        val before = mileCards()
        val calls = calls()
        val presenter = ru.cybenia.app.presentation.profile.edit.ProfileTelmeRoEditPresenter()
        presenter.attachView(view(profile.view.TelmeRoView::class.java, calls))
        // The airline sheet: its list comes from the backend, the picked airline goes to the editor as an event.
        val selector = ru.cybenia.app.presentation.selector.AirlineSelectorPresenter()
        selector.attachView(view(app.presentation.views.AirlineSelectorView::class.java, calls))
        assertTrue(calls.keys.toString(), await { "populateAirlines" in calls })
        val s7 = (calls["populateAirlines"]!![0] as List<*>).map { it as ru.cybenia.app.domain.model.Airline }.single { it.code == "S7" }
        selector.eventBus.value.publish(app.module.SearchParam.AirlineParam(s7))
        assertTrue(calls.keys.toString(), await { calls["populateAirline"]?.get(0) == s7.id })
        // ProfileTelmeRoEditFragment.populateAirline, then the save button (ClickHandler case 11)
        presenter.airline = ru.cybenia.app.domain.model.Airline(s7.id, s7.code, s7.name, false)
        val card = TelmeRo(presenter.telmeRoId, 101L, true, "778899001", presenter.airline)
        presenter.presenterScope.launch { profile.view.SaveTelmeRoCoroutine(presenter, card)() }
        assertTrue(calls.keys.toString(), await { "onTelmeRoSaved" in calls })
        val added = mileCards().single { it.number == "778899001" }
        assertEquals("S7 Airlines", added.airline?.name)
        calls.clear()
        presenter.presenterScope.launch { profile.view.DeleteTelmeRoCoroutine(presenter, added)() }
        assertTrue(calls.keys.toString(), await { "onTelmeRoSaved" in calls })
        assertEquals(before, mileCards())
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
    fun languageIsChanged() {
        logIn("ivanov@example.com", "secret1", 101)
        val calls = calls()
        val presenter = ru.cybenia.app.presentation.selector.LanguageSelectorPresenter()
        presenter.attachView(view(app.presentation.views.LanguageSelectorView::class.java, calls))
        assertTrue(calls.keys.toString(), await { "showLanguages" in calls })
        val english = (calls["showLanguages"]!![0] as List<*>).map { it as Language }.first { it.code == "en" }
        presenter.presenterScope.launch { presenter.applyLanguage(english) }
        assertTrue(calls.keys.toString(), await { "applyLanguage" in calls })
        assertEquals("en", calls["applyLanguage"]!![0])
        assertEquals("en", currentProfile().language)
    }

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
}
