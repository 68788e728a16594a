// Stand-in for the UGC SDK's video editing effect kinds (com.baidu.ugc.editvideo.magicmusic), not
// served: the kind a particle effect is drawn with; its callers only keep and compare it.
package com.baidu.ugc.editvideo.magicmusic;

import java.io.Serializable;

public class EffectType implements Serializable {
    public final String name;

    public EffectType(String name) {
        this.name = name;
    }
}
