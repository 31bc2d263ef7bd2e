package app.gson;

import app.protobuf.l4_2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import eg.h0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.network.f_2;
import app.network.y;

public final class GsonConverterFactory extends f_2.a_2 {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Request bodies are written with the adapter Gson resolves for the declared type.
     */
    @Override
    public final f_2 a(Type type) {
        return new GsonRequestBodyConverter(
                this.gson,
                this.gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public final f_2<h0_2, ?> b(
            Type type,
            Annotation[] annotationArr,
            y retrofit
    ) {
        // Responses are read through l4_2, given the same Gson and the adapter for the response
        // type.
        return new l4_2(
                this.gson,
                this.gson.getAdapter(TypeToken.get(type)),
                13);
    }
}
