/*
 * Checks the state right after launch. The menu is in view in its splash state, ScreenNo is 1, and
 * the splash and frame images have been scaled to the screen size.
 */
package sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class LaunchTest
{
	@Test
	public void startAdHandsOverToTheSplashWithScaledImages() throws Exception
	{
		Midlet midlet = Emulator.start();
		assertNotNull(midlet);
		assertSame(midlet.menuScreen, Emulator.current(midlet));
		assertEquals(0, midlet.menuScreen.state);
		assertEquals(1, Midlet.ScreenNo);
		int width = midlet.assets.getWidth();
		int height = midlet.assets.getHeight();
		assertEquals(width, midlet.assets.frameImage.getWidth());
		// The frame image is 0.1875 of the screen height, truncated. A 320 px high screen gives 60
		// px.
		assertEquals((int) (0.1875 * height), midlet.assets.frameImage.getHeight());
		assertEquals(width, midlet.assets.splashImage.getWidth());
		assertEquals(height, midlet.assets.splashImage.getHeight());
	}
}
