/*
 * Lays out target icons for one or two goals as scene2d groups, placing each given Image at the
 * matching posx/posy entry with fixed offsets and sizes. Adding an Image to a new group takes it
 * out of any group it was already in.
 */
package gameUI;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.evnenor.candystory.ResourceManager;

import priviLin.MatrixCreate;

import java.util.ArrayList;
import java.util.List;

public class Draw_TargetPannel {

	
	public static Group targetPannel(int count,ArrayList<Image> images,ArrayList<Integer> posx,ArrayList<Integer> posy,List<Integer> amount)
	{
		Group grp=new Group();
		Group group=new Group();
		Actor mg;
		// Only counts 1 and 2 are handled, and any other count returns the outer group empty.
		// Example: posx 100 and posy 200 give a 50x50 icon at (126,185).
		switch (count) {
		case 1:
			 mg=images.get(0);
			 mg.setBounds(posx.get(0)+26, posy.get(0)-15, 50, 50);
			grp.addActor(mg);
			group.addActor(grp);
			
			break;
			case 2:
				for(int i=0;i<count;i++)
		 		{
					mg=images.get(i);
					// With two targets, each icon shrinks to 40x40 but keeps the same +26/-15
					// offset.
					mg.setBounds(posx.get(i)+26, posy.get(i)-15, 40, 40);
					grp.addActor(mg);
				}
				group.addActor(grp);
				break;
	
		

		}
		return group;
		
	}
	
	
	
public static ArrayList<Group> gameplaytopPannel(int count,ArrayList<Image> images,ArrayList<Integer> posx,ArrayList<Integer> posy,List<Integer> amount)
	{
		Group grp=new Group();
		ArrayList<Group> group=new ArrayList<>();
		Actor mg;
		// Any count other than 1 or 2 returns an empty list. With two targets, the list still
		// holds a single group with both frames and icons.
		switch (count) {
		case 1:
		{
			Image p1=new Image(MatrixCreate.getTexture(ResourceManager.toppannel, "targetPanel"));
			// The frame starts 15 left of its icon and is 65x70, so a 35x35 icon at (100,200) sits
			// inside a frame spanning x 85 to 150.
			p1.setBounds(posx.get(0)-15, posy.get(0), 65,70);
			 mg=images.get(0);
			 mg.setBounds(posx.get(0), posy.get(0), 35, 35);
			// The frame is added before the icon so the icon draws on top of it.
			grp.addActor(p1);
			grp.addActor(mg);
			group.add(grp);
			
			
			break;
		}
			case 2:
				for(int i=0;i<count;i++)
		 		{
					Image p1=new Image(MatrixCreate.getTexture(ResourceManager.toppannel, "targetPanel"));
					p1.setBounds(posx.get(i)-15, posy.get(i), 65,70);
					mg=images.get(i);
					mg.setBounds(posx.get(i), posy.get(i), 35, 35);
					grp.addActor(p1);
					grp.addActor(mg);
				}
				group.add(grp);
				break;
	
		

		}
		return group;
		
	}


}
