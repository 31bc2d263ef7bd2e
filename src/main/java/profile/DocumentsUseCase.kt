package profile

/** The document and More screens' names for loading a user's documents (ProfileLoadUseCase in the DI module). */
typealias DocumentsUseCase = app.profile.usecase.ProfileLoadUseCase
typealias GetDocumentsUseCase = app.profile.usecase.ProfileLoadUseCase
