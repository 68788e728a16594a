/*
 * Plain holder that pairs an int position with a title string, exposed through public fields and
 * getters.
 */
package pager.video.cache;

public class PagerPageInfo {
    /*
     * 数据来源的位置
     * */
    public int position;
    /*
     * 视频list的title
     * */
    public String title;

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
