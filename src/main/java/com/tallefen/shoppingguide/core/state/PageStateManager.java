/*
 * Keeps the shown home category in one static field for the whole process; the setter stores any
 * string, null included, without checks.
 */
package com.tallefen.shoppingguide.core.state;

/**
 * 当前展示的首页分类（"-1"为不在首页）
 */
public class PageStateManager {

    private static String currentCategory = "-1";

    public static void setCurrentCategory(String category) {
        currentCategory = category;
    }
}
