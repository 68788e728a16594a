/*
 * RxJava predicate that casts each value to Long and returns true only when the stored switcher's
 * canAutoScroll accepts it.
 */
package ui.rx;

import com.baidu.kc.widget.UpViewSwitcher;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * 切换断言*/
public final class SwitcherPredicate implements Predicate {

    public UpViewSwitcher switcher;

    public SwitcherPredicate(UpViewSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public final boolean test(Object value) throws Throwable {
        return switcher.canAutoScroll((Long) value);
    }
}
