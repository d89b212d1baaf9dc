package com.evnenor.candystory;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start: a 480x800 window running the game, with the ad stand-in from stubs/.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Match Three");
		config.setWindowedMode(480, 800);
		config.setResizable(false);
		new Lwjgl3Application(new GameCanvas(new AdsStandIn()), config);
	}
}
