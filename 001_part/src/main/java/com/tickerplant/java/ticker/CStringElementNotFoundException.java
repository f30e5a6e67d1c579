package com.tickerplant.java.ticker;

/**
 * Thrown by GeneralMethods.convert when a feed message has no field of the asked tag.
 */
public class CStringElementNotFoundException extends Exception
{
	/**
	 * The message names both the missing tag and the whole message that was searched.
	 */
	public CStringElementNotFoundException(String f_strMessage)
	{
		super(f_strMessage);
	}
}
