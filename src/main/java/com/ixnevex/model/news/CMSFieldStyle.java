package com.ixnevex.model.news;

/**
 * How a list shows its articles' fields; the articles of one list share one.
 */
public class CMSFieldStyle {
}
