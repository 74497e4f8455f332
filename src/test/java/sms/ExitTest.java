/*
 * Checks that choosing the exit item from the menu list leads to the end ad and that the midlet is
 * then destroyed.
 */
package sms;

import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest
{
	@Test
	public void exitShowsTheEndAdWhichDestroysTheMidlet() throws Exception
	{
		Midlet midlet = Emulator.start();
		MenuScreen menu = midlet.menuScreen;
		// From the list, three downward steps and a pick reach the item that triggers the end ad.
		menu.state = 1;
		menu.keyPressed(-2);
		menu.keyPressed(-2);
		menu.keyPressed(-2);
		menu.keyPressed(-5);
		// Waits up to 5 s (100 × 50 ms) for the bridge to stop reporting this midlet.
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == midlet; i++)
			Thread.sleep(50);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}
}
