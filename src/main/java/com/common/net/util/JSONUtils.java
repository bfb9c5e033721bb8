package com.common.net.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class JSONUtils {
    private static final Gson GSON = new Gson();

    /** A JSON text is parsed; any other object is turned into its JSON tree. */
    public static JsonObject getAsJsonObject(Object obj) {
        if (obj instanceof String) {
            return JsonParser.parseString((String) obj).getAsJsonObject();
        }
        if (obj instanceof JsonElement) {
            return ((JsonElement) obj).getAsJsonObject();
        }
        return GSON.toJsonTree(obj).getAsJsonObject();
    }
}
