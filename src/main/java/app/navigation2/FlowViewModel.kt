package app.navigation2

import app.navigation4.AppRouter

/** The navigation of one ContainerFragment's flow: its own Cicerone (routerLazy), the app's router above it. */
class FlowViewModel(appRouter: AppRouter) : AppNavigator(appRouter)
