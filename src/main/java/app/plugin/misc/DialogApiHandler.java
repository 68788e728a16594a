package app.plugin.misc;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.baidu.baike.R;

import app.dialog.AppDatePickerDialog;
import app.dialog.ListBuilder;
import app.dialog.SwanAlertDialog;
import app.route.BaseSchemeHandler;
import app.route.RouteRequest;
import app.route.SchemeCallback;
import app.route.SchemeHandler;
import app.route.api.ApiResponse;

/**
 * The dialog links of the mini-apps, scheme://dialog/action?params={json}: showModal,
 * showActionSheet and showDatePickerView. Each answers through the link's callback.
 */
public class DialogApiHandler extends BaseSchemeHandler<SchemeHandler> {
    public static final String SCHEME_NAME = "dialog";
    public static final String PARAM_PARAMS = "params";

    public DialogApiHandler() {
        super(null);
    }

    @Override
    public String getSchemeName() {
        return SCHEME_NAME;
    }

    @Override
    public boolean dispatch(Context context, RouteRequest request, SchemeCallback callback) {
        String action = request.nextPath(true);
        JSONObject params;
        try {
            String text = request.getParam(PARAM_PARAMS);
            params = new JSONObject(TextUtils.isEmpty(text) ? "{}" : text);
        } catch (JSONException e) {
            ApiResponse.sendStatus(callback, request, 202);
            return false;
        }
        if ("showModal".equals(action)) {
            showModal(context, params, request, callback);
        } else if ("showActionSheet".equals(action)) {
            showActionSheet(context, params, request, callback);
        } else if ("showDatePickerView".equals(action)) {
            showDatePicker(context, params, request, callback);
        } else {
            ApiResponse.sendStatus(callback, request, 301);
            return false;
        }
        return true;
    }

    private void showModal(Context context, JSONObject params, RouteRequest request, SchemeCallback callback) {
        SwanAlertDialog.Builder builder = new SwanAlertDialog.Builder(context)
                .setTitle(params.optString("title"))
                .setMessage(params.optString("content"))
                .setPositiveButton(params.optString("confirmText", context.getString(SwanAlertDialog.Builder.defaultConfirmText)),
                        new ConfirmClickListener(this, callback, request))
                .setOnCancelListener(new CancelListener(this, callback, request));
        if (params.optBoolean("showCancel", true)) {
            builder.setNegativeButton(params.optString("cancelText", context.getString(SwanAlertDialog.Builder.defaultCancelText)),
                    new CancelClickListener(this, callback, request));
        }
        builder.create();
    }

    private void showActionSheet(Context context, JSONObject params, RouteRequest request, SchemeCallback callback) {
        JSONArray items = params.optJSONArray("itemList");
        if (items == null || items.length() == 0) {
            ApiResponse.sendStatus(callback, request, 202);
            return;
        }
        ListBuilder builder = new ListBuilder(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.length(); i++) {
            TextView item = new TextView(context);
            item.setText(items.optString(i));
            item.setGravity(Gravity.CENTER);
            item.setTextColor(context.getResources().getColor(R.color.aiapps_action_sheet_item_color));
            item.setMinHeight(builder.buttonHeight);
            item.setOnClickListener(new ItemClickListener(builder, callback, request, i));
            list.addView(item);
        }
        builder.setCustomView(list)
                .setNegativeButton(context.getString(SwanAlertDialog.Builder.defaultCancelText),
                        new ActionSheetFailClickListener(this, callback, request))
                .setOnCancelListener(new ActionSheetCancelListener(this, callback, request))
                .create();
        // The list builder stacks the sheet from the box's bottom, which the box would fill to the
        // screen's height: the box is as tall as the items, the divider and the cancel row.
        list.measure(View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels,
                View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        builder.setDialogHeight(list.getMeasuredHeight() + builder.controller.dividerSecond.getLayoutParams().height
                + builder.controller.buttonPanel.getLayoutParams().height);
    }

    private void showDatePicker(Context context, JSONObject params, RouteRequest request, SchemeCallback callback) {
        AppDatePickerDialog.DateBuilder builder = new AppDatePickerDialog.DateBuilder(context);
        String value = params.optString("value");
        if (!TextUtils.isEmpty(value)) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(value);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                builder.setInitialDate(calendar);
            } catch (ParseException e) {
                ApiResponse.sendStatus(callback, request, 202);
                return;
            }
        }
        builder.setTitle(params.optString("title"));
        builder.setPositiveButton(SwanAlertDialog.Builder.defaultConfirmText, new DatePickerConfirmListener(this, callback, request))
                .setNegativeButton(SwanAlertDialog.Builder.defaultCancelText, new DialogDismissClickListener(this, callback, request))
                .show2();
    }

    private static class ItemClickListener implements View.OnClickListener {
        private final ListBuilder builder;
        private final SchemeCallback callback;
        private final RouteRequest request;
        private final int index;

        ItemClickListener(ListBuilder builder, SchemeCallback callback, RouteRequest request, int index) {
            this.builder = builder;
            this.callback = callback;
            this.request = request;
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            builder.dialog.dismiss();
            JSONObject data = new JSONObject();
            try {
                data.put("tapIndex", index);
            } catch (JSONException e) {
                ApiResponse.sendStatus(callback, request, 201);
                return;
            }
            ApiResponse.sendResult(callback, request, ApiResponse.wrapResult(data, 0));
        }
    }
}
