/*
 * Stand-in for the ad SDK (outside code that can't be had): only what this project calls.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Reads the server's answer as a JSON object; parse throws when it is not one.
 */
public class ResponseParser
{
	private String text;

	public ResponseParser(String text)
	{
		this.text = text;
	}

	public ResponseMap parse()
	{
		return new ResponseMap(new JSONObject(text));
	}
}
