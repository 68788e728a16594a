/*
 * Keeps a ProfileViewModel and a LessonViewModel from construction and, on call(), starts the
 * lesson video by passing both to the static LessonViewModel.startVideo. Neither reference is
 * checked here, so a null given to the constructor reaches startVideo unchanged.
 */
package app.profile.lesson;

import com.baidu.eureka.page.profile.ProfileViewModel;
import com.baidu.eureka.page.profile.lesson.LessonViewModel;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.common.callback.Callback2;

/**
 * Starts the lesson video through the lesson view model.
 * A Titan patch may take over construction and the call.
 */
public final class StartVideoAction implements Callback2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ProfileViewModel profileViewModel;
    public LessonViewModel lessonViewModel;

    public StartVideoAction(ProfileViewModel profileViewModel, LessonViewModel lessonViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // initArgs carries the arguments in constructor order, profile at index 0 and lesson
            // at index 1, for the hook to read.
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = profileViewModel;
            args[1] = lessonViewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 is set, invokeInitBody replaces the assignments below and the constructor
            // returns.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.profileViewModel = profileViewModel;
        this.lessonViewModel = lessonViewModel;
    }

    @Override
    public final void call() {
        Interceptable interceptable = $ic;
        // startVideo runs unless a hook is set and its invokeV returns a non-null result.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            LessonViewModel.startVideo(this.profileViewModel, this.lessonViewModel);
            return;
        }
    }
}
