/*
 * Checks the rate link and the default link that Defaultdata.store writes to Vars for each store
 * cid. Each case sets the static cid, calls store and reads both links. The finally block puts the
 * original cid back, because the field is static and later tests share it.
 */
package com.evnenor.candystory;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The store links for each cid. */
@RunWith(RobolectricTestRunner.class)
public class DefaultdataTest {
	/**
	 * The cid must be set before store runs, because store reads the static field rather than
	 * taking it as an argument.
	 */
	static void store(int cid, Context c) {
		Defaultdata.cid = cid;
		Defaultdata.store(c);
	}

	@Test
	public void storeFillsTheLinksOfEachStore() {
		Context c = RuntimeEnvironment.getApplication();
		String pkg = c.getPackageName();
		int cid = Defaultdata.cid;
		try {
			store(110, c);
			assertEquals("https://play.google.com/store/apps/details?id=" + pkg, Vars.RateUrl);
			assertTrue(Vars.defaultUrl.startsWith("https://play.google.com/store/apps/developer?id="));
			store(102, c);
			assertTrue(Vars.defaultUrl.startsWith("https://www.amazon.com/") && Vars.RateUrl.equals(Vars.defaultUrl));
			store(103, c);
			assertEquals("http://apps.samsung.com/appquery/appDetail.as?appId=" + pkg, Vars.RateUrl);
			assertTrue(Vars.defaultUrl.startsWith("http://apps.samsung.com/appquery/sellerProductList.as?SellerID="));
			store(104, c);
			assertEquals("http://slideme.org/app/" + pkg, Vars.RateUrl);
			assertTrue(Vars.defaultUrl.startsWith("http://slideme.org/user/"));

			// Installing the store's manager package through Robolectric's package manager shadow
			// makes the same cid 104 give app-scheme links instead of web links, so store checks
			// which packages are installed.
			PackageInfo sam = new PackageInfo();
			sam.packageName = "com.slideme.sam.manager";
			sam.applicationInfo = new ApplicationInfo();
			sam.applicationInfo.packageName = sam.packageName;
			Shadows.shadowOf(c.getPackageManager()).installPackage(sam);
			store(104, c);
			assertEquals("sam://details?id=" + pkg, Vars.RateUrl);
			assertTrue(Vars.defaultUrl.startsWith("sam://search?q=pub:"));

			// With a null context, both links fall back to the publisher page.
			store(110, null);
			assertEquals("https://play.google.com/store/apps/developer?id=Sample+Publisher", Vars.defaultUrl);
			assertEquals(Vars.defaultUrl, Vars.RateUrl);

			// The sentinel values show that an unknown cid such as 501 leaves both links as they
			// were.
			Vars.defaultUrl = "d";
			Vars.RateUrl = "r";
			store(501, c);
			assertEquals("d", Vars.defaultUrl);
			assertEquals("r", Vars.RateUrl);
		} finally {
			Defaultdata.cid = cid;
		}
	}
}
