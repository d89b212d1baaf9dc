package priviLin;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.evnenor.candystory.GameCanvas;
import com.evnenor.candystory.GamePlay;
import com.evnenor.candystory.LevelMatrix;
import com.evnenor.candystory.MainPage;
import com.evnenor.candystory.ResourceManager;
import com.evnenor.candystory.Sliding;

import LevelPage.lvl;
import gameUI.readyPannel;

import java.util.ArrayList;

/**
 * Finds lines, makes the specials, and runs the board after every landing: falls, refills,
 * cascades, collected objects, and the end of the level.
 */
public class DrawMatchingShiftinh extends GameplayConst {

	/** The colour (1-5) of a cell code; 0 for holes, empty cells, the colour bomb and objects. */
	public static int colourOf(int code) {
		if (code >= 1 && code <= 5)
			return code;
		if (code >= 6 && code <= 15)
			return (code - 6) / 2 + 1;
		if (code >= 17 && code <= 21)
			return code - 16;
		return 0;
	}

	/** Length of the run of one colour through (row, col), along a row or along a column. */
	private static int run(int[][] board, int row, int col, boolean along) {
		int colour = colourOf(board[row][col]);
		if (colour == 0)
			return 0;
		int length = 1;
		for (int step = -1; step <= 1; step += 2) {
			int r = row + (along ? 0 : step), c = col + (along ? step : 0);
			while (r >= 0 && c >= 0 && r < board.length && c < board[r].length && colourOf(board[r][c]) == colour) {
				length++;
				r += along ? 0 : step;
				c += along ? step : 0;
			}
		}
		return length;
	}

	public static boolean lineAt(int[][] board, int row, int col) {
		return run(board, row, col, true) >= 3 || run(board, row, col, false) >= 3;
	}

	public static boolean anyLine(int[][] board) {
		for (int row = 0; row < board.length; row++)
			for (int col = 0; col < board[row].length; col++)
				if (lineAt(board, row, col))
					return true;
		return false;
	}

	/**
	 * Marks every line of three or more for removal. Of each line one piece becomes a special
	 * of its colour, on a swapped cell when the line holds one: five in a line the colour bomb,
	 * a line across a line a bomb, four in a line a striped candy, until the targets are met.
	 * False when there is no line.
	 */
	public static boolean Matching(int[]... swapped) {
		int[][] board = LevelMatrix.Level_Array;
		// Each line as {row, col, length, 1 along a row or 0 along a column}.
		ArrayList<int[]> lines = new ArrayList<int[]>();
		for (int row = 0; row < ROW_COUNT - 1; row++) {
			for (int col = 0; col < COLOUMN_COUNT - 1; col++) {
				for (int along = 0; along <= 1; along++) {
					int r = row - (along == 1 ? 0 : 1), c = col - (along == 1 ? 1 : 0);
					boolean starts = r < 0 || c < 0 || colourOf(board[r][c]) != colourOf(board[row][col]);
					int length = run(board, row, col, along == 1);
					if (starts && length >= 3)
						lines.add(new int[] { row, col, length, along });
				}
			}
		}
		if (lines.isEmpty())
			return false;

		ArrayList<int[]> specials = new ArrayList<int[]>();
		for (int[] line : lines) {
			int colour = colourOf(board[line[0]][line[1]]);
			int[] other = null;
			for (int[] across : lines)
				if (across[3] != line[3] && crossing(line, across) != null)
					other = across;
			int code = 0;
			int[] spot = null;
			if (line[2] >= 5) {
				code = 16;
				other = null;
			} else if (other != null) {
				// A crossing pair makes one bomb, from its line along a row; a line across five
				// makes nothing of its own.
				if (line[3] == 0 || other[2] >= 5)
					continue;
				code = 16 + colour;
				spot = crossing(line, other);
			} else if (line[2] == 4) {
				code = 6 + (colour - 1) * 2 + (line[3] == 1 ? 0 : 1);
			}
			// Once the targets are met, only the specials left on the board fire.
			if (code == 0 || GamePlay.allClearPower)
				continue;
			for (int[] cell : swapped)
				if (onLine(line, cell) || (other != null && onLine(other, cell)))
					spot = cell;
			if (spot == null)
				spot = cellOf(line, line[2] / 2);
			if (board[spot[0]][spot[1]] >= 1 && board[spot[0]][spot[1]] <= 5)
				specials.add(new int[] { spot[0], spot[1], code });
		}

		for (int[] line : lines)
			for (int i = 0; i < line[2]; i++)
				ObjectAddingRemoving.mark(cellOf(line, i)[0], cellOf(line, i)[1]);

		for (int[] special : specials) {
			ObjectAddingRemoving.mark[special[0]][special[1]] = 0;
			board[special[0]][special[1]] = special[2];
			Image img = DrawStageImages.cellImage(special[0], special[1]);
			img.setDrawable(new TextureRegionDrawable(FindAllTextureimage.Normal_Object(special[2])));
			if (!MainPage.vol && special[2] == 16)
				GameCanvas.specialmatchsound.play();
			else if (!MainPage.vol && special[2] >= 17)
				GameCanvas.shapeltsound.play();
		}
		return true;
	}

	/** Cell i of a line. */
	private static int[] cellOf(int[] line, int i) {
		return new int[] { line[0] + (line[3] == 1 ? 0 : i), line[1] + (line[3] == 1 ? i : 0) };
	}

	private static boolean onLine(int[] line, int[] cell) {
		for (int i = 0; i < line[2]; i++)
			if (cellOf(line, i)[0] == cell[0] && cellOf(line, i)[1] == cell[1])
				return true;
		return false;
	}

	/** The cell two lines share, or null. */
	private static int[] crossing(int[] line, int[] other) {
		for (int i = 0; i < line[2]; i++)
			if (onLine(other, cellOf(line, i)))
				return cellOf(line, i);
		return null;
	}

	/**
	 * The step every landing calls: pieces fall straight down through holes into empty cells and
	 * new ones fall in from the top; once nothing falls, new lines clear, then an object on the
	 * lowest cell of its column is collected, and when nothing is left the star bar moves on.
	 */
	public static void CallingShiftingfilling() {
		int[][] board = LevelMatrix.Level_Array;
		ArrayList<Image> slideImage = new ArrayList<Image>();
		ArrayList<Float> slideX = new ArrayList<Float>(), slideY = new ArrayList<Float>();
		for (int col = 0; col < COLOUMN_COUNT - 1; col++) {
			int to = lowestCell(col, ROW_COUNT - 2);
			for (int row = to; row >= 0; row--) {
				if (board[row][col] <= 0)
					continue;
				if (row != to) {
					slideImage.add(DrawStageImages.cellImage(row, col));
					slideX.add(DrawStageImages.cellX(col));
					slideY.add(DrawStageImages.cellY(to));
					board[to][col] = board[row][col];
					board[row][col] = 0;
				}
				to = lowestCell(col, to - 1);
			}
		}
		boolean filling = ObjectFillingDiagonal.Filling_Diagonal();
		if (!slideImage.isEmpty() || filling) {
			GamePlay.Filling_obj = filling && !slideImage.isEmpty();
			if (!slideImage.isEmpty()) {
				GamePlay.slide_obj = true;
				Sliding.slide_render(0, slideImage, slideX, slideY);
			}
			if (filling)
				Sliding.Filling_render(0, ObjectFillingDiagonal.FillingImage, ObjectFillingDiagonal.FillingX1,
						ObjectFillingDiagonal.FillingY1, ObjectFillingDiagonal.FillingY2);
			return;
		}
		if (Matching()) {
			ObjectAddingRemoving.Object_Removing(1);
			CallingShiftingfilling();
			return;
		}
		boolean collected = false;
		for (int col = 0; col < COLOUMN_COUNT - 1; col++) {
			int bottom = lowestCell(col, ROW_COUNT - 2);
			if (bottom >= 0 && board[bottom][col] == 30) {
				DrawStageImages.cellImage(bottom, col).remove();
				board[bottom][col] = 0;
				ObjectAddingRemoving.count(7);
				collected = true;
			}
		}
		if (collected) {
			if (!MainPage.vol)
				GameCanvas.objectcollectsound.play();
			int onBoard = 0;
			for (int[] rows : board)
				for (int code : rows)
					onBoard += code == 30 ? 1 : 0;
			LevelMatrix.objectcomming = lvl.list.get(6) + onBoard < LevelMatrix.tarlist.get(6);
			CallingShiftingfilling();
			return;
		}
		MatrixCreate.process();
	}

	/** The lowest cell of a column at or above row that is not a hole; -1 when there is none. */
	private static int lowestCell(int col, int row) {
		while (row >= 0 && LevelMatrix.Level_Array[row][col] == -1)
			row--;
		return row;
	}

	/**
	 * Runs when the board has settled and the star bar has moved: the level is won, the powers
	 * left fire, the level is lost, or play goes on.
	 */
	public static void Draw_level_clear() {
		if (GamePlay.allClearPower) {
			GamePlay.LevelClear = true;
			if (!MainPage.vol)
				GameCanvas.levelclearsound.play();
			if (GamePlay.LEVEL > GameCanvas.getlevel())
				GameCanvas.setlevel(GamePlay.LEVEL);
			GamePlay.toppnl.levelclearpannel(GamePlay.LEVEL, ResourceManager.toppannel, GamePlay.tagetpannelstage);
		} else if (targetsMet()) {
			GamePlay.allClearPower = true;
			MatrixCreate.process();
		} else if (lvl.move_pont <= 0) {
			GamePlay.LevelFail = true;
			if (!GamePlay.rewardOneTime) {
				GamePlay.toppnl.drawreward(GamePlay.tagetpannelstage, readyPannel.initreward(ResourceManager.toppannel),
						ResourceManager.toppannel);
			} else {
				if (!MainPage.vol)
					GameCanvas.levelfailsound.play();
				GamePlay.toppnl.FailLevel = readyPannel.initlevelfailPannel(GamePlay.toppnl.FailLevel, ResourceManager.toppannel);
				GamePlay.toppnl.levelfailpannel(GamePlay.LEVEL, ResourceManager.toppannel, GamePlay.tagetpannelstage);
			}
		} else if (!Shuffling.Shuffle()) {
			GamePlay.toppnl.shuffing(GamePlay.ObjectCollectionstage, ResourceManager.toppannel);
		} else {
			GamePlay.Gameplay = true;
			Shuffling.HintActor.clear();
			Shuffling.HintActor.addAll(Shuffling.hint_Image);
			DrawStageImages.hintShow(GamePlay.stage);
		}
	}

	/** A score level needs its points; any other every target's count. */
	public static boolean targetsMet() {
		if (LevelMatrix.targetno.isEmpty())
			return GamePlay.text_score >= LevelMatrix.score_pont;
		for (int t : LevelMatrix.targetno)
			if (lvl.list.get(t - 1) < LevelMatrix.tarlist.get(t - 1))
				return false;
		return true;
	}
}
