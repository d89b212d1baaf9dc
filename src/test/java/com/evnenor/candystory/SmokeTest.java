package com.evnenor.candystory;

import org.junit.Test;
import LevelPage.*;

public class SmokeTest extends GameTest {
	@Test
	public void starts() {
		start();
		System.out.println("SCREEN " + screen());
		step(3);
		MainPage m=(MainPage)screen();
		System.out.println("IP " + com.badlogic.gdx.Gdx.input.getInputProcessor()+" bt "+m.buttontouch+" flag "+m.flag+" bf "+m.buttonflag);
		com.badlogic.gdx.Gdx.input.getInputProcessor().touchDown(240, 800-354, 0, 0);
		System.out.println(" flag "+m.flag+" bf "+m.buttonflag+" "+m.touchDown(240, 800-354, 0, 0));
		tap(240, 0.38f*800+50);
		step(2);
		System.out.println("SCREEN " + screen());
		tap(240, 400);
		step(1);
		System.out.println("SCREEN " + screen());
		tap(0.080f*480+30, 0.65f*800+30);
		step(2);
		System.out.println("SCREEN " + screen() + " level " + GamePlay.LEVEL);
		tap(250, 260);
		step(2);
		System.out.println("SCREEN " + screen() + " level " + GamePlay.LEVEL);
		step(5);
		System.out.println("Gameplay " + GamePlay.Gameplay + " help " + GamePlay.help);
		tap(10,10);
		System.out.println("Gameplay " + GamePlay.Gameplay + " help " + GamePlay.help);
		// level1 swap (3,5)->(4,5)
		float x = 5*53+1.5f+26, y=(8-3)*53+148.5f+26;
		drag(x, y, x, y-40);
		step(3);
		System.out.println("Gameplay " + GamePlay.Gameplay + " moves " + lvl.move_pont + " score " + GamePlay.text_score);
		for (int[] r : LevelMatrix.Level_Array) System.out.println(java.util.Arrays.toString(r));
	}
}
