package com.calridex.yigong.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The app's settings in one SharedPreferences file. Login keys: "auth" (token), "userType"
 * (true = owner, false = technician), "accountPhone", "tranPasFlag", "state", "workingFlag".
 * Others: "phone"/"account" (last login name), "hostUrl" (server address), "serverTimestamp",
 * "privateFlag", "voiceFlag", "welcomeFlag", "deviceId", search histories.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static final String[] LOGIN_KEYS = {"auth", "userType", "accountPhone", "tranPasFlag", "state", "workingFlag"};

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Stores a String, Boolean, Integer, Long or Float; any other value is stored as its text. */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /** Reads a value of the default's type; a missing key (or one of another type) gives the default. */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (!sp.contains(key)) {
            return defaultValue;
        }
        try {
            if (defaultValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return sp.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Long) {
                return sp.getLong(key, (Long) defaultValue);
            } else if (defaultValue instanceof Float) {
                return sp.getFloat(key, (Float) defaultValue);
            } else if (defaultValue instanceof String) {
                return sp.getString(key, (String) defaultValue);
            }
            Object value = sp.getAll().get(key);
            return value == null ? defaultValue : value;
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    private static String getString(Context context, String key, String def) {
        Object value = sp(context).getAll().get(key);
        return value == null ? def : String.valueOf(value);
    }

    private static boolean getBoolean(Context context, String key, boolean def) {
        Object value = sp(context).getAll().get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            return Boolean.parseBoolean((String) value);
        }
        return def;
    }

    /** The login token, "" when logged out. */
    public static String getAuth(Context context) {
        return getString(context, "auth", "");
    }

    /** The push device id, "" when none was stored. */
    public static String getDeviceId(Context context) {
        return getString(context, "deviceId", "");
    }

    /** The stored server address ("hostUrl"), or the given default. */
    public static String getHostUrl(Context context, String defaultUrl) {
        String url = getString(context, "hostUrl", "");
        return TextUtils.isEmpty(url) ? defaultUrl : url;
    }

    /** The account's phone number, never null. */
    public static String getAccountPhone(Context context) {
        return getString(context, "accountPhone", "");
    }

    public static boolean isTranPasFlag(Context context) {
        return getBoolean(context, "tranPasFlag", false);
    }

    /** True for an owner (member), false for a technician. */
    public static boolean isOwner(Context context) {
        return getBoolean(context, "userType", true);
    }

    /** The server's clock (epoch millis) as last seen in a response, else the device's. */
    public static long getServerTimestamp(Context context) {
        String value = getString(context, "serverTimestamp", "");
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return System.currentTimeMillis();
        }
    }

    /** Whether the privacy agreement was accepted. */
    public static boolean getPrivateFlag(Context context) {
        return getBoolean(context, "privateFlag", false);
    }

    /** Whether voice announcements are on (default on). */
    public static boolean voiceFlag(Context context) {
        return getBoolean(context, "voiceFlag", true);
    }

    /** Forgets the login; other settings (server address, last login name...) stay. */
    public static void logout(Context context) {
        SharedPreferences.Editor editor = sp(context).edit();
        for (String key : LOGIN_KEYS) {
            editor.remove(key);
        }
        editor.commit();
    }

    /** Removes every setting. */
    public static void clear(Context context) {
        sp(context).edit().clear().commit();
    }
}
