package network

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The OkHttp client behind both Retrofit instances. */
class HttpClient {
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()
}
