/*
 * Callback that parses a response body into the type argument of its concrete subclass, then
 * receives either the result or an error.
 */
package com.hfd.common.net;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

public abstract class GenericsCallback<T> {
    private final JsonGenericsSerializator serializator;

    public GenericsCallback(JsonGenericsSerializator serializator) {
        this.serializator = serializator;
    }

    T parse(String body) throws IOException {
        // Works only for a subclass with a concrete type argument. For example, new
        // GenericsCallback<PublicData>(...) {...} yields PublicData.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T t = serializator.transform(body, type);
        // Gson returns null for an empty body; that case is turned into an error so it reaches
        // onError.
        if (t == null) throw new IOException("empty body");
        return t;
    }

    public abstract void onResponse(T response, int id);

    public abstract void onError(Call call, Exception e, int id);
}
