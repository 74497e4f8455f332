/*
 * Drives the ad paths of the running midlet by hand. It checks that both canvases paint a white
 * banner in their top and bottom strips and that AdTimerTask renews the banner on its 55th run. It
 * also times the mid-screen ad on the game and menu screens and checks that ads turn on only for a
 * status of "true", which is stored and read back by startApp. Each test calls task.run()
 * directly, after putting a plain Form in view.
 */
package sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.function.Consumer;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.VservAdBanner;

public class AdsTest
{
	/**
	 * Shared by all tests here. Emulator.start gives the same midlet on every call, so state
	 * changed by one test carries into the next.
	 */
	private static Midlet midlet;

	@BeforeClass
	public static void start() throws Exception
	{
		midlet = Emulator.start();
	}

	/**
	 * Puts a plain Form in view: the canvases ask for a repaint from every paint, so with one in
	 * view the serviceRepaints in AdTimerTask.run can wait on the event thread without end.
	 */
	private static void showPlainScreen() throws InterruptedException
	{
		Form plain = new Form("");
		Display.getDisplay(midlet).setCurrent(plain);
		assertSame(plain, Emulator.awaitCurrent(midlet, plain));
	}

	/** Paints a screen and tells whether the white banner stands in its top and bottom strips. */
	private static boolean drawsBannerInItsStrips(Consumer<Graphics> paint, int width, int height)
	{
		Image image = Image.createImage(width, height);
		paint.accept(image.getGraphics());
		int[] pixels = new int[2];
		// Samples one pixel 20 px from the top and one 10 px from the bottom, both at mid-width.
		image.getRGB(pixels, 0, 1, width / 2, 20, 1, 1);
		image.getRGB(pixels, 1, 1, width / 2, height - 10, 1, 1);
		// Masks off alpha so that only a white colour counts, whatever transparency the drawn
		// pixel has.
		return (pixels[0] & 0xFFFFFF) == 0xFFFFFF && (pixels[1] & 0xFFFFFF) == 0xFFFFFF;
	}

	@Test
	public void bannerIsLoadedDrawnRenewedAndShownFromItsAreas() throws Exception
	{
		VservAdBanner banner = midlet.vservAdBanner;
		assertTrue(banner.loaded);
		assertSame(banner.getContent(), Midlet.adImgV);
		int width = midlet.menuScreen.getWidth();
		int height = midlet.menuScreen.getHeight();
		// Puts the menu in state 1 and the game in mode 1 so that both paint the screens whose
		// strips are sampled.
		midlet.menuScreen.state = 1;
		midlet.gameScreen.mode = 1;
		assertTrue(drawsBannerInItsStrips(g -> midlet.menuScreen.paint(g), width, height));
		assertTrue(drawsBannerInItsStrips(g -> midlet.gameScreen.paint(g), width, height));

		showPlainScreen();
		AdTimerTask task = new AdTimerTask(midlet, midlet.menuScreen, midlet.gameScreen);
		// A fresh task leaves the banner in place for 54 runs. The 55th run replaces it with a
		// new, loaded one.
		for (int i = 0; i < 54; i++)
			task.run();
		assertSame(banner, midlet.vservAdBanner);
		task.run();
		assertNotSame(banner, midlet.vservAdBanner);
		assertTrue(midlet.vservAdBanner.loaded);
		assertSame(midlet.vservAdBanner.getContent(), Midlet.adImgV);

		// Run twice: each time, stepping the selection back one item and picking it must bring an
		// Alert into view within the wait.
		for (int item = 0; item < 2; item++)
		{
			showPlainScreen();
			midlet.menuScreen.keyPressed(-1);
			midlet.menuScreen.keyPressed(-5);
			assertTrue(Emulator.await(midlet, current -> current instanceof Alert) instanceof Alert);
		}
	}

	@Test
	public void midAdComesAfterAWholeThresholdAndHandsBackTheScreenInView() throws Exception
	{
		AdTimerTask task = new AdTimerTask(midlet, midlet.menuScreen, midlet.gameScreen);
		showPlainScreen();
		Midlet.ScreenNo = 2;
		int ticks = 0;
		// Capped at 450 × 60 runs so that a mid ad that never fires fails the assertion instead of
		// looping forever.
		while (Midlet.midAdPhase == Midlet.firstMidAd && ticks < 450 * 60)
		{
			task.run();
			ticks++;
		}
		assertEquals(Midlet.laterMidAds, Midlet.midAdPhase);
		// With ScreenNo 2, the first mid ad arrives on a whole multiple of 450 runs. After it the
		// game screen is back in view.
		assertEquals(0, ticks % 450);
		assertSame(midlet.gameScreen, Emulator.awaitCurrent(midlet, midlet.gameScreen));

		showPlainScreen();
		Midlet.ScreenNo = 1;
		// Cleared so that the loop can tell when the next mid ad sets a new wrapper.
		midlet.vservDisplayableMidWrapper = null;
		ticks = 0;
		while (midlet.vservDisplayableMidWrapper == null && ticks < 900 * 60)
		{
			task.run();
			ticks++;
		}
		// Once in the later phase on the menu screen, the next mid ad comes on a multiple of 900
		// runs.
		assertEquals(0, ticks % 900);
		assertSame(midlet.menuScreen, Emulator.awaitCurrent(midlet, midlet.menuScreen));
	}

	@Test
	public void onlyAStatusOfTrueTurnsAdsOnAndIsStored() throws Exception
	{
		String storeKey = "ksdkfhskf";
		Midlet.adStatus = false;
		// An empty object, a status of "false" and text that is not JSON each leave ads off and
		// store nothing.
		midlet.info("{}");
		midlet.info("{\"status\":\"false\"}");
		midlet.info("not json");
		assertFalse(Midlet.adStatus);
		assertNull(Storage.read(storeKey));

		midlet.info("{\"status\":\"true\"}");
		assertTrue(Midlet.adStatus);
		// A status of "true" turns ads on and stores "1" under the key.
		assertEquals("1", Storage.read(storeKey));

		Midlet.adStatus = false;
		// With the flag cleared by hand, startApp must turn ads back on from what was stored.
		midlet.startApp();
		assertTrue(Midlet.adStatus);
	}
}
