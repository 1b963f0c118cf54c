/*
 * Builds one shared Gson instance whose adapters turn JSON null strings into "", write
 * whole-number Doubles without a fraction and write BigDecimals as JSON strings. It wraps parsing
 * and printing so that failures give null or "" instead of exceptions. toBean tries that Gson
 * first and falls back to fastjson, while toArrayBean uses fastjson alone.
 */
package com.cyleto.erp.Util;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.List;

public class GsonUtil {
    /**
     * Reading turns a JSON null into "", and does the same for any read error after printing its
     * stack trace, so String fields of parsed beans are non-null; writing keeps a null String as
     * JSON null.
     */
    private static final TypeAdapter<String> STRING = new TypeAdapter<String>() {
        @Override
        public String read(JsonReader reader) {
            try {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return "";
                } else {
                    return reader.nextString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        public void write(JsonWriter writer, String value) {
            try {
                if (value == null) {
                    writer.nullValue();
                } else {
                    writer.value(value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    static private JsonSerializer<Double> DOUBLE = new JsonSerializer<Double>() {
        @Override
        public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
            // NaN and the infinities are written as JSON strings holding their Java text, such as
            // "NaN" or "Infinity", because JSON numbers cannot hold them.
            if (src.isNaN() || src.isInfinite()) {
                return new JsonPrimitive(src.toString());
            }
            // The Double is unboxed and compared with its long truncation, so 3.0 is written as 3
            // while 2.5 stays 2.5.
            return src == src.longValue() ? new JsonPrimitive(src.longValue()) : new JsonPrimitive(src);
        }
    };
    private static final JsonSerializer<BigDecimal> BIGDECIMAL = new JsonSerializer<BigDecimal>() {
        public JsonElement serialize(BigDecimal src, Type typeOfSrc, JsonSerializationContext context) {
            // The decimal's toString becomes a quoted JSON string, so 12.50 is written as "12.50"
            // and keeps its scale.
            return new JsonPrimitive(src.toString());
        }
    };

    private static Gson gson;
    static {
        GsonBuilder gsonBulder = new GsonBuilder();
        gsonBulder.registerTypeAdapter(String.class, STRING);
        gsonBulder.registerTypeAdapter(Double.class, DOUBLE);
        gsonBulder.registerTypeAdapter(BigDecimal.class, BIGDECIMAL);
        // Built once in the static block, so the adapters above apply to every call in this class
        // and to every caller of getGson.
        gson = gsonBulder.create();
    }

    public static <T> T toBean(String json, Class<T> type) {
        T mode;
        try {
            mode = gson.fromJson(json, type);
        } catch (RuntimeException e) {
            // When Gson throws, fastjson gets a second try on the same text; if that also throws,
            // the result is null, so callers must check for null.
            try {
                /** 这里以防万一再使用fastjson的JSON去解析一下试试如果是jsonObject */
                mode = JSON.parseObject(json, type);
            } catch (RuntimeException e1) {
                mode = null;
            }

        }

        return mode;
    }

    public static <T> List<T> toArrayBean(String json, Class<T> type) {
        List<T> list = null;
        try {
            // Parsing uses fastjson only, so the Gson adapters above play no part; a parse failure
            // leaves the list null.
            list = JSON.parseArray(json, type);
        } catch (RuntimeException e) {

        }
        return list;
    }

    public static String toGsonString(Object object) {
        String json = "";
        try {
            json = gson.toJson(object);
        } catch (RuntimeException e) {
            // On failure the object's toString and the exception message are logged, and the
            // initial "" is returned.
            LogUtils.d("json".concat(object.toString()).concat(" Exception ").concat(e.getMessage()));
        }

        return json;
    }

    public static Gson getGson() {
        // Returns the shared configured instance, not a new one.
        return gson;
    }
}
