package Chart;

/**
 * Holds per-position state for stop checks: the extreme price since entry, the inactivity bar
 * count and whether the inactivity target has been hit.
 */
class CStopConditionStoreClass
{
	private int    	 	m_nInActivityCounterPeriod = 0;
	private float  	 	m_nTrailingAmount = (float)0;

	// STOP
	private Stops     	m_objStops;

	private boolean 	m_bInActivityCheck = true;
	
	// Constructor
	public CStopConditionStoreClass(Stops objStops)
	{
		m_objStops = objStops;
	}
	
	/**
	 * Checks the profit stop; sSide 0 is long, 1 is short.
	 */
	protected boolean evaluateProfitStopCondition(int nCounter, float fEntryPrice, float fPrice, Stops objStops, short sSide)
	{
    	// Profit Stop Condition
		float l_fVal = (float)0;
		// A "%" selection means the target is a percent of entry price; for example, entry 50 and
		// target 4 give 50 * 4 * 0.01 = 2.
		if(objStops.getProfitTargetPriceAndPercentageSelection().equalsIgnoreCase("%"))
		{
			l_fVal = fEntryPrice * objStops.getProfitTarget() * (float)0.01;
		}else
		{
			l_fVal = objStops.getProfitTarget();
		}
	    	
		// Only the short side rounds the threshold to price precision; the long side compares the
		// raw sum.
		if((sSide == 0
		    && fPrice >= fEntryPrice + l_fVal)
		   || (sSide == 1
	           && fPrice <= m_objStops.getActualPrecisionValue(fEntryPrice - l_fVal)))
	    {
			return true;
	    }
	    
    	return false;
	}
	
	/**
	 * Checks the stop loss; sSide 0 is long, 1 is short.
	 */
	protected boolean evaluateStopLossCondition(int nCounter, float fEntryPrice, float fPrice, Stops objStops, short sSide)
	{
		float l_fVal = (float)0;
		if(objStops.getMaximalLossPriceAndPercentageSelection().equalsIgnoreCase("%"))
		{
			l_fVal = fEntryPrice * objStops.getMaximalLoss() * (float)0.01;
		}else
		{
			l_fVal = objStops.getMaximalLoss();
		}

		// Long stop-loss fires at or below entry minus the loss; short fires at or above entry
		// plus it.
		if((sSide == 0
			&& fPrice <= m_objStops.getActualPrecisionValue(fEntryPrice - l_fVal))
	       || (sSide == 1
	           && fPrice >= (fEntryPrice + l_fVal)))
	    {
			return true;
	    }
	    
    	return false;
	}
	
	/**
	 * Checks the trailing stop against the best price seen; sSide 0 is long, 1 is short.
	 */
	protected boolean evaluateTrailingStopCondition(int nCounter, float fEntryPrice, float fPrice, Stops objStops, short sSide)
	{
		// The tracked extreme must be seeded by resetInActivityCounterPeriod; starting from 0, a
		// short position would never see a lower price.
		float l_fVal = (float)0;
		// Track the extreme price reached so far.
	   	if(sSide == 0)
    	{
    		// Buy (Long Trading)
    		if(fPrice > m_nTrailingAmount)
    		{
 	    		// Override the counter real time trading Price (++ halte werte)
 	    		m_nTrailingAmount = fPrice; // Store highest value
    		}
    	}else
    	{
    		// Sell Short (Short Trading)
    		if(fPrice < m_nTrailingAmount)
    		{
 	    		// Override the counter real time trading Price (++ halte werte)
 	    		m_nTrailingAmount = fPrice; // 	Store lowest value
    		}
    	}

		if(objStops.getTrailingTargetPriceAndPercentageSelection().equalsIgnoreCase("%"))
		{
			l_fVal = fEntryPrice * objStops.getTrailingTarget() * (float)0.01;
		}else
		{
			l_fVal = objStops.getTrailingTarget();
		}
		
		// Fires on a pull-back of at least the trailing amount from the extreme, or on falling
		// through the fixed stop below entry (or above it for shorts).
		if((sSide == 0
			&& (l_fVal <= m_objStops.getActualPrecisionValue((m_nTrailingAmount) - fPrice)
				|| fPrice <= m_objStops.getActualPrecisionValue(fEntryPrice - l_fVal)))
		   || (sSide == 1
		       && (l_fVal <= m_objStops.getActualPrecisionValue((fPrice)- (m_nTrailingAmount))
		           || fPrice >= (fEntryPrice + l_fVal))))
	    {
    		return true;
	    }

	    return false;
	}
	
	/**
	 * Counts bars and signals an inactivity stop once the period has passed
	 * without the price reaching the target; sSide 0 is long, 1 is short.
	 */
	protected boolean evaluateInActivityStopCondition(int nCounter, float fEntryPrice, float fPrice, Stops objStops, short sSide)
	{
		float l_fVal = (float)0;

		// in activity Price
		if(objStops.getInActivityTargetPriceAndPercentageSelection().equalsIgnoreCase("%"))
		{
			l_fVal = fEntryPrice * objStops.getInActivityTarget() * (float)0.01;
		}else
		{
			l_fVal = objStops.getInActivityTarget();
		}
		
		// counter
		m_nInActivityCounterPeriod++;

		// Check InActivityStopSignal
		if((sSide == 0 
		    && fPrice >= (fEntryPrice + l_fVal))
		   || (sSide == 1
		       && fPrice <= (fEntryPrice - l_fVal)))
		{
	    	m_bInActivityCheck = false;
		}

   		// Only fires once the counter passes the period, and only if the target was never reached;
   		// once reached, this check stays off until reset.
   		if(m_nInActivityCounterPeriod > objStops.getInActivityTargetForPeriod())
   		{
    		return m_bInActivityCheck;
   		}

    	return false;		
	}

	/**
	 * Resets the inactivity counter and sets the tracked trailing price.
	 */
	protected void resetInActivityCounterPeriod(float fTrailingAmount)
	{
		// Call when a position opens so counting and trailing start from that bar.
		m_nInActivityCounterPeriod = 0;
    	// Override the counter real time trading Price (++ halte werte)
    	m_nTrailingAmount = fTrailingAmount;
    	m_bInActivityCheck = true; // init value
	}
}
