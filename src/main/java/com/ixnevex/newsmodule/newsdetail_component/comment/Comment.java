/*
 * Behaves as the comment fragment it extends, but inflates the detail-page comment layout instead.
 */
package com.ixnevex.newsmodule.newsdetail_component.comment;

import com.ixnevex.newsmodule.R;
import com.ixnevex.newsmodule.fragment.comment.NewsCommentFragment;

/**
 * 产生获取评论的请求，并最终将评论渲染出来
 */

public class Comment extends NewsCommentFragment {

    @Override
    public int getLayoutResID() {
        return R.layout.detailcomponent_comment;
    }
}
