package com.baidu.baike.app;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.baidu.baike.R;
import com.baidu.baike.activity.video.material.LocalImageFragment;
import com.baidu.baike.activity.video.material.LocalVideoFragment;
import com.baidu.baike.activity.video.material.NetWorkImageFragment;
import com.baidu.baike.activity.video.material.ShowMaterialActivity;

/**
 * Makes the show-material screen's pages by type, each with its tab title (EXTRA_TITLE, a string
 * id) and, for the network image page, the recommended word and its description.
 */
public final class MaterialFragmentCreator {
    private MaterialFragmentCreator() {
    }

    public static Fragment create(String type) {
        return create(type, null, null);
    }

    public static Fragment create(String type, String word, String desc) {
        Bundle args = new Bundle();
        args.putString(ShowMaterialActivity.EXTRA_WORD, word);
        args.putString(ShowMaterialActivity.EXTRA_DESC, desc);
        Fragment fragment;
        if (ShowMaterialActivity.TYPE_LOCAL_VIDEO.equals(type)) {
            fragment = new LocalVideoFragment();
            args.putInt(ShowMaterialActivity.EXTRA_TITLE, R.string.material_local_video);
        } else if (ShowMaterialActivity.TYPE_LOCAL_IMAGE.equals(type)) {
            fragment = new LocalImageFragment();
            args.putInt(ShowMaterialActivity.EXTRA_TITLE, R.string.material_local_image);
        } else if (ShowMaterialActivity.TYPE_NETWORK_IMAGE.equals(type)) {
            fragment = new NetWorkImageFragment();
            args.putInt(ShowMaterialActivity.EXTRA_TITLE, R.string.material_network_image);
        } else {
            throw new IllegalArgumentException("no material page of type " + type);
        }
        fragment.setArguments(args);
        return fragment;
    }
}
