/*
 * Stand-in for the ad SDK (outside code that can't be had): only what this project calls.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The server's answer as parsed by ResponseParser; get throws for a key the answer lacks.
 */
public class ResponseMap
{
	private JSONObject json;

	ResponseMap(JSONObject json)
	{
		this.json = json;
	}

	public Object get(String key)
	{
		return json.get(key);
	}
}
