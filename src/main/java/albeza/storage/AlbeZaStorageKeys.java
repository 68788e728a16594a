/*
 * Groups the storage names and short key strings for the albeza module: a directory prefix, two
 * file names, a key prefix, key names for switch, cloud, size, time and list entries, a version
 * key, and one- and zero-value strings. The class has no behaviour and only exposes these as
 * static final String constants.
 */
package albeza.storage;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * String constants only. DIR ends with a slash so file names can be appended directly. For
 * example, DIR + CLOUD_FILE gives "albeza/albeza_cloud.txt".
 */
public class AlbeZaStorageKeys {
    // Titan 热修复拦截器
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * These are compile-time constants, so their literals are copied into calling classes. After
     * changing a value, dependent classes must be recompiled to pick up the change.
     */
    public static final String DIR = "albeza/";
    public static final String CLOUD_FILE = "albeza_cloud.txt";
    public static final String CLOUD_ID_FILE = "albeza_id_cloud.txt";
    /**
     * A prefix placed before a key, for example PRE_PREFIX + SWITCH gives "pre_sw".
     */
    public static final String PRE_PREFIX = "pre_";

    public static final String SWITCH = "sw";
    public static final String CLOUD = "cl";
    public static final String TO_SIZE = "tosize";
    public static final String SI_SIZE = "sisize";
    public static final String TIME = "time";

    public static final String SP_SIZE = "spsize";
    public static final String SP_TIME = "sptime";
    public static final String ID_SIZE = "idsize";
    public static final String SP_DEL_LIST = "spdelist";
    public static final String SP_LIST = "splist";
    public static final String ID_DE_MAP = "iddemap";
    public static final String ID_LIST = "idlist";
    public static final String SIZE = "size";

    public static final String VERSION = "v";

    /**
     * These are digit strings rather than ints, so they can be compared with or joined to other
     * string values directly.
     */
    public static final String ONE = "1";
    public static final String ZERO = "0";

    public AlbeZaStorageKeys() {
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
}
