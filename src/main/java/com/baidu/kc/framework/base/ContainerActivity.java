package com.baidu.kc.framework.base;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.baidu.baike.R;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import java.lang.ref.WeakReference;

/**
 * Shows one fragment: the class named by the "fragment" extra, with the "bundle" extra as its
 * arguments. After a recreation the fragment manager restores the fragment it had.
 */
public class ContainerActivity extends RxAppCompatActivity {
    public static final String FRAGMENT = "fragment";
    public static final String BUNDLE = "bundle";
    private static final String FRAGMENT_TAG = "content_fragment_tag";

    public WeakReference<Fragment> hostRef;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment goes in a view of its own, so the content has that one child from the start.
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container_fragment);
        setContentView(container);
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = initFromIntent();
            manager.beginTransaction()
                    .replace(R.id.container_fragment, fragment, FRAGMENT_TAG)
                    .commitNow();
        }
        hostRef = new WeakReference<>(fragment);
    }

    /**
     * Builds the fragment that the intent names.
     *
     * @throws IllegalArgumentException when the extra is missing or names no fragment class.
     */
    public Fragment initFromIntent() {
        String name = getIntent().getStringExtra(FRAGMENT);
        if (name == null) {
            throw new IllegalArgumentException("ContainerActivity needs the fragment extra");
        }
        try {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), name);
            Bundle args = getIntent().getBundleExtra(BUNDLE);
            if (args != null) {
                fragment.setArguments(args);
            }
            return fragment;
        } catch (Fragment.InstantiationException e) {
            throw new IllegalArgumentException("No fragment " + name, e);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = hostRef != null ? hostRef.get() : null;
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).isBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
