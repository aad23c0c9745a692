/*
 * parseObject creates an entity with its no-argument constructor and fills each field whose key is
 * present. convert decides how one value becomes a field type, recursing through parseObject and
 * parseList for nested objects and lists. toJson goes the other way through toJsonValue, turning
 * lists and arrays into JSONArray and nested entities into JSONObject. fields supplies both
 * directions.
 */
package app.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps JSON to entities and back by reflection: each JSON key goes to the field of the same name
 * (entity fields are named like the server's keys, e.g. "VersionsCode"), those of superclasses too. Values are converted to the field's type (String, int, boolean; numbers and
 * booleans go into String fields as text); List fields take their element class from the generic
 * type. A malformed value fails with an unchecked exception.
 */
public class JsonParser {

    /**
     * Void.class (a reply with nothing to read) and a null object give null.
     */
    public static <T> T parseObject(Class<T> cls, JSONObject json) {
        if (json == null || cls == Void.class) {
            return null;
        }
        try {
            // Needs a no-argument constructor. A missing one, or a field that cannot be written,
            // becomes IllegalArgumentException carrying the class name.
            T entity = cls.getDeclaredConstructor().newInstance();
            for (Field field : fields(cls)) {
                String key = field.getName();
                // A key that is absent or null in the JSON leaves the field at the constructor's
                // value rather than clearing it.
                if (json.has(key) && !json.isNull(key)) {
                    field.set(entity, convert(field.getType(), field.getGenericType(), json.get(key)));
                }
            }
            return entity;
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalArgumentException("cannot map JSON to " + cls.getName(), e);
        }
    }

    /**
     * The list under key of body (a JSONObject); an absent list gives an empty one.
     */
    public static <T> List<T> parseList(Class<T> cls, String key, Object body) {
        // A body that is not a JSONObject throws ClassCastException here. A key holding something
        // other than an array also gives the empty list, since optJSONArray returns null in that
        // case.
        JSONArray array = ((JSONObject) body).optJSONArray(key);
        return array == null ? new ArrayList<T>() : parseList(cls, array);
    }

    /**
     * The body itself is the array.
     */
    public static <T> List<T> parseList(Class<T> cls, Object body) {
        return parseList(cls, (JSONArray) body);
    }

    public static <T> List<T> parseList(Class<T> cls, JSONArray array) {
        List<T> list = new ArrayList<T>();
        for (int i = 0; i < array.length(); i++) {
            // Each element goes through convert with cls as both types, so lists of entities,
            // Strings or Integers all work; a null element stays null in the list.
            list.add(cls.cast(convert(cls, cls, array.opt(i))));
        }
        return list;
    }

    public static JSONObject toJson(Object entity) {
        JSONObject json = new JSONObject();
        try {
            for (Field field : fields(entity.getClass())) {
                // Null fields are put as null, which JSONObject.put treats as removing the key, so
                // they are absent from the output.
                json.put(field.getName(), toJsonValue(field.get(entity)));
            }
        } catch (IllegalAccessException | JSONException e) {
            throw new IllegalArgumentException("cannot map " + entity.getClass().getName() + " to JSON", e);
        }
        return json;
    }

    public static JSONArray toJson(List<?> list) {
        return (JSONArray) toJsonValue(list);
    }

    public static JSONArray toJson(Object[] array) {
        return (JSONArray) toJsonValue(array);
    }

    private static Object toJsonValue(Object value) {
        if (value instanceof List) {
            value = ((List<?>) value).toArray();
        }
        if (value != null && value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                array.put(toJsonValue(Array.get(value, i)));
            }
            return array;
        }
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        return toJson(value);
    }

    private static Object convert(Class<?> type, Type genericType, Object value) {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (type == String.class) {
            return value.toString();
        }
        if (type == int.class || type == Integer.class) {
            // A number is truncated by intValue, so 3.7 gives 3. Text goes through
            // Integer.parseInt, so "3.7" throws NumberFormatException.
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString());
        }
        if (type == boolean.class || type == Boolean.class) {
            // Any non-zero number is true. Text is true only for "true" in any letter case, so "1"
            // gives false.
            return value instanceof Number ? ((Number) value).intValue() != 0 : Boolean.parseBoolean(value.toString());
        }
        if (type == List.class) {
            // The field must be declared with a type argument such as List<String>; a raw List
            // fails the ParameterizedType cast.
            Type element = ((ParameterizedType) genericType).getActualTypeArguments()[0];
            return parseList((Class<?>) element, (JSONArray) value);
        }
        // Every other field type is read as a nested entity, so its JSON value must be an object.
        return parseObject(type, (JSONObject) value);
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> fields = cls.getSuperclass() == null ? new ArrayList<Field>() : fields(cls.getSuperclass());
        for (Field field : cls.getDeclaredFields()) {
            // Static fields and synthetic ones, such as an inner class's outer-instance reference,
            // are left out of both directions.
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
