/*
 * Shows comments for one article inside the detail page. The element handed in is kept as an
 * ArticleItem, and setupView puts a new Comment fragment into this frame, passing the article
 * under "data" and true under "tag".
 */
package com.ixnevex.newsmodule.newsdetail_component.comment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ixnevex.model.news.ArticleItem;

public class CommentComponent extends BaseDetaiComponentView {

    public CommentComponent(Context context) {
        super(context);
    }

    public CommentComponent(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
    }

    ArticleItem articleItem;

    @Override
    public void setDetailComponent(Object detailComponent) {
        // Throws ClassCastException if the element is not an ArticleItem.
        articleItem = (ArticleItem) detailComponent;
    }

    @Override
    public void setupView() {
        // When the view was built with the single-argument constructor, no fragment is added and
        // the frame stays empty.
        if (fragmentManager != null) {
            Comment comment = new Comment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", articleItem);
            bundle.putBoolean("tag", true);
            comment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(getId(), comment);
            fragmentTransaction.show(comment);
            fragmentTransaction.commit();
        }
    }
}
