package train

import ru.cybenia.app.presentation.service.train.TrainServicePresenter

class AnnulService(private val presenter: TrainServicePresenter) {
    internal suspend operator fun invoke() {
        // Failure shows a message tagged "annulServiceUseCase"; success tells the presenter the
        // trip changed.
        presenter.settingsRepository.invoke(presenter.serviceId).fold(
            ifLeft = { error ->
                presenter.errorHandler.getErrorMessage(error, "annulServiceUseCase").let(presenter::showErrorMessage)
            },
            ifRight = { presenter.notifyTripUpdated() }
        )
    }
}
