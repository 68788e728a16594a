package com.baidu.eureka.page.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.databinding.LayoutEditItemBinding;
import app.profile.AvatarEditorFragment;
import app.profile.ProfileFragment;

import com.baidu.baike.R;
import com.baidu.eureka.page.EurekaTest;
import com.baidu.kc.network.CardAchievement;
import com.baidu.kc.widget.recyclerview.adapter.VSRecyclerAdapter;

/**
 * The card editor (ProfileViewModel as ProfileFragment starts it with an audit status): the
 * creator's card comes from the server, an incomplete card is not sent, and a completed one goes
 * for review; an achievement's name opens its editor and its delete button removes it; the avatar
 * tap opens the avatar editor on a card without an avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class CardEditorTest extends EurekaTest {

    @Test
    public void aCompletedCardGoesForReview() {
        server.data().object("cards").add("uk10001", JsonParser.parseString("{\"cardInfo\": {\"status\": 0,"
                + " \"avatar\": {\"src\": \"static/avatar.png\", \"srcUrl\": \"static/avatar.png\"},"
                + " \"personal\": {\"title\": \"历史学者\"}, \"expertise\": [], \"achievement\": [{\"desc\": \"出版三本书\"}],"
                + " \"lesson\": [{\"lessonId\": 1, \"title\": \"一\"}, {\"lessonId\": 2, \"title\": \"二\"}, {\"lessonId\": 3, \"title\": \"三\"}]}}"));
        ProfileViewModel editor = new ProfileViewModel(app);
        editor.initData(1000);
        await(() -> editor.getMCardInfo().get() != null);
        assertEquals(1, editor.getUc().getAchievementItems().getValue().size());
        assertEquals(3, editor.getUc().getLessonItems().getValue().size());

        editor.getCommitClick().execute();
        assertEquals(app.getString(R.string.profile_submit_empty_tips), editor.getUiEvents().getToastEvent().getValue());
        assertTrue(server.data().object("cards").getAsJsonObject("uk10001").get("auditInfo") == null);

        AtomicBoolean finished = new AtomicBoolean();
        editor.getUiEvents().getFinishEvent().observeForever(v -> finished.set(true));
        editor.addExpertise("明史");
        assertTrue(editor.getCommitClickable().get());
        editor.getCommitClick().execute();
        await(finished::get);
        JsonObject audit = server.data().object("cards").getAsJsonObject("uk10001").getAsJsonObject("auditInfo");
        assertEquals(1, audit.get("status").getAsInt());
        assertEquals("明史", audit.getAsJsonArray("expertise").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("历史学者", audit.getAsJsonObject("personal").get("title").getAsString());
        assertEquals(3, audit.getAsJsonArray("lesson").size());
    }

    @Test
    public void anAchievementAddedInItsEditorJoinsTheCard() {
        server.data().object("cards").add("uk10001", JsonParser.parseString("{\"cardInfo\": {\"status\": 0,"
                + " \"personal\": {\"title\": \"历史学者\"}, \"expertise\": [], \"achievement\": [{\"desc\": \"出版三本书\"}], \"lesson\": []}}"));
        ProfileFragment.Companion.launch(app, 1000);
        ProfileFragment page = open(startedIntent());
        await(() -> page.binding.achievementLayout.getAdapter() != null);
        assertEquals(1, ((VSRecyclerAdapter<?>) page.binding.achievementLayout.getAdapter()).getItems().size());

        page.viewModel.getAchievementClick().execute();
        idle();
        ShadowActivity screen = shadowOf(page.requireActivity());
        Intent editor = screen.peekNextStartedActivityForResult().intent;
        assertEquals("com.baidu.eureka.page.authentication.identify.AuthAddIdentityFragment", editor.getStringExtra("fragment"));
        CardAchievement written = new CardAchievement();
        written.desc = "主编明史辞典";
        screen.receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("cardAchievement", written));
        idle();
        assertEquals(2, ((VSRecyclerAdapter<?>) page.binding.achievementLayout.getAdapter()).getItems().size());
        assertEquals("主编明史辞典", page.viewModel.getMCardInfo().get().achievement.get(1).desc);
    }

    @Test
    public void anAchievementsNameOpensItsEditorAndItsDeleteButtonRemovesIt() {
        server.data().object("cards").add("uk10001", JsonParser.parseString("{\"cardInfo\": {\"status\": 0,"
                + " \"personal\": {\"title\": \"历史学者\"}, \"expertise\": [], \"achievement\": [{\"desc\": \"出版三本书\"}], \"lesson\": []}}"));
        ProfileFragment.Companion.launch(app, 1000);
        ProfileFragment page = open(startedIntent());
        await(() -> page.binding.achievementLayout.getChildCount() == 1);
        LayoutEditItemBinding row = DataBindingUtil.getBinding(page.binding.achievementLayout.getChildAt(0));

        row.labelText.performClick();
        idle();
        assertEquals(1, page.viewModel.getMCardInfo().get().achievement.size());
        assertEquals("com.baidu.eureka.page.authentication.identify.AuthAddIdentityFragment", shadowOf(page.requireActivity())
                .peekNextStartedActivityForResult().intent.getStringExtra("fragment"));
        row.deleteButton.performClick();
        idle();
        assertEquals(0, page.viewModel.getMCardInfo().get().achievement.size());
    }

    @Test
    public void leavingTheEditorAsksWithTheQuestionAsTitle() {
        ProfileFragment.Companion.launch(app, 1000);
        ProfileFragment page = open(startedIntent());
        page.viewModel.backBtnOnClick();
        idle();
        assertEquals(app.getString(R.string.profile_exit_confirm_tips), page.getConfirmDialog().titleView.getText().toString());
        assertEquals(app.getString(R.string.profile_exit_confirm), page.getConfirmDialog().contentView.getText().toString());
    }

    @Test
    public void theAvatarTapOpensTheAvatarEditorForACardWithoutAnAvatar() {
        ProfileFragment.Companion.launch(app, 1000);
        ProfileFragment page = open(startedIntent());
        await(() -> page.viewModel.getMCardInfo().get() != null);
        page.binding.avatarImage.performClick();
        idle();
        AvatarEditorFragment editor = open(shadowOf(page.requireActivity()).peekNextStartedActivityForResult().intent);
        assertTrue(editor.viewModel.getAvatarImgEmptyShow().get());
        assertTrue(editor.viewModel.getAvatarVideoEmptyShow().get());
    }
}
