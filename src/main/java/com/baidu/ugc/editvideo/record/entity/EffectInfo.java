package com.baidu.ugc.editvideo.record.entity;

/**
 * A custom effect's metadata.json (read with Gson): its effect, with the folder its resources were
 * unpacked into.
 */
public class EffectInfo {
    public Effect effect;

    public static class Effect {
        public String resourcePath;
    }
}
