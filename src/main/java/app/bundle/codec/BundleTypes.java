/*
 * Gathers one ready-made BundleValueAdapter for each kind of value a Bundle can hold, so callers
 * pick an adapter by type instead of building one. Interface fields are implicitly public, static
 * and final, so each constant is one instance shared by every caller, created when the interface
 * is first initialized. Primitive kinds get an adapter built with a zero or false initial value,
 * while reference kinds use no-argument constructors.
 */
package app.bundle.codec;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import androidx.annotation.RequiresApi;

import java.io.Serializable;
import java.util.ArrayList;

public interface BundleTypes {

    BundleValueAdapter<Object> anyType               = new BundleObjectAdapter();
    /**
     * The constructor argument is passed up through super(initial) in the shown subclasses, so,
     * for example, intType is built with 0 and longType with 0L.
     */
    BundleValueAdapter<Boolean> booleanType          = new BooleanAdapter(false);
    BundleValueAdapter<Byte> byteType                = new ByteBundleType((byte) 0);
    BundleValueAdapter<Short> shortType              = new ShortBundleType((short) 0);
    BundleValueAdapter<Integer> intType              = new IntegerBundleType(0);
    BundleValueAdapter<Long> longType                = new LongBundleType(0L);
    BundleValueAdapter<Float> floatType              = new FloatBundleType(0F);
    BundleValueAdapter<Double> doubleType            = new BundleDoubleAdapter(0D);
    BundleValueAdapter<String> stringType            = new BundleStringAdapter();
    /**
     * CharSequence and its list and array forms have their own adapters apart from the String ones
     * because Bundle reads and writes them through separate get and put calls.
     */
    BundleValueAdapter<CharSequence> charSequenceType= new CharSequenceBundleType();
    BundleValueAdapter<Serializable> serializableType= new SerializableBundleType();
    BundleValueAdapter<ArrayList<Integer>> integerArrayListType    = new IntegerArrayListBundleType();
    BundleValueAdapter<ArrayList<String>> stringArrayListType      = new StringArrayListBundleType();
    BundleValueAdapter<ArrayList<CharSequence>> charSequenceArrayListType= new CharSequenceArrayListBundleType();
    BundleValueAdapter<boolean[]> booleanArrayType = new BundleBooleanArrayAdapter();
    BundleValueAdapter<byte[]> byteArrayType       = new BundleByteArrayAdapter();
    BundleValueAdapter<short[]> shortArrayType     = new BundleShortArrayAdapter();
    BundleValueAdapter<char[]> charArrayType       = new BundleCharArrayAdapter();
    BundleValueAdapter<int[]> intArrayType         = new BundleIntArrayAdapter();
    BundleValueAdapter<long[]> longArrayType       = new BundleLongArrayAdapter();
    BundleValueAdapter<float[]> floatArrayType     = new BundleFloatArrayAdapter();
    BundleValueAdapter<double[]> doubleArrayType   = new BundleDoubleArrayAdapter();
    BundleValueAdapter<String[]> stringArrayType   = new StringArrayAdapter();
    BundleValueAdapter<CharSequence[]> charSequenceArrayType   = new CharSequenceArrayAdapter();

    /**
     * Size and SizeF exist only from API level 21, so RequiresApi makes lint flag uses of these
     * two constants on older builds.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    BundleValueAdapter<Size> sizeType                     = new SizeAdapter();
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    BundleValueAdapter<SizeF> sizeFType                   = new SizeFAdapter();

    BundleValueAdapter<Bundle> bundleType = new NestedBundleAdapter();

    BundleValueAdapter<Parcelable> parcelableType = new ParcelableAdapter();

    /**
     * Each Parcelable container gets its own adapter because Bundle offers distinct calls for
     * arrays, ArrayLists and SparseArrays of Parcelable.
     */
    BundleValueAdapter<Parcelable[]> parcelableArrayType   = new ParcelableArrayAdapter();
    BundleValueAdapter<ArrayList<? extends Parcelable>> parcelableArrayListType = new ParcelableArrayListAdapter();
    BundleValueAdapter<SparseArray<? extends Parcelable>> sparseParcelableArrayType = new SparseParcelableArrayAdapter();
    BundleValueAdapter<IBinder> binderType = new BinderBundleType();
}
