/*
 * Draws one line of text from a shared bitmap font as a scene2d actor, so actions can move,
 * rotate, scale and fade it. The constructor and setText lay the text into a BitmapFontCache at
 * the local origin and set the actor's origin to the text's centre. On each draw, a transform is
 * built from position, rotation, scale and origin and swapped into the batch for the cache draw,
 * and then the batch's previous matrix is put back.
 */
package gameUI;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.evnenor.candystory.ResourceManager;

public class FontActor extends Actor{

	/**
	 * Both are reused every frame: matrix holds this actor's transform, and oldMatrix holds the
	 * batch transform that is restored after drawing.
	 */
	private Matrix4 matrix = new Matrix4();
	private Matrix4 oldMatrix = new Matrix4();
	private float size;
	private BitmapFontCache bitmapFontCache;
	private GlyphLayout glyphLayout;
	
	/**
	 * fontno picks one of six shared fonts. Any other value leaves the cache null and the setText
	 * call below throws. The scale is set on the shared BitmapFont, so other users of that font
	 * see it too; setText sets this actor's size on it again before laying out.
	 */
	public FontActor(float posX, float posY, String fontText ,int fontno ,float size) {
		this.size = size;
		if(fontno==1){
			BitmapFont fnt=ResourceManager.winfont;
			fnt.getData().setScale(size);
		
			bitmapFontCache = new BitmapFontCache(fnt);
		}else if(fontno==2){
			BitmapFont fnt=ResourceManager.levelShow;
			fnt.getData().setScale(size);
			
			bitmapFontCache = new BitmapFontCache(fnt);
		}
		else if(fontno==3){
			BitmapFont fnt=ResourceManager.font;
			fnt.getData().setScale(size);
			
			bitmapFontCache = new BitmapFontCache(fnt);
		}else if(fontno==4){
			BitmapFont fnt=ResourceManager.movefont;
			fnt.getData().setScale(size);
			
			bitmapFontCache = new BitmapFontCache(fnt);
		}else if(fontno==5){
			BitmapFont fnt=ResourceManager.fonts;
			fnt.getData().setScale(size);
			
			bitmapFontCache = new BitmapFontCache(fnt);
		}else if(fontno==6){
			BitmapFont fnt=ResourceManager.fontscoreshow;
			fnt.getData().setScale(size);
			
			bitmapFontCache = new BitmapFontCache(fnt);
		}
		
		glyphLayout = bitmapFontCache.setText(fontText, 0, 0);
		
		this.setPosition(posX,posY);
		// The text is laid out from y 0 downward, so a negative half height puts the pivot at its
		// centre. Example: text 120 wide and 30 high gives origin (60,-15).
		this.setOrigin(glyphLayout.width/2, -glyphLayout.height/2);
	}

	
	
	
	@Override
	public void draw(Batch batch, float alpha) {

	
		// The order matters: translate to the position, rotate and scale, then shift by the
		// negative origin, so rotation and scaling pivot on the text centre.
		matrix.idt();
		matrix.translate(getX(), getY(), 0);
		
		matrix.rotate(0,0,1, getRotation());
		matrix.scale(getScaleX(), getScaleY(), 1);
		
		matrix.translate(-getOriginX(), -getOriginY(), 0);
		
		
		// Without restoring the saved matrix, every actor drawn after this one would inherit this
		// transform.
		oldMatrix.set(batch.getTransformMatrix());
		batch.setTransformMatrix(matrix);
		// Actor alpha is multiplied by parent alpha and written into the cache's vertex colours,
		// because the cache draws its own vertices.
		bitmapFontCache.setAlphas(getColor().a * alpha);
		bitmapFontCache.draw(batch);
		batch.setTransformMatrix(oldMatrix);
		
	}

	public void setAlpha(float alpha){
		Color color = getColor();
		setColor(color.r, color.g, color.b,alpha);
	}
	
	public void setText(String newFontText){
		
		// The scale is set again first because another FontActor sharing this font may have
		// changed it since the constructor ran.
		bitmapFontCache.getFont().getData().setScale(size);
		glyphLayout = bitmapFontCache.setText(newFontText, 0, 0);
		// The origin is recentred because the new text can have a different width.
		this.setOrigin(glyphLayout.width/2, -glyphLayout.height/2);
	}
}
