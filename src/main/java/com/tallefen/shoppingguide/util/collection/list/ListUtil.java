/*
 * Splits a list into consecutive fixed-size chunks, keeping the original order.
 */
package com.tallefen.shoppingguide.util.collection.list;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表工具
 */
public class ListUtil {

    /**
     * 按顺序每size个分为一组，最后一组可不足size个
     */
    public static <T> List<List<T>> split(List<T> list, int size) {
        List<List<T>> groups = new ArrayList<>();
        for (int i = 0; i < list.size(); i += size) {
            // Each chunk is copied out of the subList view, so later changes to the source list do
            // not reach the groups; for example, 5 items with size 2 give chunks of 2, 2 and 1,
            // and an empty list gives no groups.
            groups.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        }
        return groups;
    }
}
