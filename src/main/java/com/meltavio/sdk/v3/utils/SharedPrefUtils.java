package com.meltavio.sdk.v3.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.meltavio.sdk.v3.login.select.SelectPhone;
import com.sx.http.gson.Gson;
import com.sx.http.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @ClassName SharedPrefUtils
 */
public class SharedPrefUtils {
    public static final String IS_INTERCEPT_WECHAT = "isInterceptWechat";
    public static final String REMAIN_PLAYER_TIME = "RemainPlayerTime";
    private static final String FILE_NAME = "meltavio";
    private static final String FG_PREFS = "summer_prefs";
    private static final String NAME = "config";
    private static final String MINI_USER = "miniuser";
    private static final String SOLAR_ENGINER = "solarEnginer";
    private static final String SOLAR_ENGINER_PREFS = "solarEnginer_prefs";
    private static SharedPreferences sp;

    /**
     * 写入,可以写入任意类型值
     *
     * @param key
     * @param t
     * @param <T>
     */
    public static <T> void put(final String key, final T t) {
        // Stored in memory before this returns, in call order, so getValue sees it at once; apply()
        // writes it to disk in the background.
        if (TextUtils.isEmpty(key) && t == null) {
            return;
        }
        SharedPreferences.Editor editor = Utils.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit();
        // Only String, Integer, Long, Float and Boolean values are written. Any other type
        // applies an editor with no changes.
        if (t instanceof String) {
            editor.putString(key, (String) t);
        } else if (t instanceof Integer) {
            editor.putInt(key, (Integer) t);
        } else if (t instanceof Long) {
            editor.putLong(key, (Long) t);
        } else if (t instanceof Float) {
            editor.putFloat(key, (Float) t);
        } else if (t instanceof Boolean) {
            editor.putBoolean(key, (Boolean) t);
        }
        editor.apply();
    }

    /**
     * 读取,可以读取任意类型值
     *
     * @param key
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> T getValue(String key, Class<T> clazz) {
        SharedPreferences sharedPreferences = Utils.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        if (TextUtils.isEmpty(key) || clazz == null) {
            //如果key或者clazz为空，返回null
            return null;
        }
        // Types are matched by simple class name. A missing key reads back as an empty string, -1
        // or false, which cannot be told apart from those values actually stored.
        String className = clazz.getSimpleName();
        if ("String".equals(className)) {
            return (T) sharedPreferences.getString(key, "");
        } else if ("Integer".equals(className)) {
            return (T) Integer.valueOf(sharedPreferences.getInt(key, -1));
        } else if ("Long".equals(className)) {
            return (T) Long.valueOf(sharedPreferences.getLong(key, -1));
        } else if ("Float".equals(className)) {
            return (T) Float.valueOf(sharedPreferences.getFloat(key, -1));
        } else if ("Boolean".equals(className)) {
            return (T) Boolean.valueOf(sharedPreferences.getBoolean(key, false));
        } else {
            return null;
        }
    }

    /**
     * 删除键值对
     *
     * @param key
     */
    public static void remove(String key) {
        SharedPreferences sharedPreferences = Utils.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().remove(key).commit();
    }

    public static void putSelectBean(Context context, List<SelectPhone> phoneList, String key) {
        // The cached preferences come from the first context passed in and use the "meltavio"
        // file, not the "config" file that put and getValue use.
        if (sp == null) {
            sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = sp.edit();
        Gson gson = new Gson();
        String json = gson.toJson(phoneList);
        edit.putString(key, json);
        edit.commit();
    }

    public static List<SelectPhone> getSelectBean(Context context, String key) {
        if (sp == null) {
            sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        Gson gson = new Gson();
        String json = sp.getString(key, null);
        Log.e("====", "getSelectBean: json   >>>   " + json);
        // The anonymous TypeToken subclass keeps the List<SelectPhone> element type, which
        // List.class alone would lose.
        Type type = new TypeToken<List<SelectPhone>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * 获取小窗用户ID
     *
     * @param context
     * @return
     */
    public static String getMiniUserId(Context context) {
        // A null context returns an empty string, the same as an unset ID.
        if (context != null) {
            return context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE).
                    getString(MINI_USER, "");
        }
        return "";
    }

    /**
     * 设置小窗用户ID
     *
     * @param context
     * @param mMiniUserId
     */
    public static void setMiniUserId(Context context, String mMiniUserId) {
        SharedPreferences uiState = context.getSharedPreferences(FG_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = uiState.edit();
        editor.putString(MINI_USER, mMiniUserId);
        // apply() writes to disk in the background and returns at once, like put and unlike the
        // commit() calls above.
        editor.apply();
    }

    /**
     * 获取solarEnginer ID
     *
     * @param context
     * @return
     */
    public static String getsolarEnginerId(Context context) {
        if (context != null) {
            return context.getSharedPreferences(SOLAR_ENGINER_PREFS, Context.MODE_PRIVATE).
                    getString(SOLAR_ENGINER, "");
        }
        return "";
    }

    /**
     * 设置solarEnginer ID
     *
     * @param context
     * @param solarEnginerId
     */
    public static void setsolarEnginerId(Context context, String solarEnginerId) {
        SharedPreferences uiState = context.getSharedPreferences(SOLAR_ENGINER_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = uiState.edit();
        editor.putString(SOLAR_ENGINER, solarEnginerId);
        // The ID is kept in its own preferences file, separate from the mini user ID.
        editor.apply();
    }

}
