package com.lanlavio.pyf.utils;

import com.google.gson.Gson;

/**
 * Fills the entity beans from a server answer: each JSON key goes to the field of the same name.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
