/*
 * Builds the scene2d panels of the game from atlas regions: a ready panel shown before a level,
 * plus groups for level clear, level fail, reward and no more matches. The init methods create
 * Image actors and keep many of them in static fields of this class or of GamePlay.toppnl, which
 * later code reuses. readyPannelDraw reuses trans, playBtn, closeBtn, the three stars, gbg and
 * readygp on every call, so initreadyPannel must have run and gbg and readygp must be set first.
 * The draw slides readygp down from y 600 to 0 over 0.6 s. Either button slides it back up; close
 * then tears the panel down, and play switches to a new GamePlay screen.
 */
package gameUI;

import LevelPage.levelbuttons;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.evnenor.candystory.GameCanvas;
import com.evnenor.candystory.GamePlay;
import com.evnenor.candystory.LevelMatrix;
import com.evnenor.candystory.MainPage;
import com.evnenor.candystory.ResourceManager;

import priviLin.MatrixCreate;

public class readyPannel {
	public FontActor font, score;
	
	/**
	 * Shared between calls; initreadyPannel creates these, and readyPannelDraw attaches them to
	 * groups again on each draw.
	 */
	public static Actor trans, playBtn, closeBtn;
	public static Actor readystar, readystar2, readystar3;
	/**
	 * gbg carries the full-screen trans image behind the panel, and readygp is the panel group
	 * that slides in and out.
	 */
	public static Group gbg, readygp;
	/**
	 * Set by a press on playBtn and cleared when the screen switches, so at most one GamePlay is
	 * created per armed press.
	 */
	static boolean touch;
	@SuppressWarnings("static-access")
	public static void readyPannelDraw(int level, TextureAtlas toppannel,Stage stage) {	
		// trans goes back into gbg on each draw because closing the panel clears gbg.
		gbg.addActor(trans);
		touch = false;
		// The stars of a level shown before come off first.
		readystar.remove();readystar2.remove();readystar3.remove();
		
    	// Stars are stored under the level number minus one, so level 5 reads key "4"; any count
    	// other than 1, 2 or 3 shows no star.
    	int stars = GameCanvas.getlevelstarno(Integer.toString(level-1));	
		if(stars==1){
    	readygp.addActor(readystar);
		}else if(stars==2){
		readygp.addActor(readystar);
		readygp.addActor(readystar2);
    	}else if(stars==3){
    	readygp.addActor(readystar);
    	readygp.addActor(readystar2);
    	readygp.addActor(readystar3);
    	}
		
		// Text is the score target plus " points", so a score_pont of 1200 reads "1200 points".
		final Actor score = new FontActor(240, 945, LevelMatrix.score_pont+" points", 1,0.6f);//score
		// Built from the target images and their x and y lists; it is only put on the panel when
		// there is at least one target.
		final Group  group = Draw_TargetPannel.targetPannel(LevelMatrix.targetImage.size(),LevelMatrix.targetImage,LevelMatrix.leveltargetx,LevelMatrix.leveltargety,LevelMatrix.tarlist);
    	// Starts at (280, 1300), above the panel, and moves to (291, 633) in 0.6 s, the same time
    	// the panel takes to slide down.
    	final Actor font = new FontActor(280, 1300, " "+level, 2, 0.5f);//level no
    	font.addAction(Actions.moveTo(291, 633, 0.6f));
    	// A centred origin makes the press shrink and release grow happen around the middle of the
    	// button.
    	playBtn.setOrigin(playBtn.getWidth()/2, playBtn.getHeight()/2);
    	
		readygp.addActor(playBtn);
		readygp.addActor(closeBtn);
		// closeBtn and playBtn stay from one draw to the next, so their listeners are made anew.
		closeBtn.clearListeners();
		// On release the button grows by 0.2, then the font, score and panel slide up and the
		// panel is taken apart.
		closeBtn.addListener(new ClickListener(){
			public void touchUp(InputEvent event1,float x,float y,int counter, int button){
				closeBtn.addAction(new SequenceAction(Actions.scaleBy(0.2f, 0.2f, 0.15f), new RunnableAction(){
					public void run(){
						font.addAction(Actions.sequence(Actions.moveTo(275, 1295, 0.6f), Actions.removeActor()));
						// score is only on the panel when there are no targets, so only then is it
						// animated away.
						if(LevelMatrix.targetImage.size()<=0){
						score.addAction(Actions.sequence(Actions.moveTo(230, 980, 0.6f), Actions.removeActor()));	
						}
						// Moving back to y 600 reverses the slide that brought the panel in.
						readygp.addAction(new SequenceAction(Actions.moveTo(readygp.getX(), 600, 0.6f),new RunnableAction(){
							public void run(){
								readygp.remove();
								// Clearing gbg drops trans, and clearing group empties the target
								// images, so the next draw starts from scratch.
								gbg.clear();
								group.clear();
								score.remove();
								levelbuttons.levelopen = false;
								// closeBtn has no shrink on touchDown, so the 0.2 grow from
								// touchUp is undone here by setting the scale back to 1.
								closeBtn.setScale(1);
								levelbuttons.scrollnot=false;
							}}));
					}
				}));
			}
		});
		
		playBtn.clearListeners();
		playBtn.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				// A second press before the switch leaves touch true as it is.
				if(!touch){
					touch=true;
				}
				// The shrink of 0.2 here and the grow of 0.2 on touchUp cancel out. Returning true
				// keeps this listener for the touch, so touchUp arrives.
				playBtn.addAction(Actions.scaleBy(-0.2f, -0.2f, 0.15f));
				return true;
			}
			
			public void touchUp(InputEvent event1,float x,float y,int counter, int button){
				
				playBtn.addAction(new SequenceAction(Actions.scaleBy(0.2f, 0.2f, 0.15f), new RunnableAction(){
					public void run(){
						// Button sound and game music play only while MainPage.vol is false.
						if(!MainPage.vol){
							GameCanvas.buttonsound.play();
						}
						
						font.addAction(Actions.sequence(Actions.moveTo(275, 1295, 0.6f), Actions.removeActor()));
						
						if(LevelMatrix.targetImage.size()<=0){
						score.addAction(Actions.sequence(Actions.moveTo(230, 980, 0.6f), Actions.removeActor()));	
						}
						readygp.addAction(new SequenceAction(Actions.moveTo(readygp.getX(), 600, 0.6f),new RunnableAction(){
							public void run(){
								// touch is cleared before the screen switch, so only the first
								// slide to finish after a press on playBtn creates a new GamePlay
								// screen.
								if(touch){
									touch=false;
									// Music is only started when it has been loaded.
									if(GameCanvas.gamebgmusic!= null){
									if(!MainPage.vol){
										GameCanvas.gamebgmusic.play();
									}}
									((Game)Gdx.app.getApplicationListener()).setScreen(new GamePlay());
								}
							}}));
					}
				}));
					
			}
		});
		
		// gbg goes on the stage before the panel so its full-screen image sits under readygp.
		stage.addActor(gbg);//avoid touching other actors.
		if(LevelMatrix.targetImage.size() >0 ){
			readygp.addActor(group);
		}else{
		// With no targets the score slides from (240, 945) down to (240, 365) inside the panel.
		score.addAction(Actions.moveTo(240, 365, 0.6f));
		readygp.addActor(score);
		}
		// The panel starts 600 units up, out of view, and slides down to y 0.
		readygp.setBounds(0,600,readygp.getWidth(),readygp.getHeight());
		readygp.addAction(Actions.moveTo(0,0,0.6f));
		// Adding gbg again moves it to the end of the stage's actors, still before readygp and
		// font.
		stage.addActor(gbg);
		stage.addActor(readygp);
		// font is added last so the level number is drawn over the panel.
		stage.addActor(font);
	}
	
	/**
	 * Creates the shared ready-panel actors and adds only the static background, target label and
	 * score plate to gp. Stars, play and close are kept in fields and are attached per draw.
	 */
	public static Group initreadyPannel(Group gp,TextureAtlas atlas){
		trans = new Image(ResourceManager.transparentbg);
		// Covers the whole 480 by 800 area so touches outside the panel land on this image.
		trans.setBounds(0,0,480,800);
		trans.setOrigin(trans.getWidth()/2,trans.getHeight()/2);
		
		closeBtn = new Image(new TextureRegion(MatrixCreate.getTexture(atlas,"rewardcross")));		
		closeBtn.setBounds(345,555,40,40);
		
		Image p = new Image(new TextureRegion(MatrixCreate.getTexture(atlas,"readypanel")));
		p.setBounds(95,220,300,500);
		gp.addActor(p);
		
		Image trgt = new Image(new TextureRegion(MatrixCreate.getTexture(atlas,"target")));
		trgt.setBounds(180,400,120,40);
		gp.addActor(trgt);
		
		Image s = new Image(new TextureRegion(MatrixCreate.getTexture(atlas,"scorepannel")));
		s.setBounds(165,320,160,65);
		gp.addActor(s);
		
		//star on ready page
    	readystar = new Image(new TextureRegion(MatrixCreate.getTexture(atlas, "clstar"))); 
    	readystar.setBounds(150, 460, 50, 55);
    	readystar.setOrigin(readystar.getWidth()/2, readystar.getHeight()/2);
		
    	readystar2 = new Image(new TextureRegion(MatrixCreate.getTexture(atlas, "midstar"))); 
    	// The middle star sits 39.2 units above the two side stars, which share y 460.
    	readystar2.setBounds(221, 499.2f, 50, 55);
    	readystar2.setOrigin(readystar2.getWidth()/2, readystar2.getHeight()/2);
    	
    	readystar3 = new Image(new TextureRegion(MatrixCreate.getTexture(atlas, "leftstar"))); 
    	readystar3.setBounds(295, 460, 50, 55);
    	readystar3.setOrigin(readystar3.getWidth()/2, readystar3.getHeight()/2);

    	playBtn = new Image(new TextureRegion(MatrixCreate.getTexture(atlas,"play")));
		playBtn.setBounds(168,230,160,70);
		
		return gp;
	}
	
	/**
	 * Adds the background, score label, score plate, next and retry to gp, and stores the buttons
	 * and three stars in GamePlay.toppnl for the level-clear code to use.
	 */
	public static Group initlevelclearPannel(Group gp,TextureAtlas atlas){
		Image p = new Image(new TextureRegion(MatrixCreate.getTexture(atlas,"readypanel")));
		p.setBounds(90,190,300,500);
		gp.addActor(p);
		
		Image win_logo = new Image(new TextureRegion(MatrixCreate.getTexture(atlas, "win")));
		win_logo.setBounds(110,300,250,70);

		Image t = new Image(new TextureRegion(MatrixCreate.getTexture(atlas,"winscore")));
		t.setBounds(115,370,250,50);
		gp.addActor(t);
		
		Image s = new Image(new TextureRegion(MatrixCreate.getTexture(atlas,"scorepannel")));
		s.setBounds(160,282,160,65);
		gp.addActor(s);

		GamePlay.toppnl.next = new Image(new TextureRegion(MatrixCreate.getTexture(atlas, "next")));
		GamePlay.toppnl.next.setBounds(245,200,130,60);
		GamePlay.toppnl.next.setOrigin(GamePlay.toppnl.next.getWidth()/2,GamePlay.toppnl.next.getHeight()/2);
		gp.addActor(GamePlay.toppnl.next);
		
		GamePlay.toppnl.clretry = new Image(new TextureRegion(MatrixCreate.getTexture(atlas, "retry")));
		GamePlay.toppnl.clretry.setBounds(110,200,130,60);
		GamePlay.toppnl.clretry.setOrigin(GamePlay.toppnl.clretry.getWidth()/2,GamePlay.toppnl.clretry.getHeight()/2);
		gp.addActor(GamePlay.toppnl.clretry);
		
		GamePlay.toppnl.Star1 = new Image(new TextureRegion(MatrixCreate.getTexture(atlas, "clstar"))); 
		// The stars are made 8 or 9 units square and are not added to gp here; they only appear
		// once other code attaches them.
		GamePlay.toppnl.Star1.setBounds(165,450,8,8);
		GamePlay.toppnl.Star1.setOrigin(GamePlay.toppnl.Star1.getWidth()/2,GamePlay.toppnl.Star1.getHeight()/2);
		
		GamePlay.toppnl.Star2 = new Image(new TextureRegion(MatrixCreate.getTexture(atlas, "midstar"))); 
		GamePlay.toppnl.Star2.setBounds(238,490,9,9);
		GamePlay.toppnl.Star2.setOrigin(GamePlay.toppnl.Star2.getWidth()/2,GamePlay.toppnl.Star2.getHeight()/2);
		
		GamePlay.toppnl.Star3 = new Image(new TextureRegion(MatrixCreate.getTexture(atlas, "leftstar"))); 
		GamePlay.toppnl.Star3.setBounds(310,450,8,8);
		GamePlay.toppnl.Star3.setOrigin(GamePlay.toppnl.Star3.getWidth()/2,GamePlay.toppnl.Star3.getHeight()/2);
		
		return gp;
	}
	
	/**
	 * Returns a new 240 by 160 group at (120, 300); the child bounds are relative to it, so the
	 * watch button at y -30 hangs below the base.
	 */
	public static Group initreward(TextureAtlas atlas){
		Group g = new Group();
		g.setBounds(120,300, 240, 160);
		
		Image reward =  new Image(new TextureRegion(MatrixCreate.getTexture(atlas, "rewardbase")));
		reward.setBounds(0,0,240,160);g.addActor(reward);
		
		GamePlay.toppnl.rewardwatch = new Image(new TextureRegion(MatrixCreate.getTexture(atlas, "watch")));
		GamePlay.toppnl.rewardwatch.setBounds(20, -30,200,60);
		GamePlay.toppnl.rewardwatch.setOrigin(GamePlay.toppnl.rewardwatch.getWidth()/2, GamePlay.toppnl.rewardwatch.getHeight()/2);
		
		GamePlay.toppnl.rewardcross = new Image(new TextureRegion(MatrixCreate.getTexture(atlas, "rewardcross")));
		GamePlay.toppnl.rewardcross.setBounds(200,130,48,48);
		GamePlay.toppnl.rewardcross.setOrigin(GamePlay.toppnl.rewardcross.getWidth()/2, GamePlay.toppnl.rewardcross.getHeight()/2);
		
		GamePlay.toppnl.typefail = new Image(new TextureRegion(MatrixCreate.getTexture(atlas, "rewardmove")));
		GamePlay.toppnl.typefail.setBounds(20,5,200,140);
		
		g.addActor(GamePlay.toppnl.rewardwatch);
		g.addActor(GamePlay.toppnl.rewardcross);
		g.addActor(GamePlay.toppnl.typefail);
		return g;
	}
	
	/**
	 * Adds the background, score plate, retry on the right and home on the left to gp. The three
	 * text images are stored in GamePlay.toppnl without being added.
	 */
	public static Group initlevelfailPannel(Group gp, TextureAtlas atlas){
		Image p = new Image(new TextureRegion(MatrixCreate.getTexture(atlas,"readypanel")));
		p.setBounds(90,190,300,500);
		gp.addActor(p);
		
		Image s = new Image(new TextureRegion(MatrixCreate.getTexture(atlas,"scorepannel")));
		s.setBounds(160,282,160,65);
		gp.addActor(s);

		
		GamePlay.toppnl.levelfailfont = new Image(new TextureRegion(MatrixCreate.getTexture(atlas,"levelfail")));
		GamePlay.toppnl.levelfailfont.setBounds(190,290,100,50);
		
		GamePlay.toppnl.outofmovefont = new Image(new TextureRegion(MatrixCreate.getTexture(atlas,"outofmoves")));
		GamePlay.toppnl.outofmovefont.setBounds(110,320,250,70);
		
		GamePlay.toppnl.failscorefont = new Image(new TextureRegion(MatrixCreate.getTexture(atlas,"targetscore")));
		GamePlay.toppnl.failscorefont.setBounds(132,350,220,80);
		
		GamePlay.toppnl.failretry = new Image(new TextureRegion(MatrixCreate.getTexture(atlas, "retry")));
		GamePlay.toppnl.failretry.setBounds(245,200,130,60);
		GamePlay.toppnl.failretry.setOrigin(GamePlay.toppnl.failretry.getWidth()/2,GamePlay.toppnl.failretry.getHeight()/2);
		gp.addActor(GamePlay.toppnl.failretry);
		
		GamePlay.toppnl.home = new Image(new TextureRegion(MatrixCreate.getTexture(atlas, "home")));
		GamePlay.toppnl.home.setBounds(110,200,130,60);
		GamePlay.toppnl.home.setOrigin(GamePlay.toppnl.home.getWidth()/2,GamePlay.toppnl.home.getHeight()/2);
		gp.addActor(GamePlay.toppnl.home);
		
		return gp;
	}
	
	/**
	 * Returns a new group with one 400 by 180 image and no buttons or listeners.
	 */
	public static Group initshuffing(TextureAtlas atlas){
		Group g = new Group();
		
		Image win_logo = new Image(new TextureRegion(MatrixCreate.getTexture(atlas, "nomorematch")));
		win_logo.setBounds(40,325,400,180);g.addActor(win_logo);
		
		return g;
	}
}
