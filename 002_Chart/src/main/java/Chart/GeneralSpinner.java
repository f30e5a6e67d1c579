/*
 * Wraps a JSpinner whose model and behaviour depend on a numeric type. Types 1, 4 and 7 are number
 * spinners with steps 1, 0.1 and 0.001, type 5 steps through a supplied list, and types 2, 3 and 6
 * step through PNG icons for line width, line style and arrow style. Callers set the type,
 * sub-type, default, bounds and line settings, then call createSpinner and addListerners, then
 * take the spinner from ConfigSpinner. Each change goes to the indicator either as one slot of a
 * period array chosen by the sub-type or, for width and style, through setWidthAndStyle; the
 * IconEditor inner class handles the icon types.
 */
package Chart;

import java.awt.BasicStroke;
import java.net.URL;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

@SuppressWarnings("serial")
class GeneralSpinner implements ChangeListener {

	private GeneralConfigFrameInterface m_objIndicator ;
	/**
	 * Bounds and default are used by createSpinner for the number models; for type 5 the default
	 * is a 1-based list position instead.
	 */
	private float m_nMaxValue,m_nMinValue,m_nDefaultValue;
	private int m_nType ;
	private float m_nLineWidth;
	/**
	 * Two-element dash pattern; IconEditor replaces it when the line style changes and creates
	 * {1,1} if it is still null.
	 */
	private float[] m_nDashPattern;
	@SuppressWarnings("unused")
	private BasicStroke m_objLineStyle ;
	
	private String[] m_objLineWidthStrings = { "LineWeight1",
            "LineWeight2", "LineWeight3", "LineWeight4",
            "LineWeight5" };
	private String[] m_objLineStyleStrings = { "LineStyle1",
            "LineStyle2", "LineStyle3" ,"LineStyle4"};
    private String[] m_objArrowStyleStrings = {"LineArrow1", "LineArrow2", "LineArrow3" };
	
	private int m_nSubType;
	public JSpinner m_objSpinner ;
	
	private List m_objList ;
	
	public GeneralSpinner()
	{}
	
	public GeneralSpinner(GeneralConfigFrameInterface f_objIndicator)
	{
		 m_objIndicator = f_objIndicator ;
	}
	
	public void setType(int f_nType)
	{
		m_nType = f_nType ;
	}
	
	/**
	 * Rebuilds the stroke only when neither the width nor the first dash value is -1.
	 * m_nDashPattern must already be set, because it is read here.
	 */
	public void setLineWidth(float f_nWidth)
	{
		 m_nLineWidth = f_nWidth;
		 if(m_nLineWidth != -1 && m_nDashPattern[0] != -1)
		 m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
         BasicStroke.JOIN_MITER, 10.0f, m_nDashPattern, 0);
	}
	
	public void setLineStyle(float[] f_nDashPattern)
	{
		m_nDashPattern = f_nDashPattern;
		if(m_nLineWidth != -1 && m_nDashPattern[0] != -1)
		m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
        BasicStroke.JOIN_MITER, 10.0f, m_nDashPattern, 0);
	}
	
	public void setList(List f_objList)
	{
		m_objList = f_objList ;
	}
	
	@SuppressWarnings("unchecked")
	public void createSpinner()
	{
		if(m_nType == 2)
		{
			m_objSpinner = new JSpinner(new SpinnerListModel(generateImageIcon(m_objLineWidthStrings)));
		}
		else if(m_nType == 3)
		{
			m_objSpinner = new JSpinner(new SpinnerListModel(generateImageIcon(m_objLineStyleStrings)));			
		}
		else if(m_nType == 5)
		{
			// Type 5 needs setList to have been called first, because the list's own elements
			// become the spinner values.
			m_objSpinner = new JSpinner(new SpinnerListModel(m_objList)) ;
		}
		else if(m_nType == 1)
		{
			// Integer stepping truncates min and max to int, so bounds 1.9 and 14.7 become 1 and
			// 14; the float default selects the double constructor, so values come back as Double.
			m_objSpinner = new JSpinner(new SpinnerNumberModel(m_nDefaultValue, (int) m_nMinValue, (int) m_nMaxValue, 1));
		}
		else if(m_nType == 4)
		{
			m_objSpinner = new JSpinner(new SpinnerNumberModel(m_nDefaultValue, m_nMinValue, m_nMaxValue,0.1));
		}
		else if(m_nType == 6)
		{
			m_objSpinner = new JSpinner(new SpinnerListModel(generateImageIcon(m_objArrowStyleStrings)));
		}	
		else if(m_nType == 7)
		{
			m_objSpinner = new JSpinner(new SpinnerNumberModel(m_nDefaultValue, m_nMinValue, m_nMaxValue,0.001));
		}		
		
	}
		
	public JSpinner ConfigSpinner()
	{
		return m_objSpinner ;
	}
		
	public void addListerners() 
	{
		// Icon types get an IconEditor, which registers its own change listener in place of this
		// one.
		if(m_nType == 2 || m_nType == 3 || m_nType == 6)
		m_objSpinner.setEditor(new IconEditor(m_objSpinner));
		else if(m_nType == 1)
		{
			m_objSpinner.addChangeListener(this);
		}
		else if(m_nType == 4)
		{
			m_objSpinner.addChangeListener(this);
		}
		else if(m_nType == 7)
		{
			m_objSpinner.addChangeListener(this);
		}
		else if(m_nType == 5)
		{
			// The default is a 1-based position clamped to the first item: default 3 selects index
			// 2 and default 0 selects index 0. It is set before the listener is added, so the
			// starting selection is not sent to the indicator.
			m_objSpinner.setValue(m_objList.get((int) (m_nDefaultValue-1) <0 ? 0:(int) (m_nDefaultValue-1)));
			m_objSpinner.addChangeListener(this);
		}
	}
	
	public void removeListerners() 
	{}
	
	public void setSubType(int f_nSubType)
	{
		m_nSubType = f_nSubType ;
	}
	
	public void setDefaultValue(float l_nDefaultValue)
	{
		m_nDefaultValue = l_nDefaultValue ;
	}

	public void setMax(float f_nMax)
	{
		m_nMaxValue = f_nMax ;
	}

	public void setMin(float f_nMin)
	{
		m_nMinValue= f_nMin ;
	}
	
	public void stateChanged(ChangeEvent e)
	{
		// A fresh 20-slot array is built and only the slot at m_nSubType is filled, so the
		// sub-type must be 0 to 19; the other slots stay 0.
		float[] l_nPeriod = new float[20];
		
		if(e.getSource() == m_objSpinner && m_nType == 5)
		{
			// List spinners send the 1-based position, so the third item sends 3.
			l_nPeriod[m_nSubType] = (float) (m_objList.indexOf(m_objSpinner.getValue())+1);
			m_objIndicator.setPeriod(l_nPeriod, m_nSubType);
		}			
		else if(e.getSource() == m_objSpinner)
		{
			// Number spinners send the model value through its string form; for example, Double
			// 2.5 becomes "2.5" and then 2.5f.
			l_nPeriod[m_nSubType] = Float.valueOf(String.valueOf(m_objSpinner.getValue()));
			m_objIndicator.setPeriod(l_nPeriod, m_nSubType);			
		}
			
	}

	/**
	 * Loads /Images/<name>.png from the classpath for each name and stores the name as the icon's
	 * description, which IconEditor later compares against the name arrays to tell which choice is
	 * selected.
	 */
	private ImageIcon[] generateImageIcon(String[] s) {
		ImageIcon[] images = new ImageIcon[s.length];
		for (int i = 0; i < s.length; i++) {
			images[i] = createImageIcon("/Images/" + s[i] + ".png");
			images[i].setDescription(s[i]);
		}
		return images;
	}

	/**
	 * Logs to standard error and returns null when the resource is not on the classpath.
	 */
	private ImageIcon createImageIcon(String path) {
		URL imgURL = getClass().getResource(path);
		if (imgURL != null) {
			return new ImageIcon(imgURL);
		} else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}
	
	
	//inner class definition
	public class IconEditor extends JLabel implements ChangeListener {
		/**
		 * addListerners passes m_objSpinner here, and the source checks in stateChanged depend on
		 * that.
		 */
		JSpinner spinner;
		ImageIcon icon;

		/**
		 * Starts with the spinner's current icon and listens to the spinner, so the label follows
		 * every change.
		 */
		public IconEditor(JSpinner s) {
			super((ImageIcon) s.getValue(), JLabel.CENTER);
			icon = (ImageIcon) s.getValue();
			spinner = s;
			spinner.addChangeListener(this);
		}

		public void stateChanged(ChangeEvent e) {
			icon = (ImageIcon) spinner.getValue();
			spinner.setValue(icon);		
			
			setIcon(icon);
			if(e.getSource() == m_objSpinner && m_nType == 2)
			{
				if(m_nDashPattern == null)
				{
					m_nDashPattern = new float[2];
					m_nDashPattern[0] = 1f;
					m_nDashPattern[1] = 1f;
				}
				String l_strDes = ((ImageIcon)spinner.getValue()) .getDescription();
				// Each step adds 0.7 to the width: LineWeight1 gives 0.7 and LineWeight3 gives
				// 2.1.
				if (l_strDes.equals(m_objLineWidthStrings[0]))
					m_nLineWidth = 0.7f;
				if (l_strDes.equals(m_objLineWidthStrings[1]))
					m_nLineWidth = 1.4f;
				if (l_strDes.equals(m_objLineWidthStrings[2]))
					m_nLineWidth = 2.1f;
				if (l_strDes.equals(m_objLineWidthStrings[3]))
					m_nLineWidth = 2.8f;
				if (l_strDes.equals(m_objLineWidthStrings[4]))
					m_nLineWidth = 3.5f;
				// A width change keeps the indicator's current dash pattern rather than sending
				// m_nDashPattern.
				m_objIndicator.setWidthAndStyle(m_nLineWidth, m_objIndicator.getDashPattern());
				
			}
			if(e.getSource() == m_objSpinner && m_nType == 3)
			{				
				String l_strDes = ((ImageIcon)spinner.getValue()) .getDescription();
				// Each style is a dash length followed by a gap, e.g. LineStyle2 gives 10 on and
				// 10 off; the indicator's current width is kept.
				if(l_strDes.equals(m_objLineStyleStrings[0]))
				{
					m_nDashPattern = new float[2];
					m_nDashPattern[0] = 1f;
					m_nDashPattern[1] = 1f;
					m_objIndicator.setWidthAndStyle(m_objIndicator.getWidth(),m_nDashPattern);
				}
				if(l_strDes.equals(m_objLineStyleStrings[1]))
				{
					m_nDashPattern = new float[2];
					m_nDashPattern[0] = 10f;
					m_nDashPattern[1] = 10f;
					m_objIndicator.setWidthAndStyle(m_objIndicator.getWidth(),m_nDashPattern);
				}
				if(l_strDes.equals(m_objLineStyleStrings[2]))
				{
					m_nDashPattern = new float[2];
					m_nDashPattern[0] = 7f;
					m_nDashPattern[1] = 10f;
					m_objIndicator.setWidthAndStyle(m_objIndicator.getWidth(), m_nDashPattern);
				}
				if(l_strDes.equals(m_objLineStyleStrings[3]))
				{
					m_nDashPattern = new float[2];
					m_nDashPattern[0] = 5f;
					m_nDashPattern[1] = 10f;
					m_objIndicator.setWidthAndStyle(m_objIndicator.getWidth(), m_nDashPattern);
				}				
			}
			if(e.getSource() == m_objSpinner && m_nType == 6)
			{				
				String l_strDes = ((ImageIcon)m_objSpinner.getValue()).getDescription() ;		
				
				// The array has four slots, so the sub-type must be 0 to 3. Sub-type 2 maps the
				// three arrow icons to codes 0, 2 and 1; any other sub-type maps them to 0, 4 and
				// 3.
				float[] l_nPeriod = new float[4] ;
				
				if(m_nSubType == 2) 
				{
					if(l_strDes.equals(m_objArrowStyleStrings[0]))					
					{						
						l_nPeriod[m_nSubType] = 0.0f ;						
					}
					else if(l_strDes.equals(m_objArrowStyleStrings[1]))
					{						
						l_nPeriod[m_nSubType] = 2.0f ;						
					}
					else if(l_strDes.equals(m_objArrowStyleStrings[2]))
					{						
						l_nPeriod[m_nSubType] = 1.0f ;						
					}
					
				}
				else
				{
					if(l_strDes.equals(m_objArrowStyleStrings[0]))				
					{						
						l_nPeriod[m_nSubType] = 0.0f ;						
					}
					else if(l_strDes.equals(m_objArrowStyleStrings[1]))
					{						
						l_nPeriod[m_nSubType] = 4.0f ;						
					}
					else if(l_strDes.equals(m_objArrowStyleStrings[2]))
					{						
						l_nPeriod[m_nSubType] = 3.0f ;						
					}
				}						
				
				m_objIndicator.setPeriod(l_nPeriod, m_nSubType);
			}
		}

		public JSpinner getSpinner() {
			return spinner;
		}

		@Override
		public ImageIcon getIcon() {
			return icon;
		}
	}

}
