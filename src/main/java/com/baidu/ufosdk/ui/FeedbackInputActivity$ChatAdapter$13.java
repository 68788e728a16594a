/*
 * Click listener for a chat row's dissatisfaction-reason entry, built with the row index, that
 * row's chat id and a JSON array. If the chat id is non-empty or the array has items, the row's
 * map gets isClicked = 1 and the reason panel opens with its first flag true. Otherwise the panel
 * opens with both flags false. In every case the row becomes the selected position, currentChatId
 * follows the row's chatId key when present, and the adapter is told to redraw.
 */
package com.baidu.ufosdk.ui;

import android.text.TextUtils;
import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.ufosdk.util.Logger2;

import org.json.JSONArray;

public class FeedbackInputActivity$ChatAdapter$13 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FeedbackInputActivity.ChatAdapter parent;
    public String chatId;
    public JSONArray jsonArray;
    public int index;

    public FeedbackInputActivity$ChatAdapter$13(FeedbackInputActivity.ChatAdapter chatAdapter, String str, JSONArray jSONArray, int i) {
        // Titan hotfix hook: a patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[4];
            context.initArgs = args;
            args[0] = chatAdapter;
            args[1] = str;
            args[2] = jSONArray;
            args[3] = i;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i1 = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.parent = chatAdapter;
        this.chatId = str;
        this.jsonArray = jSONArray;
        this.index = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            Logger2.log("点击查看不满意原因");
            // TextUtils.isEmpty treats null and "" alike, so a null chat id falls through to the
            // array check. For example, chatId "" with an empty array sets no isClicked and leads
            // to showReasonPanel(owner, false, false).
            if (!TextUtils.isEmpty(this.chatId)) {
                this.parent.owner.messageList.get(this.index).put("isClicked", 1);
            } else {
                JSONArray jSONArray = this.jsonArray;
                if (jSONArray != null && jSONArray.length() != 0) {
                    this.parent.owner.messageList.get(this.index).put("isClicked", 1);
                }
            }
            FeedbackInputActivity.setSelectedPosition(this.parent.owner, this.index);
            if (this.parent.owner.messageList.get(this.index).containsKey("chatId")) {
                FeedbackInputActivity feedbackInputActivity = this.parent.owner;
                // String concatenation turns any stored value into text, so a numeric id 42
                // becomes "42" and a null value becomes "null".
                feedbackInputActivity.currentChatId = "" + this.parent.owner.messageList.get(this.index).get("chatId");
            }
            if (!TextUtils.isEmpty(this.chatId)) {
                FeedbackInputActivity.showReasonPanel(this.parent.owner, true, false);
            } else {
                JSONArray jSONArray2 = this.jsonArray;
                if (jSONArray2 != null && jSONArray2.length() != 0) {
                    FeedbackInputActivity.showReasonPanel(this.parent.owner, true, false);
                } else {
                    FeedbackInputActivity.showReasonPanel(this.parent.owner, false, false);
                }
            }
            // Redrawing the list lets the row pick up the isClicked and selection changes made
            // above.
            this.parent.owner.chatAdapter.notifyDataSetChanged();
        }
    }
}
