// Stand-in for ConvenientBanner's OnItemClickListener (com.bigkoo.convenientbanner.listener), which no
// registry serves here. Written from the app's use only.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
