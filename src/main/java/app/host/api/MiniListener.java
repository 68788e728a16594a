/*
 * Pairs start and end event names for the init and show phases with callbacks; onShow also carries
 * a time, a source and a success flag.
 */
package app.host.api;

public interface MiniListener {

    String MINI_INIT_START = "mini_init_start";
    String MINI_INIT_END = "mini_init_end";

    /**
     * 展示小程序页面
     */
    String MINI_SHOW_START = "mini_show_start";
    String MINI_SHOW_END = "mini_show_end";


    void onInit();
    void onShow(String time,String source,boolean isSuccess);
}
