package Corporate;

import java.awt.Color;

/** Default colours of the charts: series by position (the third for all after it) and background. */
public class Constants
{
	public static final Color SERIES_I_COLOR = new Color(0, 102, 204);
	public static final Color SERIES_II_COLOR = new Color(204, 51, 0);
	public static final Color SERIES_III_COLOR = new Color(0, 153, 51);
	/**
	 * Plot background when the background colour string is empty.
	 */
	public static final Color BACKGROUND_COLOR = Color.WHITE;
}
