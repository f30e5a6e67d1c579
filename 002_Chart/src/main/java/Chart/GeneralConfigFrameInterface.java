/*
 * Describes a chart indicator as seen by its configuration controls and by the chart's
 * calculations. GeneralButton and GeneralComboBox read its colours with getIndicatorsColor, change
 * one slot in that array and return the whole array through setColor; combo selections go to
 * setMethodType with an index and a subtype.
 */
package Chart;

import java.awt.Color;
import java.util.Vector;

interface GeneralConfigFrameInterface
{
	public abstract  void setGeneralConfigPanel(Plotter plotter);

	public abstract  void setWidthAndStyle(float width, float[] dashPattern);

	public abstract  void setPeriod(float[] period, int count);

	/**
	 * colorType is the index of the slot just changed, passed with the full array.
	 */
	public abstract  void setColor(Color[] inputColor, int colorType);

	public abstract  void setMethodType(int methodType, int methodNo);

	public abstract  String getComponentsList();

	public abstract  void deleteIndicator();

	public abstract  Color[] getIndicatorsColor();

	public abstract float getWidth();

	public abstract float[] getDashPattern();

	public abstract  String getIndicatorClassName();

	public abstract  void setIndicatorName( String indicatorName );

	//calculation methods
	public abstract void ComputeLastTick(Vector<Tick> drawDataVector);
	public abstract void setStudiesUsed(Plotter plotter,GeneralConfigFrameInterface indicatorClassObject);
	public abstract String[] GetOperandNamesList();
	public abstract int[] GetOperandDataIndexsList();
	public abstract float GetValue( int index, int dataIndex );
	public abstract int getCount();
	public abstract String getIndicatorName();
	public abstract GeneralConfigFrameInterface getMainIndicator();

}
