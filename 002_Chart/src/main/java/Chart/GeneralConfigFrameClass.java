/*
 * Holds an indicator, its plotter, an indicator config list and a count as public fields, with no
 * behaviour.
 */
package Chart;

import java.util.Vector;

class GeneralConfigFrameClass
{
	public GeneralConfigFrameInterface m_objIndicator = null;

	public Plotter m_objPlotter = null;

	public Vector m_objIndicatorConfigListVector = null;
	public int m_nCount = 0;

	public GeneralConfigFrameClass()
	{
	}
}
