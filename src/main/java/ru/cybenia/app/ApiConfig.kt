package ru.cybenia.app

/** The backend's base URL, the one network setting: -Dapi.base.url points runs and tests at the stand-in. */
object ApiConfig {
    @JvmStatic
    var baseUrl: String = System.getProperty("api.base.url", "http://127.0.0.1:8080/api/")
}
