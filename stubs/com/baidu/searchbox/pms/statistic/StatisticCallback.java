// Stand-in for the PMS SDK's statistics callback type (com.baidu.searchbox.pms); the stand-in
// reports no statistics.
package com.baidu.searchbox.pms.statistic;

public interface StatisticCallback {
}
