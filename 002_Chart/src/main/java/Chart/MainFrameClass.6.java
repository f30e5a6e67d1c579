package Chart;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.SortedMap;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.Timer;

 public final class MainFrameClass extends JPanel   implements ActionListener, AdjustmentListener{

     public ChartSetting m_objChartSetting;
     protected Vector<Tick> m_objData;                                                // vector which has only data Displayed in currentWidth
     protected DataHandler m_objHandler = null;
     private String m_strInstrumentID = "";
     protected boolean  m_bCheckWhetherMaximized        = false;                      // To check hshether it is maximized / min
     protected int  m_nGetDataStatus                    = -1;                         // To check the status of data from server
     protected CXAxis  m_objCXAxis;   
     protected int m_nStartIndex = 0;
     protected int m_nEndIndex = 0;                                                   // These are the indexes which starts with currentStartIndex and currentEndIndex
     protected boolean m_bPXChangedAfterDragOnXAxis;
     protected int m_nWidthOfChartPlotAreaAfterXAxisDrag;
     protected short m_nChartType ;
     protected SortedMap<Long , Hashtable<String, Tick>> m_objPerfSortedMap; 
     private Hashtable<String, SortedMap<ExpiryInfo, Tick>> m_objForwardDataStoreHash = new Hashtable<String, SortedMap<ExpiryInfo, Tick>>();
     private Vector<String> m_objSeletedTSList;
     public String		m_strLastSelTSOption = "";   
     private Hashtable<String, String> m_objCustomDateHash = new Hashtable<String, String>();
     protected float[] m_nDrawGridVertical = new float[6];
     protected Vector<NewPlotterIndicator> m_objNewPlotterIndicatorVector = new Vector<NewPlotterIndicator>();
     protected Vector<Plotter> m_objNewPlotterVector = new Vector<Plotter>();
	
void CHECK_ERR(ZStream f_objZStream, int f_nerr, String f_strmsg) {
  		if(f_nerr!=0){
  			if(f_objZStream.msg!=null) {
  				
  			}
  			else {
  				
  			}
  		}
  	}  


	// Compresses the data with zlib deflate
	private short doCompression(byte[] f_btoutputData,  int f_nInLen, int f_nOutLen,CByteArray f_objCompressedData){

		
		int l_nerr, l_ncomprLen;  
		//To set the the lenght for compression
		l_ncomprLen =0;
		// Size the output buffer from the message length
		if(f_btoutputData.length<100)
			l_ncomprLen =150;                 
		else
			l_ncomprLen =f_btoutputData.length;
			byte[] l_btcompr	= new byte[l_ncomprLen];	//destination buffer
		

			try {
	     		 //Initialize the compression stream
	     		 ZStream l_objZStream=new ZStream();	
	     		
	         	l_nerr = l_objZStream.deflateInit(-1);
	            		CHECK_ERR(l_objZStream, l_nerr, "deflateInit");
	            		//Assign the details to Input Buffer which has message data
	            		l_objZStream.next_in=f_btoutputData;
	            		l_objZStream.next_in_index=0;
	            		// Assign the details of Output Buffer on to steam
	            		l_objZStream.next_out=l_btcompr;
	            		l_objZStream.next_out_index=0;
	         	
	         	// While input is not exausted and out length is less than Output buffer
	         	while(true) {
	         		// If out length is greater than expected then terminate the loop
	         		if((l_objZStream.total_in != f_btoutputData.length ) && (l_objZStream.total_out < l_ncomprLen)) {
	    	     	 	l_objZStream.avail_out=1; 
	    	     	 	l_objZStream.avail_in=1;
	    	     	 	l_nerr=l_objZStream.deflate(0);
	    	     	 	CHECK_ERR(l_objZStream, l_nerr, "deflate");
	         		}
	         		else {
	         			break;
	         		}
	         	}
	         	
	         	while(true){
	         	  // Assign the details of Output Buffer on to steam
	         	 	 l_objZStream.avail_out=1;
	         	 	 l_nerr=l_objZStream.deflate(4);                      
	    	     	 if(l_nerr==1)   
	    	     		 break;         	                  
	         	 	 CHECK_ERR(l_objZStream, l_nerr, "deflate");
	         	 }
	         	//End of deflate
	         	l_nerr=l_objZStream.deflateEnd();
	         	CHECK_ERR(l_objZStream, l_nerr, "deflateEnd");

	         	// To assign the details to the top object
	         	int l_nLength =0;
	         	l_nLength = f_nInLen;
	         	f_nInLen=(int) l_objZStream.total_in;
	         	l_nLength=(int)l_objZStream.total_out;
	         	f_nOutLen = l_nLength;
	         	
	         	//Copy the out data to Final Buffer
	         	byte[] l_btComprFinal	= new byte[l_nLength];
	         	System.arraycopy(l_btcompr, 0, l_btComprFinal, 0, l_nLength);
	         	
	         	f_objCompressedData.set(l_btComprFinal);	
				}
          
	       //  To catch the exception 
			catch (Exception l_objexc) {
				f_nInLen=0;
				f_nOutLen=0;
				
	          return -1;
			}
       return 0;
		
	}
	 
	// Decompresses the data with zlib inflate
	private short doDeCompression(byte[] f_btMessage,CByteArray f_objDeCompressedData) {
	
	int l_ncomprLen, l_nuncomprLen,l_nerr;   
	try {
		l_ncomprLen=f_btMessage.length;
		l_nuncomprLen=1024*1024*16;
		//Input Buffer 
	     byte[] compr = new byte[l_ncomprLen];	
	     byte[] uncompr =new  byte[l_nuncomprLen];	

	       System.arraycopy(f_btMessage, 0, compr, 0, f_btMessage.length);
	        
	    	 ZStream d_stream = new ZStream();
	    	//Assign the details to Input Buffer which has message data
	    	 d_stream.next_in=compr;
	    	 d_stream.next_in_index=0;
	    	// Assign the details of Output Buffer on to steam
	    	 d_stream.next_out=uncompr;
	    	 d_stream.next_out_index=0;
	    	//Initialize the decompression stream
	    	 l_nerr=d_stream.inflateInit();
	    	 CHECK_ERR(d_stream, l_nerr, "inflateInit");
	
	    	 while (d_stream.total_out < l_nuncomprLen &&
	    	            d_stream.total_in < l_ncomprLen) {
	    		 d_stream.avail_out=1;
	        	 d_stream.avail_in=1;
	        	 l_nerr=d_stream.inflate(0);
	    		if(l_nerr == 1) break;
	    	 	CHECK_ERR(d_stream, l_nerr, "inflate");
	    	 }
	    	//End of inflate
	        l_nerr=d_stream.inflateEnd();
	        CHECK_ERR(d_stream, l_nerr, "inflateEnd");
	         
	         		long l_nTemp = d_stream.total_out;
	         		int l_nLength =0;
	         		l_nLength = (int) d_stream.total_out; 	         		
	         		//Copy the out data to Final Buffer
		         	byte[] baDecompr = new byte[(int) d_stream.total_out];
		         	System.arraycopy(uncompr, 0, baDecompr, 0, baDecompr.length);
		         	String l_strBuffer = new String(baDecompr) ;
		         
		         	f_objDeCompressedData.set(baDecompr);	
		         	       
	}
	  // To catch the exception 
    catch (Exception l_objexc) {  
    	return -1;
    }	
 return 0;
}
	
		protected  synchronized void DeleteSelectedPlotter(Plotter l_objSelectedPlotterForClose){
			if(m_objNewPlotterVector.size() > 0)
			{
				int l_objIndexOfSelectedPlotterForClose = m_objNewPlotterVector.indexOf(l_objSelectedPlotterForClose);		
				
				if(l_objIndexOfSelectedPlotterForClose == 0 ){
					return;
				}
					m_objCenterPanel.remove(l_objSelectedPlotterForClose);
					m_objNewPlotterVector.remove(l_objSelectedPlotterForClose);
					m_objNewPlotterIndicatorVector.remove(l_objIndexOfSelectedPlotterForClose);
					m_objCenterPanel.validate();
					
			}	
			m_objDisplayTable.removeAllRows();
			tableDispose();
			RestoreFromMaximize();
			
			l_objSelectedPlotterForClose.m_objGeneralizeConfigFrame.setVisible(false);
			l_objSelectedPlotterForClose.m_objMinMaxButtonpanel.removeAll();
			l_objSelectedPlotterForClose.removeAll();
			
			//Display of Settings button should reflect to single
			if(m_objNewPlotterVector.size() == 1){
				Plotter l_objPlotter = m_objNewPlotterVector.elementAt(0);
				l_objPlotter.m_objMinMaxButtonpanel.removeAll();
				l_objPlotter.m_objMinMaxButtonpanel.add(l_objPlotter.m_objMinMaxButtonpanel.m_objSettingsButton); 
				l_objPlotter.validate();
				l_objPlotter.m_objMinMaxButtonpanel.validate();
			}


		}
		
		
			protected synchronized void MaximizeSelectedPlotter(Plotter l_objSelectedPlotterForMaximize){
			Plotter l_objIndicatorPlotter;
			NewPlotterIndicator l_objCompObject;
			Vector l_objIndicatorVector1;
			int l_nIndexOfSelectedPlotterForMaximize; 
				try{
					if(m_objNewPlotterVector.size() > 0)
					{
						m_objCenterPanel.removeAll();
						m_objCenterPanel.add(l_objSelectedPlotterForMaximize);
						l_nIndexOfSelectedPlotterForMaximize = m_objNewPlotterVector.indexOf(l_objSelectedPlotterForMaximize);
						m_bCheckWhetherMaximized = true;
						m_objCenterPanel.validate();
					}
					
					if(m_objNewPlotterIndicatorVector.size() > 0)
					{
						l_nIndexOfSelectedPlotterForMaximize = m_objNewPlotterVector.indexOf(l_objSelectedPlotterForMaximize);
						l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nIndexOfSelectedPlotterForMaximize);
						l_objCompObject = m_objNewPlotterIndicatorVector.elementAt(l_nIndexOfSelectedPlotterForMaximize);
						l_objIndicatorVector1 = l_objCompObject.getNewPlotterIndicatorVector();
						l_objIndicatorPlotter.getDataToPlot(l_objIndicatorVector1);
						l_objIndicatorPlotter.start(true);
						
					}
				}
				catch(Exception ex){
				  
				  System.out.println("Maximize Selected Plotter Failed...");
				  ex.printStackTrace();
				}	
							
			}
			
			protected synchronized void RestoreFromMaximize(){
				if(m_objNewPlotterVector.size() > 0)
				{
					m_objCenterPanel.removeAll();
					for(int l_nCount = 0; l_nCount < m_objNewPlotterVector.size(); l_nCount++)
					{
						Plotter l_objPlotter = m_objNewPlotterVector.elementAt(l_nCount);
						m_objCenterPanel.add(l_objPlotter);
						
					}
					if(m_objNewPlotterVector.size() == 1)
					{
						m_bCheckWhetherMaximized = true;
					}
					else m_bCheckWhetherMaximized = false;
					
					m_objCenterPanel.validate();
					
				}
				if(m_objNewPlotterIndicatorVector.size() > 0)
				{
					for(int l_nCount = 0; l_nCount < m_objNewPlotterVector.size(); l_nCount++)
					{
					Plotter l_objIndicatorPlotter = m_objNewPlotterVector.elementAt(l_nCount);
					NewPlotterIndicator l_objCompObject = m_objNewPlotterIndicatorVector.elementAt(l_nCount);
					Vector l_objIndicatorVector1 = l_objCompObject.getNewPlotterIndicatorVector();
					l_objIndicatorPlotter.getDataToPlot(l_objIndicatorVector1);
					l_objIndicatorPlotter.setCheckRepaint(1);
					}
				}
				m_objCenterPanel.repaint();
			}
			
			JPanel								m_objCenterPanel;
			JFrame										m_objTimeSettingFrame;
			protected DisplayTable 						m_objDisplayTable;
			protected boolean 					m_bAddTable	= false;
			private boolean m_bRealTime = false;
			
			protected void AddTable(){
				    m_bAddTable	= false;
			}
			protected String TimeInMills(long f_nDate){	  // takes a yyyyMMddHHmmss tick time and returns it formatted for display
      		
				String l_strTime = "";
					       String l_strHours,l_strMinutes,l_strSeconds;
					    	String  l_strRealTimeDate ="", l_strDateFormed = "";
					    	
					        try {
					        	long l_ntemp = (f_nDate + 315513000l)* 1000l;   

					      		Calendar calendar = Calendar.getInstance();
					              calendar.clear();
					              String l_strDate = String.valueOf(f_nDate).trim();
					              
					        	  calendar.set(Integer.parseInt(l_strDate.substring(0, 4)),Integer.parseInt(l_strDate.substring(4, 6))-1,Integer.parseInt(l_strDate.substring(6,8)),
					        			  Integer.parseInt(l_strDate.substring(8,10)),Integer.parseInt(l_strDate.substring(10,12)),Integer.parseInt(l_strDate.substring(12)));
					        	  
					              String[] months = new String[] {"Jan", "Feb", "Mar", "Apr", "May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"}; 
					           
					              
					              l_strHours = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
					    		  l_strMinutes = String.valueOf(calendar.get(Calendar.MINUTE));
					    		  l_strSeconds = String.valueOf(calendar.get(Calendar.SECOND));
					    		  l_strDateFormed = calendar.get(Calendar.DAY_OF_MONTH) + " " + (months[calendar.get(Calendar.MONTH)] ) +calendar.get(Calendar.YEAR);
					              l_strRealTimeDate = calendar.get(Calendar.DAY_OF_MONTH) + " " + (months[calendar.get(Calendar.MONTH)] );
					              if(calendar.get(Calendar.HOUR_OF_DAY) < 10)
					            	  l_strHours = "0"+l_strHours;
					              if(calendar.get(Calendar.MINUTE) < 10)
					            	  l_strMinutes = "0"+l_strMinutes;
					              if(calendar.get(Calendar.SECOND) < 10)
					            	  l_strSeconds = "0"+l_strSeconds;
					              
				              l_strTime = l_strHours+ ":"+l_strMinutes+":"+ l_strSeconds;
					         

					        }
					        catch(Exception ex) {
					       
					        ex.printStackTrace();
					        }
					        l_strRealTimeDate = l_strRealTimeDate + l_strTime;
					        if(m_bRealTime)
					        	return l_strRealTimeDate;
					       else
					    	 return l_strDateFormed;
					        
				}
			protected void tableDispose(){ ;	}
			protected String TimeInMillsForExcelSheet(long f_nDate){	  // function takes tick time as arg and returns a time format 
      		
				String l_strTime = "";
					       String l_strHours,l_strMinutes,l_strSeconds;
					    	String  l_strRealTimeDate ="", l_strDateFormed = "";
					    	
					        try {
					        	long l_ntemp = (f_nDate + 315513000l)* 1000l;   

					      		Calendar calendar = Calendar.getInstance();
					              calendar.clear();
					              String l_strDate = String.valueOf(f_nDate).trim();
					              
					        	  calendar.set(Integer.parseInt(l_strDate.substring(0, 4)),Integer.parseInt(l_strDate.substring(4, 6))-1,Integer.parseInt(l_strDate.substring(6,8)),
					        			  Integer.parseInt(l_strDate.substring(8,10)),Integer.parseInt(l_strDate.substring(10,12)),Integer.parseInt(l_strDate.substring(12)));
					        	  
					              String[] months = new String[] {"Jan", "Feb", "Mar", "Apr", "May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"}; 
					           
					              
					              l_strHours = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
					    		  l_strMinutes = String.valueOf(calendar.get(Calendar.MINUTE));
					    		  l_strSeconds = String.valueOf(calendar.get(Calendar.SECOND));
					    		  l_strDateFormed = calendar.get(Calendar.DAY_OF_MONTH) + " " + (months[calendar.get(Calendar.MONTH)] ) +calendar.get(Calendar.YEAR);
					              l_strRealTimeDate = calendar.get(Calendar.DAY_OF_MONTH) + " " + (months[calendar.get(Calendar.MONTH)] ) +" "+ calendar.get(Calendar.YEAR);
					              if(calendar.get(Calendar.HOUR_OF_DAY) < 10)
					            	  l_strHours = "0"+l_strHours;
					              if(calendar.get(Calendar.MINUTE) < 10)
					            	  l_strMinutes = "0"+l_strMinutes;
					              if(calendar.get(Calendar.SECOND) < 10)
					            	  l_strSeconds = "0"+l_strSeconds;
					              
				              l_strTime = l_strHours+ ":"+l_strMinutes+":"+ l_strSeconds;
					         

					        }
					        catch(Exception ex) {
					       
					        ex.printStackTrace();
					        }
					        l_strRealTimeDate = l_strRealTimeDate + l_strTime;
					        if(m_bRealTime)
					        	return l_strRealTimeDate;
					       else
					    	 return l_strDateFormed;
					        
				}
			
		protected String getHistoryDates(int f_nStartIndex, int f_nEndIndex, Vector f_objData, float px){
			String l_strXStr	= "";
			String l_strTime;
			int l_nStartIndex;
			int l_nEndIndex;
			int l_nLoopCounter;
			int l_nInitialValue,l_nIntervalLength;
			if(f_objData.size()<= 2)
				return "";
			
			
			int l_nYAxisWidth = (int)(m_objCenterPanel.getWidth()*10/100);
			if(l_nYAxisWidth  > 60)
				l_nYAxisWidth = 60;
			else if(l_nYAxisWidth < 50)
				l_nYAxisWidth = 50;
			
			l_nYAxisWidth = 0;
			
			float l_npx = px;
			int l_nChartWidth = m_objCXAxis.getWidth();
			if(m_bPXChangedAfterDragOnXAxis == true)
			{
				if(m_nEndIndex == m_objData.size())
				{
					l_nChartWidth = m_nWidthOfChartPlotAreaAfterXAxisDrag;
				}
			}
			float l_nXPoint = 0;
			long l_nTempTime = 0;
			l_strTime = "";
			 l_nStartIndex = f_nStartIndex ;
			 l_nEndIndex = f_nEndIndex ;
			float l_nHistoryTickSize = l_nEndIndex - l_nStartIndex;
			 l_nIntervalLength = Math.round(l_nHistoryTickSize/6);
			 l_nInitialValue = Math.round(l_nHistoryTickSize/8);
			
			
			l_strXStr = "";
			if(l_nHistoryTickSize < 10)
				l_nInitialValue = 0;
		
			l_nLoopCounter = 0;
			
			if(l_nChartWidth < 200){
				 m_nDrawGridVertical = new float[1];
				 l_nIntervalLength = Math.round(l_nHistoryTickSize/3);
				 
				 int l_nIndex = (m_nEndIndex - m_nStartIndex)/2;
				 l_nTempTime = ((Tick)f_objData.elementAt(m_nStartIndex + l_nIndex)).m_nDateTime;
				 l_strTime = TimeInMills(l_nTempTime);
				 l_nXPoint = l_npx * l_nIndex + l_npx/2;
				 m_nDrawGridVertical[0] = l_nXPoint;
				 l_strXStr	+= l_strTime + "|" + String.valueOf(l_nXPoint) + "~";				
				 
			return l_strXStr;
			}
			
			if(l_nHistoryTickSize <= 3 || l_nChartWidth < 488)
			{
				m_nDrawGridVertical = new float[3];
				 l_nIntervalLength = Math.round(l_nHistoryTickSize/3);
					for(l_nLoopCounter = 0; l_nLoopCounter < 3; l_nLoopCounter++){
					if(l_nLoopCounter < 3){
						if((f_nStartIndex + l_nInitialValue) < f_objData.size() ){
							l_nTempTime = ((Tick)f_objData.elementAt(f_nStartIndex + l_nInitialValue)).m_nDateTime;
						}
						
								
						l_strTime = TimeInMills(l_nTempTime);
						l_nXPoint = l_npx * l_nInitialValue + l_npx/2;
						l_nInitialValue = l_nInitialValue + l_nIntervalLength;
						m_nDrawGridVertical[l_nLoopCounter] = l_nXPoint;
						l_strXStr	+= l_strTime + "|" + String.valueOf(l_nXPoint) + "~";
					}
				}
				
			}
			else if( (l_nHistoryTickSize <= 15 && l_nHistoryTickSize > 7)|| l_nChartWidth < 600){
				 m_nDrawGridVertical = new float[5];
				 l_nIntervalLength = Math.round(l_nHistoryTickSize/5);
					for(l_nLoopCounter = 0; l_nLoopCounter < 5; l_nLoopCounter++){
					if(l_nLoopCounter < 5){
						if((f_nStartIndex + l_nInitialValue) < f_objData.size() ){
							l_nTempTime = ((Tick)f_objData.elementAt(f_nStartIndex + l_nInitialValue)).m_nDateTime;
						}
						l_strTime = TimeInMills(l_nTempTime);
						l_nXPoint = l_npx * l_nInitialValue + l_npx/2;
						l_nInitialValue = l_nInitialValue + l_nIntervalLength;
						m_nDrawGridVertical[l_nLoopCounter] = l_nXPoint;
						l_strXStr	+= l_strTime + "|" + String.valueOf(l_nXPoint) + "~";
					
					
					}
				}
			}
			else
			{
				m_nDrawGridVertical = new float[6];
			 
				for(l_nLoopCounter = 0; l_nLoopCounter < 6; l_nLoopCounter++){
					if(l_nLoopCounter < 6 && (f_nStartIndex + l_nInitialValue) < f_objData.size() ){
						if((f_nStartIndex + l_nInitialValue) < f_objData.size() ){
						l_nTempTime = ((Tick)f_objData.elementAt(f_nStartIndex + l_nInitialValue)).m_nDateTime;
						
				
					}
					l_strTime = TimeInMills(l_nTempTime);
					l_nXPoint = l_npx * l_nInitialValue +  l_npx/2;
					l_nInitialValue = l_nInitialValue + l_nIntervalLength;
					m_nDrawGridVertical[l_nLoopCounter] = l_nXPoint;
					l_strXStr	+= l_strTime + "|" + String.valueOf(l_nXPoint) + "~";
				
				}
				}
			
			}
			
			return l_strXStr;
		}
		protected synchronized void  getXAxisToPlot(int f_nStartIndex, int f_nEndIndex, Vector f_objData, int l_nPeriod, float px){
			
			String	m_strXStr	= "";

    				 m_strXStr		= getHistoryDates(f_nStartIndex, f_nEndIndex, f_objData, px);	
 
			if(m_strXStr.length() > 0)
				m_strXStr	= m_strXStr.substring(0, m_strXStr.length() - 1);
			String[] l_strXString = getXString(m_strXStr);
			
			m_objCXAxis.AssignValues(l_strXString,"date");
		}	

protected int m_nSetNewEndIndex=0;

private ExecutorService m_objExecutors = Executors.newSingleThreadExecutor();
private ExecutorService m_objDemoExecutor;
private Timer m_objPopUpTimer;
public void Update(final InstrumentConfiguration f_objInstrumentConfiguration,final  Tick f_objTick)
{
	try
	{	
		if(m_nGetDataStatus == -1)
		{	
			return;
		}
		m_objExecutors.submit(new Runnable() 
		{
			public void run() 
			{
				Update1(f_objInstrumentConfiguration,f_objTick);
			}
		});
	}
	catch(Exception e)
	{
		e.printStackTrace();
	}
}

private void Update1(final InstrumentConfiguration f_objInstrumentConfiguration,final Tick f_objTick)
{
	try
	{
		//get previous size of data
		int l_nNewTickCheck	= m_objData.size();
		if(m_nChartType == 10001)
			m_objData = m_objHandler.Update(f_objInstrumentConfiguration,f_objTick);
		else
		{	
			m_objHandler.Update(f_objInstrumentConfiguration,f_objTick);
			m_objPerfSortedMap = m_objHandler.GetPerfChartSortedmap(m_strInstrumentID);
			m_objData = GeneralMethods.GetTickDataVector(m_strInstrumentID, m_objForwardDataStoreHash);
		}
		Update(m_objData.size() > l_nNewTickCheck);
		m_nSetNewEndIndex=m_objData.size();
	}
	catch(Exception ex)
	{
		ex.printStackTrace();
	}
}

public short Terminate()
{
	try
	{	
		Plotter l_objPlotter;
		for(int l_nCount = 0; l_nCount < m_objNewPlotterVector.size(); l_nCount++)
		{
			l_objPlotter = m_objNewPlotterVector.elementAt(l_nCount);
			l_objPlotter.m_objGeneralizeConfigFrame.dispose();
 		}
		
		m_objForwardDataStoreHash.clear();
		m_objSeletedTSList.clear();
		m_objChartSetting.dispose();
		m_objTimeSettingFrame.dispose();
		m_objData.clear();
		m_strLastSelTSOption		= "";
		m_objCustomDateHash.clear();
		m_objPopUpTimer.stop();
		m_objPopUpTimer = null;
		m_objDemoExecutor.shutdown();
		m_objDemoExecutor.shutdownNow();
		m_objHandler = null;
		setVisible(false);
		return 0;
	}
	catch(Exception ex)
	{
		return -1;
	}
}
 
}
