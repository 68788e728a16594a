/*
 * Holds a PublishRepository plus two strings, baseDir and fileName. On accept it passes all three,
 * with the value cast to File, to the static PublishRepository.onFileSaved, unless a Titan
 * Interceptable in the class-wide $ic takes over.
 */
package app.publish.listeners;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

public final class PublishFileSaveConsumer implements g_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PublishRepository repository;
    public String baseDir;
    public String fileName;

    public PublishFileSaveConsumer(PublishRepository repository, String baseDir, String fileName) {
        // A Titan hotfix patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // initArgs carries the three constructor arguments in declaration order (repository,
            // baseDir, fileName), so a handler reads them by those positions.
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = repository;
            args[1] = baseDir;
            args[2] = fileName;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 0 of flag set (flag 1 or 3), this constructor assigns none of the three
            // fields. With flag 0 or 2 it assigns all three.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.repository = repository;
        this.baseDir = baseDir;
        this.fileName = fileName;
    }

    @Override
    public final void accept(Object obj) {
        // Runs the original body unless a Titan patch handled the call
        Interceptable interceptable = $ic;
        // Only this path casts obj to File. Null is forwarded as null, and any other type throws
        // ClassCastException before onFileSaved runs.
        if (interceptable == null || interceptable.invokeL(1048576, this, obj) == null) {
            PublishRepository.onFileSaved(this.repository, this.baseDir, this.fileName, (File) obj);
            return;
        }
    }
}
