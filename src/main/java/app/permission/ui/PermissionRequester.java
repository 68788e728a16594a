package app.permission.ui;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Asks for runtime permissions as Rx streams. Permissions already granted answer at once; the
 * others are requested through a headless fragment added to the activity, whose result answers
 * each permission's subject.
 */
public class PermissionRequester {
    static final String FRAGMENT_TAG = "app.permission.ui.PermissionRequester";
    static final Object TRIGGER = new Object();
    private final FragmentActivity activity;

    public PermissionRequester(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /** One result per permission, in the given order. */
    public Observable<PermissionResult> request(String... permissions) {
        return Observable.just(TRIGGER).compose(ensureEach(permissions));
    }

    public <T> ObservableTransformer<T, PermissionResult> ensureEach(String... permissions) {
        return new PermissionRequestOperatorB(this, permissions);
    }

    public ObservableSource requestObservableA(String[] permissions, Observable upstream) {
        return requestObservableB(permissions, upstream).buffer(permissions.length)
                .flatMap(PermissionListMapperA.INSTANCE);
    }

    public Observable<PermissionResult> requestObservableB(String[] permissions, Observable upstream) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("PermissionRequester.request requires at least one permission");
        }
        return upstream.flatMap(new PermissionCheckFunction(this, permissions));
    }

    public ObservableSource requestObservableC(String[] permissions, Observable upstream) {
        return requestObservableB(permissions, upstream).buffer(permissions.length)
                .flatMap(PermissionListMapperB.INSTANCE);
    }

    public static ObservableSource<Boolean> mapPermissionsA(List<PermissionResult> results) {
        if (results.isEmpty()) {
            return Observable.empty();
        }
        for (PermissionResult result : results) {
            if (!result.granted) {
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }

    public static ObservableSource<PermissionResult> mapPermissionsB(List<PermissionResult> results) {
        return results.isEmpty() ? Observable.<PermissionResult>empty() : Observable.just(new PermissionResult(results));
    }

    /** Answers each permission: granted ones at once, the others once the system dialog answers. */
    public Observable<PermissionResult> checkPermissions(String[] permissions, Object trigger) {
        List<Observable<PermissionResult>> answers = new ArrayList<>(permissions.length);
        List<String> toRequest = new ArrayList<>();
        RequestFragment fragment = null;
        for (String permission : permissions) {
            if (isGranted(permission)) {
                answers.add(Observable.just(new PermissionResult(permission, true, false)));
                continue;
            }
            if (fragment == null) {
                fragment = fragment();
            }
            PublishSubject<PermissionResult> subject = fragment.subjects.get(permission);
            if (subject == null) {
                toRequest.add(permission);
                subject = PublishSubject.create();
                fragment.subjects.put(permission, subject);
            }
            answers.add(subject);
        }
        if (!toRequest.isEmpty()) {
            fragment.requestPermissions(toRequest.toArray(new String[0]), RequestFragment.REQUEST_CODE);
        }
        return Observable.concat(Observable.fromIterable(answers));
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private RequestFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        return fragment;
    }

    /** The headless fragment that receives the system's permission answers. */
    public static class RequestFragment extends Fragment {
        static final int REQUEST_CODE = 42;
        final Map<String, PublishSubject<PermissionResult>> subjects = new HashMap<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<PermissionResult> subject = subjects.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new PermissionResult(permissions[i], granted,
                        !granted && shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
