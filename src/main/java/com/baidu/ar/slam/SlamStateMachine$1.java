/*
 * Builds two lookup tables that turn the ordinals of the SlamStateMachine EVENT and STATE enums
 * into small fixed case numbers: EVENT constants become 1 through 16 and STATE constants become 1
 * through 3. A switch over either enum can index these arrays with ordinal() and branch on the
 * stored number, so the numbering does not depend on the enums' declaration order. All the work
 * happens once, in the static initializer, and the class has no methods. An installed class-init
 * interceptor can supply $ic and can skip building the tables entirely.
 */
package com.baidu.ar.slam;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class SlamStateMachine$1 {

    /**
     * Indexed by EVENT ordinal; each slot holds that constant's case number, for example
     * DOWNLOAD_RES_FINISH maps to 1 and SLAM_POSE_CLOSE to 16, and any constant not listed below
     * keeps 0.
     */
    public static int[] $SwitchMap$com$baidu$ar$slam$SlamStateMachine$EVENT;
    /**
     * Uses the same scheme for STATE: SLAM_START maps to 1, MODEL_NOT_SHOWING to 2 and
     * MODEL_SHOWING to 3.
     */
    public static int[] $SwitchMap$com$baidu$ar$slam$SlamStateMachine$STATE;
    /**
     * Filled only from the class-init interceptor's result; stays null when no interceptor is
     * installed or it returns no interceptor.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        initialize:
        {
            if (interceptable != null) {
                // The interceptor is asked first with this class's id and descriptor; a null
                // result means the table-building below runs unchanged.
                InterceptResult invokeClinit = interceptable.invokeClinit(594659193, "Lcom/baidu/ar/slam/SlamStateMachine$1;");
                if (invokeClinit != null) {
                    Interceptable interceptable2 = invokeClinit.interceptor;
                    if (interceptable2 != null) {
                        $ic = interceptable2;
                    }
                    // Flag bit 1 means the interceptor has taken over initialization. Post-init is
                    // signalled and the labeled block is left, so both switch-map arrays stay
                    // null.
                    if ((invokeClinit.flags & 1) != 0) {
                        interceptable.invokePostClinit(594659193, "Lcom/baidu/ar/slam/SlamStateMachine$1;");
                        break initialize;
                    }
                }
            }
            // Sized from values().length so every ordinal has a slot, including constants that are
            // not mapped; unmapped slots keep the default 0.
            $SwitchMap$com$baidu$ar$slam$SlamStateMachine$EVENT = new int[SlamStateMachine.EVENT.values().length];
            // Each assignment is guarded on its own. If a constant named here is missing at run
            // time, NoSuchFieldError leaves only that slot at 0 and the remaining constants are
            // still mapped.
            try {
                $SwitchMap$com$baidu$ar$slam$SlamStateMachine$EVENT[SlamStateMachine.EVENT.DOWNLOAD_RES_FINISH.ordinal()] = 1;
            } catch (NoSuchFieldError unused) {
            }
            try {
                $SwitchMap$com$baidu$ar$slam$SlamStateMachine$EVENT[SlamStateMachine.EVENT.LOAD_MODEL_FINISH.ordinal()] = 2;
            } catch (NoSuchFieldError unused2) {
            }
            try {
                $SwitchMap$com$baidu$ar$slam$SlamStateMachine$EVENT[SlamStateMachine.EVENT.SLAM_IMU_OPEN.ordinal()] = 3;
            } catch (NoSuchFieldError unused3) {
            }
            try {
                $SwitchMap$com$baidu$ar$slam$SlamStateMachine$EVENT[SlamStateMachine.EVENT.SLAM_IMU_CLOSE.ordinal()] = 4;
            } catch (NoSuchFieldError unused4) {
            }
            try {
                $SwitchMap$com$baidu$ar$slam$SlamStateMachine$EVENT[SlamStateMachine.EVENT.MODEL_APPEAR.ordinal()] = 5;
            } catch (NoSuchFieldError unused5) {
            }
            try {
                $SwitchMap$com$baidu$ar$slam$SlamStateMachine$EVENT[SlamStateMachine.EVENT.MODEL_DISAPPEAR.ordinal()] = 6;
            } catch (NoSuchFieldError unused6) {
            }
            try {
                $SwitchMap$com$baidu$ar$slam$SlamStateMachine$EVENT[SlamStateMachine.EVENT.SLAM_GUESTURE_INTERACTION.ordinal()] = 7;
            } catch (NoSuchFieldError unused7) {
            }
            try {
                $SwitchMap$com$baidu$ar$slam$SlamStateMachine$EVENT[SlamStateMachine.EVENT.SLAM_START_FROM_LUA.ordinal()] = 8;
            } catch (NoSuchFieldError unused8) {
            }
            try {
                $SwitchMap$com$baidu$ar$slam$SlamStateMachine$EVENT[SlamStateMachine.EVENT.SLAM_GESTURE_OPEN.ordinal()] = 9;
            } catch (NoSuchFieldError unused9) {
            }
            try {
                $SwitchMap$com$baidu$ar$slam$SlamStateMachine$EVENT[SlamStateMachine.EVENT.SLAM_GESTURE_CLOSE.ordinal()] = 10;
            } catch (NoSuchFieldError unused10) {
            }
            try {
                $SwitchMap$com$baidu$ar$slam$SlamStateMachine$EVENT[SlamStateMachine.EVENT.SLAM_SEG_OPEN.ordinal()] = 11;
            } catch (NoSuchFieldError unused11) {
            }
            try {
                $SwitchMap$com$baidu$ar$slam$SlamStateMachine$EVENT[SlamStateMachine.EVENT.SLAM_SEG_CLOSE.ordinal()] = 12;
            } catch (NoSuchFieldError unused12) {
            }
            try {
                $SwitchMap$com$baidu$ar$slam$SlamStateMachine$EVENT[SlamStateMachine.EVENT.SLAM_STRETCH_OPEN.ordinal()] = 13;
            } catch (NoSuchFieldError unused13) {
            }
            try {
                $SwitchMap$com$baidu$ar$slam$SlamStateMachine$EVENT[SlamStateMachine.EVENT.SLAM_STRETCH_CLOSE.ordinal()] = 14;
            } catch (NoSuchFieldError unused14) {
            }
            try {
                $SwitchMap$com$baidu$ar$slam$SlamStateMachine$EVENT[SlamStateMachine.EVENT.SLAM_POSE_OPEN.ordinal()] = 15;
            } catch (NoSuchFieldError unused15) {
            }
            try {
                $SwitchMap$com$baidu$ar$slam$SlamStateMachine$EVENT[SlamStateMachine.EVENT.SLAM_POSE_CLOSE.ordinal()] = 16;
            } catch (NoSuchFieldError unused16) {
            }
            // Built only after the EVENT table, within the same skipped-or-not block, so both
            // tables are either filled together or left null together.
            $SwitchMap$com$baidu$ar$slam$SlamStateMachine$STATE = new int[SlamStateMachine.STATE.values().length];
            try {
                $SwitchMap$com$baidu$ar$slam$SlamStateMachine$STATE[SlamStateMachine.STATE.SLAM_START.ordinal()] = 1;
            } catch (NoSuchFieldError unused17) {
            }
            try {
                $SwitchMap$com$baidu$ar$slam$SlamStateMachine$STATE[SlamStateMachine.STATE.MODEL_NOT_SHOWING.ordinal()] = 2;
            } catch (NoSuchFieldError unused18) {
            }
            try {
                $SwitchMap$com$baidu$ar$slam$SlamStateMachine$STATE[SlamStateMachine.STATE.MODEL_SHOWING.ordinal()] = 3;
            } catch (NoSuchFieldError unused19) {
            }
        }
    }
}
