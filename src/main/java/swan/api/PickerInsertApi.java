/*
 * Declares picker.insert for swan/v8 as a JSON constant. Its authority is "utils", the only entry
 * here not using swanAPI. title and current are "string=", array is "Array=" and cb is "string".
 * The path /openPicker maps to method _naSwan._naInteraction.openPicker with invoke
 * swan.method.jsonString.
 */
package swan.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import swan.api.annotation.ApiCategory;

/**
 * PickerInsertApi.java ，pickerInsert功能的api声明
 * pickerInsert api file for swan/v8
 */
@ApiCategory(classify = "swan/v8")
public class PickerInsertApi {
    public static Interceptable $ic;
    //pickerInsert api的json信息
    public static final String schema = "{\"args\":[{\"name\":\"title\",\"value\":\"string=\"}," +
            "{\"name\":\"array\",\"value\":\"Array=\"}," +
            "{\"name\":\"current\",\"value\":\"string=\"}," +
            "{\"name\":\"cb\",\"value\":\"string\"}]," +
            "\"path\":\"/openPicker\"," +
            "\"method\":\"_naSwan._naInteraction.openPicker\"," +
            "\"authority\":\"utils\"," +
            "\"name\":\"picker.insert\"," +
            "\"invoke\":\"swan.method.jsonString\"}";
    public transient FieldHolder $fh;

    public PickerInsertApi() {
        // Titan hotfix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        // With no interceptable installed, the constructor finishes with default field values.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // A set lowest bit hands the body to the patch; a clear bit falls through.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
