package priviLin;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.evnenor.candystory.GameCanvas;
import com.evnenor.candystory.LevelMatrix;
import com.evnenor.candystory.MainPage;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Looks for a move on the board, and rearranges the pieces when there is none.
 */
public class Shuffling extends GameplayConst {
	public static ArrayList<Image> hint_Image = new ArrayList<Image>();
	public static ArrayList<Image> HintActor = new ArrayList<Image>();

	/** Keeps the two pieces of a move in hint_Image; false when the board has no move. */
	public static boolean Shuffle() {
		hint_Image.clear();
		int[] move = findMove();
		if (move == null)
			return false;
		hint_Image.add(DrawStageImages.cellImage(move[0], move[1]));
		hint_Image.add(DrawStageImages.cellImage(move[2], move[3]));
		return true;
	}

	/**
	 * The first swap of two neighbours that makes a line, or puts a colour bomb beside a
	 * candy, as {row1, col1, row2, col2}; null when there is none.
	 */
	public static int[] findMove() {
		int[][] board = LevelMatrix.Level_Array;
		for (int row = 0; row < ROW_COUNT - 1; row++) {
			for (int col = 0; col < COLOUMN_COUNT - 1; col++) {
				for (int[] next : new int[][] { { row, col + 1 }, { row + 1, col } }) {
					if (next[0] >= ROW_COUNT - 1 || next[1] >= COLOUMN_COUNT - 1 || board[row][col] <= 0
							|| board[next[0]][next[1]] <= 0)
						continue;
					int a = board[row][col], b = board[next[0]][next[1]];
					if ((a == 16 && DrawMatchingShiftinh.colourOf(b) > 0) || (b == 16 && DrawMatchingShiftinh.colourOf(a) > 0))
						return new int[] { row, col, next[0], next[1] };
					board[row][col] = b;
					board[next[0]][next[1]] = a;
					boolean line = DrawMatchingShiftinh.lineAt(board, row, col) || DrawMatchingShiftinh.lineAt(board, next[0], next[1]);
					board[row][col] = a;
					board[next[0]][next[1]] = b;
					if (line)
						return new int[] { row, col, next[0], next[1] };
				}
			}
		}
		return null;
	}

	/**
	 * Rearranges the candies into a board with no line and a move, slides them to their new
	 * cells, then lets the board settle as after any fall.
	 */
	public static void Shuffle_Animation() {
		if (!MainPage.vol)
			GameCanvas.shufflesound.play();
		int[][] board = LevelMatrix.Level_Array;
		ArrayList<int[]> cells = new ArrayList<int[]>();
		ArrayList<Image> images = new ArrayList<Image>();
		ArrayList<Integer> codes = new ArrayList<Integer>();
		for (int row = 0; row < ROW_COUNT - 1; row++) {
			for (int col = 0; col < COLOUMN_COUNT - 1; col++) {
				if (board[row][col] > 0 && board[row][col] != 30) {
					cells.add(new int[] { row, col });
					images.add(DrawStageImages.cellImage(row, col));
					codes.add(board[row][col]);
				}
			}
		}
		ArrayList<Integer> order = new ArrayList<Integer>();
		for (int i = 0; i < cells.size(); i++)
			order.add(i);
		for (int tries = 0; tries < 200; tries++) {
			Collections.shuffle(order, ran);
			for (int i = 0; i < cells.size(); i++)
				board[cells.get(i)[0]][cells.get(i)[1]] = codes.get(order.get(i));
			if (!DrawMatchingShiftinh.anyLine(board) && findMove() != null)
				break;
		}
		for (int i = 0; i < cells.size(); i++) {
			Image img = images.get(order.get(i));
			int[] cell = cells.get(i);
			img.addAction(Actions.moveTo(DrawStageImages.cellX(cell[1]), DrawStageImages.cellY(cell[0]), 0.4f));
		}
		images.get(0).addAction(Actions.sequence(Actions.delay(0.45f), Actions.run(new Runnable() {
			@Override
			public void run() {
				DrawMatchingShiftinh.CallingShiftingfilling();
			}
		})));
	}
}
