/*
 * Full-screen host activity for the vertical video pager. start packs the clicked position, source
 * type and celebrity id into an explicit intent; onCreate sets up the status bar, reads those
 * extras back with defaults, and adds a PlayingPagerFragment built from them into a container
 * created in code. A launch that carries saved state is closed at once instead of being restored.
 */
package com.baidu.eureka.page.play.pagervideo;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.storage.ScreenUtils;
import app.storage.StatusBarUtil;
import app.video.feed.PlayingPagerFragment;
import com.baidu.baike.R;
import com.baidu.eureka.page.play.pagervideo.data.SourceType;
import com.baidu.kc.framework.base.BaseTitleActivity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PlayingPagerActivity extends BaseTitleActivity {
    /**
     * Extra keys for start and onCreate; both of those methods spell out the same literal strings,
     * so renaming a key means changing the constant and both methods together.
     */
    public static final String CELEBRITY_ID = "celebrity_id";
    public static final String CLICKED_POSITION = "clicked_position";
    public static final String SOURCE_TAG = "source_tag";
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public boolean isSwipeEnabled() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return invokeV.booleanValue;
        }
        // Returns false unless the hook supplies a value; getLogTag below likewise falls back to a
        // fixed tag.
        return false;
    }

    public String getLogTag() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return (String) invokeV.objValue;
        }
        return "playing";
    }

    public static void start(Context context, int clickedPosition, SourceType sourceTag, int celebrityId) {
        Interceptable interceptable = $ic;
        // The ints are boxed into the argument array passed to the hook; when the hook returns
        // null the method builds and launches the intent itself.
        if (interceptable == null || interceptable.invokeCommon(65537, null, new Object[]{context, Integer.valueOf(clickedPosition), sourceTag, Integer.valueOf(celebrityId)}) == null) {
            Intent intent = new Intent();
            // setClass makes the intent explicit, targeting this activity within the caller's
            // package, and the caller's context starts it.
            intent.setClass(context, PlayingPagerActivity.class);
            intent.putExtra("source_tag", sourceTag);
            intent.putExtra("clicked_position", clickedPosition);
            intent.putExtra("celebrity_id", celebrityId);
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedState) {
        int celebrityId;
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, savedState) == null) {
            super.onCreate(savedState);
            // A non-null bundle means the system is recreating the activity; it finishes right
            // away instead of restoring the pager.
            if (savedState != null) {
                finish();
                return;
            }
            // Devices below KitKat, or those ScreenUtils reports as lacking immersive support, get
            // a black status bar; the rest get a translucent status bar so content can draw behind
            // it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || ScreenUtils.isImmersiveUnsupported(this)) {
                setStatusBarColor(R.color.black);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                StatusBarUtil.applyTranslucent(this);
            }
            int clickedPosition = 0;
            SourceType sourceTag = SourceType.HOME;
            // Without an intent the defaults stay: position 0, source HOME and celebrity id 0;
            // with an intent, a missing int extra also falls back to 0.
            if (getIntent() != null) {
                clickedPosition = getIntent().getIntExtra("clicked_position", 0);
                sourceTag = (SourceType) getIntent().getSerializableExtra("source_tag");
                celebrityId = getIntent().getIntExtra("celebrity_id", 0);
            } else {
                celebrityId = 0;
            }
            // The container is created in code and given a generated id, which the fragment
            // transaction below needs as its container id.
            FrameLayout pagerHost = new FrameLayout(this);
            pagerHost.setId(View.generateViewId());
            setContentView(pagerHost);
            if (savedState == null) {
                getSupportFragmentManager().beginTransaction().add(pagerHost.getId(), PlayingPagerFragment.newInstance(sourceTag, clickedPosition, celebrityId), "playingPagerFg").commit();
            }
        }
    }

    public PlayingPagerActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
