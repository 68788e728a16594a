/*
 * Represents one entry in a paged video feed, tagged by a view-type string and optionally carrying
 * a Video and page info. equals and hashCode treat a "tplVideo" item with a non-null video as
 * identified by its video id, so hash-based collections match such items by video. All other items
 * fall back to object identity. Both methods defer to the static interceptor $ic first.
 */
package com.baidu.eureka.page.play.pagervideo.data;

import com.baidu.kc.network.ItemViewType;
import com.baidu.kc.network.Video;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import pager.video.cache.PagerPageInfo;

import java.io.Serializable;

public class PagerDataItem implements Serializable {
    public static Interceptable $ic;
    /**
     * Three view-type tags, of which only TPL_VIDEO changes how equality works.
     */
    public static final String TPL_VIDEO  = "tplVideo";
    public static final String TPL_DRAFT  = "tplDraft";
    public static final String TPL_UPLOAD = "tplUpload";
    public transient FieldHolder $fh;

    public PagerPageInfo extra;
    @ItemViewType
    public String        viewType;
    public Video         video;

    public PagerDataItem() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result decides equality in place of the checks below.
            InterceptResult result = interceptable.invokeL(1048576, this, obj);
            if (result != null) {
                return result.booleanValue;
            }
        }
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so an instance of a subclass never equals a
        // PagerDataItem.
        if (obj == null || PagerDataItem.class != obj.getClass()) {
            return false;
        }
        // For non-video items, super.equals is Object's reference comparison, which the this ==
        // obj check has already failed, so this returns false.
        if (!TPL_VIDEO.equals(this.viewType) || this.video == null) {
            return super.equals(obj);
        }
        Video otherVideo = ((PagerDataItem) obj).video;
        // Only this item's viewType is checked, not the other's. Example: both have videoId 7
        // gives true, while the other having a null video gives false.
        if (otherVideo == null || this.video.videoId != otherVideo.videoId) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // Mirrors equals. Two video items with id 7 both hash to 7, and every other item uses the
        // identity hash.
        if (!TPL_VIDEO.equals(this.viewType) || this.video == null) {
            return super.hashCode();
        }
        return this.video.videoId;
    }
}
