/*
 * Wraps one shared Gson instance so that every call converts dates with the same pattern.
 */
package com.ralnonia.invoice.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * Json序列化/反序列化, 日期格式与接口返回一致
 */
public final class JsonUtils {

    private static final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    public static String serialize(Object obj) {
        return gson.toJson(obj);
    }

    public static <T> T deserialize(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * The Type overload serves generic targets, such as a list type from a TypeToken, which a
     * Class cannot describe.
     */
    public static <T> T deserialize(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
