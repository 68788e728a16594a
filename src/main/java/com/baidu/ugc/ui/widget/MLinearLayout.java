/*
 * Generic linear layout base that inflates a subclass layout, fills annotated view fields and then
 * reacts to a bound data object. Every constructor funnels into setupLayout, which runs inflation,
 * view injection, onInit, onBindData and onDataChanged in that order. setDataSource later stores
 * the object and runs refreshData, onBindData and onDataChanged, while notifyDataSetChanged skips
 * the rebinding step.
 */
package com.baidu.ugc.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import java.lang.reflect.Field;

public abstract class MLinearLayout<T> extends com.baidu.ugc.ui.widget.framework.MLinearLayout implements DataBindable<T> {

    public Context mContext;
    public T dataSource;

    public int mPosition = 0;

    public MLinearLayout(Context context) {
        super(context);
        setupLayout(context);
    }

    public MLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupLayout(context);
    }

    public MLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLayout(context);
    }

    /**
     * Runs inside this class's constructor, before subclass field initializers run. A subclass
     * field with an initializer is reset after injection, and onBindData here sees a null data
     * source.
     */
    public void setupLayout(Context context) {
        this.mContext = context;
        inflateLayout();
        injectViews();
        onInit();
        onBindData();
        onDataChanged();
    }

    public void inflateLayout() {
        int layoutId = getLayoutResId();
        // Zero, the default from getLayoutResId, means nothing is inflated.
        if (layoutId != 0) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            inflater.inflate(layoutId, this, true);
        }
    }

    @Override
    public void setPosition(int position) {
        this.mPosition = position;
    }

    @Override
    public void setDataSource(T dataSource) {
        this.dataSource = dataSource;
        refreshData();
        onBindData();
        onDataChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        refreshData();
        onDataChanged();
    }

    @Override
    public T getDataSource() {
        return dataSource;
    }

    public void injectViews() {
        try {
            // Only fields declared on the runtime class itself are scanned, not those of
            // intermediate superclasses. A field whose id has no matching view is set to null.
            Field[] fields = this.getClass().getDeclaredFields();
            for (Field field : fields) {
                if (field.isAnnotationPresent(BindView.class)) {
                    int viewId = field.getAnnotation(BindView.class).value();
                    if (viewId != 0) {
                        field.setAccessible(true);
                        field.set(this, findViewById(viewId));
                    }
                }
            }
        } catch (IllegalAccessException exa) {
            exa.printStackTrace();
        } catch (IllegalArgumentException exb) {
            exb.printStackTrace();
        }
    }

    public final void trackEvent(String id) {

    }

    public void trackPage(String id) {

    }

    /**
     * 子类需要初始化的内容
     */
    public void onInit() {
    }

    /**
     * 刷新数据
     */
    public abstract void refreshData();

    /**
     * 绑定数据源到视图
     */
    public void onBindData() {
    }

    /**
     * 后续处理
     */
    public final void onDataChanged() {
    }

    public int getLayoutResId() {
        return 0;
    }
}
