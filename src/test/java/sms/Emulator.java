package sms;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.function.Predicate;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts sms.Midlet once per JVM in MicroEmulator, headless, and waits until the start ad has
 * handed over to the menu. The MIDlet's ad timer is stopped: tests run AdTimerTask themselves, as
 * the timer does.
 */
final class Emulator
{
	private static Midlet midlet;

	/**
	 * Synchronized so test classes started together share one emulator.
	 */
	static synchronized Midlet start() throws Exception
	{
		if (midlet == null)
		{
			// The system class loader lets the Midlet cast below match the tests' Midlet class;
			// memory RMS keeps nothing across JVMs.
			Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "sms.Midlet"});
			// Polls up to 10 s (200 × 50 ms); if the menu never shows, midlet stays null and
			// reading adTimer below throws.
			for (int i = 0; i < 200 && midlet == null; i++)
			{
				Midlet running = (Midlet) MIDletBridge.getCurrentMIDlet();
				if (running != null && running.menuScreen != null && current(running) == running.menuScreen)
					midlet = running;
				else
					Thread.sleep(50);
			}
			Field adTimer = Midlet.class.getDeclaredField("adTimer");
			adTimer.setAccessible(true);
			((Timer) adTimer.get(midlet)).cancel();
		}
		return midlet;
	}

	static Displayable current(Midlet midlet)
	{
		return Display.getDisplay(midlet).getCurrent();
	}

	/**
	 * Waits up to 5 s for the screen in view to match: setCurrent is handled on the event thread,
	 * and a banner alert stays two seconds.
	 */
	static Displayable await(Midlet midlet, Predicate<Displayable> expected) throws InterruptedException
	{
		for (int i = 0; i < 100 && !expected.test(current(midlet)); i++)
			Thread.sleep(50);
		// On timeout it still returns what is in view, so the caller's assert reports it.
		return current(midlet);
	}

	static Displayable awaitCurrent(Midlet midlet, Displayable expected) throws InterruptedException
	{
		return await(midlet, current -> current == expected);
	}
}
