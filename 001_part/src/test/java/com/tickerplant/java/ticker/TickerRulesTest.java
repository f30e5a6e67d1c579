/*
 * Checks the ticker's rules without an applet: tag lookup in GeneralMethods.convert, TickerData
 * parsing, CTickerProfileHandler loading and checks, and the touchline and header helpers.
 */
package com.tickerplant.java.ticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TickerRulesTest
{
	/**
	 * The message has no volume tag 104, so UpdateValues leaves the volume empty and still returns
	 * 0.
	 */
	private static final String MESSAGE = "100=1|105=1|102=1|101=1594|103=1310.00|106=-4.10";

	@Test(expected = CStringElementNotFoundException.class)
	public void convertReadsATagAndThrowsForAMissingOne() throws Exception
	{
		GeneralMethods l_objMethods = new GeneralMethods();
		assertEquals("1310.00", l_objMethods.convert(103, MESSAGE));
		// The test passes only if this call throws, after the lookup of tag 103 above has
		// succeeded.
		l_objMethods.convert(10, MESSAGE);
	}

	@Test
	public void tickerDataReadsItsTagsAndFailsWithoutOne()
	{
		TickerData l_objData = new TickerData();
		assertEquals(0, l_objData.UpdateValues(MESSAGE));
		assertEquals("1|1594", l_objData.HashKey());
		// The empty volume leaves two spaces between price and net change. The symbol is still the
		// token, because no display symbol was applied.
		assertEquals("1594 1310.00  -4.10", l_objData.m_strScripSymbol + " " + l_objData.m_strLTP + " " + l_objData.m_strVolume + " " + l_objData.m_strNetChange);
		assertFalse(l_objData.m_bNetChangePositiveFlag);
		// The first message lacks price tag 103. The second has a net change of "n/a", which
		// Double.parseDouble rejects, so both return -1.
		assertEquals(-1, new TickerData().UpdateValues("100=1|105=1|102=1|101=1594|106=-4.10"));
		assertEquals(-1, new TickerData().UpdateValues("100=1|101=1594|103=1310.00|106=n/a"));
	}

	@Test
	public void profilesGrantTheirMessageTypeAndInstruments()
	{
		CTickerProfileHandler l_objProfiles = new CTickerProfileHandler();
		assertEquals(0, l_objProfiles.AddProfile("1|1|1|2885=ALPHA|1594=BETA"));
		assertTrue(l_objProfiles.CheckPrivilege("1|1|1") && l_objProfiles.CheckRecord("1|1|1", "1|1594"));
		assertFalse(l_objProfiles.CheckPrivilege("1|1|2") || l_objProfiles.CheckRecord("1|1|1", "1|9999"));
		assertEquals("BETA", l_objProfiles.m_objTickerDisplaySymbol.get("1|1594"));
		// "x" is not a number, and "2885" has no '='. Both are rejected before anything is stored,
		// so key 2|1|1 stays ungranted.
		assertEquals(-1, l_objProfiles.AddProfile("1|x|1|2885=ALPHA"));
		assertEquals(-1, l_objProfiles.AddProfile("2|1|1|2885"));
		assertFalse(l_objProfiles.CheckPrivilege("2|1|1"));
		l_objProfiles.ClearProfiles();
		assertFalse(l_objProfiles.CheckPrivilege("1|1|1") || l_objProfiles.m_objTickerDisplaySymbol.containsKey("1|1594"));
	}

	@Test
	public void onlyTheTouchlineIsAMessageAndTheGeneralFeedHasNoHeaderOfItsOwn()
	{
		// GetMDMsgCode returns the code itself, so the key is "1|1|1", which ends in the touchline
		// id.
		assertNotNull(GeneralMethods.GetMessage("1|1|" + GeneralMethods.GetMDMsgCode("1|1|1", 1)));
		assertNull(GeneralMethods.GetMessage("1|1|2"));
		assertEquals("SEG 42", GeneralMethods.GetHeaderSymbol("42|42|1"));
		assertEquals("N/A", GeneralMethods.GetHeaderSymbol("47|1|1"));
	}
}
