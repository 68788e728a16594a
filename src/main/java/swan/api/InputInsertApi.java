/*
 * Declares input.insert in the swan/v8 category through the largest descriptor here, with 24
 * arguments. They cover identity (id, slaveId, viewId, componentId, parentId), content and state
 * (value, placeholder, password, disabled, hide, focus), layout (style, position,
 * placeholderStyle), cursor and selection, confirm behaviour, and cb. The call goes to
 * _naSwan.Bdbox_android_jsbridge.dispatch at path /openInput, which differs from the exposed name.
 * As in its siblings, the constructor hands over to a Titan patch when one is installed.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * SwanApi inputInsert.
 */
@ApiCategory(classify = "swan/v8")
public class InputInsertApi {
    public static Interceptable $ic;

    /**
     * Every argument type carries a trailing '=', cb included. disabled is the only boolean= entry
     * and style, position and placeholderStyle the only Object= ones, while numeric-sounding
     * fields such as maxLength and cursor are typed string=. Pieces split keys mid-token, for
     * example adjustPosition, so insert or reorder entries only at whole-object boundaries.
     */
    public static final String descriptor = "{\"args\":[{\"name\":\"id\",\"value\":\"string=\"},{\"name\":\"slaveId\",\"value\""

                     + ":\"string=\"},{\"name\":\"viewId\",\"value\":\"string=\"},{\"name\":\"componentId\",\"value\":\"string=\""

                     + "},{\"name\":\"parentId\",\"value\":\"string=\"},{\"name\":\"disabled\",\"value\":\"boolean=\"},{\"name\":\""

                     + "type\",\"value\":\"string=\"},{\"name\":\"value\",\"value\":\"string=\"},{\"name\":\"maxLength\",\"value\":"

                     + "\"string=\"},{\"name\":\"password\",\"value\":\"string=\"},{\"name\":\"style\",\"value\":\"Object=\"},{\"name"

                     + "\":\"position\",\"value\":\"Object=\"},{\"name\":\"cursorSpacing\",\"value\":\"string=\"},{\"name\":\"cursor"

                     + "\",\"value\":\"string=\"},{\"name\":\"focus\",\"value\":\"string=\"},{\"name\":\"hide\",\"value\":\"string="

                     + "\"},{\"name\":\"placeholder\",\"value\":\"string=\"},{\"name\":\"placeholderStyle\",\"value\":\"Object=\"},"

                     + "{\"name\":\"confirmHold\",\"value\":\"string=\"},{\"name\":\"confirmType\",\"value\":\"string=\"},{\"name\""

                     + ":\"selectionStart\",\"value\":\"string=\"},{\"name\":\"selectionEnd\",\"value\":\"string=\"},{\"name\":\"ad"

                     + "justPosition\",\"value\":\"string=\"},{\"name\":\"cb\",\"value\":\"string=\"}],\"path\":\"/openInput\",\"me"

                     + "thod\":\"_naSwan.Bdbox_android_jsbridge.dispatch\",\"authority\":\"swanAPI\",\"name\":\"input.insert\",\"in"

                     + "voke\":\"swan.method.url\"}";

    public transient FieldHolder $fh;

    public InputInsertApi() {
        // Lets an installed Titan patch take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 0 of flag decides whether the patch's init body replaces construction.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
