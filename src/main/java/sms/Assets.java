/*
 * Loads every bitmap the screens draw and scales each to a fraction of the device screen, keeping
 * the results in public fields that MenuScreen and GameScreen read through the midlet. It extends
 * Canvas so it can learn the display size. Midlet.constructorMainApp builds it before either
 * screen, because both screens' paint methods read these fields. Each load stands alone: a missing
 * or unreadable resource prints its stack trace and leaves only that field null.
 */
package sms;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Assets extends Canvas
{
	public Image splashImage;
	public Image backgroundImage;
	public Image aboutImage;
	public Image helpImage;
	public Image backButtonImage;
	public Image frameImage;
	public Image leftArrowImage;
	public Image rightArrowImage;
	public Image digit1Image;
	public Image digit2Image;
	public Image digit3Image;
	public Image digit4Image;
	public Image digit5Image;
	public Image digit6Image;
	/**
	 * Captured once in the constructor and used as the width base for every scaled image below.
	 */
	private int screenWidth;
	
	public Assets(Midlet midlet)
	{
		// Width is read before full-screen mode is set, while the scaling calls read getHeight
		// afterwards, so heights follow the full-screen size.
		screenWidth = getWidth();
		setFullScreenMode(true);
		// Each image has its own try block, so one failed resource does not stop the images after
		// it from loading.
		try
		{
			Image image = Image.createImage("/images/splash.png");
			// Full-screen images take the whole width and height, so they can be drawn at 0,0 with
			// no background fill.
			splashImage = ImageScaler.scale(image, screenWidth,getHeight());
		}
                catch(IOException e)
                {
		       e.printStackTrace();
                        }
		
		try
		{
			Image image = Image.createImage("/images/bg.png");
                       
			backgroundImage = ImageScaler.scale(image, screenWidth,getHeight());
		}
                 catch(IOException e)
                {
		       e.printStackTrace();
                 }
                
		try
		{
			Image image = Image.createImage("/images/About.png");
			aboutImage = ImageScaler.scale(image,screenWidth,getHeight());
		}
                 catch(IOException e)
                {
		       e.printStackTrace();
                 }
		              try
		{
			Image image = Image.createImage("/images/help.png");
			helpImage = ImageScaler.scale(image,screenWidth,getHeight());
		}
                 catch(IOException e)
                {
		        e.printStackTrace();
                }
                                try
		{
			Image image = Image.createImage("/images/back.png");
			// Back button is one eighth of the width by one tenth of the height; on a 240x320
			// screen that is 30x32. Both screens hit-test their bottom-right corner against this
			// image's size.
			backButtonImage = ImageScaler.scale(image,(int)(0.125 * screenWidth), (int)(0.1 * getHeight()));
		}
                 catch(IOException e)
                {
		             e.printStackTrace();
                }
                
		try
		{
			Image image = Image.createImage("/images/frame.png");
			// The menu highlight spans the full width and 3/16 of the height, e.g. 60 pixels on a
			// 320-high screen. MenuScreen stacks its four rows in steps of this height.
			frameImage = ImageScaler.scale(image, screenWidth, (int)(0.1875 * getHeight()));
		}
                catch(IOException e)
                {
		        e.printStackTrace();
                }
                
		try
		{
			Image image = Image.createImage("/images/left.png");
			// Arrows are one eighth of the width by 3/40 of the height; the cast truncates, so
			// 0.075 * 320 gives 24 and the arrow is 30x24 on 240x320.
			leftArrowImage = ImageScaler.scale(image,(int)(0.125 * screenWidth), (int)(0.075 * getHeight()));
		}
                 catch(IOException e)
                {
		        e.printStackTrace();
                }
		
		try
		{
			Image image = Image.createImage("/images/right.png");
			rightArrowImage = ImageScaler.scale(image, (int)(0.125 * screenWidth),(int)(0.075 * getHeight()));
		}
                 catch(IOException e)
                {
		       e.printStackTrace();
                }
                
		try
		{
			Image image = Image.createImage("/images/1.png");
			// All six digit faces share one size, 5/6 of the width by half the height (200x160 on
			// 240x320), so faces drawn centred replace one another exactly.
			digit1Image = ImageScaler.scale(image,(int)((5.0/6.0) * screenWidth), (int)(0.5 * getHeight()));
		}
                 catch(IOException e)
                {
		        e.printStackTrace();
                }
		try
		{
			Image image = Image.createImage("/images/2.png");
			digit2Image = ImageScaler.scale(image, (int)((5.0/6.0) * screenWidth),(int)(0.5 * getHeight()));
		}
                 catch(IOException e)
                {
		        e.printStackTrace();
                }
                
		
		try
		{
			Image image = Image.createImage("/images/3.png");
			digit3Image = ImageScaler.scale(image,(int)((5.0/6.0) * screenWidth), (int)(0.5 * getHeight()));
		}
                catch(IOException e)
                {
		        e.printStackTrace();
                }
                
		try
		{
			Image image = Image.createImage("/images/4.png");
			digit4Image = ImageScaler.scale(image,(int)((5.0/6.0) * screenWidth), (int)(0.5 * getHeight()));
		}
                catch(IOException e)
                {
		         e.printStackTrace();
                }
		
		try
		{
			Image image = Image.createImage("/images/5.png");
			digit5Image = ImageScaler.scale(image,(int)((5.0/6.0) * screenWidth), (int)(0.5 * getHeight()));
		}
                catch(IOException e)
                {
		        e.printStackTrace();
                }
                
		try
		{
			Image image = Image.createImage("/images/6.png");
			digit6Image = ImageScaler.scale(image,(int)((5.0/6.0) * screenWidth), (int)(0.5 * getHeight()));
		}
                catch(IOException e)
                {
		        e.printStackTrace();
                }
	}
    
	/**
	 * Nothing in the program makes this canvas the current display, so it only holds images and is
	 * not meant to paint.
	 */
	protected void paint(Graphics grphcs) {
		throw new UnsupportedOperationException("Not supported yet.");
	}
}
