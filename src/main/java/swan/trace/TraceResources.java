/*
 * Gathers the Android resource IDs used by the trace info screen, including its view IDs, layout
 * and strings, under nested holder classes.
 */
package swan.trace;

import com.baidu.baike.R;

public final class TraceResources {

    public TraceResources() {
    }

    public static final class ViewIds {

        public ViewIds() {
        }

        public static final int trace_info = R.id.trace_info;
        public static final int switch_thread = R.id.switch_thread;
    }

    public static final class LayoutIds {

        public LayoutIds() {
        }

        public static final int activity_trace_info = R.layout.activity_trace_info;
    }

    public static final class StringIds {

        public StringIds() {
        }

        /**
         * app_name comes from a different R class than the other IDs.
         */
        public static final int app_name = com.baidu.util.R.string.app_name;
        public static final int trace_tip_info = R.string.trace_tip_info;
        public static final int trace_btn_switch_thread = R.string.trace_btn_switch_thread;
    }

}
