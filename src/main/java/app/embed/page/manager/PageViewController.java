package app.embed.page.manager;

import com.baidu.swan.apps.embed.view.SwanAppEmbedView;

import java.util.ArrayList;
import java.util.List;

import app.page.fragment.PageContext;

/**
 * The view side of one page transaction of an embedded view: the pages to add, remove, show and
 * hide, done on the view in that order with the transaction's animations, at once or queued on the
 * view's UI task queue.
 */
public class PageViewController implements Runnable {

    private static final int ADD = 0;
    private static final int REMOVE = 1;
    private static final int SHOW = 2;
    private static final int HIDE = 3;

    private final SwanAppEmbedView embedView;
    private final List<Object[]> ops = new ArrayList<>();
    private int enterAnim;
    private int exitAnim;

    public PageViewController(SwanAppEmbedView embedView) {
        this.embedView = embedView;
    }

    public PageViewController setAnimation(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    public PageViewController addPage(PageContext page) {
        ops.add(new Object[]{ADD, page});
        return this;
    }

    public PageViewController removePage(PageContext page) {
        ops.add(new Object[]{REMOVE, page});
        return this;
    }

    public PageViewController showPage(PageContext page) {
        ops.add(new Object[]{SHOW, page});
        return this;
    }

    public PageViewController hidePage(PageContext page) {
        ops.add(new Object[]{HIDE, page});
        return this;
    }

    /**
     * @return whether there was anything to do
     */
    public boolean commitNow() {
        boolean any = !ops.isEmpty();
        run();
        return any;
    }

    /**
     * Queues the transaction on the view's UI task queue.
     *
     * @return whether there was anything to do
     */
    public boolean commitLater() {
        if (ops.isEmpty()) {
            return false;
        }
        embedView.getPageTransactExecutor().enqueue(this);
        return true;
    }

    @Override
    public void run() {
        List<Object[]> todo = new ArrayList<>(ops);
        ops.clear();
        for (Object[] op : todo) {
            PageContext page = (PageContext) op[1];
            switch ((int) op[0]) {
                case ADD:
                    embedView.addPage(page, enterAnim);
                    break;
                case REMOVE:
                    embedView.removePage(page, exitAnim);
                    break;
                case SHOW:
                    embedView.showPage(page, enterAnim);
                    break;
                default:
                    embedView.hidePage(page, exitAnim);
                    break;
            }
        }
    }
}
