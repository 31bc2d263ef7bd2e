package train

import ru.cybenia.app.presentation.service.train.TrainServicePresenter

class CancelArbitrary(private val presenter: TrainServicePresenter) {
    internal suspend operator fun invoke() {
        // Only the service id is passed. Failure shows a message tagged "cancelArbitraryUserCase";
        // success reports the trip updated.
        presenter.cityUseCase.invoke(presenter.serviceId)
            .fold(
                ifLeft = { error ->
                    presenter.errorHandler.getErrorMessage(error, "cancelArbitraryUserCase").let(presenter::showErrorMessage)
                },
                ifRight = { presenter.notifyTripUpdated()}
            )
    }
}
