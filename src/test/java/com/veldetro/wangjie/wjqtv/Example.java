/*
 * Two runs that print instead of asserting. start opens the launcher activity through the
 * language-chooser test's helpers and lists its language rows. newsDetail starts the local news
 * server, stacks the comments, related-news and both video-strip views on one page, and gives them
 * article 1. It then waits until both server-fed parts show rows and prints every visible text in
 * tree order.
 */
package com.veldetro.wangjie.wjqtv;

import static com.ixnevex.newsmodule.NewsServerSupport.waitFor;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnevex.appfactory.LanguageChooseActivityTest;
import com.ixnevex.appfactory.R;
import com.ixnevex.appfactory.activity.setting.LanguageChooseActivity;
import com.ixnevex.model.news.ArticleItem;
import com.ixnevex.newsmodule.NewsServerSupport;
import com.ixnevex.newsmodule.fragment.recommend.ComponentRelatedNewsView;
import com.ixnevex.newsmodule.newsdetail_component.NewsDetailComponentContainer;
import com.ixnevex.newsmodule.view.RelatedVideoGrid;
import com.ixnevex.newsmodule.view.RelatedVideoH;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Not a test: the app's start, and the news-detail screen's part, under Robolectric; each prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /** Starts the app at its launcher activity and prints the screen it reaches. */
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the manifest's launcher entry
        // decides which activity opens.
        LanguageChooseActivity screen = LanguageChooseActivityTest.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println(screen.getTitle());
        for (int i = 0; i < ((ListView) screen.findViewById(R.id.languageList)).getChildCount(); i++) {
            TextView name = LanguageChooseActivityTest.row(screen, i);
            // A row whose text colour equals 0xffea413c is printed with a leading star. Other rows
            // get two spaces, so the names line up.
            System.out.println((name.getCurrentTextColor() == 0xffea413c ? "* " : "  ") + name.getText());
        }
    }

    /** Shows article 1's comments, related news and video strips, served by the news server stand-in. */
    @Test
    public void newsDetail() throws Exception {
        // The server is started before any view is built, so the news URL already names its port
        // when the views request data.
        HttpServer server = NewsServerSupport.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        NewsDetailComponentContainer comments = new NewsDetailComponentContainer(activity);
        ComponentRelatedNewsView related = new ComponentRelatedNewsView(activity);
        page.addView(comments);
        page.addView(related);
        page.addView(new RelatedVideoH(activity));
        page.addView(new RelatedVideoGrid(activity));
        activity.setContentView(page);
        // The article JSON carries only its id, and the server matches comments against that id
        // through their "article" field.
        comments.addComponent(Collections.singletonList(new ArticleItem(new JSONObject().put("id", "1"))), activity.getSupportFragmentManager());
        // The config uses unquoted keys and single-quoted strings, which org.json's parser
        // accepts.
        related.setData("1", new JSONObject("{title: '相关新闻', show_more: 1, title_type: 1, text_align: 1, other_field: {more_position: 1}}"));
        ViewGroup relatedList = related.findViewById(com.ixnevex.newsmodule.R.id.articleListView);
        // The wait ends once the related list has rows and the comments part contains an
        // android.R.id.text2 view. After five seconds the run goes on and prints whatever is
        // shown.
        waitFor(() -> relatedList.getChildCount() > 0 && comments.findViewById(android.R.id.text2) != null);
        print(page);
        // stop(0) closes the server at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    /**
     * Walks the tree depth-first in child order and prints a TextView's own text before its
     * children. A view that is invisible or gone is skipped together with its whole subtree.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        // Because the instanceof test sits in the loop condition, a view that is not a ViewGroup
        // ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
