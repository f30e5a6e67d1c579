package Corporate;

import java.awt.PopupMenu;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;

/**
 * Applet of one bar chart: the page adds and removes instruments, each fetched from the data
 * server, and the chart is redrawn; a right click offers Copy Data and Copy Image.
 */
public class CorporateCharts extends JApplet
{
	/** Size of the image that "Copy Image" puts on the clipboard. */
	public static final int WIDTH = 800;
	public static final int HIEGHT = 500;

	BarChart m_objBarChart = new BarChart();
	ChartPanel m_objChartPanel;

	public void init()
	{
		// The panel stays empty until the first instrument is added.
		m_objChartPanel = new ChartPanel(null);
		// Drops JFreeChart's own popup, so a right click shows only the bar chart's menu.
		m_objChartPanel.setPopupMenu(null);
		m_objChartPanel.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				PopupMenu l_objPopupMenu = m_objBarChart.getPopupMenu();
				// No menu shows while the bar chart gives none.
				if(SwingUtilities.isRightMouseButton(e) && l_objPopupMenu != null) {
					// An AWT PopupMenu can only be shown over a component in its parent's
					// hierarchy, so it is added to the panel first.
					m_objChartPanel.add(l_objPopupMenu);
					l_objPopupMenu.show(m_objChartPanel, e.getX(), e.getY());
				}
			}
		});
		add(m_objChartPanel);
	}

	public short InitlizedParameters(String f_strWebAddress, String f_strKey, String f_strInstrumentID, String f_strSymbol, String f_strSeriesColor, String f_strBackGroundColor, String f_strTitle, String f_strXLabel, String f_strYLabel, short f_nPlotOrientation, String f_strXAxisTickLabelColor, String f_strYAxisTickLabelColor, short f_nDateFormat, String f_strTypeOfData, int f_nDelay, short f_nTypeOfChart)
	{
		short l_nResult = m_objBarChart.InitlizedParameters(f_strWebAddress, f_strKey, f_strInstrumentID, f_strSymbol, f_strSeriesColor, f_strBackGroundColor, f_strTitle, f_strXLabel, f_strYLabel, f_nPlotOrientation, f_strXAxisTickLabelColor, f_strYAxisTickLabelColor, f_nDateFormat, f_strTypeOfData, f_nDelay, f_nTypeOfChart);
		// The chart is rebuilt whatever the result, so the panel always shows the bar chart's
		// current series.
		m_objChartPanel.setChart(m_objBarChart.CreateChart());
		return l_nResult;
	}

	public short DeleteBarChart(String f_strInstrumentID)
	{
		short l_nResult = m_objBarChart.DeleteBarChart(f_strInstrumentID);
		// Rebuilt even when the delete fails, as after an add.
		m_objChartPanel.setChart(m_objBarChart.CreateChart());
		return l_nResult;
	}
}
