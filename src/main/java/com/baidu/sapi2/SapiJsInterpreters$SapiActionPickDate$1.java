/*
 * Date-set listener that sends the chosen date to the interpreters' callback as one string: the
 * year's digits followed by a two-digit month and a two-digit day. The constructor keeps the
 * SapiActionPickDate that supplies the interpreters, unless the static interceptor takes over
 * construction.
 */
package com.baidu.sapi2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SapiJsInterpreters$SapiActionPickDate$1 implements DatePickerDialog.OnDateSetListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SapiJsInterpreters.SapiActionPickDate date;

    public SapiJsInterpreters$SapiActionPickDate$1(SapiJsInterpreters.SapiActionPickDate sapiActionPickDate) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{sapiActionPickDate};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // A Titan patch may take over initialization.
            if ((flag & 1) != 0) {
                int extraFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.date = sapiActionPickDate;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLIII(1048576, this, datePicker, year, month, dayOfMonth) == null) {
            // DatePicker months are zero-based, hence the +1; for month index 8 and day 3 the text
            // ends in 0903 after the year, so a four-digit year gives eight characters.
            SapiJsInterpreters.getCallbacks(this.date.interpreters).callback.confirm(year + String.format("%02d", new Object[]{Integer.valueOf(month + 1)}) + String.format("%02d", new Object[]{Integer.valueOf(dayOfMonth)}));
        }
    }
}
