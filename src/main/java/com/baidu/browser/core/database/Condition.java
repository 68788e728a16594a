package com.baidu.browser.core.database;

import java.util.Collections;
import java.util.Vector;

/**
 * A WHERE clause with "?" placeholders and the values bound to them in order.
 */
public class Condition {
    private final String selection;
    private final Vector<String> selectionArgs = new Vector<String>();

    public Condition(String selection, String... args) {
        this.selection = selection;
        Collections.addAll(selectionArgs, args);
    }

    public String getSelection() {
        return selection;
    }

    public Vector<String> getSelectionArgs() {
        return selectionArgs;
    }
}
