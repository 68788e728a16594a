/*
 * Re-exports the app_name string resource id of the imported R class through a nested holder
 * class.
 */
package upload.codec;

import com.baidu.util.R;

public final class ResourceIds {
    public ResourceIds() {
    }

    public static final class StringIds {
        public StringIds() {
        }

        public static final int app_name = R.string.app_name;
    }

}
