/*
 * Keeps the favourites list in memory and persists the whole list in a NetSession under the class
 * name as key. Every change calls save, which rewrites the full list. getCollectItemList reloads
 * from the session before returning. Entries run newest first because addCollect inserts at index
 * 0.
 */
package com.obritor.home.logic;

import android.text.TextUtils;

import com.obritor.home.mode.CollectItem;
import com.google.gson.reflect.TypeToken;
import com.brirevel.sunrunframwork.http.cache.NetSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CollectLogic {
    private List<CollectItem> collectItemList;
    private String KEY = CollectLogic.class.getName();
    private NetSession session;

    public CollectLogic(NetSession session) {
        this.session = session;
        refreshList();
    }

    public void refreshList() {
        // If nothing is stored, this gives null and an empty list replaces it. Null entries and
        // entries without a page URL are then dropped, so URL lookups see only usable items.
        collectItemList = session.getBean(KEY, new TypeToken<List<CollectItem>>() {
        });
        if (collectItemList == null)
            collectItemList = new ArrayList<>();

        Iterator<CollectItem> iterator = collectItemList.iterator();
        while (iterator.hasNext()) {
            CollectItem item = iterator.next();
            if (item == null || TextUtils.isEmpty(item.pageUrl))
                iterator.remove();
        }
    }

    public void addCollect(CollectItem collectItem) {
        // Removing first keeps at most one equal entry and moves a re-added item to the front.
        collectItemList.remove(collectItem);
        collectItemList.add(0, collectItem);
        save();
    }

    public boolean isCollect(CollectItem collectItem) {
        return collectItemList.contains(collectItem);
    }

    public boolean isCollect(String url) {
        // Works through List.contains, which compares each stored item by CollectItem.equals
        // against an item built from the URL alone.
        return collectItemList.contains(CollectItem.create(url));
    }

    public void removeCollect(CollectItem collectItem) {
        collectItemList.remove(collectItem);
        save();
    }

    public void removeAllCollect() {
        collectItemList.clear();
        save();
    }

    public List<CollectItem> getCollectItemList() {
        // Reloads first, so callers always get the list as last saved in the session.
        refreshList();
        return collectItemList;
    }

    public void save() {
        session.put(KEY, collectItemList);
    }
}
