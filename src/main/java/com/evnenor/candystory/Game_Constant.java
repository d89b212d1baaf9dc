/*
 * Pulls already loaded music and sound effects out of the shared AssetManager on
 * GameCanvas.gameObj and stores them in GameCanvas's static fields for other code to play.
 * AssetManager.get throws if an asset has not finished loading, so load_sound must run only after
 * create has set gameObj and after each of these paths has been queued and fully loaded.
 */
package com.evnenor.candystory;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class Game_Constant {

	public   static void load_sound(){
		
		// Music streams from file while Sound is held in memory, so the long background track is
		// fetched as Music and the short effects as Sound.
		GameCanvas.gamebgmusic =GameCanvas.gameObj.manager.get("sound/bgsound.ogg",Music.class);
		// Looping is set once here, so the track restarts on its own whenever it is played.
		GameCanvas.gamebgmusic.setLooping(true);
		GameCanvas.gamebgmusic.setVolume(0.5f);

		
		GameCanvas.buttonsound =GameCanvas.gameObj.manager.get("sound/button_touch.ogg",Sound.class);
		GameCanvas.swap =GameCanvas.gameObj.manager.get("sound/swap.ogg",Sound.class);
		GameCanvas.threematchsound =GameCanvas.gameObj.manager.get("sound/match.ogg",Sound.class);
		GameCanvas.moveBonus =GameCanvas.gameObj.manager.get("sound/asteroid.ogg",Sound.class);
		GameCanvas.shufflesound =GameCanvas.gameObj.manager.get("sound/shuffle.ogg",Sound.class);
		GameCanvas.gameplaystar =GameCanvas.gameObj.manager.get("sound/star.ogg",Sound.class);
		GameCanvas.objectcollectsound =GameCanvas.gameObj.manager.get("sound/objectcollect.ogg",Sound.class);
		GameCanvas.shapeltsound =GameCanvas.gameObj.manager.get("sound/ltsound.ogg",Sound.class);
		GameCanvas.specialmatchsound =GameCanvas.gameObj.manager.get("sound/combo5.ogg",Sound.class);
		GameCanvas.targetsound =GameCanvas.gameObj.manager.get("sound/targetin.ogg",Sound.class);
		GameCanvas.bomb =GameCanvas.gameObj.manager.get("sound/bombsound.ogg",Sound.class);
		GameCanvas.rowcol =GameCanvas.gameObj.manager.get("sound/hvsprite.ogg",Sound.class);
		GameCanvas.levelclearsound =GameCanvas.gameObj.manager.get("sound/levelclear.ogg",Sound.class);
		GameCanvas.levelfailsound =GameCanvas.gameObj.manager.get("sound/levelfail.ogg",Sound.class);

		GameCanvas.icecrack =GameCanvas.gameObj.manager.get("sound/icecrack.ogg",Sound.class);
		GameCanvas.iceremove =GameCanvas.gameObj.manager.get("sound/iceclear.ogg",Sound.class);
		
		GameCanvas.tilesound =GameCanvas.gameObj.manager.get("sound/tile.ogg",Sound.class);
		
		GameCanvas.obstacleremove =GameCanvas.gameObj.manager.get("sound/obsremove.ogg",Sound.class);
	}
	
	}
