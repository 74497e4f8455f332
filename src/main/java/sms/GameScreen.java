/*
 * Runs the game canvas. paint draws either the help page or a black screen holding the current
 * digit face, side arrows, ad strips and a back button. Key and pointer handlers change mode,
 * selectedRow and frame, and some call showBanner to open the ad banner. The canvas is repainted
 * continuously: paint requests another paint, RepaintTask fires every 50 ms, and AdTimerTask
 * repaints every 200 ms. Strip heights come from the static MenuScreen.itemHeight, so MenuScreen
 * must be constructed first.
 */
package sms;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Game canvas. mode 0 shows the help image; mode 1 shows one of six digit faces chosen by frame
 * (0..5), with selectedRow 0, 1, 2 for the top strip, the faces and the bottom strip.
 */
public final class GameScreen extends Canvas
{
	private Midlet midlet;
    /**
     * Null until Midlet.showGameScreen first shows this screen; that method creates it once and
     * schedules a RepaintTask on it every 50 ms.
     */
    Timer repaintTimer;
	public int mode = 0;
    public int selectedRow = 1;
	public int frame = 0;
    
	public GameScreen(Midlet midlet)
    {
		setFullScreenMode(true);
		this.midlet = midlet;
	}

	protected void paint(Graphics g)
	{
		if (mode == 0)
		{
			// The help image is full-screen, so no clearing is needed in this mode.
			g.drawImage(midlet.assets.helpImage, 0, 0, Graphics. LEFT | Graphics.TOP);
		}
		if (mode == 1)
		{
			g.setColor(0x000000);
			// The faces are smaller than the screen, so this fill erases the previous face and
			// arrows before the new ones are drawn.
			g.fillRect(0,0,this.getWidth(),this.getHeight() );
			
			// A frame outside 0..5 draws no face; every key and tap path below wraps frame back
			// into that range.
			if (frame == 0)
			{				
				g.drawImage(midlet.assets.digit1Image,this.getWidth()/2,this.getHeight()/2, Graphics.HCENTER |Graphics. VCENTER);
			}
			else if (frame == 1)
			{
				g.drawImage(midlet.assets.digit2Image,this.getWidth()/2,this.getHeight()/2, Graphics.HCENTER |Graphics. VCENTER);
				
			}
			else if (frame == 2)
			{
				g.drawImage(midlet.assets.digit3Image,this.getWidth()/2,this.getHeight()/2, Graphics.HCENTER |Graphics. VCENTER);
				
			}
			else if (frame == 3)
			{
				g.drawImage(midlet.assets.digit4Image,this.getWidth()/2,this.getHeight()/2, Graphics.HCENTER |Graphics. VCENTER);
				
			}
			else if (frame == 4)
			{
				g.drawImage(midlet.assets.digit5Image,this.getWidth()/2,this.getHeight()/2, Graphics.HCENTER |Graphics. VCENTER);
				
			}
			else if (frame == 5)
			{
				g.drawImage(midlet.assets.digit6Image,this.getWidth()/2,this.getHeight()/2, Graphics.HCENTER |Graphics. VCENTER);
				
			}

			// Both arrows are vertically centred using the left arrow's height (the two share a
			// size); the right one is anchored by its right edge at the screen width.
			g.drawImage(midlet.assets.leftArrowImage,0,this.getHeight()/2 - midlet.assets.leftArrowImage.getHeight()/2 , Graphics.LEFT | Graphics.TOP);
			g.drawImage(midlet.assets.rightArrowImage, this.getWidth(), this.getHeight()/2 - midlet.assets.leftArrowImage.getHeight()/2, Graphics.RIGHT | Graphics.TOP);
			
			if ( Midlet.adImgV != null)
             {
                // A BOTTOM anchor at y=50 puts the ad's lower edge 50 pixels down, inside the top
                // strip. The second copy starts at the top of the bottom strip.
                g.drawImage(Midlet.adImgV,0,50,Graphics. LEFT | Graphics.BOTTOM);
             g.drawImage(Midlet.adImgV,0,getHeight() - MenuScreen.itemHeight,Graphics. LEFT | Graphics.TOP);
            }
			// On "asha" the back button image is left out, and the BACK command in
			// Midlet.commandAction takes its role.
			if ( !Midlet.platform.equalsIgnoreCase("asha"))
                 
			g.drawImage(midlet.assets.backButtonImage, this.getWidth(), this.getHeight(), Graphics.RIGHT | Graphics.BOTTOM);
		}
		
		// Asking for a repaint from inside paint queues another paint, so the canvas redraws
		// continuously.
		this.repaint();
		
	}
	
	protected void keyPressed(int keyCode)
	{
		switch(keyCode)
		{	
			case -2: //-2----> down arrow
				// Down cycles the rows 1 -> 2 -> 0 -> 1.
				if (selectedRow == 1)
				{
					selectedRow = 2;
				}
				else if (selectedRow == 2)
				{
					selectedRow = 0;
				}
				else if (selectedRow == 0)
				{
					selectedRow = 1;
				}
			break;
				

			case -1 ://-1----> up arrow
				// Up cycles the opposite way: 1 -> 0 -> 2 -> 1.
				if (selectedRow == 1)
				{
					selectedRow = 0;
				}
				else if (selectedRow == 0)
				{
					selectedRow = 2;
				}
				else if (selectedRow == 2)
				{
					selectedRow = 1;
				}
			break;
		
			case -7:
				// Leaves mode and frame as they are; showGameScreen resets them the next time the
				// game is entered.
				midlet.showMenu();
                 showBanner();
              break;
			
			// In mode 0, select only starts the game while selectedRow is 1.
			case -5 :
				if (mode == 0)
				{
				 if (selectedRow == 1)
				 {
                     showBanner();
			  		mode = 1;
				 }
				}
				else if (mode == 1)
				{
					if (selectedRow == 0)
					{
                        showBanner();
					}
					else if (selectedRow == 1)
					{
						selectedRow = 1;
					}
					else if (selectedRow == 2)
					{
                       showBanner();
                    }
				}
			break;
					
			case -4:
				if (mode == 1)
				{
                  showBanner();
					// Wraps forward: from frame 5 the next face is frame 0.
					if (frame < 5)
					{
						frame++;
					}
                        else
					{
						frame = 0;
					}
				}
			break;
				
			case -6:
				if (mode == 1)
				{
					showBanner();
					// Wraps backward; the <= test also sends any negative frame to 5.
					if (frame <= 0)
					{
						frame = 5;
					}
					else
					{
						frame--;
					}
				}
			break;
		}
		
		this.repaint();
		
	}
    private void  showBanner()
             {

                // Opens the banner only when ads are enabled and the most recently requested
                // banner has finished loading; otherwise it does nothing. Midlet.requestBanner
                // replaces vservAdBanner every 60 timer ticks, so loaded refers to the newest
                // request.
                if (midlet.adStatus)
               {
               if ( midlet.vservAdBanner.loaded)
               {

                     midlet.vservAdBanner.show();

               }


           }
  
    }
	protected void keyReleased(int keyCode)
	{
		this.repaint();
	}
	
	protected void pointerPressed(int x, int y)
	{
		// Any tap on the help page starts the game, wherever it lands.
		if (mode == 0)
		{
			mode = 1;
            showBanner();
		}
		else if (mode == 1)
		{
			// Regions are tested in order: top strip, bottom strip left of the back button,
			// back-button corner, then the left and right halves of the middle band. The first
			// match wins. Taps on x=0 or y=0 match no region.
			if (x > 0 && x < this.getWidth() && y > 0 && y < MenuScreen.itemHeight )
			{
                showBanner();

				selectedRow = 0;
			}
			else if (x > 0 && x < this.getWidth() - midlet.assets.backButtonImage.getWidth() && y > this.getHeight() - MenuScreen.itemHeight)
			{
                showBanner();

				selectedRow = 2;
			}
			else if (x > this.getWidth() - midlet.assets.backButtonImage.getWidth() && y > this.getHeight() - midlet.assets.backButtonImage.getHeight())
			{
				midlet.showMenu();
                showBanner();
			}
			
		
     	 else if (x > 0 && x < this.getWidth()/2 - 5  && y > MenuScreen.itemHeight && y < this.getHeight() - midlet.assets.backButtonImage.getHeight())
			{
				// The halves leave a gap around the centre. At width 240, x below 115 steps back,
				// x above 125 steps forward, and x from 115 to 125 does nothing. The middle band
				// ends at the back button's top edge, not at the bottom strip.
				selectedRow = 1;
				if (frame <= 0)
				{
					frame = 5;
				}
				else
				{
					frame--;
				}
			}
			else if (x > this.getWidth()/2 + 5   && x <  this.getWidth() && y > MenuScreen.itemHeight && y < this.getHeight() - midlet.assets.backButtonImage.getHeight())
			{
				selectedRow = 1;
				// Same wrap as the key path: frames above 4 go back to 0.
				if (frame > 4)
				{
					frame = 0;
				}
				else
				{
					frame++;
				}
			}
		}	
		this.repaint();
	}
	
	protected void pointerReleased(int x, int y)
	{
		this.repaint();
	}
	
	
}
