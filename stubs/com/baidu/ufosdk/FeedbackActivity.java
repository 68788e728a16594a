/*
 * Stand-in for the maker's UFO feedback SDK (com.baidu.ufosdk), which is not rebuilt: the feedback
 * page, a title in the app's colour, a text field and a send button. The feedback server cannot be
 * had: a sent text is kept in this process (sent()) and the page closes.
 */
package com.baidu.ufosdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends Activity {
    private static final List<String> SENT = new ArrayList<>();

    /** The feedback sent in this process, oldest first. */
    public static synchronized List<String> sent() {
        return new ArrayList<>(SENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("意见反馈");
        title.setBackgroundColor(UfoSDK.titleBackgroundColor);
        EditText text = new EditText(this);
        text.setId(android.R.id.edit);
        Button send = new Button(this);
        send.setId(android.R.id.button1);
        send.setText("提交");
        send.setOnClickListener(v -> {
            String feedback = text.getText().toString().trim();
            if (!feedback.isEmpty()) {
                synchronized (FeedbackActivity.class) {
                    SENT.add(feedback);
                }
                finish();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        root.addView(text);
        root.addView(send);
        setContentView(root);
    }
}
