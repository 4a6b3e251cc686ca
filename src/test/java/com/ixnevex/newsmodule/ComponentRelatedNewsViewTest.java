/*
 * Robolectric tests of ComponentRelatedNewsView against a local HTTP server from
 * NewsServerSupport: it lists an article's related news and opens a tapped one, sets its title and
 * footer from the component JSON, hides itself on an empty or failed answer, and is not undone by
 * an answer that arrives after a later setData.
 */
package com.ixnevex.newsmodule;

import static com.ixnevex.newsmodule.NewsServerSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnevex.model.component.ComponentItem;
import com.ixnevex.newsmodule.fragment.recommend.ComponentRelatedNewsView;
import com.ixnevex.reslib.enums.AppFactoryGlobalConfig;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.net.Socket;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComponentRelatedNewsViewTest {

    private HttpServer server;

    private Activity activity;

    private ComponentRelatedNewsView block;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, stopped in tearDown.
        server = NewsServerSupport.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        block = new ComponentRelatedNewsView(activity);
        activity.setContentView(block);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Only show_more and title_type vary; title, text_align and other_field.more_position are
     * fixed.
     */
    private JSONObject component(int showMore, int titleType) throws Exception {
        return new JSONObject().put("title", "相关新闻").put("show_more", showMore).put("title_type", titleType)
                .put("text_align", 1).put("other_field", new JSONObject().put("more_position", 1));
    }

    private boolean hidden() {
        // The block counts as hidden when its first child is GONE.
        return block.getChildAt(0).getVisibility() == View.GONE;
    }

    @Test
    public void listsTheRelatedArticlesAndOpensOne() throws Exception {
        block.setData("1", component(1, 1));
        ViewGroup list = block.findViewById(R.id.articleListView);
        // Rows come from a background request, so the test waits until some appear.
        waitFor(() -> list.getChildCount() > 0);
        TextView title = block.findViewById(R.id.jinghuaTitle);
        assertEquals("相关新闻", title.getText().toString());
        assertEquals(AppFactoryGlobalConfig.getAppServerConfigInfo(activity).getMainColor(), title.getCurrentTextColor());
        // With show_more 1 the footer shows while jinghua_moreTextview stays GONE.
        assertEquals(View.VISIBLE, block.findViewById(R.id.jinghuafoot).getVisibility());
        assertEquals(View.GONE, block.findViewById(R.id.jinghua_moreTextview).getVisibility());
        assertEquals("See more", ((TextView) block.findViewById(R.id.checktoSeeMore)).getText().toString());
        assertEquals(2, list.getChildCount());
        // The server answers article 1 with two related articles in this order.
        assertEquals("地铁沿线公交线路调整", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("早高峰客流创新高", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());

        list.getChildAt(1).performClick();
        // Tapping the second row starts an ACTION_VIEW intent with that article's url.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://news.example.com/3.html", opened.getDataString());
    }

    @Test
    public void anEmptyAnswerOrAFailureHidesTheBlock() throws Exception {
        // Article 4 has no related articles on the test server.
        block.setData("4", component(1, 1));
        waitFor(this::hidden);
        assertTrue(hidden());

        // A new view not attached to the activity, so hidden() now checks it.
        block = new ComponentRelatedNewsView(activity);
        // With the server stopped the request cannot connect.
        server.stop(0);
        block.setData("1", component(1, 1));
        waitFor(this::hidden);
        assertTrue(hidden());
    }

    @Test
    public void aLaterSetDataIsNotUndoneByTheEarlierAnswer() throws Exception {
        String url = AppFactoryGlobalConfig.newsServerUrl;
        Socket held;
        // Port 0 picks a free port; this socket accepts but never answers, so the first request
        // hangs.
        try (ServerSocket slow = new ServerSocket(0)) {
            AppFactoryGlobalConfig.newsServerUrl = "http://localhost:" + slow.getLocalPort() + "/";
            block.setData("4", component(1, 1));
            // Once accept returns, the first request has built its URL from the slow port, so the
            // base address can be restored.
            held = slow.accept();
            AppFactoryGlobalConfig.newsServerUrl = url;
            block.setData("1", component(1, 1));
            ViewGroup list = block.findViewById(R.id.articleListView);
            waitFor(() -> list.getChildCount() > 0);
        }
        // Closing the held connection makes the first, older request fail now.
        held.close();
        // Gives the late failure time to arrive; the block must still be showing.
        waitFor(this::hidden);
        assertFalse(hidden());
    }

    @Test
    public void aComponentItemWithNoMoreAndAnImageTitle() throws Exception {
        // The ComponentItem form of setData.
        block.setData("1", new ComponentItem(component(0, 2)));
        ViewGroup list = block.findViewById(R.id.articleListView);
        waitFor(() -> list.getChildCount() > 0);
        // show_more 0 hides the footer, and title_type 2 shows the title image.
        assertEquals(View.GONE, block.findViewById(R.id.jinghuafoot).getVisibility());
        assertEquals(View.GONE, block.findViewById(R.id.jinghua_moreTextview).getVisibility());
        assertEquals(View.VISIBLE, block.findViewById(R.id.jinghuatitle_image).getVisibility());
        assertFalse(hidden());
        assertEquals(2, list.getChildCount());
    }
}
