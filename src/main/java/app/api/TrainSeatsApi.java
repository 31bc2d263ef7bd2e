/*
 * Declares one Retrofit suspend endpoint that posts a TrainSeatsWebRequest to the relative path
 * car_schema and resumes the continuation with a TrainSeatsWebResponse.
 */
package app.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.cybenia.app.data.network.model.request.train.TrainSeatsWebRequest;
import ru.cybenia.app.data.network.model.response.TrainSeatsWebResponse;

public interface TrainSeatsApi {
    @POST("car_schema")
    Object fetchCarSchema(@Body TrainSeatsWebRequest trainSeatsWebRequest, Continuation<? super TrainSeatsWebResponse> continuation);
}
