/*
 * The static request does the network work for the news module: on a new thread it builds the URL,
 * reads the whole body, takes its data array and posts success or fault to the main looper.
 * getArticleListById calls it under related and turns each element into an ArticleItem before
 * calling its own callback.
 */
package com.ixnevex.newsmodule.utils;

import android.os.Handler;
import android.os.Looper;

import com.ixnevex.model.interfaces.DataInvokeCallBack;
import com.ixnevex.model.news.ArticleItem;
import com.ixnevex.reslib.enums.AppFactoryGlobalConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Asks the news server for the articles related to an article.
 */
public class RelateArticleDataInvoker {

    private final DataInvokeCallBack<RelateArticleDataReciver> callBack;

    public RelateArticleDataInvoker(DataInvokeCallBack<RelateArticleDataReciver> callBack) {
        this.callBack = callBack;
    }

    public void getArticleListById(String articleId, int page, int pageSize) {
        request("related", articleId, page, pageSize, new DataInvokeCallBack<JSONArray>() {
            @Override
            public void success(JSONArray data) {
                RelateArticleDataReciver reciver = new RelateArticleDataReciver();
                for (int i = 0; i < data.length(); i++) {
                    reciver.listArticles.add(new ArticleItem(data.optJSONObject(i)));
                }
                callBack.success(reciver);
            }

            @Override
            public void fault(Object data) {
                callBack.fault(data);
            }
        });
    }

    /**
     * Gets the list "data" of the news server's answer at path, off the main thread, and
     * answers on the main thread.
     */
    public static void request(String path, String articleId, int page, int pageSize, DataInvokeCallBack<JSONArray> callBack) {
        // Bound to the main looper, so the answer lands on the main thread whatever thread called
        // request.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // newsServerUrl is read inside the thread, when the URL is built; path comments, id 1,
            // page 1 and size 20 give the base followed by comments?id=1&page=1&pagesize=20.
            try (InputStream in = new URL(AppFactoryGlobalConfig.newsServerUrl + path + "?id=" + URLEncoder.encode(articleId, "UTF-8")
                    + "&page=" + page + "&pagesize=" + pageSize).openStream()) {
                // The delimiter \A makes the whole body one token; a missing data array throws
                // JSONException, which is caught below and ends in fault.
                JSONArray data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("data");
                mainHandler.post(() -> callBack.success(data));
            } catch (Exception e) {
                mainHandler.post(() -> callBack.fault(e));
            }
        }).start();
    }

    public static class RelateArticleDataReciver {

        public List<ArticleItem> listArticles = new ArrayList<>();
    }
}
