/*
 * Drives launch and the menus on the shared headless game. Each test starts on a new MainPage. The
 * preference keys the tests change are copied before and written back or removed after, and the
 * static sound flag is reloaded. Screens are inspected through their private stage field, found by
 * reflection. shows() searches an actor tree for an image of an atlas region. Taps are placed at
 * fractions of the 480x800 world, y up, while press() uses raw screen coordinates, y down.
 */
package com.evnenor.candystory;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import LevelPage.levelbuttons;
import LevelPage.lvl;
import gameUI.readyPannel;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.*;

/** Launch, main page, world screen and level grid, driven by touches and keys. */
public class MenuTest extends GameTest {
	/**
	 * These are the preference keys the tests below change. "0" holds the stars of level 1, as the
	 * level grid test shows.
	 */
	static final String[] KEYS = { "lvl", "st", "vol", "0", "5" };
	Map<String, ?> saved;

	@Before
	public void home() {
		start();
		// The map is copied so that later writes to the preferences don't change the saved values.
		saved = new HashMap<>(GameCanvas.prefs.get());
		game.setScreen(new MainPage());
	}

	@After
	public void restore() {
		Preferences p = GameCanvas.prefs;
		// Keys missing before the test are removed rather than written, so no test leaves a new
		// key behind.
		for (String k : KEYS)
			if (saved.containsKey(k))
				p.put(Collections.singletonMap(k, saved.get(k)));
			else
				p.remove(k);
		p.flush();
		// MainPage.vol is static, so it is read again from the stored setting.
		MainPage.vol = GameCanvas.getvol();
		game.setScreen(new MainPage());
	}

	static Group root(Object screen) throws Exception {
		Field f = screen.getClass().getDeclaredField("stage");
		f.setAccessible(true);
		return ((Stage) f.get(screen)).getRoot();
	}

	/** Whether the actor or one inside it is an image of the atlas region. */
	static boolean shows(Actor a, TextureAtlas atlas, String name) {
		TextureRegion r = atlas.findRegion(name);
		if (a instanceof Image && ((Image) a).getDrawable() instanceof TextureRegionDrawable) {
			TextureRegion d = ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion();
			// Regions are matched by texture and position rather than by identity, so a drawable
			// holding another region object for the same area still matches.
			if (d.getTexture() == r.getTexture() && d.getRegionX() == r.getRegionX() && d.getRegionY() == r.getRegionY())
				return true;
		}
		if (a instanceof Group)
			for (Actor c : ((Group) a).getChildren())
				if (shows(c, atlas, name))
					return true;
		return false;
	}

	/** The level shown at the first cell of the page. */
	static String firstCell(Group r) {
		Actor a = r.hit(72, 557, true);
		// The hit usually lands on a child of the cell, so the loop climbs to the first named
		// ancestor, the cell named by its level number.
		while (a.getName() == null)
			a = a.getParent();
		return a.getName();
	}

	static int meshes() {
		// All digits in the managed status text are kept and read as one number.
		return Integer.parseInt(Mesh.getManagedStatus().replaceAll("\\D", ""));
	}

	static void press(int x1, int x2, int y) {
		// Pressing at x1 and releasing at x2 with no drag between them is a horizontal swipe. The
		// y here is a raw screen coordinate.
		Gdx.input.getInputProcessor().touchDown(x1, y, 0, 0);
		Gdx.input.getInputProcessor().touchUp(x2, y, 0, 0);
		step(1);
	}

	static void toWorld() {
		step(3);
		tap(0.3645f * 480 + 0.1243f * 480, 0.38f * 800 + 0.2f * 480); // the upper part of play
		assertTrue(waitFor(3, () -> screen() instanceof lvl));
	}

	@Test
	public void launchZeroesStarsOnceAndSplashWaitsForLoading() throws Exception {
		Preferences p = GameCanvas.prefs;
		// The first launch stored "starr" as true and a star count of 0 for each key from 0 to
		// 199.
		assertTrue(p.getBoolean("starr"));
		for (int i = 0; i < 200; i++)
			assertEquals(0, p.getInteger("" + i, -1));
		p.putInteger("5", 2);
		p.flush();
		MainPage before = GameCanvas.mainpage;
		// Running create again must not zero the stars again: key "5", set to 2, has to survive.
		game.create();
		Splash_Screen splash = (Splash_Screen) screen();
		assertFalse(game.manager.isFinished());
		// The manager loads on a worker thread, so the frames are paced in wall time too.
		int frames = 0;
		// Rendering stops after 60 seconds of wall time, even if the splash never leaves.
		long end = System.currentTimeMillis() + 60000;
		while (screen() == splash && System.currentTimeMillis() < end) {
			game.render();
			frames++;
			Thread.sleep(1);
		}
		assertTrue(screen() instanceof MainPage && screen() == GameCanvas.mainpage && GameCanvas.mainpage != before);
		assertTrue(game.manager.isFinished());
		assertEquals(100, splash.progress);
		assertTrue("bar needs 25 ticks of 0.2 s", frames >= 295);
		assertEquals(2, p.getInteger("5"));
		assertTrue(p.getBoolean("starr"));
	}

	@Test
	public void soundButtonTogglesAndPlayOpensWorlds() throws Exception {
		GameCanvas.setvol(false);
		game.setScreen(new MainPage());
		step(3);
		// The buttons are squares whose side is 0.1486 of the width, in a row whose middle is at
		// y. Each tap aims at a button's centre. The sound button is at x 0.2.
		float s = 0.1486f * 480, y = 0.235f * 800 + s / 2;
		tap(0.2f * 480 + s / 2, y);
		assertTrue(GameCanvas.getvol() && MainPage.vol);
		assertTrue(shows(root(screen()), ResourceManager.mainpage, "soundclose"));
		// With the flag cleared, a new MainPage must read the stored setting back and show the
		// closed sound icon.
		MainPage.vol = false;
		MainPage again = new MainPage();
		game.setScreen(again);
		assertTrue(MainPage.vol && shows(root(again), ResourceManager.mainpage, "soundclose"));
		step(3);
		tap(0.2f * 480 + s / 2, y);
		assertFalse(GameCanvas.getvol() || MainPage.vol);
		assertTrue(shows(root(again), ResourceManager.mainpage, "sound"));

		List<String> uris = new ArrayList<>();
		Net net = Gdx.net;
		Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class[] { Net.class },
				(o, m, a) -> m.getName().equals("openURI") && uris.add((String) a[0]) ? true : null);
		try {
			// The button at x 0.6 must open the developer page and the one at x 0.4 the app's own
			// page, in that order.
			tap(0.6f * 480 + s / 2, y);
			tap(0.4f * 480 + s / 2, y);
		} finally {
			Gdx.net = net;
		}
		assertEquals(2, uris.size());
		assertTrue(uris.toString(), uris.get(0).contains("developer") && uris.get(1).contains("details"));
		tap(240, 0.35f * 800); // just below play
		step(1);
		assertSame(again, screen());
		toWorld();
	}

	@Test
	public void worldScreenSwipesAndOpensOnlyOpenWorlds() throws Exception {
		// With "st" at 0 and level 0 reached, only the first world is open. Swiping to the second
		// planet shows it locked, and tapping it does nothing.
		GameCanvas.prefs.putInteger("st", 0);
		GameCanvas.setlevel(0);
		toWorld();
		lvl world = (lvl) screen();
		press(400, 50, 400);
		assertTrue(shows(root(world), ResourceManager.level, "planetlocked"));
		tap(240, 420);
		step(1);
		assertSame(world, screen());
		// Escape on the world screen goes back to the main page.
		Gdx.input.getInputProcessor().keyUp(Keys.ESCAPE);
		assertTrue(screen() instanceof MainPage);

		// setlevel(47) reaches level 48, the last of world 1, which opens world 2.
		GameCanvas.setlevel(47);
		toWorld();
		press(400, 50, 400);
		assertTrue(shows(root(screen()), ResourceManager.level, "planet1"));
		press(150, 300, 400); // a swipe over an open planet slides, it does not open the world
		assertTrue(screen() instanceof lvl);
		// The mesh count is taken before, so it can be compared after the world screen is
		// replaced.
		int meshes = meshes();
		game.setScreen(new lvl()); // the world screen left releases its stage
		assertEquals(meshes, meshes());
		press(400, 50, 400);
		tap(240, 420);
		assertTrue(waitFor(1, () -> screen() instanceof levelbuttons));
		assertEquals(2, lvl.worldno);
	}

	@Test
	public void levelGridShowsStarsLocksAndOpensReadyPanel() throws Exception {
		// Level 1 has three stars and level 2 is open with no star. Level 3 stays locked, showing
		// a lock and no star row.
		GameCanvas.prefs.putInteger("st", 0);
		GameCanvas.prefs.putInteger("0", 3);
		GameCanvas.setlevel(1);
		toWorld();
		tap(240, 420);
		assertTrue(waitFor(1, () -> screen() instanceof levelbuttons));
		levelbuttons grid = (levelbuttons) screen();
		Group r = root(grid);
		TextureAtlas at = ResourceManager.level;
		assertTrue(shows(r.findActor("1"), at, "threestar") && shows(r.findActor("2"), at, "nostar"));
		assertTrue(shows(r.findActor("3"), at, "lock") && !shows(r.findActor("3"), at, "nostar"));

		GamePlay.LEVEL = 0;
		// This taps the third cell, level 3, which is locked. The ready panel stays shut and
		// GamePlay.LEVEL stays 0.
		tap(480 * 2 * 0.222f + 480 * 0.08f + 33, 800 * 0.65f + 37);
		step(1);
		assertFalse(levelbuttons.levelopen);
		assertEquals(0, GamePlay.LEVEL);

		// A 40-unit swipe keeps the page. A 100-unit one moves to the page starting at level 17,
		// and a swipe the other way returns.
		press(400, 360, 430);
		assertEquals("1", firstCell(r));
		press(400, 300, 430);
		assertEquals("17", firstCell(r));
		press(100, 300, 430);
		assertEquals("1", firstCell(r));

		tap(480 * 0.08f + 33, 800 * 0.65f + 37);
		step(1.5f);
		assertTrue(levelbuttons.levelopen);
		assertSame(readyPannel.readygp, readyPannel.readystar3.getParent());
		tap(365, 575); // close
		step(1.5f);
		assertFalse(levelbuttons.levelopen);
		tap(480 * 0.222f + 480 * 0.08f + 33, 800 * 0.65f + 37);
		step(1);
		assertTrue(levelbuttons.levelopen);
		assertEquals(2, GamePlay.LEVEL);
		assertTrue(grid.pannStage.getActors().size > 0);
		assertNull(readyPannel.readystar.getParent()); // level 2 has no star
		// After the panel is opened twice, each button still has exactly one listener.
		assertEquals("1 1", readyPannel.playBtn.getListeners().size + " " + readyPannel.closeBtn.getListeners().size);
		// Escape on the level grid goes back to the world screen.
		Gdx.input.getInputProcessor().keyUp(Keys.ESCAPE);
		assertTrue(screen() instanceof lvl);
	}
}
