/*
 * Base frame for one detail-page component: a subclass receives its data through
 * setDetailComponent and later builds its content in setupView, using the shared FragmentManager
 * when one was given.
 */
package com.ixnevex.newsmodule.newsdetail_component.comment;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

public abstract class
BaseDetaiComponentView extends FrameLayout {

    protected NewsDetailComponentDataInvoker dataInvoker;

    protected FragmentManager fragmentManager;

    public BaseDetaiComponentView(Context context) {
        super(context);
        // A generated id lets subclasses use this frame as a fragment container through getId().
        setId(generateViewId());
    }

    public BaseDetaiComponentView(Context context, FragmentManager fragmentManager) {
        super(context);
        setId(generateViewId());
        this.fragmentManager = fragmentManager;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract void setDetailComponent(Object detailComponent);

    /**
     * 在组件添加到容器之后构建其显示内容
     */
    public abstract void setupView();

}
