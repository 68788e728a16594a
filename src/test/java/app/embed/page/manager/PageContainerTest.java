package app.embed.page.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.swan.apps.embed.page.PageContainerType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.page.InterceptRequest;
import app.page.fragment.PageContext;

/** A mini-app page gets its lifecycle from the container its type asks for. */
@RunWith(RobolectricTestRunner.class)
public class PageContainerTest {

    /** A page that shows one line of text and records what its container tells it. */
    static class RecordingPage extends PageContext {
        final List<String> calls = new ArrayList<>();

        RecordingPage(PageContainerType type) {
            super(type);
        }

        @Override
        public View onCreatePageView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            calls.add("createView");
            TextView text = new TextView(inflater.getContext());
            text.setText("page body");
            return text;
        }

        @Override
        public void onResume() {
            calls.add("resume");
        }

        @Override
        public void onPause() {
            calls.add("pause");
        }

        @Override
        public InterceptRequest getFrameParams() {
            return new InterceptRequest();
        }

        @Override
        public String getCurrentWebViewId() {
            return "";
        }
    }

    @Test
    public void embeddedPageIsResumedAndPausedOncePerChangeWhileAttached() {
        RecordingPage page = new RecordingPage(PageContainerType.EMBED);
        ErrorCallback container = page.getCallback();
        assertTrue(container instanceof EmbedPage);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // Before attach the container drops the lifecycle.
        page.setFloating(true);
        assertTrue(page.calls.isEmpty());

        container.onAttach(activity);
        View view = container.onCreateView(LayoutInflater.from(activity), null, null);
        assertEquals("page body", ((TextView) view).getText().toString());
        page.setFloating(true);
        page.setFloating(true);
        assertTrue(page.isFloatingPage());
        page.setFloating(false);
        page.setFloating(false);
        assertFalse(page.isFloatingPage());
        assertEquals(List.of("createView", "resume", "pause"), page.calls);

        // Closing ends the page's lifecycle once and takes its view off.
        android.widget.FrameLayout parent = new android.widget.FrameLayout(activity);
        parent.addView(view);
        page.closeFragment();
        page.closeFragment();
        assertFalse(container.isActive());
        assertEquals(null, view.getParent());
        page.setFloating(true);
        assertEquals(3, page.calls.size());
    }

    @Test
    public void fragmentPageShowsThePageViewInItsActivity() {
        RecordingPage page = new RecordingPage(PageContainerType.FRAGMENT);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, (Fragment) page.getCallback()).commitNow();

        assertSame(activity, page.getCallback().getActivity());
        // a page of its own is held in its sliding pane, over the pane's mask
        assertSame(page.slidingPaneLayout, page.getCallback().getView());
        TextView view = (TextView) page.slidingPaneLayout.getChildAt(1);
        assertEquals("page body", view.getText().toString());
        assertTrue(view.isAttachedToWindow());
        assertTrue(page.calls.contains("resume"));

        // A page that closes itself leaves its activity.
        page.closeFragment();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertFalse(page.getCallback().isAttached());
        assertFalse(view.isAttachedToWindow());
        assertTrue(page.calls.contains("pause"));
    }
}
