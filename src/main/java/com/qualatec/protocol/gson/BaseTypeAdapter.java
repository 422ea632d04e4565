/*
 * Base for Gson adapters that build objects from JSON: read turns a JSON null into null, otherwise
 * it makes an empty instance through createInstance and passes each object member to readField.
 */
package com.qualatec.protocol.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class BaseTypeAdapter<T> extends TypeAdapter<T> {

    public abstract T createInstance();

    public abstract void readField(String name, T o, JsonReader reader) throws IOException;

    @Override
    public void write(JsonWriter out, T value) throws IOException {

    }

    @Override
    public T read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        T result = createInstance();
        in.beginObject();
        while (in.hasNext()) {
            // readField must consume the value for every name it gets, unknown names included.
            // Otherwise the next nextName call meets a value instead of a name and throws.
            readField(in.nextName(), result, in);
        }
        in.endObject();
        return result;
    }
}
