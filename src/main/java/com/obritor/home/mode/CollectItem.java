/*
 * Holds one collected page entry, identified only by its pageUrl. Each create factory fills a
 * different subset of fields, and every one stamps addTime with the current year and month.
 * Because equals and hashCode look only at pageUrl, two items with the same URL count as the same
 * entry in sets and list lookups, even if their titles or times differ.
 */
package com.obritor.home.mode;

import com.brirevel.sunrunframwork.utils.DateUtil;

public class CollectItem {
    public String titleName;
    public String descName;
    public String typeName;
    public String pageUrl;
    public String firstImgUrl;
    public String addTime;





    public static CollectItem create(String titleName, String pageUrl, String descName) {
        CollectItem item = new CollectItem();
        item.titleName = titleName;
        item.pageUrl = pageUrl;
        item.descName = descName;
        // Only year and month are kept, so two items created in the same month get the same
        // addTime.
        item.addTime = DateUtil.getCurrentDate("yyyy年MM月");
        return item;
    }

    public static CollectItem create(String titleName, String pageUrl, String typeName, String firstImgUrl) {
        CollectItem item = new CollectItem();
        item.titleName = titleName;
        item.pageUrl = pageUrl;
        item.typeName = typeName;
        item.firstImgUrl = firstImgUrl;
        item.addTime = DateUtil.getCurrentDate("yyyy年MM月");
        return item;
    }


    /**
     * An item holding only a URL is enough to find a matching entry, since equality ignores every
     * other field.
     */
    public static CollectItem create(String pageUrl) {
        CollectItem item = new CollectItem();
        item.pageUrl = pageUrl;
        item.addTime = DateUtil.getCurrentDate("yyyy年MM月");
        return item;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CollectItem that = (CollectItem) o;

        // Two items whose pageUrl are both null are also equal.
        return pageUrl != null ? pageUrl.equals(that.pageUrl) : that.pageUrl == null;

    }

    @Override
    public int hashCode() {
        return pageUrl != null ? pageUrl.hashCode() : 0;
    }
}
