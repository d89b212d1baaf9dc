/*
 * Drives the game screen headlessly. play() enters a level the way the level screen does, with the
 * random source seeded and an optional board given as 81 base-36 characters. Swipes and frame
 * steps then play moves, while the asserts read the static board, move count, score and stage
 * actors. Board strings are built from F with e() and turned into the 9x9 array by b(). Some tests
 * call the board rules lineAt, Matching, findMove and LevelMatrix.load directly. All of this state
 * is static and shared, so each test sets what it reads.
 */
package com.evnenor.candystory;

import static org.junit.Assert.*;

import LevelPage.levelbuttons;
import LevelPage.lvl;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import gameUI.FontActor;
import gameUI.helpInGameplay;
import gameUI.readyPannel;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import priviLin.*;

/** The game screen, collect objects and the board rules they rest on. */
public class GamePlayTest extends GameTest {
	/** A board in colours 3-5 with no line and no move; M puts a move in its bottom left. */
	static final String F = "543543543354354354435435435".repeat(3), M = "801811721";

	/** F with edits of three characters: row, column, code in base 36 (# a hole, u the object). */
	static String e(String ed) {
		char[] a = F.toCharArray();
		for (int i = 0; i < ed.length(); i += 3)
			a[(ed.charAt(i) - '0') * 9 + ed.charAt(i + 1) - '0'] = ed.charAt(i + 2);
		return new String(a);
	}

	static int[][] b(String s) {
		int[][] a = new int[9][9];
		for (int i = 0; i < 81; i++)
			a[i / 9][i % 9] = Character.digit(s.charAt(i), 36);
		return a;
	}

	/** Enters a level as the level screen does, on a board, until play, help or the shuffle banner. */
	static void play(int level, String board) {
		start();
		// setlevel takes the level number less one. With 48 levels to a world, level 49 gives
		// world (48/48)+1 = 2.
		GameCanvas.setlevel(level - 1);
		lvl.worldno = (level - 1) / 48 + 1;
		game.setScreen(new levelbuttons());
		// Seeding the shared random source with the level number makes the fill and any shuffle
		// the same on every run.
		GameplayConst.ran.setSeed(level);
		GameCanvas.Game.clearobjects(level);
		// The given board replaces the loaded one before the game screen is set, so the screen
		// builds its images from it.
		if (board != null)
			LevelMatrix.Level_Array = b(board);
		game.setScreen(GameCanvas.Game);
		assertTrue(waitFor(5, () -> GamePlay.Gameplay || GamePlay.help || GamePlay.ObjectCollectionstage.getActors().size > 0));
	}

	static void swap(int... m) {
		// Cells are 53 units wide, and +28 aims near a cell's middle. Row 8 is the bottom, so y
		// counts down from it: cell (4,4) is touched at x 240, y 387. The drag then goes 40 units
		// towards the neighbour.
		float x = m[1] * 53 + 28, y = (8 - m[0]) * 53 + 175;
		drag(x, y, x + (m[3] - m[1]) * 40, y - (m[2] - m[0]) * 40);
	}

	/** Waits for the move to be spent: the board then holds the first clearance and fall. */
	static void spent(int left) {
		// One second is enough, because the move count drops as soon as the swap is accepted,
		// before the board settles.
		assertTrue(waitFor(1, () -> lvl.move_pont == left));
	}

	static void settle() {
		assertTrue(waitFor(10, () -> GamePlay.Gameplay));
	}

	static int count(int code) {
		return (int) Arrays.stream(LevelMatrix.Level_Array).flatMapToInt(Arrays::stream).filter(v -> v == code).count();
	}

	@Test
	public void levelFromTheGridToTheFirstMove() {
		start();
		GameCanvas.setlevel(9);
		lvl.worldno = 1;
		levelbuttons page = new levelbuttons();
		game.setScreen(page);
		GameplayConst.ran.setSeed(10);
		// These taps are the level's cell on the grid and then play on the ready panel.
		// GamePlay.LEVEL being 10 afterwards confirms which cell was hit.
		tap(175, 310);
		step(1.5f);
		assertSame(page.pannStage, readyPannel.readygp.getStage());
		tap(248, 265);
		assertTrue(waitFor(6, () -> screen() instanceof GamePlay && GamePlay.Gameplay));
		assertEquals(10, GamePlay.LEVEL);
		swap(Shuffling.findMove());
		spent(28);
		assertTrue(GamePlay.text_score > 0);
	}

	@Test
	public void aSwapWithoutLineSwapsBack() {
		play(10, e(M));
		Object img = DrawStageImages.cellImage(4, 4);
		// No line forms at (4,4)-(4,5). The pieces swap back, the cell keeps its same image and no
		// move is used.
		swap(4, 4, 4, 5);
		settle();
		assertArrayEquals(b(e(M)), LevelMatrix.Level_Array);
		assertSame(img, DrawStageImages.cellImage(4, 4));
		assertEquals(29, lvl.move_pont);
		Texture tile = borderTile();
		play(10, e(M));
		assertSame(tile, borderTile()); // the border tiles are loaded once, not for every level
	}

	static Texture borderTile() {
		// This relies on stage order: the actor at index 1 is the group of border tiles, and its
		// first child is an Image with a region drawable.
		Image tile = (Image) ((Group) GamePlay.stage.getActors().get(1)).getChild(0);
		return ((TextureRegionDrawable) tile.getDrawable()).getRegion().getTexture();
	}

	@Test
	public void textsKeepTheirSizeTheirAlphaAndTheBatch() {
		start();
		FontActor score = new FontActor(100, 100, "2900", 4, 0.8f);
		float width = score.getOriginX();
		// Creating a FontActor at another scale between the two measurements must not change the
		// origin measured for the same text.
		new FontActor(0, 0, "1", 4, 0.4f);
		score.setText("2900");
		assertEquals(width, score.getOriginX(), 0.01f);

		float[] alpha = new float[1];
		SpriteBatch batch = new SpriteBatch() {
			@Override
			public void draw(Texture texture, float[] vertices, int offset, int count) {
				Color c = new Color();
				Color.abgr8888ToColor(c, vertices[2]);
				alpha[0] = c.a;
			}
		};
		Matrix4 before = new Matrix4().translate(5, 6, 0);
		batch.setTransformMatrix(before);
		batch.begin();
		score.setAlpha(0.5f);
		score.draw(batch, 0.5f);
		batch.end();
		// 0.25 is the actor's alpha of 0.5 times the parent alpha of 0.5 passed to draw.
		assertEquals(0.25f, alpha[0], 0.01f);
		assertArrayEquals(before.val, batch.getTransformMatrix().val, 0);
	}

	@Test
	public void piecesFallThroughHolesAndTheBoardRefills() {
		play(10, e("00#50#601701811"));
		// The edits put holes at (0,0) and (5,0), and 1s at (6,0), (7,0) and (8,1). This swap
		// brings the 1 under the other two, clearing rows 6 to 8 of column 0.
		swap(8, 0, 8, 1);
		spent(28);
		int[][] l = LevelMatrix.Level_Array;
		// Column 0 was # 3 4 5 3 # 1 1 1: the three above the hole fell through it, the top one to row 4.
		assertArrayEquals(new int[] { -1, 3, -1, 4, 5, 3 }, new int[] { l[0][0], l[4][0], l[5][0], l[6][0], l[7][0], l[8][0] });
		settle();
		for (int i = 0; i < 81; i++) {
			assertNotEquals(0, LevelMatrix.Level_Array[i / 9][i % 9]);
			// Only the two holes, index 0 and index 45 (row 5, column 0), stay -1, and every other
			// cell has been refilled.
			assertEquals(i == 0 || i == 45, LevelMatrix.Level_Array[i / 9][i % 9] == -1);
		}
	}

	@Test
	public void anObjectIsCollectedAtTheBottomAndTheNextComes() {
		// The object starts at (7,0). The swap puts a 1 at (8,2), next to M's 1s at (8,0) and
		// (8,1), so the bottom row's first three cells clear and the object drops to the bottom.
		play(19, e("70u" + M));
		// A target of two objects makes a second one arrive once the first is counted. Target
		// index 6 is the objects' entry.
		LevelMatrix.tarlist.set(6, 2);
		LevelMatrix.objectcomming = false; // the first of two is on the board
		swap(7, 2, 8, 2);
		assertTrue(waitFor(5, () -> lvl.list.get(6) == 1));
		// The next object appears at the top left corner, and only one is on the board.
		assertEquals(30, LevelMatrix.Level_Array[0][0]);
		assertEquals(1, count(30));
		settle();
	}

	@Test
	public void noMoveShowsTheBannerAndReshuffles() {
		// The first 54 cells, six rows, become holes, leaving three rows of F with no move. The
		// screen therefore opens on the shuffle banner instead of play.
		String strip = "#".repeat(54) + F.substring(54);
		play(10, strip);
		assertFalse(GamePlay.Gameplay);
		step(1);
		assertSame(GamePlay.ObjectCollectionstage, GamePlay.toppnl.shuffing.getStage());
		assertEquals(0, GamePlay.toppnl.shuffing.getX(), 0);
		settle();
		assertNotNull(Shuffling.findMove());
		assertFalse(DrawMatchingShiftinh.anyLine(LevelMatrix.Level_Array));
		// The shuffle must change the arrangement but keep the same codes. Comparing the sorted
		// cells, holes included, checks that.
		assertFalse(Arrays.deepEquals(b(strip), LevelMatrix.Level_Array));
		assertArrayEquals(Arrays.stream(b(strip)).flatMapToInt(Arrays::stream).sorted().toArray(),
				Arrays.stream(LevelMatrix.Level_Array).flatMapToInt(Arrays::stream).sorted().toArray());
	}

	@Test
	public void helpShowsUntilTheFirstTouch() {
		play(1, null);
		// Level 1 is a help level, as loads(1) shows. The help group sits on the main stage, and
		// the parent of cell (4,3) is drawn above it.
		assertTrue(GamePlay.help && !GamePlay.Gameplay);
		assertSame(GamePlay.stage, helpInGameplay.helpgrp.getStage());
		assertTrue(DrawStageImages.cellImage(4, 3).getParent().getZIndex() > helpInGameplay.helpgrp.getZIndex());
		tap(10, 10);
		assertTrue(GamePlay.Gameplay && !GamePlay.help);
		assertNull(helpInGameplay.helpgrp.getStage());
	}

	@Test
	public void linesAreRunsOfThreeOfOneColour() {
		// The asserts treat 1, 7 and 17 as one colour and 9, 2 and 18 as one colour, while 6 and 8
		// don't match 1. A hole breaks a run, and neither colour bombs (16) nor objects (30) form
		// lines.
		assertTrue(DrawMatchingShiftinh.lineAt(new int[][] { { 1, 7, 17 } }, 0, 1));
		assertTrue(DrawMatchingShiftinh.lineAt(new int[][] { { 9 }, { 2 }, { 18 } }, 2, 0));
		assertFalse(DrawMatchingShiftinh.lineAt(new int[][] { { 1, 6, 8 } }, 0, 0));
		assertFalse(DrawMatchingShiftinh.lineAt(new int[][] { { 1, 1, -1, 1 } }, 0, 1));
		int[][] none = { { 16, 16, 16, 30, 30, 30 } };
		assertFalse(DrawMatchingShiftinh.lineAt(none, 0, 1) || DrawMatchingShiftinh.lineAt(none, 0, 4));
		start();
		// Matching writes into the shared mark array, so it gets a fresh 9x9 first. The later
		// asserts show that Matching marks cells without changing the board.
		ObjectAddingRemoving.mark = new int[9][9];
		LevelMatrix.Level_Array = b(F);
		assertFalse(DrawMatchingShiftinh.Matching());
		// The edits put 1s in rows 0 to 2 of column 0, a vertical line of three.
		LevelMatrix.Level_Array = b(e("001101201"));
		assertTrue(DrawMatchingShiftinh.Matching());
		int[][] want = new int[9][9];
		want[0][0] = want[1][0] = want[2][0] = 1;
		assertArrayEquals(want, ObjectAddingRemoving.mark);
		assertArrayEquals(b(e("001101201")), LevelMatrix.Level_Array);
	}

	@Test
	public void levelsLoadAsTheFileSays() {
		start();
		loads(10);
		// Level 10 has no objects to collect and no help, while level 11 collects types 7 and 4.
		assertTrue(LevelMatrix.targetno.isEmpty() && !LevelMatrix.helplevel);
		loads(11);
		assertEquals(List.of(7, 4), LevelMatrix.targetno);
		assertEquals(List.of(8, 0, 0, 1), LevelMatrix.tarlist.subList(3, 7));
		assertTrue(LevelMatrix.objectcomming);
		loads(1);
		assertTrue(LevelMatrix.helplevel);
		assertEquals(1, LevelMatrix.helpno);
		assertEquals(List.of(4, 4, 3, 4, 3, 4, 5, 5), List.of(LevelMatrix.helprow.get(0), LevelMatrix.helprow.get(1),
				LevelMatrix.helpcol.get(0), LevelMatrix.helpcol.get(1), LevelMatrix.helpswaprow.get(0),
				LevelMatrix.helpswaprow.get(1), LevelMatrix.helpswapcol.get(0), LevelMatrix.helpswapcol.get(1)));
		loads(13);
		assertEquals(4, count(-1));
		LevelMatrix.load(193); // past the last line: the last level, 192
		// The three values are compared as one string so a mismatch shows all of them together.
		assertEquals("20 2900 5", LevelMatrix.move_pont + " " + LevelMatrix.score_pont + " " + LevelMatrix.DrawObjectCount);
	}

	/** Loads a level and compares it with its line: moves, goal, colours and board. */
	static void loads(int n) {
		LevelMatrix.load(n);
		// Lines starting with '#' are skipped, so level n is the n-th remaining line. Its fields
		// are split on spaces.
		String[] f = Arrays.stream(Gdx.files.internal("levels.txt").readString().split("\n")).filter(l -> !l.startsWith("#"))
				.toList().get(n - 1).trim().split(" ");
		// The first three fields are moves, score target and colour count, compared concatenated
		// in that order.
		assertEquals(f[0] + f[1] + f[2], "" + LevelMatrix.move_pont + LevelMatrix.score_pont + LevelMatrix.DrawObjectCount);
		for (int i = 0; i < 81; i++) {
			// A fifth field of one character means an all-random board, and each cell is treated
			// as '.'.
			char c = f[5].length() > 1 ? f[5].charAt(i) : '.';
			int v = LevelMatrix.Level_Array[i / 9][i % 9];
			// '#' must load as a hole (-1), '.' as a colour from 1 to the level's colour count,
			// and a digit as exactly that code.
			assertTrue(c == '#' ? v == -1 : c == '.' ? v > 0 && v <= LevelMatrix.DrawObjectCount : v == c - '0');
		}
		// Every loaded level must start with no line and with at least one move.
		assertFalse(DrawMatchingShiftinh.anyLine(LevelMatrix.Level_Array));
		assertNotNull(Shuffling.findMove());
	}
}
