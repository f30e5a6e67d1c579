/*
 * Holds one instrument's display settings and turns them into a separator-joined string and back.
 * SaveConfiguration writes nine fields in a fixed order, and LoadTemplateObbject reads them in
 * that same order, assigning only the fields that are present. The price multiplier is not part of
 * the string, so a load leaves it unchanged.
 */
package Chart;

import java.util.Arrays;
import java.util.Iterator;
import java.util.regex.Pattern;

public class InstrumentConfiguration {
    public String m_strUserID,
            m_strInstrumentID,
            m_strSymbol,
            m_strTickerAlias;
    public int m_nDecimals,
            m_nGMTOffset,
            m_nScripOpenTime,
            m_nScripCloseTime,
            m_nShowVolume;
    public float m_nPriceMultiplier;
    /**
     * Every string defaults to "0". m_nPriceMultiplier is not set here, so it keeps the float
     * default of 0.0.
     */
    public InstrumentConfiguration() {
        this.m_strUserID = "0";
        this.m_strInstrumentID = "0";
        this.m_strSymbol = "0";
        this.m_strTickerAlias = "0";
        m_nDecimals = 0;
        m_nGMTOffset = 0;
        m_nScripOpenTime =0;
        m_nScripCloseTime =240000;
        m_nShowVolume = 0;
    }
    /**
     * Each string argument must be non-null because trim is called on it; surrounding spaces are
     * dropped before storing.
     */
    public InstrumentConfiguration(  String f_strUserID,
                                     String f_strInstrumentID,
                                     String f_strSymbol,
                                     String f_strTickerAlias,
                                     int f_nDecimals,
                                     int f_nGMTOffset,
                                     int f_nScripOpenTime,
                                     int f_nScripCloseTime,
                                     int f_nShowVolume,
                                     float f_nPriceMultiplier)  {
       this.m_strUserID = f_strUserID.trim();
       this.m_strInstrumentID = f_strInstrumentID.trim();
       this.m_strSymbol = f_strSymbol.trim();
       this.m_strTickerAlias = f_strTickerAlias.trim();
       this.m_nDecimals = f_nDecimals;
       this.m_nGMTOffset = f_nGMTOffset;
       this.m_nScripOpenTime = f_nScripOpenTime;
       this.m_nScripCloseTime = f_nScripCloseTime;
       this.m_nShowVolume = f_nShowVolume;
       this.m_nPriceMultiplier = f_nPriceMultiplier;
    }
    public String SaveConfiguration(String f_strSeprator) {
    	// '|' is stored as '*' so that it survives the saved string
    	String ll_InstrumentID = this.m_strInstrumentID == null ? "" : this.m_strInstrumentID;
    	if(this.m_strInstrumentID!=null && this.m_strInstrumentID.length()>0 && !this.m_strInstrumentID.equalsIgnoreCase("0") && this.m_strInstrumentID.indexOf('|')!=-1){
    		ll_InstrumentID = this.m_strInstrumentID;
    		ll_InstrumentID = ll_InstrumentID.replace('|','*');
    	}
    	// Fields are joined by the given separator in load order, e.g. user "7", ID "X|Y", symbol
    	// "S", alias "T", values 2, 0, 0, 240000, 1 with ";" give "7;X*Y;S;T;2;0;0;240000;1". A
    	// null field other than the ID is written as "null" by string concatenation.
    	String  l_strReturnString = m_strUserID + f_strSeprator +
    								ll_InstrumentID + f_strSeprator +
                                    m_strSymbol + f_strSeprator +
                                    m_strTickerAlias + f_strSeprator +
                                    String.valueOf(m_nDecimals) + f_strSeprator +
                                    String.valueOf(m_nGMTOffset) + f_strSeprator +
                                    String.valueOf(m_nScripOpenTime) + f_strSeprator +
                                    String.valueOf(m_nScripCloseTime) + f_strSeprator +
                                    String.valueOf(m_nShowVolume);
        return l_strReturnString;
    }
    /**
     * Reads fields in the order SaveConfiguration writes them; any field missing from the end
     * keeps its current value, and anything past the ninth field is ignored.
     */
    public void LoadTemplateObbject( String f_strTemplateString,
                                     String f_strSeprator) {
        // The whole separator divides the fields, and an empty field is read as "".
        Iterator<String> l_objTokenizer = Arrays.asList( f_strTemplateString.split(
                                                              Pattern.quote(f_strSeprator), -1)).iterator();

        if (l_objTokenizer.hasNext()) {
            m_strUserID = l_objTokenizer.next();
        }
        if (l_objTokenizer.hasNext()) {
            m_strInstrumentID = l_objTokenizer.next();
            if(m_strInstrumentID!=null && m_strInstrumentID.length()>0 && !m_strInstrumentID.equalsIgnoreCase("0") && m_strInstrumentID.indexOf('*')!=-1){
            	// Undoes the save step, so "X*Y" is read back as "X|Y".
            	m_strInstrumentID = m_strInstrumentID.replace('*','|');
            }
        }
        if (l_objTokenizer.hasNext()) {
            m_strSymbol=l_objTokenizer.next();
        }
        if (l_objTokenizer.hasNext()) {
            m_strTickerAlias=l_objTokenizer.next();
        }
        if (l_objTokenizer.hasNext()) {
            // An empty or non-numeric field makes Integer.valueOf throw NumberFormatException,
            // leaving any earlier fields already assigned.
            m_nDecimals=Integer.valueOf(l_objTokenizer.next());
        }
        if (l_objTokenizer.hasNext()) {
            m_nGMTOffset=Integer.valueOf(l_objTokenizer.next());
        }
        if (l_objTokenizer.hasNext()) {
            m_nScripOpenTime=Integer.valueOf(l_objTokenizer.next());
        }
        if (l_objTokenizer.hasNext()) {
            m_nScripCloseTime=Integer.valueOf(l_objTokenizer.next());
        }
        if (l_objTokenizer.hasNext()) {
            m_nShowVolume=Integer.valueOf(l_objTokenizer.next());
        }
    }
}
