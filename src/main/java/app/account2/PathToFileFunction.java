package app.account2;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import top.zibin.luban.Luban;

/**
 * flatMap step of the picture upload pipeline: turns the picked uri into a compressed image file.
 */
public class PathToFileFunction implements Function {
    private final AuthRequestManager manager;
    private final Context appContext;

    public PathToFileFunction(AuthRequestManager manager, Context appContext) {
        this.manager = manager;
        this.appContext = appContext;
    }

    @Override
    public Object apply(Object obj) throws Throwable {
        return toCompressedFiles((String) obj);
    }

    // resolves the uri to a path, compresses it and emits the first output file
    public ObservableSource<File> toCompressedFiles(String uri) throws Exception {
        String path = AuthImageUtils.getPathFromUri(appContext, Uri.parse(uri));
        List<File> files = Luban.with(appContext)
                .load(path)
                .ignoreBy(100)
                .get();
        // Only the first output file is uploaded; any others are ignored. An empty or null list
        // yields a file that does not exist (RxJava takes no null), which UploadFileConsumer
        // reports to the callback as null.
        File file = (files != null && files.size() > 0) ? files.get(0) : new File("");
        return Observable.just(file);
    }
}
