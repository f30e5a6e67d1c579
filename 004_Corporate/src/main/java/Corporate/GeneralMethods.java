package Corporate;

import java.awt.Color;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.Vector;

public class GeneralMethods {

/**The Function handles the conversion of Color from a String to java.awt.Color            
        Postcondition: 1)Color object is successfully created 
                       2)If the string is not a valid color, an error 
                         is displayed on console and a default color is returned           
        @param   color
        @return  Color              
*/    

    public static Color getColorFromString(String color)
    {
        StringTokenizer st;                    
        try
        {
            st = new StringTokenizer(color,"*");    //Tokenise string based on '*' sign
            int red=Integer.valueOf(st.nextToken()).intValue();
            int green=Integer.valueOf(st.nextToken()).intValue();
            int blue=Integer.valueOf(st.nextToken()).intValue();                
            return   new Color(red,green,blue); 
        }
        catch (Exception e)
        {
            System.out.println("Enter a valid Color String  :"+color +"  " + e.getMessage()); 
            return   new Color(255,0,51);    
        }
    }    
    
    public static String getStringFromColor(Color color)
    {
        return (String.valueOf((color.getRed())) + "*" + String.valueOf(color.getGreen()) + "*" + String.valueOf(color.getBlue()));
    }
    
/** Return a contrast color for the given color.

       @param   Color color:passed for getting contrast color
       @return  Color Contrast color of the passed color  */

    protected static Color getContrastColor(String color)
    {
        StringTokenizer st=new StringTokenizer(color,"*");
        int red=Integer.valueOf(st.nextToken()).intValue();
        red = 255 - red;
        int green=Integer.valueOf(st.nextToken()).intValue();
        green= 255 - green;
        int blue=Integer.valueOf(st.nextToken()).intValue();    
        blue = 255 - blue;
        return new Color(red,green,blue);
       
    }        
    
    /** Return a contrast color for the given color.

       @param   Color color : passed for getting contrast color
       @return  Color Contrast color of the passed color  */

    protected static Color getContrastColor(Color color) {
        // return a contrast color for the given colour.
        int red = color.getRed();
        red = 255 - red;
        int green = color.getGreen();
        green = 255 - green;
        int blue = color.getBlue();
        blue = 255 - blue;
        return new Color(red, green, blue);
    }
    
    
    protected static synchronized double[] GetTickDataVector(String strKey,SortedMap<Long, Hashtable<String,Double>> p_ObjTickData)
    {    
        Hashtable tempSeries;
        double tmpVector[] = new double[p_ObjTickData.keySet().size()];
        
        if(strKey == null)
        {
            return tmpVector;
        }
        
        final float CONST_NULL_DEFAULT_VALUE = (float)1.0E-11;
        Vector  tempVector = null;
        Long tempkey = 0L;
        int index = 0;

          
        if(p_ObjTickData.size() > 0)
        {
            tempVector = new Vector(p_ObjTickData.keySet());
            for(index = 0;index < tempVector.size();index++)
            {
                tempkey = (Long)tempVector.elementAt(index);
                
                tempSeries = p_ObjTickData.get(tempkey);
                if(tempSeries == null) 
                {
                    tmpVector[index] = CONST_NULL_DEFAULT_VALUE;
                    continue;
                }
                
                Double objDouble = (Double)tempSeries.get(strKey);
                if(objDouble != null)
                {
                    tmpVector[index] = objDouble;
                }
                else
                {
                    tmpVector[index] = CONST_NULL_DEFAULT_VALUE;
                }
            }
        }
        return tmpVector;
    }
    
    public static String TimeInMills(long lngMillis,short isTimeInCompressedFormat)
    {
        String strTime ="",strTime2 = ""; 
        String retVal="";                           
        try                                 
        {            
        // the value is read as a yyyyMMddHHmmss date and formatted as a date string
            long l = (lngMillis + 315513000)* 1000; 
            Calendar cal = Calendar.getInstance();
            cal.clear();
 
            strTime = String.valueOf(lngMillis).trim();
            
            cal.set(
                Integer.parseInt(strTime.substring(0, 4)),
                Integer.parseInt(strTime.substring(4, 6)) - 1,
                Integer.parseInt(strTime.substring(6, 8)),
                Integer.parseInt(strTime.substring(8, 10)),
                Integer.parseInt(strTime.substring(10, 12)),
                Integer.parseInt(strTime.substring(12)));
               
            String arrMonths [] = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            
            
            retVal = cal.get(Calendar.DATE) + " " 
                + arrMonths[cal.get(Calendar.MONTH)] + cal.get(Calendar.YEAR);
            if( isTimeInCompressedFormat == 6303)                    
            {
                 strTime =  String.valueOf(cal.get(Calendar.YEAR)) ;     
                 strTime = strTime.substring(2,4);
                 retVal = arrMonths[cal.get(Calendar.MONTH)] + "-" + strTime ;                    
            }
              
            if( isTimeInCompressedFormat == 6302)                    
            {
                retVal = arrMonths[cal.get(Calendar.MONTH)] + cal.get(Calendar.YEAR);
            }
            
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }       
       
        return  retVal;        
    }
    
}
