/*
 * Holds a ProfileViewModel and a LessonViewModel and, on call(), passes both to the static
 * LessonViewModel.showDeleteConfirm. Each call passes on the pair stored at construction in the
 * same order, profile first and lesson second, with no null check in between.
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
 * Shows the delete confirmation through the lesson view model.
 * A Titan patch may take over construction and the call.
 */
public final class DeleteConfirmAction implements Callback2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ProfileViewModel profileViewModel;
    public LessonViewModel lessonViewModel;

    public DeleteConfirmAction(ProfileViewModel profileViewModel, LessonViewModel lessonViewModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Both constructor arguments go into a two-slot initArgs array, profile view model at
            // index 0 and lesson view model at index 1, so a hook reading initArgs sees them in
            // declaration order.
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = profileViewModel;
            args[1] = lessonViewModel;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 set the hook runs the constructor body through invokeInitBody and neither
            // field is assigned by this code.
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
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            LessonViewModel.showDeleteConfirm(this.profileViewModel, this.lessonViewModel);
            return;
        }
    }
}
