package com.baidu.minivideo.effect.core.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Effect descriptions travel as parcels between the capture screens and keep their play order rules. */
@RunWith(RobolectricTestRunner.class)
public class AEffectTest {

    private static AEffectAnimatorGroup group(int priority, float start) {
        AEffectAnimatorGroup group = new AEffectAnimatorGroup();
        group.priority = priority;
        group.startValue = start;
        group.animators = new ArrayList<>();
        group.extraAnimators = new ArrayList<>();
        return group;
    }

    private static AEffect effect() {
        AEffect effect = new AEffect();
        effect.name = "sparkle";
        effect.sourceMode = AEffect.FILE_MODE;
        AEffectTextureParams image = new AEffectTextureParams();
        image.type = AEffect.IMAGE_TYPE;
        image.value = "star.png";
        AEffectTextureParams video = new AEffectTextureParams();
        video.type = "video";
        video.value = "loop.mp4";
        effect.textureParams = Arrays.asList(image, video);
        effect.primaryPath = "main.mp4";
        effect.primaryParams = new ArrayList<>();
        effect.secondaryParams = new ArrayList<>();
        effect.speed = 1.5f;
        effect.animatorGroups = Arrays.asList(group(1, 0.1f), group(2, 0.2f), group(100, 0.9f));
        effect.sortedAnimatorGroups = new ArrayList<>();
        return effect;
    }

    @Test
    public void entitySurvivesAParcelAndReadsItsGroups() {
        AEffectEntity entity = new AEffectEntity();
        entity.effects = Arrays.asList(effect());
        Parcel parcel = Parcel.obtain();
        entity.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AEffectEntity copy = AEffectEntity.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        AEffect effect = copy.effects.get(0);
        assertEquals("sparkle", effect.name);
        assertEquals(1.5f, effect.speed, 0f);
        assertEquals("loop.mp4", effect.textureParams.get(1).value);
        assertEquals(3, effect.animatorGroups.size());
        assertEquals(0.1f, copy.getFirstValue(), 0f);
        assertTrue(copy.isValueAbove(2, 0.5f));
        assertFalse(copy.isValueAbove(1, 0.2f));

        Context context = RuntimeEnvironment.getApplication();
        assertEquals("file:///effects/sparkle/main.mp4", effect.getPrimaryPath(context, "/effects/sparkle"));
        assertEquals(Arrays.asList((Object) "/effects/sparkle/loop.mp4"), effect.loadVideoSources(context, "/effects/sparkle"));
    }

    @Test
    public void orderedPlayCyclesGroupsBetweenHeadAndTail() {
        AEffect effect = effect();
        effect.buildAnimatorGroups(5);
        List<AEffectAnimatorGroup> sorted = effect.sortedAnimatorGroups;
        // Slots cycle through [head, 2, tail]: the first head and tail take the ends, a later head
        // plays as a normal group.
        assertEquals(5, sorted.size());
        assertSame(effect.animatorGroups.get(0), sorted.get(0));
        assertSame(effect.animatorGroups.get(2), sorted.get(4));
        assertSame(effect.animatorGroups.get(1), sorted.get(1));

        effect.orderMode = AEffect.RANDOM_PLAY;
        effect.buildAnimatorGroups(4);
        // Random play keeps head first and tail last and fills the middle with the normal group.
        assertEquals(4, effect.sortedAnimatorGroups.size());
        assertSame(effect.animatorGroups.get(0), effect.sortedAnimatorGroups.get(0));
        assertSame(effect.animatorGroups.get(1), effect.sortedAnimatorGroups.get(1));
        assertSame(effect.animatorGroups.get(2), effect.sortedAnimatorGroups.get(3));
    }
}
