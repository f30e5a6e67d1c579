/*
 * Holds one parsed schema block: request info, instrument info, template, the decompressed chunk
 * strings, a running record total and a version flag. The default constructor starts with empty
 * strings, an empty vector, zero records and the flag set to true. The parser fills the object
 * through its setters and add methods.
 */
package Chart;

import java.util.Vector;

public class XMLSchema 
{
	private  boolean m_bIsNew;
	private String m_strRequestInfo;
	private String m_strInstrumentInfo;
	private String m_strTemplate;
	private Vector<String> m_objChunkVector;
	private int m_nTotalRecords;

	public XMLSchema() 
	{
		m_bIsNew = true;
		m_strRequestInfo = "";
		m_strInstrumentInfo = "";
		m_strTemplate = "";
		m_objChunkVector = new Vector<String>();
		m_nTotalRecords = 0;
	}

	public XMLSchema(boolean isNew, String strRequestInfo, String strInstrumentInfo,String strTemplate, Vector<String> chunkVector, int nTotalRecords) 
	{
		m_bIsNew = isNew;
		m_strRequestInfo = strRequestInfo;
		m_strInstrumentInfo = strInstrumentInfo;
		m_strTemplate = strTemplate;
		// Keeps the caller's vector itself, so changes through either reference are shared.
		m_objChunkVector = chunkVector;
		m_nTotalRecords = nTotalRecords;
	}

	public boolean getVersion() 
	{
		return m_bIsNew;
	}

	public void setVersion(boolean isNew) 
	{
		m_bIsNew = isNew;
	}

	public String getRequestInfo() 
	{
		return m_strRequestInfo;
	}

	public void setRequestInfo(String strRequestInfo) 
	{
		m_strRequestInfo = strRequestInfo;
	}

	public String getInstrumentInfo() 
	{
		return m_strInstrumentInfo;
	}

	public void setInstrumentInfo(String strInstrumentInfo) 
	{
		m_strInstrumentInfo = strInstrumentInfo;
	}

	public String getTemplate() 
	{
		return m_strTemplate;
	}

	public void setTemplate(String strTemplate) 
	{
		m_strTemplate = strTemplate;
	}

	public Vector<String> getChunkDataVector() 
	{
		// Returns the internal vector, so a caller that changes it changes this schema's chunks.
		return m_objChunkVector;
	}

	public void setChunkDataVector(Vector<String> chunkVector) 
	{
		m_objChunkVector = chunkVector;
	}

	public void addChunkData(String strChunkData) 
	{
		m_objChunkVector.add(strChunkData);
	}

	public int getTotalRecords()
	{
		return m_nTotalRecords;
	}

	/**
	 * Adds to the total rather than replacing it; record lines of 5 and 7 give 12.
	 */
	public void addRecords(int nTotalRecords) 
	{
		m_nTotalRecords += nTotalRecords;
	}
}
