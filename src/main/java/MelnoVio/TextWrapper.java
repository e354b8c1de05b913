package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * Word wrap for text drawn on a screen.
 */
final class TextWrapper
{
	/**
	 * Breaks the text into lines no wider than <code>width</code>; a word wider than that is
	 * broken between its characters.
	 * @param text words separated by spaces
	 * @param font font the lines are measured in
	 * @param width widest line allowed, in pixels
	 * @return the lines
	 */
	static String[] wrap(final String text, final Font font, final int width)
	{
		final Vector lines = new Vector();
		String line = "";
		int start = 0;
		while (start < text.length())
		{
			int end = text.indexOf(' ', start);
			if (end == -1)
			{
				end = text.length();
			}
			final String word = text.substring(start, end);
			// This skips the space; two spaces in a row give an empty word, which adds a trailing
			// space.
			start = end + 1;
			// An empty line always takes the word, so a word too wide to fit is still placed and
			// then cut below.
			if (font.stringWidth(line + " " + word) <= width || line.length() == 0)
			{
				line = line.length() == 0 ? word : line + " " + word;
			}
			else
			{
				lines.addElement(line);
				line = word;
			}
			// A word alone too wide is cut at the longest head that fits.
			while (font.stringWidth(line) > width && line.length() > 1)
			{
				int cut = line.length() - 1;
				// cut never drops below 1, so each pass emits at least one character and the loop
				// ends even when a single character is too wide.
				while (cut > 1 && font.stringWidth(line.substring(0, cut)) > width)
				{
					cut--;
				}
				lines.addElement(line.substring(0, cut));
				line = line.substring(cut);
			}
		}
		// Empty text gives an empty array.
		if (line.length() > 0)
		{
			lines.addElement(line);
		}
		final String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}
}
