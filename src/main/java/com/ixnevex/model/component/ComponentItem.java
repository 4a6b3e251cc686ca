/*
 * name and sname are copied once in the constructor, while every getter reads the kept JSON object
 * again on each call, so later edits to that object show only through the getters.
 */
package com.ixnevex.model.component;

import org.json.JSONObject;

/**
 * A page component; its getters read the component's JSON.
 */
public class ComponentItem {

    public String name;

    public String sname;

    public JSONObject orginDataObject;

    public ComponentItem(JSONObject componentObj) {
        orginDataObject = componentObj;
        name = componentObj.optString("name");
        sname = componentObj.optString("sname");
    }

    public int getNavigate_id() {
        // optInt gives 0 when the key is missing or not a number, so an absent show_more reads as
        // 0.
        return orginDataObject.optInt("navigate_id");
    }

    public int getCategory() {
        return orginDataObject.optInt("category");
    }

    public int getStyle() {
        return orginDataObject.optInt("style");
    }

    public int getShow_more() {
        return orginDataObject.optInt("show_more");
    }

    public int getTitle_type() {
        return orginDataObject.optInt("title_type");
    }

    public String getTitle() {
        return orginDataObject.optString("title");
    }

    public int getText_align() {
        return orginDataObject.optInt("text_align");
    }
}
