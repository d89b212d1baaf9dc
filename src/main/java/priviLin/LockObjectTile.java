package priviLin;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.evnenor.candystory.GameCanvas;
import com.evnenor.candystory.GamePlay;
import com.evnenor.candystory.LevelMatrix;
import com.evnenor.candystory.MainPage;

/**
 * Fires the specials left on the board once the targets are met, one kind at a time.
 */
public class LockObjectTile extends GameplayConst {

	/** Fires every striped candy; true when there was one. */
	public static boolean Row_col_sprite() {
		return fireAll(6, 15);
	}

	/** Fires every bomb; true when there was one. */
	public static boolean cleae_allpowersbomb() {
		return fireAll(17, 21);
	}

	/**
	 * Fires a colour bomb with its clearing animation, which brings the board down when it ends;
	 * the next one fires in the next round. True when there was one.
	 */
	public static boolean cleae_allpowerspecialmatch() {
		for (int row = 0; row < ROW_COUNT - 1; row++)
			for (int col = 0; col < COLOUMN_COUNT - 1; col++)
				if (LevelMatrix.Level_Array[row][col] == 16) {
					colourBomb(row, col, ObjectAddingRemoving.mostColour());
					return true;
				}
		return false;
	}

	private static boolean fireAll(int from, int to) {
		boolean found = false;
		for (int row = 0; row < ROW_COUNT - 1; row++)
			for (int col = 0; col < COLOUMN_COUNT - 1; col++)
				if (LevelMatrix.Level_Array[row][col] >= from && LevelMatrix.Level_Array[row][col] <= to) {
					ObjectAddingRemoving.mark(row, col);
					found = true;
				}
		return found;
	}

	/**
	 * The colour bomb at (row, col) clears every piece of a colour: the pieces shrink while
	 * GamePlay.animation5Match holds, then go, and the board falls.
	 */
	public static void colourBomb(int row, int col, int colour) {
		GamePlay.animation5Match = true;
		if (!MainPage.vol)
			GameCanvas.specialmatchsound.play();
		ObjectAddingRemoving.mark[row][col] = 1;
		ObjectAddingRemoving.markColour(colour);
		Image bomb = DrawStageImages.cellImage(row, col);
		for (int r = 0; r < ROW_COUNT - 1; r++) {
			for (int c = 0; c < COLOUMN_COUNT - 1; c++) {
				if (ObjectAddingRemoving.mark[r][c] != 0) {
					Image img = DrawStageImages.cellImage(r, c);
					img.setOrigin(26.5f, 26.5f);
					img.addAction(Actions.scaleTo(0.3f, 0.3f, 0.3f));
				}
			}
		}
		bomb.addAction(Actions.sequence(Actions.delay(0.35f), Actions.run(new Runnable() {
			@Override
			public void run() {
				ObjectAddingRemoving.Object_Removing(1);
				GamePlay.animation5Match = false;
				DrawMatchingShiftinh.CallingShiftingfilling();
			}
		})));
	}
}
