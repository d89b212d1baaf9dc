/*
 * Static helpers for the gameplay screen: drawing a grid of lines, fetching atlas regions with
 * linear filtering, adding points to the score, and turning the score into stars and a progress
 * bar position. Calculate_Score adds to GamePlay.text_score and refreshes the top panel text.
 * process, process1 and process3 then compare that score with LevelMatrix.progresTargetSscore,
 * light star images on GamePlay.toppnl and update GamePlay.no_of_star. After the bar update, each
 * of the three runs the same chain, which either clears remaining power objects through
 * LockObjectTile or calls DrawMatchingShiftinh.Draw_level_clear.
 */
package priviLin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.evnenor.candystory.GamePlay;
import com.evnenor.candystory.LevelMatrix;
import com.evnenor.candystory.ResourceManager;

public  class MatrixCreate extends GameplayConst{
	public static int arrow1;
	public static int arrow2;
	public static int Tile;
	public static int Arrow;
	public static int Ice;
	public static int collect_object;
	public static int movingObject_1;
	public static int movingObject_2;
	public static int movingObject_3;
	public static int movingObject_4;
	public static int movingObject_5;
	public static int starvalue;
	
	// matrix draw code  
	public static void matrix_darw(ShapeRenderer shape,int strtx,int strty,int row,int col,float gap_x)
	{
		// Line width is GL state, so it stays at 3 for any later line drawing until something else
		// changes it.
		Gdx.gl20.glLineWidth(3);
		shape.begin(ShapeRenderer.ShapeType.Line);
		shape.setColor(new Color(0.0f, 0.30f, 0.38f, 1.0f));	
		
		
		// Draws row horizontal lines gap_x apart, each spanning col-1 gaps; with row=3, col=4 and
		// gap_x=53, the lines sit at strty, strty+53 and strty+106 and each runs 159 pixels from
		// strtx.
		for (int i = 0 ; i<row;i++) 
		{
			shape .line(strtx, strty+(i*gap_x), strtx+((col-1)*gap_x), strty+(i*gap_x));
		}
		// Vertical lines mirror the horizontal ones, so row and col count grid lines, not cells: a
		// 3 by 4 call outlines 2 by 3 cells.
		for (int j = 0;j<col;j++)
		{
			shape.line(strtx+(j*gap_x), strty, strtx+(j*gap_x), strty+((row-1)*gap_x));
		}
		
		shape.end();
	}// end of the matrix_draw method 
	
	public static TextureRegion getTexture(TextureAtlas atlas,String str)
	{
		// findRegion returns null for an unknown name, and the next line then throws a
		// NullPointerException.
		TextureRegion reg = atlas.findRegion(str);
		// The filter is set on the whole atlas page texture, so every region sharing that page is
		// drawn with linear filtering from here on.
		reg.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		 return reg;
		
	}
   public static float lastpercent;
   public static void Calculate_Score(int num)
   {
	   // Two passes. The first maps paired codes onto 1 to 5, or sets cal directly for special
	   // codes; the second gives cal for 1 to 5. For example, 9 becomes 2 and scores 40, 16 scores
	   // 100, 19 scores 50 and 26 scores 80. Any other code adds 0 but still refreshes the text.
	   int cal = 0;
	   if(num==6 || num ==7)
	   {
		  num=1; 
	   }else if(num==8 || num==9)
	   {
		   num=2;
	   }else if(num==10 || num==11)
	   {
		   num=3;
	   }else if(num==12 || num==13)
	   {
		   num=4;
	   }else if(num==14 || num==15)
	   {
		   num=5;
	   }else if(num==16)
	   {
		   num=100;
		   cal=100;
	   }else if( num>=17 && num<=21)
	   {
		   num=200;
		   cal=50;
	   }
	   else if( num==25)
	   {
		   num=201;
		   cal=80;
	   }
	   else if( num==26)
	   {
		   num=202;
		   cal=80;
	   }
	   else if( num==27)
	   {
		   num=203;
		   cal=80;
	   }
	   
	   
	   
	   // Codes 1 to 5, whether passed directly or remapped above, get their score here; remapped
	   // special codes (100, 200 to 203) match nothing and keep the cal already set.
	   if(num==1)
	   {
		   cal=100;
	   }else if(num==2)
	   {
		   cal=40;
	   }else if(num==3)
	   {
		   cal=50;
	   }
	   else if(num==4)
	   {
		   cal=50;
	   }
	   else if(num==5)
	   {
		   cal=100;
	   }
	   // The score accumulates in the shared GamePlay field, and the label is rewritten on every
	   // call.
	   GamePlay.text_score+=cal;
	   GamePlay.toppnl.text1.setText(""+(GamePlay.text_score));
   }
   public static void process1(){
		   float per;
		   float xx; 
		 // The score becomes a percentage of the level target, capped at 100 and scaled to a 480
		 // pixel track; 50 percent gives xx 240. Both branches compute the same value.
		 if(LevelMatrix.targetImage.size()>0)
		   {
		   per=((GamePlay.text_score*100)/LevelMatrix.progresTargetSscore);
		   if(per>100)per=100;
		    xx=(int)((480*per)/100);
		   System.out.println(per+"  "+xx);
		   }
		   else{
			   per=((GamePlay.text_score*100)/LevelMatrix.progresTargetSscore);
			   if(per>100)per=100;
			    xx = (int)((480*per)/100);
			   System.out.println(per+"  "+xx);
		   }
		   
		   // The thresholds are checked independently, in rising order. A score reaching 400 sets
		   // no_of_star to 1, then 2, then 3 and lights all three stars, and lower stars are set
		   // again on every call.
		   if(xx>=130 )
		   {
			   GamePlay. no_of_star=1 ;
			   GamePlay.toppnl.star1.setDrawable(new TextureRegionDrawable(getTexture(ResourceManager.gameplaytoppannel, "comstar")));
			   System.out.println(per+" 1 st if conditions "+xx);
		   }
		   if(xx>=230)
		   {
			   GamePlay. no_of_star=2 ;
			   GamePlay.toppnl.star2.setDrawable(new TextureRegionDrawable(getTexture(ResourceManager.gameplaytoppannel, "comstar")));
			   System.out.println(per+" 2nd st if conditions "+xx);
		   }
		   if(xx>=400)
		   {
			   GamePlay. no_of_star=3 ;
			   GamePlay.toppnl.star3.setDrawable(new TextureRegionDrawable(getTexture(ResourceManager.gameplaytoppannel, "comstar")));
			   System.out.println(per+" 3rd if conditions "+xx);
		   }
            // The progress actor slides for 0.5 seconds to xx minus 200 (xx 240 lands at 40). Only
            // when that move ends does the runnable choose between clearing leftover power objects
            // and showing level clear.
            GamePlay.toppnl.progress.addAction(Actions.sequence(Actions.moveTo((xx>=480 ? 480 : xx)-200, GamePlay.toppnl.progress.getY()  , 0.5f),new RunnableAction() {
				
				@Override
				public void run() {
					// The checks run in order and stop at the first that returns true. The first
					// two remove objects and refill the board unless a five-match animation is
					// running. A true special-match check makes no further call. Level clear is
					// drawn only when no check applies, or when allClearPower is off.
					if(GamePlay.allClearPower)
					{
						 if(LockObjectTile.Row_col_sprite())
						   {
							   ObjectAddingRemoving.Object_Removing(1);
							    if(!GamePlay.animation5Match)
								 DrawMatchingShiftinh.CallingShiftingfilling(); 
						   }
						  else if(LockObjectTile.cleae_allpowersbomb())
						  {
							  ObjectAddingRemoving.Object_Removing(1);
							   if(!GamePlay.animation5Match)
								DrawMatchingShiftinh.CallingShiftingfilling(); 
						  }
						
						  else if(LockObjectTile.cleae_allpowerspecialmatch())
							   {
								
							   }
						 else
						  {
							   DrawMatchingShiftinh.Draw_level_clear();
						  }
					}
					else
					{
					       DrawMatchingShiftinh.Draw_level_clear();
					}
					
				}
}));
	}
   /**
    * Uses the same computation, star thresholds at 130, 230 and 400, and end-of-move chain as
    * process1.
    */
   public static void process3(){
	   float per;
	   float xx; 
	 if(LevelMatrix.targetImage.size()>0)
	   {
	   per=((GamePlay.text_score*100)/LevelMatrix.progresTargetSscore);
	   if(per>100)per=100;
	    xx=(int)((480*per)/100);
	   System.out.println(per+"  "+xx);
	   }
	   else{
		   per=((GamePlay.text_score*100)/LevelMatrix.progresTargetSscore);
		   if(per>100)per=100;
		    xx = (int)((480*per)/100);
		   System.out.println(per+"  "+xx);
	   }
	   
	   if(xx>=130)
	   {
		   GamePlay. no_of_star=1 ;
		   GamePlay.toppnl.star1.setDrawable(new TextureRegionDrawable(getTexture(ResourceManager.gameplaytoppannel, "comstar")));
		   System.out.println(per+" 1 st if conditions "+xx);
	   }
	   if(xx>=230)
	   {
		   GamePlay. no_of_star=2 ;
		   GamePlay.toppnl.star2.setDrawable(new TextureRegionDrawable(getTexture(ResourceManager.gameplaytoppannel, "comstar")));
		   System.out.println(per+" 2nd st if conditions "+xx);
	   }
	   if(xx>=400)
	   {
		   GamePlay. no_of_star=3 ;
		   GamePlay.toppnl.star3.setDrawable(new TextureRegionDrawable(getTexture(ResourceManager.gameplaytoppannel, "comstar")));
		   System.out.println(per+" 3rd if conditions "+xx);
	   }
        GamePlay.toppnl.progress.addAction(Actions.sequence(Actions.moveTo((xx>=480 ? 480 : xx)-200, GamePlay.toppnl.progress.getY()  , 0.5f),new RunnableAction() {
			
			@Override
			public void run() {
				if(GamePlay.allClearPower)
				{
					 if(LockObjectTile.Row_col_sprite())
					   {
						   ObjectAddingRemoving.Object_Removing(1);
						    if(!GamePlay.animation5Match)
							 DrawMatchingShiftinh.CallingShiftingfilling(); 
					   }
					  else if(LockObjectTile.cleae_allpowersbomb())
					  {
						  ObjectAddingRemoving.Object_Removing(1);
						   if(!GamePlay.animation5Match)
							DrawMatchingShiftinh.CallingShiftingfilling(); 
					  }
					
					  else if(LockObjectTile.cleae_allpowerspecialmatch())
						   {
						
						   }
					 else
					  {
						   DrawMatchingShiftinh.Draw_level_clear();
					  }
				}
				else
				{
				       DrawMatchingShiftinh.Draw_level_clear();
				}
				
			}
}));
}
	
	
	
	/**
	 * Maps the score onto a 230 pixel bar, with star thresholds at 70, 136 and 215 pixels; 60
	 * percent gives xx 138, which is enough for two stars.
	 */
	public static void process(){
		float xx; 
		 if(LevelMatrix.targetImage.size()>0)
		   {
		   float per=((GamePlay.text_score*100)/LevelMatrix.progresTargetSscore);
		   if(per>100)per=100;
		    xx=(int)((230*per)/100);
		   }
		   else{
			   float per=((GamePlay.text_score*100)/LevelMatrix.progresTargetSscore);
			   if(per>100)per=100;
			    xx = (int)((230*per)/100);
		   }
		   
		   // The no_of_star guards let each threshold fire only from a lower count, so nothing is
		   // set again once no_of_star is 3. A fresh score of 100 percent still passes all three
		   // ifs in one call, going from 0 to 1 to 2 to 3.
		   if(xx>=70 && GamePlay. no_of_star==0)
		   {
			   GamePlay. no_of_star=1 ;
			   GamePlay.toppnl.star1.setDrawable(new TextureRegionDrawable(getTexture(ResourceManager.gameplaytoppannel, "comstar")));
			   
		   }
		   if(xx>=136 && (GamePlay. no_of_star==1 || GamePlay. no_of_star==0 ) )
		   {
			   GamePlay. no_of_star=2 ;
			   GamePlay.toppnl.star2.setDrawable(new TextureRegionDrawable(getTexture(ResourceManager.gameplaytoppannel, "comstar")));
		   }
		   if(xx>=215 && (GamePlay. no_of_star==2 ||GamePlay. no_of_star==1))
		   {
			   GamePlay. no_of_star=3 ;
			   GamePlay.toppnl.star3.setDrawable(new TextureRegionDrawable(getTexture(ResourceManager.gameplaytoppannel, "comstar")));
		   }
			  // xbar is the filled fraction (138 gives about 0.6) and xw is the whole-pixel width.
			  // Both are effectively final locals, so the runnable can capture them.
			  float xbar = (xx/230.0f);
			  int xw=(int)xx;
		   
		   // Actions.run executes when the progress bar actor next acts, not during this call, so
		   // the bar texture update and the end-of-level check happen on a later stage update.
		   GamePlay.toppnl.progressBar.addAction(Actions.sequence(Actions.run(new Runnable() {
			  
			  @Override
			  public void run() {
				GamePlay.toppnl.progressBar.setTextureSrc(xw,200,185.0f);
				 afterbarmoving(xbar);
			  }
		}
			  )));
	}
	/**
	 * Runs the same first-true chain as process1's runnable. Each LockObjectTile check is called
	 * only when every earlier one returned false, which matters if those checks change the board.
	 */
	public static void afterbarmoving(float xbar){
									if(GamePlay.allClearPower)
									{
										 if(LockObjectTile.Row_col_sprite())
										   {
											   ObjectAddingRemoving.Object_Removing(1);
											    if(!GamePlay.animation5Match)
												 DrawMatchingShiftinh.CallingShiftingfilling(); 
										   }
										  else if(LockObjectTile.cleae_allpowersbomb())
										  {
											  ObjectAddingRemoving.Object_Removing(1);
											   if(!GamePlay.animation5Match)
												DrawMatchingShiftinh.CallingShiftingfilling(); 
										  }
										
										  else if(LockObjectTile.cleae_allpowerspecialmatch())
										   {
											
										   }
										  else if(LockObjectTile.cleae_allpowerspecialmatch())
										   {
											
										   }
										 else
										  {
											   DrawMatchingShiftinh.Draw_level_clear();
										  }
									}
									else
									{
									       DrawMatchingShiftinh.Draw_level_clear();
									}
									
								}
		
	}// end of the class
