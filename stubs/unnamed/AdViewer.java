/*
 * Stand-in for the ad SDK (outside code that can't be had): only what this project calls.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import sms.Midlet;

/**
 * Full-screen wrapper ad: shows a plain ad screen, then, once its caller has returned, hands
 * control back by showAt: "start" builds and starts the app, "mid" resumes it, "end" quits.
 */
public class AdViewer implements Runnable
{
	private Midlet midlet;
	private String showAt;

	public AdViewer(Midlet midlet, Hashtable settings)
	{
		this.midlet = midlet;
		showAt = (String) settings.get("showAt");
		Display display = Display.getDisplay(midlet);
		display.setCurrent(new Form("Ad"));
		display.callSerially(this);
	}

	public void run()
	{
		if (showAt.equals("start"))
		{
			midlet.constructorMainApp();
			midlet.startMainApp();
		}
		else if (showAt.equals("mid"))
		{
			midlet.resumeMainApp();
		}
		else if (showAt.equals("end"))
		{
			midlet.quit();
		}
	}
}
