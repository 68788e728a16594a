/*
 * Wraps an Android Bundle that may be null: queries treat a missing bundle as empty, and writes
 * through addAll allocate it on demand via ensureBundle. Each typed put/get pair hands this
 * builder and the key to a matching handler in BundleTypes, so the per-type storage rules live
 * there rather than here. Put and mutating methods return self(), which subclasses implement so
 * chained calls keep the concrete builder type. DefaultBundleBuilder is the ready-made concrete
 * subclass, and every builder also carries its own ExtraStore.
 */
package app.bundle.codec;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.home.launch.ExtraStore;
import app.core.framework.common.launch.api.BundleBuilder;
import app.storage.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

import kotlin.TypeCastException;

/**
 * SelfT is the subclass itself, as in DefaultBundleBuilder below, so chained put calls return the
 * concrete builder type instead of this base class.
 */
public abstract class AbstractBundleBuilder<SelfT extends AbstractBundleBuilder<SelfT>>
        implements BundleBuilder<SelfT> {
    public static final boolean DEBUG = false;
    /**
     * Created fresh in every constructor call and exposed through getExtraStore; the public field
     * lets outside code replace it.
     */
    public ExtraStore extraStore;
    /**
     * Null means no entries yet. The public field can be assigned from outside, which is why every
     * query goes through hasBundle first.
     */
    public Bundle bundle;

    /**
     * Stores the given Bundle without copying it, so addAll, remove and clear act on the caller's
     * own Bundle object.
     */
    public AbstractBundleBuilder(Bundle bundle) {
        this.extraStore = new ExtraStore();
        this.bundle = bundle;
    }

    public AbstractBundleBuilder() {
        // Starts with no bundle; one is allocated only when a write reaches ensureBundle.
        this((Bundle) null);
    }

    private boolean hasBundle() {
        return this.bundle != null;
    }

    public boolean isEmpty() {
        // True both when no bundle exists and when an allocated bundle has no entries, for example
        // right after clear().
        return !hasBundle() || this.bundle.isEmpty();
    }

    public boolean containsKey(String key) {
        return hasBundle() && this.bundle.containsKey(key);
    }

    public Set<String> keySet() {
        // With no bundle, returns CollectionUtils.emptySet() and does not allocate one.
        return hasBundle() ? this.bundle.keySet() : CollectionUtils.emptySet();
    }

    public SelfT remove(String key) {
        // Removing from a missing bundle is a no-op and never allocates.
        if (hasBundle()) {
            this.bundle.remove(key);
        }
        return self();
    }

    public int size() {
        return hasBundle() ? this.bundle.size() : 0;
    }

    public SelfT clear() {
        // Empties the existing Bundle but keeps the object, so hasBundle stays true; extraStore is
        // left untouched.
        if (hasBundle()) {
            this.bundle.clear();
        }
        return self();
    }

    public SelfT addAll(Bundle from) {
        // A null or empty source is skipped, so merging nothing never allocates a bundle;
        // otherwise entries from the source overwrite existing ones with the same key.
        if (from != null) {
            if (!from.isEmpty()) {
                ensureBundle().putAll(from);
            }
        }
        return self();
    }

    public SelfT putAll(Bundle from) {
        // Same as addAll.
        addAll(from);
        return self();
    }

    public Bundle ensureBundle() {
        // Allocates once and then returns the same instance every time, so callers may write to
        // the returned Bundle directly.
        if (!hasBundle()) {
            this.bundle = new Bundle();
        }
        return this.bundle;
    }

    public Bundle copyBundle() {
        // Returns a new Bundle copied from the current one, or a new empty Bundle when none
        // exists; ensureBundle is reached only when a bundle already exists, so this never
        // allocates this.bundle.
        return hasBundle() ? new Bundle(ensureBundle()) : new Bundle();
    }

    public ExtraStore getExtraStore() {
        return this.extraStore;
    }

    public SelfT putBoolean(@Nullable String key, boolean value) {
        // The handler receives this builder rather than the Bundle, so it reads the current bundle
        // field itself; the same pattern repeats for every typed put below.
        BundleTypes.booleanType.put(this, key, value);
        return self();
    }

    public boolean getBoolean(String key) {
        // Without a default, the result for an absent key is whatever the handler's two-argument
        // get returns.
        return BundleTypes.booleanType.get(this, key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        // The handler returns defaultValue when it has nothing for the key.
        return BundleTypes.booleanType.get(this, key, defaultValue);
    }

    public SelfT putByte(@Nullable String key, byte value) {
        BundleTypes.byteType.put(this, key, value);
        return self();
    }

    public byte getByte(String key) {
        return BundleTypes.byteType.get(this, key);
    }

    public Byte getByte(String key, byte defaultValue) {
        // Unlike the other primitive getters, this overload returns a boxed Byte; the handler
        // result is autoboxed.
        return BundleTypes.byteType.get(this, key, defaultValue);
    }

    public SelfT putShort(@Nullable String key, short value) {
        BundleTypes.shortType.put(this, key, value);
        return self();
    }

    public short getShort(String key) {
        return BundleTypes.shortType.get(this, key);
    }

    public short getShort(String key, short defaultValue) {
        return BundleTypes.shortType.get(this, key, defaultValue);
    }

    public SelfT putInt(@Nullable String key, int value) {
        BundleTypes.intType.put(this, key, value);
        return self();
    }

    public int getInt(String key) {
        return BundleTypes.intType.get(this, key);
    }

    public int getInt(String key, int defaultValue) {
        return BundleTypes.intType.get(this, key, defaultValue);
    }

    public SelfT putLong(@Nullable String key, long value) {
        BundleTypes.longType.put(this, key, value);
        return self();
    }

    public long getLong(String key) {
        return BundleTypes.longType.get(this, key);
    }

    public long getLong(String key, long defaultValue) {
        return BundleTypes.longType.get(this, key, defaultValue);
    }

    public SelfT putFloat(@Nullable String key, float value) {
        BundleTypes.floatType.put(this, key, value);
        return self();
    }

    public float getFloat(String key) {
        return BundleTypes.floatType.get(this, key);
    }

    public float getFloat(String key, float defaultValue) {
        return BundleTypes.floatType.get(this, key, defaultValue);
    }

    public SelfT putDouble(@Nullable String key, double value) {
        BundleTypes.doubleType.put(this, key, value);
        return self();
    }

    public double getDouble(String key) {
        return BundleTypes.doubleType.get(this, key);
    }

    public double getDouble(String key, double defaultValue) {
        return BundleTypes.doubleType.get(this, key, defaultValue);
    }

    /**
     * String and CharSequence values are nullable here, unlike the primitive setters above.
     */
    public SelfT putString(@Nullable String key, @Nullable String value) {
        BundleTypes.stringType.put(this, key, value);
        return self();
    }

    @Nullable
    public String getString(@Nullable String key) {
        return BundleTypes.stringType.get(this, key);
    }

    public String getString(@Nullable String key, String defaultValue) {
        return BundleTypes.stringType.get(this, key, defaultValue);
    }

    public SelfT putCharSequence(@Nullable String key,
                                 @Nullable CharSequence value) {
        BundleTypes.charSequenceType.put(this, key, value);
        return self();
    }

    @Nullable
    public CharSequence getCharSequence(@Nullable String key) {
        return BundleTypes.charSequenceType.get(this, key);
    }

    public CharSequence getCharSequence(@Nullable String key,
                                        CharSequence defaultValue) {
        return BundleTypes.charSequenceType.get(this, key, defaultValue);
    }

    public SelfT putParcelable(@Nullable String key,
                               @Nullable Parcelable value) {
        BundleTypes.parcelableType.put(this, key, value);
        return self();
    }

    /**
     * The cast to T is unchecked and erased to Parcelable, so a wrong T is not detected here and
     * fails only when the caller uses the result.
     */
    @Nullable
    public <T extends Parcelable> T getParcelable(@Nullable String key) {
        try {
            return (T) BundleTypes.parcelableType.get(this, key);
        } catch (TypeCastException castEx) {
            // Only a TypeCastException thrown inside the handler is turned into null; other
            // exceptions propagate.
            return null;
        }
    }

    /**
     * Size and SizeF exist only from API 21, hence the annotation on these four methods.
     */
    @RequiresApi(api = 21)
    public SelfT putSize(@Nullable String key, @Nullable Size value) {
        BundleTypes.sizeType.put(this, key, value);
        return self();
    }

    @Nullable
    @RequiresApi(api = 21)
    public Size getSize(@Nullable String key) {
        return BundleTypes.sizeType.get(this, key);
    }

    @RequiresApi(api = 21)
    public SelfT putSizeF(@Nullable String key, @Nullable SizeF value) {
        BundleTypes.sizeFType.put(this, key, value);
        return self();
    }

    @Nullable
    @RequiresApi(api = 21)
    public SizeF getSizeF(@Nullable String key) {
        return BundleTypes.sizeFType.get(this, key);
    }

    /**
     * Binder and nested Bundle values go through their own handlers like every other type.
     */
    public SelfT putBinder(@Nullable String key, @Nullable IBinder value) {
        BundleTypes.binderType.put(this, key, value);
        return self();
    }

    @Nullable
    public IBinder getBinder(@Nullable String key) {
        return BundleTypes.binderType.get(this, key);
    }

    public SelfT putBundle(@Nullable String key, @Nullable Bundle value) {
        BundleTypes.bundleType.put(this, key, value);
        return self();
    }

    @Nullable
    public Bundle getBundle(@Nullable String key) {
        return BundleTypes.bundleType.get(this, key);
    }

    /**
     * Each array type has a dedicated handler; null arrays are accepted per the annotation.
     */
    public SelfT putByteArray(@Nullable String key, @Nullable byte[] value) {
        BundleTypes.byteArrayType.put(this, key, value);
        return self();
    }

    @Nullable
    public byte[] getByteArray(@Nullable String key) {
        return BundleTypes.byteArrayType.get(this, key);
    }

    public SelfT putShortArray(@Nullable String key, @Nullable short[] value) {
        BundleTypes.shortArrayType.put(this, key, value);
        return self();
    }

    @Nullable
    public short[] getShortArray(@Nullable String key) {
        return BundleTypes.shortArrayType.get(this, key);
    }

    public SelfT putCharArray(@Nullable String key, @Nullable char[] value) {
        BundleTypes.charArrayType.put(this, key, value);
        return self();
    }

    @Nullable
    public char[] getCharArray(@Nullable String key) {
        return BundleTypes.charArrayType.get(this, key);
    }

    public SelfT putIntArray(@Nullable String key, @Nullable int[] value) {
        BundleTypes.intArrayType.put(this, key, value);
        return self();
    }

    @Nullable
    public int[] getIntArray(@Nullable String key) {
        return BundleTypes.intArrayType.get(this, key);
    }

    public SelfT putLongArray(@Nullable String key, @Nullable long[] value) {
        BundleTypes.longArrayType.put(this, key, value);
        return self();
    }

    @Nullable
    public long[] getLongArray(@Nullable String key) {
        return BundleTypes.longArrayType.get(this, key);
    }

    public SelfT putFloatArray(@Nullable String key, @Nullable float[] value) {
        BundleTypes.floatArrayType.put(this, key, value);
        return self();
    }

    @Nullable
    public float[] getFloatArray(@Nullable String key) {
        return BundleTypes.floatArrayType.get(this, key);
    }

    public SelfT putDoubleArray(@Nullable String key, @Nullable double[] value) {
        BundleTypes.doubleArrayType.put(this, key, value);
        return self();
    }

    @Nullable
    public double[] getDoubleArray(@Nullable String key) {
        return BundleTypes.doubleArrayType.get(this, key);
    }

    public SelfT putBooleanArray(@Nullable String key, @Nullable boolean[] value) {
        BundleTypes.booleanArrayType.put(this, key, value);
        return self();
    }

    @Nullable
    public boolean[] getBooleanArray(@Nullable String key) {
        return BundleTypes.booleanArrayType.get(this, key);
    }

    public SelfT putStringArray(@Nullable String key, @Nullable String[] value) {
        BundleTypes.stringArrayType.put(this, key, value);
        return self();
    }

    @Nullable
    public String[] getStringArray(@Nullable String key) {
        return BundleTypes.stringArrayType.get(this, key);
    }

    /**
     * Warnings are suppressed on both CharSequence array methods.
     */
    @SuppressWarnings("all")
    public SelfT putCharSequenceArray(@Nullable String key,
                                      @Nullable CharSequence[] value) {

        BundleTypes.charSequenceArrayType.put(this, key, value);
        return self();
    }

    @Nullable
    @SuppressWarnings("all")
    public CharSequence[] getCharSequenceArray(@Nullable String key) {
        return BundleTypes.charSequenceArrayType.get(this, key);
    }

    /**
     * The three list types are typed ArrayList, not List, matching the handlers they delegate to.
     */
    public SelfT putIntegerArrayList(@Nullable String key,
                                     @Nullable ArrayList<Integer> value) {
        BundleTypes.integerArrayListType.put(this, key, value);
        return self();
    }

    @Nullable
    public ArrayList<Integer> getIntegerArrayList(@Nullable String key) {
        return BundleTypes.integerArrayListType.get(this, key);
    }

    public SelfT putStringArrayList(@Nullable String key,
                                    @Nullable ArrayList<String> value) {
        BundleTypes.stringArrayListType.put(this, key, value);
        return self();
    }

    @Nullable
    public ArrayList<String> getStringArrayList(@Nullable String key) {
        return BundleTypes.stringArrayListType.get(this, key);
    }

    public SelfT putCharSequenceArrayList(@Nullable String key,
                                          @Nullable ArrayList<CharSequence> value) {
        BundleTypes.charSequenceArrayListType.put(this, key, value);
        return self();
    }

    @Nullable
    public ArrayList<CharSequence> getCharSequenceArrayList(@Nullable String key) {
        return BundleTypes.charSequenceArrayListType.get(this, key);
    }

    public SelfT putParcelableArray(@Nullable String key,
                                    @Nullable Parcelable[] value) {
        BundleTypes.parcelableArrayType.put(this, key, value);
        return self();
    }

    @Nullable
    public Parcelable[] getParcelableArray(@Nullable String key) {
        return BundleTypes.parcelableArrayType.get(this, key);
    }

    public SelfT putParcelableArrayList(@Nullable String key,
                                        @Nullable ArrayList<? extends Parcelable> value) {
        BundleTypes.parcelableArrayListType.put(this, key, value);
        return self();
    }

    @Nullable
    public <T extends Parcelable> ArrayList<T> getParcelableArrayList(@Nullable String key) {
        try {
            // Casting through ArrayList<?> lets the compiler accept the unchecked generic
            // conversion; element types are not checked against T.
            return (ArrayList<T>) (ArrayList<?>) BundleTypes.parcelableArrayListType.get(this, key);
        } catch (Exception castEx) {
            return null;
        }
    }

    public SelfT putSparseParcelableArray(@Nullable String key,
                                          @Nullable SparseArray<? extends Parcelable> value) {
        BundleTypes.sparseParcelableArrayType.put(this, key, value);
        return self();
    }

    @Nullable
    public <T extends Parcelable> SparseArray<T> getSparseParcelableArray(@Nullable String key) {
        try {
            // Same double cast and catch-all as getParcelableArrayList, applied to SparseArray.
            return (SparseArray<T>) (SparseArray<?>) BundleTypes.sparseParcelableArrayType.get(this, key);
        } catch (Exception castEx) {
            return null;
        }
    }

    public SelfT putSerializable(@Nullable String key,
                                 @Nullable Serializable value) {
        // Serializable values use their own handler, separate from the Parcelable ones.
        BundleTypes.serializableType.put(this, key, value);
        return self();
    }

    @Nullable
    public Serializable getSerializable(@Nullable String key) {
        return BundleTypes.serializableType.get(this, key);
    }

    @Nullable
    public Object getValue(String key) {
        // Unlike the typed getters, anyType returns whatever is stored under the key, whatever its
        // type.
        return BundleTypes.anyType.get(this, key);
    }

    @Override
    public String toString() {
        // Locks this builder, but the other methods take no lock; prints "empty" when no bundle
        // exists, while an allocated but empty bundle prints its own text.
        synchronized (this) {
            return hasBundle() ? this.bundle.toString() : "empty";
        }
    }

    /**
     * Joins two key parts with a dot.
     */
    public static String concatKeys(String prefixed, String key) {
        // For example concatKeys("user", "id") gives "user.id"; a null part becomes the text
        // "null" through string concatenation.
        return prefixed + "." + key;
    }

    /**
     * Binds SelfT to itself so it can be used directly without writing a subclass.
     */
    public static final class DefaultBundleBuilder
            extends AbstractBundleBuilder<DefaultBundleBuilder> {
        public DefaultBundleBuilder() {
            super();
        }

        public DefaultBundleBuilder(Bundle bundle) {
            super(bundle);
        }

        @Override
        public DefaultBundleBuilder self() {
            return this;
        }
    }
}
