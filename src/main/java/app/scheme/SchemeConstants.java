/*
 * String keys shared by scheme parsing and routing. They cover the query parameter names read from
 * incoming links, the hosts and paths that SchemeManager.executeModel matches, and the Bundle keys
 * it writes for MainActivity.
 */
package app.scheme;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SchemeConstants {
    public static Interceptable $ic;
    /**
     * Intent extra name under which the home host's Bundle is attached; the sfrom, tab and
     * gongyisanqi keys go inside Bundles handed to MainActivity.
     */
    public static final String keyBundle = "key_bundle";
    public static final String keySfrom = "key_sfrom";
    public static final String keyTab = "key_tab";
    public static final String keyGongyisanqiBackurl = "key_gongyisanqi_backurl";
    public static final String keyGongyisanqiPhase = "key_gongyisanqi_phase";
    /**
     * Compared with the link's host, not a package name: this host with path /open/app starts the
     * splash screen like the launch host.
     */
    public static final String appPackage = "com.baidu.baike";

    /**
     * Paths keep their leading slash because they are compared with Uri.getPath() output
     * unchanged.
     */
    public static final String openAppPath = "/open/app";
    public static final String launchHost = "launch";
    public static final String homeHost = "home";
    public static final String taskHost = "task";
    public static final String webHost = "web";
    public static final String openswanHost = "openswan";
    public static final String indexPath = "/index";
    public static final String videoPath = "/video";
    public static final String userPath = "/user";
    public static final String gongyisanqiPath = "/gongyisanqi";

    /**
     * Parsing moves sfrom into SchemeModel.sfrom, and it never enters the params Bundle; the other
     * names are read back from that Bundle.
     */
    public static final String paramSfrom = "sfrom";
    public static final String paramUrl = "url";
    public static final String paramBackUrl = "backUrl";
    public static final String paramPhase = "phase";
    public static final String paramTitle = "title";
    /**
     * Holds JSON text in which only an isFullScreen value of 1 is consulted, by the web host
     * branch.
     */
    public static final String paramCustomData = "custom_data";
    public transient FieldHolder $fh;

    public SchemeConstants() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
