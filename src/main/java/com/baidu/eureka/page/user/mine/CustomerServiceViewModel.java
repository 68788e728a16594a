/*
 * Collects a callback phone number and a call time for a consultation, checks them in submit, and
 * hands them to a CardConsultTask that was built with this view model as its callback. The five
 * binding commands each wrap an action object constructed with this instance. submit shows loading
 * and onResult hides it, so each accepted request is expected to end in one onResult call. On
 * COMMON_ERR the screen stays open with the reply message; any other code shows a success toast
 * and finishes.
 */
package com.baidu.eureka.page.user.mine;

import android.app.Application;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.baidu.baike.R;
import com.baidu.kc.framework.base.BaseViewModel;
import com.baidu.kc.network.ErrorCode;

import app.toast2.ToastUtil;
import app.ui.base.EmptyRecyclable;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.livedata.SingleLiveEvent;
import app.mine.adapter.CardConsultTask;
import app.mine.adapter.ContactServiceAction;
import app.mine.adapter.ClearReplyAction;
import app.mine.adapter.BackPressAction;
import app.mine.adapter.PhoneNumberConsumer;
import app.mine.adapter.CallTimeAction;

/**
 * 发起咨询
 */
public class CustomerServiceViewModel extends BaseViewModel<EmptyRecyclable> implements CardConsultTask.CardConsultCallback {
    // 逻辑处理类
    public CardConsultTask presenter = new CardConsultTask(this);

    // 电话号码
    public ObservableField<String> phoneNumber = new ObservableField<>("");

    // 接听通话时间
    public int callTime = -1;

    public ReplyHolder replyHolder = new ReplyHolder();

    public CustomerServiceViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand timeOptions = new BindingCommand<>(new BackPressAction(this));

    public BindingCommand phoneOptions = new BindingCommand<>(new ContactServiceAction(this));

    public BindingCommand<String> statusOptions = new BindingCommand<>(new CallTimeAction(this));

    public BindingCommand<String> errorOptions = new BindingCommand<>(new PhoneNumberConsumer(this));

    public BindingCommand extraOptions = new BindingCommand<>(new ClearReplyAction(this));

    /**
     * A time that is not an integer, null included, is only logged and leaves callTime unchanged.
     * So callTime stays -1 if it was never set, and submit then rejects it.
     */
    public void setCallTime(String time) {
        try {
            callTime = Integer.valueOf(time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void setPhoneNumber(String val) {
        phoneNumber.set(val);
    }

    /**
     * 校验输入后提交咨询请求
     */
    public void submit() {
        String phone = phoneNumber.get();
        // Whitespace-only input such as "  " counts as empty after trim, but the untrimmed value
        // is what gets sent.
        if (phone == null || TextUtils.isEmpty(phone.trim())) {
            showToast("请输入您的回电号码");
            return;
        }
        // Zero and the initial -1 both fail here, so a call time must be chosen before any request
        // goes out.
        if (callTime <= 0) {
            showToast("请选择方便接电话的时间");
            return;
        }

        showLoading();
        presenter.requestConsult(phone, callTime);
    }

    /**
     * 清除回复
     */
    public void clearReply() {
        replyHolder.reply.clear();
    }


    @Override
    public void onResult(ErrorCode error, String replyMsg) {
        hideLoading();
        // Only COMMON_ERR is treated as failure and shows the server's message. Every other code
        // takes the success branch and closes the screen.
        if (error == ErrorCode.COMMON_ERR) {
            ToastUtil.showLong(getApplication().getApplicationContext(), replyMsg);
        } else {
            ToastUtil.showCustomView(
                    getApplication().getApplicationContext(),
                    R.layout.layout_success_toast,
                    "提交成功",
                    1,
                    Gravity.CENTER,
                    0,
                    0);
            finish();
        }
    }

    public class ReplyHolder {
        public SingleLiveEvent reply = new SingleLiveEvent<String>();
    }
}
