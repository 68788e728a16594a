/*
 * Stand-in for the maker's web kernel: the answer to a page's JS prompt, handed on to
 * android.webkit.JsPromptResult.
 */
package com.baidu.webkit.sdk;

public class JsPromptResult extends JsResult {
    private final android.webkit.JsPromptResult result;

    public JsPromptResult(android.webkit.JsPromptResult result) {
        super(result);
        this.result = result;
    }

    public void confirm(String value) {
        result.confirm(value);
    }
}
