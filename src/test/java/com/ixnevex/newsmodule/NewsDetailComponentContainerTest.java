/*
 * Checks that NewsDetailComponentContainer adds one child per article, each filled with that
 * article's comments from the test server, and adds nothing for a null list.
 */
package com.ixnevex.newsmodule;

import static com.ixnevex.newsmodule.NewsServerSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnevex.model.news.ArticleItem;
import com.ixnevex.newsmodule.newsdetail_component.NewsDetailComponentContainer;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailComponentContainerTest {

    private static ViewGroup comments(NewsDetailComponentContainer container, int component) {
        // Can return null while the child has no comment list yet, hence the null check in the
        // wait.
        return container.getChildAt(component).findViewById(R.id.commentList);
    }

    private static String text(ViewGroup comments, int row, int id) {
        return ((TextView) comments.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void eachArticleGetsAComponentWithItsComments() throws Exception {
        HttpServer server = NewsServerSupport.start();
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            NewsDetailComponentContainer container = new NewsDetailComponentContainer(activity);
            activity.setContentView(container);
            container.addComponent(null, activity.getSupportFragmentManager());
            assertEquals(0, container.getChildCount());

            // Articles 1, 2 and 4; the server has two, one and no comments for them.
            container.addComponent(Arrays.asList(new ArticleItem(new JSONObject().put("id", "1")),
                    new ArticleItem(new JSONObject().put("id", "2")), new ArticleItem(new JSONObject().put("id", "4"))),
                    activity.getSupportFragmentManager());
            // Children are added at once, before any comment has arrived.
            assertEquals(3, container.getChildCount());
            // Article 4's list stays empty, so only the first two lists are waited for.
            waitFor(() -> comments(container, 0) != null && comments(container, 0).getChildCount() > 0
                    && comments(container, 1).getChildCount() > 0);
            assertEquals(2, comments(container, 0).getChildCount());
            assertEquals("小王", text(comments(container, 0), 0, android.R.id.text1));
            // The second row of article 1's comments, read from its text2 line.
            assertEquals("上班方便多了", text(comments(container, 0), 1, android.R.id.text2));
            assertEquals(1, comments(container, 1).getChildCount());
            assertEquals("张华", text(comments(container, 1), 0, android.R.id.text1));
            assertEquals(0, comments(container, 2).getChildCount());
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            server.stop(0);
        }
    }
}
