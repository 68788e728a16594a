/*
 * RxJava consumer that casts each emitted value to Long and passes it to advance on the switcher
 * given at construction.
 */
package ui.rx;

import com.baidu.kc.widget.UpViewSwitcher;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 切换消费者*/
public final class SwitcherConsumer implements Consumer {

    public UpViewSwitcher switcher;

    public SwitcherConsumer(UpViewSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public final void accept(Object value) throws Throwable {
        switcher.advance((Long) value);
    }
}
