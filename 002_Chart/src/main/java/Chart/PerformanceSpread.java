/*
 * Computes a spread series and hands it to a plotter for drawing. For each key of the main frame's
 * performance map, it stores the basic security's last traded price minus the compare security's,
 * as a one-element float array in m_objPerSpreadVector. ComputeCoordinates rebuilds that vector
 * when m_bSaveVector is set or the vector is empty. If only one security has a tick at a key, it
 * pairs that tick with the last remembered tick of the other. Configuration calls change the
 * securities, colours or stroke, set the flag, recompute and restart m_objPlotter. toString
 * supplies both the legend label and the prefix of every properties key this class reads.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Registers itself as the ActionListener for its own popup menu, and serves the plotter through
 * the Indicator and NewPlotterIndicator callbacks.
 */
public class PerformanceSpread  implements GeneralConfigFrameInterface,Indicator,ActionListener,NewPlotterIndicator{
	
	/**
	 * Rising and falling colours passed to ChartGenerator; they are slots 0 and 1 in setColor and
	 * getIndicatorsColor.
	 */
	private Color m_objUpTrendColor,m_objDownTrendColor;
	private float m_nLineWidth ;
	private BasicStroke m_objLineStyle;
	/**
	 * Must hold at least two entries, because the stroke, getComponentsList and
	 * SaveConfigurationString all read indexes 0 and 1.
	 */
	private float[] m_nDashPattern;
	private Plotter m_objPlotter;
	private IndicatorPopupMenu  m_objPopupMenu ;
	private IndicatorJPopupMenu m_objJPopupMenu;
	private MainFrameClass m_objMainFrameClass;
	/**
	 * Holds one float[1] per performance-map key, in iteration order, so a data index here is a
	 * position in that map.
	 */
	private Vector m_objPerSpreadVector = new Vector(0);
	/**
	 * While true, the next ComputeCoordinates call rebuilds the vector; the rebuild sets it back
	 * to false.
	 */
	boolean m_bSaveVector = true;
	/**
	 * Reused on every getIndicatorsColor call, so callers share and see later colour changes.
	 */
	private Color[] m_objColor=new Color[5];
	private  int m_nChartTemplateType,m_nYAxisData;
	private ChartGenerator m_objChartGenerator;
	private boolean m_bDefaultValues;
	private String m_strBasicSecurityID, m_strCompareSecurityID;
	/**
	 * Replaced with a new empty map at the start of each rebuild.
	 */
	private SortedMap< Long , Hashtable< String , float[] >  >  m_objPerSpreadSortedMap;
	/* Variable to store the latest value upto the current tick. */
	private float m_nPrevSpread;
	private String m_strSecurityList ="";
	/**
	 * Last tick seen for each security during a rebuild; an m_nLTP equal to 1e-11f is treated as
	 * not yet seen.
	 */
	private Tick m_nPrevBasicSecTick;
	private Tick m_nPrevCompareSecTick;

	/**
	 * Leaves every field unset; only reachable from inside this class.
	 */
	private PerformanceSpread()
	{
		
	}
	
	/**
	 * Order matters: loadProperties runs before any property lookup, and both security fields are
	 * set before toString is used to build property keys.
	 */
	public PerformanceSpread(MainFrameClass  objMainFrameClass)
	{
		m_objMainFrameClass = objMainFrameClass;
		m_objMainFrameClass.loadProperties();
		m_objChartGenerator  = new ChartGenerator(m_objMainFrameClass);
		createPopUpMenu();
		// The first instrument's symbol becomes the basic security.
		m_strBasicSecurityID  = m_objMainFrameClass.m_objKeyAndSymbolStoreHash.get(m_objMainFrameClass.GetInstrumentIDStore().elementAt(0));
		
		m_strCompareSecurityID ="";
		if(m_objMainFrameClass.GetInstrumentIDStore().size()>1)
		{
			m_strCompareSecurityID  = m_objMainFrameClass.m_objKeyAndSymbolStoreHash.get(m_objMainFrameClass.GetInstrumentIDStore().elementAt(1));
		}
		
		else{
			// With a single instrument, compare equals basic, so every key where it traded yields
			// a spread of 0.
			m_strCompareSecurityID = m_strBasicSecurityID;
		}
		
		// The key is toString() plus "_Uptrend Color", so which properties are read depends on the
		// current securities and durations.
		m_objUpTrendColor = GeneralMethods.getColorFromProperties(MainFrameClass.m_objProperties,toString()+"_"+"Uptrend Color",""+CInfoFeedChartConstants.NEW_PLOTTER_UPTREND_COLOR);
		m_objDownTrendColor = GeneralMethods.getColorFromProperties(MainFrameClass.m_objProperties,toString()+"_"+"Downtrend Color",""+CInfoFeedChartConstants.NEW_PLOTTER_DOWNTREND_COLOR);
		m_nDashPattern=new float[2];
	    m_nLineWidth=1;
	    // Starts as a solid stroke; the {1,1} dash only takes effect once setIndicatorStroke or
	    // setWidthAndStyle rebuilds the stroke.
	    m_objLineStyle=new BasicStroke(m_nLineWidth);
		m_nDashPattern=new float[2];
		m_nDashPattern[0]=1;m_nDashPattern[1]=1;
		
		// Defaults to chart type 1; Integer.valueOf throws NumberFormatException if the stored
		// property is not an integer.
		m_nChartTemplateType =Integer.valueOf(MainFrameClass.m_objProperties.getProperty(toString()+"_"+"Chart Type",""+1));
		m_bDefaultValues = Boolean.valueOf(MainFrameClass.m_objProperties.getProperty(toString()+"_"+"SetDefault",""+false));
		m_nYAxisData=1;
		m_objPerSpreadSortedMap = Collections.synchronizedSortedMap(new TreeMap<Long , Hashtable< String , float[] > >()    ); 
		
		
		/* Default Tick object of each security.*/
		m_nPrevBasicSecTick = new Tick();
		m_nPrevCompareSecTick = new Tick();
	}
	
	
	/**
	 * Builds the AWT or the Swing menu depending on m_bCheckIfWebForSwingComponents, so only one
	 * of the two menu fields is set per call.
	 */
	public void createPopUpMenu()
	{
		if(!m_objMainFrameClass.m_bCheckIfWebForSwingComponents)
		{
			m_objPopupMenu = new IndicatorPopupMenu();
			// Passes this instance, whose actionPerformed opens the config frame on the "Spread"
			// command.
			m_objPopupMenu.Initialize("Spread", null, null, null, null, this, m_objMainFrameClass);
		}
		else
		{
			m_objJPopupMenu = new IndicatorJPopupMenu();
			m_objJPopupMenu.Initialize("Spread", null, null, null, null, this, m_objMainFrameClass);
		}
	}
	
	public synchronized  void setLTPMin(float min) {
		
	}
	
	public synchronized  void setLTPMax(float max) {
		
	}
	
	public synchronized int getType()
	{
		return 0;
	}
	
	public String getCompareSecurity()
	{
		return m_strCompareSecurityID;
	}
	
	public String getBasicSecurtiy()
	{
		return m_strBasicSecurityID;
	}
	
	/**
	 * Resets whichever of the two IDs equals the given one to the first instrument's symbol; basic
	 * is checked first. For example, with basic "A", compare "B" and "A" first in the store,
	 * setSecurity("B") makes compare "A".
	 */
	public void setSecurity(String _strSecurityID)
	{
		if(_strSecurityID.equals(m_strBasicSecurityID))
			m_strBasicSecurityID = m_objMainFrameClass.m_objKeyAndSymbolStoreHash.get(m_objMainFrameClass.GetInstrumentIDStore().elementAt(0));

		else if(_strSecurityID.equals(m_strCompareSecurityID))
			m_strCompareSecurityID = m_objMainFrameClass.m_objKeyAndSymbolStoreHash.get(m_objMainFrameClass.GetInstrumentIDStore().elementAt(0));
		
		if(m_strBasicSecurityID.equals(m_strCompareSecurityID))
			m_strCompareSecurityID = m_strBasicSecurityID;
	}
	
	
	
	/**
	 * The label is also the prefix of this class's property keys, so a change of securities or
	 * durations changes which keys are read.
	 */
	public synchronized  String toString()
	{
		String strBeta ="";
		String strBasicSecurity = m_strBasicSecurityID;
		String strCompareSecurity = m_strCompareSecurityID;
		if(m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strSymbol.equals(m_strBasicSecurityID))
		{
			// When a security is the main instrument, the duration of the LTPChart at index 0 of
			// the indicator vector is appended.
			strBasicSecurity =strBasicSecurity +" "+((LTPChart)m_objMainFrameClass.m_objNewPlotterIndicatorVector.elementAt(0)).m_strDuration;
		}
		
		if(m_objMainFrameClass.m_objBasicInstrumentConfiguration.m_strSymbol.equals(m_strCompareSecurityID))
		{
			strCompareSecurity =strCompareSecurity +" "+((LTPChart)m_objMainFrameClass.m_objNewPlotterIndicatorVector.elementAt(0)).m_strDuration;
		}
		// Appends durations from the first plotter's indicator list; a matching entry is cast to
		// CompareSecurity and throws ClassCastException if it is another type.
		for(int nCount =0;nCount<m_objMainFrameClass.m_objNewPlotterVector.elementAt(0).m_objIndicatorConfigListVector.size();nCount++)
		{
			Indicator objIndicator = m_objMainFrameClass.m_objNewPlotterVector.elementAt(0).m_objIndicatorConfigListVector.elementAt(nCount);
			if(objIndicator.toString().equals(m_strBasicSecurityID))
			{
				strBasicSecurity =strBasicSecurity +" "+((CompareSecurity)objIndicator).m_strDuration;
			}
			
			if(objIndicator.toString().equals(m_strCompareSecurityID))
			{
				strCompareSecurity =strCompareSecurity +" " + ((CompareSecurity)objIndicator).m_strDuration;
			}
		}
		// Uses the "v/s" form only when both IDs are keys of the symbol-and-key hash; if only the
		// basic one is, the label shows it alone.
		if(m_objMainFrameClass.GetSymbolAndKeyStoreHash().containsKey(m_strBasicSecurityID)&&m_objMainFrameClass.GetSymbolAndKeyStoreHash().containsKey(m_strCompareSecurityID))
			strBeta ="Spread  ("+strBasicSecurity+"  v/s "+strCompareSecurity+")";
		else if(m_objMainFrameClass.GetSymbolAndKeyStoreHash().containsKey(m_strBasicSecurityID))
			strBeta ="Spread  ("+strBasicSecurity+")";
		else
		{
			// Otherwise the names fall back to the instrument store, but the label still shows
			// only the basic name.
			if(m_objMainFrameClass.GetInstrumentIDStore().size()==1)
			{
				strBasicSecurity = m_objMainFrameClass.m_objKeyAndSymbolStoreHash.get(m_objMainFrameClass.GetInstrumentIDStore().elementAt(0));
			}
			if(m_objMainFrameClass.GetInstrumentIDStore().size()>1)
			{
				strBasicSecurity = m_objMainFrameClass.m_objKeyAndSymbolStoreHash.get(m_objMainFrameClass.GetInstrumentIDStore().elementAt(0));
				strCompareSecurity = m_objMainFrameClass.m_objKeyAndSymbolStoreHash.get(m_objMainFrameClass.GetInstrumentIDStore().elementAt(1));
			}
			strBeta ="Spread  ("+strBasicSecurity+")";
		}
		
		return strBeta;
		
	}
	
	/**
	 * Recreates the menu on each call. The AWT menu is added to the plotter only when it has no
	 * parent, so repeated calls do not add it twice.
	 */
	public void showPopMenu(MouseEvent evt,Plotter ObjPlotter)
	{
		createPopUpMenu();
		if(m_objPopupMenu!= null)
		{
			if(null==(m_objPopupMenu.getParent()))
			{
				ObjPlotter.add(m_objPopupMenu); 
			}		
			m_objPopupMenu.show(ObjPlotter,evt.getX(),evt.getY());
		}
		else
			m_objJPopupMenu.show(ObjPlotter,evt.getX(),evt.getY());
		// Stores the plotter that the configuration methods later repaint and restart.
		m_objPlotter = ObjPlotter;
	}
	
	
	public synchronized  int getPeriod() {
		return 0;
	}
	
	/**
	 * Returns the label rather than a number for any stored index, and "" outside 0..size-1.
	 */
	public String valueAt(int plotIndex, int rowIndex, int colIndex)
	{
		 if(plotIndex >=0 && plotIndex <= m_objPerSpreadVector.size()-1 )
			 return toString();
		 else
			 return "";
	}
	
	public String[] getArray(int position) {
		   return null;
	}
	
	public void setIndicatorStroke(Plotter objPlotter)
	{
		// Uses square caps, miter joins with a limit of 10 and the current dash array from phase
		// 0.
		m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_nDashPattern,0);
		// Marks the plotter for repaint before requesting it.
		objPlotter.setCheckRepaint(1);
		objPlotter.repaint();
	}
	
	public void setGeneralConfigPanel(Plotter ObjPlotter)
	{
		 m_objPlotter = ObjPlotter;
		
	}
	
	/**
	 * Keeps the given dash array by reference; m_objPlotter must already be set, or the repaint
	 * throws NullPointerException.
	 */
	public void setWidthAndStyle(float a_nWidth, float[] a_nDash)
	{
		m_nLineWidth=a_nWidth;
		m_nDashPattern=a_nDash;
		m_objLineStyle=new BasicStroke(m_nLineWidth,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER,10.0f,m_nDashPattern,0);
		m_objPlotter.setCheckRepaint(1);
		m_objPlotter.repaint();
	}
	public float getWidth()
	{
		return m_nLineWidth;
	}
	public float[] getDashPattern()
	{
		return m_nDashPattern;
	}
	
	public void setPeriod(float [] nArray, int nCount) {
		
		
	}

	public void setComputeFlag(boolean bCompute) {
		
	}

	/**
	 * Needs at least two colours: index 0 is the up colour and index 1 the down colour; the second
	 * parameter is not read.
	 */
	public void setColor(Color [] selectedColor, int nConfigurationTypeOne) {
		
		m_objUpTrendColor = selectedColor[0];
		m_objDownTrendColor = selectedColor[1];
		m_objPlotter.start();
	}
	
	
	/**
	 * Type 0 recomputes the plotter's min and max and restarts it. Type 1 changes nothing. Type 2
	 * selects the basic security and type 3 the compare security. Any other type returns without
	 * effect.
	 */
	public void setMethodType( int nIndex,int nConfigurationType) 
	{
		if(nConfigurationType ==0 )
		{
			m_objPlotter.setNewPlotterMinMax();
			m_objPlotter.start();
			return;
		}
		else if(nConfigurationType ==1)
		{	
			 if(nIndex ==0)
			 {
				 return;
			 }
		}
		else if(nConfigurationType ==2)
		{
			String strValue  = m_objMainFrameClass.GetSymbolNameStore().elementAt(nIndex);
			
			// A name is accepted only if it is a key of the symbol-and-key hash, but the rebuild
			// below still runs.
			if(m_objMainFrameClass.GetSymbolAndKeyStoreHash().containsKey(strValue))
				m_strBasicSecurityID  = strValue;	
			// The flag must be set before ComputeCoordinates, or the cached vector would be
			// returned unchanged; the -1 arguments are not read there.
			m_bSaveVector = true;
			m_objPlotter.getDataToPlot(ComputeCoordinates( m_objMainFrameClass.m_objData,-1, -1,
					-1,-1,-1,-1, -1));
			
			
			m_objPlotter.start();
			m_objMainFrameClass.Scroll_Value_Update(true);
			return;	
		}
		else if(nConfigurationType ==3)
		{
			String strValue  = m_objMainFrameClass.GetSymbolNameStore().elementAt(nIndex);
			if(m_objMainFrameClass.GetSymbolAndKeyStoreHash().containsKey(strValue))
				m_strCompareSecurityID  = strValue;
			m_bSaveVector = true;
			m_objPlotter.getDataToPlot(ComputeCoordinates( m_objMainFrameClass.m_objData,-1, -1,
					-1,-1,-1,-1, -1));
			
			m_objPlotter.start();
			m_objMainFrameClass.Scroll_Value_Update(true);
			return;	
		}
		return ;
	}
	
	/**
	 * Like setMethodType(int, int), this stores the symbol name itself when it is a key of the
	 * symbol-and-key hash.
	 */
	public void setMethodType(int nIndex) 
	{
		String strValue  = m_objMainFrameClass.GetSymbolNameStore().elementAt(nIndex);
		if(m_objMainFrameClass.GetSymbolAndKeyStoreHash().containsKey(strValue))
			m_strBasicSecurityID = strValue;	
		m_bSaveVector = true;
		m_objPlotter.getDataToPlot(ComputeCoordinates( m_objMainFrameClass.m_objData,-1, -1,
				-1,-1,-1,-1, -1));
		m_objPlotter.start();
		m_objMainFrameClass.Scroll_Value_Update(true);
		return;	
	}
	
	/**
	 * Same flow as type 3 of setMethodType(int, int): choose the compare security, force a
	 * rebuild, restart and update scrolling.
	 */
	public void setCompareMethodType( int nIndex) 
	{
		String strValue  = m_objMainFrameClass.GetSymbolNameStore().elementAt(nIndex);
		if(m_objMainFrameClass.GetSymbolAndKeyStoreHash().containsKey(strValue))
			m_strCompareSecurityID= strValue;	
		m_bSaveVector = true;
		m_objPlotter.getDataToPlot(ComputeCoordinates( m_objMainFrameClass.m_objData,-1, -1,
				-1,-1,-1,-1, -1));
		m_objPlotter.start();
		m_objMainFrameClass.Scroll_Value_Update(true);
		return;	
	}
	

	public void deleteIndicator() {
		m_objMainFrameClass.DeleteSelectedPlotter(m_objPlotter);
	}
	/**
	 * Fills and returns the shared m_objColor array, not a new one.
	 */
	public Color[] getIndicatorsColor() 
	{
		
		m_objColor[0] = m_objUpTrendColor;
		m_objColor[1] = m_objDownTrendColor;
		return m_objColor;
	}
	
	public int getChartType() {
		return m_nChartTemplateType;
	}
	public int getYAxisData() {
		return m_nYAxisData;
	}
	public String getIndicatorClassName() {
		return "Spread";
	}
	public void setIndicatorName(String a_strName) {
	}
	
	public void actionPerformed(ActionEvent ae)
	{
	       if(ae.getActionCommand().equals("Spread"))
	       {
	    	   GeneralMethods.CreateConfigFrame(m_objMainFrameClass,m_objPlotter,this);
	       }
	    
	}
	
	public void setStudiesUsed(Plotter used, GeneralConfigFrameInterface obj){
	
	}
	
	public Vector getIndicatorVector()
	{
		return m_objPerSpreadVector;
	}
	
	public Vector getNewPlotterIndicatorVector()
	{
		return m_objPerSpreadVector;
	}
	
	public void setIndicatorMaxMinValue(float nMax , float nMin)
	{
		
	}
	 public float getIndicatorMax()
	 {
		 return 0;
	 }
	 public float getIndicatorMin()
	 {
		 return 0;
	 }
	
 	/**
 	 * Builds the configuration panel description. It first re-reads the SetDefault property under
 	 * the current label, then rebuilds the '~'-joined symbol list. It finds the case-insensitive
 	 * positions of basic and compare in that list, using 0 when a name is absent.
 	 */
 	public  String getComponentsList()
	{
		GeneralMethods.getChartTypeIndex(m_nChartTemplateType);
        m_bDefaultValues = Boolean.valueOf(MainFrameClass.m_objProperties.getProperty(toString()+"_"+"SetDefault",""+false));
        m_strSecurityList = "";
        for(int nCount =0;nCount<m_objMainFrameClass.GetInstrumentIDStore().size();nCount++)
		{
			m_strSecurityList = m_strSecurityList+ (m_objMainFrameClass.GetKeyAndSymbolStoreHash().get(m_objMainFrameClass.GetInstrumentIDStore().elementAt(nCount)));
			m_strSecurityList = m_strSecurityList + "~";
		}
        int nBasic =0;
        int nCompare=0;
        // For symbols A and B, the list is "A~B~" and split drops the trailing empty part, giving
        // ["A","B"]; a basic of "b" gives nBasic 1.
        String[] strSplit= m_strSecurityList.split("~");
        for(int nCount =0;nCount<strSplit.length;nCount++)
        {
        	String strTemp = strSplit[nCount];
        	if(strTemp.equalsIgnoreCase(m_strBasicSecurityID))
        	{
        		nBasic = nCount;
        		break;
        	}	
        } 
        
        for(int nCount =0;nCount<strSplit.length;nCount++)
        {
        	String strTemp = strSplit[nCount];
        	if(strTemp.equalsIgnoreCase(m_strCompareSecurityID))
        	{
        		nCompare = nCount;
        		break;
        	}	
        } 

       String strConfigString="";
       strConfigString=GeneralMethods.styleWidthHideAndShow(m_objMainFrameClass, m_nChartTemplateType,m_nLineWidth,  m_nDashPattern);
	   // Each "#|5001|" segment is a label and each "#|5004|" segment carries values. The security
	   // segments hold the list and the selected index, with 2 and 3 in the slots matching
	   // setMethodType's basic and compare types.
	   strConfigString=strConfigString+ "#|5001|Width"+"#|5004|4|4|LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5|0|"+ m_nLineWidth+"|"+m_nDashPattern[0]+"|"+m_nDashPattern[1]+
	    			
	    			 "#|"+5001+"|"+"Style"+"#|"+5004+"|"+"5"+"|"+"5"+"|"+
	        "LineStyle1~LineStyle2~LineStyle3~LineStyle4"+"|"+"0"+"|"+m_nLineWidth+"|"+m_nDashPattern[0]+"|"+m_nDashPattern[1]+
	    					
	    			"#|"+	
	    			5001+"|"+"BasicSecurity"+"#|"+5004+"|"+"0"+"|"+"2"+"|"+m_strSecurityList+"|"+(nBasic);
		    
		   strConfigString=strConfigString+                                     
		    
		    "#|"+5001+"|"+"CompareSecurity"+"#|"+5004+"|"+"0"+"|"+"3"+"|"+m_strSecurityList+"|"+(nCompare);
		    
		   

		   return strConfigString;
}
	
	   /**
	    * a_nTypeFactor is a 1-based index into the series, so 1 returns the first spread; the
	    * pixel argument is not read, and an index outside 1..size throws.
	    */
	   public float getNearestLocation(int a_nTypeFactor ,float a_nPixelLocation)
		{
			
			float[] objNew=(float[])m_objPerSpreadVector.get(a_nTypeFactor-1);
		    return objNew[0];
		} 
	   
	 public int getCount() 
		{
			return 0;
		} 
	   



		public String getIndicatorName()
		{
				return toString();
			
		}
		
		public void createSupportIndicators(GeneralizeConfigFrame m_Gcf) 
	    {
		
	    }
	    public GeneralConfigFrameInterface getMainIndicator()
	    {
	    	return this;
	    }
	    
	    public float[] getPeriodArray()
	    {
	    	return null;
	    }
	
	
	
	
	   /**
	    * Stores the default-values flag that getCheckFlag returns; the configuration type is not
	    * read.
	    */
	   public void setCheckFlag(boolean bSetDefault,int a_nConfType)
		{
		   m_bDefaultValues =  bSetDefault;
		   String[] strKeys= new String[]{} ;
		   Object[] objValues = new Object[]{m_objUpTrendColor,m_objDownTrendColor,m_nLineWidth,m_nDashPattern[0],m_nDashPattern[1],m_nChartTemplateType,m_bDefaultValues};   
		}
	   
	   public boolean getCheckFlag(int a_nConfType)
		{
		   return m_bDefaultValues;
		}
	
	    @Override
		public void ComputeLastTick(Vector<Tick> a_objTickVector) {
			
		}
	
		@Override
		public String[] GetOperandNamesList() {
			// Exposes a single operand named by the label; its data index 0 is the only slot in
			// each stored array.
			return new String[] { this.toString() };	
		}

		@Override
		public int[] GetOperandDataIndexsList() {
			return new int[]{ 0};
		}

	    /**
	     * Out-of-range indexes return 1e-11f, the same "no value" marker the rebuild writes; any
	     * operand index other than 0 throws, because each entry holds one float.
	     */
	    @Override   
		public float GetValue(int a_nIndex, int a_nOperandDataIndex) 
		{
	    	if(a_nIndex >=0 && a_nIndex <= m_objPerSpreadVector.size()-1)
	    	{
				return ((float[])m_objPerSpreadVector.elementAt(a_nIndex))[a_nOperandDataIndex];
	    	}
	    	else
	    	{
	    		return 1e-11f;
	    	}
		}
	    
	    /**
	     * Ignores the passed data vector and draws this class's own series, scaled to the
	     * plotter's global max and min with the current colours and stroke.
	     */
	    @Override
	    public void Draw(Graphics objGraphics, Vector a_objDataVector, 
				int a_nStartRow, int a_nDividerWidth,int a_nDividerHeight,
				int a_nEndTopLeftRow, int a_nEndLeftX,
				float a_nEndLocation, float a_nStartLevelFactor, int a_nStartLeftX) 
	    {
	    	  m_objChartGenerator.GenerateChart(objGraphics, m_objPerSpreadVector, a_nStartRow, a_nDividerWidth,
	    			  a_nDividerHeight, a_nEndTopLeftRow, a_nEndLocation,  a_nStartLevelFactor,
	    			  m_objPlotter.m_nGlobalMax, m_objPlotter.m_nGlobalMin, 
	    			   0,
	    			  m_nChartTemplateType, m_nYAxisData, m_objPlotter, m_objUpTrendColor, 
	    			  m_objDownTrendColor, false, m_objLineStyle);
	    	
	    }
	    
	    @Override
	    public void ComputeCoordinates(Graphics objGraphics, Vector a_obj, 
	    		int a_nStartRow,int a_nDividerWidth,int a_nDividerHeight,int a_nEndTopLeftRow,
	    		int a_nEndLeftX,
	    		float a_nEndLocation, float a_nStartLevelFactor, int a_nStartLeftX)
	    {
	    		
	    }
		
		public void CreateHorizontalLine() {
			
		}
		
		
			
	    /**
	     * Writes "@#|class|width|dash0|dash1|up|down|basic|compare|chartType". A '|' inside a name
	     * becomes '*' so it cannot split the fields, and an empty or blank name becomes
	     * "-1*-1*-1*".
	     */
	    public String SaveConfigurationString()
	    {
	    	
	        String strConfString="";
	        
	        String strLineWidth=String.valueOf(m_nLineWidth);
	        String strPattern1=String.valueOf(m_nDashPattern[0]);
	        String strPattern2=String.valueOf(m_nDashPattern[1]);
	        String strUpTrendColor=GeneralMethods.getStringFromColor(m_objUpTrendColor);
		    String strDownTrendColor=GeneralMethods.getStringFromColor(m_objDownTrendColor);
		    String strSecurityName = m_strBasicSecurityID;
		    // Despite its name, strBasic holds the compare security.
		    String strBasic = m_strCompareSecurityID;
		    
	        strSecurityName = strSecurityName.replace("|", "*");
	        strBasic = strBasic.replace("|", "*");
	        
	        
	        if(strSecurityName.trim().length()<=0)
	        	strSecurityName = "-1"+"*"+"-1"+"*"+"-1"+"*";
	        if(strBasic.trim().length()<=0)
	        	strBasic = "-1"+"*"+"-1"+"*"+"-1"+"*";
	    	
	        strConfString=strConfString+"@#|"+this.getClass().getName()+"|"+
	        		strLineWidth+"|"+strPattern1+"|"+strPattern2+"|"+strUpTrendColor+"|"+strDownTrendColor+"|"+strSecurityName+"|"+strBasic+"|"+m_nChartTemplateType;
	    			
	    
	     return strConfString;
	    
	    }
		
	 
	    /**
	     * Reads the entry at a_nTempType plus a_nDataIndex, while the range test checks
	     * a_nDataIndex alone; for example, type 0 and index 3 give the fourth spread.
	     */
	    public float GetValue(int a_nDataIndex, int a_nOperandIndex, int a_nTempType, int a_nPeriod) 
	    {
	    	
	    	if(a_nDataIndex >=0 && a_nDataIndex <= m_objPerSpreadVector.size()-1)
	    	{
				return ((float[])m_objPerSpreadVector.get(a_nTempType+a_nDataIndex))[a_nOperandIndex];
	    	}
	    	else
	    	{
	    		return 1e-11f;
	    	}
		}
	
	    /**
	     * An empty vector makes the next ComputeCoordinates call rebuild even when m_bSaveVector
	     * is false.
	     */
	    public void ClearAllVector() 
		{
			m_objPerSpreadVector.clear();
		
		}
	    
	    public void LoadTemplateObject(String a_strParseData,MainFrameClass a_objMainFrame)
	  	{
	  	}
	    
	    /**
	     * None of the parameters is read. The source is the main frame's performance map, where
	     * each key holds a Hashtable of security ID to Tick. Example with basic A and compare B:
	     * {A:101,B:98} gives 3; {B:97} gives 101-97=4; {} repeats 4; {A:105} gives 105-97=8.
	     */
	    public Vector ComputeCoordinates(Vector<Tick> a_objtickvector,int a_nStartIndex,int a_nEndIndex,int a_nRightSpace, 
	    		 int a_nPanelWidth ,int a_nPanelHeight,float a_nGlobalMaxValue,float a_nGlobalMinValue) 
		{
	    	/* Re-compute the values when requested or when the store is empty. */
	    	if(m_bSaveVector || m_objPerSpreadVector.size()==0 || m_objPerSpreadVector==null)
	    	{
	    		/* Clear the tree map. */
	    		m_objPerSpreadSortedMap.clear();
	    		// The replacement map is empty, so the vector sizing below sees size 0.
	    		m_objPerSpreadSortedMap = null;
	    		m_objPerSpreadSortedMap = Collections.synchronizedSortedMap(new TreeMap<Long , Hashtable< String , float[] > >()    );

	    		/* Create the new vector. */
				m_objPerSpreadVector.clear();
				m_objPerSpreadVector = null;
				// Size 0 gives initial capacity 0 and increment 0, and a Vector with increment 0
				// doubles its capacity as it grows.
				m_objPerSpreadVector = new Vector(Math.round(m_objPerSpreadSortedMap.size()*1.2f),Math.round(m_objPerSpreadSortedMap.size()*0.2f));
				
				/* Initialize all variables. */
				m_nPrevSpread = 1e-11f;
				m_nPrevBasicSecTick = new Tick();
				m_nPrevCompareSecTick = new Tick();
				
					// Walks the performance map in its own key order; each key adds exactly one
					// entry, so the vector stays aligned with the keys.
					Iterator objIterator = m_objMainFrameClass.m_objPerfSortedMap.keySet().iterator();
					Hashtable objTabtickTemp;
					m_nPrevSpread = 1e-11f;
					while (objIterator.hasNext())
					{
						Tick objTick1 = null;
						Tick objTick2 = null;
						float nSpread;
						ExpiryInfo objexdate = null;
						objexdate  = (ExpiryInfo)objIterator.next();
						objTabtickTemp = (Hashtable)m_objMainFrameClass.m_objPerfSortedMap.get(objexdate);

						/* Fetch last trade value of both the securities from the hash table. */
						if (objTabtickTemp.containsKey(m_strBasicSecurityID) && objTabtickTemp.containsKey(m_strCompareSecurityID))
						{
							objTick1 = (Tick)objTabtickTemp.get(m_strBasicSecurityID);
							objTick2 = (Tick)objTabtickTemp.get(m_strCompareSecurityID);
							nSpread = objTick1.m_nLTP-objTick2.m_nLTP;
							Hashtable<String , float[]> objPerSpreadHash = new Hashtable<String , float[]>();
							objPerSpreadHash.put(m_objMainFrameClass.m_objKeyAndSymbolStoreHash.get(m_objMainFrameClass.GetInstrumentIDStore().elementAt(0)), new float[] {nSpread,nSpread,nSpread,nSpread,nSpread});
							m_objPerSpreadVector.add(new float[]{nSpread});
							m_nPrevSpread = nSpread;
							// Remembering both ticks lets a later key with only one security pair
							// it with the latest price of the other.
							m_nPrevBasicSecTick = objTick1;
							m_nPrevCompareSecTick = objTick2;
						}
						else if(objTabtickTemp.containsKey(m_strBasicSecurityID) && (!objTabtickTemp.containsKey(m_strCompareSecurityID)))
						{
							objTick1 = (Tick)objTabtickTemp.get(m_strBasicSecurityID);
							// When only the basic security traded, its LTP is taken against the
							// last remembered compare tick; before any compare tick is seen, the
							// spread is the "no value" marker.
							nSpread = (m_nPrevCompareSecTick.m_nLTP!=1e-11f) ? objTick1.m_nLTP-m_nPrevCompareSecTick.m_nLTP : 1e-11f;
							
							Hashtable<String , float[]> objPerSpreadHash = new Hashtable<String , float[]>();
							objPerSpreadHash.put(m_objMainFrameClass.GetInstrumentIDStore().elementAt(0), new float[] {nSpread,nSpread,nSpread,nSpread,nSpread});
							m_objPerSpreadVector.add(new float[]{nSpread});
							
							m_nPrevSpread = nSpread;
							m_nPrevBasicSecTick = objTick1;
						}
						else if( (!objTabtickTemp.containsKey(m_strBasicSecurityID)) && objTabtickTemp.containsKey(m_strCompareSecurityID) )
						{
							objTick2 = (Tick)objTabtickTemp.get(m_strCompareSecurityID);
							// When only the compare security traded, the last remembered basic
							// tick is used on the left side of the difference; before any basic
							// tick is seen, the spread is the "no value" marker.
							nSpread = (m_nPrevBasicSecTick.m_nLTP!=1e-11f) ? m_nPrevBasicSecTick.m_nLTP-objTick2.m_nLTP : 1e-11f;
							Hashtable<String , float[]> objPerSpreadHash = new Hashtable<String , float[]>();
							objPerSpreadHash.put(m_objMainFrameClass.GetInstrumentIDStore().elementAt(0), new float[] {nSpread,nSpread,nSpread,nSpread,nSpread});
							m_objPerSpreadVector.add(new float[]{nSpread});
							
							m_nPrevSpread = nSpread;
							m_nPrevCompareSecTick = objTick2;
						}
						else
						{
							float nLTP = 1e-11f;
							
							if(m_nPrevBasicSecTick.m_nLTP!=1e-11f&&m_nPrevCompareSecTick.m_nLTP!=1e-11f)
								nLTP = m_nPrevBasicSecTick.m_nLTP-m_nPrevCompareSecTick.m_nLTP;
							else
								nLTP = 1e-11f;
							
					   		Hashtable<String , float[]> objPerSpreadHash = new Hashtable<String , float[]>();
							objPerSpreadHash.put(m_objMainFrameClass.GetInstrumentIDStore().elementAt(0), new float[] {nLTP,nLTP,nLTP,nLTP,nLTP});
							// With no tick for either security, the previous spread is repeated,
							// so the line stays flat across such keys.
							m_objPerSpreadVector.add(new float[]{m_nPrevSpread});
					   		
					   	}
					   		
					}
						// Later calls reuse the cached vector until a configuration change sets
						// the flag again.
						m_bSaveVector = false;
				}
	    	
	    	// The list is rebuilt on every call, including when the cached vector is returned.
	    	m_strSecurityList = "";
			for(int nCount =0;nCount<m_objMainFrameClass.GetInstrumentIDStore().size();nCount++)
			{
				m_strSecurityList = m_strSecurityList+ (m_objMainFrameClass.GetKeyAndSymbolStoreHash().get(m_objMainFrameClass.GetInstrumentIDStore().elementAt(nCount)));
				m_strSecurityList = m_strSecurityList + "~";
			}
	    	
			// The returned string is discarded; the call refreshes the security list and the
			// default-values flag from properties.
			getComponentsList();//to update configrations
	    	return m_objPerSpreadVector;
	    
		}

		




}
