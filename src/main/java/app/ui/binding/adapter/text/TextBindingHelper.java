package app.ui.binding.adapter.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.baidu.kc.framework.binding.command.BindingCommand;

/**
 * The text-input adapter that the layouts' bindings call: each change of an EditText's text runs
 * a command with the new text.
 */
public class TextBindingHelper {
    public static void setTextChangedCommand(EditText editText, final BindingCommand<String> textChanged) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (textChanged != null) {
                    textChanged.execute(text.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
