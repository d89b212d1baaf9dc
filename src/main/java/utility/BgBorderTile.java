/*
 * Places a checkerboard of two background tile images on the given group, one 53 by 53 image for
 * each cell of LevelMatrix.Level_Array whose value is zero or more, with textures taken from the
 * game's asset manager. The loops stop one short of ROW_COUNT and COLOUMN_COUNT, so the last row
 * and column of the matrix are not read. The y coordinate is subtracted from 800, so each higher
 * row index places its image 53 units lower.
 */
package utility;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.evnenor.candystory.GameCanvas;
import com.evnenor.candystory.LevelMatrix;

import priviLin.GameplayConst;

import java.util.ArrayList;

public class BgBorderTile {

	static boolean topLeft, topRight, bottomLeft, bottomRight;
	int leftTopCorner, rightTopCorner;
	int leftTiles, rightTiles;
	static ArrayList<Image> border = new ArrayList<Image>();

	public static void checkCell(Group stage) {

		
		myborder(stage);

		for (int i = 0; i < GameplayConst.ROW_COUNT - 1; i++) {
			for (int j = 0; j < GameplayConst.COLOUMN_COUNT - 1; j++) {
				if (LevelMatrix.Level_Array[i][j] >= 0) {
					// The vertical base is STARTING_HEIGHT plus 79, so row 2 lands at y = 800 -
					// (STARTING_HEIGHT + 79 + 106).
					float initialy = GameplayConst.STARTING_HEIGHT
							+ 159.0F - 80.0F;
					float y = 800 - (initialy + i
							* 53.0F);
					float x = GameplayConst.STARTING_WIDTH + j
							* 53.0F;
					// Checkerboard pattern of the two background tiles
					int z;
					// z is 15 when i and j are both even or both odd, and 16 otherwise: cell (0,0)
					// gives 15, (0,1) gives 16, (1,0) gives 16 and (1,1) gives 15.
					if (i % 2 == 0 && j % 2 == 0)
						z = 15;
					else if (i % 2 != 0 && j % 2 == 0)
						z = 16;
					else if (i % 2 != 0 && j % 2 != 0)
						z = 15;
					else
						z = 16;
					// The asset manager's get expects the texture to be loaded already; one shared
					// Texture is returned for every cell with the same z.
					Texture tx = GameCanvas.gameObj.manager.get("tiles/" + z
							+ ".png", Texture.class);
					tx.setFilter(TextureFilter.Linear, TextureFilter.Linear);
					Image img = new Image(tx);
					img.setSize(53.0F, 53.0F);
					img.setPosition(x, y);
					stage.addActor(img);
				}

			}
		}
	}

	public static void myborder(Group stage) {
		for (int i = 0; i < GameplayConst.ROW_COUNT - 1; i++) {
			for (int j = 0; j < GameplayConst.COLOUMN_COUNT - 1; j++) {
			}
		}
	}
	
	
	public void renderBorder(SpriteBatch batch) {
		batch.begin();

		for (int i = 0; i < border.size(); i++)
			border.get(i).draw(batch, 100);

		batch.end();
	}

	public static int toBit(Boolean b) {
		return b ? 1 : 0;
	}

	// Returns the tile value stored at the given cell
	private static int tileAt(int row, int col) {
		assert (col >= 0 && col < GameplayConst.COLOUMN_COUNT - 1);

		assert (row >= 0 && row < GameplayConst.ROW_COUNT - 1);

		return LevelMatrix.Level_Array[row][col];
	}
}
