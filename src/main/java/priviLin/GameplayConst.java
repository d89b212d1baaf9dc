package priviLin;

import java.util.Random;

/**
 * Board size and placement. Cell (row, col) is drawn at x = col*53 + STARTING_WIDTH,
 * y = (ROW_COUNT-2-row)*53 + STARTING_HEIGHT; the playable board is 9x9, row 0 at the top.
 */
public class GameplayConst {
	public static final int ROW_COUNT = 10;
	public static final int COLOUMN_COUNT = 10;
	public static final float STARTING_WIDTH = 1.5f;
	public static final float STARTING_HEIGHT = 148.5f;
	public static Random ran = new Random();
}
