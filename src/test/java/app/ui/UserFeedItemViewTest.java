package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.flexbox.FlexboxLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.databinding.FragmentImgDetailBinding;
import app.imagedetail.ImgDetailFragment;
import com.baidu.eureka.page.detail.ImgDetailActivity;
import com.baidu.kc.network.Issue;

/**
 * A picture of a feed card on the me tab opens the image detail page (the fuller copy) on that
 * picture, with all of the card's pictures, and pages through them.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFeedItemViewTest {

    @Test
    public void aTappedPictureOpensTheImageDetailOnIt() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        UserFeedItemViewModel model = new UserFeedItemViewModel();
        model.getIssue().set(LoganSquare.parse("{\"content\": {\"pics\": [{\"oriImgUrl\": \"https://img.example/a.png\"},"
                + " {\"oriImgUrl\": \"https://img.example/b.png\"}, {\"oriImgUrl\": \"https://img.example/c.png\"}]}}", Issue.class));
        UserFeedItemView item = new UserFeedItemView(new FrameLayout(screen), model, false);

        FlexboxLayout pictures = find(item.getRootView());
        pictures.getChildAt(1).performClick();

        Intent started = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertEquals(ImgDetailActivity.class.getName(), started.getComponent().getClassName());
        Bundle bundle = started.getBundleExtra(ImgDetailActivity.BUNDLE_KEY);
        assertEquals(1, bundle.getInt("position"));
        assertEquals("https://img.example/c.png", bundle.getStringArrayList("img_list").get(2));

        // the detail page shows that picture of the three, a swipe the next, a tap closes it
        ImgDetailActivity detail = Robolectric.buildActivity(ImgDetailActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ImgDetailFragment pages = (ImgDetailFragment) detail.getSupportFragmentManager().getFragments().get(0);
        FragmentImgDetailBinding binding = pages.binding;
        assertEquals(1, binding.viewPager.getCurrentItem());
        assertEquals("2/3", binding.tvCount.getText().toString());
        binding.viewPager.setCurrentItem(2, false);
        assertEquals("3/3", binding.tvCount.getText().toString());
        binding.viewPager.getChildAt(0).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theImageDetailKeepsItsPicturesWhenItsViewIsMadeAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("img_list", new ArrayList<>(Arrays.asList("https://img.example/a.png", "https://img.example/b.png")));
        bundle.putInt("position", 1);
        intent.putExtra(ImgDetailActivity.BUNDLE_KEY, bundle);
        ImgDetailActivity detail = Robolectric.buildActivity(ImgDetailActivity.class, intent).setup().get();
        ImgDetailFragment pages = (ImgDetailFragment) detail.getSupportFragmentManager().getFragments().get(0);

        // the page's view goes and comes back, as on a return from the back stack
        detail.getSupportFragmentManager().beginTransaction().detach(pages).commitNow();
        detail.getSupportFragmentManager().beginTransaction().attach(pages).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pages.binding.viewPager.getAdapter().getCount());
        assertEquals("2/2", pages.binding.tvCount.getText().toString());
    }

    private static FlexboxLayout find(View view) {
        if (view instanceof FlexboxLayout) {
            return (FlexboxLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                FlexboxLayout found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
