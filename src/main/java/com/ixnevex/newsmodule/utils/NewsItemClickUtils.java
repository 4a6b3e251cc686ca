/*
 * A tap on a news item hands the article's url to whatever app handles ACTION_VIEW; type and
 * catalogItem are accepted but not read.
 */
package com.ixnevex.newsmodule.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixnevex.model.news.ArticleItem;
import com.ixnevex.model.news.CatalogItem;

public class NewsItemClickUtils {

    /**
     * Opens the article's address.
     */
    public static void OpenItemNewsHandle(Context context, int type, ArticleItem article, CatalogItem catalogItem) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(article.url)));
    }
}
