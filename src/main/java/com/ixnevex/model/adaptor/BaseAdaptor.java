/*
 * Keeps the rows in a List and answers count, item and id from it, leaving getView to subclasses.
 */
package com.ixnevex.model.adaptor;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdaptor<T> extends BaseAdapter {

    protected Context mContext;

    protected List<T> mListContentData = new ArrayList<>();

    public BaseAdaptor(Context context) {
        mContext = context;
    }

    public void setListContentData(List<T> listContentData) {
        // Keeps the caller's list itself; a null list makes getCount throw.
        mListContentData = listContentData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListContentData.size();
    }

    @Override
    public T getItem(int position) {
        return mListContentData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so row 2 has id 2.
        return position;
    }
}
