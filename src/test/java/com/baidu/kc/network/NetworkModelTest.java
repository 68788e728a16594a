package com.baidu.kc.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bluelinelabs.logansquare.LoganSquare;

import org.junit.Test;

/** The API models read the server's JSON through the mappers that LoganSquare's compiler makes. */
public class NetworkModelTest {
    @Test
    public void topBannerReadsItsNestedBannerByName() throws Exception {
        String json = "{\"_id\":\"7\",\"_subType\":\"tplTashuoBanner\",\"tplTashuoBanner\":"
                + "{\"title\":\"Tang\",\"pv\":12345678901,\"isAddV\":1}}";
        Topbanner banner = LoganSquare.parse(json, Topbanner.class);
        assertEquals("7", banner._id);
        assertEquals(Topbanner.SUBTYPE_TPLTASHUOBANNER, banner._subType);
        assertEquals("Tang", banner.tplTashuoBanner.title);
        assertEquals(12345678901L, banner.tplTashuoBanner.pv);
        assertEquals(1, banner.tplTashuoBanner.isAddV);
        assertNull(banner.tplSecondVideoBanner);
    }
}
