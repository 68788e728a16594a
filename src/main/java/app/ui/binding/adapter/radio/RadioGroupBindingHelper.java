package app.ui.binding.adapter.radio;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.baidu.kc.framework.binding.command.BindingCommand;

/**
 * The radio-group adapter that the layouts' bindings call: checking a button runs a command with
 * that button's text.
 */
public class RadioGroupBindingHelper {
    public static void bindOnCheckedChange(RadioGroup group, final BindingCommand<String> checkedChanged) {
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton button = radioGroup.findViewById(checkedId);
                if (checkedChanged != null && button != null) {
                    checkedChanged.execute(button.getText().toString());
                }
            }
        });
    }
}
