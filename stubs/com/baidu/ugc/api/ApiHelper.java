// Stand-in for the UGC capture SDK's server helper (com.baidu.ugc.api), not served: the SDK's own
// statistics, which this build does not send anywhere.
package com.baidu.ugc.api;

public class ApiHelper {
    public static void initStatistics() {
    }
}
