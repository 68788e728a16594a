/*
 * Abstract dialog fragment that shows a menu list with a close control. onCreateView inflates the
 * layout, installs the subclass's layout manager and adapter delegate, turns off pull refresh and
 * load-more, fills the adapter from getItems, wires the clicks, then calls setupViews. Background
 * taps go through onBackgroundClick to dismiss, and close taps go through onCloseClick to
 * dismissDialog, which subclasses can override.
 */
package app.ui.dialog2;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.KsDialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.kc.widget.recyclerview.VSRecyclerView;
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter;

import app.toolbar.R;
import app.ui.recycler.ItemProvider;

import java.util.List;

public abstract class BottomMenuDialog extends KsDialogFragment {

    public ConstraintLayout rootView;
    public RelativeLayout dialogLayout;
    public View dividerView;
    public TextView closeView;
    public VSRecyclerView recyclerView;
    public VSRecyclerAdapter adapter;

    public void onBackgroundClick(View v) {
        dismiss();
    }

    public void onCloseClick(View v) {
        // Routed through dismissDialog so a subclass can change what closing does, while
        // background taps call dismiss directly.
        dismissDialog();
    }

    public abstract List<?> getItems();

    public abstract ItemProvider createAdapterFactory();

    public abstract RecyclerView.LayoutManager createLayoutManager();

    public abstract void setupViews();

    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The no-title feature is requested before super.onActivityCreated attaches the content
        // view, because Window.requestFeature fails once content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // A transparent background and a full-screen size let the root view cover the screen, so
        // background taps reach its click listener.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.layout_bottom_menu_dialog, container);
        rootView = view.findViewById(R.id.root_view);
        dialogLayout = view.findViewById(R.id.dialog_layout);
        dividerView = view.findViewById(R.id.dialog_divider);
        closeView = view.findViewById(R.id.close_tv);
        recyclerView = view.findViewById(R.id.recycler_view);
        // The subclass factories are called here, so their data must be ready by the time
        // onCreateView runs.
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setHasMore(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        adapter = new VSRecyclerAdapter();
        adapter.addDelegate(createAdapterFactory());
        recyclerView.setAdapter(this.adapter);
        this.adapter.replaceItems(getItems());
        rootView.setOnClickListener(new DismissClickListener(this));
        closeView.setOnClickListener(new CancelClickListener(this));
        // setupViews runs last, after every view field and the adapter have been assigned.
        setupViews();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Match the host activity's system UI visibility
        getDialog().getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                        getActivity()
                                .getWindow()
                                .getDecorView()
                                .getSystemUiVisibility());
        // Clearing these flags lets the dialog window take focus and receive touches.
        getDialog().getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
