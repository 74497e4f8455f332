/*
 * Repaints the game canvas on each tick; Midlet.showGameScreen schedules it every 50 ms.
 */
package sms;

import java.util.TimerTask;

final  class RepaintTask extends TimerTask
{
    private GameScreen game;
                public RepaintTask(GameScreen gCanvas)
                {
        game = gCanvas;
        }

  	public final void run() {
          game.repaint();
        }
}
