/*
 * Groups integer action codes and string keys for commands under nested classes. None of these
 * classes holds state. Their constructors only give the static Interceptable field a chance to run
 * its own init body.
 */
package com.baidu.browser.core.data;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class BdCommand {
    public static Interceptable $ic;
    public transient /* synthetic */ FieldHolder $fh;

    /**
     * Action codes for the wait dialog; cancel is the only one defined.
     */
    public static final class BdWaitDialog {
        public static Interceptable $ic = null;
        public static final int ACTION_CANCEL = 0;
        public transient /* synthetic */ FieldHolder $fh;

        public BdWaitDialog() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, initContext);
                if ((initContext.flag & 1) != 0) {
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                }
            }
        }
    }

    /**
     * File-selection action codes (0 selected, 1 saved, 2 cancel) plus the keys for the file name
     * and file path entries.
     */
    public static final class BdFileSelect {
        public static Interceptable $ic = null;
        public static final int ACTION_CANCEL = 2;
        public static final int ACTION_SAVED = 1;
        public static final int ACTION_SELECTED = 0;
        public static final String DATA_FILE_NAME = "file_name";
        public static final String DATA_FILE_PATH = "file_path";
        public transient /* synthetic */ FieldHolder $fh;

        public BdFileSelect() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext initContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, initContext);
                if ((initContext.flag & 1) != 0) {
                    initContext.thisArg = this;
                    interceptable.invokeInitBody(65536, initContext);
                }
            }
        }
    }

    /**
     * Nothing is initialized either way; the only effect is the optional hand-off when the init
     * flag has bit 1 set.
     */
    public BdCommand() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            if ((initContext.flag & 1) != 0) {
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
            }
        }
    }
}
