package util

import android.app.Application

/** Holds the application for helpers that run before any screen (App.newImageLoader). */
object Utils {
    lateinit var app: Application
        private set

    @JvmStatic
    fun init(app: Application) {
        this.app = app
    }
}
