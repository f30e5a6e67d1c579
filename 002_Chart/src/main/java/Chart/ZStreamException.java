/*
 * Checked IOException subtype, created with or without a message.
 */
package Chart;

import java.io.IOException;

class ZStreamException extends IOException
{
    public ZStreamException()
    {
        super();
    }

    public ZStreamException(String s)
    {
        super(s);
    }
}
