// Stand-in for the ad network, which is not rebuilt here: every call only logs what was asked,
// and a rewarded video counts as watched to its end, so the game's reward callback follows.
package com.evnenor.candystory;

import com.badlogic.gdx.Gdx;

import gameUI.TopPannel;

public class AdsStandIn implements IGoogleServices {
	private static final String TAG = "ads";

	@Override
	public void showBannerAds(boolean cond, boolean bannertype) {
		Gdx.app.log(TAG, "showBannerAds " + cond + " " + bannertype);
	}

	@Override
	public void fullpageAds() {
		Gdx.app.log(TAG, "fullpageAds");
	}

	@Override
	public boolean hidefullPageAdds() {
		Gdx.app.log(TAG, "hidefullPageAdds");
		return false;
	}

	@Override
	public void loadInterestial() {
		Gdx.app.log(TAG, "loadInterestial");
	}

	@Override
	public void rewardVideoAds() {
		Gdx.app.log(TAG, "rewardVideoAds");
		TopPannel.rewardPoint();
	}
}
