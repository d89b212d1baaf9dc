package priviLin;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Type of the splash screen's loading sprites, which are declared but not used.
 */
public class SpriteActor extends Actor {
}
