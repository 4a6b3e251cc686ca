/*
 * Shows a list of articles related to a given article, under a header styled from component
 * settings. A caller calls setData with the article id and either a raw JSON component or a
 * ComponentItem. The matching setStyles sets the title text or image, alignment, colors and where
 * the more link sits, and then getRelateNewsList starts an asynchronous load. The load answers
 * through the inner callback, which either fills a new adapter or hides the inflated content. Only
 * the callback stored by the latest request may change the view, so a late answer from an earlier
 * request is ignored.
 */
package com.ixnevex.newsmodule.fragment.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevex.assembly.util.Utility;
import com.ixnevex.assembly.views.NetImageViewE;
import com.ixnevex.assembly.widget.LinearListView;
import com.ixnevex.model.component.ComponentItem;
import com.ixnevex.model.interfaces.DataInvokeCallBack;
import com.ixnevex.model.news.ArticleItem;
import com.ixnevex.model.news.CMSFieldStyle;
import com.ixnevex.model.news.CatalogItem;
import com.ixnevex.newsmodule.R;
import com.ixnevex.newsmodule.adaptor.NewsListItemStyleAdaptor;
import com.ixnevex.newsmodule.utils.NewsItemClickUtils;
import com.ixnevex.newsmodule.utils.RelateArticleDataInvoker;
import com.ixnevex.reslib.enums.AppFactoryGlobalConfig;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds one inflated layout as its only child. initView looks up every view reference below in it
 * once, and later calls only restyle those views.
 */
public class ComponentRelatedNewsView extends FrameLayout implements LinearListView.OnItemClickListener {
	private View mRootView = null;

	private LinearListView articleListView = null;
	private NewsListItemStyleAdaptor articlesAdapter = null;
	/**
	 * One default style object, shared by every article that a successful load shows.
	 */
	private CMSFieldStyle cmsFieldStyle = new CMSFieldStyle();
	TextView mTextTitle;
	View mTopContainer;
	View mFootMoreContainer;
	TextView mFootSeeMoreText;
	View mTopMoreContainer;
	ImageView moreImage;
	RelativeLayout mTextTitleContainer;
	NetImageViewE mImageTitle;
	View mTitleView;
	View mTopDownViewLine;
	/**
	 * The latest invoker and callback, both replaced on each request. The callback field is what
	 * the identity check in the callback compares against.
	 */
	RelateArticleDataInvoker relateArticleDataInvoker;
	RelateArticledDataCallBack relateArticledDataCallBack;
	public ComponentRelatedNewsView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);

	}

	public ComponentRelatedNewsView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ComponentRelatedNewsView(Context context) {
		// This constructor does not go through the three-argument constructor, so it calls
		// initView itself. The two-argument form delegates with defStyle 0.
		super(context, null);
		initView(context);
	}

	protected void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating without a parent drops the layout's own layout_ attributes, so the inflated
		// root gets this FrameLayout's default params when it is added below.
		mRootView = inflater.inflate(R.layout.component_related_recommendation, null);
		articleListView = (LinearListView)Utility.findViewById(mRootView,R.id.articleListView);
		mTopContainer = Utility.findViewById(mRootView, R.id.topLayoutRect);
		mFootMoreContainer = Utility.findViewById(mRootView, R.id.jinghuafoot);
		mFootSeeMoreText = (TextView)Utility.findViewById(mRootView, R.id.checktoSeeMore);
		mTextTitle = (TextView)Utility.findViewById(mRootView, R.id.jinghuaTitle);
		mTitleView = Utility.findViewById(mRootView, R.id.title_view);
		mImageTitle = (NetImageViewE)Utility.findViewById(mRootView, R.id.jinghuatitle_image);
		mTextTitleContainer = (RelativeLayout)Utility.findViewById(mRootView,R.id.jinghua_texttitle);

		mTopDownViewLine = Utility.findViewById(mRootView, R.id.jinghua_down_view);
		moreImage = (ImageView)Utility.findViewById(mRootView, R.id.moretext_imag);
		mTopMoreContainer = Utility.findViewById(mRootView, R.id.jinghua_moreTextview);
		// A parent that adds this view with its own params replaces these wrap-content defaults.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);

		addView(mRootView);
	}
	
	/**
	 * Styles are applied at once, before the request is sent. The list itself appears only when
	 * the callback answers.
	 */
	public void setData(String article_id,JSONObject componentObj){
		setStyles(componentObj);
		getRelateNewsList(article_id);
	}
	public void setData(String article_id,ComponentItem component){
		setStyles(component);
		getRelateNewsList(article_id);
	}
	
	private void setStyles(JSONObject componentObj){
		int show_more = 1, text_align = 1, title_type = 1;
		String title = "";
		int morePosition = 0;
		String moreName = "";
		try {
			// optInt without a fallback returns 0 when the key is missing or not a number, so
			// these calls override the initial 1 values. For example, a missing show_more gives 0
			// and hides both more links.
			show_more = componentObj.optInt("show_more");
			text_align = componentObj.optInt("text_align");
			title = componentObj.optString("title");
			title_type = componentObj.optInt("title_type");
			// more_position and more_name come only from the nested other_field object. If it is
			// absent, the position stays 0 and the name stays empty.
			JSONObject other_field = componentObj.optJSONObject("other_field");
			if (other_field != null) {
				morePosition = other_field.optInt("more_position", 0);
				moreName = other_field.optString("more_name",
						getContext().getString(R.string.Jinghua_seeMore));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// show_more 0 hides both links. Otherwise more_position 1 picks the footer link with
		// more_name as its text, and any other value hides the footer and leaves the top link's
		// visibility unchanged.
		if (show_more == 0) {
			mTopMoreContainer.setVisibility(View.GONE);
			mFootMoreContainer.setVisibility(View.GONE);
		} else {
			if (morePosition == 1) {
				mTopMoreContainer.setVisibility(View.GONE);
				mFootMoreContainer.setVisibility(View.VISIBLE);
				mFootSeeMoreText.setText(moreName);
				// 底部更多文字监听器
				mFootSeeMoreText.setOnClickListener(null);
			} else {
				mFootMoreContainer.setVisibility(View.GONE);
				// 右上角更多容器监听器
				  mTopContainer.setOnClickListener(null);
			}
		}

		// title_type 1 shows a text title with list-style padding on all sides. 2 treats title as
		// an image source for mImageTitle, with vertical padding only. 3 hides the text and the
		// underline. Any other value, including the 0 a missing key yields, leaves the header as
		// it was.
		if (title_type == 1) {
			mTextTitleContainer.setVisibility(View.VISIBLE);
			mImageTitle.setVisibility(View.GONE);
			int mPaddingTopAndBottom = this.getContext().getResources()
					.getDimensionPixelSize(R.dimen.appfactory_liststyle_margintb);
			int mPaddingLeftAndRight = this.getContext().getResources()
					.getDimensionPixelSize(R.dimen.appfactory_liststyle_marginlr);
			mTopContainer.setPadding(mPaddingLeftAndRight, mPaddingTopAndBottom,
					mPaddingLeftAndRight, mPaddingTopAndBottom);
			mTextTitle.setText(title);
			// text_align 1 centers the title in its container and tints both the text and the
			// underline with the server main color. 2 tints the text and shows mTitleView in the
			// main color in place of the underline.
			if (text_align == 1) {
				RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.alignWithParent = true;
				lp.addRule(RelativeLayout.CENTER_IN_PARENT, mTextTitle.getId());
				mTextTitle.setLayoutParams(lp);
				mTextTitle.setGravity(Gravity.CENTER_HORIZONTAL
						| Gravity.CENTER_VERTICAL);
				mTextTitle.setTextColor(AppFactoryGlobalConfig.getAppServerConfigInfo(getContext()).getMainColor());
				mTopDownViewLine.setBackgroundColor(AppFactoryGlobalConfig.getAppServerConfigInfo(getContext()).getMainColor());
			} else if (text_align == 2) {
				mTextTitle.setTextColor(AppFactoryGlobalConfig.getAppServerConfigInfo(getContext()).getMainColor());
				mTitleView.setVisibility(View.VISIBLE);
				mTopDownViewLine.setVisibility(View.GONE);
				mTitleView.setBackgroundColor(AppFactoryGlobalConfig.getAppServerConfigInfo(getContext()).getMainColor());

			}
		} else if (title_type == 2) {
			mImageTitle.setVisibility(View.VISIBLE);
			int mPaddingTopAndBottom = this.getContext().getResources()
					.getDimensionPixelSize(R.dimen.appfactory_liststyle_margintb);
			mTopContainer.setPadding(0, mPaddingTopAndBottom, 0, mPaddingTopAndBottom);
			mImageTitle.load(title);
		} else if (title_type == 3) {
			mTopDownViewLine.setVisibility(View.GONE);
			mTextTitle.setVisibility(View.GONE);
		}
	}
	/**
	 * Follows the same header rules as the JSON version, but show_more, title_type, text_align and
	 * title come from ComponentItem getters. The more-link settings are still read from
	 * other_field in the item's origin JSON. If that object is null, the exception is caught and
	 * the defaults of 0 and an empty name remain.
	 */
	private void setStyles(ComponentItem componentItem) {
		CatalogItem  catalogItem = new CatalogItem();
		catalogItem.setCatid("" + componentItem.getNavigate_id());
		catalogItem.setCatalog_type("" + componentItem.getCategory());
		catalogItem.setCatalogStyle(componentItem.getStyle());
		String name = TextUtils.isEmpty(componentItem.sname)?componentItem.name:componentItem.sname;
		catalogItem.setCatname(name);
		int morePosition = 0;
		String moreName = "";
		try {
			JSONObject other_field = componentItem.orginDataObject.optJSONObject("other_field");
			if (other_field != null) {
				morePosition = other_field.optInt("more_position", 0);
				moreName = other_field.optString("more_name", getContext().getString(R.string.Jinghua_seeMore));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (componentItem.getShow_more() == 0) {
			mTopMoreContainer.setVisibility(View.GONE);
			mFootMoreContainer.setVisibility(View.GONE);
		} else {
			if (morePosition == 1) {
				mTopMoreContainer.setVisibility(View.GONE);
				mFootMoreContainer.setVisibility(View.VISIBLE);
				mFootSeeMoreText.setText(moreName);
				// 底部更多文字监听器
				mFootSeeMoreText.setOnClickListener(null);
			} else {
				mFootMoreContainer.setVisibility(View.GONE);
				// 右上角更多容器监听器
				  mTopContainer.setOnClickListener(null);
			}
		}

		// Values 1, 2 and 3 behave exactly as in the JSON version above.
		if (componentItem.getTitle_type() == 1) {
			mTextTitleContainer.setVisibility(View.VISIBLE);
			mImageTitle.setVisibility(View.GONE);
			int mPaddingTopAndBottom = this.getContext().getResources()
					.getDimensionPixelSize(R.dimen.appfactory_liststyle_margintb);
			int mPaddingLeftAndRight = this.getContext().getResources()
					.getDimensionPixelSize(R.dimen.appfactory_liststyle_marginlr);
			mTopContainer.setPadding(mPaddingLeftAndRight, mPaddingTopAndBottom,
					mPaddingLeftAndRight, mPaddingTopAndBottom);
			mTextTitle.setText(componentItem.getTitle());
			if (componentItem.getText_align() == 1) {
				RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.alignWithParent = true;
				lp.addRule(RelativeLayout.CENTER_IN_PARENT, mTextTitle.getId());
				mTextTitle.setLayoutParams(lp);
				mTextTitle.setGravity(Gravity.CENTER_HORIZONTAL
						| Gravity.CENTER_VERTICAL);
				mTextTitle.setTextColor(AppFactoryGlobalConfig.getAppServerConfigInfo(getContext()).getMainColor());
				mTopDownViewLine.setBackgroundColor(AppFactoryGlobalConfig.getAppServerConfigInfo(getContext()).getMainColor());
			} else if (componentItem.getText_align() == 2) {
				mTextTitle.setTextColor(AppFactoryGlobalConfig.getAppServerConfigInfo(getContext()).getMainColor());
				mTitleView.setVisibility(View.VISIBLE);
				mTopDownViewLine.setVisibility(View.GONE);
				mTitleView.setBackgroundColor(AppFactoryGlobalConfig.getAppServerConfigInfo(getContext()).getMainColor());

			}
		} else if (componentItem.getTitle_type() == 2) {
			mImageTitle.setVisibility(View.VISIBLE);
			int mPaddingTopAndBottom = this.getContext().getResources()
					.getDimensionPixelSize(R.dimen.appfactory_liststyle_margintb);
			mTopContainer.setPadding(0, mPaddingTopAndBottom, 0, mPaddingTopAndBottom);
			mImageTitle.load(componentItem.getTitle());
		} else if (componentItem.getTitle_type() == 3) {
			mTopDownViewLine.setVisibility(View.GONE);
			mTextTitle.setVisibility(View.GONE);
		}

	}
	@Override
	public void onItemClick(LinearListView parent, View view, int position, long id) {
		// articlesAdapter is set only after a successful load, and position indexes the same
		// adapter that built the rows. The adapter's catalogItem is passed along when the article
		// is opened.
		ArticleItem article = articlesAdapter.getItem(position);
		NewsItemClickUtils.OpenItemNewsHandle(this.getContext(), article.getType(), article, articlesAdapter.catalogItem);

	}
	/**
	 * Always requests page 1 with 20 items. Each call replaces the stored invoker and callback
	 * with new ones, and only the stored callback's answer is shown.
	 */
	public void getRelateNewsList(String article_id){
		// The callback is stored before the request starts, so that any answer, even one delivered
		// right away, passes the identity check in the callback.
		relateArticledDataCallBack = new RelateArticledDataCallBack();
		relateArticleDataInvoker = new RelateArticleDataInvoker(relateArticledDataCallBack); 
		 relateArticleDataInvoker.getArticleListById(article_id,1,20);
	}
	
	class RelateArticledDataCallBack implements DataInvokeCallBack<RelateArticleDataInvoker.RelateArticleDataReciver> {
		@Override
		public void success(RelateArticleDataInvoker.RelateArticleDataReciver data) {
			// Drops answers from callbacks that a later getRelateNewsList call has replaced, so an
			// older, slower request cannot overwrite newer results.
			if (this != relateArticledDataCallBack) return;
			List<ArticleItem> listArticles = data.listArticles;
			
			// A null or empty list hides the inflated content rather than this view itself.
			if(listArticles == null || listArticles.size() == 0){
				mRootView.setVisibility(View.GONE);
				return;
			}
			
			// Every article gets the same shared default style before the adapter renders it.
			for(ArticleItem item : listArticles){
				item.setCmsCustomStyle(cmsFieldStyle);
			}
			// Shows the content again in case an earlier answer had hidden it.
			mRootView.setVisibility(View.VISIBLE);
			// Each answer builds a new adapter around a blank CatalogItem, and that adapter
			// replaces the previous one and its rows.
			CatalogItem cat = new CatalogItem();
			articlesAdapter = new NewsListItemStyleAdaptor(ComponentRelatedNewsView.this.getContext(), cat);
			articlesAdapter.setListContentData(listArticles);
			articleListView.setAdapter(articlesAdapter);
			// Clicks open the tapped article through whichever adapter the field holds at click
			// time, in the same way as onItemClick above.
			articleListView.setOnItemClickListener(new LinearListView.OnItemClickListener() {
				@Override
				public void onItemClick(LinearListView parent, View view, int position, long id) {
					ArticleItem article = articlesAdapter.getItem(position);
					NewsItemClickUtils.OpenItemNewsHandle(ComponentRelatedNewsView.this.getContext(), article.getType(), article, articlesAdapter.catalogItem);

				}
			});
		}

		@Override
		public void fault(Object data) {
			// A failure from the current callback hides the content. Failures from replaced
			// callbacks are ignored, just like their successes.
			if (this != relateArticledDataCallBack) return;
			mRootView.setVisibility(View.GONE);
		}
	}

}
