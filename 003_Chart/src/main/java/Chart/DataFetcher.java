/*
 * Declares the quote sources a chart draws from: each method takes a symbol and a millisecond
 * cutoff and returns a Vector of ticks or indicator rows, and the interface also takes on the
 * methods of CorporateEvent.
 */
package Chart;

import java.util.Vector;

public interface DataFetcher extends  CorporateEvent{

    public Vector<Tick> getQuotes(String symbol, boolean isSymbolRequest,int fromDaysBack, long lastMillis);

    public Vector<Tick> getTicks(String symbol, long lastMillis);

    public Vector getTickerIntelligenceQuotes(String symbol, long lastMillis, boolean isSymbolRequest,int fromDaysBack);

    public Vector getTickerDailyPovotPointQuotes(String symbol,boolean isSymbolRequest,int fromDaysBack, long lastMillis);

    public Vector getVWAPQuotes(String symbol, long lastMillis, boolean intraday);

    public Vector get52WeekHighLowQuotes(String symbol, long lastMillis, boolean intraday);
    
}
