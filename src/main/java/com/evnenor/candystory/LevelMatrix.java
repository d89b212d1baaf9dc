package com.evnenor.candystory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import priviLin.DrawMatchingShiftinh;
import priviLin.FindAllTextureimage;
import priviLin.GameplayConst;
import priviLin.Shuffling;

import java.util.ArrayList;
import java.util.List;

/**
 * The loaded level. Each line of levels.txt is one level: moves, score goal, candy colours,
 * targets (- or type:count joined by ,), help (- or helpno:cells:swapcells with cells as row.col)
 * and board (- or 81 characters from the top row: . random, # hole, 1-5 a fixed candy).
 */
public class LevelMatrix extends GameplayConst {
	public static int[][] Level_Array = new int[ROW_COUNT - 1][COLOUMN_COUNT - 1];
	public static int DrawObjectCount, move_pont, score_pont, progresTargetSscore, helpno;
	public static ArrayList<Image> targetImage = new ArrayList<Image>();
	public static ArrayList<Integer> targetno = new ArrayList<Integer>();
	public static List<Integer> tarlist = new ArrayList<Integer>();
	public static ArrayList<Integer> leveltargetx = new ArrayList<Integer>(), leveltargety = new ArrayList<Integer>();
	public static ArrayList<Integer> gameplaytargetx = new ArrayList<Integer>(), gameplaytargety = new ArrayList<Integer>();
	public static boolean helplevel, objectcomming;
	public static ArrayList<Integer> helprow = new ArrayList<Integer>(), helpcol = new ArrayList<Integer>();
	public static ArrayList<Integer> helpswaprow = new ArrayList<Integer>(), helpswapcol = new ArrayList<Integer>();

	/** A level past the last line of levels.txt loads the last line. */
	public static void load(int level) {
		String line = null;
		int n = 0;
		for (String l : Gdx.files.internal("levels.txt").readString().split("\n")) {
			if (!l.startsWith("#") && ++n <= level)
				line = l.trim();
		}
		String[] field = line.split(" ");
		move_pont = Integer.parseInt(field[0]);
		score_pont = Integer.parseInt(field[1]);
		// Three times the goal, so reaching the goal of a score level lights the first star.
		progresTargetSscore = 3 * score_pont;
		DrawObjectCount = Integer.parseInt(field[2]);

		targetImage.clear();
		targetno.clear();
		tarlist.clear();
		for (int i = 0; i < 12; i++)
			tarlist.add(0);
		leveltargetx.clear();
		leveltargety.clear();
		gameplaytargetx.clear();
		gameplaytargety.clear();
		if (!field[3].equals("-")) {
			String[] targets = field[3].split(",");
			for (int i = 0; i < targets.length; i++) {
				int t = Integer.parseInt(targets[i].split(":")[0]);
				targetno.add(t);
				tarlist.set(t - 1, Integer.parseInt(targets[i].split(":")[1]));
				targetImage.add(new Image(FindAllTextureimage.Normal_Object(t == 7 ? 30 : t)));
				// Inside the panels' score box, and in the top bar above the score, clear of it.
				leveltargetx.add(targets.length == 1 ? 189 : 160 + 70 * i);
				leveltargety.add(345);
				gameplaytargetx.add(20 + 70 * i);
				gameplaytargety.add(745);
			}
		}
		objectcomming = tarlist.get(6) > 0;

		helprow.clear();
		helpcol.clear();
		helpswaprow.clear();
		helpswapcol.clear();
		helplevel = !field[4].equals("-");
		if (helplevel) {
			String[] help = field[4].split(":");
			helpno = Integer.parseInt(help[0]);
			readCells(help[1], helprow, helpcol);
			readCells(help[2], helpswaprow, helpswapcol);
		}

		String board = field[5];
		for (int tries = 0; tries < 100; tries++) {
			for (int row = 0; row < ROW_COUNT - 1; row++) {
				for (int col = 0; col < COLOUMN_COUNT - 1; col++) {
					char c = board.equals("-") ? '.' : board.charAt(row * (COLOUMN_COUNT - 1) + col);
					Level_Array[row][col] = c == '#' ? -1 : c == '.' ? 0 : c - '0';
				}
			}
			if (fillRandom(Level_Array, DrawObjectCount) && Shuffling.findMove() != null)
				break;
		}
	}

	private static void readCells(String cells, ArrayList<Integer> rows, ArrayList<Integer> cols) {
		for (String cell : cells.split(",")) {
			rows.add(Integer.parseInt(cell.split("\\.")[0]));
			cols.add(Integer.parseInt(cell.split("\\.")[1]));
		}
	}

	/**
	 * Gives every empty cell a random candy of 1..colours that makes no line; false when a cell
	 * has none left.
	 */
	public static boolean fillRandom(int[][] board, int colours) {
		for (int row = 0; row < ROW_COUNT - 1; row++) {
			for (int col = 0; col < COLOUMN_COUNT - 1; col++) {
				if (board[row][col] != 0)
					continue;
				int start = ran.nextInt(colours);
				for (int k = 0; k < colours && board[row][col] == 0; k++) {
					board[row][col] = (start + k) % colours + 1;
					if (DrawMatchingShiftinh.lineAt(board, row, col))
						board[row][col] = 0;
				}
				if (board[row][col] == 0)
					return false;
			}
		}
		return !DrawMatchingShiftinh.anyLine(board);
	}
}
