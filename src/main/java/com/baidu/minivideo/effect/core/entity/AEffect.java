/*
 * Describes one effect and turns its settings into media and a play sequence. Texture entries are
 * split by type into images, decoded to bitmaps, and videos, returned as raw-resource descriptors
 * or file paths. sourceMode decides whether names are app resource names ("1") or files under a
 * model directory, and the primary and secondary paths follow the same rule. buildAnimatorGroups
 * expands animatorGroups into sortedAnimatorGroups for a loop count. The object crosses a Parcel
 * with its fields in one fixed order.
 */
package com.baidu.minivideo.effect.core.entity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.baidu.minivideo.effect.core.EffectUriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AEffect implements Parcelable {

    public static final String IMAGE_TYPE = "image";
    public static final String SIMPLE_MODE = "simple";
    /**
     * Only this value means resource names; any other sourceMode, FILE_MODE included, is treated
     * as a path under the model directory.
     */
    public static final String RESOURCE_MODE = "1";
    public static final String FILE_MODE = "2";
    public static final String REPEAT_PLAY = "repeat";
    public static final String REVERSE_PLAY = "reverse";
    public static final String ONCE_PLAY = "once";
    /**
     * Any orderMode other than this one takes the shuffled path in buildAnimatorGroups.
     */
    public static final String ORDER_PLAY = "order";
    public static final String RANDOM_PLAY = "random";

    public String name;
    public String sourceMode;
    public List<AEffectTextureParams> textureParams;

    public String primaryPath;
    public List<AEffectParams> primaryParams;
    public String secondaryPath;
    public List<AEffectParams> secondaryParams;

    public boolean autoPlay;
    public float speed;
    public String playMode;
    public String orderMode;

    public List<AEffectAnimatorGroup> animatorGroups;
    /**
     * Output of buildAnimatorGroups, rebuilt on each call and also carried through the Parcel.
     */
    public List<AEffectAnimatorGroup> sortedAnimatorGroups;

    public AEffect() {
        sourceMode = RESOURCE_MODE;
        playMode = REPEAT_PLAY;
        orderMode = ORDER_PLAY;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one side alone
     * shifts every later value.
     */
    public AEffect(Parcel in) {
        sourceMode = RESOURCE_MODE;
        playMode = REPEAT_PLAY;
        orderMode = ORDER_PLAY;

        name = in.readString();
        sourceMode = in.readString();
        textureParams = in.createTypedArrayList(AEffectTextureParams.CREATOR);
        primaryPath = in.readString();
        primaryParams = in.createTypedArrayList(AEffectParams.CREATOR);
        secondaryPath = in.readString();
        secondaryParams = in.createTypedArrayList(AEffectParams.CREATOR);
        autoPlay = in.readByte() != 0;
        speed = in.readFloat();
        playMode = in.readString();
        orderMode = in.readString();
        animatorGroups = in.createTypedArrayList(AEffectAnimatorGroup.CREATOR);
        sortedAnimatorGroups = in.createTypedArrayList(AEffectAnimatorGroup.CREATOR);
    }

    /**
     * Returns one bitmap per "image" entry, in list order, so textureParams must be non-null. In
     * resource mode each value is looked up as a drawable, then a mipmap; otherwise it is read
     * from modelPath/value.
     */
    public Bitmap[] loadBitmaps(Context context, String modelPath) {
        List<AEffectTextureParams> textureParamsList = new ArrayList<>();
        for (AEffectTextureParams params : textureParams) {
            if (IMAGE_TYPE.equals(params.type)) {
                textureParamsList.add(params);
            }
        }

        Bitmap[] bitmaps = new Bitmap[textureParamsList.size()];
        if (RESOURCE_MODE.equals(sourceMode)) {
            for (int i = 0; i < bitmaps.length; i++) {
                bitmaps[i] = BitmapFactory.decodeResource(context.getResources(), resolveDrawableId(textureParamsList.get(i).value, context));
            }
        } else {
            for (int i = 0; i < bitmaps.length; i++) {
                bitmaps[i] = BitmapFactory.decodeFile(modelPath + File.separator + textureParamsList.get(i).value);
            }
        }
        return bitmaps;
    }

    /**
     * Each "video" entry yields an AssetFileDescriptor for the raw resource of that name in
     * resource mode, or the String modelPath/value otherwise, so callers must check the element
     * type.
     */
    public List<Object> loadVideoSources(Context context, String modelPath) {
        List<AEffectTextureParams> textureParamsList = new ArrayList<>();
        for (AEffectTextureParams params : textureParams) {
            if ("video".equals(params.type)) {
                textureParamsList.add(params);
            }
        }

        List<Object> videoSources = new ArrayList<>();
        if (RESOURCE_MODE.equals(sourceMode)) {
            for (int i = 0; i < textureParamsList.size(); i++) {
                videoSources.add(context.getResources().openRawResourceFd(resolveRawResourceId(context, textureParamsList.get(i).value)));
            }
        } else {
            for (int i = 0; i < textureParamsList.size(); i++) {
                videoSources.add(modelPath + File.separator + textureParamsList.get(i).value);
            }
        }
        return videoSources;
    }

    /**
     * Looks the name up as a raw resource in the app's own package; 0 means not found or the
     * lookup threw.
     */
    private int resolveRawResourceId(Context context, String resourceId) {
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            return context.getResources().getIdentifier(resourceId, "raw", appInfo.packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Falls back to mipmap only when the drawable lookup returns 0.
     */
    private int resolveDrawableId(String resourceId, Context context) {
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            int id = context.getResources().getIdentifier(resourceId, "drawable", appInfo.packageName);
            if (id == 0) {
                id = context.getResources().getIdentifier(resourceId, "mipmap", appInfo.packageName);
            }
            return id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getSecondaryPath(Context context, String modePath) {
        if (RESOURCE_MODE.equals(sourceMode)) {
            return EffectUriUtils.resourceUri(context, resolveRawResourceId(context, secondaryPath));
        } else {
            return EffectUriUtils.fileUri(modePath + File.separator + secondaryPath);
        }
    }

    /**
     * Resource mode turns primaryPath into a raw id and then a resource URI; otherwise it becomes
     * a file URI under modePath.
     */
    public String getPrimaryPath(Context context, String modePath) {
        if (RESOURCE_MODE.equals(sourceMode)) {
            return EffectUriUtils.resourceUri(context, resolveRawResourceId(context, primaryPath));
        } else {
            return EffectUriUtils.fileUri(modePath + File.separator + primaryPath);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(sourceMode);
        dest.writeTypedList(textureParams);
        dest.writeString(primaryPath);
        dest.writeTypedList(primaryParams);
        dest.writeString(secondaryPath);
        dest.writeTypedList(secondaryParams);
        dest.writeByte(autoPlay ? (byte) 1 : (byte) 0);
        dest.writeFloat(speed);
        dest.writeString(playMode);
        dest.writeString(orderMode);
        dest.writeTypedList(animatorGroups);
        dest.writeTypedList(sortedAnimatorGroups);
    }

    public static final Parcelable.Creator<AEffect> CREATOR = new Creator<AEffect>() {
        @Override
        public AEffect createFromParcel(Parcel source) {
            return new AEffect(source);
        }

        @Override
        public AEffect[] newArray(int size) {
            return new AEffect[size];
        }
    };

    /**
     * Priority 1 marks a head group placed first and priority 100 a tail placed last. Returns
     * early, leaving the old list, if animatorGroups is null. A single group is copied once
     * whatever loopCount is. With loopCount above 0, animatorGroups must not be empty, since
     * indices are taken modulo its size.
     */
    public void buildAnimatorGroups(int loopCount) {
        if (animatorGroups == null) {
            return;
        }

        if (sortedAnimatorGroups == null) {
            sortedAnimatorGroups = new ArrayList<>();
        }
        // Cleared so a repeated call does not append to the previous sequence.
        sortedAnimatorGroups.clear();

        if (animatorGroups.size() == 1) {
            sortedAnimatorGroups.addAll(animatorGroups);
            return;
        }

        AEffectAnimatorGroup headGroup = null;
        AEffectAnimatorGroup tailGroup = null;

        List<AEffectAnimatorGroup> group = null;
        // With several priority-1 or priority-100 groups, the last one seen becomes head or tail
        // and the others are dropped.
        if (!TextUtils.equals(orderMode, ORDER_PLAY)) {
            // 当前为随机播放模式
            group = new ArrayList<>(animatorGroups);
            Iterator<AEffectAnimatorGroup> iterator = group.iterator();
            List<AEffectAnimatorGroup> emphasizedGroups = new ArrayList<>();
            while (iterator.hasNext()) {
                AEffectAnimatorGroup animatorGroup = iterator.next();
                // Groups below 10 other than 1, including negatives, stay in group as normal
                // groups.
                if (animatorGroup.priority == 1) {
                    headGroup = animatorGroup;
                    iterator.remove();
                } else if (animatorGroup.priority == 100) {
                    tailGroup = animatorGroup;
                    iterator.remove();
                } else if ((animatorGroup.priority / 10) > 0) {
                    // 优先级不小于10的强调组
                    emphasizedGroups.add(animatorGroup);
                    iterator.remove();
                }
            }

            // emphasizedCount为总播放次数减去头组和尾组的数量；位置不足以放下所有强调组时不使用强调组
            int emphasizedCount = loopCount - (animatorGroups.size() - (group.size() + emphasizedGroups.size()));
            // When the slots are fewer (loopCount 2 with head and tail leaves 0), every emphasized
            // group is dropped, not just some.
            if (emphasizedCount < emphasizedGroups.size()) {
                emphasizedGroups.clear();
            }
            int emphasizedSize = emphasizedGroups.size();
            // The isEmpty check avoids a modulo by zero. In the example the 3 free slots get 5, 6,
            // 5, giving [20, 5, 6, 5].
            for (int i = 0; !group.isEmpty() && i < emphasizedCount - emphasizedSize; i++) {
                // 剩余位置依次用普通组循环补足
                int position = i % group.size();
                emphasizedGroups.add(group.get(position));
            }
            // Each call can give a different middle order; group now holds the whole middle
            // section.
            Collections.shuffle(emphasizedGroups);
            group.clear();
            group.addAll(emphasizedGroups);
        }

        // In random mode the first slot not reserved for head or tail appends the whole shuffled
        // middle and stops; if that middle is empty, the loop falls back to round-robin picking.
        for (int i = 0; i < loopCount; i++) {
            if (!TextUtils.equals(orderMode, ORDER_PLAY) && group != null) {
                // 随机模式下首尾位置留给头组和尾组
                if ((i == 0 && headGroup != null) || (i == loopCount - 1 && tailGroup != null)) {
                    continue;
                }

                if (group.size() > 0) {
                    sortedAnimatorGroups.addAll(group);
                    break;
                }
            }
            // Only the first priority-1 and priority-100 groups met are held back; later repeats
            // stay in place. Example: priorities [1, 5, 100] with loopCount 5 give middle [5, 1,
            // 5], then [1, 5, 1, 5, 100].
            AEffectAnimatorGroup item = animatorGroups.get(i % animatorGroups.size());
            if (headGroup == null && item.priority == 1) {
                headGroup = item;
                continue;
            }
            if (tailGroup == null && item.priority == 100) {
                tailGroup = item;
                continue;
            }

            sortedAnimatorGroups.add(item);
        }

        // The slots skipped in the loop are filled here, at the two ends.
        if (headGroup != null) {
            sortedAnimatorGroups.add(0, headGroup);
        }
        if (tailGroup != null) {
            sortedAnimatorGroups.add(sortedAnimatorGroups.size(), tailGroup);
        }
    }

}
