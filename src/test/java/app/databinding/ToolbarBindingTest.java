package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.toolbar.ToolbarBinding;
import app.databinding.toolbar.ToolbarBinding2;
import com.baidu.baike.R;
import com.baidu.kc.framework.base.ToolbarViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** layout_toolbar, included by most screens, binds through the mappers and follows its view model. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarBindingTest {
    @Test
    public void inflatedToolbarFollowsItsViewModel() {
        Application app = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(app).inflate(R.layout.layout_toolbar, null);
        ToolbarBinding binding = DataBindingUtil.bind(root);
        assertTrue(binding instanceof ToolbarBinding2);
        assertSame(binding, DataBindingUtil.bind(root));
        assertSame(root.findViewById(R.id.toolbar), binding.toolbar);

        ToolbarViewModel<Object> viewModel = new ToolbarViewModel<>(app);
        viewModel.setTitleText("词条");
        binding.setToolbarViewModel(viewModel);
        binding.executePendingBindings();
        assertEquals("词条", binding.subtitleView.getText().toString());
        assertEquals(View.GONE, binding.titleView.getVisibility());

        viewModel.setTitleText("历史上的今天");
        viewModel.setRightText("提交");
        viewModel.setRightTextVisible(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("历史上的今天", binding.subtitleView.getText().toString());
        assertEquals("提交", binding.titleView.getText().toString());
        assertEquals(View.VISIBLE, binding.titleView.getVisibility());
    }
}
