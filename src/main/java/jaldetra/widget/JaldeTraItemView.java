/*
 * Shows one item as a row whose title and subtitle come from item.j() and item.o(), with a switch
 * that reflects item.h(). setItem stores the item and calls refresh. Flipping the switch writes 1
 * or 0 back through item.a and forwards the change to the ItemListener along with a
 * CalculateCallback. The callback keeps the new state, or on a non-zero code it calls Q on the
 * switch and shows an error toast.
 */
package jaldetra.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.poly.widget.I;
import com.baidu.poly.widget.SwitchButton;

import app.resource.ids.AppResources;
import app.pay.price.PayResultCallback;
import androidx.annotation.NonNull;

/**
 * A host market row with a title, a subtitle and an on/off switch.
 */
public class JaldeTraItemView extends FrameLayout implements ListenerHolder {

    private TextView titleView;
    private TextView subtitleView;
    private SwitchButton switchButton;

    private I item;

    /**
     * Set only by setItem from the item's initial state, so later toggles never hide the switch.
     */
    private boolean hideSwitch = false;

    private ItemListener listener;

    public interface ItemListener {
        void onToggle(boolean action, I item, PayResultCallback callback);

        void onCalculated(PayResultCallback.CalculateResult result);
    }

    public JaldeTraItemView(@NonNull Context context) {
        super(context);
        initViews();
    }


    private void refresh() {
        if (item == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        titleView.setText(item.j());
        subtitleView.setText(item.o());
        // parseColor throws on a malformed color string; the exception is swallowed and the
        // current color is kept.
        if (!TextUtils.isEmpty(item.c())) {
            try {
                subtitleView.setTextColor(Color.parseColor(item.c()));
            } catch (Exception e) {
                //ignore
            }
        }

        if (hideSwitch) {
            // INVISIBLE rather than GONE keeps the switch's space in the layout.
            switchButton.setVisibility(INVISIBLE);
        } else {
            switchButton.setVisibility(VISIBLE);
            if (item.h() == 1) {
                switchButton.setChecked(true);
            } else {
                switchButton.setChecked(false);
            }
        }
    }


    @Override
    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(AppResources.LayoutRes2.jaldetra_item, this, true);
        titleView = findViewById(AppResources.IdRes2.title);
        subtitleView = findViewById(AppResources.IdRes2.subtitle);
        switchButton = findViewById(AppResources.IdRes2.switch_button);

        switchButton.setOnCheckedChangeListener(new SwitchChangeListener(this));
    }

    private void onSwitchChanged(boolean isChecked) {
        // Without a listener the toggle is not recorded on the item either, so item.h() keeps its
        // old value.
        if (listener == null) {
            return;
        }
        // The item is updated before onToggle runs, so the listener already sees the new state.
        item.a(switchButton.isChecked() ? 1 : 0);
        listener.onToggle(isChecked, item, new CalculateCallback(this));
    }

    public void setItem(I item) {
        this.item = item;
        if (item != null) {
            // An item that arrives already selected shows no switch
            hideSwitch = item.h() == 1;
        }
        refresh();
    }

    public static class CalculateCallback implements PayResultCallback {

        private final JaldeTraItemView owner;

        CalculateCallback(JaldeTraItemView owner) {
            this.owner = owner;
        }


        @Override
        public void onResult(CalculateResult result) {
            // The listener hears every result, null included, before any check; a null result
            // leaves the switch and the item untouched.
            owner.listener.onCalculated(result);
            if (result == null) {
                return;
            }
            // A non-zero code counts as a failed calculation.
            if (result.code != 0) {
                owner.switchButton.Q();
                Toast.makeText(owner.getContext(), owner.getResources().getString(AppResources.StringRes2.host_market_calculate_error), Toast.LENGTH_SHORT).show();
            }
            // The switch is read again after any Q call, so the item's state matches what is
            // shown.
            owner.item.a(owner.switchButton.isChecked() ? 1 : 0);
        }

    }

    public static class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {

        private final JaldeTraItemView owner;


        public SwitchChangeListener(JaldeTraItemView owner) {
            this.owner = owner;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            owner.onSwitchChanged(isChecked);
        }
    }
}
