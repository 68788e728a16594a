// Stand-in for the PMS SDK's host interface (com.baidu.searchbox.pms): what the host gives the SDK
// for its requests.
package com.baidu.searchbox.pms;

import com.baidu.searchbox.pms.init.RequestParams;
import com.baidu.searchbox.pms.statistic.StatisticCallback;

import java.util.List;

public interface IPmsContext {
    RequestParams getRegisterParams(String runType);

    List<RequestParams.Channel> getLongConnectParams();

    boolean checkChannelAllow(String channel, String action);

    StatisticCallback getStatisticCallback();
}
