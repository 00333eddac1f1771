/*
 * Gson helpers that build JSON text for request bodies.
 */
package com.hfd.common.net;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.FormBody;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    /**
     * Each form field becomes a string property; a repeated name keeps its last value.
     */
    public static String convertFormBodyToJson(FormBody body) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < body.size(); i++) o.addProperty(body.name(i), body.value(i));
        return GSON.toJson(o);
    }
}
