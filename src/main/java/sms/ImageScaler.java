/*
 * Resamples an image to a new width and height by nearest neighbour, reading all its pixels as
 * ARGB and building a new image that keeps per-pixel alpha.
 */
package sms;

import javax.microedition.lcdui.Image;

/**
 * Resamples an image to a given size by nearest neighbour, keeping its transparency.
 */
public final class ImageScaler
{
	public static Image scale(Image image, int width, int height)
	{
		int sourceWidth = image.getWidth();
		int sourceHeight = image.getHeight();
		int[] source = new int[sourceWidth * sourceHeight];
		image.getRGB(source, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
		int[] scaled = new int[width * height];
		for (int y = 0; y < height; y++)
		{
			// Picks the source row by scaling y down with integer division. For example, with
			// source height 100 and target height 40, y = 39 maps to row 97. Since y < height, the
			// row always stays below sourceHeight.
			int row = (y * sourceHeight / height) * sourceWidth;
			for (int x = 0; x < width; x++)
			{
				// Columns map the same way. With source width 100 and target width 50, x = 49
				// reads column 98.
				scaled[y * width + x] = source[row + x * sourceWidth / width];
			}
		}
		return Image.createRGBImage(scaled, width, height, true);
	}
}
