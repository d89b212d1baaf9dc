/*
 * Draws a bar texture cropped from its left edge in proportion to a current/total ratio. The two
 * constructors differ only in the container the actor joins and in the texture used when health is
 * 0; any other health uses barplay.png. setTextureSrc sets the cropped source width and the drawn
 * width together. draw uses the class's own x, y, sizex and sizey fields, and the rotation and
 * scale that act copies from the Actor, so act must run before draw for a nonzero scale.
 */
package utility;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ProgressBar extends Actor {

	public float x, y, scaley;

	public float rotation, scalex;

	int srcx, srcy;

	int srcw, srch;

	public float sizex, sizey;
	Texture texture;

	// constructor
	public ProgressBar(Group stage, float x, float y, float sizex,
			float sizey, int health) {

		if (health == 0)
			texture = new Texture(
					Gdx.files.internal("bar.png"));
		else
			texture = new Texture(Gdx.files.internal("barplay.png"));

		this.x = x;
		this.y = y;
		this.sizex = sizex;

		this.sizey = sizey;

		texture.setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		stage.addActor(this);
		setScale(1);
		setRotation(0);
		setSize(sizex, sizey);
		setOrigin((getWidth() / 2), getHeight() / 2);

		// A source width of 0 means no part of the texture is shown until setTextureSrc is called.
		srcw = 0;
		srch = texture.getHeight();
	}
	public ProgressBar(Stage stage, float x, float y, float sizex,
			float sizey,int health) {

		if (health == 0)
			texture = new Texture(
					Gdx.files.internal("top.png"));
		else
			texture = new Texture(Gdx.files.internal("barplay.png"));

		this.x = x;
		this.y = y;
		this.sizex = sizex;

		this.sizey = sizey;

		texture.setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		stage.addActor(this);
		setScale(1);
		setRotation(0);
		setSize(sizex, sizey);
		setOrigin((getWidth() / 2), getHeight() / 2);

		srcw = 0;
		srch = texture.getHeight();
	}
	/**
	 * Changes only the drawn size fields; the Actor's own size and origin stay as set in the
	 * constructor.
	 */
	public void changeSize(float sx,float sy)
	{
		sizex=sx;
		sizey=sy;
	}
	public void setTextureSrc(int currentValue, int toalValue,
			float textureWidth) {

		// For 30 of 120 the ratio is 0.25, so a 400 pixel wide texture gives srcw 100 and the
		// drawn width is a quarter of textureWidth.
		float value = currentValue / (float) toalValue;

		// Ratios at or above 1 are clamped, so the bar never draws past the full texture.
		if (value >= 1) {
			srcw = texture.getWidth();
			value = 1;
		} else
			srcw = (int) (texture.getWidth() * value);

		sizex = textureWidth * value;
		texture.setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

	}

	// act
	@Override
	public void act(float delta) {
		super.act(delta);

		rotation = this.getRotation();
		scalex = this.getScaleX();
		scaley = this.getScaleY();

	}

	// draw
	@Override
	public void draw(Batch batch, float parentAlpha) {

		// Passing half the drawn size as the origin makes rotation and scale act around the bar's
		// centre.
		batch.draw(texture, x, y, sizex / 2, sizey / 2, sizex, sizey, scalex,
				scaley, rotation, srcx, srcy, srcw, srch, false, false);

	}

}
