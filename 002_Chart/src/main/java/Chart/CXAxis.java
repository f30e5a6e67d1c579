/*
 * Swing panel that draws a chart's time axis. Position labels are rendered into a cached
 * off-screen image, and two boxes are laid over it: a highlighted date under the mouse and the
 * date of the last tick. AssignValues supplies labels as "label|x" strings, and callOnUpdateIndex
 * turns the mouse x into an index within the visible window of the owner's tick list, setting the
 * hover date. paintComponent rebuilds the cached image only while m_nCheckRepaint is 1 and clears
 * the flag at the end, so later paints reuse the image until a caller sets the flag again. Tick
 * data, the plotter vector and the label flag are read from the owning MainFrameClass.
 */
package Chart;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.JPanel;

class CXAxis extends JPanel
{

    /**
     * Replaced by the owner passed to the public constructor; the data it reads comes from that
     * owner.
     */
    private MainFrameClass  m_objMainFrameClass     = new MainFrameClass();

    /**
     * Each entry is a label and an x pixel position separated by "|", as split in paintComponent.
     */
    private String          m_strDates[];
    private String          m_strFormat             = "";
    private Graphics2D      m_objGraphics;
    /**
     * Size of the cached m_objImage; a mismatch with the panel size triggers InitializeXAxis on
     * the next paint.
     */
    private Dimension       m_objLastSDimension     = new Dimension(1, 1);
    private BufferedImage   m_objImage              = null;
    private BufferedImage   m_objTempImage          = null;

    private BufferedImage   m_objNoDataImage        = null;
    private Graphics2D      m_objNoDataGraphics     = null;
    private Graphics2D      m_objTempGraphics       = null;

    private FontMetrics     m_objFontMetrics        = null;
    private int             mousex                  = 0;
    private int             mousey                  = 0;
    private boolean         m_bImageDisplay         = false;
    public  String          m_strDate               = "";
    private boolean         m_bXIndicator           = false;
    /**
     * Step through m_strDates when drawing labels.
     */
    private int             m_nIncrementor          = 1;
    private boolean         m_bIntraDayFlag         = false;
    private Font            m_objFont               = new Font("TimesNewRoman", Font.PLAIN, 10);
    /**
     * 1 means paintComponent must redraw the label image; paintComponent resets it to 0 after a
     * full pass.
     */
    private int             m_nCheckRepaint         = 1;
    /**
     * Width of the hover date box, used to tell when the box must be reallocated for a longer or
     * shorter date.
     */
    private int             m_nCurrentLTPImageWidth;
    private Color           m_objBackGroundColor    = Color.white;
    private Color           m_objForeGroundColor    = Color.black;
    private float           m_nPX                   = 0;
    private BufferedImage   m_objSavedImage;
    private Color           m_objHighLightingYAxisValueBoxColor    = new Color(221, 254, 175);

    BufferedImage           m_objLastTickImage;
    Graphics2D              m_objLastTickGraphics;
    private Font            m_objTempImageFont      = new Font("Verdana", Font.PLAIN, 9);

    String                  m_strLastDateTime       = "";
    Color m_objLastDateTimeColor = new Color(255, 213, 255);

    private CXAxis()
    {
        setDoubleBuffered(false);
    }

    public CXAxis(MainFrameClass f_objMainFrameClass)
    {
        setDoubleBuffered(false);
        m_objMainFrameClass     = f_objMainFrameClass;
        setOpaque(true);
        setDoubleBuffered(false);
        setBackground(m_objBackGroundColor);
    }

    /**
     * Keeps a reference to the caller's array, not a copy; the labels show up only on a paint with
     * m_nCheckRepaint set to 1.
     */
    public void AssignValues(String f_strDates[], String f_strFormat)
    {
        try
        {
            m_strDates = f_strDates;
            m_strFormat = f_strFormat;
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void setIntradayFlag(boolean f_bIntraDayFlag)
    {
        m_bIntraDayFlag = f_bIntraDayFlag;
    }

    public void setBackGroundColor(Color f_objBackGroundColor)
    {
        this.m_objBackGroundColor = f_objBackGroundColor;
    }

    public void setForeGroundColor(Color f_objForeGroundColor)
    {
        this.m_objForeGroundColor = f_objForeGroundColor;
    }

    public void setCheckRepaint(int f_nCheckRepaint)
    {
        m_nCheckRepaint = f_nCheckRepaint;
    }

    /**
     * Asks for a repaint only while the owning frame reports itself visible.
     */
    public synchronized void start()
    {
        if(m_objMainFrameClass.m_bMainFrameClassVisibilityFlag)
        {
            repaint();
        }
    }

    /**
     * Recreates the cached image at the current panel size, with at least 1 x 1 pixels because
     * either side can be 0 before layout. Its graphics and font metrics are then used by
     * paintComponent.
     */
    public void InitializeXAxis()
    {
        try
        {
            int l_nWidth    = getWidth();
            int l_nHeight   = getHeight();
            m_objLastSDimension.width      = l_nWidth;
            m_objLastSDimension.height     = l_nHeight;
            if(m_objGraphics != null)
            {
                // Releases the previous graphics context before a new image is made.
                this.m_objGraphics.finalize();
            }
            if(m_objImage != null)
            {
                m_objImage = null;
            }
            m_objImage = (BufferedImage) createImage((l_nWidth > 0 ? l_nWidth : 1), (l_nHeight > 0 ? l_nHeight : 1));
            if(m_objImage == null)
            {
                // createImage gives null while the component is not displayable, so the method
                // stops without new graphics.
                return;
            }
            m_objGraphics = m_objImage.createGraphics();
            m_objFontMetrics = m_objGraphics.getFontMetrics();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * px is the pixel width of one data point. Example: px 8 and mousex 20 give ceil(2.5) - 1 = 2,
     * so the date is taken from window element 2 and 3 is returned. An exception returns -1 before
     * m_bImageDisplay is updated.
     */
    public int callOnUpdateIndex(Vector<float[]> f_objData, int f_nmousex, int f_nmousey, boolean f_bImageDisplay, boolean f_bXIndicator, final int f_nStartIndex, final int f_nEndIndex, final int f_nWidth, final int f_nHieght, float px)
    {
        int l_nIndex = 0;
        this.m_bXIndicator = f_bXIndicator;
        try
        {
            mousex = f_nmousex;
            mousey = f_nmousey;

           this.m_nPX         = px / 2f;
           l_nIndex      = Math.round( (float)Math.ceil(mousex / px)) - 1;

                // The window size end - start is at least end only when start is 0. In that case,
                // with the pointer at the right edge, the index becomes the window size, which
                // lies one past the last element, so the check below leaves m_strDate empty.
                if(mousex + 1 >= f_nWidth - 1 && f_nStartIndex >= 0 && f_nEndIndex >= 0 && f_nEndIndex <= m_objMainFrameClass.m_objData.size() && m_objMainFrameClass.m_objData.subList(f_nStartIndex, f_nEndIndex).size() >= f_nEndIndex)
                {
                    l_nIndex = m_objMainFrameClass.m_objData.subList(f_nStartIndex, f_nEndIndex).size();
                }

            m_strDate = "";
            // The bounds checks leave m_strDate empty for any index outside the window; a start
            // greater than end makes subList throw, which the catch turns into -1.
            if(f_nStartIndex >= 0 && f_nEndIndex >= 0 && f_nEndIndex <= m_objMainFrameClass.m_objData.size() && l_nIndex >= 0 && l_nIndex <= m_objMainFrameClass.m_objData.subList(f_nStartIndex, f_nEndIndex).size() - 1 )
            {
                    m_strDate = TimeInMills(m_objMainFrameClass.m_objData.subList(f_nStartIndex, f_nEndIndex).get(l_nIndex).m_nDateTime);
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            return -1;
        }
        m_bImageDisplay = f_bImageDisplay;
        return ++l_nIndex;
    }

    /**
     * Draws the boxed date of the newest tick at the bottom right; with 2 or fewer ticks nothing
     * is drawn. The 128 x 16 image is made once and reused, so text wider than that is cut off.
     */
    private void displayLastDateTime(Graphics2D f_objGraphics)
    {
        if (m_objMainFrameClass.m_objData.size() <= 2)
        {
            return;
        }

        m_strLastDateTime = TimeInMills(m_objMainFrameClass.m_objData.get(m_objMainFrameClass.m_objData.size() - 1).m_nDateTime);
        FontMetrics fm = f_objGraphics.getFontMetrics();
        Color l_objColor = Color.RED;

        if (m_objLastTickImage == null || m_objLastTickGraphics == null)
        {
            m_objLastTickImage = (BufferedImage) createImage(128, 16);
            m_objLastTickGraphics = m_objLastTickImage.createGraphics();
        }
        displayLastDateTimeImage(f_objGraphics, m_objLastTickGraphics, m_objLastTickImage, m_strLastDateTime, l_objColor);
    }

    /**
     * The box is the text width plus 4 wide, followed by an 8-pixel strip in the background color,
     * with the text on baseline 12. It is drawn on screen only while m_bImageDisplay is set, but
     * it is always stamped onto the saved image.
     */
    private void displayLastDateTimeImage(Graphics2D f_objGraphics, Graphics2D f_objLastTickGraphics, BufferedImage f_objImage, String f_strLastDayTime, Color f_objLastDayTimeColor)
    {
        FontMetrics fm = f_objGraphics.getFontMetrics();
        
        f_objLastTickGraphics.setColor(m_objLastDateTimeColor);
        f_objLastTickGraphics.fillRect(0, 0, fm.stringWidth(f_strLastDayTime) + 4, 16);
        
        f_objLastTickGraphics.setColor(m_objBackGroundColor);
        f_objLastTickGraphics.fillRect((fm.stringWidth(f_strLastDayTime) + 4) + 1, 0, 8, 16);
        
        f_objLastTickGraphics.setColor(Color.black);
        f_objLastTickGraphics.drawRect(0, 0, fm.stringWidth(f_strLastDayTime) + 4, 15);

        f_objLastTickGraphics.setFont(m_objTempImageFont);

        f_objLastTickGraphics.drawString(f_strLastDayTime, 2, 12);
        f_objLastTickGraphics.setColor(Color.white);

        if (m_bImageDisplay)
        {
            f_objGraphics.drawImage(f_objImage, getWidth() - fm.stringWidth(f_strLastDayTime) - 6, getHeight() - 16, this);
        }
        // Also stamp the last date/time onto the saved axis image
        Graphics f_objTempGraphic = getImage().getGraphics();
        // The saved image is the same object as m_objImage, because paintComponent calls setImage
        // just before this. The stamped box therefore stays in the cached axis image until the
        // next rebuild.
        f_objTempGraphic.drawImage(f_objImage, getWidth() - fm.stringWidth(f_strLastDayTime) - 6, getHeight() - 16, this);
    }

    @Override
    public void paintComponent(Graphics f_objGraphics)
    {
        try
        {
            if (f_objGraphics == null)
            {
                return;
            }
            
            if (isOpaque())
            {
                f_objGraphics.setColor(m_objBackGroundColor);
                f_objGraphics.fillRect(0, 0, getWidth(), getHeight());
            }
            
            // Works on a copy so that clip and color changes do not leak into the caller's
            // graphics; the copy is disposed near the end.
            Graphics2D graphics = (Graphics2D) f_objGraphics.create();

            // With 2 or fewer ticks, only a blank background is drawn, from an image created again
            // on every such paint, and the cached axis is left untouched.
            if (m_objMainFrameClass.m_objData.size() <= 2)
            {
                m_objNoDataImage = (BufferedImage) createImage(getWidth() > 0 ? Math.abs(getWidth()) : 1, getHeight() > 0 ? Math.abs(getHeight()) : 1);
                m_objNoDataGraphics = m_objNoDataImage.createGraphics();
                m_objNoDataGraphics.setColor(m_objBackGroundColor);
                m_objNoDataGraphics.fillRect(0, 0, getWidth(), getHeight());
                m_objNoDataGraphics.clipRect(0, 0, getWidth(), getHeight());
                graphics.setColor(m_objBackGroundColor);
                graphics.fillRect(0, 0, getWidth(), getHeight());
                graphics.clipRect(0, 0, getWidth(), getHeight());
                graphics.drawImage(m_objNoDataImage,0,0,null);
                m_objNoDataImage.flush();
                return;
            }
            // The labels are redrawn only when a caller has asked for it; otherwise the image from
            // the last rebuild is composited as is.
            if (m_nCheckRepaint == 1)
            {
                if (m_objGraphics == null || m_objLastSDimension.width !=  this.getWidth() || m_objLastSDimension.height !=  this.getHeight())
                {
                    InitializeXAxis();
                }

                if (m_objGraphics == null)
                {
                    return;
                }
                m_objGraphics.setColor(m_objBackGroundColor);
                m_objGraphics.fillRect(0, 0, this.m_objLastSDimension.width, this.m_objLastSDimension.height);
                m_objGraphics.setColor(Color.black);
                int l_ntemp = 0;
                m_objGraphics.setFont(m_objFont);
                // Returns before compositing and before the flag is cleared, so the next paint
                // tries the rebuild again.
                if (this.m_objMainFrameClass.m_objNewPlotterVector.size() == 0)
                {
                    return;
                }
                if (m_strDates != null && m_strDates.length > 0)
                {
                    for (int i = 0; i < m_strDates.length; i += m_nIncrementor)
                    {

                        m_objGraphics.setColor(m_objForeGroundColor);

                        //split string "label|position".

                        int l_nXAxisStringLength = m_objFontMetrics.stringWidth((this.m_strDates[i]).substring(0, this.m_strDates[i].indexOf("|"))) / 2;
                        // Example: "10:30|152.6" yields the label "10:30" centred on x 153. An
                        // entry without "|" makes substring throw, and the catch ends this paint.
                        int l_nXAXisStringPosition = Math.round(Float.parseFloat((this.m_strDates[i]).substring(this.m_strDates[i].indexOf("|") + 1)));

                        // A label is skipped when its right half would pass the panel's right
                        // edge; the left edge is not checked.
                        if((l_nXAXisStringPosition + m_objFontMetrics.stringWidth((this.m_strDates[i]).substring(0, this.m_strDates[i].indexOf("|"))) / 2) < this.getWidth())
                        {
                            m_objGraphics.drawString((this.m_strDates[i]).substring(0, this.m_strDates[i].indexOf("|")), l_nXAXisStringPosition - l_nXAxisStringLength, getHeight() - 7);
                            m_objGraphics.setColor(m_objForeGroundColor);
                            // Short tick mark at the label's position, from the top of the panel
                            // down to y 2.
                            m_objGraphics.drawLine(l_nXAXisStringPosition, 0, l_nXAXisStringPosition, 2);
                        }
                    }
                }
            }
            // -1 in both means there is no hover date to draw.
            int l_nWidth  = 0;
            int l_nHieght = 0;
            if(m_strDate != null && !m_strDate.equalsIgnoreCase(""))
            {
                l_nWidth = m_objFontMetrics.stringWidth(m_strDate);
                l_nHieght = m_objFontMetrics.getHeight();
            }
            else
            {
                l_nWidth  = -1;
                l_nHieght = -1;
            }

            if((l_nWidth != -1 && l_nHieght != -1))
            {
                // The box image is rebuilt only when it is missing or the text width changed;
                // otherwise it is drawn over in place.
                if(m_objTempImage == null || m_objTempGraphics == null || m_nCurrentLTPImageWidth != (l_nWidth + 5))
                {
                    m_objTempImage      = (BufferedImage) createImage(l_nWidth + 5, l_nHieght);
                    m_objTempGraphics   = m_objTempImage.createGraphics();
                    m_nCurrentLTPImageWidth = m_objTempImage.getWidth();
                }
                m_objTempGraphics.setColor(m_objHighLightingYAxisValueBoxColor);
                m_objTempGraphics.fillRect(0, 0, l_nWidth + 5 , l_nHieght - 2);
                m_objTempGraphics.setColor(Color.BLACK);
                m_objTempGraphics.drawRect(0, 0, l_nWidth + 4, l_nHieght - 1 );
                
                m_objTempGraphics.setFont(m_objTempImageFont);
                
                m_objTempGraphics.drawString(m_strDate, 2, 12);
            }

            graphics.setColor(m_objBackGroundColor);
            graphics.fillRect(0, 0, getWidth(), getHeight());
            graphics.clipRect(0, 0, getWidth(), getHeight());
            graphics.drawImage(m_objImage, 0, 0, null);

            // Must come before displayLastDateTime, which stamps onto getImage().
            setImage(m_objImage);
            m_objImage.flush();
            displayLastDateTime(graphics);
            if(l_nWidth != -1 && l_nHieght != -1)
            {
                if(m_bImageDisplay  && m_objMainFrameClass.m_bXANDYAxisLabelFlag)
                {
                    // Keeps the hover box inside the right edge. Example: width 400, box 60,
                    // mousex 370 places it at 339 instead of 370.
                    if(mousex + m_objTempImage.getWidth(this) > this.getWidth())
                    {
                        graphics.drawImage(m_objTempImage,(this.getWidth() - 1 - m_objTempImage.getWidth(this)),this.getHeight() - 16 ,null);
                    }
                    else
                    {
                        graphics.drawImage(m_objTempImage,mousex,this.getHeight() - 16,null);
                    }
                }
            }
            graphics.dispose();
            if (m_objTempImage != null)
            {
                m_objTempImage.flush();
            }
            // Cleared so that later paints, such as those after mouse moves, reuse the cached
            // label image.
            setCheckRepaint(0);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Despite its name, it reads f_nDate's decimal digits as yyyyMMddHHmmss and returns "day Mon"
     * followed directly by the year, with no space before the year. The time is added only when
     * the intraday flag is set.
     */
    public String TimeInMills(long f_nDate)
    {
        String l_strTime = "";
        String l_strRealTimeDate = "";
        String l_strDateFormed = "";
        try
        {
            long l_ntemp = (f_nDate + 315513000) * 1000L;

            Calendar calendar = Calendar.getInstance();

            calendar.clear();
            String l_strDate = String.valueOf(f_nDate).trim();
            // Fewer than 14 digits make substring throw. The catch leaves both parts empty, so the
            // result is "" for daily data or " " for intraday data.
            calendar.set(Integer.parseInt(l_strDate.substring(0, 4)), Integer.parseInt(l_strDate.substring(4, 6)) - 1, Integer.parseInt(l_strDate.substring(6, 8)), Integer.parseInt(l_strDate.substring(8, 10)), Integer.parseInt(l_strDate.substring(10, 12)), Integer.parseInt(l_strDate.substring(12)));

            String[] months =
            {
                "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
            };
            String l_strHours = String.valueOf(calendar.get(calendar.HOUR_OF_DAY));
            String l_strMinutes = String.valueOf(calendar.get(calendar.MINUTE));
            String l_strSeconds = String.valueOf(calendar.get(calendar.SECOND));
            l_strDateFormed = "" + calendar.get(calendar.DAY_OF_MONTH) + " " + months[(calendar.get(calendar.MONTH))] + calendar.get(calendar.YEAR);
            l_strRealTimeDate = "" + calendar.get(calendar.DAY_OF_MONTH) + " " + months[(calendar.get(calendar.MONTH))] + calendar.get(calendar.YEAR);
            // Each time part is zero-padded to two digits, so 9:5:7 becomes "09:05:07".
            if(calendar.get(calendar.HOUR_OF_DAY) < 10)
            {
                l_strHours = "0" + l_strHours;
            }
            if(calendar.get(calendar.MINUTE) < 10)
            {
                l_strMinutes = "0" + l_strMinutes;
            }
            if(calendar.get(calendar.SECOND) < 10)
            {
                l_strSeconds = "0" + l_strSeconds;
            }
            l_strTime = "" + l_strHours + ":" + l_strMinutes + ":" + l_strSeconds;
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        l_strRealTimeDate = l_strRealTimeDate + " " + l_strTime;
        if(m_bIntraDayFlag)
        {
            return l_strRealTimeDate;
        }
        else
        {
            return l_strDateFormed;
        }
    }
    
    /**
     * Stores the reference; later drawing on the cached image shows through getImage().
     */
    public void setImage(BufferedImage m_objImage)
    {
        this.m_objSavedImage = m_objImage;
    }
    
    public void SetPx(float f_npx) 
    {
        this.m_nPX = f_npx;
    }


    public Image getImage(){
        return this.m_objSavedImage;
    }
}
