package Chart;

import java.awt.Container;

import javax.swing.BoxLayout;

/**
 * Layout of MainFrameClass's centre panel: its plotters stacked along the given axis.
 */
@SuppressWarnings("serial")
class CenterPanelBoxLayout extends BoxLayout
{
    public CenterPanelBoxLayout(Container f_objTarget, int f_nAxis)
    {
        // f_nAxis must be one of BoxLayout's axis constants; any other throws AWTError.
        super(f_objTarget, f_nAxis);
    }
}
