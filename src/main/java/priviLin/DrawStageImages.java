package priviLin;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.evnenor.candystory.GamePlay;

/**
 * Where the board's pieces stand on GamePlay.stage, and the hint: after a few idle seconds the
 * pieces in Shuffling.HintActor wiggle, driven by actions on HINT.
 */
public class DrawStageImages extends GameplayConst {
	public static Actor HINT = new Actor();
	static {
		HINT.setTouchable(Touchable.disabled);
	}

	public static float cellX(int col) {
		return col * 53f + STARTING_WIDTH;
	}

	public static float cellY(int row) {
		return (ROW_COUNT - 2 - row) * 53f + STARTING_HEIGHT;
	}

	/** The piece drawn on a cell, found by hitting the stage at the cell's centre. */
	public static Image cellImage(int row, int col) {
		return (Image) GamePlay.stage.hit(cellX(col) + 26.5f, cellY(row) + 26.5f, true);
	}

	public static void hintShow(Stage stage) {
		stopHint();
		stage.addActor(HINT);
		HINT.addAction(Actions.sequence(Actions.delay(4f), Actions.run(new Runnable() {
			@Override
			public void run() {
				for (Image img : Shuffling.HintActor) {
					img.setOrigin(26.5f, 26.5f);
					img.addAction(Actions.forever(Actions.sequence(Actions.rotateTo(-12, 0.15f), Actions.rotateTo(12, 0.3f),
							Actions.rotateTo(0, 0.15f), Actions.delay(0.6f))));
				}
			}
		})));
	}

	/** Stops the wait and the wiggle, and stands the pieces upright again. */
	public static void stopHint() {
		HINT.clearActions();
		for (Image img : Shuffling.HintActor) {
			img.clearActions();
			img.setRotation(0);
			img.setScale(1);
		}
	}
}
