/*
 * Stacks detail-page components vertically. addComponent wraps each list element in a new
 * CommentComponent that shares the caller's FragmentManager. It hands the element over, gives the
 * view full width and content height, attaches it, and then asks it to build its content. All
 * three constructors force vertical orientation, so added components appear one below another.
 */
package com.ixnevex.newsmodule.newsdetail_component;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;

import com.ixnevex.newsmodule.newsdetail_component.comment.BaseDetaiComponentView;
import com.ixnevex.newsmodule.newsdetail_component.comment.CommentComponent;

import java.util.List;

/**
 * 来类作为容器来使用，
 * 将传递进来的对象解析成需要的UI载体放在容器里显示
 */

public class NewsDetailComponentContainer extends LinearLayoutCompat {

    Context mContext;

    public NewsDetailComponentContainer(Context context) {
        super(context);
        mContext = context;
        setOrientation(LinearLayoutCompat.VERTICAL);
    }

    public NewsDetailComponentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setOrientation(LinearLayoutCompat.VERTICAL);
    }

    public NewsDetailComponentContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(LinearLayoutCompat.VERTICAL);
    }

    /**
     * @param components
     * 添加一个组件资源
     * * 若当前的componet为 评论，则添加一个CommentComponet 该类会自动刷新
     */
    public void addComponent(List<?> components,FragmentManager fragmentManager) {
        // A null list is treated like an empty one, and nothing is added.
        for (int i = 0; components != null && i < components.size(); i++) {
            BaseDetaiComponentView nc = new CommentComponent(mContext,fragmentManager);
            nc.setDetailComponent(components.get(i));
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
            nc.setLayoutParams(layoutParams);
            addView(nc);
            // This is called only after addView, because the component's fragment is placed into
            // this view by id, so the view must already be in the hierarchy.
            nc.setupView();
        }
    }

}
