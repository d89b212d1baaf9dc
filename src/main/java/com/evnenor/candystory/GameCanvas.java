/*
 * Root game object whose static fields hold state shared across screens: the asset manager,
 * preferences, sounds, a random source and the ad service passed to the constructor. create stores
 * this instance in gameObj, opens the preferences store, seeds a zero star count per level on
 * first run and shows the splash screen. Each static getter writes and flushes a default when its
 * key is missing, so every helper needs create to have set prefs first.
 */
package com.evnenor.candystory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

import java.util.Random;

public class GameCanvas extends com.badlogic.gdx.Game {
	
	public static Preferences prefs;
	private static boolean star;
	public static GamePlay Game;

	public AssetManager manager;

	public static IGoogleServices google_service;
	
	public static SoundContent soundmanager;
	
	public static MainPage mainpage;
	
	public static Texture textureDummy ;
	
	public static  GameCanvas gameObj;
	/**
	 * Only its length is used here: create writes a zero under the string keys "0" through "199".
	 */
	public static int [] starar = new int[200];
	public static Sound targetsound,specialmatchsound,shapeltsound,objectcollectsound,gameplaystar,shufflesound,moveBonus,threematchsound,swap,buttonsound,tilesound,combo4sound,iceremove,icecrack;
	public static Sound obstacleremove;
	public static Sound levelfailsound,levelclearsound,rowcol, bomb;
	public static Music gamebgmusic;
	
	public static Splash_Screen splash;
	
	public static Random randomObj;
	
	/**
	 * The service may be null; callers check for null before each call.
	 */
	public GameCanvas(IGoogleServices google) {
		google_service=google;
	}
	
	@Override
	public void create() {
		 gameObj = this;
		 manager = new AssetManager();
		 textureDummy = new Texture(Gdx.files.internal("dummy.png"));
		prefs = Gdx.app.getPreferences("preferences");
		randomObj = new Random();
		// False until the first-run seeding below has set it to true, so the zeroing runs once per
		// install.
		star = getstar();

		if (!star) {
			setstar(true);
			for(int i=0;i<starar.length;i++)
			{
				// setstar flushed before this loop, so these values reach storage on the next
				// flush made by any helper.
				prefs.putInteger(Integer.toString(i), 0);
			}
		}
		splash=new Splash_Screen();
		setScreen(splash);

	}
	
	
	public static void setlevel(int levelvalues) {
		prefs.putInteger("lvl",levelvalues);
		prefs.flush();
	}

	public static int getlevel() {
		if (!prefs.contains("lvl")) {
			prefs.putInteger("lvl",0);
			prefs.flush();
		}
		
		return prefs.getInteger("lvl");	
	}
	
	public static void setlevelstarno(String str,int levelvalues) {
		
		// Only raises a level's stored star count: with 2 stored, 3 or 2 is written but 1 is
		// ignored.
		if(getlevelstarno(str)<=levelvalues){
			prefs.putInteger(str,levelvalues);//no of star
			prefs.flush();
			}
		
	}
	public static int getlevelstarno(String temp) {
		if (!prefs.contains(temp)) {
			prefs.putInteger(temp, 0);
			prefs.flush();
		}
		return prefs.getInteger(temp);	
	}
	public static void setstar(Boolean val) {
		prefs.putBoolean("starr", val);
		prefs.flush();
		}
	
	public static boolean getstar() {
		if (!prefs.contains("starr")) {
		prefs.putBoolean("starr", false);
		prefs.flush();
		}
		
	return prefs.getBoolean("starr");	
	}
	
	public static void setvol(Boolean val) {
			prefs.putBoolean("vol", val);
			prefs.flush();
			}
		
		/**
		 * True means muted: MainPage shows the closed-sound icon and skips the button sound when
		 * this is set, and the false default leaves sound on.
		 */
		public static boolean getvol() {
			if (!prefs.contains("vol")) {
			prefs.putBoolean("vol", false);
			prefs.flush();
			}
			
		return prefs.getBoolean("vol");	
		}
		
		
		public static void setlevelworldflag(int levelnumber) {
			// Keeps the highest level number seen under "st": 5 after 3 is stored, 3 after 5 is
			// not, and the flush runs either way.
			if (getlevelworldflag()<levelnumber) {
			prefs.putInteger("st", levelnumber);
			}
			prefs.flush();

		}
		
		public static int getlevelworldflag() {
			if (!prefs.contains("st")) {
				prefs.putInteger("st", 0);
				prefs.flush();
			}
			
		return prefs.getInteger("st");	
		}
	
	}
