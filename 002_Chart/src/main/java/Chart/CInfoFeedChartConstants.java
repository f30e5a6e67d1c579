/*
 * Holds the chart library's shared constants as static final fields with no methods; the class has
 * no access modifier, so only classes in package Chart can read them, for example as
 * CInfoFeedChartConstants.LINE_CHART. Most groups are plain codes: status flags, chart-type and
 * periodicity codes, the gap-free period codes 3000 to 3124, and tick element, scan operator, UI
 * component and spinner codes, plus sizes and colors. The candle-stick pattern strings near the
 * end are built by joining scan operator numbers, the arithmetic codes 101 to 107 and the
 * angle-bracket tag strings. The HIGHER_LEVEL_* strings then wrap those patterns with an id, a
 * name, a short name and a candle count. The wrappers read the pattern fields by simple name in
 * their initializers, so each pattern must stay declared above the wrapper that uses it, or the
 * class no longer compiles.
 */
package Chart;

import java.awt.Color;

/**
 *  This const file declares all the constants which are used in ChartLib
 *  It starts from intialization of Chart Constants and followed by FlashQuotes Item Flag, followed by Indicator,Tools.
 */
class CInfoFeedChartConstants {

    //Initialization Constants
    /**
     *  Value represents length, of the X-axis line in the chart.
     */
	 public final static int XAxisLength = 500;

    /**
     *  Value represents length, of the Y-asis line in the chart.
     */
	 public final static int YAxisLength = 150;

    /**
     *  Value represents length, of the vertical line displayed in above x axis line.
     */
     public final static int EXTRA_YAXIS_LENGTH = 20;

    /**
     *  Value represents length of the X-axis line which we need to draw, So increase horizontal line length.
     */
     public final static int EXTRA_XAXIS_LENGTH = 80;

    /**
     *  Value represents length of horizontal line extra length needed for X-Axis.
     */
     public final static int LEFT_EXTRA_XAXIS_LENGTH = 5;

    /**
     *  Value represents length of horizontal line extra length needed for X-Axis,To leave space for last record.
     */
     public final static int RIGHT_EXTRA_XAXIS_LENGTH = 80;

    /**
     *  Value represents number of elements in the function
     */
     public final static int NO_OF_UNITS = 10;

		//Item Flags

		public static final short INFOFEED_FAILURE = -1;

		/**
		 * Success and INFOFEED_TRUE are both 0, and INFOFEED_FAILURE and INFOFEED_FALSE are both
		 * -1, so a status and a boolean flag cannot be told apart by value; which meaning applies
		 * depends on the call that returned it.
		 */
		public static final short INFOFEED_SUCCESS = 0;

		/**
		 * Sits on the positive side of success: a check of result == INFOFEED_SUCCESS rejects it,
		 * while result >= INFOFEED_SUCCESS accepts it, so callers have to pick which of the two
		 * tests they mean whenever a partly completed result can come back.
		 */
		public static final short INFOFEED_SUCCESS_WITH_NO_COMPLETION = 1;

		/**
		 * True is 0 and false is -1, so a C-style test such as flag != 0 reads INFOFEED_TRUE as
		 * false and INFOFEED_FALSE as true; flags of this kind have to be compared with these
		 * constants by name.
		 */
		public static final short INFOFEED_TRUE = 0;

		/**
		 * Holds the same -1 as INFOFEED_FAILURE and has the same short type, so a method returning
		 * a short can hand back this value in either sense.
		 */
		public static final short INFOFEED_FALSE = -1;

		/**
		 * At -101 this lies well outside the -1 to 1 span of the other flags, so a switch over
		 * them needs its own case for it, while a plain result < 0 test lumps it together with
		 * INFOFEED_FAILURE and INFOFEED_FALSE.
		 */
		public static final short INFOFEED_SCRIP_UNLOADED = -101;

     //Default Chart Types...
		public static final int LINE_CHART = 1;

		/**
		 * The chart-type codes are not a dense range: 1 to 5 and 8 for the basic kinds, then 14,
		 * 15, 31 and 41, so they cannot index a small array, and a range test between two of them
		 * also catches unrelated types.
		 */
		public static final int HISTOGRAM_CHART = 2;

		/**
		 * Both 14 and 15 are histogram variants, together with HISTOGRAM_CHART at 2; a test for
		 * the histogram family has to name all three values, since a range check from 2 to 15 also
		 * takes in 3, 4, 5 and 8.
		 */
		public static final int HISTOGRAM_UNIT_CHANGE_CHART = 14;

		public static final int HISTOGRAM_LINE_CHART = 15;

		/**
		 * Bar (31) and candle-stick (41) sit far above the other types, so an array sized by the
		 * largest chart-type code would need 42 slots to hold ten distinct values.
		 */
		public static final int BAR_CHART = 31;

		/**
		 * CANDLE_STICK_CHART (41) and SM_CANDLE_STICK_CHART (8) are unrelated numbers, so code
		 * that treats both as candle charts must list both values explicitly.
		 */
		public static final int CANDLE_STICK_CHART = 41;

		/**
		 * The values 1, 2 and 3 of LINE_CHART, HISTOGRAM_CHART and MOUNTAIN_CHART are also used by
		 * LTP_CHART, VOLUME_CHART and OPEN_INTEREST_CHART below, so comparing an int with these
		 * names only makes sense when the field is known to hold a chart-type code.
		 */
		public static final int MOUNTAIN_CHART = 3;

		/**
		 * POINT_CHART is 4 and INVISIBLE_CHART follows at 5; the next basic type jumps to 8,
		 * leaving 6 and 7 without a chart-type name in this class.
		 */
		public static final int POINT_CHART = 4;

     ///Invisible Chart Type Is Used When We Want To Show Only One Indicator And To Make Its Base Invisible.
		public static final int INVISIBLE_CHART = 5;

		/**
		 * 8 is the highest value of the low block from 1 to 8; the remaining chart types are
		 * two-digit codes.
		 */
		public static final int SM_CANDLE_STICK_CHART = 8;

    /**
     *  This variable is used to unchangeable line color or deafult color
     */
		public static final String SET_DEFAULT_STRING = "SetDefault";

    /**
     *  This is the delemiter for the values list
     */
		public static final String VALUE_SAPARATOR = " ";

     // These constants used in Data combinations;
		public static final int LTP_CHART = 1;

		/**
		 * Shares the value 2 with HISTOGRAM_CHART, MINUTE_CHART and
		 * INFOFEED_LOGRATHAMIC_SCALE_TYPE, so the type of the field, not the number, says which
		 * list a 2 came from.
		 */
		public static final int VOLUME_CHART = 2;

    /**
     *  Used to handle open interest chart comibinations.
     */
		public static final int OPEN_INTEREST_CHART = 3;

     //  These constants again used in Flash Quotes; 
		public static final short TICK_CHART = 0;

		/**
		 * The periodicity codes are shorts running 0 to 7 with no gaps, so they fit an eight-entry
		 * table; TICK_CHART is 0, the value a short field holds before anything is assigned to it,
		 * so an unset field reads as tick.
		 */
		public static final short DAILY_CHART = 1;

		/**
		 * The order does not follow bar length: MINUTE_CHART (2) comes after DAILY_CHART (1), and
		 * QUARTERLY_CHART (6) after YEARLY_CHART (5), so a comparison such as type > DAILY_CHART
		 * does not mean a longer bar.
		 */
		public static final short MINUTE_CHART = 2;

		public static final short WEEKLY_CHART = 3;

		public static final short MONTHLY_CHART = 4;

		public static final short YEARLY_CHART = 5;

		/**
		 * The quarter codes below are this value times ten plus the quarter number (61 to 64), and
		 * the half-year codes are HALFYEARLY_CHART times ten plus 1 or 2, so for those codes code
		 * / 10 gives the parent periodicity and code % 10 gives the part.
		 */
		public static final short QUARTERLY_CHART = 6;

		/**
		 * HALFYEARLY_CHART is the last periodicity code; 7 * 10 + 1 = 71 gives HALFYEARONE_CHART.
		 */
		public static final short HALFYEARLY_CHART = 7;
    /**
     *  This is used Intraday/Days/Months/ChartSetting Dialog for Quaterly Chart
     */

		public static final short QUARTERONE_CHART = 61;

		/**
		 * Worked through the rule above: 62 / 10 = 6 = QUARTERLY_CHART and 62 % 10 = 2, the second
		 * quarter.
		 */
		public static final short QUARTERTWO_CHART = 62;

		public static final short QUARTERTHREE_CHART = 63;

		/**
		 * 64 is the largest quarter code; 64 % 10 = 4, and no fifth part is defined.
		 */
		public static final short QUARTERFOUR_CHART = 64;

		/**
		 * 71 / 10 = 7 = HALFYEARLY_CHART and 71 % 10 = 1; half years have only parts 1 and 2,
		 * against 1 to 4 for quarters.
		 */
		public static final short HALFYEARONE_CHART = 71;

		public static final short HALFYEARTWO_CHART = 72;

		//These constants used in setting line width of the charts.
		public static final String CHART_LINE_WIDTH_STRING = "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5";

		/**
		 * Names are joined by '~', the same character as INFOFEED_MULTIPLE_RECORD_SEPERATOR. Split
		 * on '~', the width string gives five names at indexes 0 to 4, this one gives four (0 to
		 * 3), and the arrow string gives three (0 to 2).
		 */
		public static final String CHART_LINE_STYLE_STRING = "LineStyle1~LineStyle2~LineStyle3~LineStyle4";

		/**
		 * '~' has no special meaning in a regular expression, so String.split("~") takes it
		 * literally; "LineArrow1~LineArrow2~LineArrow3".split("~") gives three elements and no
		 * empty ones.
		 */
		public static final String CHART_LINE_ARROWS_STRING = "LineArrow1~LineArrow2~LineArrow3";

    public static final String url = "http://localhost/Chart/1256.txt";

     //Tools Constants...
		public static final int OBJECTS_RECTANGLE_HIEGHT = 5;

		/**
		 * 'user.home' is the standard Java system property key; passed to System.getProperty, it
		 * returns the current user's home directory.
		 */
		public static final String USER_HOME_STRING = "user.home";

		public static final int LINE_HIEGHT = 2;

		/**
		 * Arrow codes pair a side with a fill. 1 and 2 point left, 3 and 4 point right, odd codes
		 * are filled and even ones hollow. So (code - 1) / 2 gives 0 for left and 1 for right, and
		 * code % 2 == 1 marks a filled head; RIGHT_NOTFILL_ARROW (4) gives 1 and false.
		 */
		public static final short LEFT_FILL_ARROW = 1;

		public static final short LEFT_NOTFILL_ARROW = 2;

		public static final short RIGHT_FILL_ARROW = 3;

		public static final short RIGHT_NOTFILL_ARROW = 4;

		public static final short BUY_SIGNAL_LENGTH = 10;

		public static final short BUY_SIGNAL_STROKE = 2;

		/**
		 * DEFAULT_STROKE is 1 and BUY_SIGNAL_STROKE is twice that; both are shorts, so passing
		 * them where a float stroke width is expected widens them exactly.
		 */
		public static final short DEFAULT_STROKE = 1;

     //Indicators Constants
		public static final String INFOFEED_MOVING_AVERAGE_STRING = "Moving Average";

		/**
		 * These names are plain String values; String.equals compares them character by character,
		 * so case, spaces and spelling all matter when one is matched against another.
		 */
		public static final String INFOFEED_DEVIATION_STRING = "Deviation";

		/**
		 * 'Bollinger On price' has a lower-case 'p' while 'Bollinger Band Width' capitalises each
		 * word; equals() is case-sensitive, so text typed as 'Bollinger On Price' does not match
		 * this constant.
		 */
		public static final String INFOFEED_BOLLINGERONPRICE_STRING = "Bollinger On price";

		public static final String INFOFEED_BOLLINGER_BANDWIDTH_STRING = "Bollinger Band Width";  

		/**
		 * 'Horizental Line' and INFOFEED_HORIZONTAL_LINE_STRING's 'Horizontal Line' differ by one
		 * letter, so equals() between the two is false, and a map keyed by one does not find the
		 * other.
		 */
		public static final String INFOFEED_HORIZENTAL_LINE_STRING = "Horizental Line";  

		/**
		 * 'Vertical Line' differs from the tool label INFOFEED_VERTICALLINE_TOOL_STRING, which is
		 * just 'Vertical'; equals() between them is false, while 'Vertical
		 * Line'.startsWith("Vertical") is true.
		 */
		public static final String INFOFEED_VERTICAL_LINE_STRING =  "Vertical Line";  

		public static final String INFOFEED_ENVELOPE_STRING = "Envelope";

		public static final String INFOFEED_DEMA_STRING = "Dema";

		public static final String INFOFEED_TEMA_STRING = "Tema";

		public static final String INFOFEED_DYANAMIC_HORIZONTAL_LINE_STRING = "Dyanamic Horizontal Line";

		public static final String INFOFEED_HORIZONTAL_LINE_STRING = "Horizontal Line";

		public static final String INFOFEED_PIVOT_POINT_STRING = "Pivot Point";

		public static final String INFOFEED_VOLUME_ONPRICE_STRING = "Volume On Price";
		
		public static final String INFOFEED_KELTNERCHANNEL_STRING = "Keltner Channel";
    
		/**
		 * 'Linear Regression' is the indicator text; the tool label
		 * INFOFEED_LINEAR_REGRESSION_STRING is just 'Regression', so 'Linear
		 * Regression'.endsWith("Regression") is true and a suffix match cannot tell the two apart.
		 */
		public static final String INFOFEED_LINEAR_REGRESSION_INDICATOR_STRING = "Linear Regression";   

		public static final String INFOFEED_ICHI_MOKU_STRING = "IchiMoku";
    
		public static final String INFOFEED_AVERAGE_TRUE_RANGE_STRING = "Average True Range";   

		public static final String INFOFEED_ZIGZAG_STRING = "Zig Zag"; 
    
		public static final String INFOFEED_PARABOLIC_SAR_STRING = "Parabolic SAR";   
    
		public static final String INFOFEED_PRICE_RATE_OF_CHANGE_STRING = "Price Rate Of Change";    
    
		public static final String INFOFEED_ON_BALANCE_VOLUME_STRING = "On Balance Volume";    
    
		public static final String INFOFEED_PRICE_OSCILLATOR_STRING = "Price Oscillator";    

		public static final String INFOFEED_VOLUME_OSCILLATOR_STRING = "Volume Oscillator";    
 
		public static final String INFOFEED_VOLUME_RATE_OF_CHANGE_STRING = "Volume Rate Of Change";    

		/**
		 * 'Williams%R' contains '%'. Passed as the format string to String.format, it would be
		 * read as the conversion %R, which Formatter does not know, so the call throws
		 * UnknownFormatConversionException; passed as an argument, it prints unchanged.
		 */
		public static final String INFOFEED_WILLIAMS_PERCENTR_STRING = "Williams%R";    

		public static final String INFOFEED_PRICE_AND_VOLUME_TREND_STRING = "Price And Volume Trend";    

		public static final String INFOFEED_COMMODITY_CHANNEL_INDEX_STRING = "Commodity Channel Index"; 

		/**
		 * 'Change' appears as a whole word inside 'Price Rate Of Change' and 'Volume Rate Of
		 * Change', so a contains("Change") test matches those two names as well as this one.
		 */
		public static final String INFOFEED_CHANGE_STRING = "Change";    

		public static final String INFOFEED_RELATIVE_STRENTH_INDEX_STRING = "Relative Strength Index";    

		public static final String INFOFEED_ACCUMULATION_DISTRIBUTION_STRING = "Accumulation Distribution";    

		public static final String INFOFEED_WILLIAMS_ACCUMULATION_DISTRIBUTION_STRING = "Williams Accumulation Distribution";    

		public static final String INFOFEED_CHAIKINOSCILLATOR_STRING = "Chaikin Oscillator";    

		public static final String INFOFEED_MACD_STRING = "MACD";    

		public static final String INFOFEED_MOMENTUM_STRING = "Momentum";    

		public static final String INFOFEED_SWING_INDEX_STRING = "Swing Index";    

		public static final String INFOFEED_EASE_OF_MOVEMENT_STRING = "Ease Of Movement";    

		public static final String INFOFEED_FORCE_INDEX_STRING = "Force Index";    

		public static final String INFOFEED_NEGATIVE_VOLUME_INDEX_STRING = "Negative Volume Index";    

		public static final String INFOFEED_PERFORMANCE_INDEX_STRING = "Performance Index";    

		public static final String INFOFEED_POSITIVE_VOLUME_INDEX_STRING = "Positive Volume Index";    

		public static final String INFOFEED_ULTIMATE_OSCILLATOR_STRING = "Ultimate Oscillator";    

		public static final String INFOFEED_STOCHASTIC_OSCILLATOR_STRING = "Stochastic Oscillator";    

		public static final String INFOFEED_STANDARD_DEVIATION_STRING = "Standard Deviation";    

		public static final String INFOFEED_ABSOLUTE_DEVIATION_STRING = "Absolute Deviation";    

		public static final String INFOFEED_ADX_STRING = "ADX";   

		public static final String INFOFEED_VOLUMECHART_STRING = "Volume Chart";    
		
		public static final String INFOFEED_LTPCHART_STRING = "LTP";    

		public static final String INFOFEED_HIGH_LOW_SPREAD_STRING = "High Low Spread";	 

		public static final String INFOFEED_HISTORICAL_VOLATILITY_STRING = "Historical Volatility";    

		public static final String INFOFEED_MONEY_FLOW_INDEX_STRING = "Money Flow Index";	   

		public static final String INFOFEED_SUPER_TREND_STRING = "Super Trend";    

		/**
		 * 'Swing' is a prefix of INFOFEED_SWING_INDEX_STRING ('Swing Index'), so
		 * startsWith("Swing") matches both; only equals() separates them.
		 */
		public static final String INFOFEED_SWING_STRING = "Swing";    

		public static final String INFOFEED_OPEN_INTEREST_STRING = "Open Interest";    

		public static final String INFOFEED_TYPICAL_PRICE_STRING = "Typical Price";
   
		public static final String INFOFEED_WEIGHTED_CLOSED_STRING = "Weighted Closed";
		
		public static final String INFOFEED_MEDIAN_PRICE_STRING = "Median Price";
		
		//Cart Indicators
		
		public static final String INFOFEED_AROON_STRING = "Aroon";
  
		/**
		 * 'Aroon Oscillator' begins with INFOFEED_AROON_STRING's 'Aroon', so startsWith("Aroon")
		 * matches both entries.
		 */
		public static final String INFOFEED_AROON_OSCILLATOR_STRING = "Aroon Oscillator";
  
    /**
     * These later names mix spaced words ('Accumulation SwingIndex') with joined ones
     * ('ChaikinMoneyFlow'), so the spacing of each has to be copied exactly when it is matched.
     */
    public static final String INFOFEED_ACCUMULATION_SWINGINDEX_STRING = "Accumulation SwingIndex";
  
    public static final String INFOFEED_CHAIKIN_MONEYFLOW_STRING = "ChaikinMoneyFlow";
  
    public static final String INFOFEED_DIRECTIONAL_MOVEMENT_STRING = "Directional Movement";
    
    public static final String INFOFEED_TRIX_STRING = "TRIX";
    
    public static final String INFOFEED_DETRENDED_PRICE_OSCILLATOR_STRING = "DetrendedPriceOscillator";
    
    public static final String INFOFEED_CHANDE_MOMENTUM_OSCILLATOR_STRING = "ChandeMomentumOscillator";
    
    public static final String INFOFEED_VERTICAL_HORIZONTAL_FILTER_STRING = "VerticalHorizontalFilter";
    
    public static final String INFOFEED_TRADE_VOLUME_INDEX_STRING = "TradeVolumeIndex";
    
    public static final String INFOFEED_ELLIOT_OSCILLATOR_STRING = "Elliot Oscillator";
    
    public static final String INFOFEED_TRUE_STRENGTH_INDEX_STRING = "True Strength Index";
    
    public static final String INFOFEED_MASS_INDEX_STRING = "Mass Index";
    
    /**
     * 'Chaikin Volatility' and INFOFEED_CHAIKINOSCILLATOR_STRING ('Chaikin Oscillator') have a
     * space after 'Chaikin', while INFOFEED_CHAIKIN_MONEYFLOW_STRING joins the words, so
     * contains("Chaikin ") picks up only the two spaced names.
     */
    public static final String INFOFEED_CHAIKIN_VOLATILITY_STRING = "Chaikin Volatility";


   
    // Tools Tags...starts here
		public static final String INFOFEED_PITCH_FORK_STRING = "Andrews/Schiff PitchFork";

		/**
		 * 'Buy Signal' and INFOFEED_SELL_SIGNAL_STRING ('Sell Signal') share the suffix ' Signal',
		 * so endsWith(" Signal") matches both.
		 */
		public static final String INFOFEED_BUY_SIGNAL_STRING = "Buy Signal";

		/**
		 * The Fibonacci tool labels are bare words such as 'Arc', 'Fan' and 'Retrace'; only the
		 * constant name carries the Fibonacci grouping, so code that receives just the text cannot
		 * tell the family from a prefix.
		 */
		public static final String INFOFEED_FIBONACCI_ARC_STRING = "Arc";

    	public static final String INFOFEED_FIBONACCI_FAN_STRING = "Fan";

     	public static final String INFOFEED_FIBONACCI_RETRACE_STRING = "Retrace";
    
    	public static final String INFOFEED_FIBONACCI_PRICE_EXTENSION_STRING = "Price Extension";
    
     	public static final String INFOFEED_FIBONACCI_TIME_EXTENSION_STRING = "Time Extension";

		public static final String INFOFEED_FIBONACCI_TIME_ZONES_STRING = "Time Zones";
    
    	public static final String INFOFEED_FIBONACCI_RULER_STRING = "Ruler";
    
    	/**
    	 * contains("Channel") also matches 'Keltner Channel', 'Commodity Channel Index' and
    	 * 'EquidistantChannel', so this label has to be matched with equals().
    	 */
    	public static final String INFOFEED_FIBONACCI_CHANNEL_STRING = "Channel";

     	/**
     	 * 'Gann Fan' ends with 'Fan', the Fibonacci fan label, so endsWith("Fan") catches both
     	 * tools.
     	 */
     	public static final String INFOFEED_GANN_FAN_STRING = "Gann Fan";
   
    	public static final String INFOFEED_GANN_LINE_STRING = "Gann Line";

     	public static final String INFOFEED_GANN_BOX_STRING = "Gann Box";

    	/**
    	 * The line tool is labelled 'Segment'. The three variants that follow ('By Angle', 'By
    	 * Percentage', 'By Point') share the prefix 'By ', and no other label in this class starts
    	 * with it, so startsWith("By ") picks out exactly those three.
    	 */
    	public static final String INFOFEED_LINE_TOOL_STRING = "Segment";
		
		public static final String INFOFEED_LINE_BY_ANGLE_TOOL_STRING = "By Angle";
		
		public static final String INFOFEED_LINE_BY_PERCENTAGE_TOOL_STRING = "By Percentage";
		
		public static final String INFOFEED_LINE_BY_POINT_TOOL_STRING = "By Point";
		
		public static final String INFOFEED_LINEAR_REGRESSION_STRING = "Regression";

    	public static final String INFOFEED_SELL_SIGNAL_STRING = "Sell Signal";

    	public static final String INFOFEED_SPEED_LINES_TOOL_STRING = "Speed Lines";
		
		/**
		 * 'Vertical' and 'Horizontal' are prefixes of the indicator texts 'Vertical Line' and
		 * 'Horizontal Line' (though not of 'Horizental Line'), so only equals() keeps each tool
		 * apart from its indicator.
		 */
		public static final String INFOFEED_VERTICALLINE_TOOL_STRING = "Vertical";

		public static final String INFOFEED_HORIZONTALLINE_TOOL_STRING = "Horizontal";

		public static final String INFOFEED_TEXT_TOOL_STRING = "Text";

		public static final String INFOFEED_RECTANGLE_TOOL_STRING = "Rectangle";

		public static final String INFOFEED_TRIANGLE_TOOL_STRING = "Triangle";

		public static final String INFOFEED_ELLIPSE_TOOL_STRING = "Ellipse";

		public static final String INFOFEED_ARROW_TOOL_STRING = "Arrow";

		public static final String INFOFEED_PARLLEL_LINES_TOOL_STRING = "Parallel";

		public static final String INFOFEED_GIBBESMEDIAN_LINES_TOOL_STRING = "GibbesMedian";

		public static final String INFOFEED_RAY_LINE_STRING = "RayLine";

		public static final String INFOFEED_EQUIDISTANT_CHANNEL_TOOL_STRING = "EquidistantChannel";
		
		public static final String INFOFEED_WOLF_WAVE_TOOL_STRING = "WolfWave";

		public static final String INFOFEED_TIRONE_LEVELS_TOOL_STRING = "Tirone Levels";
    
    	public static final String INFOFEED_QUADRANT_LINES_TOOL_STRING = "Quadrant Lines";

		public static final String INFOFEED_SAVE_TOOL_STRING = "Save Template";

		/**
		 * 'Save Template' and 'Load Template' share the suffix ' Template'; this text is held
		 * under a name with LOAD_CHART in it.
		 */
		public static final String INFOFEED_LOAD_CHART_TOOL_STRING = "Load Template";

    	public static final String INFOFEED_EXPORT_TO_EXCEL_STRING = "Export To Excel";


     //Setting Tools String
		public static final String INFOFEED_CHART_SETTING_TOOL_STRING = "Settings";

		/**
		 * INFOFEED_CHART_SETTING_TOOL_STRING is 'Settings', plural, while this text ends in
		 * 'Setting', so contains("Setting") matches both but equals() matches only one.
		 */
		public static final String INFOFEED_CHART_TIME_SETTING_STRING = "Chart Time Setting";      


		public static final String INFOFEED_PRINT_CHART_TOOL_STRING = "Print";

    	/**
    	 * 'Daily' here and INFOFEED_DAILY_STRING further down hold the same text, so equals()
    	 * cannot tell which constant a 'Daily' came from.
    	 */
    	public static final String INFOFEED_DAILY_CHART_STRING = "Daily";

     	/**
     	 * 'X Days', 'X Ticks' and 'X Minute' share the prefix 'X ', and none of the fixed labels
     	 * begins with it, so startsWith("X ") picks out exactly these three; INFOFEED_XTICK_STRING
     	 * ('XTick') has no space and is not caught.
     	 */
     	public static final String INFOFEED_XDAYS_CHART_STRING = "X Days";

		public static final String INFOFEED_TICKBYTICK_CHART_STRING = "Tick By Tick";

    	public static final String INFOFEED_XTICKS_CHART_STRING = "X Ticks";

		public static final String INFOFEED_XMINUTE_CHART_STRING = "X Minute";

  //Intraday Used.     
		public static final String INFOFEED_ONE_MINUTE_CHART_STRING = "1 Minute";

		/**
		 * Each intraday label is a number, a space and a unit, so splitting at the first space
		 * yields the count and the unit: '3 Minute' gives 3 and 'Minute', and '2 Hour' gives 2 and
		 * 'Hour'. The minute counts are 1, 3, 5, 10, 15 and 30, and the hour counts 1 to 4.
		 */
		public static final String INFOFEED_THREE_MINUTE_CHART_STRING = "3 Minute";

		public static final String INFOFEED_FIVE_MINUTE_CHART_STRING = "5 Minute";

		public static final String INFOFEED_TEN_MINUTE_CHART_STRING = "10 Minute";
   
		public static final String INFOFEED_FIFTEEN_MINUTE_CHART_STRING = "15 Minute";
   
		public static final String INFOFEED_THIRTY_MINUTE_CHART_STRING = "30 Minute";
   
		public static final String INFOFEED_ONE_HOUR_CHART_STRING = "1 Hour";
   
		public static final String INFOFEED_TWO_HOUR_CHART_STRING = "2 Hour";
   
		public static final String INFOFEED_THREE_HOUR_CHART_STRING = "3 Hour";
   
		public static final String INFOFEED_FOUR_HOUR_CHART_STRING = "4 Hour";
   


  //Days     Used.       
		public static final String INFOFEED_WEEKLY_CHART_STRING = "Weekly";   

		/**
		 * 'Weekly', 'Monthly' and 'Yearly' all end in 'ly'; '3 Monthly' and '6 Monthly' below add
		 * a count in front of the same word.
		 */
		public static final String INFOFEED_MONTHLY_CHART_STRING = "Monthly";    

		public static final String INFOFEED_YEARLY_CHART_STRING = "Yearly";  

		/**
		 * '3 Monthly' and INFOFEED_THREE_MONTH_CHART_STRING's '3 Month' differ only by the
		 * trailing 'ly', so startsWith("3 Month") is true for both, and only equals() tells them
		 * apart.
		 */
		public static final String INFOFEED_QUARTELY_CHART_STRING = "3 Monthly"; 

		/**
		 * Likewise, '6 Monthly' begins with '6 Month' (INFOFEED_SIX_MONTH_CHART_STRING), so the
		 * same prefix overlap applies.
		 */
		public static final String INFOFEED_HALFELY_CHART_STRING = "6 Monthly";

		public static final String INFOFEED_ONE_MONTH_CHART_STRING = "1 Month";

		public static final String INFOFEED_THREE_MONTH_CHART_STRING = "3 Month";

		public static final String INFOFEED_SIX_MONTH_CHART_STRING = "6 Month";

		/**
		 * Span labels use the same number-space-unit shape as the intraday ones: '1 Year' to '30
		 * Year' carry the counts 1, 2, 3, 5, 10, 15, 20 and 30, keeping the singular 'Year' even
		 * for counts above one.
		 */
		public static final String INFOFEED_ONE_YEAR_CHART_STRING = "1 Year";
   
		public static final String INFOFEED_TWO_YEAR_CHART_STRING = "2 Year";
   
		public static final String INFOFEED_THREE_YEAR_CHART_STRING = "3 Year";
   
		public static final String INFOFEED_FIVE_YEAR_CHART_STRING = "5 Year";
	
		public static final String INFOFEED_TEN_YEAR_CHART_STRING = "10 Year";

		public static final String INFOFEED_FIFTEEN_YEAR_CHART_STRING = "15 Year";
   
    
		public static final String INFOFEED_TWENTY_YEAR_CHART_STRING = "20 Year";
   
		public static final String INFOFEED_THIRTY_YEAR_CHART_STRING = "30 Year";


		/**
		 * Splitting 'All Data' at the first space gives 'All', and Integer.parseInt("All") throws
		 * NumberFormatException; 'Today' has no count either, so these labels need their own
		 * branch in any parser that reads a leading number.
		 */
		public static final String INFOFEED_ALL_DATA_CHART_STRING = "All Data";

		public static final String INFOFEED_TODAY_CHART_STRING = "Today";
   
		public static final String INFOFEED_ONE_DAY_CHART_STRING = "1 Day";

		public static final String INFOFEED_ONE_WEEK_CHART_STRING = "1 Week";

     	//Charts Used Tags 
		public static final String INFOFEED_LINE_CHART_STRING = "Line";

    	public static final String INFOFEED_BAR_CHART_STRING = "Bar";

     	/**
     	 * 'Candle Stick Patterns' (INFOFEED_CANDLE_STICK_PATTERN_STRING) starts with this text, so
     	 * startsWith("Candle Stick") matches both labels.
     	 */
     	public static final String INFOFEED_CANDLESTICK_CHART_STRING = "Candle Stick";

    	public static final String INFOFEED_MOUNTAIN_CHART_STRING = "Mountain";

     	public static final String INFOFEED_POINT_CHART_STRING = "Points";


		public static final String INFOFEED_HISTOGRAM_CHART_STRING = "Histogram";

		public static final String INFOFEED_INVISIBLE_CHART_STRING = "Invisible";

		public static final String INFOFEED_LOADING_BUTTON_TEXT = "Loading...";

		public static final String INFOFEED_STOP_BUTTON_TEXT = "Stop";

   		public static final String INFOFEED_BACK_TEST_STRING = "Back Test";

		public static final String INFOFEED_CANDLE_STICK_PATTERN_STRING = "Candle Stick Patterns";

		/**
		 * The moving-average kinds run 0 to 4 with no gaps, so they can index a five-entry array;
		 * simple is 0, which is also the default of an int field that has not been set.
		 */
		public static final int INFOFEED_SIMPLE_MOVING_AVERAGE_CONST = 0;

		public static final int INFOFEED_EXPONENTIONAL_MOVING_AVERAGE_CONST = 1;

		public static final int INFOFEED_WEIGHTED_MOVING_AVERAGE_CONST = 2;

		public static final int INFOFEED_WILDER_MOVING_AVERAGE_CONST = 3;
		
		/**
		 * Triangular is 4, the last of the run; a further kind given 5 would keep the 0-based
		 * indexing gap-free, as long as any array sized for five entries grows with it.
		 */
		public static final int INFOFEED_TRIANGULAR_MOVING_AVERAGE_CONST = 4;
    
		/**
		 * The deviation kinds start at 1, not 0 as the moving-average kinds do, so used as array
		 * indexes they need either an offset of one or an array of three with slot 0 unused.
		 */
		public static final int INFOFEED_STANDARD_DEVIATION_CONST = 1;

		public static final int INFOFEED_ABSOLUTE_DEVIATION_CONST = 2;

		/**
		 * INFOFEED_STANDARD_DEVIATION_CONST above and every *_CONST from here through
		 * INFOFEED_KELTNERCHANNEL_CONST equal 1, so these values do not tell one indicator from
		 * another, and an equality test between any two of them is true.
		 */
		public static final int INFOFEED_BOLLINGERONPRICE_CONST = 1;

		public static final int INFOFEED_ENVELOPE_CONST = 1;

		public static final int INFOFEED_DEMA_CONST = 1;

		public static final int INFOFEED_TEMA_CONST = 1;

		public static final int INFOFEED_DYANAMIC_HORIZONTAL_LINE_CONST = 1;
	
		public static final int INFOFEED_HORIZONTAL_LINE_CONST = 1;

		public static final int INFOFEED_VERTICAL_LINE_CONST = 1;
	
		public static final int INFOFEED_PIVOT_POINT_CONST = 1;

		public static final int INFOFEED_VOLUME_ONPRICE_CONST = 1;

		public static final int INFOFEED_LINEAR_REGRESSION_INDICATOR_CONST = 1;
    
		public static final int INFOFEED_ICHI_MOKU_CONST = 1;
    
		public static final int INFOFEED_AVERAGE_TRUE_RANGE_CONST = 1;
    
		public static final int INFOFEED_ZIGZAG_CONST = 1;
   
		public static final int INFOFEED_MACD_CONST = 1;

		public static final int INFOFEED_ADX_CONST = 1;
	
		public static final int INFOFEED_KELTNERCHANNEL_CONST = 1;



	// The followings 3 Consts related to Log Scale White User Can select..

		public static final int INFOFEED_LINEAR_SCALE_TYPE = 0;
		
		/**
		 * Scale types run 0 (linear), 1 (percent) and 2 (logarithmic) with no gap; 0 is the
		 * default of an unassigned int field, so an unset scale reads as linear.
		 */
		public static final int INFOFEED_PERCENT_SCALE_TYPE = 1;

		public static final int INFOFEED_LOGRATHAMIC_SCALE_TYPE = 2;
    
		//////////Intraday PBC starts here....
		public static final int INFOFEED_ONE_DAY_TICKBYTICK_CHART = 3000;

		//////////Days PBC starts here......
	 	public static final int INFOFEED_ONE_YEARLY_DAILY_CHART = 3001;

		/**
		 * The period codes from 3000 to 3124 are each used once, declared in rising order with no
		 * gap, so code - 3000 gives an index from 0 to 124 into a 125-entry table. Here the daily
		 * spans of 1, 2, 3, 5 and 10 years and all data take 3001 to 3006.
		 */
		public static final int INFOFEED_TWO_YEARLY_DAILY_CHART = 3002;

		public static final int INFOFEED_THREE_YEARLY_DAILY_CHART = 3003;

		public static final int INFOFEED_FIVE_YEARLY_DAILY_CHART = 3004;

		public static final int INFOFEED_TEN_YEARLY_DAILY_CHART = 3005;

		/**
		 * Within a block the codes grow with the span, and the all-data entry closes the block:
		 * 3006 here, 3052 for weekly bars and 3063 for X days.
		 */
		public static final int INFOFEED_ALL_DATA_DAILY_CHART = 3006;
   


		//////////MONTHS PBC starts here......
		public static final int INFOFEED_ONE_MONTHLY_DAILY_CHART = 3007;

		/**
		 * The month spans 1, 3 and 6 take 3007 to 3009; 3009 - 3007 = 2, so the three use
		 * consecutive codes.
		 */
		public static final int INFOFEED_THREE_MONTHLY_DAILY_CHART = 3008;

		public static final int INFOFEED_SIX_MONTHLY_DAILY_CHART = 3009;


		////////// Intraday PBC starts here......
		public static final int INFOFEED_INTRA_DAY_ONE_MINUTE_CHART = 3010;

		/**
		 * One-day minute codes 3010 to 3015 follow the bar sizes 1, 3, 5, 10, 15 and 30 minutes,
		 * the same order as the intraday labels; the weekly block repeats them at 3017 to 3022,
		 * after a tick-by-tick code at 3016.
		 */
		public static final int INFOFEED_INTRA_DAY_THREE_MINUTE_CHART = 3011;

		public static final int INFOFEED_INTRA_DAY_FIVE_MINUTE_CHART = 3012;

		public static final int INFOFEED_INTRA_DAY_TEN_MINUTE_CHART = 3013;

		public static final int INFOFEED_INTRA_DAY_FIFTEEN_MINUTE_CHART = 3014;

		public static final int INFOFEED_INTRA_DAY_THIRTY_MINUTE_CHART = 3015;

		/**
		 * 3016 opens the weekly block with tick-by-tick, and 3017 to 3022 take the six minute
		 * sizes, so the block spans 3022 - 3016 + 1 = 7 codes.
		 */
		public static final int INFOFEED_WEEKLY_TICKBYTICK_CHART = 3016;

		public static final int INFOFEED_WEEKLY_ONE_MINUTE_CHART = 3017;

		public static final int INFOFEED_WEEKLY_THREE_MINUTE_CHART = 3018;

		public static final int INFOFEED_WEEKLY_FIVE_MINUTE_CHART = 3019;

		public static final int INFOFEED_WEEKLY_TEN_MINUTE_CHART = 3020;

		public static final int INFOFEED_WEEKLY_FIFTEEN_MINUTE_CHART = 3021;

		public static final int INFOFEED_WEEKLY_THIRTY_MINUTE_CHART = 3022;

   
	 	/**
	 	 * The one-month minute block, 3023 to 3028, has no tick-by-tick entry, so it holds six
	 	 * codes rather than seven.
	 	 */
	 	public static final int INFOFEED_ONE_MONTHLY_ONE_MINUTE_CHART = 3023;

		public static final int INFOFEED_ONE_MONTHLY_THREE_MINUTE_CHART = 3024;
     
		public static final int INFOFEED_ONE_MONTHLY_FIVE_MINUTE_CHART = 3025;
    
		public static final int INFOFEED_ONE_MONTHLY_TEN_MINUTE_CHART = 3026;

		public static final int INFOFEED_ONE_MONTHLY_FIFTEEN_MINUTE_CHART = 3027;

		public static final int INFOFEED_ONE_MONTHLY_THIRTY_MINUTE_CHART = 3028;

	 	/**
	 	 * The hour codes come in runs of four, for bars of 1 to 4 hours: weekly 3029 to 3032, one
	 	 * month 3033 to 3036, three months 3037 to 3040 and six months 3041 to 3044.
	 	 */
	 	public static final int INFOFEED_WEEKLY_ONE_HOUR_CHART = 3029;

		public static final int INFOFEED_WEEKLY_TWO_HOUR_CHART = 3030;

		public static final int INFOFEED_WEEKLY_THREE_HOUR_CHART = 3031;

		public static final int INFOFEED_WEEKLY_FOUR_HOUR_CHART = 3032;

    
		public static final int INFOFEED_ONE_MONTHLY_ONE_HOUR_CHART = 3033;

		public static final int INFOFEED_ONE_MONTHLY_TWO_HOUR_CHART = 3034;

		public static final int INFOFEED_ONE_MONTHLY_THREE_HOUR_CHART = 3035;

		public static final int INFOFEED_ONE_MONTHLY_FOUR_HOUR_CHART = 3036;

		public static final int INFOFEED_THREE_MONTHLY_ONE_HOUR_CHART = 3037;

		public static final int INFOFEED_THREE_MONTHLY_TWO_HOUR_CHART = 3038;

		public static final int INFOFEED_THREE_MONTHLY_THREE_HOUR_CHART = 3039;

		public static final int INFOFEED_THREE_MONTHLY_FOUR_HOUR_CHART = 3040;
   
    	public static final int INFOFEED_SIX_MONTHLY_ONE_HOUR_CHART = 3041;

		public static final int INFOFEED_SIX_MONTHLY_TWO_HOUR_CHART = 3042;

		public static final int INFOFEED_SIX_MONTHLY_THREE_HOUR_CHART = 3043;

		public static final int INFOFEED_SIX_MONTHLY_FOUR_HOUR_CHART = 3044;
   
    
		/**
		 * INFOFEED_ONE_YEARLY_THREE_HOUR_CHART (3045) and INFOFEED_ONE_YEAR_THREE_HOUR_CHART
		 * (3099) differ only by 'YEARLY' against 'YEAR' yet hold different codes, as do the
		 * four-hour pair 3046 and 3101, so the exact name decides which code is used.
		 */
		public static final int INFOFEED_ONE_YEARLY_THREE_HOUR_CHART = 3045;

		public static final int INFOFEED_ONE_YEARLY_FOUR_HOUR_CHART = 3046;
   

		/**
		 * The weekly-bar spans of 1, 2, 3, 5 and 10 years and all data take 3047 to 3052, the same
		 * span order as the daily block 3001 to 3006, shifted by 46.
		 */
		public static final int INFOFEED_ONE_YEARLY_WEEKLY_CHART = 3047;

		public static final int INFOFEED_TWO_YEARLY_WEEKLY_CHART = 3048;

		public static final int INFOFEED_THREE_YEARLY_WEEKLY_CHART = 3049;

		public static final int INFOFEED_FIVE_YEARLY_WEEKLY_CHART = 3050;

		public static final int INFOFEED_TEN_YEARLY_WEEKLY_CHART = 3051;

		public static final int INFOFEED_ALLDATA_WEEKLY_CHART = 3052;
   
  	   

		 	/**
		 	 * X-count codes: one-day and weekly X ticks take 3053 and 3054, then X days from one
		 	 * month to all data take 3055 to 3063, which is 3063 - 3055 + 1 = 9 spans.
		 	 */
		 	public static final int INFOFEED_ONE_DAY_X_TICKS_CHART = 3053;

		 	public static final int  INFOFEED_WEEKLY_X_TICKS_CHART   = 3054;

		 	public static final int INFOFEED_ONE_MONTHLY_X_DAYS_CHART      = 3055;
     
		 	public static final int INFOFEED_THREE_MONTHLY_X_DAYS_CHART    = 3056;
   
		 	public static final int INFOFEED_SIX_MONTHLY_X_DAYS_CHART     = 3057;
   
		 	public static final int INFOFEED_ONE_YEARLY_X_DAYS_CHART       = 3058;
   
		 	public static final int INFOFEED_TWO_YEARLY_X_DAYS_CHART       = 3059;
   
		 	public static final int INFOFEED_THREE_YEARLY_X_DAYS_CHART     = 3060;
   
		 	public static final int  INFOFEED_FIVE_YEARLY_X_DAYS_CHART      = 3061;
   
		 	public static final int  INFOFEED_TEN_YEARLY_X_DAYS_CHART       = 3062;
   
		 	public static final int  INFOFEED_ALLDATA_X_DAYS_CHART          = 3063;
    
    
		 	/**
		 	 * X-minute codes start at 3064 for one day, 3065 for weekly and 3066 for one month;
		 	 * the three-month to all-data X-minute codes sit apart at 3091 to 3094.
		 	 */
		 	public static final int  INFOFEED_INTRADAY_X_MINUTE_CHART         = 3064;
    
		 	public static final int  INFOFEED_WEEKLY_X_MINUTE_CHART          = 3065;
    
		 	public static final int  INFOFEED_ONE_MONTHLY_X_MINUTE_CHART       = 3066;
   
		 	/**
		 	 * From 3067, the long-span minute codes come in groups of four per bar size (three
		 	 * months, six months, one year, all data): 1 minute 3067 to 3070, 3 minute 3071 to
		 	 * 3074, 5 minute 3075 to 3078, 10 minute 3079 to 3082, 15 minute 3083 to 3086 and 30
		 	 * minute 3087 to 3090.
		 	 */
		 	public static final int  INFOFEED_THREE_MONTHLY_ONE_MINUTE_CHART    = 3067;
   
		 	public static final int  INFOFEED_SIX_MONTHLY_ONE_MINUTE_CHART      = 3068;
   
		 	public static final int  INFOFEED_ONE_YEAR_ONE_MINUTE_CHART        = 3069;
   
		 	public static final int  INFOFEED_ALLDATA_ONE_MINUTE_CHART         = 3070;
   

		 	public static final int  INFOFEED_THREE_MONTHLY_THREE_MINUTE_CHART    = 3071;
   
		 	public static final int  INFOFEED_SIX_MONTHLY_THREE_MINUTE_CHART      = 3072;
   
		 	public static final int  INFOFEED_ONE_YEAR_THREE_MINUTE_CHART        = 3073;
   
		 	public static final int  INFOFEED_ALLDATA_THREE_MINUTE_CHART         = 3074;
   
		 	public static final int  INFOFEED_THREE_MONTHLY_FIVE_MINUTE_CHART    = 3075;
   
		 	public static final int  INFOFEED_SIX_MONTHLY_FIVE_MINUTE_CHART      = 3076;
   
		 	public static final int  INFOFEED_ONE_YEAR_FIVE_MINUTE_CHART        = 3077;
   
		 	public static final int  INFOFEED_ALLDATA_FIVE_MINUTE_CHART         = 3078;
   

		 	public static final int  INFOFEED_THREE_MONTHLY_TEN_MINUTE_CHART    = 3079;
   
		 	public static final int  INFOFEED_SIX_MONTHLY_TEN_MINUTE_CHART      = 3080;
   
		 	public static final int  INFOFEED_ONE_YEAR_TEN_MINUTE_CHART        = 3081;
   
		 	public static final int  INFOFEED_ALLDATA_TEN_MINUTE_CHART         = 3082;
   
		 	public static final int  INFOFEED_THREE_MONTHLY_FIFTEEN_MINUTE_CHART    = 3083;
   
		 	public static final int  INFOFEED_SIX_MONTHLY_FIFTEEN_MINUTE_CHART      = 3084;
   
		 	public static final int  INFOFEED_ONE_YEAR_FIFTEEN_MINUTE_CHART        = 3085;
   
		 	public static final int  INFOFEED_ALLDATA_FIFTEEN_MINUTE_CHART         = 3086;
   

		 	public static final int  INFOFEED_THREE_MONTHLY_THIRTY_MINUTE_CHART    = 3087;
   
		 	public static final int  INFOFEED_SIX_MONTHLY_THIRTY_MINUTE_CHART      = 3088;
   
		 	public static final int  INFOFEED_ONE_YEAR_THIRTY_MINUTE_CHART        = 3089;
   
		 	public static final int  INFOFEED_ALLDATA_THIRTY_MINUTE_CHART         = 3090;
   

		 	public static final int  INFOFEED_THREE_MONTHLY_X_MINUTE_CHART    = 3091;
   
		 	public static final int  INFOFEED_SIX_MONTHLY_X_MINUTE_CHART      = 3092;
   
		 	public static final int  INFOFEED_ONE_YEAR_X_MINUTE_CHART        = 3093;
   
		 	public static final int  INFOFEED_ALLDATA_X_MINUTE_CHART         = 3094;
   
   
		 	/**
		 	 * Long-span hour codes pair one year with all data for each bar size: 1 hour 3095 and
		 	 * 3096, 2 hour 3097 and 3098, 3 hour 3099 and 3100, 4 hour 3101 and 3102.
		 	 */
		 	public static final int INFOFEED_ONE_YEAR_ONE_HOUR_CHART         = 3095;
   
		 	public static final int INFOFEED_ALLDATA_ONE_HOUR_CHART          = 3096;
   
		 	public static final int INFOFEED_ONE_YEAR_TWO_HOUR_CHART         = 3097;
   
		 	public static final int  INFOFEED_ALLDATA_TWO_HOUR_CHART          = 3098;
   
		 	public static final int  INFOFEED_ONE_YEAR_THREE_HOUR_CHART       = 3099;
   
		 	public static final int  INFOFEED_ALLDATA_THREE_HOUR_CHART        = 3100;
   
		 	public static final int  INFOFEED_ONE_YEAR_FOUR_HOUR_CHART        = 3101;
   
		 	public static final int  INFOFEED_ALLDATA_FOUR_HOUR_CHART         = 3102;

//////////PBC For Months  starts here......
		 	public static final int  INFOFEED_ONE_YEARLY_MONTHLY_CHART         = 3103;
   
		 	/**
		 	 * Monthly bars cover 1, 2, 3, 5 and 10 years and all data at 3103 to 3108, the same
		 	 * six-span order as the daily and weekly blocks.
		 	 */
		 	public static final int  INFOFEED_TWO_YEARLY_MONTHLY_CHART        = 3104;

   
		 	public static final int  INFOFEED_THREE_YEARLY_MONTHLY_CHART        = 3105;
   
		 	public static final int  INFOFEED_FIVE_YEARLY_MONTHLY_CHART        = 3106;
   
		 	public static final int  INFOFEED_TEN_YEARLY_MONTHLY_CHART        = 3107;
   
		 	public static final int  INFOFEED_ALLDATA_MONTHLY_CHART         = 3108;
   

    //////////PBC For Years  starts here......
		 	public static final int  INFOFEED_TEN_YEARLY_YEARLY_CHART         = 3109;
   
		 	/**
		 	 * Yearly bars start at ten years: 10, 20 and 30 years and all data take 3109 to 3112.
		 	 */
		 	public static final int  INFOFEED_TWENTY_YEARLY_YEARLY_CHART        = 3110;

   
		 	public static final int  INFOFEED_THIRTY_YEARLY_YEARLY_CHART        = 3111;
   
		 	public static final int  INFOFEED_ALLDATA_YEARLY_CHART         = 3112;


    //////////PBC For Quaterly starts here......
		 	public static final int  INFOFEED_FIVE_YEARLY_QUARTELY_CHART         = 3113;
   		  
		 	/**
		 	 * Quarterly bars cover 5, 10, 15 and 20 years and all data at 3113 to 3117; the
		 	 * half-yearly block 3118 to 3122 uses the same spans in the same order, shifted by 5.
		 	 */
		 	public static final int  INFOFEED_TEN_YEARLY_QUARTELY_CHART        = 3114;

   
		 	public static final int  INFOFEED_FIFTEEN_YEARLY_QUARTELY_CHART        = 3115;
   
		 	public static final int  INFOFEED_TWENTY_YEARLY_QUARTELY_CHART         = 3116;
   
		 	public static final int  INFOFEED_ALLDATA_QUARTELY_CHART         = 3117;


    //////////   PBC For Halfely starts here......
		 	public static final int  INFOFEED_FIVE_YEARLY_HALFELY_CHART         = 3118;
   
		 	public static final int  INFOFEED_TEN_YEARLY_HALFELY_CHART        = 3119;

   
		 	public static final int  INFOFEED_FIFTEEN_YEARLY_HALFELY_CHART        = 3120;
   
		 	public static final int  INFOFEED_TWENTY_YEARLY_HALFELY_CHART         = 3121;
   
		 	public static final int  INFOFEED_ALLDATA_HALFELY_CHART         = 3122;
    
		 	/**
		 	 * The today codes 3123 and 3124 come last, after the half-yearly block, and are not
		 	 * next to INFOFEED_ONE_DAY_TICKBYTICK_CHART (3000) or INFOFEED_ONE_DAY_X_TICKS_CHART
		 	 * (3053), so a range test over the one-day codes has to add them separately.
		 	 */
		 	public static final int INFOFEED_TODAY_TICKBYTICK_CHART = 3123;
    
    //Added to display today's X tick data
		 	public static final int INFOFEED_TODAY_X_TICKS_CHART = 3124;
    


            //Tick Element Type using in Flash Quotes

	public static final int INFOFEED_LTP_TICK_ELEMENT_TYPE = 4001;

        /**
         * The tick element codes run from 4001 (LTP) to 4006 (close) without gaps, so code - 4001
         * gives 0 to 5, an index into a six-entry array.
         */
        public static final int INFOFEED_VOLUME_TICK_ELEMENT_TYPE = 4002;

	public static final int INFOFEED_HIGH_TICK_ELEMENT_TYPE = 4003;

        public static final int INFOFEED_LOW_TICK_ELEMENT_TYPE = 4004;

        public static final int INFOFEED_OPEN_TICK_ELEMENT_TYPE = 4005;

        public static final int INFOFEED_CLOSE_TICK_ELEMENT_TYPE = 4006;

        /**
         * HISTORYTOTALTICK is 6, the same as the number of tick element codes from 4001 to 4006
         * above.
         */
        public static final int HISTORYTOTALTICK = 6;
  
    //Some Maximum Const Used in Indicatro Graphics
	public static final int INFOFEED_MAX_NEW_PLOTTER_INDICATOR = Integer.MAX_VALUE;
    
	/**
	 * Like INFOFEED_MAX_NEW_PLOTTER_INDICATOR, this is Integer.MAX_VALUE, so a test count < limit
	 * rejects only that one value, and limit + 1 wraps round to Integer.MIN_VALUE, a negative
	 * number.
	 */
	public static final int INFOFEED_MAX_PRICE_INDICATOR = Integer.MAX_VALUE;
    
	/**
	 * 1024 * 1024 * 16 = 16,777,216, well below Integer.MAX_VALUE, so the int product does not
	 * overflow; a byte array of this length takes 16 MiB of heap in one allocation.
	 */
	public static final int INFOFEED_DECOMPRESSION_BUFFER_SIZE = 1024 * 1024 * 16 ;
    

            //String Separater Used in Flash Quotes

        public static final String INFOFEED_LINE_SEPERATOR = "\r\n"; 

        /**
         * '~' is also the joiner in the line-setting strings and the middle of each 'x~y' term in
         * the candle pattern strings, so splitting pattern text on this separator would cut every
         * term in two.
         */
        public static final String INFOFEED_MULTIPLE_RECORD_SEPERATOR = "~"; 

        /**
         * '|' means alternation in a regular expression, so String.split("|") splits between every
         * character; it has to be escaped as "\\|" or wrapped with Pattern.quote, or the text must
         * be cut with indexOf or a StringTokenizer.
         */
        public static final String INFOFEED_FIELD_SEPERATOR = "|"; 

    //TreeItemString Seperator
    public static final String INFOFEED_MENUITEMS_SEPARATOR = "MenuItemsSeparator" ; 

	/**
	 * The kinds 1 to 3 reuse the values of LINE_CHART, HISTOGRAM_CHART and MOUNTAIN_CHART; here 1
	 * is a line-chart indicator, 2 a new-plotter indicator and 3 a tool.
	 */
	public static final int LINE_CHART_INDICATOR_INT = 1;

	public static final int NEW_PLOTTER_INDICATOR_INT = 2;

	public static final int TOOL_INT = 3;
    
   	/**
   	 * The component codes 5001 to 5006 form a gap-free block, so code - 5001 gives 0 to 5, and no
   	 * other code in this class falls between 5000 and 5999.
   	 */
   	public static final int GENERAL_LABEL_TYPE = 5001;

	public static final int GENERAL_BUTTON_TYPE = 5002;

	public static final int GENERAL_SPINNER_TYPE = 5003;

	public static final int GENERAL_COMBOBOX_TYPE = 5004;

	public static final int GENERAL_TEXTFIELD_TYPE = 5005;

	public static final int GENERAL_CHECKBOX_TYPE = 5006;

	public static final int SPINNER_INTEGER_NUMBERMODEL_TYPE = 1;
    
    	/**
    	 * Spinner model codes 1 to 7 are each used once, but not in declaration order: integer 1,
    	 * list width 2, list style 3, floating 4, date 5, arrow 6 and four-digit floating 7.
    	 */
    	public static final int SPINNER_FLOATING_NUMBERMODEL_TYPE = 4;

 	public static final int SPINNER_LISTMODEL_WIDTHTYPE = 2;
    
    	public static final int SPINNER_LISTMODEL_STYLETYPE = 3;

     	public static final int SPINNER_LISTMODEL_DATE_TYPE = 5;
     
     	public static final int SPINNER_LISTMODEL_ARROWTYPE = 6;
     
     /*Floating Spinner of Four Digit Number*/
     
	public static final int SPINNER_FLOATING_NUMBERMODEL_WITH_FOUR_DIGIT_NUMBER_TYPE = 7;
    //For Series pop up Button and Combo height

	
   	public static final int COMBOBOX_AND_BUTTON_HEIGHT = 18;
    
    	public static final int DISPLAY_LABEL_HEIGHT = 2;
    
    	/**
    	 * '*' is a quantifier in a regular expression, so String.split("*") throws
    	 * PatternSyntaxException; splitting color text on this separator needs "\\*" or
    	 * Pattern.quote.
    	 */
    	public static final String RGBCOLORSEPARATOR = "*";

    //For YaxisPercentageWidth

  	public static final int YAXIS_PERCENTAGE_WIDHT = 10;
    
    	/**
    	 * The minimum of 50 lies below the maximum of 60, the order that any clamp between the two
    	 * relies on; both sit beside YAXIS_PERCENTAGE_WIDHT (10).
    	 */
    	public static final int YAXIS_PERCENTAGE_MIN_WIDHT = 50;
    
    	public static final int YAXIS_PERCENTAGE_MAX_WIDHT = 60;

  public static final short MOUSE_CLICK = 1;

  /**
   * MOUSE_CLICK (1) and MOUSE_MOVE_ONPAINT (2) are shorts, and 0 belongs to neither, so a short
   * field left at its default matches no mouse kind.
   */
  public static final short MOUSE_MOVE_ONPAINT = 2;
    
  public static final int  MIN_MAX_BUTTONS_WIDTH_INT = 60;
    
  public static final int MIN_MAX_BUTTONS_HEIGHT_INT = 13;

  /**
   * Restore is 0 and delete is 1, so an int request field left at its default of 0 reads as a
   * restore.
   */
  public static final int RESTORE_REQUEST_INT = 0;

  public static final int DELETE_REQUEST_INT = 1;

  public static final int MAXIMUM_HEIGHT_OF_TOOLBAR_BUTTONS = 22;
  
  public static final int EXTRA_HEIGHT_IN_TOOLS_POPMENU = 5;
  
  public static final int MINIMUM_HEIGHT_WHILE_RESIZING_INT = 20;
  
  //Percentage Of AWTYaxis
  public static final int PERCENTAGE_OF_HEIGHT_INT = 20;
  
  public static final int MINIMUM_HEIGHT_OF_SOUTH_PANEL = 120;

  /**
   * The zoom panel is 155 wide with tools and 115 without, so the tools account for 155 - 115 = 40
   * of its width.
   */
  public static final int WIDTH_OF_ZOOM_PANEL_WITH_TOOLS_ADDED = 155;

  public static final int WIDTH_OF_ZOOM_PANEL_WITHOUT_TOOLS = 115;
  
  public static final int WIDTH_OF_CONFIGURATION_PANEL = 140;

  public static final int WIDTH_OF_TOOLBAR_PANEL = 23;
  
  //NewPlotter Colors
		public static final Color NEW_PLOTTER_UPTREND_COLOR = Color.BLACK;
    
		/**
		 * Both new-plotter trend colors are Color.BLACK, so equals() between the two is true and
		 * they do not distinguish an up trend from a down trend.
		 */
		public static final Color NEW_PLOTTER_DOWNTREND_COLOR = Color.BLACK;

		/**
		 * Color.darker() scales each channel by 0.7 and truncates, so green (0, 255, 0) becomes
		 * (0, 178, 0).
		 */
		public static final Color UPTREND_DARKER_COLOR = Color.green.darker();

		/**
		 * new Color(int) reads red, green and blue from bits 16 to 23, 8 to 15 and 0 to 7, so
		 * 0x00ff00 gives (0, 255, 0) with full alpha, the same RGB as Color.GREEN.
		 */
		public static final Color UPTREND_COLOR = new Color(0x00ff00);

		/**
		 * 0xcc0000 gives red 204, green 0 and blue 0 with full alpha, a darker red than Color.RED
		 * (255, 0, 0).
		 */
		public static final Color DOWNTREND_COLOR = new Color(0xcc0000);

  // For high lighting of rectangle when selected by user.
    public static final Color HIGHLIGHTING_COLOR_FOR_DELETE_TOOL=Color.ORANGE;
   
  // For Highlighting Indicator
  public static final Color HIGHLIGHTING_COLOR_FOR_DELETE_INDICATOR=Color.ORANGE;
  
  /**
   * 1e-11f is not zero, so value == 0 is false for it; because the float literal is rounded, the
   * double 1e-11 does not equal it, so comparisons against this constant have to be made on float
   * values.
   */
  public static final float INFOFEED_DEFAULT_Y_VALUE = 1e-11f;

  /**
   * 1,000,000,000 fits in an int, and twice it (2,000,000,000) still fits, but three times exceeds
   * Integer.MAX_VALUE (2,147,483,647) and wraps negative.
   */
  public static final int INFOFEED_DEFAULT_INDEX = 1000000000;

  /**
   * The four conversion labels share the infix '-to-', so splitting on "-to-" gives the source and
   * the target: 'Min-to-Hour' yields 'Min' and 'Hour', and 'Min-to-Min/TickByTick' yields 'Min'
   * and 'Min/TickByTick'.
   */
  public static final String INFOFEED_MINUTES_TO_HOUR = "Min-to-Hour";

  public static final String INFOFEED_MINUTES_TO_MINUTES_OR_TICK_BY_TICK = "Min-to-Min/TickByTick";

  public static final String INFOFEED_HOUR_TO_HOUR = "Hour-to-Hour";

  public static final String INFOFEED_HOUR_TO_MINUTES_OR_TICK_BY_TICK = "Hour-to-Min";

  public static final String INFOFEED_MINUTES_STRING = "Minutes";

  public static final String INFOFEED_HOUR_STRING = "Hour";

  public static final String INFOFEED_TICK_STRING = "Tick";

  public static final String INFOFEED_DAILY_STRING = "Daily";

  public static final String INFOFEED_WEEK_STRING = "Week";

  /**
   * 'XTick' has no space, unlike INFOFEED_XTICKS_CHART_STRING ('X Ticks'), so the two never
   * compare equal.
   */
  public static final String INFOFEED_XTICK_STRING = "XTick";

  /*ScanConditon Operator*/
  public static final int INFOFEED_AND_OPERATOR = 40001;

  /**
   * The scan operator codes run from 40001 (and) to 40009 (cross under) in one block. The candle
   * pattern strings below write 40001 and 40003 to 40007 as literal digits, so changing a value
   * here leaves those strings unchanged.
   */
  public static final int INFOFEED_OR_OPERATOR = 40002;

  public static final int INFOFEED_GT_OPERATOR = 40003;

  public static final int INFOFEED_GTEQ_OPERATOR = 40004;

  public static final int INFOFEED_LT_OPERATOR = 40005;

  public static final int INFOFEED_LTEQ_OPERATOR = 40006;

  public static final int INFOFEED_EQ_OPERATOR = 40007;

  public static final int INFOFEED_CROSS_OVER_OPERATOR = 40008;

  /**
   * The comparison codes 40003 to 40009 follow the same order as INFOFEED_OPERATOR_LIST below (>,
   * >=, <, <=, =, Cross Over, Cross Under), so list index i lines up with code 40003 + i; index 4,
   * '=', matches 40007, INFOFEED_EQ_OPERATOR.
   */
  public static final int INFOFEED_CROSS_UNDER_OPERATOR = 40009;

/*ScanFilter Operator List*/
  public static final String[] INFOFEED_OPERATOR_LIST = {
    ">", ">=", "<", "<=", "=", "Cross Over", "Cross Under"};
  
  /**
   * The four condition kinds take 500001 to 500004 in one gap-free run, so kind - 500001 gives 0
   * to 3.
   */
  public static final int INFOFEED_SELECTED_BUY_CONDITION = 500001;

  public static final int INFOFEED_SELECTED_SELL_CONDITION = 500002;

  public static final int INFOFEED_SELECTED_SELLSHORT_CONDITION = 500003;

  public static final int INFOFEED_SELECTED_EXITSHORT_CONDITION = 500004;
  
/*Scan Operand2 value type*/

  public static final String INFOFEED_OPERAND2_VALUE_STRING = "Value";

  /**
   * '#VALUE#' contains '#', the character that ends each term in the candle pattern strings, so
   * text that may hold this tag cannot be split on '#' without breaking the tag apart.
   */
  public static final String INFOFEED_OPERAND2_VALUE_TAG = "#VALUE#";

  public static final int INFOFEED_OPERAND2_CONSTANT = 40009;
  
  public static final int INFOFEED_DEFAULT_POPUP_IMAGE_LOC = 10;

  public static final String INFOFEED_DEFAULT_STRING = "     ";
  
/* This constant is used to use a graphical component either from AWT or Swing */
  public static final int APPLICATION_ID_FOR_AWT = 0;
  
  /**
   * AWT is 0 and Swing is 1, so an int field left at its default selects AWT.
   */
  public static final int APPLICATION_ID_FOR_SWING = 1;
  
  /*Cursor types*/
  public static final int CURSOR_TYPE_CROSS_LINES = 0;
  
  /**
   * Cursor types run 0 to 3; CURSOR_TYPE_CROSS_LINES, at 0, is what an unassigned int field holds.
   */
  public static final int CURSOR_TYPE_VERTICAL_LINE = 1;
  
  public static final int CURSOR_TYPE_CIRCLE = 2;
  
  public static final int CURSOR_TYPE_NONE = 3;
  

  /**
   * 0.7f is stored as the nearest float, not exactly 0.7, so comparing a computed width with ==
   * can fail; as a stroke width it is narrower than DEFAULT_STROKE (1).
   */
  public static final float  LINE_WIDTH = 0.7f;
  
  /**
   * 2147483647 is Integer.MAX_VALUE written out, so period + 1 at this value wraps to
   * Integer.MIN_VALUE.
   */
  public static final int INDICATOR_PERIOD = 2147483647;
  
  /**
   * The literal rounds to Float.MAX_VALUE, the largest finite float, so multiplying it by any
   * float greater than 1 gives Float.POSITIVE_INFINITY.
   */
  public static final float  INDICATOR_MULTIPLIER = 3.4028234979793500000000000000000000e+38f;

  public static final int INFOFEED_PROBACK_ALERT_WINDOW_WIDTH = 230;

  public static final int INFOFEED_PROBACK_ALERT_WINDOW_HEIGHT= 140;

  public static final int INFOFEED_MENU_PANEL_BUTTON_WIDTH = 70;

  public static final int INFOFEED_DEFAULT_ARROW_SIGNAL_DISPLAY_LOC = 10;
  
  public static final int INFOFEED_DEFAULT_CROSS_SIGNAL_DISPLAY_LOC = 17;
  
  public static final int INFOFEED_DEFAULT_PROFIT_LOSS_TRIANGLE_SIGNAL_DISPLAY = 14;

  /**
   * The signal display offsets rise from 10 (arrow) through 14 (profit/loss triangle) and 17
   * (cross) to 20 (stop-loss triangle).
   */
  public static final int INFOFEED_DEFAULT_STOP_LOSS_TRIANGLE_SIGNAL_DISPLAY_LOC = 20;
                       
/*Min and Max of Spinner of Tools*/
  public static final float TOOLS_MIN_VALUE_SPINNER=-1000000000;

  /**
   * The upper bound is Float.MAX_VALUE, about 3.4e38, against a lower bound of -1,000,000,000, so
   * the tools spinner range is far from symmetric.
   */
  public static final float TOOLS_MAX_VALUE_SPINNER=Float.MAX_VALUE;
  
  /**
   * File chooser kinds run 0 to 2, and template is 0, the default of an unset short field.
   */
  public static final short TEMPLATE_FILE_CHOOSER=0;

  public static final short PRINT_FILE_CHOOSER=1;

  public static final short EXPORT_DATA_FILE_CHOOSER=2;

  /* Max Excel Ticks*/
  public static final short INFOFEED_MAX_DAILY_TICK_ALLOWED_IN_EXCEL = 2000;

  /**
   * All the Excel limits are shorts, whose largest value is 32767, so 2000, 364, 100, 30, 15 and 7
   * are all far from overflow; the limits fall as the bar period grows longer.
   */
  public static final short INFOFEED_MAX_WEEKLY_TICK_ALLOWED_IN_EXCEL = 364;

  public static final short INFOFEED_MAX_MONTHLY_TICK_ALLOWED_IN_EXCEL = 100;

  public static final short INFOFEED_MAX_QUARTERLY_TICK_ALLOWED_IN_EXCEL = 30;

  public static final short INFOFEED_MAX_HAFEYEARLY_TICK_ALLOWED_IN_EXCEL = 15;

  public static final short INFOFEED_MAX_YEALY_TICK_ALLOWED_IN_EXCEL = 7;
  
  //PerformanceChart
  public static final short  TICKERPLANTCHARTTYPE= 10001;

  /**
   * 10001 and 10002 fit in a short, whose maximum is 32767, and no other code in this class uses
   * them.
   */
  public static final short PERFORMANCECHARTTYPE= 10002;

  public static final String  INFOFEED_PERFORMANCE_SPREAD_STRING = "Performance Spread";
  
  public static final String INFOFEED_RELATIVECOMPARATIVE_STRENGTH_STRING = "Relative Comparative Strength";

  /**
   * '<INSTRUMENTCONFIG>' uses the same angle-bracket tag form as the candle pattern tags below.
   */
  public static final String INFOFEED_INSTRUMENT_CONFIG_STRING = "<INSTRUMENTCONFIG>";

  /*** This is the package Name to get Chart Class*/
  public static final String CHART_PACKAGE_STRING = "Chart.";
  
  /*** This is name of the TickerPlant Chart Name */
  public static final String TICKERPLANTCHARTSTRING = "TChart";

  /**
   * Prefixed with CHART_PACKAGE_STRING, these give 'Chart.TChart' and 'Chart.PChart', fully
   * qualified names in this class's own package, the form that Class.forName expects.
   */
  public static final String PERFCHARTSTRING = "PChart";
  
  //Fibonacci Tools Property
  public static final int FibonacciRulerDefulatHeight=50;

  /**
   * The version tags all end in '#'. ALERT_DISABLED_ADV_VERSION_OF_CHART ends with 'Adv#', so
   * endsWith(ADVANCE_VERSION_OF_CHART) and contains(ADVANCE_VERSION_OF_CHART) are true for it too,
   * while startsWith("Adv#") holds only for the advanced tag itself.
   */
  public static final String ADVANCE_VERSION_OF_CHART = "Adv#";
  
  public static final String BASIC_VERSION_OF_CHART = "Bas#";
  
  public static final String ALERT_DISABLED_ADV_VERSION_OF_CHART = "ALRT_DISBLD_Adv#";
  
  public static final int ADVANCE_VERSION_NO_CHART = 0;
  
  public static final int ALERT_DISABLED_ADV_VERSION_NO_CHART = 1;
  
  public static final int BASIC_VERSION_NO_CHART = 2;

  /**
   * The request codes swap advanced and alert-disabled relative to the *_NO_CHART codes (1 and 0,
   * against 0 and 1), while basic is 2 in both, so turning one kind of code into the other needs a
   * mapping rather than a copy.
   */
  public static final int ADVANCE_VERSION_NO_CHART_REQUEST = 1;
  
  public static final int ALERT_DISABLED_ADV_VERSION_NO_CHART_REQUEST = 0;
  
  public static final int BASIC_VERSION_NO_CHART_REQUEST = 2;
  
  //GridDensity Properties
  public static final int GRID_DENSITY_LOW=0;

  public static final int GRID_DENSITY_MEDIUM=1;

  /**
   * Grid density runs from 0 (low) to 2 (high), so a larger value means a denser grid, and an
   * unset int field reads as low.
   */
  public static final int GRID_DENSITY_HIGH=2;

  
  //float Value using in Vector;
  public static final float VECTOR_INITIAL_CAPACITY=1.2f;

  public static final float VECTOR_INITIAL_CAPACITY_INCREMENT=0.2f;

  public static final short STOP_LONG_POSITION=0;
  
  public static final short STOP_SHORT_POSITION=1;
  
  public static final int HORIZONTAL_EXPORT_TO_EXCEL=0;
  
  public static final int VERTICAL_EXPORT_TO_EXCEL=1;

  public static final int INDICATORS_WITH_HIGHLIGHTED=0;

  public static final int INDICATORS_WITHOUT_HIGHLIGHTED=1;
  
  /**
   * The candle data fields are 0 (LTP), 1 (open), 2 (high) and 3 (low), and in the pattern strings
   * below the first number of every 'x~y' term falls in this same range of 0 to 3.
   */
  public static final short INFOFEED_CANDLE_DATA_LTP_CONSTANTS = 0;

  public static final short INFOFEED_CANDLE_DATA_OPEN_CONSTANTS = 1;

  public static final short INFOFEED_CANDLE_DATA_HIGH_CONSTANTS = 2;

  public static final short INFOFEED_CANDLE_DATA_LOW_CONSTANTS = 3;

  /**
   * The arithmetic codes run from 101 (plus) to 107 (small average) in one block; the pattern
   * strings embed them through String.valueOf, so a change here carries into those strings when
   * the class initializes.
   */
  public static final int INFOFEED_CANDLE_DATA_PLUS_OPERATOR = 101;

  public static final int INFOFEED_CANDLE_DATA_MINUS_OPERATOR = 102;

  public static final int INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR = 103;

  public static final int INFOFEED_CANDLE_DATA_DIVIDE_OPERATOR = 104;

  public static final int INFOFEED_CANDLE_DATA_ABS_MINUS_OPERATOR = 105;

  public static final int INFOFEED_CANDLE_DATA_AVG_OPERATOR = 106;
  
  public static final int INFOFEED_CANDLE_DATA_SM_AVG_OPERATOR = 107;
   
//CandleStickPatterns

  public static final String INFOFEED_CANDLESTICKPATTERN_TAG = "<CANDLESTICKPATTERN>";

  /**
   * Every tag is a word in angle brackets, and inside the INFOFEED_*_PATTERN_STRING values '<' and
   * '>' occur only within the <ARTHOPREATOR> tag, so a search for '<' in a pattern string always
   * lands on that tag.
   */
  public static final String INFOFEED_CANDLESTICKPATTERN_LONGNAME_TAG = "<CANDLESTICKPATTERNLONGNAME>";

  public static final String INFOFEED_CANDLESTICKPATTERN_NAME_TAG = "<CANDLESTICKPATTERNNAME>";

  public static final String INFOFEED_HOWMANYCANDLEPATTERN_TAG = "<HOWMANYCANDLEPATTERN>";

  public static final String INFOFEED_CANDLECONDITION_TAG = "<CANDLECONDITION>";

  public static final String INFOFEED_CANDLE_ARTH_OPREATOR_TAG = "<ARTHOPREATOR>";

  public static final String INFOFEED_CANDLE_OBJECT_STRING = "<CANDLEOBJECTSTRING>";

  public static final String INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_NAME = "<HCPNAME>";

  public static final String INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_SHORT_NAME = "<HCPSNAME>";

  /**
   * '<HL_SEPRATOR>' contains none of '#', '@', '|' or '~', so splitting a HIGHER_LEVEL_* string on
   * it leaves each embedded pattern whole.
   */
  public static final String INFOFEED_HIGHER_LEVEL_SEPRATOR = "<HL_SEPRATOR>";

  
  /**
   * Each pattern is a chain of conditions, each ended by '@'. A condition is a left side, '|', an
   * operator code, '|' and a right side, and each side is a list of terms ended by '#'. Here '1~0'
   * is compared with '0~0' by 40007 (INFOFEED_EQ_OPERATOR), and the closing '#GO#40001' carries
   * 40001, INFOFEED_AND_OPERATOR. A term is an 'x~y' pair, a plain number such as '0.5', or an
   * operator written as the <ARTHOPREATOR> tag plus a code and placed after its operands.
   */
  public static final String INFOFEED_CROSS_DOJI_CANDLE_PATTERN_STRING = "1~0#|40007|0~0#@#GO#40001";

  /**
   * Three equality conditions: '1~0' equals '0~0', '1~0' equals '2~0', and '2~0' equals '0~0'; the
   * gravestone string below repeats this shape.
   */
  public static final String INFOFEED_DRAGON_FLY_DOJI_CANDLE_PATTERN_STRING = "1~0#|40007|0~0#@"
                                                           +"1~0#|40007|2~0#@"
                                                           +"2~0#|40007|0~0#@#GO#40001";

  /**
   * Same three-condition shape as the dragonfly string, with first part 3 where that one has 2:
   * '1~0' = '0~0', '1~0' = '3~0' and '3~0' = '0~0'.
   */
  public static final String INFOFEED_GRAVE_STONE_DOJI_CANDLE_PATTERN_STRING = "1~0#|40007|0~0#@"
                                                             +"1~0#|40007|3~0#@"
                                                             +"3~0#|40007|0~0#@#GO#40001";


  /**
   * Unlike the doji strings, this one calls String.valueOf, so it is not a compile-time constant:
   * it is built when the class initializes, is not interned, cannot serve as a switch case label
   * and must be compared with equals(), not ==. Traced, its last part reads
   * '1~0#0~0#<ARTHOPREATOR>102#|40003|0~1#1~1#<ARTHOPREATOR>102#@#GO#40001', a minus (102) of two
   * terms compared by 40003 (greater than) with a minus of two others.
   */
  public static final String INFOFEED_BULLISH_ENGULFING_CANDLE_PATTERN_STRING = "1~1#|40003|0~1#@" 
                                                                +"0~0#|40003|1~0#@"
                                                                +"0~0#|40004|1~1#@"
                                                                +"0~1#|40004|1~0#@"
                                                                +"1~0#"+"0~0#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#|40003|0~1#"
                                                                +"1~1#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#@#GO#40001";

  /**
   * Mirror of the bullish string: in every term, first part 0 becomes 1 and 1 becomes 0, so '1~1 >
   * 0~1' there is '0~1 > 1~1' here, and the closing test becomes the minus of '0~0' and '1~0'
   * against the minus of '1~1' and '0~1'.
   */
  public static final String INFOFEED_BEARISH_ENGULFING_CANDLE_PATTERN_STRING = "0~1#|40003|1~1#@" 
                                                                 +"1~0#|40003|0~0#@"
                                                                 +"1~0#|40004|0~1#@"
                                                                 +"1~1#|40004|0~0#@"
                                                                 +"0~0#"+"1~0#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#|40003|1~1#"
                                                                 +"0~1#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#@#GO#40001";


  /**
   * Every condition uses 40003 (greater than). The second adds '1~1' and '0~1' (code 101) and
   * multiplies by 0.5 (code 103), so values of 100 and 110 give (100 + 110) * 0.5 = 105. The last
   * subtracts two terms, adds 0.001 and multiplies by 0.6, so when '3~0' and '2~0' are equal that
   * side is 0.001 * 0.6 = 0.0006 rather than 0.
   */
  public static final String INFOFEED_DARK_CLOUD_PATTERN_STRING = "0~1#|40003|1~1#@" 
                                                   +"1~1#"+"0~1#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_PLUS_OPERATOR)+"#"
                                                   +"0.5#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"|40003|0~0#@"
                                                   +"1~0#|40003|0~0#@"
                                                   +"1~0#|40003|0~1#@"
                                                   +"0~0#|40003|1~1#@"
                                                   +"0~0#"+"1~0#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"
                                                   +"|40003|3~0#2~0#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"0.001#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG
                                                   +String.valueOf(INFOFEED_CANDLE_DATA_PLUS_OPERATOR)+"#"+"0.6#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"
                                                   +"@#GO#40001";
  
  /**
   * Built on the dark cloud layout: the first comparison becomes '1~1 > 0~1', the next four use
   * 40005 (less than) where dark cloud uses 40003, and the last takes the minus of '1~0' and '0~0'
   * instead of '0~0' and '1~0'; the 0.5, 0.001 and 0.6 factors are the same.
   */
  public static final String INFOFEED_PIERCING_LINE_PATTERN_STRING = "1~1#|40003|0~1#@" 
                                                     +"1~1#"+"0~1#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_PLUS_OPERATOR)+"#"
                                                     +"0.5#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"|40005|0~0#@"
                                                     +"1~0#|40005|0~0#@"
                                                     +"1~0#|40005|0~1#@"
                                                     +"0~0#|40005|1~1#@"
                                                     +"1~0#"+"0~0#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"
                                                     +"|40003|3~0#2~0#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"0.001#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG
                                                     +String.valueOf(INFOFEED_CANDLE_DATA_PLUS_OPERATOR)+"#"+"0.6#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"
                                                     +"@#GO#40001";
  
  /**
   * Three conditions: '1~1' greater than '0~1', '1~0' at least '1~1' (40004), and '0~0' greater
   * than '1~0'.
   */
  public static final String INFOFEED_BULLISH_KICKER_PATTERN_STRING = "1~1#|40003|0~1#@" 
	                                                 +"1~0#|40004|1~1#@"
	                                                 +"0~0#|40003|1~0#@#GO#40001";

  
  /**
   * Uses 40005 (less than) for the first condition and 40006 (less than or equal) for the other
   * two, so both later tests accept equal values, whereas the bullish kicker accepts equality only
   * in its second.
   */
  public static final String INFOFEED_BEARISH_KICKER_PATTERN_STRING = "1~1#|40005|0~1#@" 
                                                 +"1~0#|40006|1~1#@"
                                                 +"0~0#|40006|1~0#@#GO#40001";

  
  /**
   * Four plain comparisons, two of them 40006 (less than or equal), then a size test: the minus of
   * '1~0' and '0~0' must be below (40005) the minus of '0~1' and '1~1', where the engulfing string
   * asks for greater than.
   */
  public static final String INFOFEED_BULLISH_HARAMI_PATTERN_STRING = "1~1#|40003|0~1#@" 
                                                 +"0~0#|40003|1~0#@"
                                                 +"0~0#|40006|1~1#@"
                                                 +"0~1#|40006|1~0#@"
                                                 +"1~0#"+"0~0#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#|40005|0~1#"
                                                 +"1~1#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"@#GO#40001";

  
  /**
   * The bearish harami swaps the first parts 0 and 1 in every term of the bullish harami and keeps
   * the same operator codes in the same places.
   */
  public static final String INFOFEED_BEARISH_HARAMI_PATTERN_STRING = "0~1#|40003|1~1#@" 
                                                 +"1~0#|40003|0~0#@"
                                                 +"1~0#|40006|0~1#@"
                                                 +"1~1#|40006|0~0#@"
                                                 +"0~0#"+"1~0#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#|40005|1~1#"
                                                 +"0~1#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"@#GO#40001";


  /**
   * Eight conditions, using 105 (absolute minus) as well as plus, minus and multiply. The fourth
   * and fifth bound one sum between two scaled sums: with '3~1' + '2~1' = 200, '1~1' + '0~1' must
   * be at least 200 * 0.4 = 80 (40004) and at most 200 * 0.6 = 120 (40006). The third condition
   * begins straight after '@' as '2~1#'.
   */
  public static final String INFOFEED_BULLISH_ABANDONED_BABY_PATTERN_STRING = "0~2#|40005|1~2#@" 
                                                      +"1~2#"+"0~2#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_ABS_MINUS_OPERATOR)+"#|40003|3~2#2~2#"
                                                      +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"0.5#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG
                                                      +String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@2~1#|40003|3~2#@"
                                                      +"1~1#0~1#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_PLUS_OPERATOR)+"#|40004|3~1#2~1#"
                                                      +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_PLUS_OPERATOR)+"#"+"0.4#"
                                                      +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@"
                                                      +"1~1#0~1#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_PLUS_OPERATOR)+"#|40006|3~1#2~1#"
                                                      +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_PLUS_OPERATOR)+"#"+"0.6#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG
                                                      +String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@"
                                                      +"1~1#0~1#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_ABS_MINUS_OPERATOR)+"#|40006|3~1#2~1#"
                                                      +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"10#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG
                                                      +String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@"
                                                      +"3~0#|40003|2~1#@"
                                                      +"0~0#|40005|1~0#@"
                                                      +"#GO#40001";


  /**
   * Three scaled comparisons of differences. The first compares the minus of '3~0' and '2~0' with
   * the minus of '0~0' and '1~0' times 3, so a right-hand minus of 2 gives 2 * 3 = 6. The next two
   * each compare a minus with (the minus of '3~0' and '2~0' plus 0.001) times 0.6.
   */
  public static final String INFOFEED_INVERTED_HAMMER_PATTERN_STRING = "3~0#2~0#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#|40003|0~0#1~0#" 
                                                    +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"3#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG
                                                    +String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@"
                                                    +"0~0#2~0#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#|40003|3~0#2~0#"
                                                    +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"0.001#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG
                                                    +String.valueOf(INFOFEED_CANDLE_DATA_PLUS_OPERATOR)+"#"+"0.6#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@"
                                                    +"1~0#2~0#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#|40003|3~0#2~0#"
                                                    +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"0.001#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG
                                                    +String.valueOf(INFOFEED_CANDLE_DATA_PLUS_OPERATOR)+"#"+"0.6#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"
                                                    +"@#GO#40001";
  
  
  /**
   * Same three-condition layout as the inverted hammer, with 4 in place of 3 in the first test and
   * 0.75 in place of 0.6 in the other two, so a range term of 10 plus 0.001 gives a limit of
   * 7.50075 rather than 6.0006.
   */
  public static final String INFOFEED_SHOOTING_STAR_PATTERN_STRING = "3~0#2~0#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#|40003|0~0#1~0#" 
                                                   +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"4#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG
                                                   +String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@"
                                                   +"0~0#2~0#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#|40003|3~0#2~0#"
                                                   +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"0.001#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG
                                                   +String.valueOf(INFOFEED_CANDLE_DATA_PLUS_OPERATOR)+"#"+"0.75#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@"
                                                   +"1~0#2~0#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#|40003|3~0#2~0#"
                                                   +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"0.001#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG
                                                   +String.valueOf(INFOFEED_CANDLE_DATA_PLUS_OPERATOR)+"#"+"0.75#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@"
                                                   +"#GO#40001";


  /**
   * Nine conditions. Four start with a first-part-1 term, two compare '0~1' and '0~0' with '3~2'
   * and '3~1', and the last three compare each '0~y' with '3~y' times 1.05, so with '3~2' at 100,
   * '0~2' must be below 105. The blank line inside the expression does not end it; the '+' on the
   * next line continues the same string.
   */
  public static final String INFOFEED_THREE_BLACK_CROWS_PATTERN_STRING = "1~1#|40005|1~2#@"
                                                     +"1~1#|40003|0~2#@"
                                                     +"1~0#|40005|1~1#@"
		                                                 +"1~0#|40003|0~1#@"

                                                     +"0~1#|40005|3~2#@" 
                                                     +"0~0#|40005|3~1#@"
                                                     +"0~2#|40005|3~2#"+"1.05#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@"
                                                     +"0~1#|40005|3~1#"+"1.05#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@"
                                                     +"0~0#|40005|3~0#"+"1.05#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@"
                                                     +"#GO#40001";


  /**
   * Holds the most conditions of any pattern here: five comparisons among '0~' and '1~' terms, two
   * absolute-minus size tests scaled by 0.5, one test that averages two pairs with code 106 and
   * subtracts the averages, six alternating 40003 and 40005 tests on '1~y' terms, and three tests
   * of '0~y' against '2~y' times 0.85, so with '2~0' at 100, '0~0' must exceed 85.
   */
  public static final String INFOFEED_THREE_WHITE_SOLDIERS_PATTERN_STRING = "0~0#|40003|0~1#@" 
                                                       +"0~1#|40003|0~2#@"
                                                       +"0~0#|40003|1~0#@"
                                                       +"0~1#|40003|1~1#@" 
                                                       +"0~2#|40003|1~2#@" 

                                                       +"1~2#"+"0~2#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_ABS_MINUS_OPERATOR)+"#|40003|3~2#2~2#" 
                                                       +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"0.5#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@"
                                                       +"1~1#0~1#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_ABS_MINUS_OPERATOR)+"#|40003|3~1#2~1#"
                                                       +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"0.5#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG
                                                       +String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@"
                                                       +"3~0#2~0#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#|40003|3~2#3~1#"
                                                       +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_AVG_OPERATOR)+"#"+"2~2#2~1#"
                                                       +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_AVG_OPERATOR)+"#"
                                                       +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"@"
                                                       +"1~0#|40003|1~1#@"
                                                       +"1~0#|40005|0~1#@"
                                                       +"1~1#|40003|1~2#@"
                                                       +"1~1#|40005|0~2#@"
                                                       +"1~2#|40003|1~3#@"
                                                       +"1~2#|40005|0~3#@"

                                                       +"0~0#|40003|2~0#"+"0.85#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@"
                                                       +"0~1#|40003|2~1#"+"0.85#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@"
                                                       +"0~2#|40003|2~2#"+"0.85#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@"
                                                       +"#GO#40001";

  
  /**
   * Seven conditions. The fifth multiplies the absolute minus (105) of '0~1' and '1~1' by 3 and
   * requires it to be below the minus of '0~2' and '1~2'. The sixth compares '1~0' with half that
   * absolute minus plus '1~1': an absolute minus of 4 and '1~1' at 50 give 4 * 0.5 + 50 = 52.
   */
  public static final String INFOFEED_MORNING_STAR_DOJI_STRING = "1~1#|40005|0~2#@" 
                                                 +"0~1#|40005|0~2#@"
                                                 +"0~0#|40003|1~0#@"
                                                 +"0~1#|40007|1~1#@"
                                                 +"0~1#"+"1~1#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_ABS_MINUS_OPERATOR)+"#"+"3#"
                                                 +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#|40005|0~2#"+"1~2#"
                                                 +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"@"
                                                 +"1~0#|40003|0~1#"+"1~1#"
                                                 +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_ABS_MINUS_OPERATOR)+"#"+"0.5#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG
                                                 +String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"1~1#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_PLUS_OPERATOR)+"#"+"@"
                                                 +"0~2#|40005|1~2#@"
                                                 +"#GO#40001";


  /**
   * Mirror of the morning star doji: 40003 and 40005 trade places in the first, second, third,
   * sixth and seventh conditions, the fifth takes the minus of '1~2' and '0~2' instead, and the
   * sixth combines the halved absolute minus with '1~1' by minus (102) rather than plus (101).
   */
  public static final String INFOFEED_EVENING_STAR_DOJI_STRING = "1~1#|40003|0~2#@" 
                                                 +"0~1#|40003|0~2#@"
                                                 +"0~0#|40005|1~0#@"
                                                 +"0~1#|40007|1~1#@"
                                                 +"0~1#"+"1~1#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_ABS_MINUS_OPERATOR)+"#"+"3#"
                                                 +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#|40005|1~2#"+"0~2#"
                                                 +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"@"
                                                 +"1~0#|40005|0~1#"+"1~1#"
                                                 +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_ABS_MINUS_OPERATOR)+"#"+"0.5#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG
                                                 +String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"1~1#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"@"
                                                 +"0~2#|40003|1~2#@"
                                                 +"#GO#40001";
  

  /**
   * Four conditions, each a minus on the left compared by 40003 with a scaled minus on the right:
   * factors 2.5 and 4 in the first two, then (minus plus 0.001) times 0.6 and times 0.5 in the
   * last two. A right-hand minus of 8 gives 8 * 2.5 = 20 in the first test and 8 * 4 = 32 in the
   * second.
   */
  public static final String INFOFEED_GREEN_HAMMER_CANDLE_PATTERN_STRING = "3~0#2~0#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#|40003|1~0#0~0#" 
                                                      +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"2.5#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG
                                                      +String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@"
                                                      +"3~0#1~0#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#|40003|0~0#2~0#"
                                                      +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"4#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG
                                                      +String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@"
                                                      +"3~0#0~0#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#|40003|3~0#2~0#"
                                                      +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"0.001#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG
                                                      +String.valueOf(INFOFEED_CANDLE_DATA_PLUS_OPERATOR)+"#"+"0.6#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@"
                                                      +"3~0#1~0#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#|40003|3~0#2~0#"
                                                      +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"0.001#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG
                                                      +String.valueOf(INFOFEED_CANDLE_DATA_PLUS_OPERATOR)+"#"+"0.5#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@"
                                                      +"#GO#40001";



  /**
   * Keeps the green hammer's factors 2.5, 4, 0.6 and 0.5. The first test reverses the '1~0', '0~0'
   * pair on its right, the second swaps '1~0' and '0~0' on both sides, and the third and fourth
   * trade their left-hand pairs; the blank lines inside the expression do not break the
   * concatenation.
   */
  public static final String INFOFEED_RED_HAMMER_CANDLE_PATTERN_STRING = "3~0#2~0#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#|40003|0~0#1~0#" 
                                                    +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"2.5#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG
                                                    +String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@"
                                                  
                                                    +"3~0#0~0#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#|40003|1~0#2~0#" 
                                                    +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"4#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG
                                                    +String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@"
                                                  
                                                  
                                                    +"3~0#1~0#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#|40003|3~0#2~0#"
                                                    +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"0.001#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG
                                                    +String.valueOf(INFOFEED_CANDLE_DATA_PLUS_OPERATOR)+"#"+"0.6#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@"
                                                    +"3~0#0~0#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#|40003|3~0#2~0#"
                                                    +INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MINUS_OPERATOR)+"#"+"0.001#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG
                                                    +String.valueOf(INFOFEED_CANDLE_DATA_PLUS_OPERATOR)+"#"+"0.5#"+INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_CANDLE_DATA_MULTIPLY_OPERATOR)+"#"+"@"
                                                    +"#GO#40001";

  
  /**
   * A single condition, '3~0' greater than '2~1'; the matching higher-level entry sets the candle
   * count to '2'.
   */
  public static final String INFOFEED_GAP_UP_CANDLE_PATTERN_STRING = "3~0#|40003|2~1#@" +"#GO#40001";
  
  /**
   * Turns the gap-up test around: '2~0' less than (40005) '3~1'.
   */
  public static final String INFOFEED_GAP_DOWN_CANDLE_PATTERN_STRING = "2~0#|40005|3~1#@" +"#GO#40001";
  
  /**
   * Two equality tests (40007) with '2~1' on the right of both: '2~0' equals it, and so does
   * '1~0'.
   */
  public static final String INFOFEED_TWEEZER_TOP_CANDLE_PATTERN_STRING = "2~0#|40007|2~1#@"
                                                    +"1~0#|40007|2~1#@"
                                                    +"#GO#40001";

  /**
   * The bottom version uses first part 3: '3~0' equals '3~1', and '3~0' equals '0~1'.
   */
  public static final String INFOFEED_TWEEZER_BOTTOM_CANDLE_PATTERN_STRING = "3~0#|40007|3~1#@"
                                                    +"3~0#|40007|0~1#@"
                                                    +"#GO#40001";

  /*higher Level CandlePatterns*/
  public static final String HIGHER_LEVEL_CROSS_DOJI_CANDLE_PATTERN_STRING = "25001"+INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                              INFOFEED_CANDLE_OBJECT_STRING+INFOFEED_CROSS_DOJI_CANDLE_PATTERN_STRING+

                                                              INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                              INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_NAME+"Cross Doji"+

                                                              INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                              INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_SHORT_NAME+"C"+

                                                              INFOFEED_HIGHER_LEVEL_SEPRATOR+
                                                                                           
                                                              INFOFEED_HOWMANYCANDLEPATTERN_TAG+"1";
  
  /*higher Level CandlePatterns*/
  public static final String HIGHER_LEVEL_DRAGON_FLY_CANDLE_PATTERN_STRING = "25002"+INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                              INFOFEED_CANDLE_OBJECT_STRING+INFOFEED_DRAGON_FLY_DOJI_CANDLE_PATTERN_STRING+

                                                              INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                              INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_NAME+"DragonFly Doji"+

                                                              INFOFEED_HIGHER_LEVEL_SEPRATOR+
                                                              
                                                              INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_SHORT_NAME+"D"+
                                                              
                                                              INFOFEED_HIGHER_LEVEL_SEPRATOR+
                                                                                           
                                                              INFOFEED_HOWMANYCANDLEPATTERN_TAG+"1";
  
  /*higher Level CandlePatterns*/
  public static final String HIGHER_LEVEL_GRAVE_STONE_CANDLE_PATTERN_STRING = "25003"+INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                               INFOFEED_CANDLE_OBJECT_STRING+INFOFEED_GRAVE_STONE_DOJI_CANDLE_PATTERN_STRING+

                                                               INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                               INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_NAME+"GraveStone Doji"+

                                                               INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                               INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_SHORT_NAME+"G"+

                                                               INFOFEED_HIGHER_LEVEL_SEPRATOR+
                                                                                           
                                                               INFOFEED_HOWMANYCANDLEPATTERN_TAG+"1";
  
  /*higher Level CandlePatterns*/
  public static final String HIGHER_LEVEL_HAMMER_CANDLE_PATTERN_STRING = "25004"+INFOFEED_HIGHER_LEVEL_SEPRATOR+

	                                                       INFOFEED_CANDLE_OBJECT_STRING+INFOFEED_GREEN_HAMMER_CANDLE_PATTERN_STRING +
	   
                                                               INFOFEED_HIGHER_LEVEL_SEPRATOR+
	   
	                                                       INFOFEED_CANDLE_OBJECT_STRING+INFOFEED_RED_HAMMER_CANDLE_PATTERN_STRING +
	   
	                                                       INFOFEED_HIGHER_LEVEL_SEPRATOR+
	   
	                                                       INFOFEED_CANDLE_ARTH_OPREATOR_TAG+String.valueOf(INFOFEED_OR_OPERATOR)+
	   
	                                                       INFOFEED_HIGHER_LEVEL_SEPRATOR+
	   
	                                                       INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_NAME +"Hammer"+
	   
	                                                       INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                               INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_SHORT_NAME +"HM"+
	   
	                                                       INFOFEED_HIGHER_LEVEL_SEPRATOR+
	                                                                                           
                                                               INFOFEED_HOWMANYCANDLEPATTERN_TAG+"1";
  
  /*higher Level CandlePatterns*/
  public static final String HIGHER_LEVEL_BULLISH_ENGULFING_CANDLE_PATTERN_STRING = "25005"+INFOFEED_HIGHER_LEVEL_SEPRATOR+INFOFEED_CANDLE_OBJECT_STRING+INFOFEED_BULLISH_ENGULFING_CANDLE_PATTERN_STRING+
                                                                INFOFEED_HIGHER_LEVEL_SEPRATOR+
	                                                       
	                                                      INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_NAME +"Bullish Engulfing"+
	                                                       
	                                                      INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                              INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_SHORT_NAME +"E"+
	                                                       
	                                                      INFOFEED_HIGHER_LEVEL_SEPRATOR+
	                                                                                           
                                                              INFOFEED_HOWMANYCANDLEPATTERN_TAG+"2";
  
   /*higher Level CandlePatterns*/
  public static final String HIGHER_LEVEL_BEARISH_ENGULFING_CANDLE_PATTERN_STRING = "25006"+INFOFEED_HIGHER_LEVEL_SEPRATOR+INFOFEED_CANDLE_OBJECT_STRING+INFOFEED_BEARISH_ENGULFING_CANDLE_PATTERN_STRING+
                                                                 INFOFEED_HIGHER_LEVEL_SEPRATOR+
	                                                        
	                                                       INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_NAME +"Bearish Engulfing"+
	                                                        
	                                                       INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                               INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_SHORT_NAME +"E"+
	                                                       
	                                                       INFOFEED_HIGHER_LEVEL_SEPRATOR+
	                                                                                           
                                                               INFOFEED_HOWMANYCANDLEPATTERN_TAG+"2";
  
  /*higher Level CandlePatterns*/
  public static final String HIGHER_LEVEL_DARK_CLOUD_CANDLE_PATTERN_STRING = "25007"+INFOFEED_HIGHER_LEVEL_SEPRATOR+INFOFEED_CANDLE_OBJECT_STRING+INFOFEED_DARK_CLOUD_PATTERN_STRING+
                                                             INFOFEED_HIGHER_LEVEL_SEPRATOR+
	                                                        
	                                                    INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_NAME +"Dark Cloud"+
	                                                        
	                                                    INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                            INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_SHORT_NAME +"DC"+
	                                                       
	                                                    INFOFEED_HIGHER_LEVEL_SEPRATOR+
	                                                                                           
                                                            INFOFEED_HOWMANYCANDLEPATTERN_TAG+"2";
  
  /*higher Level CandlePatterns*/
  public static final String HIGHER_LEVEL_PIERCING_LINE_CANDLE_PATTERN_STRING = "25008"+INFOFEED_HIGHER_LEVEL_SEPRATOR+INFOFEED_CANDLE_OBJECT_STRING+INFOFEED_PIERCING_LINE_PATTERN_STRING+
                                                               INFOFEED_HIGHER_LEVEL_SEPRATOR+
	                                                        
	                                                       INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_NAME +"Piercing Line"+
	                                                        
	                                                       INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                               INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_SHORT_NAME +"PL"+
	                                                       
	                                                      INFOFEED_HIGHER_LEVEL_SEPRATOR+
	                                                                                           
                                                              INFOFEED_HOWMANYCANDLEPATTERN_TAG+"2";
  
  /*higher Level CandlePatterns*/
  public static final String HIGHER_LEVEL_BULLISH_KICKER_CANDLE_PATTERN_STRING = "25009"+INFOFEED_HIGHER_LEVEL_SEPRATOR+INFOFEED_CANDLE_OBJECT_STRING + INFOFEED_BULLISH_KICKER_PATTERN_STRING +

                                                               INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                               INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_NAME + "Bullish Kicker" +

                                                               INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                               INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_SHORT_NAME + "K" +

	                                                     INFOFEED_HIGHER_LEVEL_SEPRATOR+
	                                                                                           
                                                             INFOFEED_HOWMANYCANDLEPATTERN_TAG+"2";	  
  
  /*higher Level CandlePatterns*/
  public static final String HIGHER_LEVEL_BEARISH_KICKER_CANDLE_PATTERN_STRING = "25010"+INFOFEED_HIGHER_LEVEL_SEPRATOR+INFOFEED_CANDLE_OBJECT_STRING + INFOFEED_BEARISH_KICKER_PATTERN_STRING +

                                                               INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                               INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_NAME + "Bearish Kicker" +

                                                               INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                               INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_SHORT_NAME + "K" +

	                                                     INFOFEED_HIGHER_LEVEL_SEPRATOR+
	                                                                                           
                                                             INFOFEED_HOWMANYCANDLEPATTERN_TAG+"2";
    /*higher Level CandlePatterns*/
  public static final String HIGHER_LEVEL_BULLISH_HARAMI_CANDLE_PATTERN_STRING = "25011"+INFOFEED_HIGHER_LEVEL_SEPRATOR+INFOFEED_CANDLE_OBJECT_STRING+INFOFEED_BULLISH_HARAMI_PATTERN_STRING +
                                                      INFOFEED_HIGHER_LEVEL_SEPRATOR+
	                                                        
	                                              INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_NAME +"Bullish Harami" +
	                                                        
	                                              INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                      INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_SHORT_NAME +"H"+
	                                                       
	                                              INFOFEED_HIGHER_LEVEL_SEPRATOR+
	                                                                                           
                                                      INFOFEED_HOWMANYCANDLEPATTERN_TAG+"2";

    /*higher Level CandlePatterns*/
  public static final String HIGHER_LEVEL_BEARISH_HARAMI_CANDLE_PATTERN_STRING = "25012"+INFOFEED_HIGHER_LEVEL_SEPRATOR+INFOFEED_CANDLE_OBJECT_STRING+INFOFEED_BEARISH_HARAMI_PATTERN_STRING +
                                                       INFOFEED_HIGHER_LEVEL_SEPRATOR+
	                                                        
	                                                     INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_NAME +"Bearish Harami" +
	                                                        
	                                                     INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                             INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_SHORT_NAME +"H"+
	                                                       
	                                                             INFOFEED_HIGHER_LEVEL_SEPRATOR+
	                                                                                           
                                                             INFOFEED_HOWMANYCANDLEPATTERN_TAG+"2";
  
  /*higher Level CandlePatterns*/
  public static final String HIGHER_LEVEL_INVERTED_HAMMER_CANDLE_PATTERN_STRING = "25013"+INFOFEED_HIGHER_LEVEL_SEPRATOR+INFOFEED_CANDLE_OBJECT_STRING + INFOFEED_INVERTED_HAMMER_PATTERN_STRING +
                                                          INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                          INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_NAME +"Inverted Hammer"+
	                                                        
	                                                  INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                          INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_SHORT_NAME +"IH"+
	                                                       
	                                                  INFOFEED_HIGHER_LEVEL_SEPRATOR+
	                                                                                           
                                                          INFOFEED_HOWMANYCANDLEPATTERN_TAG+"1";
  
  /*higher Level CandlePatterns*/
  public static final String HIGHER_LEVEL_SHOOTING_STAR_PATTERN_STRING = "25014"+INFOFEED_HIGHER_LEVEL_SEPRATOR+INFOFEED_CANDLE_OBJECT_STRING + INFOFEED_SHOOTING_STAR_PATTERN_STRING +
                                                        INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                        INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_NAME +"Shooting Star"+
	                                                        
	                                                INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                        INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_SHORT_NAME +"SS"+
	                                                       
	                                                INFOFEED_HIGHER_LEVEL_SEPRATOR+
	                                                                                           
                                                        INFOFEED_HOWMANYCANDLEPATTERN_TAG+"1";
  
  /*higher Level CandlePatterns*/
  public static final String HIGHER_LEVEL_THREE_BLACK_CROW_PATTERN_STRING = "25015"+INFOFEED_HIGHER_LEVEL_SEPRATOR+INFOFEED_CANDLE_OBJECT_STRING + INFOFEED_THREE_BLACK_CROWS_PATTERN_STRING +
                                                              INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                              INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_NAME +"Three Black Crows"+
	                                                        
	                                                      INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                              INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_SHORT_NAME +"BC"+
	                                                       
	                                                      INFOFEED_HIGHER_LEVEL_SEPRATOR+
	                                                                                           
                                                              INFOFEED_HOWMANYCANDLEPATTERN_TAG+"3";
  
  /*higher Level CandlePatterns*/
  public static final String HIGHER_LEVEL_THREE_WHITE_SOLDIERS_PATTERN_STRING = "25016"+INFOFEED_HIGHER_LEVEL_SEPRATOR+INFOFEED_CANDLE_OBJECT_STRING + INFOFEED_THREE_WHITE_SOLDIERS_PATTERN_STRING +
                                                                 INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                                 INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_NAME +"Three White Soldiers"+
	                                                         
	                                                         INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                                 INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_SHORT_NAME +"WS"+
	                                                         
	                                                         INFOFEED_HIGHER_LEVEL_SEPRATOR+
	                                                                                           
                                                                 INFOFEED_HOWMANYCANDLEPATTERN_TAG+"3";
  
    /*higher Level CandlePatterns*/
  public static final String HIGHER_LEVEL_MORNING_STAR_DOJI_PATTERN_STRING = "25017"+INFOFEED_HIGHER_LEVEL_SEPRATOR+INFOFEED_CANDLE_OBJECT_STRING + INFOFEED_MORNING_STAR_DOJI_STRING+
                                                                  INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                                  INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_NAME +"Morning Star Doji"+
	                                                          
	                                                          INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                                  INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_SHORT_NAME +"MSD"+
	                                                         
	                                                          INFOFEED_HIGHER_LEVEL_SEPRATOR+
	                                                                                           
                                                                  INFOFEED_HOWMANYCANDLEPATTERN_TAG+"3";
  
  /*higher Level CandlePatterns*/
  public static final String HIGHER_LEVEL_EVENING_STAR_DOJI_PATTERN_STRING = "25018"+INFOFEED_HIGHER_LEVEL_SEPRATOR+INFOFEED_CANDLE_OBJECT_STRING + INFOFEED_EVENING_STAR_DOJI_STRING+
                                                                   INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                                   INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_NAME +"Evening Star Doji"+
	                                                           
	                                                           INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                                   INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_SHORT_NAME +"ESD"+
	                                                          
	                                                           INFOFEED_HIGHER_LEVEL_SEPRATOR+
	                                                                                           
                                                                   INFOFEED_HOWMANYCANDLEPATTERN_TAG+"3";
  
  
  /**
   * Each HIGHER_LEVEL_* entry joins fields with '<HL_SEPRATOR>': an id, '<CANDLEOBJECTSTRING>'
   * plus a pattern, the name tag plus a display name, the short-name tag plus an abbreviation, and
   * '<HOWMANYCANDLEPATTERN>' plus a candle count. Split on the separator, this one gives five
   * pieces, from '25019' to '<HOWMANYCANDLEPATTERN>2'; the hammer entry (25004) holds two pattern
   * pieces and a piece carrying the OR code 40002, so it splits into seven. Ids run from 25001 to
   * 25020, one per entry.
   */
  public static final String HIGHER_LEVEL_GAP_UP_CANDLE_PATTERN_STRING = "25019"+INFOFEED_HIGHER_LEVEL_SEPRATOR+INFOFEED_CANDLE_OBJECT_STRING + INFOFEED_GAP_UP_CANDLE_PATTERN_STRING +

                                                          INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                          INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_NAME +"Gap Up"+
	                                                        
	                                                  INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                          INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_SHORT_NAME +"GU"+
	                                                         
	                                                  INFOFEED_HIGHER_LEVEL_SEPRATOR+
	                                                                                           
                                                          INFOFEED_HOWMANYCANDLEPATTERN_TAG+"2";
  
  
  /**
   * Gap Down closes the id run at 25020. Short names are not unique: 'E', 'K' and 'H' each serve a
   * bullish and a bearish entry, so only the id or the full name identifies a pattern. Like every
   * wrapper, this initializer reads its pattern field by simple name, which Java allows only
   * because that field is declared above it.
   */
  public static final String HIGHER_LEVEL_GAP_DOWN_CANDLE_PATTERN_STRING = "25020"+INFOFEED_HIGHER_LEVEL_SEPRATOR+INFOFEED_CANDLE_OBJECT_STRING + INFOFEED_GAP_DOWN_CANDLE_PATTERN_STRING +

                                                            INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                            INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_NAME +"Gap Down"+
	                                                          
	                                                    INFOFEED_HIGHER_LEVEL_SEPRATOR+

                                                            INFOFEED_HIGHER_LEVEL_CANDLE_STICK_PATTERN_SHORT_NAME +"GD"+
	                                                         
	                                                    INFOFEED_HIGHER_LEVEL_SEPRATOR+
	                                                                                           
                                                            INFOFEED_HOWMANYCANDLEPATTERN_TAG+"2";

  /**
   * The Duration String
   */
  public static final String Duration = " 1D ~ 1W ~ 1M ~ 3M ~ 6M ~ 1Y ~ 2Y";
  
  /**
   * 'Spread' is a suffix of INFOFEED_PERFORMANCE_SPREAD_STRING ('Performance Spread'), so
   * endsWith("Spread") matches both.
   */
  public static final String PERFORMANCESPREAD_CONFIG_STRING = "Spread";
  
  public static final String CHART_TYPE_STRING = "Chart Type";

  public static final String UP_TREND_COLOR_STRING = "Uptrend Color";

  public static final String DOWN_TREND_COLOR_STRING = "Downtrend Color";

  public static final String PERIOD_STRING = "Period";

  public static final String INDICATOR_TYPE_STRING = "Indicator Type";

  /**
   * 'Stn.Deviation' differs from INFOFEED_STANDARD_DEVIATION_STRING ('Standard Deviation'), so the
   * two never compare equal; its '.' matches any character if the text is used as a regular
   * expression, as in String.matches or replaceAll.
   */
  public static final String STANDARD_DEVIATION_STRING = "Stn.Deviation";
  
  public static final String WIDTH_STRING = "Width";
}
