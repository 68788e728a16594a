/*
 * Runnable posted to the source view so updateLayout runs after layout, when widths and line
 * counts are measured.
 */
package app.selsarix.special.adapter;

/**
 * 在布局完成后更新作者与时间显示的任务
 *
 */
public final class ScheduledLayoutTask implements Runnable {
    public SpecialCardPresenter card;

    public ScheduledLayoutTask(SpecialCardPresenter card) {
        this.card = card;
    }

    @Override
    public final void run() {
        card.updateLayout();
    }
}
