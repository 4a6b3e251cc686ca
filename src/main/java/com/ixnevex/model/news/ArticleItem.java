/*
 * One article from the server's JSON that can also travel in an Intent or Bundle as a Parcelable;
 * NewsCommentFragment reads one from its arguments.
 */
package com.ixnevex.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ArticleItem implements Parcelable {

    public String id;

    public String title;

    public int type;

    public String url;

    /**
     * Not written to the parcel, so it is null on an object made through CREATOR.
     */
    private CMSFieldStyle cmsCustomStyle;

    public ArticleItem(JSONObject article) {
        // Missing keys give "" for the strings and 0 for type.
        id = article.optString("id");
        title = article.optString("title");
        type = article.optInt("type");
        url = article.optString("url");
    }

    /**
     * Reads in the same order writeToParcel writes: id, title, type, url.
     */
    private ArticleItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        type = in.readInt();
        url = in.readString();
    }

    public static final Creator<ArticleItem> CREATOR = new Creator<ArticleItem>() {
        @Override
        public ArticleItem createFromParcel(Parcel in) {
            return new ArticleItem(in);
        }

        @Override
        public ArticleItem[] newArray(int size) {
            return new ArticleItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(title);
        out.writeInt(type);
        out.writeString(url);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors.
        return 0;
    }

    public int getType() {
        return type;
    }

    public void setCmsCustomStyle(CMSFieldStyle cmsCustomStyle) {
        this.cmsCustomStyle = cmsCustomStyle;
    }
}
