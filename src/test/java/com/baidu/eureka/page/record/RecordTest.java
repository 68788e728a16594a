package com.baidu.eureka.page.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import com.baidu.eureka.page.EurekaTest;
import com.baidu.eureka.page.FakeMediaStore;
import com.baidu.eureka.page.pdf.PdfEntry;
import com.baidu.eureka.page.pdf.PdfListViewModel;
import com.baidu.eureka.page.publish.CommonPublishFragment;
import com.baidu.eureka.page.record.loader.AudioBean;
import app.databinding.AudioItemBinding;
import com.baidu.kc.framework.base.BaseViewModel;
import com.baidu.kc.framework.base.ContainerActivity;

/**
 * Recording a voice lesson through the recorder's view model and hearing it back (试听), and the
 * local audio and PDF lists that the device's MediaStore fills.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordTest extends EurekaTest {

    @After
    public void clearMicrophone() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void aRecordingOfTenSecondsAndMoreGoesOnToTheAudioPublishPageAsWav() throws IOException {
        // The microphone: a steady tone, one buffer every few milliseconds.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                Arrays.fill(data, offset, offset + size, (byte) 40);
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AudioRecorderViewModel recorder = new AudioRecorderViewModel(app);
        AtomicReference<Map<String, Object>> opened = new AtomicReference<>();
        recorder.getUiEvents().getStartFragmentEvent().observeForever(opened::set);
        recorder.init(activity.getLifecycle());

        recorder.doStartAction();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, (int) recorder.getConfirmBtnVisible().get());
        recorder.doStartAction();
        assertEquals(View.VISIBLE, (int) recorder.getRollbackBtnVisible().get());
        recorder.doStartAction();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, (int) recorder.getConfirmBtnVisible().get());

        // 试听: the paused recording plays back, its time counting up, and ends on its length
        recorder.doStartAction();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(12000, 0));
        recorder.getPlayClick().execute();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(recorder.getAudioTime().get(), recorder.getAudioTime().get().startsWith("00:00."));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(recorder.getAudioTime().get(), recorder.getAudioTime().get().startsWith("00:01."));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        String playedToTheEnd = recorder.getAudioTime().get();
        // scrolled back to 1.025 s, the time reads minutes, seconds and hundredths
        recorder.setProgress(41);
        assertEquals("00:01.02", recorder.getAudioTime().get());

        recorder.getStopClick().execute();
        idle();
        Bundle bundle = (Bundle) opened.get().get(BaseViewModel.ParamKeys.BUNDLE);
        assertEquals(CommonPublishFragment.class.getCanonicalName(), opened.get().get(BaseViewModel.ParamKeys.CANONICAL_NAME));
        assertEquals(CommonPublishFragment.PublishType.AUDIO, bundle.getParcelable("publish_type"));
        int length = bundle.getInt("publish_duration");
        assertTrue(length >= 10000);
        assertEquals(String.format("00:%02d.%02d", length / 1000, length % 1000 / 10), playedToTheEnd);
        File wav = new File(bundle.getString("uri"));
        byte[] header = new byte[44];
        try (FileInputStream in = new FileInputStream(wav)) {
            assertEquals(44, in.read(header));
        }
        assertEquals("RIFFWAVE", new String(header, 0, 4) + new String(header, 8, 4));
        assertTrue(wav.length() > 44);
    }

    @Test
    public void theLocalAudioListKeepsTracksOfTenSecondsAndMore() {
        FakeMediaStore.install(new String[] {MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE},
                new Object[] {"short.mp3", "/sdcard/short.mp3", 9999, 1000L},
                new Object[] {"lesson.mp3", "/sdcard/lesson.mp3", 10000, 2048L});
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LocalAudioViewModel audio = new LocalAudioViewModel(app);
        audio.loadData(LoaderManager.getInstance(activity));
        await(() -> audio.getUc().getAudioListEvent().getValue() != null);
        List<AudioBean> list = audio.getUc().getAudioListEvent().getValue();
        assertEquals(1, list.size());
        assertEquals("lesson.mp3", list.get(0).getName());
        assertEquals("/sdcard/lesson.mp3", list.get(0).getPath());
        assertEquals(10000, list.get(0).getDuration());
    }

    /** Opens the local audio list as it shows once storage may be read and its loader answers one file. */
    private ActivityController<ContainerActivity> openLocalAudioShowingALesson() {
        LocalAudioFragment.Companion.openLocalAudio(host());
        ActivityController<ContainerActivity> page = Robolectric.buildActivity(ContainerActivity.class, startedIntent()).setup();
        LocalAudioFragment list = (LocalAudioFragment) page.get().hostRef.get();
        list.binding.placeholderView.setVisibility(View.GONE);
        AudioBean lesson = new AudioBean();
        lesson.setName("lesson.mp3");
        lesson.setPath("/sdcard/lesson.mp3");
        lesson.setDuration(10000);
        list.viewModel.onAudiosLoaded(new ArrayList<>(List.of(lesson)));
        idle();
        return page;
    }

    @Test
    public void anAudioRowOfAClosedListIsNoLongerStoppedByTheNextOne() {
        ActivityController<ContainerActivity> page = openLocalAudioShowingALesson();
        LocalAudioFragment list = (LocalAudioFragment) page.get().hostRef.get();
        AudioItemBinding row = DataBindingUtil.getBinding(find(list.binding.audioList,
                v -> DataBindingUtil.getBinding(v) instanceof AudioItemBinding));
        AudioViewModel closed = row.getViewModel();
        page.pause().stop().destroy();
        closed.getAudioTime().set("closed");

        AudioViewModel next = new AudioViewModel(app);
        next.init();
        next.getOnPlayClick().execute();
        assertEquals("closed", closed.getAudioTime().get());
    }

    @Test
    public void aReloadedAudioListOfTheSameLengthShowsTheNewFiles() {
        ActivityController<ContainerActivity> page = openLocalAudioShowingALesson();
        LocalAudioFragment list = (LocalAudioFragment) page.get().hostRef.get();

        // The device's files changed: the loader answers again with another single file.
        AudioBean talk = new AudioBean();
        talk.setName("talk.mp3");
        talk.setPath("/sdcard/talk.mp3");
        talk.setDuration(20000);
        list.viewModel.onAudiosLoaded(new ArrayList<>(List.of(talk)));
        idle();
        AudioItemBinding row = DataBindingUtil.getBinding(find(list.binding.audioList,
                v -> DataBindingUtil.getBinding(v) instanceof AudioItemBinding));
        assertEquals("talk.mp3", row.getViewModel().getAudioName().get());
    }

    @Test
    public void anAudioListReloadedEmptyNoLongerShowsTheRemovedFiles() {
        ActivityController<ContainerActivity> page = openLocalAudioShowingALesson();
        LocalAudioFragment list = (LocalAudioFragment) page.get().hostRef.get();

        // The file was deleted: the loader answers again with no files.
        list.viewModel.onAudiosLoaded(new ArrayList<>());
        idle();
        assertEquals(View.VISIBLE, list.binding.placeholderView.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void thePdfListKeepsFilesThatAreOnTheDeviceAndNotEmpty() throws IOException {
        File present = File.createTempFile("present", ".pdf");
        File gone = new File(present.getParent(), "gone.pdf");
        FakeMediaStore.install(new String[] {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE,
                        MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.TITLE},
                new Object[] {present.getPath(), 6L * 1024 * 1024, "application/pdf", "讲义"},
                new Object[] {gone.getPath(), 100L, "application/pdf", "不见了"},
                new Object[] {present.getPath(), 0L, "application/pdf", "空的"});
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PdfListViewModel pdfs = new PdfListViewModel(app);
        pdfs.loadFile(LoaderManager.getInstance(activity));
        await(() -> pdfs.getUc().getDataEvent().getValue() != null);
        List<PdfEntry> list = pdfs.getUc().getDataEvent().getValue().getList();
        assertEquals(1, list.size());
        assertEquals("讲义", list.get(0).getTitle());
        assertEquals("6MB", list.get(0).getSizeText());
    }
}
