/*
 * Builds a horizontal strip of related videos from the related_video layout. Every constructor
 * runs initView, which inflates the layout, keeps its horizontal list, tag and "more" views,
 * titles the tag view and attaches a BaseAdapter to the list. The adapter reports five rows and
 * reuses each row's view holder through the view tag.
 */
package com.ixnevex.newsmodule.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevex.assembly.util.Utility;
import com.ixnevex.newsmodule.R;

import it.sephiroth.android.library.widget.HListView;

/**
 * 推荐视频，水平style
 * 使用 it.sephiroth.android.library.widget.HListView 为开源框架
 */
public class RelatedVideoH extends FrameLayout {

    HListView mHListView;
    RelatedAdapter mRelatedAdapter;
    TagView mTagView;
    Context mContext;
    TextView hasMore;

    public RelatedVideoH(@NonNull Context context) {
        super(context);
        initView();
    }

    public RelatedVideoH(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RelatedVideoH(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RelatedVideoH(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        mContext = getContext();
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // These LinearLayout parameters only take effect under a LinearLayout parent that keeps
        // them.
        setLayoutParams(param);
        // The layout is inflated with no parent; addView then applies this frame's default
        // parameters to the layout root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.related_video, null);
        mHListView = view.findViewById(R.id.hListView1);
        mTagView = view.findViewById(R.id.tagView);
        hasMore = view.findViewById(R.id.hasMore);
        mTagView.setTitles(mContext.getResources().getString(R.string.related_video));
        addView(view);
        // The adapter must be created after mContext is assigned, since its constructor inflates
        // from it.
        mRelatedAdapter = new RelatedAdapter();
        mHListView.setAdapter(mRelatedAdapter);
        // Multiple-choice mode lets more than one row be checked at once.
        mHListView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        // The gap between items is whatever Utility.dpToPx returns for 10 with this context.
        mHListView.setDividerWidth(Utility.dpToPx(mContext,10));
        // Dividers are also drawn next to any header and footer views.
        mHListView.setHeaderDividersEnabled(true);
        mHListView.setFooterDividersEnabled(true);
    }

    public void setData() {

    }


    class RelatedAdapter extends BaseAdapter {

        LayoutInflater mInflater;

        public RelatedAdapter() {
            this.mInflater = LayoutInflater.from(mContext);
        }


        @Override
        public int getCount() {
            // Fixed at five rows regardless of data.
            return 5;
        }

        @Override
        public Object getItem(int position) {
            // There are no backing items, so getItem returns null for every position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row inflates item_related_video and caches its three child views in a holder
            // stored as the tag; a recycled row reads the holder back from the tag instead of
            // searching again.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_related_video, null);
                holder = new ViewHolder();
                holder.bills = convertView.findViewById(R.id.bills);
                holder.tx_times = convertView.findViewById(R.id.tx_times);
                holder.tx_title = convertView.findViewById(R.id.tx_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            return convertView;
        }

        class ViewHolder {
            ImageView bills;
            TextView tx_times, tx_title;
        }
    }

}
