/*
 * Checks how the menu reacts to keys and taps. The tests cover going from splash to list, moving
 * through six items with wraparound, and opening the game and the two pages. On the pages, only
 * back (-7 or a bottom-right tap) returns to the list. The private selected item is read and set
 * by reflection.
 */
package sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest
{
	/**
	 * Made accessible once in setUp, then used to read or set the menu's private selection.
	 */
	private static Field selectedItem;

	/** With the banner marked unloaded no banner alert overlays the screens under test (AdsTest shows it). */
	@BeforeClass
	public static void setUp() throws Exception
	{
		Emulator.start().vservAdBanner.loaded = false;
		selectedItem = MenuScreen.class.getDeclaredField("selectedItem");
		selectedItem.setAccessible(true);
	}

	private static void press(MenuScreen menu, int keyCode, int[] expectedItems) throws Exception
	{
		for (int i = 0; i < expectedItems.length; i++)
		{
			menu.keyPressed(keyCode);
			assertEquals(expectedItems[i], selectedItem.getInt(menu));
		}
	}

	@Test
	public void keysOpenTheListMoveThroughItAndOpenItsPages() throws Exception
	{
		Midlet midlet = Emulator.start();
		MenuScreen menu = midlet.menuScreen;
		// From the splash state (0), a pick opens the list (state 1).
		menu.state = 0;
		menu.keyPressed(-5);
		assertEquals(1, menu.state);
		selectedItem.setInt(menu, 1);
		// Six items wrap: down from 5 goes to 0, up from 0 goes to 5.
		press(menu, -2, new int[] {2, 3, 4, 5, 0, 1});
		press(menu, -1, new int[] {0, 5, 4, 3, 2, 1});

		// After the presses above the selection is back on item 1, and picking it opens the game
		// in mode 0, frame 0.
		menu.keyPressed(-5);
		assertSame(midlet.gameScreen, Emulator.awaitCurrent(midlet, midlet.gameScreen));
		assertEquals(2, Midlet.ScreenNo);
		assertEquals(0, midlet.gameScreen.mode);
		assertEquals(0, midlet.gameScreen.frame);

		// The selection is still item 1 after showMenu, so one step down reaches item 2, which
		// opens page state 2.
		midlet.showMenu();
		press(menu, -2, new int[] {2});
		menu.keyPressed(-5);
		assertEquals(2, menu.state);
		// Returns to the list so that the next pick comes from it. Item 3 opens page state 3.
		menu.state = 1;
		press(menu, -2, new int[] {3});
		menu.keyPressed(-5);
		assertEquals(3, menu.state);
	}

	@Test
	public void backLeavesHelpAndAboutAndOtherKeysDoNot() throws Exception
	{
		MenuScreen menu = Emulator.start().menuScreen;
		// On either page, the movement keys change neither the page nor the selection. Only -7
		// goes back to the list.
		for (int page = 2; page <= 3; page++)
		{
			menu.state = page;
			int item = selectedItem.getInt(menu);
			menu.keyPressed(-2);
			menu.keyPressed(-1);
			assertEquals(page, menu.state);
			assertEquals(item, selectedItem.getInt(menu));
			menu.keyPressed(-7);
			assertEquals(1, menu.state);
		}
	}

	@Test
	public void tapsOpenTheListItsItemsAndComeBack() throws Exception
	{
		Midlet midlet = Emulator.start();
		MenuScreen menu = midlet.menuScreen;
		int width = menu.getWidth();
		int height = menu.getHeight();
		int band = midlet.assets.frameImage.getHeight();
		// The middle of the first band below the top strip. If itemHeight were 40 and the band 60,
		// this is 70, and the next bands are at 130 and 190.
		int firstBand = MenuScreen.itemHeight + band / 2;
		menu.state = 0;
		menu.pointerReleased(width / 2, height / 2);
		assertEquals(1, menu.state);

		menu.pointerReleased(width / 2, firstBand);
		assertSame(midlet.gameScreen, Emulator.awaitCurrent(midlet, midlet.gameScreen));
		midlet.showMenu();

		for (int page = 2; page <= 3; page++)
		{
			// Bands 1 and 2 below the first open pages 2 and 3.
			menu.pointerReleased(width / 2, firstBand + (page - 1) * band);
			assertEquals(page, menu.state);
			// A centre tap on a page does nothing. A tap in the bottom-right corner returns to the
			// list.
			menu.pointerReleased(width / 2, height / 2);
			assertEquals(page, menu.state);
			menu.pointerReleased(width - 2, height - 2);
			assertEquals(1, menu.state);
		}
	}
}
