/*
 * Checks how the game screen reacts to keys and taps: starting from mode 0, stepping its six
 * frames and three rows with wraparound, and leaving to the menu. Reopening must reset mode and
 * frame to 0.
 */
package sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest
{
	/** With the banner marked unloaded no banner alert overlays the screens under test (AdsTest shows it). */
	@BeforeClass
	public static void unloadBanner() throws Exception
	{
		Emulator.start().vservAdBanner.loaded = false;
	}

	/**
	 * Presses the key once per expected value. After each press it checks the frame when frames is
	 * true, else the selected row.
	 */
	private static void press(GameScreen game, int keyCode, int[] expected, boolean frames)
	{
		for (int i = 0; i < expected.length; i++)
		{
			game.keyPressed(keyCode);
			assertEquals(expected[i], frames ? game.frame : game.selectedRow);
		}
	}

	@Test
	public void keysStartStepFacesMoveRowAndLeave() throws Exception
	{
		Midlet midlet = Emulator.start();
		GameScreen game = midlet.gameScreen;
		midlet.showGameScreen();
		// Step down then pick leaves the game in mode 0. Step up then pick starts it (mode 1).
		game.keyPressed(-2);
		game.keyPressed(-5);
		assertEquals(0, game.mode);
		game.keyPressed(-1);
		game.keyPressed(-5);
		assertEquals(1, game.mode);

		// Frames go forward through 0–5 and wrap from 5 back to 0.
		press(game, -4, new int[] {1, 2, 3, 4, 5, 0}, true);
		// The backward key wraps from 0 to 5.
		press(game, -6, new int[] {5, 4}, true);
		// Rows wrap through three values: 1 → 2 → 0 → 1.
		press(game, -2, new int[] {2, 0, 1}, false);
		press(game, -1, new int[] {0, 2, 1}, false);

		game.keyPressed(-7);
		assertEquals(1, Midlet.ScreenNo);
		assertSame(midlet.menuScreen, Emulator.awaitCurrent(midlet, midlet.menuScreen));

		// Picking from the list reopens the game with mode and frame reset to 0.
		midlet.menuScreen.state = 1;
		midlet.menuScreen.keyPressed(-5);
		assertSame(game, Emulator.awaitCurrent(midlet, game));
		assertEquals(0, game.mode);
		assertEquals(0, game.frame);
	}

	@Test
	public void tapsStartMoveRowStepFacesAndLeave() throws Exception
	{
		Midlet midlet = Emulator.start();
		GameScreen game = midlet.gameScreen;
		midlet.showGameScreen();
		int width = game.getWidth();
		int height = game.getHeight();
		// A tap at the centre starts the game.
		game.pointerPressed(width / 2, height / 2);
		assertEquals(1, game.mode);

		// A tap in the top strip selects row 0. A tap at the bottom-left selects row 2.
		game.pointerPressed(width / 2, MenuScreen.itemHeight / 2);
		assertEquals(0, game.selectedRow);
		game.pointerPressed(2, height - 2);
		assertEquals(2, game.selectedRow);

		// A tap at the left edge, halfway down, steps the frame back (0 → 5) and selects the
		// middle row.
		game.pointerPressed(5, height / 2);
		assertEquals(5, game.frame);
		assertEquals(1, game.selectedRow);
		// Taps at the right edge step the frame forward, wrapping 5 → 0 → 1.
		game.pointerPressed(width - 5, height / 2);
		assertEquals(0, game.frame);
		game.pointerPressed(width - 5, height / 2);
		assertEquals(1, game.frame);

		// A tap in the bottom-right corner leaves the game for the menu.
		game.pointerPressed(width - 2, height - 2);
		assertEquals(1, Midlet.ScreenNo);
		assertSame(midlet.menuScreen, Emulator.awaitCurrent(midlet, midlet.menuScreen));
	}
}
