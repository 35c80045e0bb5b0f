/*
 * Declares abstract contracts for banner, native and interstitial ads. Each exposes an ad type, a
 * slot id and destroy; banner and native hand out a View, while interstitial has show instead.
 * GsonUtils builds two Gson instances per object, one that writes null fields and one that omits
 * them. Parsing always goes through the null-writing one, and writing goes through whichever one
 * the caller's flag picks. Type helpers build parameterized or array Types for the Type-taking
 * fromJson and toJson overloads.
 */
package com.facebook.ads.sepcial.common;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CherryBase {

  public static abstract class BaseBannerAd {

    public abstract String getAdType();

    public abstract String getSlotId();

    public abstract View getView();

    public abstract void destroy();
  }

  public static abstract class BaseNativeAd {

    public abstract String getAdType();

    public abstract String getSlotId();

    public abstract View getView();

    public abstract void destroy();
  }

  public static abstract class BaseInterstitialAd {

    public abstract String getAdType();

    public abstract String getSlotId();

    public abstract void show();

    public abstract void destroy();
  }

  /**
   * Holds no static state, so each new GsonUtils creates its own pair of Gson instances.
   */
  static final class GsonUtils {

    private final Gson GSON = createGson(true);
    private final Gson GSON_NO_NULLS = createGson(false);

    public GsonUtils() {
    }

    /**
     * With nulls true, serializeNulls makes null fields appear as JSON null; otherwise Gson drops
     * them from the output.
     */
    private final Gson createGson(boolean nulls) {
      GsonBuilder builder = new GsonBuilder();
      if(nulls) {
        builder.serializeNulls();
      }

      return builder.create();
    }

    /**
     * Passes true, so this form returns GSON_NO_NULLS, unlike toJson(data), whose default writes
     * nulls.
     */
    public final Gson getGson() {
      return this.getGson(true);
    }

    // true selects the instance that leaves nulls out
    public final Gson getGson(boolean hasNulls) {
      if(hasNulls) {
        return GSON_NO_NULLS;
      }

      return GSON;
    }

    /**
     * The null setting affects only output, so any instance would parse the same way.
     */
    public final <T> T fromJson(String json, Class<T> classOfT) {
      return GSON.fromJson(json, classOfT);
    }

    public final <T> T fromJson(Reader reader, Class<T> classOfT) {
      return GSON.fromJson(reader, classOfT);
    }

    public final <T> T fromJson(String json, Type typeOfT) {

      return GSON.fromJson(json, typeOfT);
    }

    public final <T> T fromJson(Reader reader, Type typeOfT) {
      return GSON.fromJson(reader, typeOfT);
    }

    public final String toJson(Object data) {
      return this.toJson(data, true);
    }

    /**
     * True selects GSON, so a null field comes out as "field":null; false leaves the key out
     * entirely.
     */
    public final String toJson(Object data, boolean nulls) {
      String json;
      if(nulls) {
        json = GSON.toJson(data);
      } else {
        json = GSON_NO_NULLS.toJson(data);
      }

      return json;
    }

    public final String toJson(Object data, Type type) {
      return this.toJson(data, type, true);
    }

    public final String toJson(Object data, Type type, boolean nulls) {
      String json;
      if(nulls) {
        json = GSON.toJson(data, type);
      } else {
        json = GSON_NO_NULLS.toJson(data, type);
      }

      return json;
    }

    public final Type getType(Type rawType, Type... typeArguments) {
      // Arrays.copyOf passes a fresh copy of the varargs array. For example, getType(Map.class,
      // String.class, Integer.class) yields Map<String, Integer>.
      return TypeToken.getParameterized(rawType, Arrays.copyOf(typeArguments, typeArguments.length)).getType();
    }

    public final Type getSetType(Type parameterType) {
      return TypeToken.getParameterized(Set.class, parameterType).getType();
    }

    public final Type getListType(Type parameterType) {
      return TypeToken.getParameterized(List.class, parameterType).getType();
    }

    public final Type getMapType(Type keyType, Type valueType) {
      return TypeToken.getParameterized(Map.class, keyType, valueType).getType();
    }

    /**
     * For example, passing String.class yields the Type for String[].
     */
    public final Type getArrayType(Type componentType) {
      return TypeToken.getArray(componentType).getType();
    }
  }
}
