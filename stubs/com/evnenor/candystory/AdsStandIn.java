// Stand-in for the ad network, which is not rebuilt here: every call only logs what was asked.
package com.evnenor.candystory;

import com.badlogic.gdx.Gdx;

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
}
