/*
 * Shows each article's title in the platform's one-line list row; the catalog item is kept for
 * callers and not read here.
 */
package com.ixnevex.newsmodule.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnevex.model.adaptor.BaseAdaptor;
import com.ixnevex.model.news.ArticleItem;
import com.ixnevex.model.news.CatalogItem;

/**
 * One title row per article.
 */
public class NewsListItemStyleAdaptor extends BaseAdaptor<ArticleItem> {

    public CatalogItem catalogItem;

    public NewsListItemStyleAdaptor(Context context, CatalogItem catalogItem) {
        super(context);
        this.catalogItem = catalogItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A given convertView is reused; LinearListView always passes null, so there it gets a new
        // row each time.
        if (convertView == null) {
            // The parent is passed for layout params only; the caller adds the row.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).title);
        return convertView;
    }
}
