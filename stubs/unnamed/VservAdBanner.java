/*
 * Stand-in for the ad SDK (outside code that can't be had): only what this project calls.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import sms.MenuScreen;
import sms.Midlet;

/**
 * Banner ad: load() makes a blank banner as wide as the screen and as tall as an ad strip and
 * reports it to the midlet; show() puts it over the screen in view for two seconds.
 */
public class VservAdBanner
{
	public boolean loaded = false;
	private Midlet midlet;
	private Image image;

	public VservAdBanner(Midlet midlet)
	{
		this.midlet = midlet;
	}

	public void load()
	{
		int[] white = new int[midlet.menuScreen.getWidth() * MenuScreen.itemHeight];
		for (int i = 0; i < white.length; i++)
			white[i] = 0xFFFFFF;
		image = Image.createRGBImage(white, midlet.menuScreen.getWidth(), MenuScreen.itemHeight, false);
		loaded = true;
		midlet.vservAdReceived(this);
	}

	public String getType()
	{
		return "image";
	}

	public Object getContent()
	{
		return image;
	}

	public void show()
	{
		Alert alert = new Alert(null, null, image, null);
		alert.setTimeout(2000);
		Display.getDisplay(midlet).setCurrent(alert);
	}
}
