/*
 * Builds the network stack for Koin. GatewayDefinition makes the HttpClient. ApiDefinition makes a
 * Retrofit.Builder over that client's OkHttp client, with a Gson converter. Each Retrofit
 * definition calls build() on that builder with ApiConfig.baseUrl. CoreModule looks the Retrofits
 * up by the names ApiRetrofit and TrainSchemaRetrofit, so those names must be registered for
 * ApiService, ReportApi and TrainSeatsApi to resolve.
 */
package app.di

import app.api.ApiService
import app.api.ReportApi
import app.api.TrainSeatsApi
import com.google.gson.Gson
import network.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.cybenia.app.ApiConfig

object GatewayDefinition : (Scope, ParametersHolder) -> HttpClient {
    @JvmField val instance = this
    override fun invoke(scope: Scope, params: ParametersHolder) = HttpClient()
}

object ApiDefinition : (Scope, ParametersHolder) -> Retrofit.Builder {
    @JvmField val instance = this
    override fun invoke(scope: Scope, params: ParametersHolder): Retrofit.Builder = Retrofit.Builder()
        .client(scope.get<HttpClient>().okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
}

object ApiRetrofitDefinition : (Scope, ParametersHolder) -> Retrofit {
    @JvmField val instance = this
    override fun invoke(scope: Scope, params: ParametersHolder): Retrofit =
        scope.get<Retrofit.Builder>().baseUrl(ApiConfig.baseUrl).build()
}

object TrainRetrofitDefinition : (Scope, ParametersHolder) -> Retrofit {
    @JvmField val instance = this
    /**
     * Uses the same builder and base URL as ApiRetrofitDefinition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Retrofit =
        scope.get<Retrofit.Builder>().baseUrl(ApiConfig.baseUrl).build()
}

/** The Retrofit services on top of the two Retrofit singletons of [AppModule]. */
object CoreModule {
    @JvmField val coreModule = module {
        single { get<Retrofit>(named("ApiRetrofit")).create(ApiService::class.java) }
        single { get<Retrofit>(named("ApiRetrofit")).create(ReportApi::class.java) }
        single { get<Retrofit>(named("TrainSchemaRetrofit")).create(TrainSeatsApi::class.java) }
    }
}
