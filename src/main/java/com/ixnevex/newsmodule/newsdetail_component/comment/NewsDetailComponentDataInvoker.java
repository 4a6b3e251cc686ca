/*
 * Sends a comment request through RelateArticleDataInvoker.request under the path comments, so the
 * same background fetch and main-thread answer apply, and the callback gets the server's JSON
 * array untouched.
 */
package com.ixnevex.newsmodule.newsdetail_component.comment;

import com.ixnevex.model.interfaces.DataInvokeCallBack;
import com.ixnevex.newsmodule.utils.RelateArticleDataInvoker;

import org.json.JSONArray;

/**
 * Asks the news server for an article's comments.
 */
public class NewsDetailComponentDataInvoker {

    private final DataInvokeCallBack<JSONArray> callBack;

    public NewsDetailComponentDataInvoker(DataInvokeCallBack<JSONArray> callBack) {
        this.callBack = callBack;
    }

    public void getCommentList(String articleId, int page, int pageSize) {
        RelateArticleDataInvoker.request("comments", articleId, page, pageSize, callBack);
    }
}
