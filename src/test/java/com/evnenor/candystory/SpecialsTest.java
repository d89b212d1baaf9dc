package com.evnenor.candystory;

import static com.evnenor.candystory.GamePlayTest.*;
import static org.junit.Assert.*;

import LevelPage.lvl;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import priviLin.DrawMatchingShiftinh;
import priviLin.ObjectAddingRemoving;

/** Specials: made by lines of four, L and T shapes and lines of five, fired when cleared. */
public class SpecialsTest extends GameTest {
	@Test
	public void linesMakeSpecialsOnTheSwappedCell() {
		// Four of colour 2 along a row: striped 8; a T of colour 1: bomb 17; five of colour 1: 16.
		String[] boards = { "402422432312", "411431221321521", "401411431441321" };
		int[][] swaps = { { 3, 1, 8 }, { 5, 2, 17 }, { 3, 2, 16 } };
		for (int i = 0; i < 3; i++) {
			int[] s = swaps[i];
			play(17, e(boards[i]));
			swap(s[0], s[1], 4, s[1]);
			spent(28);
			assertEquals(s[2], LevelMatrix.Level_Array[4][s[1]]);
		}
	}

	@Test
	public void aStripedInALineClearsItsRowButNotHolesOrObjects() {
		play(17, e("32142653140#48u"));
		for (int t = 0; t < 5; t++)
			LevelMatrix.tarlist.set(t, 99);
		swap(5, 3, 5, 2);
		spent(28);
		// The line's three of colour 1 and the rest of row 4 but its hole and object.
		assertEquals(3, (int) lvl.list.get(0));
		assertEquals(9, lvl.list.stream().mapToInt(i -> i).sum());
		assertEquals(-1, LevelMatrix.Level_Array[4][0]);
		assertEquals(1, count(30));
	}

	@Test
	public void theColourBombSwappedWithACandyClearsItsColour() {
		play(17, e("44g451001881"));
		for (int t = 0; t < 5; t++)
			LevelMatrix.tarlist.set(t, 99);
		swap(4, 4, 4, 5);
		assertTrue(waitFor(1, () -> GamePlay.animation5Match));
		assertEquals(28, lvl.move_pont);
		assertTrue(waitFor(1, () -> !GamePlay.animation5Match));
		assertEquals(List.of(3, 0, 0, 0, 0), lvl.list.subList(0, 5));
		assertEquals(0, count(16));
	}

	@Test
	public void firedSpecialsReachTheirCellsAndFireTheSpecialsThere() {
		start();
		// Striped 6 (row 4) reaches striped 9 (column 6), which reaches bomb 17 at (0,6); holes and objects stay.
		LevelMatrix.Level_Array = b(e("44640#48u46976#06h15u"));
		ObjectAddingRemoving.mark = new int[9][9];
		ObjectAddingRemoving.mark(4, 4);
		int[][] m = ObjectAddingRemoving.mark;
		assertEquals(7 + 7 + 3, Arrays.stream(m).flatMapToInt(Arrays::stream).sum());
		assertEquals(0, m[4][0] + m[4][8] + m[7][6] + m[1][5] + m[3][4]);
		assertEquals(4, m[0][5] + m[0][7] + m[1][7] + m[8][6]);
		// The colour bomb takes the colour with the most pieces, here 4.
		LevelMatrix.Level_Array = b(e("00g114"));
		ObjectAddingRemoving.mark = m = new int[9][9];
		ObjectAddingRemoving.mark(0, 0);
		for (int i = 0; i < 81; i++)
			assertEquals(i == 0 || LevelMatrix.Level_Array[i / 9][i % 9] == 4 ? 1 : 0, m[i / 9][i % 9]);
	}

	@Test
	public void specialsLeftFireBeforeTheClearPanel() {
		play(17, e(M + "08a10j36g"));
		LevelMatrix.score_pont = 1;
		swap(7, 2, 8, 2);
		assertTrue(waitFor(60, () -> GamePlay.LevelClear));
		assertTrue(GamePlay.allClearPower);
		assertEquals(0, specials());
		// From then on lines make no new specials, so the firing ends.
		LevelMatrix.Level_Array = b(e("401411421431"));
		assertTrue(DrawMatchingShiftinh.Matching());
		assertEquals(0, specials());
	}

	static long specials() {
		return Arrays.stream(LevelMatrix.Level_Array).flatMapToInt(Arrays::stream).filter(v -> v > 5 && v < 22).count();
	}
}
