package app.core.platform.runtime.storage.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.context.AppContextHolder;
import app.util.device.ExtendedSharedPreferences;

/**
 * 默认存储：一个 SharedPreferences 文件，同一对象既可读也可写，每次写入立即生效
 */
public class DefaultStorage implements ExtendedSharedPreferences {
    private final String name;
    private final SharedPreferences prefs;

    public DefaultStorage(String name) {
        this.name = name;
        this.prefs = AppContextHolder.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @NonNull
    @Override
    public File getFile() {
        Context context = AppContextHolder.getAppContext();
        return new File(new File(context.getApplicationInfo().dataDir, "shared_prefs"), name + ".xml");
    }

    @Override
    public long getContentSize() {
        return getFile().length();
    }

    @Override
    public boolean isMultiProcess() {
        return false;
    }

    @Override
    public Set<String> getAllKeys() {
        return new HashSet<>(prefs.getAll().keySet());
    }

    @Override
    public boolean putParcel(@NonNull String key, @Nullable Parcelable parcelValues) {
        if (parcelValues == null) {
            remove(key);
            return true;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcelValues.writeToParcel(parcel, 0);
            return putBytes(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public boolean putBytes(@NonNull String key, @Nullable byte[] value) {
        if (value == null) {
            remove(key);
        } else {
            putString(key, Base64.encodeToString(value, Base64.NO_WRAP));
        }
        return true;
    }

    @Nullable
    @Override
    public <T extends Parcelable> T getParcel(@NonNull String key, @NonNull Parcelable.Creator<T> creator) {
        byte[] bytes = getBytes(key);
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Nullable
    @Override
    public byte[] getBytes(@NonNull String key) {
        String value = prefs.getString(key, null);
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }

    @Override
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return prefs.getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return prefs.getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public Editor edit() {
        return this;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public Editor putString(String key, @Nullable String value) {
        prefs.edit().putString(key, value).apply();
        return this;
    }

    @Override
    public Editor putStringSet(String key, @Nullable Set<String> values) {
        prefs.edit().putStringSet(key, values).apply();
        return this;
    }

    @Override
    public Editor putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return this;
    }

    @Override
    public Editor putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
        return this;
    }

    @Override
    public Editor putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
        return this;
    }

    @Override
    public Editor putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return this;
    }

    @Override
    public Editor remove(String key) {
        prefs.edit().remove(key).apply();
        return this;
    }

    @Override
    public Editor clear() {
        prefs.edit().clear().apply();
        return this;
    }

    @Override
    public boolean commit() {
        return true;
    }

    @Override
    public void apply() {
    }
}
