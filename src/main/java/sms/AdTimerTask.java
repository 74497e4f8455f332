/*
 * Drives periodic screen refreshes and ad requests from one timer tick: each run repaints both
 * screens, asks the midlet for a fresh banner at a fixed cadence, and now and then shows a
 * mid-session billboard after enough ticks pass. Midlet schedules it every 200 ms.
 */
package sms;

import java.util.Random;
import java.util.TimerTask;

public final class AdTimerTask extends TimerTask {


        private MenuScreen menu;

       private GameScreen game;

       /**
        * Starts at 5, so the first banner request comes after 55 ticks (11 s at 200 ms) and later
        * ones every 60 ticks (12 s).
        */
       private int bannerTicks = 5;

        private int bannerInterval;


     private Midlet midlet;

        private int adTicks = 0;

        private int adThreshold;


    public AdTimerTask(Midlet aMidlet, MenuScreen aMenu,GameScreen aGameCanvas) {

       menu = aMenu;
       game = aGameCanvas;

      midlet = aMidlet;

      bannerInterval = 60;
      adThreshold= 450 ;

   }



    private static boolean rollChance() {

        //true when a roll from 1 to 99 lands between 21 and 49

        Random rand = new Random();





       int roll = 1 + Math.abs(rand.nextInt()) % 99;

     if ((roll > 20) && (roll < 50)) {

      return true;

     } else {

         return false;

      }

 }

   public final void run() {

     menu.refresh();

     game.repaint();

       bannerTicks++;

        if (bannerInterval == bannerTicks)

       {

             bannerTicks = 0;

            midlet.requestBanner();

        }
     //forAds
       if(Midlet.midAdsEnabled)
       {


           adTicks++;
           // The counter resets whenever the threshold is reached, even when the roll fails. The
           // second check cannot fire in the same tick, because showMidAd leaves the counter at
           // zero. That gives one attempt per 450 ticks (90 s) at first, then one per 900 ticks.
           if (adTicks >= adThreshold &&  Midlet.midAdPhase == Midlet.firstMidAd) {
               adTicks = 0;
               if (rollChance()) {
                   showMidAd();
               }
          }
           if (adTicks >= adThreshold &&  Midlet.midAdPhase == Midlet.laterMidAds) {

               adTicks = 0;
               if (rollChance()) {
                   showMidAd();
               }
           }
       }
    }

   private void showMidAd()
   {

       midlet.showMidBillboard();

       Midlet.midAdPhase = Midlet.laterMidAds;

       adThreshold = 900;

    }


}
