/*
 * Builds a titled block for related videos from the related_video_grid layout. Every constructor
 * runs initView, which inflates the layout, keeps its list, tag and "more" views, titles the tag
 * view with the related_video string and creates a RecyclerView adapter. The adapter works from
 * the outer view's context and reports a fixed count of five items.
 */
package com.ixnevex.newsmodule.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevex.newsmodule.R;

import it.sephiroth.android.library.widget.HListView;

/**
 * 推荐视频，水平style
 * 使用 it.sephiroth.android.library.widget.HListView 为开源框架
 */
public class RelatedVideoGrid extends FrameLayout {

    HListView mHListView;
    RelatedAdapter mRelatedAdapter;
    TagView mTagView;
    Context mContext;
    TextView hasMore;

    public RelatedVideoGrid(@NonNull Context context) {
        super(context);
        initView();
    }

    public RelatedVideoGrid(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RelatedVideoGrid(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RelatedVideoGrid(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        mContext = getContext();
        // These LinearLayout parameters assume a LinearLayout parent; a parent that adds this view
        // with its own parameters replaces them.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(param);
        // The layout is inflated with no parent, so the layout root's own layout_ attributes are
        // dropped and addView gives it this frame's default parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.related_video_grid, null);
        mHListView = view.findViewById(R.id.hListView1);
        mTagView = view.findViewById(R.id.tagView);
        hasMore = view.findViewById(R.id.hasMore);
        // Each id must exist in the layout; otherwise the lookup returns null and this call
        // throws.
        mTagView.setTitles(mContext.getResources().getString(R.string.related_video));
        addView(view);
        // The adapter is created after mContext is set, because its constructor reads it.
        mRelatedAdapter = new RelatedAdapter( );
    }

    public void setData() {

    }

    /**
     * RecyclerView adapter for the list items; as an inner class it shares the outer view's
     * mContext.
     */
    class RelatedAdapter extends RecyclerView.Adapter<RelatedAdapter.VideoViewHolder> {

        LayoutInflater mInflater;

        public RelatedAdapter() {
            this.mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Item views are inflated without a parent, so their root layout_ attributes are not
            // applied.
            VideoViewHolder holder = new VideoViewHolder(mInflater.inflate(R.layout.item_related_video, null));
            return holder;
        }

        public void onBindViewHolder(VideoViewHolder holder, int position) {
        }

        public long getItemId(int paramInt) {
            return 0L;
        }

        class VideoViewHolder extends RecyclerView.ViewHolder {
            public VideoViewHolder(View itemView) {
                super(itemView);
            }

            ImageView bills;
            TextView tx_times, tx_title;
        }

        @Override
        public int getItemCount() {
            // Five items regardless of any data.
            return 5;
        }
    }

}
