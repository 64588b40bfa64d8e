/* Stand-in for the youth Banner 1.4 library (com.youth.banner), written from this app's calls. */
package com.youth.banner.listener;

/**
 * Told which banner image was tapped.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
