/*
 * A plain holder filled only through setters, with no getters; catalog_type is kept as text and
 * catalogStyle as a number. NewsListItemStyleAdaptor and NewsItemClickUtils take one.
 */
package com.ixnevex.model.news;

/**
 * A news catalog: its id, type, list style and name.
 */
public class CatalogItem {

    private String catid;

    private String catalog_type;

    private int catalogStyle;

    private String catname;

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public void setCatalog_type(String catalog_type) {
        this.catalog_type = catalog_type;
    }

    public void setCatalogStyle(int catalogStyle) {
        this.catalogStyle = catalogStyle;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }
}
