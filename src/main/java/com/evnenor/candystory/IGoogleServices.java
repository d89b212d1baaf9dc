/*
 * Ad calls the game makes through GameCanvas.google_service, checked for null first.
 */
package com.evnenor.candystory;

public interface IGoogleServices{
	public void showBannerAds(boolean cond,boolean bannertype);
	public void fullpageAds();
	public boolean hidefullPageAdds();
	public void loadInterestial();
	public void rewardVideoAds();
	}
