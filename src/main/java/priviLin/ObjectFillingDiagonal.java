/*
 * Refills empty cells of LevelMatrix.Level_Array and records, for each new object, its image and
 * the x, start y and end y of its drop. The four public lists are index-aligned: entry n of each
 * describes the same falling object, and Filling_Diagonal clears them at the start of each pass.
 * Columns whose top cell is -1 go to Draw_obs_straight, which fills empty cells lying below runs
 * of -1 cells. Filling_Diagonal returns true only when at least one object was queued.
 */
package priviLin;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.evnenor.candystory.LevelMatrix;

import java.util.ArrayList;

public class ObjectFillingDiagonal  extends GameplayConst{
	public static final ArrayList<Image> FillingImage = new ArrayList<Image>();
	public static final ArrayList<Float> FillingX1 = new ArrayList<Float>();
	public static final ArrayList<Float> FillingY1 = new ArrayList<Float>();
	public static final ArrayList<Float> FillingY2 = new ArrayList<Float>();

	public static boolean Filling_Diagonal() {
		{
			FillingImage.clear();
			FillingX1.clear();
			FillingY1.clear();
			FillingY2.clear();
			int jpos = 0;
			{
				// When objectcomming is set, one random column with an empty top cell is picked to
				// receive value 30. If no such column exists, the flag is dropped for this pass.
				if (LevelMatrix.objectcomming) {// yahan se comming object
												// lena hai toph row pe garbage
												// nahi aaye use
					ArrayList<Integer> nextobject = new ArrayList<Integer>();
					// Scans from COLOUMN_COUNT-2 down to 0, so the last column index is never
					// considered, here or in the fill loop below.
					for (int j = COLOUMN_COUNT - 2; j >= 0; j--) {
						if (LevelMatrix.Level_Array[0][j] == 0) {
							nextobject.add(j);
						}
					}
					if (nextobject.size() > 0) {
						int p = ran.nextInt(nextobject.size());
						jpos = nextobject.get(p);
						
					}else{
						LevelMatrix.objectcomming=false;
					}
				}
				for (int j = COLOUMN_COUNT - 2; j >= 0; j--) {
					if (LevelMatrix.Level_Array[0][j] == 0) {

						int c = 1;
						int tmpi = 0;
						// c counts the empty run from row 0 downward, scanning no deeper than
						// ROW_COUNT-2; if rows 0 to 2 are empty, c is 3.
						while ((tmpi + 1 <= ROW_COUNT - 2) && LevelMatrix.Level_Array[tmpi + 1][j] == 0) {

							if (LevelMatrix.Level_Array[tmpi + 1][j] == 0) {
								c++;
								tmpi++;
							}

						}

						if (c > 0) {
							int t = 1;
							// Fills from the lowest empty row upward while t falls from 1, so
							// start heights stack above the board. With c 3, row 2 drops from
							// ROW_COUNT-1 to ROW_COUNT-4 rows, and row 1 drops from ROW_COUNT to
							// ROW_COUNT-3, in 53 pixel steps.
							for (; c > 0; c--) {
								if (LevelMatrix.Level_Array[c - 1][j] == 0) {
									TextureRegion holdrg;
									int val;
									// Only the first cell filled in the chosen column, its lowest
									// empty one, gets 30; clearing the flag keeps later cells and
									// columns from getting it.
									if (LevelMatrix.objectcomming && j == jpos) {
										val = 30;
										holdrg = FindAllTextureimage.Normal_Object(val);
										LevelMatrix.objectcomming=false;
									}
									else{
										val = ran.nextInt(LevelMatrix.DrawObjectCount) + 1;
										holdrg = FindAllTextureimage.Normal_Object(val);
									}
									
									Image img = new Image(holdrg);
									if (img != null) {
										FillingImage.add(img);
									}
									LevelMatrix.Level_Array[c - 1][j] = val;
									float xx = j * 53.0f + STARTING_WIDTH;
									float startY = (ROW_COUNT - t) * 53.0f + STARTING_HEIGHT;
									float endY = (ROW_COUNT - 2 - (c - 1)) * 53.0f + STARTING_HEIGHT;
									FillingX1.add(xx);
									FillingY1.add(startY);
									FillingY2.add(endY);
									t--;
								}
							}
						}
					} else if (LevelMatrix.Level_Array[0][j] == -1) {
						Draw_obs_straight(0, j, 0, j);
					}
				}
				return FillingImage.size() > 0;

			}

		}
	}
	private static void Draw_obs_straight(int i, int j,  int k, int l) {

		// c1 holds a pending run of -1 cells, starting with the one at row k, and is added to c
		// only when empty cells follow. c therefore ends one past the deepest empty row reached.
		// For example, -1, 0, -1, 0 followed by an object gives c 4, and rows 3 and 1 are filled.
		int c1 = 1; // obstracle ka count
		int c = 0;
		int tmpi = k;

		/********* first box blank *****************/
		if ((tmpi + 1 <= ROW_COUNT - 2) && LevelMatrix.Level_Array[tmpi + 1][l] == 0) {
			c = c1;
			c1 = 0;
		}

		while ((tmpi + 1 <= ROW_COUNT - 2)
				&& (LevelMatrix.Level_Array[tmpi + 1][l] == 0 || LevelMatrix.Level_Array[tmpi + 1][l] == -1)) {

			if (LevelMatrix.Level_Array[tmpi + 1][l] == 0) {
				c++;
				tmpi++;
			}

			else if (LevelMatrix.Level_Array[tmpi + 1][l] == -1) {

				while ((tmpi + 1 <= ROW_COUNT - 2) && LevelMatrix.Level_Array[tmpi + 1][l] == -1) {
					c1++;
					tmpi++;
				}

				if ((tmpi + 1 <= ROW_COUNT - 2) && LevelMatrix.Level_Array[tmpi + 1][l] == 0) {
					while ((tmpi + 1 <= ROW_COUNT - 2) && LevelMatrix.Level_Array[tmpi + 1][l] == 0) {
						c++;
						tmpi++;
					}
					c += c1;
					c1 = 0;
				}

			}

		}

		// t moves only when a cell is filled, so skipped -1 cells leave no gap in the stacked
		// start heights.
		if (c > 0) {
			int t = 1;
			for (; c > 0; c--) {
				if (LevelMatrix.Level_Array[c - 1 + i][j] == 0) {
					int val = ran.nextInt(LevelMatrix.DrawObjectCount) + 1;
					Image img = new Image(FindAllTextureimage.Normal_Object(val));
					if (img != null) {
						FillingImage.add(img);
					}
					LevelMatrix.Level_Array[c - 1 + i][j] = val;
					float xx = j * 53.0f + STARTING_WIDTH;
					float startY = (ROW_COUNT - t - i) * 53.0f + STARTING_HEIGHT;
					float endY = (ROW_COUNT - 2 - (c - 1 + i)) * 53.0f + STARTING_HEIGHT;

					FillingX1.add(xx);
					FillingY1.add(startY);
					FillingY2.add(endY);
					t--;
				}
			}
		}
	}
}
