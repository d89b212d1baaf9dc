/*
 * Builds and animates the overlay panels of a match-three level: the in-game top bar with moves,
 * score, star progress and targets, the level-start target preview, the no-more-matches banner,
 * the reward offer, and the level-fail and level-clear panels. Each panel is a scene2d Group moved
 * by action sequences whose last RunnableAction starts the next step. For example, gameplayTarget
 * slides its preview in and out and then calls gameplaytoppannel, which after its own slide shows
 * the shuffle banner, the help page, or starts play with hints. State is shared through the public
 * fields here and the statics of GamePlay, LevelMatrix, lvl and MatrixCreate. Button handlers
 * ignore clicks while the button or its panel still has running actions, then tear down the stage
 * and switch screen.
 */
package gameUI;

import LevelPage.lvl;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.evnenor.candystory.GameCanvas;
import com.evnenor.candystory.GamePlay;
import com.evnenor.candystory.LevelMatrix;
import com.evnenor.candystory.MainPage;
import com.evnenor.candystory.ResourceManager;

import priviLin.DrawStageImages;
import priviLin.MatrixCreate;
import priviLin.Shuffling;

import java.util.List;

import utility.ProgressBar;

public class TopPannel {

	public int probar=0;
	/**
	 * Only shuffing and stargp are created in this class; FailLevel is rebuilt through readyPannel
	 * in the reward close path, and the other groups must be assigned before the panel methods add
	 * to them.
	 */
	public Group toppannel,shuffing,objectpannel,fontpannel,FailLevel,ClearLevel,reward,stargp;
	public Image progress,star1,star2,star3,clretry,next,home,Star1,Star2,Star3,outofmovefont;
	public FontActor text,font,text1,textscore;
	/**
	 * Created fresh on each call to gameplaytoppannel, so it refers to the bar of the most recent
	 * top panel.
	 */
	public ProgressBar progressBar;
	/**
	 * Set to the 480x800 layout size in inigametopmove.
	 */
	float width,height;
	public static boolean addclose=true;
	/**
	 * Indexed by target number minus one, so the label for target number t is objtext.get(t-1);
	 * each shows collected/required for that target.
	 */
	public List<FontActor> objtext;
	public Image typefail,levelfailfont,failscorefont,failretry,rewardcross,rewardwatch,Score;Actor FAILfont, LEVELfont,score;
	/**
	 * Slides the no-more-matches banner in from 500 units left after 0.3s, holds it 0.5s and
	 * slides it 500 units right. Only then does it remove the banner and start
	 * Shuffling.Shuffle_Animation, so the shuffle never plays under the banner.
	 */
	public void shuffing(Stage stage,TextureAtlas toppannel) { //no move pannel
		
		shuffing = new Group();
		Image mg = new Image(  new TextureRegion(MatrixCreate.getTexture(toppannel, "nomorematch")));mg.setBounds(40, 325, 400, 180);
		shuffing.addActor(mg);
		
		// A new Group sits at 0,0, so the banner travels from -500 to 0 and then to 500.
		float x=shuffing.getX(),y = shuffing.getY();
		shuffing.setBounds(x-500,y, shuffing.getWidth(), shuffing.getHeight());
		shuffing.addAction(
		Actions.sequence(
				Actions.delay(.3f),
				Actions.moveTo(x, y, .6f,Interpolation.linear),Actions.delay(.5f), Actions.moveTo(x+500, y, .6f,Interpolation.linear), new RunnableAction() {
			public void run () {
				shuffing.remove();
				Shuffling.Shuffle_Animation();
			}} ));             	
		stage.addActor(shuffing);
	}
	/**
	 * Pops the reward group g from scale 0 to 1 around its center in 0.4s over a full-screen
	 * 480x800 backdrop. The click listener is attached only after the pop finishes, so taps during
	 * the grow do nothing. GamePlay.rewardOneTime is set at once, before any choice is made.
	 */
	public void drawreward(Stage stage,Group g,TextureAtlas toppannel) {		
		GamePlay.rewardOneTime=true;
		final  Image black=new Image(ResourceManager.transparentbg);
		black.setBounds(0, 0, 480, 800);
		g.setOrigin(g.getWidth()/2, g.getHeight()/2);
		g.setScale(0, 0);
		g.addAction(   Actions.sequence(
				Actions.scaleBy(1, 1,.4f),
				new RunnableAction() {
					public void run () {	
		g.addListener(new ClickListener() {
			public void touchUp (InputEvent event, float xx, float yy,
					int pointer, int button) {
				// Touch coordinates are local to g. A tap in the 50x50 box x 200..250, y 130..180
				// is the close button: after its bounce the offer and backdrop go away, the fail
				// sound plays unless muted, and the level-fail panel is built and shown on the
				// target panel stage.
				if(xx>=200f && xx<=250f && yy>=130f && yy<=180f){
					if(!(MainPage.vol))GameCanvas.buttonsound.play();
					// The bounce shrinks by 0.2 over 0.15s and grows back by 0.2, ending at the
					// starting scale; the panel change runs only after it.
					rewardcross.addAction(new SequenceAction(Actions.scaleBy(-.2f, -.2f,.15f),Actions.scaleBy(.2f, .2f,.15f) 
							, new RunnableAction() {
							public void run () {	
								g.remove();
								black.remove();									
							if(!(MainPage.vol))GameCanvas.levelfailsound.play();
FailLevel=readyPannel.initlevelfailPannel(FailLevel, ResourceManager.toppannel);						
levelfailpannel(GamePlay.LEVEL,ResourceManager.toppannel,GamePlay.tagetpannelstage);		
					
					}}));
				}
				// A tap in the strip x 30..212, y -13..23, which reaches below g's origin, is the
				// watch button. After its bounce the offer closes and a rewarded video is
				// requested when google_service exists; no moves are granted here.
				if(xx>=30f && xx<=212f && yy>=-13f && yy<=23f){
					if(!(MainPage.vol))GameCanvas.buttonsound.play();
					rewardwatch.addAction(new SequenceAction(Actions.scaleBy(-.2f, -.2f,.15f),Actions.scaleBy(.2f, .2f,.15f) ,new RunnableAction() {
						public void run () {	
							g.remove();
							black.remove();
							if(GameCanvas.google_service!=null) GameCanvas.google_service.rewardVideoAds();
					}}));
				}
			}});
	}}));
		stage.addActor(black);
		stage.addActor(g);	
	}
	/**
	 * Grants the reward. When LevelMatrix.move_pont is above zero it adds 5 to lvl.move_pont and
	 * refreshes the moves label, e.g. 2 becomes "7". It then clears the fail and clear flags and
	 * sets Gameplay so play resumes.
	 */
	public static void rewardPoint() {
		GamePlay.rewardOneTime=true;
		if(LevelMatrix.move_pont>0){
		lvl.move_pont+=5;
		GamePlay.toppnl.font.setText(""+lvl.move_pont);
		}
		GamePlay.LevelFail=false;
		GamePlay.LevelClear=false;		
		GamePlay.Gameplay=true;
		// Music plays only when MainPage.vol is false, which is the sound-on state everywhere in
		// this class.
		if(GameCanvas.gamebgmusic!=null)if(!(MainPage.vol))GameCanvas.gamebgmusic.play();
	}
	/**
	 * Resumes background music after an interstitial, under the same null and sound-on checks as
	 * rewardPoint.
	 */
	public static void playMusicOnInterstitial()
	{
		if(GameCanvas.gamebgmusic!=null)if(!(MainPage.vol))GameCanvas.gamebgmusic.play();
	}
	/**
	 * Pauses background music for an interstitial only when music exists and sound is on.
	 */
	public static void pauseMusicOnInterstitial()
	{
		
		if(GameCanvas.gamebgmusic!=null)if(!(MainPage.vol))GameCanvas.gamebgmusic.pause();
		
	}
	/**
	 * Plays the level-start preview. Draw_TargetPannel.targetPannel first works on the LevelMatrix
	 * target lists, and the layout below then reads LevelMatrix.leveltargetx and leveltargety for
	 * positions.
	 */
	public void gameplayTarget(Stage stage) {		
		Image g=new Image(ResourceManager.transparentbg);
		g.setBounds(0, 0, 480, 800);
		g.setOrigin(g.getWidth()/2, g.getHeight()/2);		
		
		if(!(MainPage.vol))GameCanvas.targetsound.play();
		
		Group grp=new Group();
		Group fontpannel=new Group();
		
		Draw_TargetPannel.targetPannel(LevelMatrix.targetImage.size(),LevelMatrix.targetImage,LevelMatrix.leveltargetx,LevelMatrix.leveltargety,LevelMatrix.tarlist);
		Image mg = new Image(new TextureRegion(MatrixCreate.getTexture( ResourceManager.toppannel, "panel")));mg.setBounds(100, 325, 280, 169);
		grp.addActor(mg);
		
		// For each target, the image sits 20 above its preview slot. Its count label starts 500
		// above, swings down to 40 above, holds 0.5s, flies back up and removes itself. The count
		// is tarlist at target number minus one: targetno 3 reads tarlist.get(2).
		if(LevelMatrix.targetImage.size()>0){	
		for(int i=0;i<LevelMatrix.targetImage.size();i++){		
			Image obj = LevelMatrix.targetImage.get(i);
			obj.setBounds(LevelMatrix.leveltargetx.get(i), LevelMatrix.leveltargety.get(i)+20, 60, 60);
			grp.addActor(obj);
			Actor textt =new FontActor(LevelMatrix.leveltargetx.get(i)+52, LevelMatrix.leveltargety.get(i)+500,String.valueOf(LevelMatrix.tarlist.get(LevelMatrix.targetno.get(i)-1)),3,0.8f);
	    	textt.addAction(
						Actions.sequence(Actions.moveTo(LevelMatrix.leveltargetx.get(i)+42, LevelMatrix.leveltargety.get(i)+40,.6f,Interpolation.swingOut),Actions.delay(.5f), Actions.moveTo(LevelMatrix.leveltargetx.get(i)+52, LevelMatrix.leveltargety.get(i)+529, .6f,Interpolation.swingIn),
						Actions.removeActor()));	
			fontpannel.addActor(textt);
			
			System.out.println(" is top pannel font level");
		}
		}else{
			// Score-only levels have no target images and show an "earn N points" label that drops
			// to y 400 and leaves the same way.
			Actor score =new FontActor(235, 900,"earn "+LevelMatrix.score_pont+" points",1,0.8f);
	    	score.addAction(
						Actions.sequence(Actions.moveTo(235, 400,.6f,Interpolation.swingOut),Actions.delay(.5f), Actions.moveTo(230, 880, .6f,Interpolation.swingIn),
						Actions.removeActor()));	
			grp.addActor(score);
		}		
		grp.addActor(fontpannel);
		float x=grp.getX(),y = grp.getY();
		// grp starts 500 units above rest so the swingOut move brings it down. After a 0.5s hold
		// it leaves upward, and only then is the in-game top bar built on GamePlay.pannelstage.
		grp.setBounds(x, y+500, grp.getWidth(), grp.getHeight());
		
				grp.addAction(
				new SequenceAction(
							Actions.moveTo(x, y, .6f,Interpolation.swingOut),
							Actions.delay(.5f),
							Actions.moveTo(x, y+500, .6f,Interpolation.swingIn),
							new RunnableAction() {
								public void run() {			
								}},
							new RunnableAction() {
								public void run () {
									gameplaytoppannel(GamePlay.pannelstage,ResourceManager.gameplaytoppannel);
		}} ));	
		stage.addActor(grp);
	}
	/**
	 * Shows the level-fail panel. It requests an interstitial load immediately and drops the level
	 * number from y 1294 to 604. Score-only levels reuse levelfailfont and failscorefont. Target
	 * levels show out-of-moves plus each target with a check or cross.
	 */
	public void levelfailpannel(int level,TextureAtlas toppannel,final Stage stage) {
		GameCanvas.google_service.loadInterestial();		
		Image g=new Image(ResourceManager.transparentbg);
		g.setBounds(0, 0, 480, 800);
		g.setOrigin(g.getWidth()/2, g.getHeight()/2);
		
		final Group fail=new Group();
		final Group fontgpp=new Group();
		FAILfont=new FontActor(285,1294,""+level,2,0.5f);
		FAILfont.addAction(Actions.moveTo(290,604,.6f ));
		
		if(LevelMatrix.targetImage.size()==0){
		fail.addActor(levelfailfont);
		fail.addActor(failscorefont);
		FailLevel.addActor(fail);
		}else{
		outofmovefont=new Image(MatrixCreate.getTexture(toppannel, "outofmoves"));outofmovefont.setBounds(140, 360, 200, 70);fail.addActor(outofmovefont);
		
		for(int i=0;i<LevelMatrix.targetImage.size();i++){		
			int t=LevelMatrix.targetno.get(i);
			Image obj = LevelMatrix.targetImage.get(i);
			obj.setBounds(LevelMatrix.leveltargetx.get(i)+13, LevelMatrix.leveltargety.get(i)-50, 50, 50);
			fail.addActor(obj);
			// Remaining equals required (tarlist) minus collected (lvl.list) at index t-1. Zero
			// gets a check and a positive value gets a cross; with required 20, collected 20 gives
			// a check and collected 15 leaves 5, giving a cross.
			if(LevelMatrix.tarlist.get(t-1)-lvl.list.get(t-1)==0){
			Image sig=new Image(MatrixCreate.getTexture(toppannel, "check"));sig.setBounds(LevelMatrix.leveltargetx.get(i)+40, LevelMatrix.leveltargety.get(i)-60, 26, 26);fail.addActor(sig);
			}
			if(LevelMatrix.tarlist.get(t-1)-lvl.list.get(t-1)>0){
				Image sig=new Image(MatrixCreate.getTexture(toppannel, "cros"));sig.setBounds(LevelMatrix.leveltargetx.get(i)+40, LevelMatrix.leveltargety.get(i)-50, 26, 26);fail.addActor(sig);
				}			
		}
		FailLevel.addActor(fail);
		}
		// Retry accepts a click only when neither the button nor FailLevel has running actions, so
		// taps during the slide-in or a previous bounce are ignored.
		failretry.addListener(new ClickListener() {
			public void clicked (InputEvent event, float x, float y) {
				if(failretry.getActions().size==0 && FailLevel.getActions().size==0){if(!(MainPage.vol))GameCanvas.buttonsound.play();
				failretry.addAction(	
						new SequenceAction(Actions.scaleBy(-.2f, -.2f,.15f),Actions.scaleBy(.2f, .2f,.15f) 	, new RunnableAction() {
			    		public void run()  {
		// The level label flies up and removes itself while the panel slides to y 600. Then the
		// stage is cleared, the moves label removed, hint actions dropped, and the same
		// GamePlay.LEVEL reloaded on the game screen.
		FAILfont.addAction(Actions.sequence(Actions.moveTo(285,1278 ,.6f),
    				Actions.removeActor())); 
		if(LevelMatrix.targetImage.size()!=0){
		for(int i=0;i<LevelMatrix.targetImage.size();i++)fontgpp.remove();}
		FailLevel.addAction(		
				new SequenceAction(Actions.moveTo(FailLevel.getX(),600, .6f), new RunnableAction() {
					public void run() {
			stage.clear();
			 font.remove();
		    	 // The actions are copied into a new Array before removeAll, so the array being
		    	 // cleared is not also the one being read.
		    	 Array<Action> a=new Array<Action>(DrawStageImages.HINT.getActions());
				 DrawStageImages.HINT.getActions().removeAll(a, true);
		    	GameCanvas.Game.clearobjects(GamePlay.LEVEL);
				((Game) Gdx.app.getApplicationListener()).setScreen(GameCanvas.Game);
				FailLevel.clear();
				// The full-page ad is requested last, after the screen switch.
				if(GameCanvas.google_service!=null) GameCanvas.google_service.fullpageAds();
		    }}));
			    	
		    }}));}
			}});
		// Home uses the same guard and bounce, but the panel slides to y 500 and a new MainPage
		// becomes the screen.
		home.addListener(new ClickListener() {
			public void clicked (InputEvent event, float x, float y) {
				if(home.getActions().size==0 && FailLevel.getActions().size==0){if(!(MainPage.vol))GameCanvas.buttonsound.play();
				home.addAction(	
						new SequenceAction(Actions.scaleBy(-.2f, -.2f,.15f),Actions.scaleBy(.2f, .2f,.15f) 	, new RunnableAction() {
			    		public void run()  {
		FAILfont.addAction(Actions.sequence(Actions.moveTo(285,1278 ,.6f),
    				Actions.removeActor()));			
			FailLevel.addAction(		
					new SequenceAction(Actions.moveTo(FailLevel.getX(),500, .6f), new RunnableAction() {
					public void run() {
			
			stage.clear();font.remove();
			((Game) Gdx.app.getApplicationListener()).setScreen(new MainPage());
			FailLevel.clear();
			if(GameCanvas.google_service!=null) GameCanvas.google_service.fullpageAds();
		    }}));			    	
		    }}));}
			}});
		float x=0,y=0;
		// FailLevel starts 600 above rest and drops in 0.6s. In parallel, fontgpp is added to the
		// stage at 0.45s, just before the panel lands.
		FailLevel.setBounds(x, y+600, FailLevel.getWidth(), FailLevel.getHeight());
		FailLevel.addAction(Actions.parallel(Actions.moveTo(x, y, .6f),Actions.sequence(Actions.delay(0.45f),new RunnableAction() {public void run() {stage.addActor(fontgpp);
		}})
				));		
		// Add order sets draw order: backdrop, then panel, then the level label on top.
		stage.addActor(g);
		stage.addActor(FailLevel);
		stage.addActor(FAILfont);						
	}
	 /**
	  * Shows the level-clear panel. The level label drops from 1294 to 604 and the score label
	  * from 950 to 332, and the earned stars are animated once the panel lands.
	  */
	 public void  levelclearpannel(int level,TextureAtlas toppannel,final Stage stage) {			//levelclear pannel
		 Image g=new Image(ResourceManager.transparentbg);
			g.setBounds(0, 0, 480, 800);
			g.setOrigin(g.getWidth()/2, g.getHeight()/2);	
		GameCanvas.google_service.loadInterestial();
		stargp=new Group();
		LEVELfont=new FontActor(285,1294,""+level,2,0.5f);
		LEVELfont.addAction(Actions.moveTo(292,604,.6f ));
		score =new FontActor(230,950,""+GamePlay.text_score,1,0.9f);
		score.addAction(Actions.moveTo(240,332,.6f ));
		next.addListener(new ClickListener() {
			public void clicked (InputEvent event, float x, float y) {
				// Next uses the same guard as the fail buttons: clicks are ignored while next or
				// ClearLevel still has actions.
				if(next.getActions().size==0 && ClearLevel.getActions().size==0){if(!(MainPage.vol))GameCanvas.buttonsound.play();
				next.addAction(	
							new SequenceAction(Actions.scaleBy(-.2f, -.2f,.15f),Actions.scaleBy(.2f, .2f,.15f) 	, new RunnableAction() {
					    		public void run()  {
		score.addAction(Actions.sequence(Actions.moveTo(230,950 ,.6f),
    				Actions.removeActor()));
		LEVELfont.addAction(Actions.sequence(Actions.moveTo(285,1278 ,.6f),
    				Actions.removeActor()));
		ClearLevel.addAction(		
				new SequenceAction(Actions.moveTo(ClearLevel.getX(),600, .6f), new RunnableAction() {
								   public void run () {
				stargp.remove();
				// The stars are put back to rotation 0 and their base scale because the win
				// animation enlarged and rotated them; without this the next clear would start
				// from the enlarged size.
				Star1.setRotation(0);Star1.setScale(.89f, .89f);
				Star2.setRotation(0);Star2.setScale(.88f, .88f);
				Star3.setRotation(0);Star3.setScale(.89f, .89f);
				Array<Action> a=new Array<Action>(DrawStageImages.HINT.getActions());
				DrawStageImages.HINT.getActions().removeAll(a, true);
				// Next raises GamePlay.LEVEL by one before clearobjects, so the game screen
				// reloads with the following level; retry keeps the current one.
				GamePlay.LEVEL=GamePlay.LEVEL+1;
	    	GameCanvas.Game.clearobjects(GamePlay.LEVEL);
							((Game) Gdx.app.getApplicationListener()).setScreen(GameCanvas.Game);
							next.clearActions();
							ClearLevel.clearActions();	
							if(GameCanvas.google_service!=null) GameCanvas.google_service.fullpageAds();
				    }}));
				    }}));}
			}});
		// Retry runs the same exit animation and star reset as next but reloads GamePlay.LEVEL
		// unchanged.
		clretry.addListener(new ClickListener() {
			public void clicked (InputEvent event, float x, float y) {	
				if(clretry.getActions().size==0 && ClearLevel.getActions().size==0){if(!(MainPage.vol))GameCanvas.buttonsound.play();
				clretry.addAction(	
						new SequenceAction(Actions.scaleBy(-.2f, -.2f,.15f),Actions.scaleBy(.2f, .2f,.15f) 	, new RunnableAction() {
			    		public void run()  {
		score.addAction(Actions.sequence(Actions.moveTo(230,950 ,.6f),
				Actions.removeActor()));
		LEVELfont.addAction(Actions.sequence(Actions.moveTo(285,1278 ,.6f),
    				Actions.removeActor()));
			ClearLevel.addAction(		
					new SequenceAction(Actions.moveTo(ClearLevel.getX(),600, .6f), new RunnableAction() {
					public void run() {stargp.remove();
					Star1.setRotation(0);Star1.setScale(.89f, .89f);
					Star2.setRotation(0);Star2.setScale(.88f, .88f);
					Star3.setRotation(0);Star3.setScale(.89f, .89f);
					Array<Action> a=new Array<Action>(DrawStageImages.HINT.getActions());
					DrawStageImages.HINT.getActions().removeAll(a, true);					
		    	    	GameCanvas.Game.clearobjects(GamePlay.LEVEL);
				((Game) Gdx.app.getApplicationListener()).setScreen(GameCanvas.Game);
				clretry.clearActions();
				ClearLevel.clearActions();
				if(GameCanvas.google_service!=null) GameCanvas.google_service.fullpageAds();
		    }}));
				    }}));}	
			}});
		
		final float x=0,y=0;
		ClearLevel.setBounds(x, y+600, ClearLevel.getWidth(), ClearLevel.getHeight());
		// After the panel lands, the star count is saved under the string of GamePlay.LEVEL minus
		// one, e.g. LEVEL 5 saves under "4". Stars then animate cumulatively: star 1 for one or
		// more, star 2 for two or more, star 3 only for exactly three.
		ClearLevel.addAction(Actions.sequence(
			Actions.moveTo(x,y,.6f),new RunnableAction() {
				public void run() {	
					GameCanvas.setlevelstarno(Integer.toString(GamePlay.LEVEL-1), GamePlay.no_of_star);			            	
	            	if(GamePlay.no_of_star>0){
	            	if(GamePlay.no_of_star>=1)	{
	            	// Five repeats of a 72-degree turn give one full 360-degree spin in 0.5s while
	            	// the scale grows by 6.25 in x and 6.65 in y.
	            	Star1.addAction(Actions.repeat(5, Actions.parallel(Actions.rotateBy(72, .1f),Actions.scaleBy(1.25f, 1.33f,.1f))));	            	
	            	stargp.addActor(Star1);	
	            	}
	            	if(GamePlay.no_of_star>=2)	{ 
	            	Star2.addAction(Actions.repeat(5, Actions.parallel(Actions.rotateBy(72, .1f),Actions.scaleBy(1f, 1.22f,.1f))));	            			            	
	            	stargp.addActor(Star2);
	            	}	
	            	if(GamePlay.no_of_star==3)	{	            	
	            	Star3.addAction(Actions.repeat(5, Actions.parallel(Actions.rotateBy(72, .1f),Actions.scaleBy(1.28f, 1.33f,.1f))));	            	
	            	stargp.addActor(Star3);}	            	
	            	ClearLevel.addActor(stargp);
	        		
	            	
	            	}
					 	
				}})  		  
		);
		stage.addActor(g);
		stage.addActor(ClearLevel);
		stage.addActor(score);
		stage.addActor(LEVELfont);		
	}
	/**
	 * Builds the in-game top bar. A local star group holds the progress bar at 272,699 sized
	 * 180x18 and three star markers at x 341, 390 and 440. This local stargp is separate from the
	 * field of the same name used by the clear panel.
	 */
	public void gameplaytoppannel(Stage stage,TextureAtlas top) {
	
		Group stargp=new Group();
		progress = new Image(MatrixCreate.getTexture(top, "bar"));
		progressBar=new ProgressBar(stargp,272,699,180,18,1);
		progressBar.setTextureSrc(0, 210, 185);
		
		star1=new Image(MatrixCreate.getTexture(top, "star"));star1.setBounds(341, 700, 15, 15);		
		stargp.addActor(star1);
		
		star2=new Image(MatrixCreate.getTexture(top, "star"));star2.setBounds(390, 700, 15, 15);		
		stargp.addActor(star2);	
		
		star3=new Image(MatrixCreate.getTexture(top, "star"));star3.setBounds(440, 700, 15, 15);		
		stargp.addActor(star3);
		
		// Each target image moves to its in-game slot and its count label slides to 20,25 past it
		// in 0.2s. The slot x is stored in MatrixCreate. objectpannel drops from 200 above to
		// rest.
		if(LevelMatrix.targetImage.size()!=0){		
			for(int i=0;i<LevelMatrix.targetImage.size();i++){		
				int t=LevelMatrix.targetno.get(i);
				final Image obj = LevelMatrix.targetImage.get(i);
				obj.setBounds(LevelMatrix.gameplaytargetx.get(i), LevelMatrix.gameplaytargety.get(i), 45,45);
				objectpannel.addActor(obj);
				objtext.get(t-1).addAction(
						Actions.moveTo(LevelMatrix.gameplaytargetx.get(i)+20, LevelMatrix.gameplaytargety.get(i)+25,.2f));
				fontpannel.addActor(objtext.get(t-1));
				recordTargetX(t,LevelMatrix.gameplaytargetx.get(i));
			}
			float objx=0,objy=0;
			objectpannel.setBounds(objx, objy+200, objectpannel.getWidth(), objectpannel.getHeight());
			objectpannel.addAction(Actions.sequence(Actions.moveTo(objx, objy, .6f)));	
			}	
		toppannel.addActor(stargp);
		toppannel.setBounds(0, 200, toppannel.getWidth(), toppannel.getHeight());
		// After the bar lands, a false from Shuffling.Shuffle() shows the shuffle banner.
		// Otherwise levels below 9 with helplevel set show the help page; all others enable play,
		// copy hint images into HintActor and show hints.
		toppannel.addAction(Actions.sequence(
				Actions.moveTo(0, 0, .6f,Interpolation.circleOut),new RunnableAction() {
					public void run() {	
						if (!Shuffling.Shuffle()) {
		        		shuffing(GamePlay.ObjectCollectionstage, ResourceManager.toppannel);
		        	} else  {
		        		if(GamePlay.LEVEL<9 && LevelMatrix.helplevel){
		        			helpInGameplay.helppage(GamePlay.stage);
		        			GamePlay.help=true;
		        		}				
		        		else{
		        		GamePlay.Gameplay = true;
		        		for (int i = 0; i < Shuffling.hint_Image.size(); i++) {

			    			Shuffling.HintActor.add(Shuffling.hint_Image.get(i));

			    			}
			    		DrawStageImages.hintShow(GamePlay.stage);
		        		}}}}));
		// Labels are added last so they draw over the target images and bar.
		stage.addActor(toppannel);
		stage.addActor(objectpannel);
		stage.addActor(fontpannel);	
		
	}
	/**
	 * Fills the given group with the 480x140 top panel at y 660 and labels that drop into place
	 * over 0.6s. Score-only levels show the score target. Target levels set each objtext label to
	 * collected/required, e.g. 3 of 20 reads "3/20", placed 278 above its slot until
	 * gameplaytoppannel moves it.
	 */
	public Group inigametopmove(Group group,TextureAtlas top){
		
		width = 480f;height = 800f;
		 Image pannel = new Image(MatrixCreate.getTexture(top, "panel"));
		 pannel.setBounds(0, 660, width, 140);group.addActor(pannel);		
		 
		 if(LevelMatrix.targetImage.size()==0){
		 Score = new Image(MatrixCreate.getTexture(top, "target_score"));
		 Score.setBounds(335, 708, 125, 55);
		 text = new FontActor(135,970,""+LevelMatrix.score_pont,4,0.70f);
		 text.addAction(Actions.moveTo(135,752,.6f) ); group.addActor(text);}else{for(int i=0;i<LevelMatrix.targetImage.size();i++){		
				int t=LevelMatrix.targetno.get(i);
				objtext.get(t-1).setPosition(LevelMatrix.gameplaytargetx.get(i)+39, LevelMatrix.gameplaytargety.get(i)+278);
				objtext.get(t-1).setText(String.valueOf(lvl.list.get(t-1))+"/"+String.valueOf(LevelMatrix.tarlist.get(t-1)));
			}}
		 // The moves label drops from y 958 to 758.5.
		 font = new FontActor(390,958,String.valueOf(lvl.move_pont),5,0.65f);
		font.addAction(Actions.moveTo(390,758.5f,.6f) );  //move pont
		
		 text1 = new FontActor(170,970,""+GamePlay.text_score,4,.8f);
		text1.addAction(Actions.moveTo(170,719,.6f) );
		group.addActor(text1);	
		group.addActor(font);	
		return group;
	}
	/**
	 * Stores a target's slot x in the MatrixCreate field for target number t, e.g. t=6 sets Tile.
	 * A number with no branch, such as 11, changes nothing.
	 */
	private void recordTargetX(int t,int x) {
		if(t==1) MatrixCreate.movingObject_1=x;
		else if(t==2) MatrixCreate.movingObject_2=x;
		else if(t==3) MatrixCreate.movingObject_3=x;
		else if(t==4) MatrixCreate.movingObject_4=x;
		else if(t==5) MatrixCreate.movingObject_5=x;
		else if(t==6) MatrixCreate.Tile=x;
		else if(t==7) MatrixCreate.collect_object=x;
		else if(t==8) MatrixCreate.Arrow=x;
		else if(t==9) MatrixCreate.arrow1=x;
		else if(t==10) MatrixCreate.arrow2=x;
		else if(t==12) MatrixCreate.Ice=x;
	}
}
