/*
 * Declares what a chart indicator provides: drawing and coordinate computation over an area and
 * value range, its period and type, value lookup, min and max handling, saving its configuration
 * and creating support indicators for a GeneralizeConfigFrame.
 */
package Chart;

import java.awt.Graphics;
import java.util.Vector;

interface Indicator extends Template {

    /**
     * Declaring toString here does not oblige implementors to write one, since every class
     * inherits toString from Object.
     */
    public abstract String toString();

    public abstract void Draw(Graphics graphics, Vector colView, int x, int y,
                              int width, int height, int yAxisWidth,
                              float maxY, float minY, int cycleID);

    public void ComputeCoordinates(Graphics graphics, Vector colView, int x, int y,
                                 int width, int height, int yAxisWidth,
                                 float maxY, float minY, int cycleID);

    public int getPeriod();

    public int getType();

    public void setLTPMin(float mindifference);

    public void setLTPMax(float maxdifference);

    public String[] getArray(int fromIndex);

    public String SaveConfigurationString();

    public Vector getIndicatorVector();

    public void setIndicatorMaxMinValue(float min, float max);

    public float getIndicatorMax();

    public float getIndicatorMin();

    public void setComputeFlag(boolean f_nComputeFlag);

    /**
     * Receives the config window that the support indicators are created for.
     */
    public void createSupportIndicators(GeneralizeConfigFrame f_objGeneralizeConfigFrame);
    
    public float GetValue(int type, int field, int row ,int id);

    public void ClearAllVector();

    public abstract float[] getPeriodArray() ;
}
