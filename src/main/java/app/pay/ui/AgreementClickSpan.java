/*
 * A clickable text span that opens a stored url in PolyWebViewActivity, using the Context that the
 * PayCallback supplies. It also restyles its own text: bold, grey and without an underline. Both
 * onClick and updateDrawState first offer the call to the static $ic interceptor and run their own
 * body only when it returns null.
 */
package app.pay.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.baidu.poly.widget.activity.PolyWebViewActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AgreementClickSpan extends ClickableSpan {
    // Titan hotfix hook; when set, it may take over the constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayCallback payCallback;
    public String url;

    public AgreementClickSpan(PayCallback payCallback, String url) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = payCallback;
            args[1] = url;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                // With bit 1 of the flag set, the interceptor runs the body in place of the
                // assignments below, and the constructor returns before storing the callback or
                // the url.
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.payCallback = payCallback;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, widget) == null) {
            // The Intent returned by PolyWebViewActivity.a for the callback's Context and the
            // stored url is started from that same Context, so getContext is called twice and must
            // give a usable Context both times.
            Intent intent = PolyWebViewActivity.a(payCallback.getContext(), url);
            payCallback.getContext().startActivity(intent);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, ds) == null) {
            // super is called first so the span's default link styling is in place, and the three
            // lines after it then override underline, weight and colour; calling super last would
            // undo them.
            super.updateDrawState(ds);
            ds.setUnderlineText(false); // 去除超链接的下划线
            ds.setFakeBoldText(true);
            // parseColor takes a #RRGGBB string, so the text is drawn in an opaque mid grey
            // whatever the default link colour was.
            ds.setColor(Color.parseColor("#858585"));
        }
    }
}
