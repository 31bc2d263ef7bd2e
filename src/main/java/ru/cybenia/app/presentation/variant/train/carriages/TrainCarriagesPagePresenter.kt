/*
 * Loads the carriages of one train trip for a view and reports failures. On first view attach it
 * builds a request from the trip id, the chosen variant, the ticket filter and the carriage class,
 * then runs the use case in the presenter's coroutine scope. Progress is shown before the call and
 * hidden after either outcome. The variant, filtering, carriageClass and tripId properties must be
 * set before the view attaches, because reading any of them unset throws.
 */
package ru.cybenia.app.presentation.variant.train.carriages

import ru.cybenia.app.presentation.CurrencySymbolDelegate
import train3.SendAlertReference
import train3.TrainCarriagesView
import either.Either
import app.error.ErrorReporter
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import message.SystemMessageSender
import moxy.InjectViewState
import moxy.presenterScope
import org.koin.core.component.inject
import ru.cybenia.app.domain.model.Gender
import ru.cybenia.app.domain.model.params.TrainCarriagesParams
import ru.cybenia.app.domain.model.service.train.CarriageClass
import ru.cybenia.app.domain.model.variant.train.TrainSeat
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter
import ru.cybenia.app.domain.model.variant.train.TorraVan
import ru.cybenia.app.domain.model.variant.train.TrainCarriagesInfo
import ru.cybenia.app.global.presentation.BasePresenter
import train.usecase.TrainCarriagesUseCase

@InjectViewState
class TrainCarriagesPagePresenter : BasePresenter<TrainCarriagesView>() {

    val trainCarriagesUseCase by inject<TrainCarriagesUseCase>()
    private val errorLogger by inject<ErrorReporter>()
    private val errorMapper by inject<SystemMessageSender>()

    val currencySymbol: String by CurrencySymbolDelegate()

    lateinit var variant: TorraVan
    lateinit var filtering: TrainTicketFilter
    lateinit var carriageClass: CarriageClass

    /**
     * A notNull delegate, so reading tripId before it is assigned throws IllegalStateException.
     */
    var tripId: Long by Delegates.notNull()


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadCarriages()
    }

    fun loadCarriages() {
        viewState.showProgress()
        // companyId is force-unwrapped, so a filter without a company throws here before anything
        // launches. Null passengers give a count of 0 and no user ids.
        val params = TrainCarriagesParams(
            tripId = tripId,
            companyId = filtering.companyId!!,
            variantId = variant.id,
            type = carriageClass,
            passengersCount = filtering.passengers?.size ?: 0,
            alleVoIds = listOfNotNull(filtering.alleVo?.id),
            userIds = filtering.passengers?.map { it.passengerId } ?: emptyList(),
            // Female-only or male-only groups ask for matching compartments, otherwise mixed
            seatsGender = when {
                // Without passengers any seat fits. Because all is true on an empty list, an empty
                // passenger list takes the FEMALE branch. One female and one male passenger give
                // MIXED.
                filtering.passengers == null -> TrainSeat.SeatGender.ANY
                filtering.passengers!!.all { it.gender == Gender.FEMALE } -> TrainSeat.SeatGender.FEMALE
                filtering.passengers!!.all { it.gender == Gender.MALE } -> TrainSeat.SeatGender.MALE
                else -> TrainSeat.SeatGender.MIXED
            }
        )

        presenterScope.launch {
            // The cast to Either is unchecked, so it is not verified at runtime.
            when (val result = trainCarriagesUseCase(params) as Either<Throwable, TrainCarriagesInfo>) {
                is Either.Left -> {
                    // On failure the error is passed to the reporter under a tag, with an alert
                    // callback built on the message sender. Progress is hidden and no carriages
                    // are populated.
                    errorLogger.handleError(result.value, "getTrainCarriagesUseCase", SendAlertReference(errorMapper) as (String) -> Unit)
                    viewState.hideProgress()
                }
                is Either.Right -> {
                    viewState.populateCarriages(result.value.brand, result.value.carriages)
                    viewState.hideProgress()
                }
            }
        }
    }
}

/** The ids the seat screens are opened with (train.carriages.SeatsClickHandler). */
fun TrainCarriagesPagePresenter.getTripId() = tripId

/**
 * Like the tripId accessor, this throws if variant has not been set.
 */
fun TrainCarriagesPagePresenter.getVariant() = variant
