/*
 * Static chart helpers: colour conversion to and from "r*g*b" strings, axis label formatting,
 * lookup tables, operator evaluation over values where 1e-11f marks a missing value, and mapping
 * prices to and from screen positions on arithmetic, percentage or logarithmic scales. The tables
 * are static Hashtables shared by all callers, each filled by the first call that finds it empty.
 * They map chart-type codes to type and duration pairs and back, and gate indicators, studies,
 * tools and chart types by version number. computeYCoordinate turns a price into pixels through
 * GetValue and GetRequiredMin, and GetLTPFromYCordinate reverses that with GetLogValue.
 */
package Chart;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.MemoryImageSource;
import java.net.URL;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Properties;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.Timer;

/**
 * Every member is static and is reached through the class name; no instance state exists.
 */
class GeneralMethods {

	//============================================
	// Hash Table Objects
	//============================================

	static Hashtable m_objHashTable										= new Hashtable();
	/**
	 * Each of these tables is filled by its own method below only while it is empty, and then kept
	 * for the life of the class; clearing one makes the next call refill it.
	 */
	static Hashtable m_objChartTypesElementsHashtable					= new Hashtable();
	static Hashtable m_objChartTypesHashtable							= new Hashtable();
	static Hashtable m_objBasicChartPriceIndicatorsHash					= new Hashtable();
	static Hashtable m_objBasicChartPriceStudiesHash					= new Hashtable();
	static Hashtable m_objBasicChartPriceToolsHash						= new Hashtable();
	static Hashtable m_objBasicChartTypesHash							= new Hashtable();
	static Hashtable m_objVersionNameAndNoHash							= new Hashtable();
	static Hashtable m_objVersionNoHash									= new Hashtable();

	/**
	 * This method is used to get color from string.
	 * 
	 * @param f_strColorType
	 * @return
	 */
	public static Color getColorFromString(String f_strColorType) {

		// Tokens are split on '*', so "255*128*0" gives 255, 128 and 0. Fewer than three tokens
		// throw NoSuchElementException, a non-numeric token throws NumberFormatException, and
		// tokens after the third are ignored.
		StringTokenizer		l_objColorTokenizer = new StringTokenizer(f_strColorType, "*");
		int					l_nRed				= Integer.valueOf(l_objColorTokenizer.nextToken());
		int					l_nGreen			= Integer.valueOf(l_objColorTokenizer.nextToken());
		int					l_nBlue				= Integer.valueOf(l_objColorTokenizer.nextToken());

		// Each channel must lie in 0 to 255, otherwise the Color constructor throws
		// IllegalArgumentException; the result is fully opaque.
		return new Color(l_nRed, l_nGreen, l_nBlue);
	}

	/**
	 * This method is used to get string from color.
	 * 
	 * @param f_objColor
	 * @return
	 */
	public static String getStringFromColor(Color f_objColor) {

			// Writes the format getColorFromString reads, so a round trip keeps red, green and
			// blue; the alpha channel is dropped.
			String l_strColorString = String.valueOf(f_objColor.getRed())+"*"+
									  String.valueOf(f_objColor.getGreen())+"*"+
									  String.valueOf(f_objColor.getBlue());
			return l_strColorString;
		}

	public static Cursor GetTransparentCursor() {
		// Blank 16x16 image used as an invisible cursor
		final int [] l_nPixels = new int [256];
		// The array is all zero, and under the default ARGB colour model of MemoryImageSource a
		// zero pixel has zero alpha, so every pixel is transparent; the scan width of 16 matches
		// the image width.
		Image l_objImage = Toolkit.getDefaultToolkit ().createImage (new MemoryImageSource (16, 16, l_nPixels, 0, 16));
		// The hotspot at (0,0) puts the click point at the top-left corner of the hidden image.
		Cursor l_objTransparentCursor=
			Toolkit.getDefaultToolkit ().createCustomCursor (l_objImage, new Point (0, 0), "InvisibleCursor");
		return l_objTransparentCursor;
	}

	/**
	 * Parses the same "r*g*b" format as getColorFromString, with the same exceptions, and inverts
	 * each channel as 255 minus its value: "255*128*0" gives (0,127,255).
	 */
	public static Color getContrastColor(String f_strColor) {
		StringTokenizer l_objColorTokenizer = new StringTokenizer(f_strColor, "*");
		int l_nRed   = 255 - Integer.valueOf(l_objColorTokenizer.nextToken()).intValue();
		int l_nGreen = 255 - Integer.valueOf(l_objColorTokenizer.nextToken()).intValue();
		int l_nBlue  = 255 - Integer.valueOf(l_objColorTokenizer.nextToken()).intValue();

		return (new Color(l_nRed, l_nGreen, l_nBlue));
	}

	/**
	 * This method is used to get contrast color.
	 * 
	 * @param f_objColor
	 * @return l_objContrastColor
	 */
	public static Color getContrastColor(Color f_objColor) {

		Color l_objContrastColor = f_objColor;
		// Inverting keeps every channel in 0 to 255, so the constructor cannot reject the result;
		// the input's alpha is not carried over.
		int l_nRed   = 255 - l_objContrastColor.getRed();
		int l_nGreen = 255 - l_objContrastColor.getGreen();
		int l_nBlue  = 255 - l_objContrastColor.getBlue();
		l_objContrastColor = new Color(l_nRed, l_nGreen, l_nBlue);
		return l_objContrastColor;
	}

	/**
	 * This method is used to give pricision values for chart.
	 * 
	 * @param f_nValue
	 * @param f_objnumberformating
	 * @param f_nYAxisData
	 * @return l_strReturnValue
	 */
	public static String getPricesionValue(float f_nValue, NumberFormat f_objnumberformating, int f_nYAxisData) {

		String l_strReturnValue = "";
		// The character count of the rounded value picks the suffix, and a minus sign counts as a
		// character: 123456.7 rounds to "123457" (6 characters), and -1234 gives "-1234" (5
		// characters), so both land in the thousands branch.
		String l_strValue = String.valueOf(Math.round(f_nValue));

		// Lengths 5 to 7 divide by 1000: 123457 becomes 123.457, printed as "123K" when
		// f_nYAxisData is 2, or through the given NumberFormat otherwise.
		if (l_strValue.length() >= 5 && l_strValue.length() <= 7) {
			f_nValue /= 1000;
			// Mode 2 rounds to a whole number and ignores the formatter; every other mode leaves
			// the decimals to f_objnumberformating.
			if(f_nYAxisData == 2)
				l_strReturnValue = (Math.round(f_nValue)) + "K" ;
			else
				l_strReturnValue = f_objnumberformating.format(f_nValue) + "K" ;
		}
		else if (l_strValue.length() > 7) {
			// Longer strings divide by a million: 12345678 becomes 12.345678, printed as "12M" in
			// mode 2.
			f_nValue /=1000000;
			if(f_nYAxisData == 2)
				l_strReturnValue = (Math.round(f_nValue)) + "M" ;
			else
				l_strReturnValue = f_objnumberformating.format(f_nValue) + "M" ;
		}
		else {
			// Values of up to four characters, such as 9999 or -999, keep their scale; mode 2
			// still rounds, so 12.6 prints as "13".
			if(f_nYAxisData == 2) {
				int l_nTemp = Math.round(f_nValue);
				l_strReturnValue = String.valueOf(l_nTemp);
			} else
				l_strReturnValue = f_objnumberformating.format(f_nValue);
		}

		return l_strReturnValue;
	}

	/**
	 * This method is used to get string for the tools popup menu.
	 * 
	 * @param f_nPeriod
	 * @param f_strChartDuration
	 * @param f_strFirstButtonString
	 * @param f_bXFlag
	 * @return l_strPopupString
	 */
	public static String GetStringForPopupMenu(int f_nPeriod, String f_strChartDuration, String f_strFirstButtonString, boolean f_bXFlag) {
		// The locals only copy the parameters; the result is plain concatenation, and the first
		// form adds no spaces between the period and the two strings.
		int  l_nPeriod = f_nPeriod;
		String l_strChartDuration = f_strChartDuration;
		String l_strFirstButtonString = f_strFirstButtonString;
		String l_strPopupString;
		// With f_bXFlag the period leads: period 5, button "A" and duration "B" give "Tool For 5AB
		// Chart". Without it, the period is left out and a space separates the strings, giving
		// "Tool For A B Chart".
		if(f_bXFlag)
			l_strPopupString = "Tool For "+l_nPeriod+l_strFirstButtonString+l_strChartDuration+" Chart";
		else
			l_strPopupString = "Tool For "+l_strFirstButtonString+" "+l_strChartDuration+" Chart";
		return l_strPopupString;
	}

	/**
	 * This method is used to put the values in hash table for basic price indicators
	 * 
	 * @param f_strKey
	 * @param f_strCurrentVersion
	 * @return boolean value
	 */
	public static boolean PriceIndicatorsHashTable(String f_strKey,String f_strCurrentVersion) {

		// Filled on the first call that finds the table empty; each name is paired with a version
		// number that is compared with the current version below.
		if (m_objBasicChartPriceIndicatorsHash.size() == 0) {
			m_objBasicChartPriceIndicatorsHash.put("Bollinger On price",  2 );
			m_objBasicChartPriceIndicatorsHash.put("Dema",				  2 );
			m_objBasicChartPriceIndicatorsHash.put("Tema",		          2 );
			m_objBasicChartPriceIndicatorsHash.put("Dyanamic Horizontal Line",  2 );
			m_objBasicChartPriceIndicatorsHash.put("Vertical Line",	      2 );
			m_objBasicChartPriceIndicatorsHash.put("Horizontal Line",      2 );
			m_objBasicChartPriceIndicatorsHash.put("Envelope",		     2 );
			m_objBasicChartPriceIndicatorsHash.put("IchiMoku",		     1 );
			m_objBasicChartPriceIndicatorsHash.put("Keltner Channel",        1 );
			m_objBasicChartPriceIndicatorsHash.put("Linear Regression",	 2 );
			m_objBasicChartPriceIndicatorsHash.put("Moving Average",		 2 );
			m_objBasicChartPriceIndicatorsHash.put("Parabolic SAR",       1 );
			m_objBasicChartPriceIndicatorsHash.put("Pivot Point",			 2 );
			m_objBasicChartPriceIndicatorsHash.put("Swing",		         1 );
			m_objBasicChartPriceIndicatorsHash.put("Super Trend",		   1 );
			m_objBasicChartPriceIndicatorsHash.put("Volume On Price",		 1 );
			m_objBasicChartPriceIndicatorsHash.put("Zig Zag",		         1 );
			m_objBasicChartPriceIndicatorsHash.put("Back Test",	         1 );
			m_objBasicChartPriceIndicatorsHash.put("Candle Stick Patterns", 1);
		}

		// String.valueOf turns the null of a missing key into "null", which Integer.valueOf
		// rejects with NumberFormatException, so only listed names may be asked for; names match
		// exactly, spelling and case included.
		int l_nVersionNo = Integer.valueOf(String.valueOf(m_objBasicChartPriceIndicatorsHash.get(f_strKey)));
		// The version name is resolved on every call; GetVersionNoFromVersionName keeps its own
		// table of the three known names.
		int l_nCurrentversion = GetVersionNoFromVersionName(f_strCurrentVersion);
		// An entry passes when its number is at least the current version's number. For "Bas#" (2)
		// only entries marked 2 pass. For "Adv#" (0) and "ALRT_DISBLD_Adv#" (1), and for an
		// unknown or null name (-1), every entry passes.
		if(l_nVersionNo >= l_nCurrentversion)
			return(true);
		else
			return(false);
	}

	/**
	 * This method is used to put the values in hash table for basic price studies
	 * 
	 * @param f_strKey
	 * @param f_strCurrentVersion
	 * @return boolean value
	 */
	public static boolean PriceStudiesHashTable(String f_strKey,String f_strCurrentVersion) {

		// Same lazy fill as the indicator table; the blank lines between groups have no effect on
		// lookup.
		if (m_objBasicChartPriceStudiesHash.size() == 0) {
			m_objBasicChartPriceStudiesHash.put("Absolute Deviation",		 1 );
			m_objBasicChartPriceStudiesHash.put("Standard Deviation",		 1);
			m_objBasicChartPriceStudiesHash.put("ADX",			             2 );
			m_objBasicChartPriceStudiesHash.put("Aroon",			             2 );
			m_objBasicChartPriceStudiesHash.put("Open Interest",			     2 );
            m_objBasicChartPriceStudiesHash.put("Directional Movement",      1 );
			m_objBasicChartPriceStudiesHash.put("TRIX",					     1 );
			m_objBasicChartPriceStudiesHash.put("Accumulation Distribution",  2 );
			m_objBasicChartPriceStudiesHash.put("Williams Accumulation Distribution",  2 );

			m_objBasicChartPriceStudiesHash.put("Aroon Oscillator",			 1 );
			m_objBasicChartPriceStudiesHash.put("Chaikin Oscillator",		 1 );
			m_objBasicChartPriceStudiesHash.put("ChandeMomentumOscillator",1 );
			m_objBasicChartPriceStudiesHash.put("Price Oscillator",			 1 );
			m_objBasicChartPriceStudiesHash.put("DetrendedPriceOscillator",1 );
			m_objBasicChartPriceStudiesHash.put("Ultimate Oscillator",	     1 );
			m_objBasicChartPriceStudiesHash.put("Volume Oscillator",		 1 );
			m_objBasicChartPriceStudiesHash.put("Stochastic Oscillator",	 2 );

			m_objBasicChartPriceStudiesHash.put("Average True Range",	     2 );
			m_objBasicChartPriceStudiesHash.put("Bollinger Band Width",	 2 );
			m_objBasicChartPriceStudiesHash.put("Change",				     2 );
			m_objBasicChartPriceStudiesHash.put("Ease Of Movement",		 2 );

			m_objBasicChartPriceStudiesHash.put("Volume Chart",		     2 );
			m_objBasicChartPriceStudiesHash.put("Volume Rate Of Change",	 1 );
			m_objBasicChartPriceStudiesHash.put("Positive Volume Index",	 1 );
			m_objBasicChartPriceStudiesHash.put("Negative Volume Index",	 1 );
			m_objBasicChartPriceStudiesHash.put("On Balance Volume",		 1 );
			m_objBasicChartPriceStudiesHash.put("Price And Volume Trend",	 1 );
            m_objBasicChartPriceStudiesHash.put("Accumulation SwingIndex", 1 );

			m_objBasicChartPriceStudiesHash.put("Commodity Channel Index",	 1 );
			m_objBasicChartPriceStudiesHash.put("Force Index",				 1 );
			m_objBasicChartPriceStudiesHash.put("Money Flow Index",		 1 );
			m_objBasicChartPriceStudiesHash.put("Performance Index",		 1 );
			m_objBasicChartPriceStudiesHash.put("Relative Strength Index", 1 );
			m_objBasicChartPriceStudiesHash.put("Swing Index",				 1 );
			m_objBasicChartPriceStudiesHash.put("ChaikinMoneyFlow",		 1 );

			m_objBasicChartPriceStudiesHash.put("High Low Spread",		 2 );
			m_objBasicChartPriceStudiesHash.put("MACD",					 2 );
			m_objBasicChartPriceStudiesHash.put("Median Price",			 2 );
			m_objBasicChartPriceStudiesHash.put("Momentum",				 1 );
			m_objBasicChartPriceStudiesHash.put("Price Rate Of Change",	 2 );

			m_objBasicChartPriceStudiesHash.put("Typical Price",			 2 );
			m_objBasicChartPriceStudiesHash.put("VerticalHorizontalFilter",  2 );

			m_objBasicChartPriceStudiesHash.put("Williams%R",				 1 );
			m_objBasicChartPriceStudiesHash.put("Weighted Closed",		 2 );
			m_objBasicChartPriceStudiesHash.put("TradeVolumeIndex",		 2 );
			
			m_objBasicChartPriceStudiesHash.put("Elliot Oscillator",		 1 );
			m_objBasicChartPriceStudiesHash.put("True Strength Index",	 1 );
			m_objBasicChartPriceStudiesHash.put("Mass Index",				 2 );
			m_objBasicChartPriceStudiesHash.put("Chaikin Volatility",	 2 );
		}

		// Lookup, the exception on unknown names and the version test follow
		// PriceIndicatorsHashTable: "Stochastic Oscillator", marked 2, passes for "Bas#", while
		// "TRIX", marked 1, does not.
		int l_nVersionNo = Integer.valueOf(String.valueOf(m_objBasicChartPriceStudiesHash.get(f_strKey)));
		int l_nCurrentversion = GetVersionNoFromVersionName(f_strCurrentVersion);
		if(l_nVersionNo >= l_nCurrentversion)
			return(true);
		else
			return(false);
	}

	/**
	 * This method is used to put the values in hash table for basic tools tab
	 * 
	 * @param f_strKey
	 * @param f_strCurrentVersion
	 * @return boolean value
	 */
	public static boolean ToolsHashTable(String f_strKey, String f_strCurrentVersion) {

		// Names such as "Horizontal" and "Vertical" are separate keys from the indicator table's
		// "Horizontal Line" and "Vertical Line"; each table is queried only through its own
		// method.
		if (m_objBasicChartPriceToolsHash.size() == 0) {
			m_objBasicChartPriceToolsHash.put("Buy Signal",		 2 );
			m_objBasicChartPriceToolsHash.put("Sell Signal",		 2 );
			m_objBasicChartPriceToolsHash.put("Arc",			     2 );
			m_objBasicChartPriceToolsHash.put("Fan",			     1 );
			m_objBasicChartPriceToolsHash.put("Retrace",		     2 );
			m_objBasicChartPriceToolsHash.put("Price Extension", 1 );
			m_objBasicChartPriceToolsHash.put("Time Extension",  1 );
			m_objBasicChartPriceToolsHash.put("Time Zones",		 1 );
            m_objBasicChartPriceToolsHash.put("Ruler", 			 1 );
			m_objBasicChartPriceToolsHash.put("Gann Fan",		      2 );
			m_objBasicChartPriceToolsHash.put("Gann Line",			  2 );
			m_objBasicChartPriceToolsHash.put("Gann Box",		      1 );
			m_objBasicChartPriceToolsHash.put("Segment",		      2 );
			m_objBasicChartPriceToolsHash.put("By Point",			  2 );
			m_objBasicChartPriceToolsHash.put("By Angle",			  1 );
            m_objBasicChartPriceToolsHash.put("By Percentage",	      1 );
			m_objBasicChartPriceToolsHash.put("Arrow",			      1 );
			m_objBasicChartPriceToolsHash.put("Horizontal", 	      2 );
			m_objBasicChartPriceToolsHash.put("Vertical",		   	  2 );
			m_objBasicChartPriceToolsHash.put("EquidistantChannel",	  1 );
			m_objBasicChartPriceToolsHash.put("Parallel",			  1 );
			m_objBasicChartPriceToolsHash.put("GibbesMedian", 	      1 );
			m_objBasicChartPriceToolsHash.put("Regression",			  1 );
			m_objBasicChartPriceToolsHash.put("RayLine",			  1 );
			m_objBasicChartPriceToolsHash.put("Rectangle",		      2 );
			m_objBasicChartPriceToolsHash.put("Triangle",			  2 );
			m_objBasicChartPriceToolsHash.put("WolfWave",			  1 );
			m_objBasicChartPriceToolsHash.put("Ellipse",			  2 );
			m_objBasicChartPriceToolsHash.put("Andrews/Schiff PitchFork", 1);
			m_objBasicChartPriceToolsHash.put("Text",				2);
			m_objBasicChartPriceToolsHash.put("Speed Lines",		1);
			m_objBasicChartPriceToolsHash.put("Tirone Levels",		1);
			m_objBasicChartPriceToolsHash.put("Quadrant Lines",		1);
		}

		// Example: "Gann Box" is marked 1, so with "Bas#" (2) this returns false, and with "Adv#"
		// (0) it returns true.
		int l_nVersionNo = Integer.valueOf(String.valueOf(m_objBasicChartPriceToolsHash.get(f_strKey)));
		int l_nCurrentversion = GetVersionNoFromVersionName(f_strCurrentVersion);
		if(l_nVersionNo >= l_nCurrentversion)
			return(true);
		else
			return(false);
	}

	/**
	 * This method is used to put the values in hash table for basic price chart types
	 * 
	 * @param f_strKey
	 * @param f_strCurrentVersion
	 * @return boolean value
	 */
	public static boolean PriceChartTypesHashTable(String f_strKey,String f_strCurrentVersion) {

		// Every chart type is marked 2, the highest number any version name maps to, so every
		// version passes; only a name outside this list changes the outcome, by throwing
		// NumberFormatException.
		if (m_objBasicChartTypesHash.size() == 0) {
			m_objBasicChartTypesHash.put("Daily",		 2 );
			m_objBasicChartTypesHash.put("X Days",		 2 );
			m_objBasicChartTypesHash.put("Tick By Tick",	 2 );
			m_objBasicChartTypesHash.put("X Ticks",		 2 );

			m_objBasicChartTypesHash.put("1 Minute",		 2 );
			m_objBasicChartTypesHash.put("3 Minute",		 2 );
			m_objBasicChartTypesHash.put("5 Minute",		 2 );
			m_objBasicChartTypesHash.put("10 Minute",    2 );
			m_objBasicChartTypesHash.put("15 Minute",    2 );
			m_objBasicChartTypesHash.put("30 Minute",    2 );
			m_objBasicChartTypesHash.put("X Minute",	    2 );

			m_objBasicChartTypesHash.put("1 Hour",    2 );
			m_objBasicChartTypesHash.put("2 Hour",	    2 );
			m_objBasicChartTypesHash.put("3 Hour",	    2 );
			m_objBasicChartTypesHash.put("4 Hour",	    2 );
			
			m_objBasicChartTypesHash.put("Weekly",	 2 );
			m_objBasicChartTypesHash.put("Monthly",	 2 );
			m_objBasicChartTypesHash.put("3 Monthly",	 2 );
			m_objBasicChartTypesHash.put("6 Monthly",	 2 );
			m_objBasicChartTypesHash.put("Yearly",	    2 );
		}

		int l_nVersionNo = Integer.valueOf(String.valueOf(m_objBasicChartTypesHash.get(f_strKey)));
		int l_nCurrentversion = GetVersionNoFromVersionName(f_strCurrentVersion);
		if(l_nVersionNo >= l_nCurrentversion)
			return(true);
		else
			return(false);
	}

	/**
	 *	This method is used to get version no from string version after put the values in hash table.
	 * 
	 * @param f_strVersionName:  string version required to get version no
	 * @return int value as version no.
	 */
	public static int GetVersionNoFromVersionName(String f_strVersionName) {
		// A null name skips the table and returns -1 at once, the same result as an unrecognised
		// name.
		if (f_strVersionName != null) {
			// Three names map to the numbers that the gate methods compare against; the table is
			// filled on the first call with a non-null name.
			if (m_objVersionNameAndNoHash.size() == 0) {
				m_objVersionNameAndNoHash.put("Adv#",			 0 );
				m_objVersionNameAndNoHash.put("Bas#",			 2 );
				m_objVersionNameAndNoHash.put("ALRT_DISBLD_Adv#",1 );
			}

			// containsKey guards the parse, so unlike the gate methods, an unknown name yields -1
			// instead of an exception.
			if (m_objVersionNameAndNoHash.containsKey(f_strVersionName))
				return Integer.valueOf(String.valueOf(m_objVersionNameAndNoHash.get(f_strVersionName)));
			else
				return -1;
		} else 
			return -1;
	}

	/**
	 * This method is used to get version no requested no from version no made request after put the values in hash table.
	 * @param f_nRequestedVersion
	 * @return int value as version no.
	 */
	public static int GetVersionNo_From_VersionNoRequestMade(int f_nRequestedVersion) {

		// Maps a requested number to a comparison number: 1 becomes 0, 2 stays 2 and 0 becomes 1,
		// the values stored for "Adv#", "Bas#" and "ALRT_DISBLD_Adv#" respectively.
		if (m_objVersionNoHash.size() == 0) {
			m_objVersionNoHash.put(1,		 0 );
			m_objVersionNoHash.put(2,		 2 );
			m_objVersionNoHash.put(0,		 1 );
		}

		// Any other input finds no entry, so "null" is parsed and NumberFormatException is thrown.
		int l_nVersionNo = Integer.valueOf(String.valueOf(m_objVersionNoHash.get(f_nRequestedVersion)));
		return l_nVersionNo;
	}

	/**
	 *	This method gets the <B>type of the chart</B> number
	 *	and returns the corresponding chart type and duration; after put the
	 *  values in hash table.
	 *
	 * @param f_nKey:  int value representing the <B>Type of the Chart</B>.
	 * @return ChartTypesElements object holding chart type and duration,
	 *         or null for an unknown key.
	 * @see Chart.ChartTypesElements
	 */
	public static ChartTypesElements GetChartTypesElements(int f_nKey) {

		// Codes 3000 to 3124 are filled once. The table mirrors the one in GetChartTypes, so a
		// code added here needs its type-plus-duration key there as well, or the round trip
		// breaks.
		if (m_objChartTypesElementsHashtable.size() == 0) {
			m_objChartTypesElementsHashtable.put(3000,new ChartTypesElements("Tick By Tick","1 Day"));
			m_objChartTypesElementsHashtable.put(3123,new ChartTypesElements("Tick By Tick","Today"));
			
			m_objChartTypesElementsHashtable.put(3001,new ChartTypesElements("Daily","1 Year"));
			m_objChartTypesElementsHashtable.put(3002,new ChartTypesElements("Daily","2 Year"));
			m_objChartTypesElementsHashtable.put(3003,new ChartTypesElements("Daily","3 Year"));
			m_objChartTypesElementsHashtable.put(3004,new ChartTypesElements("Daily","5 Year"));
			m_objChartTypesElementsHashtable.put(3005,new ChartTypesElements("Daily","10 Year"));
			m_objChartTypesElementsHashtable.put(3006,new ChartTypesElements("Daily","All Data"));
			m_objChartTypesElementsHashtable.put(3007,new ChartTypesElements("Daily","1 Month"));
			m_objChartTypesElementsHashtable.put(3008,new ChartTypesElements("Daily","3 Month"));
			m_objChartTypesElementsHashtable.put(3009,new ChartTypesElements("Daily","6 Month"));

			m_objChartTypesElementsHashtable.put(3010,new ChartTypesElements("1 Minute","1 Day"));
			m_objChartTypesElementsHashtable.put(3011,new ChartTypesElements("3 Minute","1 Day"));
			m_objChartTypesElementsHashtable.put(3012,new ChartTypesElements("5 Minute","1 Day"));
			m_objChartTypesElementsHashtable.put(3013,new ChartTypesElements("10 Minute","1 Day"));
			m_objChartTypesElementsHashtable.put(3014,new ChartTypesElements("15 Minute","1 Day"));
			m_objChartTypesElementsHashtable.put(3015,new ChartTypesElements("30 Minute","1 Day"));

			m_objChartTypesElementsHashtable.put(3016,new ChartTypesElements("Tick By Tick","1 Week"));
			m_objChartTypesElementsHashtable.put(3017,new ChartTypesElements("1 Minute","1 Week"));
			m_objChartTypesElementsHashtable.put(3018,new ChartTypesElements("3 Minute","1 Week"));
			m_objChartTypesElementsHashtable.put(3019,new ChartTypesElements("5 Minute","1 Week"));
			m_objChartTypesElementsHashtable.put(3020,new ChartTypesElements("10 Minute","1 Week"));
			m_objChartTypesElementsHashtable.put(3021,new ChartTypesElements("15 Minute","1 Week"));
			m_objChartTypesElementsHashtable.put(3022,new ChartTypesElements("30 Minute","1 Week"));

			m_objChartTypesElementsHashtable.put(3023,new ChartTypesElements("1 Minute","1 Month"));
			m_objChartTypesElementsHashtable.put(3024,new ChartTypesElements("3 Minute","1 Month"));
			m_objChartTypesElementsHashtable.put(3025,new ChartTypesElements("5 Minute","1 Month"));
			m_objChartTypesElementsHashtable.put(3026,new ChartTypesElements("10 Minute","1 Month"));
			m_objChartTypesElementsHashtable.put(3027,new ChartTypesElements("15 Minute","1 Month"));
			m_objChartTypesElementsHashtable.put(3028,new ChartTypesElements("30 Minute","1 Month"));

			m_objChartTypesElementsHashtable.put(3029,new ChartTypesElements("1 Hour","1 Week"));
			m_objChartTypesElementsHashtable.put(3030,new ChartTypesElements("2 Hour","1 Week"));
			m_objChartTypesElementsHashtable.put(3031,new ChartTypesElements("3 Hour","1 Week"));
			m_objChartTypesElementsHashtable.put(3032,new ChartTypesElements("4 Hour","1 Week"));
			
			m_objChartTypesElementsHashtable.put(3033,new ChartTypesElements("1 Hour","1 Month"));
			m_objChartTypesElementsHashtable.put(3034,new ChartTypesElements("2 Hour","1 Month"));
			m_objChartTypesElementsHashtable.put(3035,new ChartTypesElements("3 Hour","1 Month"));
			m_objChartTypesElementsHashtable.put(3036,new ChartTypesElements("4 Hour","1 Month"));

			m_objChartTypesElementsHashtable.put(3037,new ChartTypesElements("1 Hour","3 Month"));
			m_objChartTypesElementsHashtable.put(3038,new ChartTypesElements("2 Hour","3 Month"));
			m_objChartTypesElementsHashtable.put(3039,new ChartTypesElements("3 Hour","3 Month"));
			m_objChartTypesElementsHashtable.put(3040,new ChartTypesElements("4 Hour","3 Month"));		
			
			m_objChartTypesElementsHashtable.put(3041,new ChartTypesElements("1 Hour","6 Month"));
			m_objChartTypesElementsHashtable.put(3042,new ChartTypesElements("2 Hour","6 Month"));
			m_objChartTypesElementsHashtable.put(3043,new ChartTypesElements("3 Hour","6 Month"));
			m_objChartTypesElementsHashtable.put(3044,new ChartTypesElements("4 Hour","6 Month"));	
			
			m_objChartTypesElementsHashtable.put(3045,new ChartTypesElements("3 Hour","1 Year"));
			m_objChartTypesElementsHashtable.put(3046,new ChartTypesElements("4 Hour","1 Year"));
			
			m_objChartTypesElementsHashtable.put(3047,new ChartTypesElements("Weekly","1 Year"));
			m_objChartTypesElementsHashtable.put(3048,new ChartTypesElements("Weekly","2 Year"));
			m_objChartTypesElementsHashtable.put(3049,new ChartTypesElements("Weekly","3 Year"));
			m_objChartTypesElementsHashtable.put(3050,new ChartTypesElements("Weekly","5 Year"));
			m_objChartTypesElementsHashtable.put(3051,new ChartTypesElements("Weekly","10 Year"));
			m_objChartTypesElementsHashtable.put(3052,new ChartTypesElements("Weekly","All Data"));

			m_objChartTypesElementsHashtable.put(3053,new ChartTypesElements("X Ticks","1 Day"));
			m_objChartTypesElementsHashtable.put(3124,new ChartTypesElements("X Ticks","Today"));
			m_objChartTypesElementsHashtable.put(3054,new ChartTypesElements("X Ticks","1 Week"));

			m_objChartTypesElementsHashtable.put(3055,new ChartTypesElements("X Days","1 Month"));
			m_objChartTypesElementsHashtable.put(3056,new ChartTypesElements("X Days","3 Month"));
			m_objChartTypesElementsHashtable.put(3057,new ChartTypesElements("X Days","6 Month"));
			m_objChartTypesElementsHashtable.put(3058,new ChartTypesElements("X Days","1 Year"));
			m_objChartTypesElementsHashtable.put(3059,new ChartTypesElements("X Days","2 Year"));
			m_objChartTypesElementsHashtable.put(3060,new ChartTypesElements("X Days","3 Year"));
			m_objChartTypesElementsHashtable.put(3061,new ChartTypesElements("X Days","5 Year"));
			m_objChartTypesElementsHashtable.put(3062,new ChartTypesElements("X Days","10 Year"));
			m_objChartTypesElementsHashtable.put(3063,new ChartTypesElements("X Days","All Data"));

			m_objChartTypesElementsHashtable.put(3064,new ChartTypesElements("X Minute","1 Day"));
			m_objChartTypesElementsHashtable.put(3065,new ChartTypesElements("X Minute","1 Week"));
			m_objChartTypesElementsHashtable.put(3066,new ChartTypesElements("X Minute","1 Month"));

			m_objChartTypesElementsHashtable.put(3067,new ChartTypesElements("1 Minute","3 Month"));
			m_objChartTypesElementsHashtable.put(3068,new ChartTypesElements("1 Minute","6 Month"));
			m_objChartTypesElementsHashtable.put(3069,new ChartTypesElements("1 Minute","1 Year"));
			m_objChartTypesElementsHashtable.put(3070,new ChartTypesElements("1 Minute","All Data"));

			m_objChartTypesElementsHashtable.put(3071,new ChartTypesElements("3 Minute","3 Month"));
			m_objChartTypesElementsHashtable.put(3072,new ChartTypesElements("3 Minute","6 Month"));
			m_objChartTypesElementsHashtable.put(3073,new ChartTypesElements("3 Minute","1 Year"));
			m_objChartTypesElementsHashtable.put(3074,new ChartTypesElements("3 Minute","All Data"));

			m_objChartTypesElementsHashtable.put(3075,new ChartTypesElements("5 Minute","3 Month"));
			m_objChartTypesElementsHashtable.put(3076,new ChartTypesElements("5 Minute","6 Month"));
			m_objChartTypesElementsHashtable.put(3077,new ChartTypesElements("5 Minute","1 Year"));
			m_objChartTypesElementsHashtable.put(3078,new ChartTypesElements("5 Minute","All Data"));

			m_objChartTypesElementsHashtable.put(3079,new ChartTypesElements("10 Minute","3 Month"));
			m_objChartTypesElementsHashtable.put(3080,new ChartTypesElements("10 Minute","6 Month"));
			m_objChartTypesElementsHashtable.put(3081,new ChartTypesElements("10 Minute","1 Year"));
			m_objChartTypesElementsHashtable.put(3082,new ChartTypesElements("10 Minute","All Data"));

			m_objChartTypesElementsHashtable.put(3083,new ChartTypesElements("15 Minute","3 Month"));
			m_objChartTypesElementsHashtable.put(3084,new ChartTypesElements("15 Minute","6 Month"));
			m_objChartTypesElementsHashtable.put(3085,new ChartTypesElements("15 Minute","1 Year"));
			m_objChartTypesElementsHashtable.put(3086,new ChartTypesElements("15 Minute","All Data"));

			m_objChartTypesElementsHashtable.put(3087,new ChartTypesElements("30 Minute","3 Month"));
			m_objChartTypesElementsHashtable.put(3088,new ChartTypesElements("30 Minute","6 Month"));
			m_objChartTypesElementsHashtable.put(3089,new ChartTypesElements("30 Minute","1 Year"));
			m_objChartTypesElementsHashtable.put(3090,new ChartTypesElements("30 Minute","All Data"));

			m_objChartTypesElementsHashtable.put(3091,new ChartTypesElements("X Minute","3 Month"));
			m_objChartTypesElementsHashtable.put(3092,new ChartTypesElements("X Minute","6 Month"));
			m_objChartTypesElementsHashtable.put(3093,new ChartTypesElements("X Minute","1 Year"));
			m_objChartTypesElementsHashtable.put(3094,new ChartTypesElements("X Minute","All Data"));
			
			m_objChartTypesElementsHashtable.put(3095,new ChartTypesElements("1 Hour","1 Year"));
			m_objChartTypesElementsHashtable.put(3096,new ChartTypesElements("1 Hour","All Data"));
			
			m_objChartTypesElementsHashtable.put(3097,new ChartTypesElements("2 Hour","1 Year"));
			m_objChartTypesElementsHashtable.put(3098,new ChartTypesElements("2 Hour","All Data"));
			
			m_objChartTypesElementsHashtable.put(3099,new ChartTypesElements("3 Hour","1 Year"));
			m_objChartTypesElementsHashtable.put(3100,new ChartTypesElements("3 Hour","All Data"));
			
			m_objChartTypesElementsHashtable.put(3101,new ChartTypesElements("4 Hour","1 Year"));
			m_objChartTypesElementsHashtable.put(3102,new ChartTypesElements("4 Hour","All Data"));
			
			m_objChartTypesElementsHashtable.put(3103,new ChartTypesElements("Monthly","1 Year"));
			m_objChartTypesElementsHashtable.put(3104,new ChartTypesElements("Monthly","2 Year"));
			m_objChartTypesElementsHashtable.put(3105,new ChartTypesElements("Monthly","3 Year"));
			m_objChartTypesElementsHashtable.put(3106,new ChartTypesElements("Monthly","5 Year"));
			m_objChartTypesElementsHashtable.put(3107,new ChartTypesElements("Monthly","10 Year"));
			m_objChartTypesElementsHashtable.put(3108,new ChartTypesElements("Monthly","All Data"));

			m_objChartTypesElementsHashtable.put(3113,new ChartTypesElements("3 Monthly","5 Year"));
			m_objChartTypesElementsHashtable.put(3114,new ChartTypesElements("3 Monthly","10 Year"));
			m_objChartTypesElementsHashtable.put(3115,new ChartTypesElements("3 Monthly","15 Year"));
			m_objChartTypesElementsHashtable.put(3116,new ChartTypesElements("3 Monthly","20 Year"));
			m_objChartTypesElementsHashtable.put(3117,new ChartTypesElements("3 Monthly","All Data"));
			
			m_objChartTypesElementsHashtable.put(3118,new ChartTypesElements("6 Monthly","5 Year"));
			m_objChartTypesElementsHashtable.put(3119,new ChartTypesElements("6 Monthly","10 Year"));
			m_objChartTypesElementsHashtable.put(3120,new ChartTypesElements("6 Monthly","15 Year"));
			m_objChartTypesElementsHashtable.put(3121,new ChartTypesElements("6 Monthly","20 Year"));
			m_objChartTypesElementsHashtable.put(3122,new ChartTypesElements("6 Monthly","All Data"));
			
			m_objChartTypesElementsHashtable.put(3109,new ChartTypesElements("Yearly","10 Year"));
			m_objChartTypesElementsHashtable.put(3110,new ChartTypesElements("Yearly","20 Year"));
			m_objChartTypesElementsHashtable.put(3111,new ChartTypesElements("Yearly","30 Year"));
			m_objChartTypesElementsHashtable.put(3112,new ChartTypesElements("Yearly","All Data"));

		}


		// Hashtable.get returns the stored instance itself, so every caller asking for one code
		// shares a single ChartTypesElements object, and changing its fields changes what later
		// lookups return.
		ChartTypesElements  l_objTypeOfChart = (ChartTypesElements)m_objChartTypesElementsHashtable.get(f_nKey);

		return l_objTypeOfChart;
	}

	/**
	 *	This method gets the chart type and duration
	 *	and returns the corresponding <B>type of the chart</B> number; after put the
	 *  values in hash table.
	 *
	 * @param f_objTypeOfChart:  Object of ChartTypesElements class whose
	 *                    values <B>(m_strChartType,m_strChartTypeDuration)</B> are
	 *                    used.
	 * @return int value repersenting the <B>Type of the Chart</B>.
	 * @see Chart.ChartTypesElements
	 */

	public static int GetChartTypes(ChartTypesElements f_objTypeOfChart) {

		// Keys are the chart type and its duration joined with no separator: "Daily" and "1 Year"
		// give "Daily1 Year", which maps to 3001, and GetChartTypesElements(3001) gives the pair
		// back.
		if (m_objChartTypesHashtable.size() == 0) {
			m_objChartTypesHashtable.put("Tick By Tick1 Day",3000);
			m_objChartTypesHashtable.put("Tick By TickToday",3123);
			
			m_objChartTypesHashtable.put("Daily1 Year",3001); 
			m_objChartTypesHashtable.put("Daily2 Year",3002); 
			m_objChartTypesHashtable.put("Daily3 Year",3003); 
			m_objChartTypesHashtable.put("Daily5 Year",3004); 
			m_objChartTypesHashtable.put("Daily10 Year",3005); 
			m_objChartTypesHashtable.put("DailyAll Data",3006); 
			m_objChartTypesHashtable.put("Daily1 Month",3007); 
			m_objChartTypesHashtable.put("Daily3 Month",3008); 
			m_objChartTypesHashtable.put("Daily6 Month",3009); 

			m_objChartTypesHashtable.put("1 Minute1 Day",3010);
			m_objChartTypesHashtable.put("3 Minute1 Day",3011);
			m_objChartTypesHashtable.put("5 Minute1 Day",3012);
			m_objChartTypesHashtable.put("10 Minute1 Day",3013);
			m_objChartTypesHashtable.put("15 Minute1 Day",3014);
			m_objChartTypesHashtable.put("30 Minute1 Day",3015);
			m_objChartTypesHashtable.put("Tick By Tick1 Week",3016);
			m_objChartTypesHashtable.put("1 Minute1 Week",3017);
			m_objChartTypesHashtable.put("3 Minute1 Week",3018);
			m_objChartTypesHashtable.put("5 Minute1 Week",3019);
			m_objChartTypesHashtable.put("10 Minute1 Week",3020);
			m_objChartTypesHashtable.put("15 Minute1 Week",3021);
			m_objChartTypesHashtable.put("30 Minute1 Week",3022);
			m_objChartTypesHashtable.put("1 Minute1 Month",3023);
			m_objChartTypesHashtable.put("3 Minute1 Month",3024);
			m_objChartTypesHashtable.put("5 Minute1 Month",3025);
			m_objChartTypesHashtable.put("10 Minute1 Month",3026);
			m_objChartTypesHashtable.put("15 Minute1 Month",3027);
			m_objChartTypesHashtable.put("30 Minute1 Month",3028);

			m_objChartTypesHashtable.put("1 Hour1 Week",3029);
			m_objChartTypesHashtable.put("2 Hour1 Week",3030);
			m_objChartTypesHashtable.put("3 Hour1 Week",3031);
			m_objChartTypesHashtable.put("4 Hour1 Week",3032);
			m_objChartTypesHashtable.put("1 Hour1 Month",3033);
			m_objChartTypesHashtable.put("2 Hour1 Month",3034);
			m_objChartTypesHashtable.put("3 Hour1 Month",3035);
			m_objChartTypesHashtable.put("4 Hour1 Month",3036);
			m_objChartTypesHashtable.put("1 Hour3 Month",3037);
			m_objChartTypesHashtable.put("2 Hour3 Month",3038);
			m_objChartTypesHashtable.put("3 Hour3 Month",3039);
			m_objChartTypesHashtable.put("4 Hour3 Month",3040);
			m_objChartTypesHashtable.put("1 Hour6 Month",3041);
			m_objChartTypesHashtable.put("2 Hour6 Month",3042);
			m_objChartTypesHashtable.put("3 Hour6 Month",3043);
			m_objChartTypesHashtable.put("4 Hour6 Month",3044);			
			m_objChartTypesHashtable.put("3 Hour1 Year",3045);
			m_objChartTypesHashtable.put("4 Hour1 Year",3046);

			m_objChartTypesHashtable.put("Weekly1 Year",3047); 
			m_objChartTypesHashtable.put("Weekly2 Year",3048); 
			m_objChartTypesHashtable.put("Weekly3 Year",3049); 
			m_objChartTypesHashtable.put("Weekly5 Year",3050); 
			m_objChartTypesHashtable.put("Weekly10 Year",3051); 
			m_objChartTypesHashtable.put("WeeklyAll Data",3052);

			m_objChartTypesHashtable.put("X Ticks1 Day",3053);
			m_objChartTypesHashtable.put("X TicksToday",3124);
			m_objChartTypesHashtable.put("X Ticks1 Week",3054);

			m_objChartTypesHashtable.put("X Days1 Month",3055);
			m_objChartTypesHashtable.put("X Days3 Month",3056);
			m_objChartTypesHashtable.put("X Days6 Month",3057);
			m_objChartTypesHashtable.put("X Days1 Year",3058);
			m_objChartTypesHashtable.put("X Days2 Year",3059);
			m_objChartTypesHashtable.put("X Days3 Year",3060);
			m_objChartTypesHashtable.put("X Days5 Year",3061);
			m_objChartTypesHashtable.put("X Days10 Year",3062);
			m_objChartTypesHashtable.put("X DaysAll Data",3063);

			m_objChartTypesHashtable.put("X Minute1 Day",3064);
			m_objChartTypesHashtable.put("X Minute1 Week",3065);
			m_objChartTypesHashtable.put("X Minute1 Month",3066);

			m_objChartTypesHashtable.put("1 Minute3 Month",3067);
			m_objChartTypesHashtable.put("1 Minute6 Month",3068);
			m_objChartTypesHashtable.put("1 Minute1 Year",3069);
			m_objChartTypesHashtable.put("1 MinuteAll Data",3070);

			m_objChartTypesHashtable.put("3 Minute3 Month",3071);
			m_objChartTypesHashtable.put("3 Minute6 Month",3072);
			m_objChartTypesHashtable.put("3 Minute1 Year",3073);
			m_objChartTypesHashtable.put("3 MinuteAll Data",3074);

			m_objChartTypesHashtable.put("5 Minute3 Month",3075);
			m_objChartTypesHashtable.put("5 Minute6 Month",3076);
			m_objChartTypesHashtable.put("5 Minute1 Year",3077);
			m_objChartTypesHashtable.put("5 MinuteAll Data",3078);

			m_objChartTypesHashtable.put("10 Minute3 Month",3079);
			m_objChartTypesHashtable.put("10 Minute6 Month",3080);
			m_objChartTypesHashtable.put("10 Minute1 Year",3081);
			m_objChartTypesHashtable.put("10 MinuteAll Data",3082);

			m_objChartTypesHashtable.put("15 Minute3 Month",3083);
			m_objChartTypesHashtable.put("15 Minute6 Month",3084);
			m_objChartTypesHashtable.put("15 Minute1 Year",3085);
			m_objChartTypesHashtable.put("15 MinuteAll Data",3086);

			m_objChartTypesHashtable.put("30 Minute3 Month",3087);
			m_objChartTypesHashtable.put("30 Minute6 Month",3088);
			m_objChartTypesHashtable.put("30 Minute1 Year",3089);
			m_objChartTypesHashtable.put("30 MinuteAll Data",3090);

			m_objChartTypesHashtable.put("X Minute3 Month",3091);
			m_objChartTypesHashtable.put("X Minute6 Month",3092);
			m_objChartTypesHashtable.put("X Minute1 Year",3093);
			m_objChartTypesHashtable.put("X MinuteAll Data",3094);
			
			m_objChartTypesHashtable.put("1 Hour1 Year",3095);
			m_objChartTypesHashtable.put("1 HourAll Data",3096);
			
			m_objChartTypesHashtable.put("2 Hour1 Year",3097);
			m_objChartTypesHashtable.put("2 HourAll Data",3098);
			
			m_objChartTypesHashtable.put("3 Hour1 Year",3099);
			m_objChartTypesHashtable.put("3 HourAll Data",3100);
			
			m_objChartTypesHashtable.put("4 Hour1 Year",3101);
			m_objChartTypesHashtable.put("4 HourAll Data",3102);
			
			
			m_objChartTypesHashtable.put("Monthly1 Year",3103); 
			m_objChartTypesHashtable.put("Monthly2 Year",3104); 
			m_objChartTypesHashtable.put("Monthly3 Year",3105); 
			m_objChartTypesHashtable.put("Monthly5 Year",3106); 
			m_objChartTypesHashtable.put("Monthly10 Year",3107); 
			m_objChartTypesHashtable.put("MonthlyAll Data",3108);
			
			m_objChartTypesHashtable.put("3 Monthly5 Year",3113);
			m_objChartTypesHashtable.put("3 Monthly10 Year",3114);
			m_objChartTypesHashtable.put("3 Monthly15 Year",3115);
			m_objChartTypesHashtable.put("3 Monthly20 Year",3116);
			m_objChartTypesHashtable.put("3 MonthlyAll Data",3117);
			
			m_objChartTypesHashtable.put("6 Monthly5 Year",3118);
			m_objChartTypesHashtable.put("6 Monthly10 Year",3119);
			m_objChartTypesHashtable.put("6 Monthly15 Year",3120);
			m_objChartTypesHashtable.put("6 Monthly20 Year",3121);
			m_objChartTypesHashtable.put("6 MonthlyAll Data",3122);

			m_objChartTypesHashtable.put("Yearly10 Year",3109);
			m_objChartTypesHashtable.put("Yearly20 Year",3110);
			m_objChartTypesHashtable.put("Yearly30 Year",3111);
			m_objChartTypesHashtable.put("YearlyAll Data",3112);

		}

		// A null argument throws NullPointerException at the field access. A pair not in the table
		// is parsed as "null" and throws NumberFormatException. Both strings must match the stored
		// ones exactly, spaces and case included.
		int l_nTypeOfChart = Integer.valueOf(String.valueOf(m_objChartTypesHashtable.get(f_objTypeOfChart.m_strChartType + f_objTypeOfChart.m_strChartTypeDuration)));

		return l_nTypeOfChart;
	}

	/**
	 * A missing operand makes the criterion false whatever the operator, so missing data never
	 * satisfies a condition.
	 */
	public static boolean calculateCriteria(double f_nOperand1, String f_strOperator, double f_nOperand2) {

		// 1e-11f marks a missing value
		if (f_nOperand1 == 1e-11f || f_nOperand2 == 1e-11f)
			return false;

		// The operator arrives as a numeric string, so a non-numeric one throws
		// NumberFormatException before any comparison.
		switch (Integer.valueOf(f_strOperator)) {
		// Example: operands 5 and 3 give true for "40003" and false for "40005"; a code with no
		// case falls to default and gives false.
		case 40003:
			return (f_nOperand1 > f_nOperand2);
		case 40005:
			return (f_nOperand1 < f_nOperand2);
		case 40004:
			return (f_nOperand1 >= f_nOperand2);
		case 40006:
			return (f_nOperand1 <= f_nOperand2);
		case 40007:
			// This is exact floating-point equality, so 0.1 + 0.2 and 0.3 compare unequal as
			// doubles.
			return (f_nOperand1 == f_nOperand2);
		case 40008:
			return (f_nOperand1 >= f_nOperand2);
		case 40009:
			return (f_nOperand1 < f_nOperand2);
		default:
			return false;
		}
	}

	/**
	 * This method is used to calculate entered expression.
	 * 
	 * @param f_nOperand1
	 * @param f_nOperator
	 * @param f_nOperand2
	 * @return float values
	 */
	public static float calculateExpression(float f_nOperand1, int f_nOperator, float f_nOperand2) {

		// A missing operand makes the result the marker itself, so missing values carry through
		// chained expressions instead of turning into numbers.
		if (f_nOperand1 == 1e-11f || f_nOperand2 == 1e-11f)
			return 1e-11f;

		// Example with 4 and 10: 101 gives 14, 102 gives -6, 103 gives 40, 104 gives 0.4, 105
		// gives 6 and 106 gives the midpoint 7; an unknown code returns the marker.
		switch (f_nOperator) {
		case 101:
			return (f_nOperand1 + f_nOperand2);
		case 102:
			return (f_nOperand1 - f_nOperand2);
		case 103:
			return (f_nOperand1 * f_nOperand2);
		case 104:
			// Float division does not throw: a zero divisor yields an infinity or NaN, which is
			// returned unchanged.
			return (f_nOperand1 / f_nOperand2);
		case 105:
			return Math.abs(f_nOperand1 - f_nOperand2);
		case 106:
			return ((f_nOperand1 + f_nOperand2) / 2);
		default:
			return 1e-11f;
		}
	}

	/**
	 * This Function is used to Get Data Vector for the given instrument Id
	 * @param f_strInstrumentID
	 * @param f_objFWDTickHash
	 * @return
	 */
	public static synchronized Vector<Tick> GetTickDataVector(String f_strInstrumentID, Hashtable<String, SortedMap<ExpiryInfo, Tick>> f_objFWDTickHash) {

		// A new Vector is built on every call, so callers may change it without touching the map;
		// the Tick objects inside are the ones held in the map.
		Vector<Tick> l_objDataVector = new Vector<Tick>();

		// Null or empty IDs, and IDs not in the map, all give an empty vector rather than null.
		if ((f_strInstrumentID == null) || f_strInstrumentID.equalsIgnoreCase("")) {
			return l_objDataVector;
		}

		if (f_objFWDTickHash.containsKey(f_strInstrumentID)) {

			SortedMap<ExpiryInfo, Tick> l_objExpiryTickHash = f_objFWDTickHash.get(f_strInstrumentID);
			// A SortedMap's keySet iterates in ascending key order, so the ticks come out in the
			// order the map ranks its ExpiryInfo keys.
			Vector<ExpiryInfo> l_objExpiryList = new Vector(l_objExpiryTickHash.keySet());
			for(int l_nCount = 0 ; l_nCount < l_objExpiryList.size(); l_nCount++)
			{
				l_objDataVector.add( l_objExpiryTickHash.get(l_objExpiryList.get(l_nCount)));
			}
			
		}

		return l_objDataVector;
	}

	/**
	 * This Function is used to Get Data Vector for the given instrument Id
	 * @param f_strInstrumentID
	 * @param f_objFWDTickHash
	 * @return
	 */
	public static synchronized Vector<float []> GetDataVector(String f_strInstrumentID, Hashtable<String, SortedMap<ExpiryInfo, Tick>> f_objFWDTickHash) {

		// Both data methods are static synchronized and so share the lock on GeneralMethods.class;
		// only one of them runs at a time.
		Vector<float []> l_objDataVector = new Vector<float []>();

		if ((f_strInstrumentID == null) || f_strInstrumentID.equalsIgnoreCase("")) {
			return l_objDataVector;
		}


		// Same selection as GetTickDataVector: a missing, empty or unknown ID leaves the vector
		// empty.
		if (f_objFWDTickHash.containsKey(f_strInstrumentID)) {

			SortedMap<ExpiryInfo, Tick> l_objExpiryTickHash = f_objFWDTickHash.get(f_strInstrumentID);
			Vector<ExpiryInfo> l_objExpiryList = new Vector(l_objExpiryTickHash.keySet());
			for(int l_nCount = 0 ; l_nCount < l_objExpiryList.size(); l_nCount++)
			{
				// Each row holds five floats in a fixed order, m_nLTP, m_nOpen, m_nHigh, m_nLow
				// and m_nVolume, so index 0 is m_nLTP and index 4 is m_nVolume.
				Tick l_objTick = l_objExpiryTickHash.get(l_objExpiryList.get(l_nCount));
				l_objDataVector.add(new float [] { l_objTick.m_nLTP, l_objTick.m_nOpen,
						l_objTick.m_nHigh, l_objTick.m_nLow, l_objTick.m_nVolume });
			}
			
		}

		return l_objDataVector;
	}

	/**
	 * This Function is used to Get Actual value based on the data scale type.
	 * @param f_nBaseValue
	 * @param f_nLastTickValue
	 * @param f_nDataScaleType
	 * @return
	 */
	public static float getActualValue(float f_nBaseValue, float f_nLastTickValue, int f_nDataScaleType) {

		// Starts as the missing-value marker, but every branch below overwrites it.
		float l_nActualValue  = 1e-11f;
		float l_nLastTickValue = f_nLastTickValue;

		// Arithmetic, logarithmic and unknown scale types all pass the last value through
		// unchanged; only the percentage scale transforms it.
		switch (f_nDataScaleType) {

		case 0: // arithmetic
			l_nActualValue = l_nLastTickValue;
			break;
		case 1: // percentage
			// A zero or missing base, or a missing last value, gives -100 instead of dividing by
			// zero.
			if (f_nBaseValue == 0.0f || l_nLastTickValue == 1e-11f || f_nBaseValue == 1e-11f) {
				l_nActualValue = -100.0f;
			} else {
				// Example: base 200 and last value 250 give (50 * 100) / 200 = 25, a 25 percent
				// rise.
				l_nActualValue = ((l_nLastTickValue - f_nBaseValue) * 100) / f_nBaseValue;
			}
			break;
		case 2: // logarithmic
			l_nActualValue = l_nLastTickValue;
			break;
		default:
			l_nActualValue = l_nLastTickValue;
		}
		return l_nActualValue;
	}

	/**
	 * This Function is used to Get the log value of the required value relative to the min value
	 * @param f_nRequiredValue
	 * @param f_nMin
	 * @return
	 */
	public static float GetLogValue(float f_nRequiredValue, float f_nMin){

		// With min below 1, the value is shifted by 1 - min before the log, so min itself maps to
		// log10(1) = 0 and nothing at or above min reaches a non-positive argument: min -4 and
		// value 5 give log10(10) = 1.
		if(f_nMin < 1)
			f_nRequiredValue = (float) Math.log10((1 - f_nMin) + f_nRequiredValue);
		else if((f_nMin >= 1) && (f_nRequiredValue < 1))
			f_nRequiredValue = (float) (0 - Math.log10(1 - f_nRequiredValue + f_nMin));
		else
			f_nRequiredValue = (float) Math.log10(f_nRequiredValue);
		
		 return f_nRequiredValue;
	}
	
	/**
	 * This Function is used to Get required value based on the data scale type
	 * @param f_nCurrentValue
	 * @param f_nBaseValue
	 * @param f_nDataScaleType
	 * @param f_nMin
	 * @return
	 */
	public static float GetValue(float f_nCurrentValue, float f_nBaseValue, int f_nDataScaleType, float f_nMin) {
		
		float l_nPValue;

		// Scale types are 0 arithmetic, 1 percentage and 2 logarithmic, as in getActualValue;
		// unknown types behave like arithmetic.
		switch (f_nDataScaleType) {

		case 0: // arithmetic
			return f_nCurrentValue;
		case 1: // percentage
			// A missing current value returns the marker itself, so the point stays missing; a
			// zero or missing base alone gives -100.
			if ((f_nBaseValue == 0.0f) || (f_nBaseValue == 1e-11f) || (f_nCurrentValue == 1e-11f)) {
					
				if(f_nCurrentValue == 1e-11f)
					return 1e-11f;

				return -100.0f;
			} else {
				// Dividing by the absolute base keeps the sign of the change: base -200 and
				// current -150 give (50 * 100) / 200 = 25, a rise.
				l_nPValue = ((f_nCurrentValue - f_nBaseValue) * 100) / Math.abs(f_nBaseValue);
				return l_nPValue;
			}
		case 2: // logarithmic
			// The branch for min below 1 applies the same shift as GetLogValue: min -4 and current
			// 5 give log10(10) = 1.
			float l_nLog10CurrentValue = 0;
			//min is below 1: shift the value so the log stays defined
			if(f_nMin < 1)
				l_nLog10CurrentValue = (float) Math.log10((1 - f_nMin) + f_nCurrentValue);
			//min is greater than 1 but the input value is below 1
			else if((f_nMin > 1) && (f_nCurrentValue < 1))
				l_nLog10CurrentValue = (float) (Math.log10(f_nMin - f_nCurrentValue + f_nCurrentValue) - Math.log10(f_nMin + (f_nMin - f_nCurrentValue)));
			else
				l_nLog10CurrentValue = (float) Math.log10(f_nCurrentValue);
			return l_nLog10CurrentValue;

		default:
			return f_nCurrentValue;
		}
	}

	/**
	 * This method is used to get required min value based on the data scale type
	 * @param f_nMin
	 * @param f_nDataScaleType
	 * @return
	 */
	public static float GetRequiredMin(float f_nMin, int f_nDataScaleType) {

		// Returns the baseline that computeYCoordinate subtracts, in the same units GetValue
		// returns.
		switch (f_nDataScaleType) {

		case 0: // arithmetic
		case 1: // percentage
			// Percentage shares the arithmetic case, so on scale 1, f_nMin is taken as a
			// percentage already.
			return f_nMin;
		case 2: // logarithmic

			// (1 - min) + min is 1, so a minimum below 1 gives a baseline of 0, the value
			// GetValue's shift gives the minimum itself; a minimum of 10 gives 1.
			if (f_nMin < 1)
				f_nMin = (float) Math.log10((1 - f_nMin) + f_nMin);
			else
				f_nMin = (float) Math.log10(f_nMin);
			return f_nMin;

		default:
			return f_nMin;
		}
	}

	/**
	 * This Function is used get LTP value from Y coordinate based on Data scale type.
	 * @param f_nHeight
	 * @param YCoordinate
	 * @param py
	 * @param f_nMin
	 * @param f_nDataScaleType
	 * @param m_nBaseValue
	 * @return
	 */
	public static float GetLTPFromYCordinate(int f_nHeight, float YCoordinate, float py, float f_nMin,int f_nDataScaleType,  float m_nBaseValue){

		// Y grows downward on screen, so height minus Y is the distance above the bottom edge:
		// height 400 and Y 380 give 20.
		float l_nMouseY = f_nHeight - YCoordinate;
		// Equals min + mouseY / py, the reverse of computeYCoordinate's py * (value - min): py 2,
		// min 100 and mouseY 20 give 110, and computeYCoordinate maps 110 back to 20.
		float l_nLTPFromYCoordinate = (py * f_nMin + l_nMouseY) / py;
		
		switch(f_nDataScaleType) {
		case 0: // arithmetic
		// Returned in the units of f_nMin and py, so on the percentage scale the result is a
		// percentage.
		case 1: // percentage
			return l_nLTPFromYCoordinate;
		case 2: // logarithmic
			// The log baseline comes from GetLogValue(min, min), which is log10(min) from 1 up and
			// 0 below. Example: min 10, py 50 and mouseY 50 give 10^((50 * 1 + 50) / 50) = 100.
			if(f_nMin > 1)
				l_nLTPFromYCoordinate = (float) Math.pow(10,(py * GetLogValue(f_nMin, f_nMin) + l_nMouseY) / py);
			else
				l_nLTPFromYCoordinate = (float) (Math.pow(10,(py * GetLogValue(f_nMin, f_nMin) + l_nMouseY) / py) - (1-f_nMin));
			// For min below 1, subtracting 1 - min undoes the shift GetValue applied: min -4 and
			// mouseY equal to py give 10^1 - 5 = 5.
			return l_nLTPFromYCoordinate;
		
		default:
			return l_nLTPFromYCoordinate;
		}
	}
	
	/**
	 *This Function is used get Y coordinate from LTP value based on Data scale type.
	 * @param py
	 * @param f_nLTP
	 * @param f_nMin
	 * @param f_nBaseValue
	 * @param f_nDataScaleType
	 * @return
	 */
	public static int computeYCoordinate(float py,float f_nLTP,float f_nMin,float f_nBaseValue,int f_nDataScaleType) {

		// The result is pixels above the minimum, and the screen position is the height minus this
		// value, which GetLTPFromYCordinate reverses. Example: py 2, LTP 110 and min 100 on the
		// arithmetic scale give round(2 * 10) = 20. On the log scale, py 50, LTP 100 and min 10
		// give 50 * (2 - 1) = 50.
		return Math.round(py * (GetValue(f_nLTP, f_nBaseValue, f_nDataScaleType, f_nMin) - GetRequiredMin(f_nMin, f_nDataScaleType))
				);
	}

	/** Returns an ImageIcon, or null if the path was invalid. */
	public static ImageIcon createImageIcon(String path) {
		// Class.getResource resolves a path without a leading "/" relative to this class's
		// package, Chart, and a path with one from the classpath root.
		URL imgURL = GeneralMethods.class.getResource(path);
		if (imgURL != null) {
			return new ImageIcon(imgURL);
		} else {
			// A missing resource is reported on standard error and null is returned, so callers
			// must check the result before using the icon.
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}

	/**
	 * Opens the configuration frame of f_objIndicator on its plotter, as Plotter.setConfigFrame
	 * builds it, over the chart.
	 */
	public static void CreateConfigFrame(MainFrameClass f_objMainFrameClass, Plotter f_objPlotter, PerformanceSpread f_objIndicator) {
		// The frame field is read only after setConfigFrame runs, so placement and display apply
		// to the frame that call leaves in m_objGeneralizeConfigFrame; setVisible comes last, so
		// the frame appears already centred on the main window.
		f_objPlotter.setConfigFrame(f_objIndicator);
		f_objPlotter.m_objGeneralizeConfigFrame.setLocationRelativeTo(f_objMainFrameClass);
		f_objPlotter.m_objGeneralizeConfigFrame.setVisible(true);
	}

	/**
	 * Index in "Line~Histogram~Mountain~Points~Invisible" of chart template type 1 to 5; any other
	 * type gives 0, Line.
	 */
	public static int getChartTypeIndex(int f_nChartTemplateType) {
		// Example: template type 3 gives index 2, "Mountain"; 0, 6 or a negative type fall back to
		// 0.
		if (f_nChartTemplateType >= 1 && f_nChartTemplateType <= 5)
			return f_nChartTemplateType - 1;
		return 0;
	}

	/**
	 * The entries of an indicator's config string that come before its width and style: its
	 * uptrend and downtrend colours and its chart type.
	 */
	public static String styleWidthHideAndShow(MainFrameClass f_objMainFrameClass, int f_nChartTemplateType, float f_nLineWidth, float[] f_nDashPattern) {
		// Entries are separated by "#|" and fields by "|". The tilde-separated field lists the
		// chart-type choices and the last field selects one, so template type 2 ends the string
		// with "Invisible|1".
		return "#|5001|UptrendColor#|5002|0#|5001|DowntrendColor#|5002|1#|5001|ChartType#|5004|0|0|Line~Histogram~Mountain~Points~Invisible|" + getChartTypeIndex(f_nChartTemplateType);
	}

	/**
	 * The colour stored under f_strKey as "r*g*b"; without one, f_strDefault, given as "r*g*b" or
	 * as Color.toString() writes it ("java.awt.Color[r=0,g=0,b=0]").
	 */
	public static Color getColorFromProperties(Properties f_objProperties, String f_strKey, String f_strDefault) {
		// Characters other than digits, ',' and '*' are stripped, then commas become asterisks:
		// "java.awt.Color[r=10,g=20,b=30]" becomes "10,20,30" and then "10*20*30". A stored
		// "10*20*30" passes through unchanged. Minus signs are stripped too, so no channel is
		// parsed as negative.
		return getColorFromString(f_objProperties.getProperty(f_strKey, f_strDefault).replaceAll("[^0-9,*]", "").replace(',', '*'));
	}

	/**
	 * Returns once f_objComponent is no longer showing. The events go on being dispatched meanwhile,
	 * also when this is called on the event thread, so the component can still be used and closed.
	 */
	public static void WaitWhileShowing(final Component f_objComponent) {
		// The secondary loop keeps dispatching events while enter() blocks the calling thread,
		// which lets this wait on the event thread without freezing the UI.
		final SecondaryLoop l_objLoop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
		// A Swing Timer polls isShowing every 50 ms on the event thread; it is started before
		// enter(), so polling is already scheduled when the loop blocks.
		new Timer(50, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The timer stops only once exit() returns true; otherwise it keeps polling, and a
				// later tick releases the loop.
				if (!f_objComponent.isShowing() && l_objLoop.exit())
					((Timer) e.getSource()).stop();
			}
		}).start();
		// Blocks here until the timer's exit() call ends the loop; then the method returns.
		l_objLoop.enter();
	}
}
