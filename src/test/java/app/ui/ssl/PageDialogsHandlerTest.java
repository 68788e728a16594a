package app.ui.ssl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.MutableContextWrapper;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.baike.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The web page's dialogs: JavaScript prompt, HTTP sign-in, and the certificate warning. */
@RunWith(RobolectricTestRunner.class)
public class PageDialogsHandlerTest {
    private final List<String> seen = new ArrayList<>();

    private PageDialogsHandler handler() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new PageDialogsHandler(new MutableContextWrapper(activity));
    }

    @Test
    public void promptHandsBackWhatTheUserTyped() {
        handler().showPromptDialog("", "你的名字？", "小百", new PageDialogsHandler.PromptCallback() {
            @Override
            public void onResult(String result) {
                seen.add("result:" + result);
            }

            @Override
            public void onPositive() {
                seen.add("positive");
            }

            @Override
            public void onCancel() {
                seen.add("cancel");
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.value);
        assertEquals("小百", input.getText().toString());
        input.setText("百科");
        dialog.findViewById(R.id.positive_button).performClick();

        assertEquals(List.of("result:百科"), seen);
    }

    @Test
    public void signInDialogHandsOverTheNameAndPassword() {
        handler().showProceedDialog(new PageDialogsHandler.ProceedCallback() {
            @Override
            public void onConfirm(String username, String password) {
                seen.add(username + "/" + password);
            }

            @Override
            public void onCancel() {
                seen.add("cancel");
            }
        }, "https://example.org/a", "example.org");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("登录 example.org", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        List<EditText> fields = new ArrayList<>();
        android.view.ViewGroup box = dialog.findViewById(R.id.dialog_custom_content);
        android.view.ViewGroup form = (android.view.ViewGroup) box.getChildAt(0);
        fields.add((EditText) form.getChildAt(0));
        fields.add((EditText) form.getChildAt(1));
        fields.get(0).setText("baike");
        fields.get(1).setText("secret");
        dialog.findViewById(R.id.positive_button).performClick();

        assertEquals(List.of("baike/secret"), seen);
    }

    @Test
    public void certificateWarningOpensTheCertificateWithItsFaults() {
        SslCertificate certificate = new SslCertificate("CN=example.org, O=Example", "CN=Test CA, O=Test",
                new Date(0), new Date(1000));
        SslError error = new SslError(SslError.SSL_EXPIRED, certificate, "https://example.org/");
        List<String> actions = new ArrayList<>();
        handler().showSslError(new PageDialogsHandler.SslActionCallback() {
            @Override
            public void onContinue() {
                actions.add("continue");
            }

            @Override
            public void onGoBack() {
                actions.add("back");
            }

            @Override
            public void onDismiss() {
                actions.add("dismiss");
            }
        }, null, error);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning instanceof SslDialog);

        // second button: view the certificate
        android.view.ViewGroup buttons = (android.view.ViewGroup)
                ((android.view.ViewGroup) warning.findViewById(R.id.hv_btn_content)).getChildAt(0);
        buttons.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog cert = ShadowDialog.getLatestDialog();
        assertTrue(cert instanceof CertDialog);
        assertEquals("example.org", ((TextView) cert.findViewById(R.id.to_common)).getText().toString());
        TextView fault = cert.findViewById(R.id.ssl_header_text);
        assertEquals("此证书已过期", fault.getText().toString());
    }
}
