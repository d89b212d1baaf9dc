/*
 * Shows a world-selection screen. One of four planet images fills the stage, four indicator
 * buttons along the bottom mark which world is shown, and a horizontal swipe slides to the
 * neighbouring planet. show picks the starting world from the saved level through storeflag,
 * builds all four planet groups, and puts only one of them on the stage. touchDown records the
 * press point, and touchUp either opens levelbuttons for a tapped, unlocked world or runs a
 * half-second slide. The touch and touchup flags block new gestures until the slide ends.
 */
package LevelPage;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.evnenor.candystory.GameCanvas;
import com.evnenor.candystory.GdxScreen;
import com.evnenor.candystory.MainPage;
import com.evnenor.candystory.ResourceManager;

import priviLin.MatrixCreate;

import java.util.ArrayList;
import java.util.List;

public class lvl extends GdxScreen {
	private Stage stage;
	OrthographicCamera camera;
	/**
	 * Holds the four planet groups in world order 0 to 3. A slide removes a group and re-inserts
	 * it at the same index, so the list keeps four entries.
	 */
	ArrayList<Group> planet = new ArrayList<Group>();
	Image buttonImage1;
	Image buttonImage2;
	Image buttonImage3;
	Image buttonImage4;
	Image buttonImage5;

	SpriteDrawable buttonDrawable0, buttonDrawable1, buttonDrawable2,
			buttonDrawable3, buttonDrawable4;

	public static int move_pont;
	/**
	 * Index of the world on screen, 0 to 3. Swipes change it by one, and buttonchange and
	 * Draw_Planet read it.
	 */
	int flag;
	String planetName;

	Sprite nextWorldSprite0, currentWorldSprite0, nextWorldSprite1,
			currentWorldSprite1, nextWorldSprite2, currentWorldSprite2,
			nextWorldSprite3, currentWorldSprite3;
	/**
	 * Press position in stage coordinates, compared with the release in touchUp to tell taps from
	 * swipes.
	 */
	float px, py;
	public static List<Integer> list;
	/**
	 * touch is set on the first press and touchup on its release. Both stay true until a slide
	 * finishes or the release is rejected, so input in between is ignored.
	 */
	boolean touch, touchup;
	/**
	 * Set to flag + 1, which is 1 to 4, just before levelbuttons is opened.
	 */
	public static int worldno;

	@Override
	public void show() {
		camera = new OrthographicCamera();
		// The viewport matches the screen in pixels and is centred, so unprojected points are
		// screen pixels with y pointing up.
		camera.viewportHeight = Gdx.graphics.getHeight();
		camera.viewportWidth = Gdx.graphics.getWidth();
		camera.position.set(camera.viewportWidth / 2,
				camera.viewportHeight / 2, 0);
		camera.update();
		stage = new Stage();
		stage.getViewport().setCamera(camera);

		/* Button Draw-able */
		nextWorldSprite0 = new Sprite(MatrixCreate.getTexture(
				ResourceManager.level, "nextworld"));
		currentWorldSprite0 = new Sprite(MatrixCreate.getTexture(
				ResourceManager.level, "currentworld"));
		nextWorldSprite1 = new Sprite(MatrixCreate.getTexture(
				ResourceManager.level, "nextworld"));
		currentWorldSprite1 = new Sprite(MatrixCreate.getTexture(
				ResourceManager.level, "currentworld"));
		nextWorldSprite2 = new Sprite(MatrixCreate.getTexture(
				ResourceManager.level, "nextworld"));
		currentWorldSprite2 = new Sprite(MatrixCreate.getTexture(
				ResourceManager.level, "currentworld"));
		nextWorldSprite3 = new Sprite(MatrixCreate.getTexture(
				ResourceManager.level, "nextworld"));
		currentWorldSprite3 = new Sprite(MatrixCreate.getTexture(
				ResourceManager.level, "currentworld"));

		// Must run before getlevelworldflag is read below, because it stores the world that holds
		// the next level.
		storeflag();
		// Back Ground

		Image bgImg = new Image(ResourceManager.levelbg);
		bgImg.setBounds(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		stage.addActor(bgImg);

		/* Draw planet */
		flag = GameCanvas.getlevelworldflag();
		add_Allplanet();
		Draw_Planet(flag);
		// Only the chosen world joins the stage. The other groups wait in planet until a swipe
		// adds them.
		planet.get(flag).setPosition(0, 0);
		stage.addActor(planet.get(flag));

		/* Button Add in stage */
		Draw_button();
		// Runs before the images are built. The images keep these drawables, so later calls swap
		// the shown sprite without replacing any image.
		buttonchange();
		buttonImage1 = new Image(buttonDrawable0);
		// Buttons sit 15% up the screen at 25%, 37%, 50% and 63% of the width. Each is a square 6%
		// of the width wide.
		buttonImage1.setBounds(Gdx.graphics.getWidth() * 0.25f,
				Gdx.graphics.getHeight() * 0.15f, Gdx.graphics.getWidth()
						* 0.06f, Gdx.graphics.getWidth() * 0.06f);
		stage.addActor(buttonImage1);

		buttonImage2 = new Image(buttonDrawable1);
		buttonImage2.setBounds(Gdx.graphics.getWidth() * 0.37f,
				Gdx.graphics.getHeight() * 0.15f, Gdx.graphics.getWidth()
						* 0.06f, Gdx.graphics.getWidth() * 0.06f);
		stage.addActor(buttonImage2);

		buttonImage3 = new Image(buttonDrawable2);
		buttonImage3.setBounds(Gdx.graphics.getWidth() * 0.5f,
				Gdx.graphics.getHeight() * 0.15f, Gdx.graphics.getWidth()
						* 0.06f, Gdx.graphics.getWidth() * 0.06f);
		stage.addActor(buttonImage3);

		buttonImage4 = new Image(buttonDrawable3);
		buttonImage4.setBounds(Gdx.graphics.getWidth() * 0.63f,
				Gdx.graphics.getHeight() * 0.15f, Gdx.graphics.getWidth()
						* 0.06f, Gdx.graphics.getWidth() * 0.06f);

		stage.addActor(buttonImage4);

		// The stage sees input first, and events it leaves unhandled reach this screen's keyUp,
		// touchDown and touchUp.
		Gdx.input.setInputProcessor(new InputMultiplexer(stage, this));
		if (GameCanvas.google_service != null) {

			GameCanvas.google_service.showBannerAds(false, true);

		}
	}

	@Override
	public void render(float delta) {

		// The background image covers the whole stage, so the red clear colour only shows where
		// nothing is drawn.
		Gdx.gl.glClearColor(1, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	// show makes a new stage each time, so the one shown is released on leaving.
	@Override
	public void hide() {
		stage.dispose();
	}

	@Override
	public boolean keyUp(int keycode) {
		if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
			((Game) Gdx.app.getApplicationListener())
					.setScreen(new MainPage());
		}

		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {

		Vector3 v = camera.unproject(new Vector3(screenX, screenY, 0));

		// Both values are reset on every press, but only the first press of a gesture stores its
		// point. While a gesture is locked they stay at 0.
		px = 0;
		py = 0;

		if (!touch) {
			touch = true;
			px = v.x;
			py = v.y;
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if (touch) {
			if (!touchup) {

				Vector3 v = camera
						.unproject(new Vector3(screenX, screenY, 0));
				int touchX = (int) v.x;
				int touchY = (int) v.y;
				// Blocks further releases until a slide finishes or the last branch resets the
				// flags.
				touchup = true;
				// A tap counts only on an unlocked world and inside the planet area: x from 22% to
				// 75% of the width, y from 35% to 70% of the height. A release 50 px or more to the
				// side of the press is a swipe.
				if (touchworld() && Math.abs(touchX - px) < 50
						&& touchX >= Gdx.graphics.getWidth() * 0.22f
						&& touchX <= Gdx.graphics.getWidth() * 0.25f
								+ Gdx.graphics.getWidth() * 0.5f
						&& touchY >= Gdx.graphics.getHeight() * 0.35f
						&& touchY <= Gdx.graphics.getHeight() * 0.35f
								+ Gdx.graphics.getHeight() * 0.35f) {
					if (!MainPage.vol)
						GameCanvas.buttonsound.play();

					// Stops the pulse and restores scale 1 before the screen switches.
					planet.get(flag).getActions().clear();
					planet.get(flag).setScale(1, 1);
					// Example: flag 2 sets worldno to 3.
					if (flag == 0) {
						worldno = 1;
					} else if (flag == 1) {
						worldno = 2;
					} else if (flag == 2) {
						worldno = 3;
					} else if (flag == 3) {
						worldno = 4;
					}
					((Game) Gdx.app.getApplicationListener())
							.setScreen(new levelbuttons());
					touch = false;
					touchup = false;
				} else if (touchX < (int) px && flag < 3) {
					// Captures the outgoing index, because flag changes before the runnable runs.
					final int index = flag;
					planet.get(flag).addAction(
							Actions.sequence(
									Actions.moveTo(-Gdx.graphics.getWidth(), 0,
											0.5f), new RunnableAction() {

										public void run() {
											String planetName = getstr(index);
											// The group that slid off leaves the stage and is rebuilt
											// at the same index with a fresh name from getstr, which
											// also drops its pulse action and off-screen position.
											planet.remove(index).remove();
											Addplanetinarrylist(planetName,
													index);
											// Only the outgoing slide's runnable unlocks input,
											// half a second after the release.
											touch = false;
											touchup = false;

										}
									}));
					// The incoming group starts one screen width to the right and slides to 0 over
					// the same 0.5 s.
					flag++;
					planet.get(flag).setPosition(Gdx.graphics.getWidth(), 0);
					planet.get(flag).addAction(
							Actions.sequence(Actions.moveTo(0, 0, 0.5f),
									new RunnableAction() {
										public void run() {
											// Starts the pulse and updates the buttons once the
											// incoming planet has arrived, using flag as it is at
											// that moment.
											Draw_Planet(flag);
											buttonchange();
										}
									}));
					stage.addActor(planet.get(flag));

				} else if (touchX > (int) px && flag > 0) {
					final int index = flag;
					planet.get(flag).addAction(
							Actions.sequence(
									Actions.moveTo(planet.get(flag).getX()
											+ Gdx.graphics.getWidth(), 0, 0.5f),
									new RunnableAction() {
										public void run() {
											String planetName = getstr(index);

											planet.remove(index).remove();
											Addplanetinarrylist(planetName,
													index);
											touch = false;
											touchup = false;

										}
									}));
					flag--;
					planet.get(flag).setPosition(-Gdx.graphics.getWidth(), 0);
					planet.get(flag).addAction(
							Actions.sequence(Actions.moveTo(0, 0, 0.5f),
									new RunnableAction() {
										public void run() {
											Draw_Planet(flag);
											buttonchange();

										}
									}));
					stage.addActor(planet.get(flag));

				} else {
					// Reached for an unchanged x or a swipe past world 0 or world 3. It unlocks
					// input at once.
					touch = false;
					touchup = false;

				}
			}
		}
		return false;
	}
	
	
	/**
	 * Maps the next level (level + 1) to its world in blocks of 48: up to 48 is world 0, 49 to 96
	 * is world 1, 97 to 144 is world 2, and up to 192 is world 3. Example: level 60 gives 61,
	 * which is world 1. At 144 the third branch matches first. A value outside 0 to 192 leaves the
	 * stored flag unchanged.
	 */
	public void storeflag()
	{
		int level=GameCanvas.getlevel();
		if ((level+1) >= 0 && (level+1)<= 48)
			GameCanvas.setlevelworldflag(0);

		else if ((level+1)>= 49 && (level+1) <= 96)
			GameCanvas.setlevelworldflag(1);
		else if ((level+1)>= 97 && (level+1) <= 144)
			GameCanvas.setlevelworldflag(2);
		else if ((level+1) >= 144 && (level+1) <= 192)
			GameCanvas.setlevelworldflag(3);

	}

	/**
	 * World 0 is always open. Worlds 1, 2 and 3 open once level + 1 reaches 48, 96 and 144.
	 * Example: level 47 opens world 1 here, while storeflag still places it in world 0. Any other
	 * flag gives false.
	 */
	public boolean touchworld() {
		boolean t = false;
		if (flag == 0) {
			if (GameCanvas.getlevel()+1 >= 0) {
				t = true;
			}
		} else if (flag == 1) {
			if (GameCanvas.getlevel()+1 >= 48)
				t = true;
		} else if (flag == 2) {
			if (GameCanvas.getlevel() +1>= 96)
				t = true;
		} else if (flag == 3) {
			if (GameCanvas.getlevel()+1 >= 144)
				t = true;
		}
		return t;
	}

	/**
	 * Centres the group's origin, so the pulse scales around the screen centre. Each cycle grows
	 * by 0.05 over 0.8 s, holds for 0.2 s and shrinks back over 0.8 s, 1.8 s in all. Each call
	 * adds another endless action.
	 */
	public void Draw_Planet(int flag) {
		planet.get(flag).setOrigin(planet.get(flag).getWidth() / 2,
				planet.get(flag).getHeight() / 2);
		planet.get(flag).addAction(
				Actions.forever(Actions.sequence(Actions.scaleBy(0.05f, 0.05f,
						0.8f), Actions.delay(0.2f), Actions.scaleBy(-0.05f,
						-0.05f, 0.8f))));
	}

	/**
	 * Builds indices 0 to 3 in order, so every insert appends. The planetName field serves as a
	 * temporary here.
	 */
	public void add_Allplanet() {
		for (int i = 0; i < 4; i++) {
			planetName = getstr(i);
			Addplanetinarrylist(planetName, i);
		}
	}

	/**
	 * The full-screen group moves during a slide while the image keeps its place: x at 18% of the
	 * width, y at 35% of the height, a square 65% of the width wide. add(index, ...) shifts later
	 * groups along, so a caller that rebuilds a group must remove the old one first.
	 */
	public void Addplanetinarrylist(String planetName, int index) {

		Group group = new Group();
		group.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		Image planetImage = new Image(MatrixCreate.getTexture(
				ResourceManager.level, planetName));
		planetImage.setBounds(Gdx.graphics.getWidth() * 0.18f,
				Gdx.graphics.getHeight() * 0.35f, Gdx.graphics.getWidth()
						* 0.65f, Gdx.graphics.getWidth() * 0.65f);
		group.addActor(planetImage);
		planet.add(index, group);

	}

	/* Button */
	public void Draw_button() {
		// Each button gets its own sprite, so setSprite on one drawable never changes another.
		buttonDrawable0 = new SpriteDrawable(nextWorldSprite0);
		buttonDrawable1 = new SpriteDrawable(nextWorldSprite1);
		buttonDrawable2 = new SpriteDrawable(nextWorldSprite2);
		buttonDrawable3 = new SpriteDrawable(nextWorldSprite3);
	}

	/**
	 * Only the button matching flag shows the current-world sprite, and the others show the
	 * next-world sprite. Any flag outside 0 to 3 changes nothing.
	 */
	public void buttonchange() {
		if (flag == 0) {
			buttonDrawable0.setSprite(currentWorldSprite0);
			buttonDrawable1.setSprite(nextWorldSprite1);
			buttonDrawable2.setSprite(nextWorldSprite2);
			buttonDrawable3.setSprite(nextWorldSprite3);

		} else if (flag == 1) {
			buttonDrawable0.setSprite(nextWorldSprite0);
			buttonDrawable1.setSprite(currentWorldSprite1);
			buttonDrawable2.setSprite(nextWorldSprite2);
			buttonDrawable3.setSprite(nextWorldSprite3);
		} else if (flag == 2) {
			buttonDrawable2.setSprite(currentWorldSprite2);
			buttonDrawable0.setSprite(nextWorldSprite0);
			buttonDrawable1.setSprite(nextWorldSprite1);
			buttonDrawable3.setSprite(nextWorldSprite3);
		} else if (flag == 3) {
			buttonDrawable2.setSprite(nextWorldSprite2);
			buttonDrawable0.setSprite(nextWorldSprite0);
			buttonDrawable1.setSprite(nextWorldSprite1);
			buttonDrawable3.setSprite(currentWorldSprite3);

		}
	}

	/**
	 * Returns the unlocked texture name once level + 1 reaches 48, 96 or 144, and the locked one
	 * before that. World 0 is never locked, and an i outside 0 to 3 returns null.
	 */
	public String getstr(int i) {
		String planetName = null;
		if (i == 0) {
			planetName = "planet0";

		} else if (i == 1) {
			if (GameCanvas.getlevel()+1 >= 48) {
				planetName = "planet1";

			} else
				planetName = "planetlocked";
		} else if (i == 2) {
			if (GameCanvas.getlevel()+1 >= 96) {
				planetName = "planet2";

			} else
				planetName = "planet2locked";
		} else if (i == 3) {
			if (GameCanvas.getlevel() +1>= 144) {
				planetName = "planet3";

			} else
				planetName = "planet3locked";
		}
		return planetName;
	}
}
