/*
 * Runs one level's screen. clearobjects loads the level into LevelMatrix and resets the shared
 * static flags; show then builds four stages on one 480x800 camera and puts a piece image on every
 * filled cell. Touches become swaps: touchDown records a pressed cell, touchDragged turns a drag
 * of half a cell into a swap with a neighbour, and swap animates it, checks the result and hands
 * the board to the matching and falling code. swap clears the Gameplay flag, which gates all board
 * input, until the board code or the swap-back sets it again.
 */
package com.evnenor.candystory;

import LevelPage.lvl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import gameUI.FontActor;
import gameUI.TopPannel;
import gameUI.helpInGameplay;
import priviLin.DrawMatchingShiftinh;
import priviLin.DrawStageImages;
import priviLin.FindAllTextureimage;
import priviLin.GameplayConst;
import priviLin.LockObjectTile;
import priviLin.ObjectAddingRemoving;
import priviLin.Shuffling;

import java.util.ArrayList;
import utility.BgBorder;
import utility.BgBorderTile;

/**
 * The game screen: the board on stage, the top bar on pannelstage, the shuffle banner on
 * ObjectCollectionstage and the intro and end panels on tagetpannelstage. A piece is swapped by
 * pressing it and dragging about half a cell towards a neighbour.
 */
public class GamePlay extends GdxScreen {
	public static TopPannel toppnl;
	public static int LEVEL, text_score, no_of_star;
	public static Stage stage, pannelstage, ObjectCollectionstage, tagetpannelstage;
	public static boolean Gameplay, help, allClearPower, animation5Match, Filling_obj, slide_obj, rewardOneTime, LevelFail,
			LevelClear;
	OrthographicCamera camera;
	/**
	 * The pressed cell and its world point; downRow is -1 when no piece is held, so a drag without
	 * a valid press does nothing.
	 */
	int downRow = -1, downCol;
	float downX, downY;

	/** Loads a level and resets the play state; show() then builds the screen from it. */
	public void clearobjects(int level) {
		LEVEL = level;
		LevelMatrix.load(level);
		text_score = 0;
		no_of_star = 0;
		lvl.move_pont = LevelMatrix.move_pont;
		// One counter per target type, indexed by type minus one like LevelMatrix.tarlist, so both
		// need 12 entries.
		lvl.list = new ArrayList<Integer>();
		for (int i = 0; i < 12; i++)
			lvl.list.add(0);
		Gameplay = help = allClearPower = animation5Match = Filling_obj = slide_obj = false;
		rewardOneTime = LevelFail = LevelClear = false;
		// The playable board is (ROW_COUNT-1) x (COLOUMN_COUNT-1), 9x9 here; a fresh array clears
		// every removal mark.
		ObjectAddingRemoving.mark = new int[GameplayConst.ROW_COUNT - 1][GameplayConst.COLOUMN_COUNT - 1];
		DrawStageImages.stopHint();
		Shuffling.HintActor.clear();
		helpInGameplay.helpgrp.clear();
		helpInGameplay.helpimges.clear();
	}

	@Override
	public void show() {
		camera = new OrthographicCamera();
		camera.viewportHeight = 800;
		camera.viewportWidth = 480;
		camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
		camera.update();
		stage = new Stage();
		pannelstage = new Stage();
		ObjectCollectionstage = new Stage();
		tagetpannelstage = new Stage();
		// All four stages share one camera, so a world point means the same place on each.
		for (Stage s : new Stage[] { stage, pannelstage, ObjectCollectionstage, tagetpannelstage })
			s.getViewport().setCamera(camera);

		Image bgImg = new Image(ResourceManager.levelbg);
		bgImg.setBounds(0, 0, 480, 800);
		// The background and the board frame take no touches, so the stage.hit in
		// DrawStageImages.cellImage finds the piece image on a cell rather than these.
		bgImg.setTouchable(Touchable.disabled);
		stage.addActor(bgImg);
		Group board = new Group();
		board.setTouchable(Touchable.disabled);
		BgBorder.checkCell(board);
		BgBorderTile.checkCell(board);
		stage.addActor(board);
		// Piece images are added after the frame so they draw over it; holes (-1) and empty cells
		// (0) get none.
		for (int row = 0; row < GameplayConst.ROW_COUNT - 1; row++) {
			for (int col = 0; col < GameplayConst.COLOUMN_COUNT - 1; col++) {
				if (LevelMatrix.Level_Array[row][col] > 0) {
					Image img = new Image(FindAllTextureimage.Normal_Object(LevelMatrix.Level_Array[row][col]));
					img.setBounds(DrawStageImages.cellX(col), DrawStageImages.cellY(row), 53, 53);
					stage.addActor(img);
				}
			}
		}

		toppnl.objtext = new ArrayList<FontActor>();
		for (int i = 0; i < 12; i++)
			toppnl.objtext.add(new FontActor(0, 0, "", 6, 0.5f));
		toppnl.objectpannel = new Group();
		toppnl.fontpannel = new Group();
		toppnl.toppannel = toppnl.inigametopmove(new Group(), ResourceManager.gameplaytoppannel);

		// The panel stage sees input first; only what it leaves unhandled reaches this screen's
		// touch methods.
		Gdx.input.setInputProcessor(new InputMultiplexer(tagetpannelstage, this));
		toppnl.gameplayTarget(tagetpannelstage);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Stages act and draw in this order, so later ones paint over earlier ones.
		for (Stage s : new Stage[] { stage, pannelstage, ObjectCollectionstage, tagetpannelstage }) {
			s.act(delta);
			s.draw();
		}
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if (help) {
			// The first touch closes the help and starts play.
			helpInGameplay.helpgrp.remove();
			helpInGameplay.helpgrp.clear();
			for (Image img : helpInGameplay.helpimges) {
				img.clearActions();
				img.setRotation(0);
			}
			helpInGameplay.helpimges.clear();
			help = false;
			Gameplay = true;
			Shuffling.HintActor.clear();
			Shuffling.HintActor.addAll(Shuffling.hint_Image);
			DrawStageImages.hintShow(stage);
			return true;
		}
		Vector3 v = camera.unproject(new Vector3(screenX, screenY, 0));
		// Math.floor, not an int cast, keeps points left of or below the board negative: x = 0.5
		// gives -0.019, floored to -1 and rejected, where a cast would give column 0. Example: y =
		// 600 gives (600-148.5)/53 = 8.5, floor 8, row 10-2-8 = 0, the top row.
		int col = (int) Math.floor((v.x - GameplayConst.STARTING_WIDTH) / 53f);
		int row = GameplayConst.ROW_COUNT - 2 - (int) Math.floor((v.y - GameplayConst.STARTING_HEIGHT) / 53f);
		// A new press forgets the last one; only a press on a filled cell during play is kept.
		downRow = -1;
		if (Gameplay && row >= 0 && col >= 0 && row < GameplayConst.ROW_COUNT - 1 && col < GameplayConst.COLOUMN_COUNT - 1
				&& LevelMatrix.Level_Array[row][col] > 0) {
			DrawStageImages.stopHint();
			downRow = row;
			downCol = col;
			downX = v.x;
			downY = v.y;
		}
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		Vector3 v = camera.unproject(new Vector3(screenX, screenY, 0));
		float dx = v.x - downX, dy = v.y - downY;
		// 26.5 is half of a 53-pixel cell, measured on the larger axis.
		if (!Gameplay || downRow < 0 || Math.max(Math.abs(dx), Math.abs(dy)) < 26.5f)
			return false;
		int row = downRow, col = downCol;
		// Cleared before swapping so one drag makes at most one swap.
		downRow = -1;
		if (Math.abs(dx) > Math.abs(dy))
			swap(row, col, row, col + (dx > 0 ? 1 : -1));
		else
			swap(row, col, row + (dy > 0 ? -1 : 1), col);
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// A press that ended without a swap stopped the hint in touchDown, so it is restarted
		// here.
		if (Gameplay && downRow >= 0)
			DrawStageImages.hintShow(stage);
		downRow = -1;
		return true;
	}

	/**
	 * Swaps two neighbours over 0.2 s. A swap that makes no line swaps back and costs nothing;
	 * one that does spends a move and starts the clearing.
	 */
	void swap(final int r1, final int c1, final int r2, final int c2) {
		final int[][] board = LevelMatrix.Level_Array;
		// A neighbour off the board, a hole or an empty cell cannot be swapped into; the hint
		// resumes and no move is spent.
		if (r2 < 0 || c2 < 0 || r2 >= GameplayConst.ROW_COUNT - 1 || c2 >= GameplayConst.COLOUMN_COUNT - 1 || board[r2][c2] <= 0) {
			DrawStageImages.hintShow(stage);
			return;
		}
		Gameplay = false;
		if (!MainPage.vol)
			GameCanvas.swap.play();
		// Both images are looked up by position before either starts moving.
		final Image a = DrawStageImages.cellImage(r1, c1), b = DrawStageImages.cellImage(r2, c2);
		a.addAction(Actions.moveTo(DrawStageImages.cellX(c2), DrawStageImages.cellY(r2), 0.2f));
		b.addAction(Actions.sequence(Actions.moveTo(DrawStageImages.cellX(c1), DrawStageImages.cellY(r1), 0.2f), Actions.run(new Runnable() {
			@Override
			public void run() {
				// Pins a exactly on its new cell before the board is examined, since later
				// cellImage lookups find pieces by where they stand.
				a.setPosition(DrawStageImages.cellX(c2), DrawStageImages.cellY(r2));
				int codeA = board[r1][c1], codeB = board[r2][c2];
				board[r1][c1] = codeB;
				board[r2][c2] = codeA;
				// Example: codeA 16 with codeB 8 gives colour (8-6)/2+1 = 2, so the bomb, now at
				// (r2, c2), clears colour 2 without needing a line.
				boolean bomb = (codeA == 16 && DrawMatchingShiftinh.colourOf(codeB) > 0)
						|| (codeB == 16 && DrawMatchingShiftinh.colourOf(codeA) > 0);
				if (!bomb && !DrawMatchingShiftinh.lineAt(board, r1, c1) && !DrawMatchingShiftinh.lineAt(board, r2, c2)) {
					// No line and no bomb: the codes go back and both images slide home over
					// another 0.2 s.
					board[r1][c1] = codeA;
					board[r2][c2] = codeB;
					a.addAction(Actions.moveTo(DrawStageImages.cellX(c1), DrawStageImages.cellY(r1), 0.2f));
					b.addAction(Actions.sequence(Actions.moveTo(DrawStageImages.cellX(c2), DrawStageImages.cellY(r2), 0.2f), Actions.run(new Runnable() {
						@Override
						public void run() {
							Gameplay = true;
							DrawStageImages.hintShow(stage);
						}
					})));
					return;
				}
				// Only here is a move spent, once the swap is known to count.
				lvl.move_pont--;
				toppnl.font.setText("" + lvl.move_pont);
				Shuffling.HintActor.clear();
				if (bomb) {
					if (codeA == 16)
						LockObjectTile.colourBomb(r2, c2, DrawMatchingShiftinh.colourOf(codeB));
					else
						LockObjectTile.colourBomb(r1, c1, DrawMatchingShiftinh.colourOf(codeA));
					return;
				}
				// Passing the swapped cells lets Matching place a new special on one of them; the
				// marked cells are then removed and the board is made to fall.
				DrawMatchingShiftinh.Matching(new int[] { r1, c1 }, new int[] { r2, c2 });
				ObjectAddingRemoving.Object_Removing(1);
				DrawMatchingShiftinh.CallingShiftingfilling();
			}
		})));
	}
}
