/*
 * Runs when the countdown view reports that it has finished, through its d() callback. It reports
 * a stat event and closes any stay dialog that is open. Then, only if the context's activity is
 * still alive, it shows a timeout dialog. That dialog's confirm action is a TimeoutCallback
 * wrapping this listener, which reads payCallback through it later.
 */
package app.pay.ui;

import com.baidu.poly.widget.view.CountDownTextView;
import app.pay.session.CashierLog;
import app.pay.session.InstalledAppChecker;
import app.pay.stat.StatEvent;
import app.pay.stat.StatReporter;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class CountDownFinishListener implements CountDownTextView.a {
    // Titan hotfix hook; when set, it may take over the constructor and method bodies
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayCallback payCallback;

    public CountDownFinishListener(PayCallback payCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            args[0] = payCallback;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                // Bit 1 in the returned flag hands construction to the interceptor, returning
                // before payCallback is set.
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.payCallback = payCallback;
    }

    @Override
    public void d() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            StatReporter.report(new StatEvent("251"));

            // An open stay dialog is dismissed before the timeout dialog is considered, so the two
            // are not left showing together.
            if (payCallback.getStayDialogController().isDialogShowing()) {
                payCallback.getStayDialogController().dismissDialog();
            }

            // With a dead activity, only a log line is written; the stat report and the dismissal
            // above have already happened either way.
            if (!InstalledAppChecker.isActivityAlive(payCallback.getContext())) {
                CashierLog.info("onCountDownTimeFinish-isValidActivity:false");
                return;
            }

            // Passing this lets TimeoutCallback reach payCallback when the user confirms the
            // dialog.
            payCallback.getStayDialogController().showTimeoutDialog(payCallback.getContext(), new TimeoutCallback(this));
        }
    }
}
