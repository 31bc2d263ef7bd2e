/*
 * Retrofit converter factory that uses one Gson instance in both directions. Request bodies go
 * through GsonRequestBodyConverter and response bodies through GsonResponseBodyConverter, each
 * with the Gson adapter for the requested type.
 */
package app.gson;

import retrofit2.converter.gson.GsonResponseBodyConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.a_2 {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter a(Type type) {
        // The adapter is looked up on each call. Gson caches adapters per type, so repeated
        // lookups for one type reuse the same adapter.
        return new GsonRequestBodyConverter(
                this.gson,
                this.gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public final Converter<ResponseBody, ?> b(
            Type type,
            Annotation[] annotationArr,
            Retrofit retrofit
    ) {
        return new GsonResponseBodyConverter(
                this.gson,
                this.gson.getAdapter(TypeToken.get(type)),
                13);
    }
}
