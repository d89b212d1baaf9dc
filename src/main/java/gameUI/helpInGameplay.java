/*
 * Shows an in-game tutorial overlay made of a full-screen translucent image and a help picture
 * chosen by LevelMatrix.helpno. The board cells listed in LevelMatrix's help coordinates are
 * lifted off the board and re-added above the overlay, and cells from the swap lists also rock
 * back and forth. helpgrp and helpimges are static, and helppage adds to them on every call
 * without clearing them.
 */
package gameUI;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.evnenor.candystory.GameCanvas;
import com.evnenor.candystory.LevelMatrix;
import com.evnenor.candystory.ResourceManager;

import priviLin.GameplayConst;
import priviLin.MatrixCreate;

import java.util.ArrayList;

public class helpInGameplay extends GameplayConst {

	static SequenceAction helpSequence;
	public static Group helpgrp=new Group();
	public static ArrayList<Image> helpimges=new ArrayList<>();
	public static void helppage(Stage stage)
	{
		Group tmpgrp=new Group();
		
		Image background=new Image(ResourceManager.transparentbg);
		background.setBounds(0, 0, 480, 800);
		helpgrp.addActor(background);
		
		TextureRegion holdTextureRegion=new TextureRegion();
		// A helpno outside 1 to 6 leaves the region created above with no texture.
		if(LevelMatrix.helpno==1)
		{
			holdTextureRegion=MatrixCreate.getTexture(ResourceManager.gameplaychar, "help1");

		}else if(LevelMatrix.helpno==2)
		{
			holdTextureRegion=MatrixCreate.getTexture(ResourceManager.gameplaychar, "help2");

		}else if(LevelMatrix.helpno==3)
		{
			holdTextureRegion=MatrixCreate.getTexture(ResourceManager.gameplaychar, "help3");

		}else if(LevelMatrix.helpno==4)
		{
			holdTextureRegion=MatrixCreate.getTexture(ResourceManager.gameplaychar, "help4");

		}else if(LevelMatrix.helpno==5)
		{
			holdTextureRegion=MatrixCreate.getTexture(ResourceManager.gameplaychar, "help5");

		}else if(LevelMatrix.helpno==6)
		{
			holdTextureRegion=MatrixCreate.getTexture(ResourceManager.gameplaychar, "help6");

		}
		
		Image helpimg=new Image(holdTextureRegion);
		helpimg.setBounds(60, 420, 330, 188);
		
		helpgrp.addActor(helpimg);
		
		// Move the highlighted cells above the help overlay
		for(int i=0;i<LevelMatrix.helprow.size();i++)
		{
			// The row index is flipped so that matrix row 0 maps to screen row ROW_COUNT - 2.
			// Example: with ROW_COUNT 10 and helprow 3, r is 5 and the cell's bottom is 5*53 +
			// STARTING_HEIGHT.
			int r = ROW_COUNT - 2 - LevelMatrix.helprow.get(i);

			float xx = LevelMatrix.helpcol.get(i) * 53f +STARTING_WIDTH;
			float yy = r * 53f +STARTING_HEIGHT;
			// The hit test uses the cell centre, half of 53, so it lands inside the tile and not
			// on an edge it shares with a neighbour.
			xx = xx + 26.5f;
			yy = yy + 26.5f;
			// The topmost touchable actor at that point must be an Image: any other actor fails
			// the cast, and a miss returns null.
			Image mg = (Image) stage.hit(xx, yy, true);
			xx = xx- 26.5f;
			yy = yy- 26.5f;
			// The cell is detached from its board parent, and its bounds are then given in stage
			// coordinates, since tmpgrp sits at the stage origin.
			mg.remove();
			mg.setBounds(xx, yy, 53f,53f);
			tmpgrp.addActor(mg);
		}
		for(int i=0;i<LevelMatrix.helpswapcol.size();i++)
		{
			int r = ROW_COUNT - 2 - LevelMatrix.helpswaprow.get(i);

			float xx = LevelMatrix.helpswapcol.get(i) * 53f +STARTING_WIDTH;
			float yy = r * 53f +STARTING_HEIGHT;
			xx = xx + 26.5f;
			yy = yy + 26.5f;
			Image mg = (Image) stage.hit(xx, yy, true);
			xx = xx- 26.5f;
			yy = yy- 26.5f;
			mg.remove();
			mg.setBounds(xx, yy, 53f,53f);
			tmpgrp.addActor(mg);
			// Only the swap cells are collected for the rocking animation.
			helpimges.add(mg);
		}
		
		helpShow(stage);
		stage.addActor(helpgrp);
	
		// tmpgrp is added after helpgrp so the lifted cells draw above the overlay.
		stage.addActor(tmpgrp);
	}
	
	public static void helpShow(Stage stage)
	{
		Image dummy=new Image(GameCanvas.textureDummy);
		// Running the setup inside a RunnableAction on a throwaway actor defers it to the stage's
		// next act pass.
		dummy.addAction(new RunnableAction()
		{
			@Override
			public void run()
			{
				for(int i=0;i<helpimges.size();i++)
				{
			 // Each cell gets a new sequence because one action instance can run on only one
			 // actor. The rotation pivots on the image origin, which setBounds leaves at (0,0),
			 // the bottom-left corner.
			 helpSequence = new SequenceAction(Actions.rotateTo(-15, 0.3f), Actions.rotateTo(15, 0.3f)) ;
			 helpimges.get(i).addAction(Actions.forever(helpSequence));
				}
			}
		});
		
		stage.addActor(dummy);
	}
}
