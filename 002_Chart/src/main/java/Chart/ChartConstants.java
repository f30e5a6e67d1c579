/*
 * Holds integer codes for chart items, grouped by thousands. The group codes 1, 2 and 3 stand for
 * the main chart, a separate plotter and the drawing tools. Each item code in a group is that
 * group's code times 1000 plus a running index. The class is package-private, so only code in the
 * Chart package can read these values.
 */
package Chart;

class ChartConstants
{
	
	// Main Chart Indicator List
	public static final int LINE_CHART_INDICATOR_INT = 1;
	public static final int NEW_PLOTTER_INDICATOR_INT = 2;
	public static final int TOOL_INT = 3;
	
	/**
	 * The twelve main chart indicator codes run without gaps from 1000 to 1011, so dividing any of
	 * them by 1000 gives LINE_CHART_INDICATOR_INT; for example, 1005 / 1000 is 1.
	 */
	public static final int LINE_CHART_INDICATOR_MOVINGAVERAGE_INT = 1000;
	public static final int LINE_CHART_INDICATOR_BOLLINGER_INT = 1001;
	public static final int LINE_CHART_INDICATOR_ENVELOPE_INT = 1002;
	public static final int LINE_CHART_INDICATOR_DEMA_INT = 1003;
	public static final int LINE_CHART_INDICATOR_VERTICALLINE_INT = 1004;			
	public static final int LINE_CHART_INDICATOR_TEMA_INT = 1005;
	public static final int LINE_CHART_INDICATOR_DYNAMIC_HORIZONTAL_LINE_INT = 1006;
	public static final int LINE_CHART_INDICATOR_HORIZONTAL_LINE_INT = 1007;
	public static final int LINE_CHART_INDICATOR_VOLUME_ON_PRICE_INT = 1008;
	public static final int LINE_CHART_INDICATOR_PIVOT_POINT_INT = 1009;
	public static final int LINE_CHART_INDICATOR_LINEAR_REGRESSION_INT = 1010;
	public static final int LINE_CHART_INDICATOR_ICHIMOKU_INT = 1011;
	// End of Main Chart Indicator List
	
	
	public static final int NEW_PLOTTER_INDICATOR_ABSOLUTE_DEVIATION_INT = 2000;
	/**
	 * The nineteen plotter indicator codes are consecutive, from 2000 for absolute deviation up to
	 * 2018 for the volume chart. Integer division by 1000 maps each of them, such as 2017, to
	 * NEW_PLOTTER_INDICATOR_INT.
	 */
	public static final int NEW_PLOTTER_INDICATOR_ACCUMULATION_DISTRIBUTION_INT = 2001;
	public static final int NEW_PLOTTER_INDICATOR_AVERAGE_TRUE_RANGE_INT = 2002;
	public static final int NEW_PLOTTER_INDICATOR_CHAIKIN_OSCILLATOR_INT = 2003;
	public static final int NEW_PLOTTER_INDICATOR_COMMODITY_CHANNEL_INDEX_INT = 2004;	
	public static final int NEW_PLOTTER_INDICATOR_EASE_OF_MOVEMENT_INT = 2005;			
	public static final int NEW_PLOTTER_INDICATOR_ON_BALANCE_VOLUME_INT = 2006;
	public static final int NEW_PLOTTER_INDICATOR_PRICE_AND_VOLUME_TREND_INT = 2007;
	public static final int NEW_PLOTTER_INDICATOR_PRICE_OSCILLATOR_INT = 2008;
	public static final int NEW_PLOTTER_INDICATOR_RATE_OF_CHANGE_INT = 2009;
	public static final int NEW_PLOTTER_INDICATOR_RELATIVE_STRENGTH_INDEX_INT = 2010;
	public static final int NEW_PLOTTER_INDICATOR_STANDAR_DEVIATION_INT = 2011;
	public static final int NEW_PLOTTER_INDICATOR_SWING_INDEX_INT = 2012;
	public static final int NEW_PLOTTER_INDICATOR_ULTIMTE_OSCILLATOR_INT = 2013;
	public static final int NEW_PLOTTER_INDICATOR_VOLUME_OSCILLATOR_INT = 2014;
	public static final int NEW_PLOTTER_INDICATOR_WILLIAMS_PERCENT_R_INT = 2015;
	public static final int NEW_PLOTTER_INDICATOR_STOCHASTIC_OSCILLATOR_INT = 2016;
	public static final int NEW_PLOTTER_INDICATOR_MACD_INT = 2017;
	public static final int NEW_PLOTTER_INDICATOR_VOLUMECHART_INT = 2018;
	
	
	/**
	 * The ten tool codes run from 3000 to 3009, with the buy and sell signals taking the first
	 * two, so each of them divided by 1000 gives TOOL_INT.
	 */
	public static final int TOOLS_BUY_SIGNAL_INT = 3000;
	public static final int TOOLS_SELL_SIGNAL_INT = 3001;
	public static final int TOOLS_LINE_SEGEMENT_INT = 3002;
	public static final int TOOLS_FIBONACCI_ARC_INT = 3003;
	public static final int TOOLS_FIBONACCI_FAN_INT = 3004;
	public static final int TOOLS_FIBONACCI_RETRACE_INT = 3005;
	public static final int TOOLS_GANN_FAN_INT = 3006;
	public static final int TOOLS_GANN_LINE_INT = 3007;
	public static final int TOOLS_LINEAR_REGRESSION_LINE_INT = 3008;
	public static final int TOOLS_ANDREWS_PITCH_FORK_INT = 3009;
	
	
}
