package app.util.device;

import android.content.SharedPreferences;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;
import java.util.Set;

/**
 * One object serves as both the preferences and their editor, so values can be read and written
 * through the same instance.
 */
public interface ExtendedSharedPreferences extends SharedPreferences,
        SharedPreferences.Editor {
    /**
     * Add for extended capability.
     *
     * @return the sharedPreferences's file
     */
    @NonNull
    File getFile();

    /**
     * Add for extended api.
     *
     * @return content size
     */
    long getContentSize();

    /**
     * Add for extended capability.
     *
     * @return whether current sharedPreferences support multi-process
     */
    boolean isMultiProcess();

    /**
     * Add for extended capability.
     *
     * @return all keys of current sharedPreferences
     */
    Set<String> getAllKeys();

    /**
     * Add for extended capability.
     *
     * @param key          to be put values
     * @param parcelValues should implement {@link Parcelable} interface.
     * @return whether the put succeeded
     */
    boolean putParcel(@NonNull String key, @Nullable Parcelable parcelValues);

    /**
     * Add for extended capability.
     *
     * @param key   to be put values
     * @param value to be put values
     * @return whether the put succeeded
     */
    boolean putBytes(@NonNull String key, @Nullable byte[] value);

    /**
     * Add for extended capability.
     *
     * @param key to get values
     * @param <T> the class which implement {@link Parcelable} interface
     * @return the Parcel Value
     */
    @Nullable
    <T extends Parcelable> T getParcel(@NonNull String key, @NonNull Parcelable.Creator<T> creator);

    /**
     * Add for extended capability.
     *
     * @param key to get values
     * @return the byte array
     */
    @Nullable
    byte[] getBytes(@NonNull String key);

    /**
     * Registers a callback to be invoked when a change happens to a
     * preference.
     *
     * @param listener The callback that will run.
     */
    @Override
    @Deprecated
    void registerOnSharedPreferenceChangeListener(
            SharedPreferences.OnSharedPreferenceChangeListener listener);


    /**
     * Unregisters a previous callback.
     *
     * @param listener The callback that should be unregistered.
     */
    @Override
    @Deprecated
    void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    /**
     * Add for extended capability.
     *
     * @return items Map
     */
    @Override
    @Deprecated
    Map<String, ?> getAll();
}
