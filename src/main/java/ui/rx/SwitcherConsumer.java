package ui.rx;

import com.baidu.kc.widget.UpViewSwitcher;

import h.a.a.g.g_2;

/**
 * 切换消费者*/
public final class SwitcherConsumer implements g_2 {

    public UpViewSwitcher switcher;

    public SwitcherConsumer(UpViewSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public final void accept(Object value) throws Throwable {
        // Value must be a Long; each emitted value advances the switcher.
        switcher.advance((Long) value);
    }
}
