/*
 * Declares the chart data store. It fetches data for a chart type, registers instruments with a
 * DataFetcher and applies new ticks. It also reads comparison maps and last values, and removes
 * compared securities.
 */
package Chart;

import java.util.Hashtable;
import java.util.SortedMap;
import java.util.Vector;

interface DataHandler
{
	 Vector getData(ChartTypes f_objPeriod,String f_strInstrument,boolean f_bPrePostTradingFlag,int f_nIntervalNum);
	 int AddInstrument(InstrumentConfiguration configuration,DataFetcher dataFetcher);
	 Vector<Tick> Update(InstrumentConfiguration f_objConfiguration,Tick tick);
	 SortedMap<Long,Hashtable<String,Tick>> GetPerfChartSortedmap(String f_strSymbol);
	 float GetLastTick(String f_strSymbol);
	 void DeleteCompareSecurity(String f_strSymbol);
	 Vector getIntradaySeparationLinesVector();
}
