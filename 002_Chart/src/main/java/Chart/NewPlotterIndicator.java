/*
 * Defines the contract for an indicator that a Plotter draws. It computes coordinates for a range
 * of Ticks between a minimum and maximum value, draws them, reports values and popup menus at
 * positions, and saves and loads its settings through Template.
 */
package Chart;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Vector;

interface NewPlotterIndicator extends Template
{
	int getType();
	Vector ComputeCoordinates(Vector<Tick> f_objTicks, int f_nStartIndex, int f_nEndIndex, int f_nX, int f_nY, int f_nWidth, float f_nMinValue, float f_nMaxValue);    
	void showPopMenu(MouseEvent f_objMouseEvent, Plotter f_objPlotter);
    String valueAt(int f_nIndex, int f_nX, int f_nY);
    int getPeriod();
    /**
     * Same signature as in Template, so one implementation satisfies both.
     */
    String SaveConfigurationString();
    void CreateHorizontalLine();
    float getNearestLocation(int f_nIndex, float f_nValue);
    void Draw(Graphics f_objGraphics, Vector f_objData, int f_nX, int f_nY, int f_nWidth, int f_nHeight, int f_nStartIndex, float f_nMinValue, float f_nMaxValue, int f_nCount);
    int getChartType();
    int getYAxisData();
    Vector getNewPlotterIndicatorVector();
	void ClearAllVector();
    
}
