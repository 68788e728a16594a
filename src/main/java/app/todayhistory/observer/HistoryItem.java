/*
 * Holds a mutable today-in-history entry made of a title, a description, a year and a day. Each of
 * the eight accessors first offers the call to $ic under its own id. A getter returns the
 * interceptor's objValue or intValue when invokeV gives a non-null result, and otherwise returns
 * the field. A setter writes the field only when $ic is null or declines the call.
 */
package app.todayhistory.observer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class HistoryItem {
    // Set by the Titan hotfix runtime to intercept calls.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The constructor assigns nothing, so until a setter runs, description and title are null and
     * day and year are 0.
     */
    public String description;
    public int day;
    public String title;
    public int year;

    public HistoryItem() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // A plain no-argument construction. When bit 1 of flag is set, invokeInitBody runs the
            // interceptor's version instead, which changes nothing here because the normal body is
            // empty.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public String getDescription() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result replaces the stored value, and its objValue is cast to String, so
            // the interceptor has to supply a String or null.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return this.description;
    }

    public String getTitle() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return this.title;
    }

    public int getYear() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                // For the int getters, the interceptor's answer comes back in intValue rather than
                // objValue.
                return result.intValue;
            }
        }
        return this.year;
    }

    public int getDay() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048583, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return this.day;
    }

    public void setDescription(String description) {
        Interceptable interceptable = $ic;
        // When invokeL returns non-null, the interceptor handled the call, and description keeps
        // its previous value.
        if (interceptable == null || interceptable.invokeL(1048578, this, description) == null) {
            this.description = description;
        }
    }

    public void setTitle(String title) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, title) == null) {
            this.title = title;
        }
    }

    public void setYear(int year) {
        Interceptable interceptable = $ic;
        // Int setters go through invokeI instead of invokeL. A non-null result again leaves the
        // field untouched.
        if (interceptable == null || interceptable.invokeI(1048577, this, year) == null) {
            this.year = year;
        }
    }

    public void setDay(int day) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048580, this, day) == null) {
            this.day = day;
        }
    }
}
