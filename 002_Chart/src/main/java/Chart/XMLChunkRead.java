/*
 * Parses a line-based tagged stream into XMLSchema objects, one per schema block. getChunkVector
 * skips the first line and treats the data tag as already open. It keeps a stack of open tag
 * ranks, where a tag may open only inside one of lower rank and must close in order. Content lines
 * go to the innermost tag: request and instrument lines must equal the caller's values, and
 * template, record-count and length lines fill the current schema. After a compressed-data tag,
 * exactly the last length's worth of raw bytes is read, decompressed by deCompressedData and added
 * to the schema. Any mismatch, failed check or exception makes the result null.
 */
package Chart;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

public class XMLChunkRead {

	/**
	 * Tags are paired by position in the arrays built in getChunkVector, and that position is also
	 * the tag's nesting rank.
	 */
	public static final String m_strDATAOpen = "<T8>";
	public static final String m_strSCHEMAOpen = "<T4>";
	public static final String m_strREQUESTINFOOpen = "<T3>";
	public static final String m_strINSTRUMENTINFOOpen = "<T7>";
	public static final String m_strTEMPLATEOpen = "<T6>";
	public static final String m_strCHUNKOpen = "<T2>";
	public static final String m_strRECORDSOpen = "<T1>";
	public static final String m_strLENGTHOpen = "<T9>";
	public static final String m_strCOMPRESSEDDATAOpen = "<T5>";

	public static final String m_strDATAClose = "</T8>";
	public static final String m_strSCHEMAClose = "</T4>";
	public static final String m_strREQUESTINFOClose = "</T3>";
	public static final String m_strINSTRUMENTINFOClose = "</T7>";
	public static final String m_strTEMPLATEClose = "</T6>";
	public static final String m_strCHUNKClose = "</T2>";
	public static final String m_strRECORDSClose = "</T1>";
	public static final String m_strLENGTHClose = "</T9>";
	public static final String m_strCOMPRESSEDDATAClose = "</T5>";

	
	public Vector<XMLSchema> getChunkVector(InputStream inStream,String instrumentInfo,String requestInfo) 
	{
		DataInputStream in = null;
		Vector<XMLSchema> chunkVector = null;		
		XMLSchema objSchema = null;
		String openTags[];
		String closeTags[];
		Vector<String> openTagVector = new Vector<String>();
		Vector<String> closeTagVector = new Vector<String>();
		boolean bIsLengthOpenTag = false;
		
		in = new DataInputStream(inStream);
		try 
		{
			int i = 0;
			int nLengthOfCompressedData = 0;
			String strLine = "";
			Vector<Integer> nestedTagIndexVector = new Vector<Integer>();

			int index = 0;
			
			// The order sets the ranks: data is 0, so any tag may nest in it, and schema is 1, so
			// request, instrument and template (2 to 4) nest inside it.
			openTags = new String[] { m_strDATAOpen, m_strSCHEMAOpen, m_strREQUESTINFOOpen, m_strINSTRUMENTINFOOpen, m_strTEMPLATEOpen, m_strCHUNKOpen,m_strRECORDSOpen, m_strLENGTHOpen, m_strCOMPRESSEDDATAOpen };
			closeTags = new String[] { m_strDATAClose, m_strSCHEMAClose, m_strREQUESTINFOClose, m_strINSTRUMENTINFOClose, m_strTEMPLATEClose, m_strCHUNKClose, m_strRECORDSClose, m_strLENGTHClose,m_strCOMPRESSEDDATAClose };
							
			if (openTags.length == closeTags.length) 
			{
				for(i = 0;i < openTags.length;i++)
				{
					openTagVector.add(openTags[i]);
					closeTagVector.add(closeTags[i]);
				}						
			}
			
			// The first line is skipped.
			in.readLine();
						
			String strClosingTag = ""; 
			// The stack starts holding the data rank, so a later data open line fails the rank
			// check, and the matching data close line must empty the stack by the end.
			nestedTagIndexVector.add(openTagVector.indexOf(m_strDATAOpen));

			if (in != null) 
			{
				chunkVector = new Vector<XMLSchema>();
				while ((strLine = in.readLine()) != null)
				{
					if (bIsLengthOpenTag) //Skips lines until the closing tag of an unknown tag is found.
					{
						index = strLine.indexOf(strClosingTag);
						if (index != -1) {
							bIsLengthOpenTag = false;
						}
						continue;
					}

					if(isValidate(strLine, openTagVector, closeTagVector) == false)
					{
						// A tag-shaped line that is not known starts a skip; for "<X>" every line
						// is ignored until one containing "</X>".
						strClosingTag = findClosingTag(strLine);
						bIsLengthOpenTag = true;
						continue;
					}

					if (strLine.equals(openTags[1]))
					{
						// A schema open line starts a new schema, and later content and chunk data
						// fill it until its close tag adds it to the result.
						objSchema = new XMLSchema();
						objSchema.setVersion(true);					
					}

					if (openTagVector.contains(strLine)) 
					{
						if (strLine.equals(openTags[8]))
						{
							// Uses the length from the most recent length tag; a length of 0 reads
							// no bytes at all.
							int nLengthToReceive = nLengthOfCompressedData;
							int nBytesRead = 0;
							int nChunkSize;
							ByteArrayOutputStream objReadBuffer = new ByteArrayOutputStream();

							while ((in.available() >= 0) && (nLengthToReceive > 0))
							{
								// Each pass reads at most what is buffered but never less than 1
								// byte, so readFully blocks for more. Example: length 10 with 4
								// bytes available reads 4 and leaves 6, and then 8 available reads
								// only the remaining 6.
								nChunkSize = Math.max(in.available(), 1);
								if (nChunkSize >= nLengthToReceive) 
								{
									nChunkSize = nLengthToReceive;
									nLengthToReceive = 0;
								}
								else 
								{
									nLengthToReceive -= nChunkSize;
								}

								byte chunkBuf[] = new byte[nChunkSize];
								in.readFully(chunkBuf, 0, nChunkSize);
								objReadBuffer.write(chunkBuf, 0, nChunkSize);
								nBytesRead += nChunkSize;
							}
							byte readBuf[] = objReadBuffer.toByteArray();
							objSchema.addChunkData(deCompressedData(readBuf));
							// The compressed-data tag is never pushed on the stack, because its
							// close line is consumed here; any other line makes the whole result
							// null.
							if (in.readLine().equals(closeTags[8])) 
							{
								continue;
							}
							else 
							{
								nestedTagIndexVector = null;
								chunkVector = null;
								break;
							}
						}
						else if(nestedTagIndexVector.lastElement().intValue() < (openTagVector.indexOf(strLine)))
						{
							nestedTagIndexVector.add(openTagVector.indexOf(strLine));
							continue;
						}
						else 
						{
							// Returns at once, without reaching the final stack check.
							System.out.println("Invalid Sequence of XMLTags.");
							return null;
						}
					}
					else if ((closeTagVector.contains(strLine)) && (nestedTagIndexVector.size() != 0)) 
					{
						if (strLine.equals(closeTags[1])) 
						{
							// The schema is appended before the nesting check, but a later break
							// discards the whole vector anyway.
							chunkVector.add(objSchema);
						}

						if (closeTagVector.indexOf(strLine) == nestedTagIndexVector.lastElement().intValue()) 
						{
							nestedTagIndexVector.remove(nestedTagIndexVector.size() - 1);
						}
						else
						{
							nestedTagIndexVector = null;
							chunkVector = null;
							break;
						}
					}
					else
					{
						// Content lines belong to the innermost open tag.
						String strCurrentTag = openTagVector.elementAt(nestedTagIndexVector.lastElement().intValue());

						if ((strCurrentTag).equals(openTags[2]))
						{
							// Only an exact match with the caller's request info is accepted, and
							// any difference returns null.
							if (!(strLine.equals(requestInfo))) 
							{
								System.out.println("Data Not received as per RequestInfo...");
								return null;
							}
							objSchema.setRequestInfo(strLine);
						}

						else if (strCurrentTag.equals(openTags[3])) 
						{
							if (!(strLine.equals(instrumentInfo))) 
							{
								System.out.println("Data Not received as per InstrumentInfo...");
								return null;
							}
							objSchema.setInstrumentInfo(strLine);
						}

						else if ((strCurrentTag).equals(openTags[4])) 
						{
							if (strLine.equals("")) 
							{
								System.out.println("Template Field Blank ...");
								return null;
							}
							objSchema.setTemplate(strLine);
						}

						else if ((strCurrentTag).equals(openTags[6])) 
						{
							// Record lines add to the schema's running total, and a non-numeric
							// line throws, so the result is null.
							objSchema.addRecords(Integer.parseInt(strLine));
						}
						else if ((strCurrentTag).equals(openTags[7]))
						{
							if (strLine.equals("")) 
							{
								System.out.println("Length Field Blank ...");
							}
							// An empty length line is reported but still parsed, so it raises an
							// exception caught below, making the whole result null.
							nLengthOfCompressedData = Integer.parseInt(strLine);
							// Zero is accepted; only negative lengths are rejected.
							if (nLengthOfCompressedData < 0)
							{
								System.out.println("Invalid Length Field ...");
								return null;
							}
						}
					}

				}
			}
			// An unfinished skip or any tag left open, including the data tag, rejects the whole
			// stream.
			if (bIsLengthOpenTag || (nestedTagIndexVector.size() != 0)) 
			{
				System.out.println("Nonfunctional tags or functional closing tags are offensive.");
				return null;
			}

		}
		catch (Exception ex) 
		{
			// Any exception, from reading or from parsing numbers, turns the result into null.
			ex.printStackTrace();
			chunkVector = null;
		}
		return chunkVector;
	}

	/**
	 * Decompresses through Constants.doDeCompression into a CByteArray and decodes the bytes as
	 * US-ASCII. A return of -1 or an exception yields an empty string.
	 */
	private String deCompressedData(byte strCompressedData[]) 
	{
		String strDeCompressedData = "";
		try 
		{
			CByteArray objByteBuf = new CByteArray();
			if (-1 != Constants.doDeCompression(strCompressedData, objByteBuf)) 
			{
				strDeCompressedData = new String(objByteBuf.get(), "US-ASCII");
			}
			else
			{
				strDeCompressedData = "";
			}
		}
		catch (Exception ex) 
		{
			ex.printStackTrace();
		}
		return strDeCompressedData;
	}
	
	/**
	 * Returns false only for a line that starts with "<", ends with ">" and is not a known tag;
	 * plain content lines always pass.
	 */
	private boolean isValidate(String strData, Vector<String> openTags, Vector<String> closeTags)
	{
		boolean bFlag = true;

		if (strData.startsWith("<") & strData.endsWith(">")) 
		{
			if (openTags.contains(strData) == false && closeTags.contains(strData) == false) 
			{
				bFlag = false;
			}
		}
		else 
		{
			bFlag = true;
		}
		return bFlag;
	}

	private String convertSymbolsInHexaValues(String strSymbol) 
	{
		// Example: "a b+c" becomes "a%20b%2Bc".
		strSymbol = strSymbol.replace(" ", "%20").replace("+", "%2B");
		return strSymbol;
	}
	
	private String findClosingTag(String strOpeningTag)
	{

		String strClosingTag = "";
		// Example: "<X>" becomes "/X>" after the first "<" is replaced, then gets "<" in front to
		// give "</X>".
		strClosingTag = "<" + strOpeningTag.replaceFirst("<", "/");
		return strClosingTag;
	}
}
