// Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner, not served by Maven Central):
// told which page of the banner was tapped.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
