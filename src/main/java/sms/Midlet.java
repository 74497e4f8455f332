/*
 * Runs the application lifecycle and talks to the ad library. startApp may ask a server whether
 * ads are allowed, shows a start ad and creates the BACK command. constructorMainApp then builds
 * Assets, both screens and the ad timer, and startMainApp shows the menu and loads a banner. That
 * order matters: screens need assets, the timer needs screens, and the command must exist before
 * it is added. Static fields such as adStatus, adImgV, platform, midAdPhase and ScreenNo hold
 * state shared with the screens and AdTimerTask.
 */
package sms;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.Timer;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import unnamed.AdErrorListener;
import unnamed.AdListener;
import unnamed.AdViewer;
import unnamed.BannerAd;
import unnamed.ResponseMap;
import unnamed.ResponseParser;
import unnamed.VservAdBanner;

public class Midlet extends MIDlet implements  AdListener ,
	AdErrorListener,CommandListener
{
	public String BannerID = "YOUR_BANNER_ID";
	public String WrapperID = "YOUR_WRAPPER_ZONE_ID";
    public Displayable vservDisplayableMidWrapper;
    public VservAdBanner vservAdBanner;
    /**
     * Filled by vservAdReceived for image ads; both screens draw it into their strips only when it
     * is non-null.
     */
    public static Image adImgV ;
    public  String strAdVser ;
	/**
	 * 1 while the menu is current and 2 while the game is; showMidBillboard uses it to choose the
	 * screen to return to.
	 */
	public static int ScreenNo = 0;
    private Timer adTimer;
	public MenuScreen menuScreen;
	public GameScreen gameScreen;
	Assets assets;
    public static boolean midAdsEnabled = true;
	public static final int firstMidAd = 1;
	public static final int laterMidAds = 2 ;
	/**
	 * Which mid-ad phase is active; showMidAd moves it from firstMidAd to laterMidAds after the
	 * first mid ad.
	 */
	public static int midAdPhase =  firstMidAd ;
    private Command backCommand; 
	public static String platform = "other";
    public static boolean adStatus = true ;
	public static String status;
	private static String storeKey = "ksdkfhskf";
	public void startApp()
	{
		// A stored "1" marks ads as allowed; the server is contacted only while adStatus is false.
		if(("1".equals(Storage.read(storeKey))))
			adStatus = true ;
		  if (!adStatus)
        {
		 try {
				
                // On success the reply goes to info, which may enable ads and store the flag;
                // network failures are only printed.
                responseServer(storeKey,this,"http://www.appserver.example/server/response.php"); 
                
			} catch (IOException e) {
			  e.printStackTrace();
			}
        }
       Hashtable hashtable = new Hashtable();
	   hashtable.put("zoneId",WrapperID);
       hashtable.put("showAt","start");
	   hashtable.put("viewMandatory","false");
	   hashtable.put("proceedTime","30");
	   new AdViewer(this,hashtable); 
       // Must exist before constructorMainApp, which adds it to both screens.
       backCommand = new Command("BACK", Command.BACK , 1);
		
	}
	/**
	 * Posts "app_id=" plus the key as a form body and reads the reply to end of stream, turning
	 * each byte into one char, so multi-byte text is not decoded. The finally block closes the
	 * input, output and connection even when a step throws. The IOException still reaches the
	 * caller.
	 */
	private static void responseServer(String key,Midlet midlet,String url)
		throws IOException
	{
		HttpConnection connection = null;
		InputStream responseStream = null;
                OutputStream ostream = null;
		
		try {
			connection = (HttpConnection) Connector.open(url);
			connection.setRequestMethod(HttpConnection.POST);
                        connection.setRequestProperty("User-Agent","Profile/MIDP-1.0 Confirguration/CLDC-1.0");
                        connection.setRequestProperty("Accept_Language","en-US");
                        //content type must be set to "application/x-www-form-urlencoded" for POST request
                        connection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
                       //open output stream
                        ostream = connection.openOutputStream();
                        //transmitting data "app_id=___" to server php file
                        String body = "app_id="+key;
                        ostream.write(body.getBytes());
                        StringBuffer sb = new StringBuffer();
			responseStream = connection.openDataInputStream();
			int ch;
			while ((ch = responseStream.read()) != -1) {
		               sb.append((char) ch);
				
                               }
            
			midlet.info(sb.toString());
		
		} 
		finally {
			if (responseStream != null)
				responseStream.close();
			if (ostream!= null)
				ostream.close();
		    if (connection != null)
				connection.close();
			}
	}
	    public void info(String info)
    {
		try {
		ResponseParser parser = new ResponseParser(info);
		ResponseMap responseMap = (ResponseMap) parser.parse();
		// A reply without a "status" key leaves status null, and the equalsIgnoreCase call then
		// throws. Like any parse error, that exception is swallowed here, so adStatus and storage
		// stay unchanged.
		status = (String) responseMap.get("status");
		if(status.equalsIgnoreCase("true"))
		{
			adStatus = true;
			Storage.write(storeKey,"1");
                }
	    }
		catch(Exception e)
		{
			
			}
		            }

	
	public void pauseApp()
	{}
	public void destroyApp(boolean unconditional)
	{
		notifyDestroyed();
	}
	
	public void quit()
	{
		destroyApp(false);
		notifyDestroyed();
	}
	public void exitApp()
	{
		// With ads on, exiting shows an "end" ad through AdViewer instead of quitting here; only
		// with ads off does it call quit directly.
		if ( adStatus )
		{
			
			Hashtable hashtable = new Hashtable();
			hashtable.put("zoneId",WrapperID);
			hashtable.put("showAt","end");
			hashtable.put("viewMandatory","false");
			hashtable.put("proceedTime","30"); 
			new AdViewer(this,hashtable);
		}
		else 
			quit();
	}
  
  public void vservAdReceived(Object object)
  {
	 
	 // Image ads replace adImgV and text ads replace strAdVser; other types, and any ad received
	 // while adStatus is false, are ignored.
	 if(adStatus) 
	{		
		if((((VservAdBanner)object).getType().equals("image"))) 


		{
        adImgV = (Image)(((VservAdBanner)object).getContent());
		
		}
                      
                    else if((((VservAdBanner)object).getType().equals("text")))
					{
					strAdVser = (String)(((VservAdBanner)object).getContent());	
					 				 					
                       }
					
	   }
	   
	  
   }
   
   public void vservAdFailed(Object object)
   {
	
   }
   
	
	

	public void constructorMainApp()
	{
		// Assets comes first because both screens' paint methods read it. The timer starts only
		// after both screens exist, since AdTimerTask holds references to them.
		assets = new Assets(this);
		menuScreen = new MenuScreen(this);
		gameScreen = new GameScreen(this);
		adsRefreshTimer();
		menuScreen.addCommand(backCommand); 
		gameScreen.addCommand(backCommand); 
		menuScreen.setCommandListener(this); 
		gameScreen.setCommandListener(this);
    	
	}
	
	public  void commandAction(Command c, Displayable d) 
	{
		// The back command only acts when platform is "asha"; any other value ignores it.
		if(platform.equalsIgnoreCase("asha"))		
	{
		if(c == backCommand)
		{
			if(d == gameScreen)
			{
				showMenu();
			}
			if(d == menuScreen)
			{
				// From the menu list BACK exits through exitApp; from splash, help or about it
				// returns to the list.
				if(menuScreen.state == 1)
				{
					exitApp();
				}
				else
				{
					showMenu();
					menuScreen.state = 1;
				}
			}
							
		}
	 }
	} 

	public void adsRefreshTimer()
	{

		// The null check keeps repeated calls from starting a second timer; the task first runs
		// after 10 ms, then every 200 ms.
		if (adTimer == null)
		{
			adTimer = new Timer();
			adTimer.schedule(new AdTimerTask(this,menuScreen,gameScreen),10, 200);
		}
	
	}
	public void showGameScreen()
	{
		// Each entry restarts the game on the help page with row 1 and the first face. The 50 ms
		// repaint timer is created only on the first entry.
		ScreenNo = 2;
		gameScreen.mode = 0;
		gameScreen.selectedRow = 1;
		gameScreen.frame = 0;
		if (gameScreen.repaintTimer == null)
		{
			gameScreen.repaintTimer = new Timer();
			gameScreen.repaintTimer.schedule(new RepaintTask(gameScreen), 50, 50);
		}
		Display.getDisplay(this).setCurrent(gameScreen);
	}
	public void showMenu()
	{
		ScreenNo = 1;
		Display.getDisplay(this).setCurrent(menuScreen);
	}
	public void startMainApp()
	{
		ScreenNo = 1;
		Display.getDisplay(this).setCurrent(menuScreen);
		Hashtable ht = new Hashtable();
		ht.put("appId",BannerID);
		// The menu is shown before the banner starts loading, so showBanner may find it not yet
		// loaded.
		new BannerAd(this,ht);  
		vservAdBanner = new VservAdBanner(this);
		vservAdBanner.load();
	}

	public void showMidBillboard()
	{
		// Remembers which screen to return to after the mid ad; with any other ScreenNo the
		// previous choice is kept, which starts as null.
		if(ScreenNo == 1)
			vservDisplayableMidWrapper = menuScreen;
		else if(ScreenNo == 2)
			vservDisplayableMidWrapper = gameScreen;
		if (adStatus)
		{
			Hashtable hashtable = new Hashtable();
			hashtable.put("zoneId",WrapperID);
			hashtable.put("showAt","mid");   
			hashtable.put("viewMandatory","false");							 
			hashtable.put("proceedTime","15");
			new AdViewer(this,hashtable);
			
		}
	} 
	
	public void requestBanner()
	{
	// Each call replaces the banner object, so an earlier banner's loaded state is no longer
	// checked.
	vservAdBanner = new VservAdBanner(this);
	vservAdBanner.load();
    }
    
    public void resumeMainApp()
    {
	// Restores the screen recorded by showMidBillboard.
	Display.getDisplay(this).setCurrent(vservDisplayableMidWrapper);
	}
}
