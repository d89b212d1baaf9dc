/*
 * Turns a number string of one to three digits into a Group of Image actors, one per digit. The
 * constructor cuts the first row of numbers.png into 35 by 43 glyphs indexed by digit value.
 * getFont parses each character with Integer.parseInt to pick its glyph and offsets the glyphs
 * around x, so a non-digit character makes parseInt throw. Any other length returns an empty
 * group.
 */
package utility;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class FontUtillity {

	private TextureRegion[] fontTexture;
	private Image tempImage;
	private Group tempGroup;

	public FontUtillity() {
		// split returns a grid of regions by row then column; taking row 0 and reading indexes 0
		// to 9 needs at least ten glyph columns.
		fontTexture = TextureRegion.split(
				new Texture(Gdx.files.internal("numbers.png")), 35, 43)[0];

		for (int i = 0; i < 10; i++) {
			fontTexture[i].getTexture().setFilter(TextureFilter.Linear,
					TextureFilter.Linear);
		}
	}

	/**
	 * A new Group is made on every call, so groups returned earlier are not changed by later
	 * calls.
	 */
	public Group getFont(String value, int x, int y) {
		tempGroup = new Group();
		switch (value.length()) {
		case 1:
			tempImage = new Image(fontTexture[Integer.parseInt(value)]);
			tempImage.setBounds(x, y, 30.6f, 38.25f);
			tempGroup.addActor(tempImage);

			break;
		case 2:

			tempImage = new Image(fontTexture[Integer.parseInt(value.substring(
					0, 1))]);
			// For "42" the 4 is placed at x - 10 and the 2 at x + 15, 25 units apart.
			tempImage.setBounds(x - 10, y, 30.6f, 38.25f);
			tempGroup.addActor(tempImage);

			tempImage = new Image(fontTexture[Integer.parseInt(value.substring(
					1, 2))]);
			tempImage.setBounds(x + 15, y, 30.6f, 38.25f);
			tempGroup.addActor(tempImage);

			break;
		case 3:

			tempImage = new Image(fontTexture[Integer.parseInt(value.substring(
					0, 1))]);
			// Three digits are placed at x - 20, x + 1 and x + 25.
			tempImage.setBounds(x - 20, y, 30.6f, 38.25f);
			tempGroup.addActor(tempImage);

			tempImage = new Image(fontTexture[Integer.parseInt(value.substring(
					1, 2))]);
			tempImage.setBounds(x + 1, y, 30.6f, 38.25f);
			tempGroup.addActor(tempImage);

			tempImage = new Image(fontTexture[Integer.parseInt(value.substring(
					2, 3))]);
			tempImage.setBounds(x + 25, y, 30.6f, 38.25f);
			tempGroup.addActor(tempImage);

			break;

		default:
			break;
		}
		return tempGroup;
	}
}
