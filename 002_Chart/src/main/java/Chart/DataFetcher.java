/*
 * Declares two calls that return Tick vectors for an instrument: quotes by interval, or ticks.
 */
package Chart;

import java.util.Vector;

public interface DataFetcher
{
	 public Vector<Tick> getQuotes(String f_strInstrument, boolean f_bIntradayFlag, int f_nInteralNum, long f_nLastTickDate);
	 public Vector<Tick> getTicks(String f_strInstrument, long f_nLastTickDate);
}
