// Stand-in for the UGC capture SDK's AR effect entry (com.baidu.ugc.ar.duar), not served: an effect the
// capture screen can select, with its id, the name its tools show and its picture's URL.
package com.baidu.ugc.ar.duar;

import android.text.TextUtils;

public class EffectItem {
    public String id;
    public String name;
    public String bgurl;

    @Override
    public boolean equals(Object o) {
        return o instanceof EffectItem && TextUtils.equals(id, ((EffectItem) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
