/*
 * Title screen: a stage holding a full-screen background, an animated title and four buttons,
 * which moves to the level-select screen when the play button is tapped. The title drops in with a
 * bounce, then its runnable grows the sound, rate, more and play buttons from scale zero and
 * attaches their looping pulses and click listeners. Play has no listener; this screen's own
 * touchDown and touchUp handle it, reached through the InputMultiplexer set in show. The flags
 * buttontouch, flag and buttonflag gate that tap so the transition starts once, and vol mirrors
 * the stored mute setting.
 */
package com.evnenor.candystory;

import LevelPage.lvl;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import priviLin.MatrixCreate;

public class MainPage extends GdxScreen {
	
	/**
	 * Inputs to runAction's damped sine: maxDev is the amplitude, spd the angular speed and decay
	 * the exponential fall-off, while the product of scale's two entries, 0.99, is the value x*y
	 * always keeps.
	 */
	float maxDev = 13f;
	float spd = 30f;
	float decay = 1f;
	float scale[] = { .9f, 1.1f };
	private float time = 0.1f;
	private float squashTime = 0.5f;

	/**
	 * Latest squash scales from runAction; scaleTo copies their values when the play action is
	 * built, right after the first runAction call.
	 */
	float x, y;

	/**
	 * flag records a press on the play button, buttonflag allows a release to start the transition
	 * and is cleared once it does, and buttontouch turns on when the play button has finished
	 * growing in.
	 */
	boolean flag;
	boolean buttonflag;
	boolean buttontouch;
	
	Image settingBtn;


	OrthographicCamera camera = new OrthographicCamera();
	Image playBtn;
private Stage stage;
Group groupbutton;

Image titleimg,moreBtn,rateBtn;
/**
 * True means muted, matching GameCanvas.getvol.
 */
public static boolean vol;
	public MainPage() {
		// The camera spans the screen in pixels with the origin at the lower left, so stage
		// coordinates and unproject results match the screen fractions used in setBounds.
		camera.viewportHeight = Gdx.graphics.getHeight();
		camera.viewportWidth = Gdx.graphics.getWidth();
		
		camera.position.set(camera.viewportWidth / 2,	camera.viewportHeight / 2, 0);
		camera.update();
		stage = new Stage();
		stage.getViewport().setCamera(camera);
		groupbutton = new Group();
		
		ResourceManager.mainPageBg.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		Image bgImg = new Image(ResourceManager.mainPageBg);
	
		bgImg.setBounds(0,0,Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
		stage.addActor(bgImg);
		
		buttontouch=false;
		
		
		vol=GameCanvas.getvol();
		TextureRegion t=null;
		// Only one of the two branches runs, since vol is either true or false, so t always gets a
		// texture before the image is built.
		if(!vol)
		 t = MatrixCreate.getTexture(ResourceManager.mainpage, "sound");
		
		else if(vol)
			 t = MatrixCreate.getTexture(ResourceManager.mainpage, "soundclose");
		
		 Image soundBtn = new Image(t);
		 // Buttons are square and sized from screen width on both axes; sound, rate and more sit
		 // at 20%, 40% and 60% of width on the row at 23.5% of height, and each starts at scale
		 // zero so it can grow in.
		 soundBtn.setBounds(Gdx.graphics.getWidth()*0.2f,Gdx.graphics.getHeight()*0.235f,Gdx.graphics.getWidth()*0.1486f,Gdx.graphics.getWidth()*0.1486f);
		 soundBtn.setOrigin(soundBtn.getWidth()/2f,soundBtn.getHeight()/2f);
		 soundBtn.setScale(0.0f,0.0f);
		stage.addActor(soundBtn);
		
		
		
		 moreBtn = new Image(MatrixCreate.getTexture(ResourceManager.mainpage,"more"));
		moreBtn.setBounds(Gdx.graphics.getWidth()*0.6f,Gdx.graphics.getHeight()*0.235f,Gdx.graphics.getWidth()*0.1486f,Gdx.graphics.getWidth()*0.1486f);
		moreBtn.setOrigin(moreBtn.getWidth()/2f,moreBtn.getHeight()/2f);
		moreBtn.setScale(0.0f,0.0f);
		stage.addActor(moreBtn);
		
		 rateBtn = new Image(MatrixCreate.getTexture(ResourceManager.mainpage, "rate"));
		 rateBtn.setBounds(Gdx.graphics.getWidth()*0.4f,Gdx.graphics.getHeight()*0.235f,Gdx.graphics.getWidth()*0.1486f,Gdx.graphics.getWidth()*0.1486f);
		 rateBtn.setOrigin(rateBtn.getWidth()/2f,rateBtn.getHeight()/2f);
		 rateBtn.setScale(0.0f,0.0f);
		stage.addActor(rateBtn);
		
		
		flag = false;
		buttonflag = true;
		
		playBtn = new Image(MatrixCreate.getTexture(ResourceManager.mainpage, "play_btn"));
		playBtn.setBounds(Gdx.graphics.getWidth()*0.3645f,Gdx.graphics.getHeight()*0.38f,Gdx.graphics.getWidth()*0.2486f,Gdx.graphics.getWidth()*0.2486f);
		playBtn.setOrigin(playBtn.getWidth()/2f,playBtn.getHeight()/2f);
		playBtn.setScale(0.0f,0.0f);

		
		stage.addActor(playBtn);
		titleimg = new Image(MatrixCreate.getTexture(ResourceManager.mainpage, "title"));
		// Starts at 140% of screen height, above the top edge, and the first action drops it to
		// 67% over one second.
		titleimg.setBounds(Gdx.graphics.getWidth()*0.14f,Gdx.graphics.getHeight()*1.40f,Gdx.graphics.getWidth()*0.7f,Gdx.graphics.getHeight()*0.29f);
		titleimg.setOrigin(titleimg.getWidth()/2f, titleimg.getHeight()/2f);
		stage.addActor(titleimg);
		System.out.println(Gdx.graphics.getWidth()*.15f+"  "+Gdx.graphics.getWidth()*.5f);
		titleimg.addAction(Actions.sequence(
				Actions.moveTo(Gdx.graphics.getWidth()*0.14f,Gdx.graphics.getHeight()*0.67f, 1f, Interpolation.bounceOut),
				new RunnableAction() {
					@Override
					public void run() {	
						
						// Both targets are computed once, when this runnable runs, so the title
						// swings between 2 pixels above and 2 pixels below its settled position.
						titleimg.addAction(Actions.forever(Actions.sequence(
								
								Actions.moveTo(titleimg.getX(), titleimg.getY()+2, 0.5f), 
								
								Actions.delay(0.2f),
								Actions.moveTo(titleimg.getX(), titleimg.getY()-2, 0.5f)
								))			
								
								);
						
						
						// scaleBy(1, 1) takes the button from zero to full size in 0.9 s; the
						// pulse and listener are attached only afterwards, so taps during growth
						// do nothing.
						soundBtn.addAction(Actions.sequence(
						Actions.scaleBy(1, 1, 0.9f),
						new RunnableAction() {
							@Override
							public void run() {
						
						// Each cycle adds and then removes 0.05 scale, so the button returns to
						// full size between pulses.
						soundBtn.addAction(Actions.forever(Actions.sequence(

								Actions.scaleBy(0.05f, 0.05f, 0.8f),
								Actions.delay(0.1f),
								Actions.scaleBy(-0.05f, -0.05f, 0.8f)
								)));
						
						soundBtn.addListener(new ClickListener(){
							@Override
							public boolean touchDown(InputEvent event, float x,float y, int pointer, int button) {
								// Returning true claims the touch, which is what lets this
								// listener receive the matching touchUp.
								return true;
							}
							@Override
							public void touchUp(InputEvent event, float x,float y, int pointer, int button) 
							
							{
								// Re-reads the stored setting, writes the opposite back and swaps
								// the icon to match.
								vol=	GameCanvas.getvol();
								
								if(!vol){
									vol=true;
									GameCanvas.setvol(true);
									soundBtn.setDrawable(new TextureRegionDrawable(MatrixCreate.getTexture(ResourceManager.mainpage,"soundclose")));
									
								}
								else if(vol){
									vol=false;
									GameCanvas.setvol(false);
									soundBtn.setDrawable(new TextureRegionDrawable(MatrixCreate.getTexture(ResourceManager.mainpage,"sound")));
									
								
								}
								
							}
						});
					}	}
						));
						
						 moreBtn.addAction(Actions.sequence(
							 Actions.scaleBy(1, 1, 0.9f),
							 new RunnableAction() {
								
								@Override
								public void run() {
							 
						 moreBtn.addAction(Actions.forever(Actions.sequence(
								 Actions.scaleBy(0.05f, 0.05f, 0.8f),
								
								 Actions.delay(0.1f),
								 Actions.scaleBy(-0.05f, -0.05f, 0.8f)
								 
								 )));
						 
						 moreBtn.addListener(new ClickListener(){
								@Override
								public boolean touchDown(InputEvent event, float x,float y, int pointer, int button) {
									return true;
								}
								@Override
								public void touchUp(InputEvent event, float x,float y, int pointer, int button) 
								
								{
									// Opens a fixed address here rather than the Vars links set by
									// Defaultdata.
									Gdx.net.openURI("https://play.google.com/store/apps/developer?id=Sample+Developer");
								}
							});
							 
						 	}}
								));
								 
					
					
						rateBtn.addAction(Actions.sequence(
								Actions.scaleBy(1, 1, 0.9f),
								new RunnableAction() {
									
									@Override
									public void run() {
								
						 rateBtn.addAction(Actions.forever(Actions.sequence( 
							 Actions.scaleBy(0.05f, 0.05f, 0.8f),
			
							 Actions.delay(0.1f),
							 Actions.scaleBy(-0.05f, -0.05f, 0.8f)
							 
							 
							 )));
						
						 rateBtn.addListener(new ClickListener(){
								@Override
								public boolean touchDown(InputEvent event, float x,float y, int pointer, int button) {
									return true;
								}
								@Override
								public void touchUp(InputEvent event, float x,float y, int pointer, int button) 
								
								{
									Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.candystory");
								}
							});
						
						}}
 ));
						
						playBtn.addAction(Actions.sequence(  
								Actions.scaleBy(1, 1, 0.9f),
								new RunnableAction() {
								
								@Override
								public void run() {
						
						// From this point touchDown and touchUp start accepting play taps.
						buttontouch = true;
						
						playBtn.addAction(Actions.forever(Actions.sequence(
								 Actions.scaleBy(0.05f, 0.05f, 0.8f),
								 
								 Actions.delay(0.1f),
								 Actions.scaleBy(-0.05f, -0.05f, 0.8f)
								 
								 )));
						
					}	} ));
						
							
						}}
						)
								
						);
			stage.addActor(groupbutton);

	}

	@Override
	public void show() {
		// The stage gets each event first; play taps fall through to this screen because playBtn
		// has no listener.
		Gdx.input.setInputProcessor(new InputMultiplexer(stage,this));
		Gdx.input.setCatchBackKey(true);
		if (GameCanvas.google_service != null)
			GameCanvas.google_service.showBannerAds(false, true);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		stage.act(delta);
		stage.draw();

	
	}
	
	
	
	@Override
	public boolean keyDown(int keycode) {

		// libGDX queues the exit instead of stopping at once, so the asset cleanup below still
		// runs in this call.
		if (keycode == Keys.ESCAPE || keycode == Keys.BACK) {
			if (GameCanvas.google_service != null) {
				GameCanvas.google_service.hidefullPageAdds();
			}
			Gdx.app.exit();
			if (GameCanvas.gameObj.manager != null) {
				GameCanvas.gameObj.manager.clear();
				GameCanvas.gameObj.manager.dispose();
			}
		}
			
			return false;
		
	}
	
	

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int buton) {
		// unproject turns the y-down touch position into the camera's y-up pixel space used by the
		// bounds checks below.
		Vector3 v = camera.unproject(new Vector3(screenX,screenY,0));
		
		// Play hit box, the drawn button, e.g. at 1080x1920: x from 393.66 to 662.15 and y from
		// 729.6 to 998.09, in the camera's y-up pixels.
		float playSize =Gdx.graphics.getWidth()*0.2486f;
		if(buttontouch)
		if (v.x >= (Gdx.graphics.getWidth()*0.3645f) && v.x <= (Gdx.graphics.getWidth()*0.3645f+playSize)
				&& v.y >=Gdx.graphics.getHeight()*0.38f && v.y <= (Gdx.graphics.getHeight()*0.38f+playSize)) {
					// Re-arms buttonflag when no press is pending, then records the press; the
					// returned flag marks the event as handled once a press on play has been seen.
					if (!flag && !buttonflag)
						buttonflag = true;

					if (!flag) {
						flag = true;
					}
				}

			
		return flag;
		
	}

	// Damped oscillation that drives the play button's squash-and-stretch
	private void runAction() {
		
		
		// Each call moves time back by 2: from 20 to 18 gives x = 1.1 + 13*sin(540)/e^18, about
		// 1.1 because e^18 dwarfs the sine term, and y = 0.99/x, about 0.9.
		time -= 2f;
		x = (float) (scale[1] + maxDev * Math.sin(spd * time)
				/ Math.exp(decay * time));
		y = scale[0] * scale[1] / x;
		// Each call shortens the step by 0.01, so the 0.1 set on release becomes 0.09 after the
		// first call.
		squashTime -= 0.01f;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int buton) {
		Vector3 v = camera.unproject(new Vector3(screenX, screenY, 0));
		
		float playSize =Gdx.graphics.getWidth()*0.2486f;
		if(buttontouch)
		if (v.x >= (Gdx.graphics.getWidth()*0.3645f) && v.x <= (Gdx.graphics.getWidth()*0.3645f+playSize)
				&& v.y >=Gdx.graphics.getHeight()*0.38f && v.y <= (Gdx.graphics.getHeight()*0.38f+playSize)
				&& flag) {
					// Needs both a recorded press and an armed buttonflag; clearing buttonflag at
					// once stops a second release from starting the transition again.
					if (flag && buttonflag) {
						
						buttonflag = false;
						if(!vol)
						GameCanvas.buttonsound.play();
						
						// Resets the oscillation before building the action, so the copied x, y
						// and squashTime come from time 18 and a 0.09 s step.
						squashTime = .1f;
						time = 20f;
						runAction();
						// Removes the endless pulse so the squash and tilt run on their own.
						playBtn.clearActions();
						// Five squash-and-restore steps run alongside a 30-degree tilt and return,
						// then after 0.1 s the level screen replaces this one.
						playBtn.addAction(Actions.sequence(
								Actions.repeat(1,
										Actions.parallel(

												(Actions.repeat(5,
														Actions.sequence(
																new RunnableAction() {

																	@Override
																	public void run() {
																		runAction();
																	}

																}, Actions
																		.scaleTo(
																				x,
																				y,
																				squashTime),
																Actions.scaleTo(
																		1, 1,
																		squashTime)))),
												(Actions.sequence(
														Actions.rotateBy(-30,
																0.1f),
														Actions.rotateBy(30,
																0.1f))

												))),
												Actions.delay(0.1f), new RunnableAction(){

											@Override
											public void run() {
												
												System.out.println(" banner calling full page ad ");
												
												
												((Game) Gdx.app.getApplicationListener()).setScreen(new lvl());
											}
								
												
										}));

					}
				}
		
		return true;
		
	}



}
