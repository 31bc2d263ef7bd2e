/*
 * Retrofit request converter that turns a value into a JSON request body. It writes the value with
 * the configured Gson and type adapter, encodes the characters as UTF-8 into an in-memory buffer,
 * and wraps the resulting bytes in a RequestBody labelled as JSON.
 */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import rg.g_2;

import retrofit2.Converter;

public final class GsonRequestBodyConverter<T> implements Converter {

    /**
     * Media type attached to every body. Its charset matches the UTF_8 used by the writer.
     */
    public static final MediaType JSON_MEDIA_TYPE =
            MediaType.f.a("application/json; charset=UTF-8");
    public static final Charset UTF_8 =
            Charset.forName("UTF-8");
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object b(Object value) throws IOException {
        rg.f_2 objectBuffer = new rg.f_2();

        // Characters pass through an output stream over the buffer, so they land in it as UTF-8
        // bytes.
        Writer writer = new OutputStreamWriter(new g_2(objectBuffer), UTF_8);
        JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
        this.adapter.write(jsonWriter, (T) value);
        // Closing the JsonWriter closes the writer chain, which flushes the remaining characters
        // into the buffer before its bytes are read.
        jsonWriter.close();

        byte[] content = objectBuffer.d0();
        return RequestBody.create(JSON_MEDIA_TYPE, content);
    }

}
