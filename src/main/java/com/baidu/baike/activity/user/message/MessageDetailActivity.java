/*
 * Shows a single user message. onCreate reads the message id from the launching intent, shows a
 * loading state and asks the presenter for the details. The presenter answers through showDetail,
 * which either fills in the title, content and formatted time or switches to the error state.
 * Tapping the error view repeats the same request, and newIntent builds a launch intent that
 * stores the id under the key onCreate reads.
 */
package com.baidu.baike.activity.user.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.baike.R;
import com.baidu.baike.common.activity.BasePresenter;
import com.baidu.kc.framework.base.BaseTitleActivity;
import app.storage.StringUtils;
import com.baidu.kc.network.ErrorCode;
import com.baidu.baike.common.net.UserMessageDetailModel;

public class MessageDetailActivity extends
        BaseTitleActivity implements DetailView {

    private static String EXTRA_ID = "_id";

    private long                  messageId;
    /**
     * The presenter is built with this activity as its view, and createPresenter returns this same
     * instance rather than a new one.
     */
    private MessageDetailPresenter presenter = new MessageDetailPresenter(this);

    @Bind(R.id.text_title)
    TextView mTextTitle;
    @Bind(R.id.text_time)
    TextView mTextTime;
    @Bind(R.id.text_content)
    TextView mTextContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_msg_detail);
        initTitle();
        Intent i = getIntent();
        if (i != null) {
            // If the extra is missing, the id becomes -1, and that value is still sent to the
            // presenter.
            messageId = i.getLongExtra(EXTRA_ID, -1);
            loadDetail();
        }
    }

    private void initTitle() {
        setTitleText(getResources().getString(R.string.user_msg_title));
    }

    private void loadDetail() {
        showLoading();
        presenter.requestDetail(messageId);
    }

    @Override
    public void onErrorClicked() {
        super.onErrorClicked();
        loadDetail();
    }

    @Override
    public void showDetail(UserMessageDetailModel model, ErrorCode error) {
        // The model's fields are read only on SUCCESS; any other error code shows the error state
        // without touching the model.
        if (error == ErrorCode.SUCCESS) {
            showContent();
            mTextTitle.setText(model.title);
            mTextContent.setText(model.content);
            mTextTime.setText(StringUtils.formatTime(model.createTime));
        } else {
            showError();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return presenter;
    }

    public static Intent newIntent(Context context, long messageId) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra(EXTRA_ID, messageId);
        return intent;
    }
}
