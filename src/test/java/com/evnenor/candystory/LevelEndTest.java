/*
 * Plays levels 20 and 21 on the M board and drives their ends. win() waits for the clear panel on
 * the target stage. fail() leaves one move and raises target 4 to 99, so the last swap can't meet
 * it and the level fails. The tests cover the stars saved, the next level unlocked, retry and
 * next, and the reward offer of extra moves.
 */
package com.evnenor.candystory;

import static com.evnenor.candystory.GamePlayTest.*;
import static org.junit.Assert.*;

import LevelPage.lvl;
import org.junit.Test;
import priviLin.Shuffling;

/** Level clear, and level fail with the reward offer. */
public class LevelEndTest extends GameTest {
	static void win() {
		assertTrue(waitFor(60, () -> GamePlay.LevelClear));
		assertSame(GamePlay.tagetpannelstage, GamePlay.toppnl.ClearLevel.getStage());
		step(1);
	}

	/** Spends the last move on a swap that meets no target, and waits for the end. */
	static void fail(int... move) {
		lvl.move_pont = 1;
		LevelMatrix.tarlist.set(4, 99);
		swap(move);
		assertTrue(waitFor(10, () -> GamePlay.LevelFail));
		step(1);
	}

	@Test
	public void aWinSavesTheStarsAndOpensTheNextLevel() {
		play(20, e(M));
		// A score target of 1 lets the first scoring swap clear the level. Its three stars are
		// saved under key "19", the level number less one.
		LevelMatrix.score_pont = LevelMatrix.progresTargetSscore = 1;
		swap(7, 2, 8, 2);
		win();
		assertEquals(3, GameCanvas.getlevelstarno("19"));
		assertEquals(20, GameCanvas.getlevel());
		tap(175, 230); // retry
		assertTrue(waitFor(6, () -> GamePlay.Gameplay));
		assertEquals(20, GamePlay.LEVEL);
		assertEquals(29, lvl.move_pont);
		assertEquals(0, GamePlay.text_score);
		LevelMatrix.score_pont = 1;
		// A score target of 1 << 30 can't be reached, so this clear earns no star. The saved three
		// stars stay, because a weaker result doesn't overwrite them.
		LevelMatrix.progresTargetSscore = 1 << 30;
		swap(Shuffling.findMove());
		win();
		assertEquals(0, GamePlay.no_of_star);
		assertEquals(3, GameCanvas.getlevelstarno("19"));
		// Next opens level 21, which starts with 30 moves.
		tap(310, 230); // next
		assertTrue(waitFor(6, () -> GamePlay.Gameplay));
		assertEquals(21, GamePlay.LEVEL);
		assertEquals(30, lvl.move_pont);
	}

	@Test
	public void aFailOffersTheRewardOnceAnAttempt() {
		play(21, e(M));
		fail(7, 2, 8, 2);
		// The first fail of an attempt offers the reward. Closing it shows the fail panel and the
		// out-of-moves text.
		assertTrue(GamePlay.rewardOneTime);
		assertSame(GamePlay.tagetpannelstage, GamePlay.toppnl.rewardcross.getStage());
		tap(345, 455); // close
		step(1.5f);
		assertNull(GamePlay.toppnl.rewardcross.getStage());
		assertSame(GamePlay.tagetpannelstage, GamePlay.toppnl.FailLevel.getStage());
		assertSame(GamePlay.tagetpannelstage, GamePlay.toppnl.outofmovefont.getStage());
		tap(310, 230); // retry
		assertTrue(waitFor(6, () -> GamePlay.Gameplay));
		assertEquals(21, GamePlay.LEVEL);
		assertEquals(30, lvl.move_pont);
		// Retrying starts a new attempt, so this fail offers the reward again. Watching it gives 5
		// moves and resumes play.
		fail(Shuffling.findMove());
		assertSame(GamePlay.tagetpannelstage, GamePlay.toppnl.rewardcross.getStage());
		tap(240, 300); // watch
		step(1);
		assertNull(GamePlay.toppnl.rewardcross.getStage());
		assertEquals(5, lvl.move_pont);
		assertTrue(GamePlay.Gameplay && !GamePlay.LevelFail);
		// A second fail in the same attempt skips the offer and goes straight to the fail panel.
		fail(Shuffling.findMove());
		assertNull(GamePlay.toppnl.rewardcross.getStage());
		assertSame(GamePlay.tagetpannelstage, GamePlay.toppnl.FailLevel.getStage());
		tap(175, 230); // home
		assertTrue(waitFor(3, () -> screen() instanceof MainPage));
	}
}
