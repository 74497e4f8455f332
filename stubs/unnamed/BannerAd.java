/*
 * Stand-in for the ad SDK (outside code that can't be had): only what this project calls.
 */
package unnamed;

import java.util.Hashtable;

import sms.Midlet;

/**
 * Keeps the banner settings (appId).
 */
public class BannerAd
{
	private Midlet midlet;
	private Hashtable settings;

	public BannerAd(Midlet midlet, Hashtable settings)
	{
		this.midlet = midlet;
		this.settings = settings;
	}
}
