package com.baidu.eureka.page.authentication.identify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.baike.R;
import com.baidu.kc.framework.base.ContainerActivity;
import com.baidu.kc.network.CardPersonal;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.account2.AuthExampleFragment;
import app.globals.AppGlobals;

/**
 * The card's personal title is edited on the add-identity form: the form opens on the title, its
 * proof and the reason the last review gave, shows the example proofs on demand, keeps save off
 * while the title is over its limit, and hands the edited title with its proof back to the card
 * under the index it came with.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthAddIdentityTest {

    public static class Card extends Fragment {
    }

    @Test
    public void theEditedTitleGoesBackToTheCardWithItsProof() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        FragmentActivity profile = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Card card = new Card();
        profile.getSupportFragmentManager().beginTransaction().add(card, "card").commitNow();
        CardPersonal personal = new CardPersonal();
        personal.title = "教授";
        personal.reason = "证明材料不清晰";
        personal.certPicUrls = new ArrayList<>(Arrays.asList("http://127.0.0.1:1/proof.png"));
        personal.certPics = new ArrayList<>(Arrays.asList("proof-1"));

        AuthAddIdentityFragment.Companion.startPersonalEditorWithIndex(card, 7, personal, 2);
        ShadowActivity.IntentForResult sent = shadowOf(profile).getNextStartedActivityForResult();
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, sent.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AuthAddIdentityFragment page =
                (AuthAddIdentityFragment) activity.getSupportFragmentManager().getFragments().get(0);
        AuthAddIdentityViewModel viewModel = page.viewModel;

        assertEquals("个人头衔", viewModel.titleText.get());
        TextView tip = activity.findViewById(R.id.auth_add_identity_tips);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("证明材料不清晰", tip.getText().toString());
        EditText input = activity.findViewById(R.id.auth_add_identity_input);
        assertEquals("教授", input.getText().toString());
        assertEquals(1, viewModel.imagePickAdapter.getImageList().size());

        // the proof's example panel opens from the hint's link and closes again
        TextView hint = activity.findViewById(R.id.auth_add_identity_desc);
        ((Spanned) hint.getText()).getSpans(0, hint.length(), ClickableSpan.class)[0].onClick(hint);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.binding.contentLayout.getVisibility());
        AuthExampleFragment example = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AuthExampleFragment) {
                example = (AuthExampleFragment) fragment;
            }
        }
        assertTrue(example.isVisible());
        example.binding.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, page.binding.contentLayout.getVisibility());
        assertFalse(example.isVisible());

        input.setText("一二三四五六七八九十一二三四五六");
        TextView counter = activity.findViewById(R.id.auth_add_identity_input_count);
        assertEquals("16/15", counter.getText().toString());
        assertFalse(viewModel.titleEnabled.get());

        input.setText(" 首席科学家 ");
        assertTrue(viewModel.titleEnabled.get());
        page.binding.titleBarBinding.titleView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        CardPersonal back = (CardPersonal) result.getSerializableExtra(AuthAddIdentityFragment.KEY_CARD_PERSONAL);
        assertEquals("首席科学家", back.title);
        assertEquals(Arrays.asList("proof-1"), back.certPics);
        assertEquals(2, result.getIntExtra(AuthAddIdentityFragment.KEY_INDEX, -1));
    }
}
