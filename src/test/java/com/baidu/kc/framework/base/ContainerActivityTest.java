package com.baidu.kc.framework.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.baidu.baike.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.databinding.toolbar.ToolbarBinding;
import app.globals.AppGlobals;
import app.toolbar.BR;

/**
 * ContainerActivity shows the fragment its intent names, with the intent's bundle as arguments;
 * BaseFragment binds the view model of its second type argument to the layout and carries out
 * the view model's navigation and back events.
 */
@RunWith(RobolectricTestRunner.class)
public class ContainerActivityTest {

    /** A screen of the toolbar layout alone, titled from its arguments. */
    public static class TitleFragment extends BaseFragment<ToolbarBinding, ToolbarViewModel> {
        @Override
        public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return R.layout.layout_toolbar;
        }

        @Override
        public int initVariableId() {
            return BR.toolbarViewModel;
        }

        @Override
        public void initData() {
            viewModel.setTitleText(getArguments().getString("title"));
        }
    }

    private ContainerActivity open(Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class);
        intent.putExtra("fragment", TitleFragment.class.getName());
        intent.putExtra("bundle", bundle);
        ActivityController<ContainerActivity> controller =
                Robolectric.buildActivity(ContainerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void showsTheNamedFragmentBoundToItsViewModel() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putString("title", "词条");
        ContainerActivity activity = open(bundle);

        Fragment fragment = activity.hostRef.get();
        assertTrue(fragment instanceof TitleFragment);
        TitleFragment title = (TitleFragment) fragment;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("词条", title.binding.subtitleView.getText().toString());
        assertTrue(activity.findViewById(R.id.toolbar) == title.binding.toolbar);

        Bundle next = new Bundle();
        next.putInt("area", 12);
        title.viewModel.startContainerActivity("app.account2.OverseasAuthFragment", next);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("app.account2.OverseasAuthFragment", started.getStringExtra("fragment"));
        assertEquals(12, started.getBundleExtra("bundle").getInt("area"));

        assertFalse(activity.isFinishing());
        title.binding.leftIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
