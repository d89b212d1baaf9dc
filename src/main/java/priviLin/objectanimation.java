package priviLin;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class objectanimation {
	/** A short squash on landing, from the bottom edge. */
	public void animate(Image img) {
		img.setOrigin(26.5f, 0);
		img.addAction(Actions.sequence(Actions.scaleTo(1.1f, 0.85f, 0.06f), Actions.scaleTo(1f, 1f, 0.06f)));
	}
}
