/*
 * Sets the store links Vars.defaultUrl and Vars.RateUrl from the static store code cid, building
 * the rating link from the running app's package name. store reads cid at call time, so cid must
 * hold its final value first. For one store code it calls isApplicationIstalledByPackageName to
 * choose between a store app's own URI scheme and plain web pages.
 */
package com.evnenor.candystory;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class Defaultdata
{
	
	/**
	 * Read only by store's switch; a code that matches no case, such as the current 501, leaves
	 * both Vars fields as they were when the context is non-null.
	 */
	public static int cid = 501;
	public static String pid_game="111";


	
	public static void store(Context context){
		 
		
		// Without a context the package name cannot be read, so the null case sets both fields to
		// one fixed developer page instead.
		if(context!=null)
		{
			switch (cid)
			{
			case 110:
				Vars.defaultUrl="https://play.google.com/store/apps/developer?id=Sample+Developer";
				Vars.RateUrl="https://play.google.com/store/apps/details?id="+context.getPackageName();
				break;
				
			case 102:
				Vars.defaultUrl="https://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=Sample%20Publisher&node=2350149011";
				Vars.RateUrl="https://www.amazon.com/s/ref=bl_sr_mobile-apps?_encoding=UTF8&field-brandtextbin=Sample%20Publisher&node=2350149011";
				break;
			case 103:
				Vars.RateUrl="http://apps.samsung.com/appquery/appDetail.as?appId="+context.getPackageName();
				Vars.defaultUrl="http://apps.samsung.com/appquery/sellerProductList.as?SellerID=YOUR_SELLER_ID";
				break;
			case 104:

				// Prefer the store app's own URI scheme when it is installed
				if(isApplicationIstalledByPackageName("com.slideme.sam.manager",context))
				{
					// Both links share the app-specific scheme, so they open directly in the
					// installed store client.
					Vars.RateUrl="sam://details?id="+context.getPackageName();
					Vars.defaultUrl="sam://search?q=pub:SampleSeller";
				}
				else
				{
				Vars.RateUrl="http://slideme.org/app/"+context.getPackageName();
				Vars.defaultUrl="http://slideme.org/user/SampleSeller";
				}
				break;

			}
		}	
		else
		{

			Vars.defaultUrl="https://play.google.com/store/apps/developer?id=Sample+Publisher";
			Vars.RateUrl="https://play.google.com/store/apps/developer?id=Sample+Publisher";

		}
		
	   	}


	/**
	 * Scans every installed package for an exact name match and returns false when the list or the
	 * target name is null. It calls context.getPackageManager() before any check, so context must
	 * not be null.
	 */
	public static boolean isApplicationIstalledByPackageName(String targetPackageName,Context context) 
	{

		boolean flag=false;
		PackageManager pm = context.getPackageManager(); 
		List<PackageInfo> pinfo = pm.getInstalledPackages(0); 
		if(pinfo != null && targetPackageName != null) 
		{
			for(PackageInfo packinfo : pinfo)
			{
				if(targetPackageName.equals(packinfo.packageName))
				{
					flag=true;
					break;
				}
			}
		}

		return flag;
	}

}
