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

/**
 * Places border tiles on cell corners, chosen by which of the four cells around each corner hold a
 * tile. A value of -1 marks an empty cell.
 */
public class BgBorder {

	static boolean topLeft, topRight, bottomLeft, bottomRight;

	static ArrayList<Image> border = new ArrayList<Image>();

	public static void checkCell(Group stage) {
		for (int row = 0; row < GameplayConst.ROW_COUNT; row++) {
			for (int col = 0; col < GameplayConst.COLOUMN_COUNT; col++) {
				// Each guard keeps its lookup inside tileAt's asserted range, so neighbours
				// beyond the grid edge count as empty.
				topLeft = col > 0 && row < GameplayConst.ROW_COUNT - 1
						&& tileAt(row, col - 1) != -1;

				bottomLeft = col > 0 && row > 0
						&& tileAt(row - 1, col - 1) != -1;

				topRight = col < GameplayConst.COLOUMN_COUNT - 1
						&& row < GameplayConst.ROW_COUNT - 1
						&& tileAt(row, col) != -1;

				bottomRight = col < GameplayConst.COLOUMN_COUNT - 1 && row > 0
						&& tileAt(row - 1, col) != -1;

				// Bitmask of the occupied neighbouring cells, selects the border tile image
				int value = (toBit(topLeft)) | (toBit(topRight) << 1)
						| (toBit(bottomLeft) << 2)
						| (toBit(bottomRight) << 3);

				float initialy = GameplayConst.STARTING_HEIGHT
						+ 53.0F;
				// The half-tile shift of 26.5 puts the image on the corner between cells.
				float x = GameplayConst.STARTING_WIDTH - 26.5F
						+ col * 53.0F;

				// Rows count down from the top, so y shrinks as row grows.
				float y = 800 - (initialy + row * 53.0F);

				// If only topLeft and bottomRight are filled, the value is 1 | 8 = 9 and
				// tiles/9.png is used. A value of 0 means no neighbours, so no image is placed.
				if (value != 0) {
					// The tiles are loaded once, with the other assets, in ResourceManager.
					Texture tx = GameCanvas.gameObj.manager.get("tiles/"
							+ value + ".png", Texture.class);
					tx.setFilter(TextureFilter.Linear, TextureFilter.Linear);
					Image img = new Image(tx);
					img.setSize(53.0F, 53.0F);
					img.setPosition(x, y);
					stage.addActor(img);
				}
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
		assert (col >= 0 && col
				 < GameplayConst.COLOUMN_COUNT - 1);
		
		assert (row >= 0 && row
				 < GameplayConst.ROW_COUNT - 1);

		return LevelMatrix.Level_Array[row][col];
	}
}
