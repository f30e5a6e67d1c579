/*
 * Orders float arrays by one column chosen through m_nTickElementType. Codes 4001 to 4005 pick
 * columns 0 to 4, and the no-argument constructor uses 4001. Sorting tick rows with it lines them
 * up by that column.
 */
package Chart;

import java.util.Comparator;

class TickComparator implements Comparator<float[]>
{
    /**
     * Public, so the column can be changed after construction. Any code outside 4001 to 4005 falls
     * back to column 0.
     */
    public int m_nTickElementType;

    public TickComparator()
    {
        this.m_nTickElementType = 4001;
    }
    public TickComparator(int f_nTickElementType)
    {
        this.m_nTickElementType = f_nTickElementType;
    }

    // Element types 4001..4005 select array columns 0..4
    public int compare(float[] f_objTick1, float[] f_objTick2)
    {
        switch(this.m_nTickElementType)
        {
            case 4001:
                return CompareValues(f_objTick1[0], f_objTick2[0]);
            case 4002:
                return CompareValues(f_objTick1[1], f_objTick2[1]);
            case 4003:
                return CompareValues(f_objTick1[2], f_objTick2[2]);
            case 4004:
                return CompareValues(f_objTick1[3], f_objTick2[3]);
            case 4005:
                return CompareValues(f_objTick1[4], f_objTick2[4]);
            default:
                return CompareValues(f_objTick1[0], f_objTick2[0]);

        }
    }

    /**
     * The floats are widened to double, and the float literal is widened the same way, so the
     * blank check matches exactly. For example, with 4002, rows [5,2] and [3,9] compare 2 with 9
     * and give -1.
     */
    public int CompareValues(double f_nValue1, double f_nValue2)
    {
        // 0.00000000001f marks a blank value
        if(f_nValue1 == 0.00000000001f || f_nValue2 == 0.00000000001f)
        {
            return -1;
        }
        else if(f_nValue1 > f_nValue2)
        {
            return 1;
        }
        else if(f_nValue1 < f_nValue2)
        {
            return -1;
        }
        else
        {
            return 0;
        }
    }
}
