/*
 * Shows the loading screen, with a background and a progress bar that fills in random steps while
 * game resources load. render draws the stage each frame. It switches to the main page only when
 * the resource manager reports done and the bar has reached 100 and dropped its repeating action.
 * The switch also creates the gameplay and main page screens and loads sounds. Two static helpers
 * fill groups with cloud images, which are sized and placed as fractions of the real screen size.
 */
package com.evnenor.candystory;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import priviLin.MatrixCreate;
import priviLin.SpriteActor;

import java.util.Random;

import utility.ProgressBar;

public class Splash_Screen extends GdxScreen {
    /**
     * True from show until the switch to the main page runs.
     */
    public static boolean activityBack;
    SpriteActor loadingsprite, loadingsprite1, loadingsprite2;
    /**
     * iniGroup1 and iniGroup2 take a parameter of the same name, so they fill whichever group is
     * passed in and never read these fields.
     */
    public static Group clgrp1, clgrp2;
    OrthographicCamera camera;
    public Stage stage;
    int progress;
    ProgressBar progressBar;
    Random rnd = new Random();

    @Override
    public void show() {
        activityBack = true;

        // Ads are requested only when a service object has been set.
        if (GameCanvas.google_service != null) {
            GameCanvas.google_service.showBannerAds(true, true);
        }

        ResourceManager.load();

        // The viewport is fixed at 480 by 800 with the camera centred on it, so the bounds below
        // are in those units whatever the screen size.
        camera = new OrthographicCamera();
        camera.viewportHeight = 800;
        camera.viewportWidth = 480;
        camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
        camera.update();

        stage = new Stage();
        stage.getViewport().setCamera(camera);

        Image bgImg = new Image(new Texture(Gdx.files.internal("loadbg.png")));
        bgImg.setBounds(0, 0, 480, 800);
        stage.addActor(bgImg);

        Image lodingicon = new Image(new Texture(Gdx.files.internal("base.png")));
        lodingicon.setBounds(110, 470, 260, 52);
        stage.addActor(lodingicon);


        // Placed at the same origin as the base image drawn just above, 110,470, so the bar fills
        // over it.
        progressBar = new ProgressBar(stage, 110, 470, 200, 51, 0);
        progressBar.setTextureSrc(0, 200, 200);
        // Every 0.2 seconds the bar grows by 0 to 4 points, because nextInt(5) returns 0 through
        // 4. That averages 2 points a tick, so about 50 ticks, roughly 10 seconds, to reach 100.
        progressBar.addAction(Actions.forever(Actions.sequence(Actions.delay(0.2f), Actions.run(new Runnable() {
            @Override
            public void run() {
                progress += rnd.nextInt(5);
                // Clamps any overshoot, such as 98 + 4, to 100. Clearing actions stops the forever
                // loop, and the empty action list is the signal render waits for.
                if (progress >= 100) {
                    progress = 100;
                    progressBar.clearActions();
                }
                // Maps progress 0 to 100 onto 0 to 260. For example, 37 / 100 * 260 = 96.2, which
                // is cast down to 96.
                progressBar.setTextureSrc((int) (progress / 100f * 260), 200, 260);
            }
        }))));

        Image loadfont = new Image(new Texture(Gdx.files.internal("font.png")));
        loadfont.setSize(250, 60);
        loadfont.setPosition(110, 465);
        stage.addActor(loadfont);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();

        // Both must hold. update must report loading finished, and the bar must have no actions,
        // which happens after it hits 100 and clears its loop. Once the transition action below is
        // added, the list is no longer empty, so it is not queued again on later frames before it
        // runs.
        if (GameCanvas.gameObj.manager.update() && progressBar.getActions().size == 0) {

            // A zero delay still defers the work to the next stage act, so it runs inside
            // stage.act rather than during this check.
            progressBar.addAction(Actions.sequence(Actions.delay(0f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    // Loaded resources and sounds are set up before the gameplay and main page
                    // screens are constructed.
                    ResourceManager.getload();
                    Game_Constant.load_sound();
                    GameCanvas.Game = new GamePlay();
                    GameCanvas.mainpage = new MainPage();
                    ((Game) Gdx.app.getApplicationListener()).setScreen(GameCanvas.mainpage);
                    activityBack = false;
                }
            })));
        }
    }

    /**
     * Builds ten cloud images that hang off the left edge, because most x offsets are negative.
     * All sizes come from Gdx.graphics, not the 480 by 800 camera. For example, on a
     * 480-pixel-wide screen, x = -0.114 * 480 ≈ -54.7 and the width = 0.7614 * 480 ≈ 365.5. The
     * same group that was passed in is returned.
     */
    static public Group iniGroup1(Group clgrp1) {

        Image clgp1 = new Image(new TextureRegion(MatrixCreate.getTexture(ResourceManager.mainpage, "cloud")));
        clgp1.setBounds(Gdx.graphics.getWidth() * (-0.1140f), Gdx.graphics.getHeight() * (-0.08f), Gdx.graphics.getWidth() * (0.7614f), Gdx.graphics.getHeight() * 0.2291f);
        clgp1.setRotation(10);
        Image clgp2 = new Image(new TextureRegion(MatrixCreate.getTexture(ResourceManager.mainpage, "cloud")));
        clgp2.setBounds(Gdx.graphics.getWidth() * (-0.1140f), Gdx.graphics.getHeight() * (0.4020f), Gdx.graphics.getWidth() * (0.7614f), Gdx.graphics.getHeight() * 0.2291f);
        clgp2.setRotation(15);
        Image clgp3 = new Image(new TextureRegion(MatrixCreate.getTexture(ResourceManager.mainpage, "cloud")));
        clgp3.setBounds(Gdx.graphics.getWidth() * (-0.1140f), Gdx.graphics.getHeight() * (0.795f), Gdx.graphics.getWidth() * (0.7614f), Gdx.graphics.getHeight() * 0.2291f);
        clgp3.rotateBy(5);

        Image clgp4 = new Image(new TextureRegion(MatrixCreate.getTexture(ResourceManager.mainpage, "cloud")));

        // The y value is the sum 0.1491 + 0.2291 = 0.3782 of the screen height.
        clgp4.setBounds(Gdx.graphics.getWidth() * (-0.1140f), Gdx.graphics.getHeight() * (0.1491f) + Gdx.graphics.getHeight() * .2291f, Gdx.graphics.getWidth() * (0.7614f), Gdx.graphics.getHeight() * 0.2291f);
        clgp4.setRotation(-10);
        Image clgp5 = new Image(new TextureRegion(MatrixCreate.getTexture(ResourceManager.mainpage, "cloud")));

        clgp5.setBounds(Gdx.graphics.getWidth() * (-0.1140f), Gdx.graphics.getHeight() * (0.3990f) + Gdx.graphics.getHeight() * .2291f, Gdx.graphics.getWidth() * (0.7614f), Gdx.graphics.getHeight() * 0.2291f);
        Image clgp6 = new Image(new TextureRegion(MatrixCreate.getTexture(ResourceManager.mainpage, "cloud")));

        clgp6.setBounds(Gdx.graphics.getWidth() * (-0.1140f), Gdx.graphics.getHeight() * (-0.0691f) + Gdx.graphics.getHeight() * .2491f, Gdx.graphics.getWidth() * (0.7614f), Gdx.graphics.getHeight() * 0.2291f);


        Image clgp7 = new Image(new TextureRegion(MatrixCreate.getTexture(ResourceManager.mainpage, "cloud")));

        // Shifted further left than the others (-0.164 of the width) and tilted 30 degrees.
        clgp7.setBounds(Gdx.graphics.getWidth() * (-0.1640f), Gdx.graphics.getHeight() * (-0.261f) + Gdx.graphics.getHeight() * .2491f, Gdx.graphics.getWidth() * (0.7614f), Gdx.graphics.getHeight() * 0.2291f);
        clgp7.setRotation(30);
        Image clgp8 = new Image(new TextureRegion(MatrixCreate.getTexture(ResourceManager.mainpage, "cloud")));

        clgp8.setBounds(Gdx.graphics.getWidth() * (-0.100f), Gdx.graphics.getHeight() * (-0.161f) + Gdx.graphics.getHeight() * .2491f, Gdx.graphics.getWidth() * (0.7614f), Gdx.graphics.getHeight() * 0.2291f);
        clgp8.setRotation(68);
        Image clgp9 = new Image(new TextureRegion(MatrixCreate.getTexture(ResourceManager.mainpage, "cloud")));

        clgp9.setBounds(Gdx.graphics.getWidth() * (-0.100f), Gdx.graphics.getHeight() * (0.2f) + Gdx.graphics.getHeight() * .2491f, Gdx.graphics.getWidth() * (0.7614f), Gdx.graphics.getHeight() * 0.2291f);
        clgp9.setRotation(68);
        Image clgp10 = new Image(new TextureRegion(MatrixCreate.getTexture(ResourceManager.mainpage, "cloud")));

        clgp10.setBounds(Gdx.graphics.getWidth() * (-0.280f), Gdx.graphics.getHeight() * (-0.100f) + Gdx.graphics.getHeight() * .2491f, Gdx.graphics.getWidth() * (0.7614f), Gdx.graphics.getHeight() * 0.2291f);
        clgp10.setRotation(78);


        // The group draws children in the order they were added, so clgp10, added last, is drawn
        // on top and clgp7 at the bottom.
        clgrp1.addActor(clgp7);
        clgrp1.addActor(clgp9);
        clgrp1.addActor(clgp8);
        clgrp1.addActor(clgp6);
        clgrp1.addActor(clgp1);
        clgrp1.addActor(clgp3);
        clgrp1.addActor(clgp4);
        clgrp1.addActor(clgp5);
        clgrp1.addActor(clgp2);
        clgrp1.addActor(clgp10);

        return clgrp1;
    }


    /**
     * Mirrors iniGroup1 on the right side. The x offsets run from 0.41 to 1.25 of the screen
     * width, so these clouds overhang the right edge, and the steeply turned ones use negative
     * rotations.
     */
    static public Group iniGroup2(Group clgrp2) {
        Image cldgp1 = new Image(new TextureRegion(MatrixCreate.getTexture(ResourceManager.mainpage, "cloud")));
        cldgp1.setBounds(Gdx.graphics.getWidth() * (0.41203f), Gdx.graphics.getHeight() * (0.0800f), Gdx.graphics.getWidth() * (0.7614f), Gdx.graphics.getHeight() * 0.2291f);
        cldgp1.setRotation(-20);
        Image cldgp2 = new Image(new TextureRegion(MatrixCreate.getTexture(ResourceManager.mainpage, "cloud")));
        cldgp2.setBounds(Gdx.graphics.getWidth() * (0.45321f), Gdx.graphics.getHeight() * (0.4320f), Gdx.graphics.getWidth() * (0.7614f), Gdx.graphics.getHeight() * 0.2291f);
        cldgp2.setRotation(15);
        Image cldgp3 = new Image(new TextureRegion(MatrixCreate.getTexture(ResourceManager.mainpage, "cloud")));
        cldgp3.setBounds(Gdx.graphics.getWidth() * (0.42030f), Gdx.graphics.getHeight() * (0.782f), Gdx.graphics.getWidth() * (0.7614f), Gdx.graphics.getHeight() * 0.2291f);
        cldgp3.rotateBy(12);
        Image cldgp4 = new Image(new TextureRegion(MatrixCreate.getTexture(ResourceManager.mainpage, "cloud")));

        cldgp4.setBounds(Gdx.graphics.getWidth() * (0.41030f), Gdx.graphics.getHeight() * (0.1491f) + Gdx.graphics.getHeight() * .2291f, Gdx.graphics.getWidth() * (0.7614f), Gdx.graphics.getHeight() * 0.2291f);
        cldgp4.setRotation(-10);
        Image cldgp5 = new Image(new TextureRegion(MatrixCreate.getTexture(ResourceManager.mainpage, "cloud")));

        cldgp5.setBounds(Gdx.graphics.getWidth() * (0.42030f), Gdx.graphics.getHeight() * (0.4180f) + Gdx.graphics.getHeight() * .2291f, Gdx.graphics.getWidth() * (0.7614f), Gdx.graphics.getHeight() * 0.2291f);
        Image cldgp6 = new Image(new TextureRegion(MatrixCreate.getTexture(ResourceManager.mainpage, "cloud")));

        cldgp6.setBounds(Gdx.graphics.getWidth() * (0.41030f), Gdx.graphics.getHeight() * (-0.0991f) + Gdx.graphics.getHeight() * .2491f, Gdx.graphics.getWidth() * (0.7614f), Gdx.graphics.getHeight() * 0.2291f);
        cldgp6.setRotation(10);


        Image cldgp7 = new Image(new TextureRegion(MatrixCreate.getTexture(ResourceManager.mainpage, "cloud")));

        cldgp7.setBounds(Gdx.graphics.getWidth() * (0.64003f), Gdx.graphics.getHeight() * (-0.161f) + Gdx.graphics.getHeight() * .2491f, Gdx.graphics.getWidth() * (0.7614f), Gdx.graphics.getHeight() * 0.2291f);

        Image cldgp8 = new Image(new TextureRegion(MatrixCreate.getTexture(ResourceManager.mainpage, "cloud")));
        // The only cloud in either group with a wider width factor, 0.8614 instead of 0.7614.
        cldgp8.setBounds(Gdx.graphics.getWidth() * (0.92030f), Gdx.graphics.getHeight() * (0.510f) + Gdx.graphics.getHeight() * .2491f, Gdx.graphics.getWidth() * (0.8614f), Gdx.graphics.getHeight() * 0.2291f);
        cldgp8.setRotation(-78);


        Image cldgp9 = new Image(new TextureRegion(MatrixCreate.getTexture(ResourceManager.mainpage, "cloud")));
        cldgp9.setBounds(Gdx.graphics.getWidth() * (0.82030f), Gdx.graphics.getHeight() * (0.720f) + Gdx.graphics.getHeight() * .2491f, Gdx.graphics.getWidth() * (0.7614f), Gdx.graphics.getHeight() * 0.2291f);
        cldgp9.setRotation(-62);
        Image cldgp10 = new Image(new TextureRegion(MatrixCreate.getTexture(ResourceManager.mainpage, "cloud")));

        // Starts at 1.25 times the screen width, fully right of the screen, and is turned almost
        // upright by -88 degrees.
        cldgp10.setBounds(Gdx.graphics.getWidth() * (1.25f), Gdx.graphics.getHeight() * (0.43450f) + Gdx.graphics.getHeight() * .2491f, Gdx.graphics.getWidth() * (0.7614f), Gdx.graphics.getHeight() * 0.2291f);
        cldgp10.setRotation(-88);

        // As in iniGroup1, add order sets draw order, so cldgp1, added last, is drawn over the
        // rest.
        clgrp2.addActor(cldgp10);
        clgrp2.addActor(cldgp7);
        clgrp2.addActor(cldgp9);

        clgrp2.addActor(cldgp8);
        clgrp2.addActor(cldgp6);
        clgrp2.addActor(cldgp4);
        clgrp2.addActor(cldgp3);
        clgrp2.addActor(cldgp5);
        clgrp2.addActor(cldgp2);
        clgrp2.addActor(cldgp1);

        return clgrp2;
    }


}
