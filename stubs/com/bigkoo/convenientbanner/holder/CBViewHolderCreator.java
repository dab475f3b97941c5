// Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner, not served by Maven Central):
// makes a new Holder for each banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
