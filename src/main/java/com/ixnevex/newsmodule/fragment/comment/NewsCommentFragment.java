/*
 * On creating its view the fragment reads the parcelled ArticleItem under data and asks
 * NewsDetailComponentDataInvoker for page 1 of up to 20 comments, passing itself as the callback.
 * The answer comes back later on the main thread: success adds one two-line row per comment, and
 * fault leaves the list empty.
 */
package com.ixnevex.newsmodule.fragment.comment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnevex.model.interfaces.DataInvokeCallBack;
import com.ixnevex.model.interfaces.InterfaceLayout;
import com.ixnevex.model.news.ArticleItem;
import com.ixnevex.newsmodule.R;
import com.ixnevex.newsmodule.newsdetail_component.comment.NewsDetailComponentDataInvoker;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the comments of the article in the argument "data".
 */
public class NewsCommentFragment extends Fragment implements InterfaceLayout, DataInvokeCallBack<JSONArray> {

    protected ViewGroup commentList;

    @Override
    public int getLayoutResID() {
        return R.layout.news_comment_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResID(), container, false);
        commentList = view.findViewById(R.id.commentList);
        // The arguments must hold an ArticleItem under "data", or reading its id below fails.
        ArticleItem article = getArguments().getParcelable("data");
        new NewsDetailComponentDataInvoker(this).getCommentList(article.id, 1, 20);
        return view;
    }

    @Override
    public void success(JSONArray data) {
        // Rows are only added, never cleared; an empty array adds none.
        for (int i = 0; i < data.length(); i++) {
            JSONObject comment = data.optJSONObject(i);
            // Inflated against commentList for its layout params, then added explicitly below.
            View row = LayoutInflater.from(commentList.getContext()).inflate(android.R.layout.simple_list_item_2, commentList, false);
            ((TextView) row.findViewById(android.R.id.text1)).setText(comment.optString("nickname"));
            ((TextView) row.findViewById(android.R.id.text2)).setText(comment.optString("content"));
            commentList.addView(row);
        }
    }

    @Override
    public void fault(Object data) {
    }
}
