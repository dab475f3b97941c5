/*
 * Connects a page view to favourites storage. The host records the current page URL, title and
 * description, and a title-bar star icon toggles that page in CollectLogic. The icon is visible
 * only for URLs that match an entry in canCollectUrl, and its image shows whether CollectLogic
 * already holds the URL. The click listener reads the stored fields at click time, so
 * attatchCurrentUrl can be called before or after attatchTitleBar, but the icon state is refreshed
 * only on attach and on click.
 */
package com.obritor.home.logic;

import android.view.View;
import android.widget.ImageView;

import com.obritor.R;
import com.obritor.home.mode.CollectItem;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

public class CollectEventLogic {
    CollectLogic collectLogic;
    /**
     * Starts as an empty string rather than null, so the first refresh has a non-null URL to test.
     */
    String currentUrl = "";
    String titleName, titleDesc, firstImgUrl;
    /**
     * Matched as substrings, so any URL that contains this path qualifies, whatever its host or
     * query.
     */
    String[] canCollectUrl = {
            "apphome/appantibodydatasheet"
    };

    public CollectEventLogic(final CollectLogic collectLogic) {
        this.collectLogic = collectLogic;
    }

    public void attatchCurrentUrl(String currentUrl, String name, String desc) {
        this.currentUrl = currentUrl;
        this.titleName = name;
        this.titleDesc = desc;
    }

    public void attatchFirstImgUrl(String firstImg) {
        this.firstImgUrl = firstImg;
    }

    public void attatchTitleBar(final ImageView ivCollect) {
        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built fresh on each click from the latest fields, so a URL attached after the
                // listener was set is the one stored.
                CollectItem collectItem = CollectItem.create(titleName, currentUrl, titleDesc);
                // Toggles the stored state: a URL already collected is removed, otherwise it is
                // added at the front of the list.
                if (collectLogic.isCollect(currentUrl)) {
                    UIUtils.shortM("Removed from favorites");
                    collectLogic.removeCollect(collectItem);
                } else {
                    UIUtils.shortM("Added to favorites");
                    collectLogic.addCollect(collectItem);

                }
                // Redraws the icon after the toggle so its image matches the new stored state.
                refreshCollcetState(ivCollect);
            }
        });
        // Sets the initial visibility and image without waiting for a click.
        refreshCollcetState(ivCollect);
    }

    public void refreshCollcetState(ImageView ivCollect) {
        ivCollect.setVisibility(canCollect(currentUrl) ? View.VISIBLE : View.GONE);
        ivCollect.setImageResource(collectLogic.isCollect(currentUrl) ? R.drawable.icon_collection_attention_nor : R.drawable.ic_border_white_start);
    }

    public String getUrlType(String titleName, String currentUrl) {
        // String.valueOf turns a null URL into the text "null", so the contains checks below never
        // throw.
        String lowerUrl = String.valueOf(currentUrl).toLowerCase();


        // The checks run in order and the first match wins. For example,
        // ".../AppHome/AppKitDatasheet?id=1" lowercases to a match on the third check, and a URL
        // that matches none of them falls through to the last label.
        return lowerUrl.contains(("/apphome/appantibodydatasheet")) ? "抗体" :
                lowerUrl.contains(("/apphome/appagdatasheet")) ? "蛋白" :
                        lowerUrl.contains(("/apphome/appkitdatasheet")) ? "试剂盒" :
                                lowerUrl.contains(("/products")) ? "特色产品" :
                                        lowerUrl.contains(("/news")) ? "新闻" :
                                                lowerUrl.contains(("/promotions")) ? "促销" :
                                                        lowerUrl.contains(("com.obritor")) ? "其他" :
                                                                "其他";

    }

    public boolean canCollect(String currentUrl) {
        if (currentUrl != null) {
            for (String url : canCollectUrl) {
                // This match is case-sensitive, unlike getUrlType, which lowercases the URL first.
                if (currentUrl.contains(url)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean mixEqualsIgnoreCase(String val, String... in) {
        // A case-insensitive substring test: "A/News/1" checked with "news" gives true. A null val
        // becomes "null" before matching.
        val = String.valueOf(val).toLowerCase();
        for (String check : in) {
            if (val.contains(check.toLowerCase()))
                return true;
        }
        return false;
    }
}
