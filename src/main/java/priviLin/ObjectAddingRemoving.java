package priviLin;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.evnenor.candystory.GameCanvas;
import com.evnenor.candystory.GamePlay;
import com.evnenor.candystory.LevelMatrix;
import com.evnenor.candystory.MainPage;

import LevelPage.lvl;

/**
 * Marks the cells to clear, firing each special that a mark reaches, and removes the marked
 * pieces with their score and target counts.
 */
public class ObjectAddingRemoving extends GameplayConst {
	public static int[][] mark = new int[ROW_COUNT - 1][COLOUMN_COUNT - 1];

	/** Marks a cell with 1; a special on it fires and marks what it clears in turn. */
	public static void mark(int row, int col) {
		if (row < 0 || col < 0 || row >= ROW_COUNT - 1 || col >= COLOUMN_COUNT - 1 || mark[row][col] != 0)
			return;
		int code = LevelMatrix.Level_Array[row][col];
		// Holes, empty cells and objects are never cleared.
		if (code <= 0 || code == 30)
			return;
		mark[row][col] = 1;
		if (code >= 6 && code <= 15) {
			if (!MainPage.vol)
				GameCanvas.rowcol.play();
			for (int i = 0; i < ROW_COUNT - 1; i++) {
				// Even codes clear their row, odd codes their column.
				if (code % 2 == 0)
					mark(row, i);
				else
					mark(i, col);
			}
		} else if (code >= 17 && code <= 21) {
			if (!MainPage.vol)
				GameCanvas.bomb.play();
			for (int i = -1; i <= 1; i++)
				for (int j = -1; j <= 1; j++)
					mark(row + i, col + j);
		} else if (code == 16) {
			markColour(mostColour());
		}
	}

	/** Marks every piece of a colour (1-5). */
	public static void markColour(int colour) {
		for (int row = 0; row < ROW_COUNT - 1; row++)
			for (int col = 0; col < COLOUMN_COUNT - 1; col++)
				if (DrawMatchingShiftinh.colourOf(LevelMatrix.Level_Array[row][col]) == colour)
					mark(row, col);
	}

	/** The colour with the most pieces on the board. */
	public static int mostColour() {
		int[] count = new int[6];
		for (int[] rows : LevelMatrix.Level_Array)
			for (int code : rows)
				count[DrawMatchingShiftinh.colourOf(code)]++;
		int best = 1;
		for (int colour = 2; colour <= 5; colour++)
			if (count[colour] > count[best])
				best = colour;
		return best;
	}

	/**
	 * Removes every piece marked with the given value: its image and cell go, it scores, and it
	 * counts towards the target of its colour.
	 */
	public static void Object_Removing(int value) {
		boolean removed = false;
		for (int row = 0; row < ROW_COUNT - 1; row++) {
			for (int col = 0; col < COLOUMN_COUNT - 1; col++) {
				if (mark[row][col] != value)
					continue;
				mark[row][col] = 0;
				int code = LevelMatrix.Level_Array[row][col];
				Image img = DrawStageImages.cellImage(row, col);
				if (img != null)
					img.remove();
				LevelMatrix.Level_Array[row][col] = 0;
				MatrixCreate.Calculate_Score(code);
				count(DrawMatchingShiftinh.colourOf(code));
				removed = true;
			}
		}
		if (removed && !MainPage.vol)
			GameCanvas.threematchsound.play();
	}

	/** Counts one piece towards target type t, up to what the level needs. */
	public static void count(int t) {
		if (t < 1 || lvl.list.get(t - 1) >= LevelMatrix.tarlist.get(t - 1))
			return;
		lvl.list.set(t - 1, lvl.list.get(t - 1) + 1);
		GamePlay.toppnl.objtext.get(t - 1).setText(lvl.list.get(t - 1) + "/" + LevelMatrix.tarlist.get(t - 1));
	}
}
