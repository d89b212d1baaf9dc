package com.evnenor.candystory;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.function.BooleanSupplier;

/**
 * Runs the game as the launcher starts it, on libGDX's headless backend in a 480x800 window whose
 * frames the test steps itself; GL is a stand-in that compiles and links every shader.
 */
public abstract class GameTest {
	static GameCanvas game;

	static void launch() {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = -1;
		config.preferencesDirectory = ".prefs-test/" + System.nanoTime();
		new HeadlessApplication(new ApplicationAdapter() {
		}, config) {
			@Override
			public ApplicationListener getApplicationListener() {
				return game;
			}
		};
		Gdx.graphics = new MockGraphics() {
			@Override
			public int getWidth() {
				return 480;
			}

			@Override
			public int getHeight() {
				return 800;
			}

			@Override
			public float getDeltaTime() {
				return 1 / 60f;
			}
		};
		Gdx.input = new MockInput() {
			InputProcessor processor;

			@Override
			public void setInputProcessor(InputProcessor processor) {
				this.processor = processor;
			}

			@Override
			public InputProcessor getInputProcessor() {
				return processor;
			}
		};
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] { GL20.class },
				(proxy, method, args) -> {
					if ((method.getName().equals("glGetShaderiv") && (int) args[1] == GL20.GL_COMPILE_STATUS)
							|| (method.getName().equals("glGetProgramiv") && (int) args[1] == GL20.GL_LINK_STATUS))
						((IntBuffer) args[2]).put(0, 1);
					Class<?> type = method.getReturnType();
					return type == int.class ? 1 : type == boolean.class ? false : type == String.class ? "" : null;
				});
		game = new GameCanvas(new AdsStandIn());
		game.create();
	}

	/** Starts the game once and waits for the main page. */
	static void start() {
		if (game == null) {
			launch();
			game.manager.finishLoading();
			assertTrue(waitFor(30, () -> game.getScreen() instanceof MainPage));
		}
	}

	static void step(float seconds) {
		for (int i = 0; i < seconds * 60; i++)
			game.render();
	}

	/** Renders frames until the condition holds, at most the given seconds of game time. */
	static boolean waitFor(float seconds, BooleanSupplier condition) {
		for (int i = 0; i < seconds * 60; i++) {
			if (condition.getAsBoolean())
				return true;
			game.render();
		}
		return condition.getAsBoolean();
	}

	static Screen screen() {
		return game.getScreen();
	}

	/** A tap at a point of the 480x800 world, y up. */
	static void tap(float x, float y) {
		Gdx.input.getInputProcessor().touchDown((int) x, (int) (800 - y), 0, 0);
		Gdx.input.getInputProcessor().touchUp((int) x, (int) (800 - y), 0, 0);
	}

	static void drag(float x1, float y1, float x2, float y2) {
		Gdx.input.getInputProcessor().touchDown((int) x1, (int) (800 - y1), 0, 0);
		Gdx.input.getInputProcessor().touchDragged((int) x2, (int) (800 - y2), 0);
		Gdx.input.getInputProcessor().touchUp((int) x2, (int) (800 - y2), 0, 0);
	}
}
