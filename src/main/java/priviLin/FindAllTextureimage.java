package priviLin;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.evnenor.candystory.ResourceManager;

public class FindAllTextureimage {
	/** The picture of a cell code: region "c" + code of the gameplaychar atlas. */
	public static TextureRegion Normal_Object(int code) {
		return MatrixCreate.getTexture(ResourceManager.gameplaychar, "c" + code);
	}
}
