/*
 * Stand-in for the cashier (poly) SDK of the maker, which is not rebuilt: a host market item of
 * the cashier (a discount row), as jaldetra.widget's rows show it: title j(), subtitle o(),
 * subtitle colour c(), selected flag h() (1 = selected), set by a(int).
 */
package com.baidu.poly.widget;

public class I {
    private final String title;
    private final String subtitle;
    private final String subtitleColor;
    private int selected;

    public I(String title, String subtitle, String subtitleColor, int selected) {
        this.title = title;
        this.subtitle = subtitle;
        this.subtitleColor = subtitleColor;
        this.selected = selected;
    }

    public String j() {
        return title;
    }

    public String o() {
        return subtitle;
    }

    public String c() {
        return subtitleColor;
    }

    public int h() {
        return selected;
    }

    public void a(int selected) {
        this.selected = selected;
    }
}
