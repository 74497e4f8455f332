/*
 * Stand-in for the ad SDK (outside code that can't be had): only what this project calls.
 */
package unnamed;

public interface AdErrorListener
{
	void vservAdFailed(Object object);
}
