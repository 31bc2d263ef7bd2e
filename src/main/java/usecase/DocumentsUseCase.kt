package usecase

/** The profile screens' name for loading a user's documents (ProfileLoadUseCase in the DI module). */
typealias DocumentsUseCase = app.profile.usecase.ProfileLoadUseCase
