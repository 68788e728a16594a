package app.widget.footer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import app.toolbar.ResourceIds;

/** The pull-to-refresh header with three dots: its dot cycle while refreshing and its collapse once the refresh ends. */
@RunWith(RobolectricTestRunner.class)
public class VsRefreshHeaderTest {
    private final TestScheduler timers = new TestScheduler();

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    private void pass(long millis) {
        timers.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void refreshingCyclesTheDotsAndCollapsesOnlyOnceTheRefreshEnds() {
        VsRefreshHeader header = new VsRefreshHeader(RuntimeEnvironment.getApplication());
        List<String> completions = new ArrayList<>();
        header.setRefreshListener(() -> completions.add("complete"));
        header.onPull(0, 3 * (header.headerHeight + 10)); // pulled past the threshold
        assertTrue(header.tryStartRefresh());
        pass(500); // settled at the header's height; the first 300 ms tick lit the left dot

        assertEquals(header.headerHeight, header.getHeaderHeight());
        assertTrue(completions.isEmpty());
        assertEquals(ResourceIds.DrawableRes2.bg_recyclerview_refresh_header_red,
                shadowOf(header.dotLeft.getBackground()).getCreatedFromResId());

        header.beginRefresh(); // the refresh ends: the header collapses 300 ms later
        pass(300 + 500);
        assertEquals(0, header.getHeaderHeight());
        assertEquals(1, completions.size());
    }
}
