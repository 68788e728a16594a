/*
 * Base relative layout that ties a typed data object to a view built from an optional layout
 * resource. Each constructor runs init, which inflates the layout, fills BindView-annotated fields
 * by reflection, then calls prepare, initListeners and refreshState in that order, so the hooks
 * see bound views. setDataSource stores the object and runs updateView, the abstract step, then
 * initListeners and refreshState; notifyDataSetChanged reruns the update without touching
 * listeners.
 */
package com.baidu.ugc.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import java.lang.reflect.Field;

public abstract class MRelativeLayout<T> extends com.baidu.ugc.ui.widget.framework.MRelativeLayout implements DataBindable<T> {
    public Context mContext;
    public T dataSource;
    public int mPosition = 0;

    public MRelativeLayout(Context context) {
        super(context);
        init(context);
    }

    public MRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from the superclass constructor chain, so subclass field initializers run after it and
     * would overwrite views bound here.
     */
    public void init(Context context) {
        this.mContext = context;
        inflateLayout();
        bindViews();
        prepare();
        initListeners();
        refreshState();
    }

    public void inflateLayout() {
        int resId = getLayoutResId();
        // A resource id of 0, the default from getLayoutResId, means nothing is inflated.
        if (resId != 0) {
            LayoutInflater.from(mContext).inflate(resId, this, true);
        }
    }

    @Override
    public void setPosition(int position) {
        this.mPosition = position;
    }

    @Override
    public void setDataSource(T dataSource) {
        this.dataSource = dataSource;
        updateView();
        // Listener setup runs again on every new data object, not only once in init.
        initListeners();
        refreshState();
    }

    @Override
    public void notifyDataSetChanged() {
        updateView();
        refreshState();
    }

    @Override
    public T getDataSource() {
        return dataSource;
    }

    // Assigns views to the fields annotated with BindView
    public void bindViews() {
        // getDeclaredFields covers only the runtime class itself, so annotated fields declared in
        // an intermediate superclass are not bound.
        Field[] fields = this.getClass().getDeclaredFields();
        // One try wraps the whole loop, so the first failing field stops binding of the rest.
        try {
            for (Field field : fields) {
                if (field.isAnnotationPresent(BindView.class)) {
                    BindView bindView = field.getAnnotation(BindView.class);
                    int resId = bindView.value();
                    // An annotation value of 0 leaves the field untouched.
                    if (resId != 0) {
                        field.setAccessible(true);
                        // If the id is not in the inflated layout, findViewById returns null and
                        // the field becomes null.
                        field.set(this, findViewById(resId));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public final void reportEvent(String key) {
    }

    public void reportEventValue(String key) {

    }

    public void prepare() {
    }

    public abstract void updateView();

    public void initListeners() {
    }

    public final void refreshState() {

    }

    public int getLayoutResId() {
        return 0;
    }

}
