/*
 * Scrolls a horizontal strip of market quotes grouped under header labels. Incoming message
 * strings pass through AddOrUpdateHashTable, which parses identifiers, checks them against the
 * profiles loaded by LoadDefaultProfile or AddProfile, and files the parsed TickerData in an inner
 * table per header inside m_objTickerHash. A thread created by start calls MoveTicker about every
 * 10 ms to shift m_nMessageX and request a repaint, and update redraws every entry into an
 * off-screen image, rebuilding fonts through InitializeTicker whenever the size changes. The flag
 * m_boolp pauses scrolling while ClearTicker runs or after stop, and mouse drags set the scroll
 * direction. putInFrame and removeFrame move the applet between its page and an AttchFrame window.
 */
import com.tickerplant.java.ticker.CStringElementNotFoundException;
import com.tickerplant.java.ticker.CTickerProfileHandler;
import com.tickerplant.java.ticker.GeneralMethods;
import com.tickerplant.java.ticker.TickerData;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JApplet;

@SuppressWarnings("unchecked")
public class TouchlineTicker extends JApplet implements MouseMotionListener, Runnable 
{
	/////Animation Related Members
    private int m_nMessageIndex;
    private int m_nMessageCount = 0;
    /**
     * Left edge of the whole strip in component pixels; starts at the right edge and falls while
     * scrolling left.
     */
    private int m_nMessageX;
    private int m_nMessageY;
    /**
     * Total pixel width of all headers and entries, recomputed on every update; MoveTicker uses it
     * to decide when the strip has fully left the view.
     */
    private int m_nMessageLength;
    /**
     * Pixels moved per MoveTicker step; 1 when the speed parameter is absent.
     */
    private int m_nSpeed; 
    /**
     * Last pointer x from mouseMoved, which mouseDragged compares against to pick a direction.
     */
    private int m_nMouseX;
    private int m_nMouseY;
    private boolean m_boolActive = false;
    private boolean m_boolDisplay_URL = false;
	//////Customizable Members
    private Font m_objmessageFont;
    private Color m_objTextColor;
    private Color m_objLinkColor;
    private Color m_objBackgroundColor;
    private Color m_objHighColor;
    private Color m_objLowColor;
    private Color m_objHeaderColor;
    private String m_strFontName ="";
    private int m_nFontSize = 14;
    /**
     * Pixel widths of each header and entry in drawing order, rebuilt by update and read back by
     * index y to advance x.
     */
    private Vector m_objVectorDisplayIMG = new Vector();
    private Thread m_objThread;
    private FontMetrics m_objFontMetrics;
    /**
     * Size at the last InitializeTicker; starting at 1×1 makes the first update at any other size
     * build the font and buffer.
     */
    private Dimension m_objLastSDimension = new Dimension(1,1); 
    private Image m_objImage;
    private Image m_objBackgroundImage;
    private Graphics m_objGraphics;
    /**
     * While true, run skips MoveTicker; set during ClearTicker and by stop, cleared by start and
     * on every exit of AddOrUpdateHashTable.
     */
    private boolean m_boolp = false;
    /**
     * True scrolls right to left (x decreasing), false left to right; set by mouseDragged and
     * reset by LoadDefaultProfile.
     */
    private boolean m_bDrag=true;
    /**
     * These three flags record which of instrument types 4, 5 or 8 was last seen in segment 47,
     * and pick the header substituted for "N/A".
     */
    private boolean m_bGeneralFeedRBIFlag = false;
    private boolean m_bGeneralFeedCALLCBLOREPOFlag = false;
    private boolean m_bGeneralFeedCommodityFlag = false;
    private int m_ndir=0;
	/**
	 * Points at one header's inner table mapping hash key to TickerData; both AddOrUpdateHashTable
	 * and update reassign it as they work.
	 */
	private Hashtable m_objTickerDataHash = new Hashtable();
	/**
	 * Header label to inner Hashtable; display order follows Hashtable key iteration, which is not
	 * insertion order.
	 */
	private Hashtable m_objTickerHash = new Hashtable();
	private CTickerProfileHandler m_objProfileHandler = new CTickerProfileHandler();
	private GeneralMethods m_objGeneralMethods = new GeneralMethods();
	/**
	 * -1 until init finishes, then 0 even if init's body threw and the exception was swallowed.
	 */
	private short m_nVerifyAppletLoading = -1;
	private Container m_objMyParent;
	private AttchFrame m_objMyFrame;
	/**
	 * Identifiers of the message being processed, overwritten on each AddOrUpdateHashTable call
	 * under the object lock.
	 */
	private int m_nSegmentId;
	private int m_nInstrumentType;
	private int m_nMessageCode; 
	/**
	 * Reads parameters, registers for mouse motion and loads the background image scaled to twice
	 * the current width; any failure is swallowed so the load status still becomes 0.
	 */
	public void init() 
	{
		try
		{
			GetParamter();
			addMouseMotionListener(this);  
			m_objBackgroundImage = getImage(getClass().getResource("brown-image.gif"));
			m_objBackgroundImage = m_objBackgroundImage.getScaledInstance(this.getWidth() * 2, this.getHeight(),java.awt.Image.SCALE_SMOOTH);		
		}
		catch(Exception ex)
		{
		}
        m_nVerifyAppletLoading = 0;
	}
	/**
	 * Returns -1 before init completes and 0 afterwards; isAppletInitialized returns the same
	 * value.
	 */
	public short AppletLoadStatus()
	{
	    return m_nVerifyAppletLoading;
	}
	public short isAppletInitialized()
	{
	    return m_nVerifyAppletLoading;
	}
	/**
	 * Parameters are read in a fixed order inside one try, so the first failure leaves every later
	 * setting at its default.
	 */
	private void GetParamter()
	{
		try
		{
			String temp;
		    // Text and link colours fall back to the background colour, so bgco is read first.
		    m_nSpeed = (temp=(getParameter("speed"))) == null ? 1 : Integer.valueOf(temp).intValue();
		    m_objBackgroundColor = readColor(getParameter("bgco"),getBackground());
		    m_objTextColor = readColor(getParameter("txtco"),m_objBackgroundColor);
		    m_objLinkColor = readColor(getParameter("linkco"),m_objBackgroundColor);
		    // Unlike text and link colours, these fall back to the component background rather
		    // than the bgco colour.
		    m_objHighColor = readColor(getParameter("highco"),getBackground());
		    m_objLowColor = readColor(getParameter("lowco"),getBackground());
		    m_objHeaderColor = readColor(getParameter("headco"),getBackground());
		    // A missing fontname makes trim throw, which also skips fontsize and keeps the size at
		    // 14.
		    m_strFontName= getParameter("fontname").trim();
		    m_nFontSize = Integer.parseInt(getParameter("fontsize").trim());
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	/**
	 * Splits the defaultprofile parameter on '#' and registers each piece, so "A#B" becomes
	 * AddProfile("A") then AddProfile("B"); a missing parameter throws and only prints a message.
	 */
	public void LoadDefaultProfile()  
	{
		try
		{
			String profiles;
			m_bDrag=true;
			m_nMessageX = this.getWidth();
			profiles = getParameter("defaultprofile").trim();	
		   	StringTokenizer newTok = new StringTokenizer(profiles, "#");
		    while (newTok.hasMoreTokens()) 
		    {
		    	AddProfile(newTok.nextToken());
		    }
		}
		catch(Exception ex)
		{
			System.out.println("Failed to Recieve Default Profile!");
		}
	}
	
	/**
	 * Adding the applet to the new window takes it out of its page container, so the parent is
	 * saved first for removeFrame; the window is 70 pixels tall at position (14, 500).
	 */
	public void putInFrame()
	{
		m_objMyParent = this.getParent();
		m_objMyFrame = new AttchFrame("Quote Stream", this);
		m_objMyFrame.setResizable(false);
		m_objMyFrame.setLocation(14, 500);
		m_objMyFrame.setSize(this.getWidth(), 70);
		m_objMyFrame.add("Center",this);
		m_objMyFrame.setVisible(true);		
		
		m_objMyParent.setBackground(new java.awt.Color(177,30,35));		
	}
	
	 /**
	  * Needs a prior putInFrame, since both the frame and the saved parent are dereferenced; the
	  * applet is removed before dispose and then re-added to its page at height 56.
	  */
	 public void removeFrame()
	{
		m_objMyFrame.remove(this);
		m_objMyFrame.dispose();
		m_objMyFrame = null;
		m_objMyParent.add("Center",this);
		this.setSize(this.getWidth(),56);
		m_objMyParent.setVisible(true);
	}
	
	
	/**
	 * Parses one quote message and stores it under its header; returns -1 on every rejection path,
	 * and the finally block clears m_boolp on all exits.
	 */
	public synchronized short AddOrUpdateHashTable(String msgstr)
    {
	    String message = msgstr.trim();
		try 
		{
			
			try
			{
				// Fields 100, 105 and 102 are pulled out with convert; a missing field returns -1
				// here, while a non-numeric one reaches the outer catch.
				m_nSegmentId = Integer.parseInt(m_objGeneralMethods.convert(100,message));
				m_nInstrumentType = Integer.parseInt(m_objGeneralMethods.convert(105,message)); 
				m_nMessageCode = Integer.parseInt(m_objGeneralMethods.convert(102,message)); 					
			}
			catch(CStringElementNotFoundException  mstefex)
			{
			    m_boolp = false;   
				return -1;
			}

			// Every instrument type from 1 to 100 in segment 42 is folded to 42, so "42|7|c" and
			// "42|55|c" build the same key prefix.
			if(m_nSegmentId == 42 && (m_nInstrumentType >=1 && m_nInstrumentType <=100))
			{
				m_nInstrumentType = 42;		
			}
		
			else if(m_nSegmentId == 47 && (m_nInstrumentType ==4 || m_nInstrumentType ==5 || m_nInstrumentType ==8))
			{	
					
				if(m_nInstrumentType ==4)
				{
					m_bGeneralFeedRBIFlag = true;
					m_bGeneralFeedCALLCBLOREPOFlag = false;
					m_bGeneralFeedCommodityFlag = false;
				}
				else if(m_nInstrumentType ==5)
				{
					m_bGeneralFeedCALLCBLOREPOFlag= true;
					m_bGeneralFeedRBIFlag = false;
					m_bGeneralFeedCommodityFlag = false;
				}
				else if(m_nInstrumentType ==8)
				{
					m_bGeneralFeedCommodityFlag= true;
					m_bGeneralFeedCALLCBLOREPOFlag= false;
					m_bGeneralFeedRBIFlag = false;
				}
				else
				{
					m_bGeneralFeedCALLCBLOREPOFlag= false;
					m_bGeneralFeedRBIFlag = false;
					m_bGeneralFeedCommodityFlag = false;
				}
					
				m_nInstrumentType = 1;
			}
				
			// The message id comes from GetMDMsgCode applied to the raw triple, and the key is
			// segment|instrument|id, e.g. "47|1|<id>" for segment 47 type 5.
			String strMessageId = GeneralMethods.GetMDMsgCode(String.valueOf(m_nSegmentId) + "|" + String.valueOf(m_nInstrumentType) + "|" + m_nMessageCode, m_nMessageCode);
			String strKey = String.valueOf(m_nSegmentId) + "|" + String.valueOf(m_nInstrumentType) + "|" + strMessageId;
			
			// Only keys the loaded profiles grant are stored; all others return -1.
			if((m_objProfileHandler.CheckPrivilege(strKey)))
			{	
				TickerData objTickerData = GeneralMethods.GetMessage(strKey);
				
				if (objTickerData != null)
				{
					// UpdateValues parses the message into the record; -1 from it rejects the
					// message.
					if (objTickerData.UpdateValues(message)!=-1)
					{
                        String strHashKey = objTickerData.HashKey();
                        objTickerData.UpdateSymbolInfo(m_objProfileHandler.m_objTickerDisplaySymbol.get(strHashKey));
                        // Records that CheckRecord refuses are dropped without an error code.
                        if ((m_objProfileHandler.CheckRecord(strKey, strHashKey)))
                        {
                            String strHeader = GeneralMethods.GetHeaderSymbol(strKey);
                            // An empty header drops the record.
                            if (!(strHeader.equalsIgnoreCase("")))   
                            {
								// An "N/A" header in segment 47 is replaced using the last flag
								// set; with no flag set it becomes "" and the record is still
								// filed under that key.
								if(strHeader.equalsIgnoreCase("N/A") && m_nSegmentId ==47)  
								{
									if(m_bGeneralFeedRBIFlag == true )
									{
										strHeader = "FOREX SPOT";
									}
									else if(m_bGeneralFeedCALLCBLOREPOFlag == true)
									{
										strHeader = "MoneyMkt";
									}
									else if(m_bGeneralFeedCommodityFlag == true)
									{
										strHeader = "CMDTY";
									} 
									else
									{
										strHeader = ""; 
									}
								}
                            	
                            	// An existing header table is updated in place, so a newer quote
                            	// with the same hash key replaces the older one; an unseen header
                            	// gets a fresh table.
                            	if (m_objTickerHash.containsKey(strHeader))
                        		{						
                        			m_objTickerDataHash = (Hashtable)m_objTickerHash.get(strHeader);
                        			m_objTickerDataHash.put(strHashKey,objTickerData);
                        		}
                        		else if (!(m_objTickerHash.containsKey(strHeader)))
                        		{
                        			m_objTickerDataHash = new Hashtable();
                        			m_objTickerDataHash.put(strHashKey,objTickerData);
                        			m_objTickerHash.put(strHeader,m_objTickerDataHash);
                        		}                      
                            }
                   		   
                        }
					}
					else
					{
						m_boolp = false;
						return -1;
					}
				}
				else
				{
					m_boolp = false;
					return -1;					
				}
				
			}
			else
			{
				m_boolp = false;
				return -1;
			}
		} 
        catch (Exception e) 
        {
			e.printStackTrace();			
			System.out.println("Error in Adding Data In Ticker!");			
			return -1;			
		}
		finally
		{
			m_boolp = false;
		}
			    
        return -1;
    }
	/**
	 * Maps the profile handler's result to -1 on failure and 0 otherwise.
	 */
	public synchronized short AddProfile(String msgstr)
    {
		 if(-1 == m_objProfileHandler.AddProfile(msgstr))
		 {
			 return -1;
		 }
		 else
		 {
			 return 0;
		 }
	}
	

	/**
	 * Sets m_boolp first so the animation thread stops moving the strip while every table and the
	 * parser object are replaced.
	 */
	public synchronized void ClearTicker()
	{
		try
		{
			m_boolp = true;
			m_objProfileHandler.ClearProfiles();
			m_objGeneralMethods = new GeneralMethods();
			m_bGeneralFeedRBIFlag = false;
			m_bGeneralFeedCALLCBLOREPOFlag = false;
			m_objTickerDataHash.clear();
			m_objTickerHash.clear();
			m_objTickerDataHash = new Hashtable();
			m_objTickerHash = new Hashtable();		
			m_objVectorDisplayIMG.removeAllElements(); 
			m_objVectorDisplayIMG.clear();	 
			m_objVectorDisplayIMG = new Vector();
			m_nMessageCount = 0;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();			
			System.out.println("Error in Clearing Ticker!");
		}
		finally
		{
			m_boolp = false;
		}
	}
	
	/**
	 * Parses decimal "r,g,b", e.g. "255,0,0" gives red; null, fewer than three numbers, a
	 * non-number or a component outside 0–255 (the Color constructor throws) return def, and extra
	 * tokens are ignored.
	 */
	public Color readColor(String str,Color def)
	{
		if(str==null)
			return def;
		StringTokenizer st = new StringTokenizer(str, ",");
		try 
		{
		    int r, g, b;		    
		    r = Integer.valueOf(st.nextToken()).intValue();
		    g = Integer.valueOf(st.nextToken()).intValue();
		    b = Integer.valueOf(st.nextToken()).intValue();
		    return new Color(r, g, b);
		} 
		catch (Exception e) 
		{
		    return def;
		}
	}
	
	/**
	 * Loops until stop clears m_boolActive; each pass moves the strip unless paused, then sleeps
	 * 10 ms, giving at most about 100 steps of m_nSpeed pixels per second.
	 */
	public void run() 
	{		
		while(m_boolActive)
	    {
			if(!m_boolp)
				MoveTicker();		
			
			try 
			{
			    Thread.sleep(10);
			} 
			catch (InterruptedException e) 
			{			    
			}
	    }
	}
	
  /**
   * The m_boolActive check keeps a second start from launching another thread.
   */
  public void start() 
  {
		
		if(!m_boolActive) 
		{
			m_objThread = new Thread(this);
		    m_boolActive = true;
		    m_boolp = false;
		    m_objThread.start();
		}	    
  }
  
  /**
   * The thread notices the cleared flag after its current sleep and ends.
   */
  public void stop() 
  {
	    m_boolActive = false;
	    m_boolp = true;
		m_objThread = null;
  }
  
  /**
   * Records the size, then scales the font so its line height fits half the component height and
   * rebuilds the off-screen buffer.
   */
  public void InitializeTicker()
  {
	  Font fixedfont;
	  int width = this.getWidth();
      int height = this.getHeight();
      int cursize;
      int fontheight;
      m_objLastSDimension.width = width;
      m_objLastSDimension.height = height;
      
      if(m_objGraphics != null)
      	m_objGraphics.finalize();
      
      if(m_objImage != null)
    	  m_objImage = null;
      
      cursize = m_nFontSize;
      fixedfont = new Font(m_strFontName, Font.BOLD, cursize);                
      this.setFont(fixedfont);
      fontheight = getFontMetrics(fixedfont).getHeight();
      // scale the font so its line height fits half of the ticker height
      cursize = cursize * (height/2) / fontheight;
      m_objmessageFont = new Font(m_strFontName, Font.BOLD, cursize);              
      this.m_objFontMetrics = getFontMetrics(m_objmessageFont);
      
      fontheight = this.m_objFontMetrics.getHeight();
      m_nMessageX = width;
      // A quarter of the spare height sits above the line, leaving room below for the volume drawn
      // half a line lower; with height 56 and line height 28 the baseline is 7 plus the ascent.
      m_nMessageY = ((height-fontheight) >>2) + this.m_objFontMetrics.getAscent();
  	  
      // update draws here and copies the finished image to the screen in one call.
      m_objImage = createImage(width, height);
      m_objGraphics = m_objImage.getGraphics();

  }
  
  /**
   * Routing paint through update makes both draw via the off-screen buffer.
   */
  public void paint(Graphics g) 
  {
	  update(g);
  }
  
  public synchronized void update(Graphics g1) 
  {
	  try 
	  {
		  String strName;
		  int x = 0;
		  int y = 0;
		  int nWidth = 0;	  
		  int n = 0;		 
		  m_objVectorDisplayIMG.removeAllElements();
		  m_objVectorDisplayIMG.clear();
		  m_nMessageLength = 0;
		 
		  // A resize rebuilds the font, baseline and buffer before drawing.
		  if((this.getHeight() != this.m_objLastSDimension.height) || (this.getWidth() != this.m_objLastSDimension.width)) 
		  {
			InitializeTicker();
		  }
		  
		  m_objGraphics.setColor(m_objBackgroundColor);
		  m_objGraphics.fillRect(0, 0, m_objLastSDimension.width, m_objLastSDimension.height);
		  m_objGraphics.drawRect(0, 0, m_objLastSDimension.width - 1, m_objLastSDimension.height - 1);
		  m_objGraphics.drawRect(1, 1, m_objLastSDimension.width - 3, m_objLastSDimension.height - 3);
		  m_objGraphics.drawImage(m_objBackgroundImage, 0, 0, this);
	      m_objGraphics.setColor(m_objTextColor);
	      m_objGraphics.setFont(m_objmessageFont); 
	      
	      Iterator iteratorHeader = m_objTickerHash.keySet().iterator();
	      while (iteratorHeader.hasNext()) 
	      { 
	          strName = (String)iteratorHeader.next();
	          
	          m_objTickerDataHash = (Hashtable)m_objTickerHash.get(strName);
			  Iterator iteratorTickerHash = m_objTickerDataHash.keySet().iterator();	
	          if (m_objTickerDataHash.size()>0)
	          {
	        	  int q=0;
				  m_objGraphics.setColor(m_objHeaderColor);   
				  // Each header is measured as one string and recorded before drawing, then drawn
				  // in pieces: arrow and name in the header colour, separator in the text colour.
				  String strDisplayVector = "            --> " + strName + "    |    ";
				  m_objVectorDisplayIMG.addElement(new Integer(m_objFontMetrics.stringWidth(strDisplayVector)));
				  m_nMessageLength = m_nMessageLength + m_objFontMetrics.stringWidth(strDisplayVector);
				  strDisplayVector = "            --> ";
				  m_objGraphics.drawString(strDisplayVector, m_nMessageX + x, m_nMessageY);
				  n = m_objFontMetrics.stringWidth(strDisplayVector);				    
				  strDisplayVector = strName;
				  m_objGraphics.drawString(strDisplayVector, m_nMessageX + x + n, m_nMessageY);
				  n = n + m_objFontMetrics.stringWidth(strDisplayVector);
				  m_objGraphics.setColor(m_objTextColor);
				  m_objGraphics.drawString("    |    ", m_nMessageX + x + n, m_nMessageY);
				  // x advances by the width stored at index y, so y must stay in step with the
				  // elements added to the vector.
				  x = x + ((Integer)m_objVectorDisplayIMG.elementAt(y)).intValue();
					y++;
	          }
	      
			  while (iteratorTickerHash.hasNext()) 
			  {
				  int q=0;
				  if (y == m_nMessageIndex  && m_boolDisplay_URL) 
				  {
				  	m_objGraphics.setColor(m_objLinkColor);
				  } 
				  else 
				  {
				  	m_objGraphics.setColor(m_objTextColor);
				  }
				  strName = (String) iteratorTickerHash.next();			  
				  TickerData tk = (TickerData)m_objTickerDataHash.get(strName);		 
				  String strDisplayVector = tk.m_strScripSymbol + "  " + tk.m_strVolume + "  " +tk.m_strLTP+"  " +"(" + tk.m_strNetChange+")" + "    |    ";	
				  m_objVectorDisplayIMG.addElement(new Integer(m_objFontMetrics.stringWidth(strDisplayVector)));
				  m_nMessageLength = m_nMessageLength + m_objFontMetrics.stringWidth(strDisplayVector);
				  nWidth = m_objFontMetrics.stringWidth(strDisplayVector);
					  
				  // Entries skipped here still count toward m_nMessageLength, which MoveTicker
				  // uses to decide when to wrap, but x and y do not advance for entries past the
				  // right edge.
				  if(m_nMessageX + x < 0 && m_nMessageX + m_nMessageLength > getWidth() + getWidth()/2) {	
				  	x = x + nWidth;
				  	y++;
				  	continue;
					}
					else if (m_nMessageX + x > getWidth()) {	  				 				  
						continue;
					}
					else if (m_nMessageX + x + nWidth < 0) {
						x = x + nWidth;
						y++;
						continue;
					}
					
					strDisplayVector = tk.m_strScripSymbol + "  ";
					m_objGraphics.drawString(strDisplayVector, m_nMessageX + x, m_nMessageY);
					n = m_objFontMetrics.stringWidth(strDisplayVector);
				  
			       				  
				  	strDisplayVector = tk.m_strLTP  + "  ";
				  	m_objGraphics.drawString(strDisplayVector,  m_nMessageX + x + n, m_nMessageY);
				  	n = n + m_objFontMetrics.stringWidth(strDisplayVector);
				  
				  	if(!tk.m_strVolume.equalsIgnoreCase(""))
				  	{
				  	}	
				  	strDisplayVector = tk.m_strVolume + "  ";
				  	// The volume is drawn half a line below the baseline of the other fields.
				  	m_objGraphics.drawString(strDisplayVector,  m_nMessageX + x + n, m_nMessageY + m_objFontMetrics.getHeight() / 2);
				  	n = n + m_objFontMetrics.stringWidth(strDisplayVector);
				  
				 
				  	m_objGraphics.setColor(m_objTextColor);
				  	strDisplayVector  =  "(";
				  	m_objGraphics.drawString(strDisplayVector,  m_nMessageX + x + n, m_nMessageY);
				  	n = n + m_objFontMetrics.stringWidth(strDisplayVector);
				  
					  // The net change is coloured by the record's positive flag: high colour when
					  // set, low colour otherwise.
					  if(tk.m_bNetChangePositiveFlag == true)
						  m_objGraphics.setColor(m_objHighColor);
					  else
						  m_objGraphics.setColor(m_objLowColor);
				 
				 	 strDisplayVector = tk.m_strNetChange;
				  	m_objGraphics.drawString(strDisplayVector,m_nMessageX + x + n, m_nMessageY);
				  	n = n + m_objFontMetrics.stringWidth(strDisplayVector);
					
					m_objGraphics.setColor(m_objTextColor);
					m_objGraphics.drawString(")    |    ", m_nMessageX + x + n, m_nMessageY );	
					x = x + ((Integer)m_objVectorDisplayIMG.elementAt(y)).intValue();
					y++;
				}   
			}//end of while
			g1.drawImage(m_objImage, 0, 0, this);
			m_objVectorDisplayIMG.trimToSize();
		} 
	  	catch (Exception e) 
	  	{
		    e.printStackTrace();
		    System.out.println("Error in Update() of Ticker");
	  	}

  }
  
  /**
   * Moving left, the strip wraps to the right edge once it has fully passed the left edge: with
   * width 400, length 1000 and speed 1, x falls from 400 to -1001 and then resets to 400. Moving
   * right, passing the right edge restarts it at -length so it re-enters from the left.
   */
  public synchronized void MoveTicker() 
  {   
	  if(m_bDrag == true)
	  {
		m_nMessageX = m_nMessageX - m_nSpeed;
		if (m_nMessageX > this.getWidth()) 
	    {
			m_nMessageX = this.getWidth();
	    }
		if (m_nMessageX + m_nMessageLength < 0) 
	    {	    	
			m_nMessageX = this.getWidth(); 
	    }
	  }
	  else
	  {
		  m_nMessageX = m_nMessageX + m_nSpeed;
		  if (m_nMessageX > this.getWidth()) 
		  {
			  m_nMessageX = -m_nMessageLength;
		  }
	  }
	  // repaint only schedules update on the AWT thread.
	  this.repaint();		    
  }
  
   /**
    * m_nMouseX holds the position before the drag, since drags report here and not to mouseMoved;
    * each event nudges the strip 3 pixels and fixes a direction that persists after release.
    */
   public void mouseDragged(MouseEvent evt) 
   {
	   if(evt.getX() < m_nMouseX )
	   {
		   m_bDrag = true;		   
		   m_nMessageX = m_nMessageX -3;
	   }
	   else
	   {
		   m_bDrag = false;		 
		   m_nMessageX = m_nMessageX +3;
	   }
   }
   public void mouseMoved (MouseEvent evt)
   {
	   m_nMouseX = evt.getX();
	   m_nMouseY = evt.getY();
   }
}
