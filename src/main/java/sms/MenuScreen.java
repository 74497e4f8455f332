/*
 * Runs the menu canvas as a small state machine. state 0 is the splash image, 1 the menu list, 2
 * the help page and 3 the about page. In state 1, selectedItem walks six positions: 0 is the top
 * ad strip, 1 to 4 are the rows that start the game, open help, open about and exit, and 5 is the
 * bottom ad strip. Keys and pointer releases change state or call the midlet. AdTimerTask calls
 * refresh every 200 ms. The constructor sets the static itemHeight that GameScreen also reads.
 */
package sms;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class MenuScreen extends Canvas
{
	private Midlet midlet;
    /**
     * Read and written by Midlet.commandAction as well; the BACK command exits from the list but
     * returns other states to 1.
     */
    public int state = 0;  
	/**
	 * Static and shared with GameScreen; each MenuScreen construction overwrites it from that
	 * screen's height.
	 */
	public static int itemHeight = 50;
	private int menuOffset = 4;
    /**
     * Ranges 0..5 as described above; the constructor starts it at 1, so the first row is
     * highlighted.
     */
    private int selectedItem = 0;
    public MenuScreen(Midlet midlet)
    {
		setFullScreenMode(true);
		this.midlet = midlet;
		state = 0;
		selectedItem = 1;
    	// Height is read after full-screen mode is on: screens at least 320 high get 50-pixel
    	// strips, smaller ones 35.
    	if (this.getHeight() >= 320)	
		{
			itemHeight = 50;
		}	
		else
		{
			itemHeight = 35;
		}
	}

	protected void paint(Graphics g)
	{
		if(state == 0 )
		{
			g.drawImage(midlet.assets.splashImage,0,0,Graphics.LEFT | Graphics.TOP);
		}				
		
		else if(state == 1)
		{
			
			g.drawImage(midlet.assets.backgroundImage, 0, 0,Graphics. LEFT | Graphics.TOP);
			// The highlight sits at itemHeight plus (selectedItem - 1) frame heights. With strip
			// 50 and frame 60, rows 1 to 4 start at y 50, 110, 170 and 230. Positions 0 and 5 draw
			// no highlight.
			if (selectedItem == 1)
			{	
				g.drawImage(midlet.assets.frameImage, 0,itemHeight,Graphics. LEFT | Graphics.TOP);
			}
			else if (selectedItem == 2)
			{	
				g.drawImage(midlet.assets.frameImage, 0,itemHeight + midlet.assets.frameImage.getHeight() ,Graphics. LEFT | Graphics.TOP);
			}
			else if (selectedItem == 3)
			{	
				g.drawImage(midlet.assets.frameImage, 0,itemHeight + 2 * midlet.assets.frameImage.getHeight() ,Graphics. LEFT | Graphics.TOP);
			}
			else if (selectedItem == 4)
			{	
				g.drawImage(midlet.assets.frameImage, 0,itemHeight + 3 * midlet.assets.frameImage.getHeight() ,Graphics. LEFT | Graphics.TOP);
			}

           drawAdImages(g);

			
			
		}
		else if(state == 2 )
		{
			g.drawImage(midlet.assets.helpImage, 0, 0,Graphics. LEFT | Graphics.TOP);
			drawAdImages(g);
			
			this.drawBackButton(g);
		}
		else if(state == 3 )
		{
			g.drawImage(midlet.assets.aboutImage, 0, 0,Graphics. LEFT | Graphics.TOP);
			drawAdImages(g);
			this.drawBackButton(g);
	
		}
		// Requesting a repaint from inside paint keeps the menu redrawing continuously.
		this.repaint();
		
	}

	private void drawBackButton(Graphics graphics)
	{
		// On "asha" the image is skipped and the BACK command is used instead.
		if(!Midlet.platform.equalsIgnoreCase("asha") )
			graphics.drawImage(midlet.assets.backButtonImage, this.getWidth(), this.getHeight(),Graphics. RIGHT | Graphics.BOTTOM);	
	}

        private void drawAdImages(Graphics g)
        {
              if(Midlet.adImgV != null)
             {
             // The ad's lower edge sits at y=50 in the top strip; the second copy fills the bottom
             // strip.
             g.drawImage(Midlet.adImgV,0,50,Graphics. LEFT | Graphics.BOTTOM);
             g.drawImage(Midlet.adImgV,0,getHeight() - itemHeight,Graphics. LEFT | Graphics.TOP);
          }

        }

	protected void keyPressed(int keyCode)
	{
		if (state == 0)
		{
			switch(keyCode)
			{
				// The splash only reacts to -5, which moves to the menu list and opens the banner.
				case -5:
					showBanner();  
					state = 1;
				break;
				
			}
		}
		else if (state == 1)
		{
			switch(keyCode)
			{	
				case -5:	
					// Selecting an ad strip (0 or 5) opens the banner; rows 1 to 4 start the game,
					// open help, open about or exit.
					if (selectedItem == 0)
					{
						showBanner();
					}
					else if (selectedItem == 1)
					{
						midlet.showGameScreen();
					}
					else if (selectedItem == 2)
					{
						state = 2;
					}
					else if (selectedItem == 3)
					{
						state = 3;
					}
					else if (selectedItem == 4)
					{
						midlet.exitApp();
					}
					  else if (selectedItem == 5)
                     {
                         showBanner();

                     }
				break;
				

				case -1:
					// Up and down wrap through all six positions: 0 goes up to 5 and 5 goes down
					// to 0.
					if (selectedItem <= 0)
					{
						selectedItem = 5;
					}
					else 
					{
						selectedItem--;
					}
				break;
				
			case -2:
					if (selectedItem > 4)
					{
						selectedItem = 0;
					}
					else
					{
						selectedItem++;
					}
				break;
					
			}
		}
		else if (state == 2)
		{
			switch (keyCode)
			{
				// Help and about return to the list on -7; -5 opens the banner and other keys are
				// ignored.
				case -7:
					state = 1;
				break;
                          case -5:
                              showBanner();
                          break;
						default: return;
			}
			
			
		}
	
	else if (state == 3)
		{
			switch (keyCode)
			{
					case -7:
					state = 1;
				break;
                     case -5:
                         showBanner();
                    break;
					default: return;

			}
			
	
		}
	}
	        private void  showBanner()
             {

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
		// Presses only repaint; every action happens on release.
		this.repaint();
	}
	protected void pointerReleased(int x, int y)
	{
		// Any release on the splash moves to the menu list.
		if (state == 0)
		{
		   showBanner();
			state = 1;
		}	
		else if (state == 1)
		{
			// Hit bands run top strip, bottom strip, then four frame-height rows, and the first
			// match wins. On 320x240 the bottom strip starts at y 270, so the exit row (230 to
			// 290) is cut to 230 to 270. A y exactly on a row edge, such as 110, matches no row.
			if (x > 0 && x < this.getWidth())
			{
				if (y < itemHeight)
				{
					selectedItem = 0;
					showBanner();
				}
				else if(y > this.getHeight() - itemHeight)
                    {
                  selectedItem = 5;
                        showBanner();

                    }
				 else if (y > itemHeight && y < itemHeight + midlet.assets.frameImage.getHeight())
				{
					selectedItem = 1;
				
					midlet.showGameScreen();
					
				}
				else if (y >  itemHeight + midlet.assets.frameImage.getHeight() && y < itemHeight + 2 * midlet.assets.frameImage.getHeight())
				{
					state = 2;
					selectedItem = 2;
				}
				else if (y >  itemHeight + 2 * midlet.assets.frameImage.getHeight() && y < itemHeight + 3 * midlet.assets.frameImage.getHeight())
				{
					state = 3;
					selectedItem = 3;
				}
				else if (y >  itemHeight + 3 * midlet.assets.frameImage.getHeight() && y < itemHeight + 4 * midlet.assets.frameImage.getHeight())
				{
                    selectedItem = 4;
				    midlet.exitApp();
				}
			}
		}
		else if (state == 2)
		{
			// Only a release inside the back button's bottom-right rectangle leaves help or about.
			if (x > this.getWidth() - midlet.assets.backButtonImage.getWidth() && y > this.getHeight() - midlet.assets.backButtonImage.getHeight())
				state = 1;
		}
		else if (state == 3)
		{
			if (x > this.getWidth() - midlet.assets.backButtonImage.getWidth() && y > this.getHeight() - midlet.assets.backButtonImage.getHeight())
				state = 1;
		}	
		this.repaint();
		
		
	}


 
       /**
        * serviceRepaints makes the queued paint finish before returning; this runs on the
        * AdTimerTask thread every tick, whatever screen is showing.
        */
       final void refresh() {
         this.repaint();
         this.serviceRepaints();
     }
	
}
