/*
 * Loads assets in two phases: load queues every atlas, background, tile picture, sound and the
 * background music on GameCanvas.gameObj.manager by file name, and getload, run once the manager
 * has finished, reads the atlases and backgrounds into static fields and builds the fonts from a
 * TrueType file. The names queued in load are the keys getload asks for, so a file renamed in one
 * place must be renamed in the other.
 */
package com.evnenor.candystory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;

/**
 * Every atlas, texture, sound and font the screens share. load() queues them in the game's
 * AssetManager; getload() takes them out once the manager has finished.
 */
public class ResourceManager {
	public static TextureAtlas mainpage, level, toppannel, gameplaytoppannel, gameplaychar;
	public static Texture mainPageBg, levelbg, levelpagebg, transparentbg;
	public static BitmapFont winfont, levelShow, font, movefont, fonts, fontscoreshow;

	static final String[] ATLASES = { "mainpage", "level", "toppannel", "gameplaytoppannel", "gameplaychar" };
	static final String[] TEXTURES = { "mainbg.png", "levelbg.png", "levelpagebg.png", "transparentbg.png" };
	static final String[] SOUNDS = { "button_touch", "swap", "match", "asteroid", "shuffle", "star", "objectcollect",
			"ltsound", "combo5", "targetin", "bombsound", "hvsprite", "levelclear", "levelfail", "icecrack", "iceclear",
			"tile", "obsremove" };

	public static void load() {
		AssetManager manager = GameCanvas.gameObj.manager;
		for (String atlas : ATLASES)
			manager.load(atlas + ".atlas", TextureAtlas.class);
		for (String texture : TEXTURES)
			manager.load(texture, Texture.class);
		// Tile pictures are the numbered files tiles/1.png to tiles/16.png.
		for (int i = 1; i <= 16; i++)
			manager.load("tiles/" + i + ".png", Texture.class);
		for (String sound : SOUNDS)
			manager.load("sound/" + sound + ".ogg", Sound.class);
		// The background track is loaded as Music, which streams, rather than as a Sound held
		// whole in memory.
		manager.load("sound/bgsound.ogg", Music.class);
	}

	public static void getload() {
		AssetManager manager = GameCanvas.gameObj.manager;
		// AssetManager.get throws when an asset is not loaded yet, so this must run only after
		// loading has finished.
		mainpage = manager.get("mainpage.atlas", TextureAtlas.class);
		level = manager.get("level.atlas", TextureAtlas.class);
		toppannel = manager.get("toppannel.atlas", TextureAtlas.class);
		gameplaytoppannel = manager.get("gameplaytoppannel.atlas", TextureAtlas.class);
		gameplaychar = manager.get("gameplaychar.atlas", TextureAtlas.class);
		mainPageBg = manager.get("mainbg.png", Texture.class);
		levelbg = manager.get("levelbg.png", Texture.class);
		levelpagebg = manager.get("levelpagebg.png", Texture.class);
		transparentbg = manager.get("transparentbg.png", Texture.class);

		// Fonts are generated here rather than through the manager; the generator is disposed once
		// all six are made, and the made fonts keep their own glyph textures.
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("DejaVuSans.ttf"));
		winfont = makeFont(generator, Color.WHITE, 40);
		// Only levelShow differs from the rest: yellow and larger, at 64.
		levelShow = makeFont(generator, Color.YELLOW, 64);
		font = makeFont(generator, Color.WHITE, 40);
		movefont = makeFont(generator, Color.WHITE, 40);
		fonts = makeFont(generator, Color.WHITE, 40);
		fontscoreshow = makeFont(generator, Color.WHITE, 40);
		generator.dispose();
	}

	// FontActor scales these down to 0.5-0.9, so they are made large and outlined to stay readable.
	private static BitmapFont makeFont(FreeTypeFontGenerator generator, Color color, int size) {
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		parameter.size = size;
		parameter.color = color;
		parameter.borderWidth = 2;
		parameter.borderColor = Color.BLACK;
		return generator.generateFont(parameter);
	}
}
