package Chart;

import javax.swing.DefaultBoundedRangeModel;

/**
 * Range model of the chart's horizontal scroll bar.
 */
@SuppressWarnings("serial")
class ChartScrollBarModel extends DefaultBoundedRangeModel
{
}
