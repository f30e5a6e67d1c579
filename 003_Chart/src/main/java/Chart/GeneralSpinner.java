/*
 * Builds one JSpinner for an indicator setting and sends each edit back to the indicator. Callers
 * set the type, bounds, default and, for list spinners, the list, then call createSpinner, fetch
 * the widget with configSpinner and call addListerners, which needs the spinner to exist already.
 * Type 5 spins over list items, while types 1, 4 and 7 spin over numbers with steps of 1, 0.1 and
 * 0.001.
 */
package Chart;

import java.util.List;

import javax.swing.JSpinner;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class GeneralSpinner implements ChangeListener {

    private GeneralConfigFrameInterface m_objIndicator;
    private float m_nMaxValue;
    private float m_nMinValue;
    private float m_nDefaultValue;
    /**
     * Selects the spinner kind: 5 is list-backed and 1, 4 and 7 are numeric, while any other value
     * leaves the spinner null.
     */
    private int m_nType;
    /**
     * Index into the 20-slot array sent to setPeriod, so it must lie between 0 and 19.
     */
    private int m_nSubType;
    private JSpinner m_objSpinner;
    private List m_objList;

    public GeneralSpinner() {
    }

    public GeneralSpinner(GeneralConfigFrameInterface p_objIndicator) {
        m_objIndicator = p_objIndicator;
    }

    protected void setType(int p_nType) {
        m_nType = p_nType;
    }

    protected void setList(List p_objList) {
        m_objList = p_objList;
    }

    protected void createSpinner() {
        if (m_nType == 5) {
            m_objSpinner = new JSpinner(new SpinnerListModel(m_objList));
        } else if (m_nType == 1 || m_nType == 4 || m_nType == 7) {
            // Integer spinners fall back to 1 unless the indicator accepts 0
            if (m_nType == 1 && m_nDefaultValue == 0) {
                if ((m_objIndicator instanceof Alligator) || (m_objIndicator instanceof AlligatorLips) || (m_objIndicator instanceof AlligatorTeeth) || (m_objIndicator instanceof MovingAverage) || (m_objIndicator instanceof SuperTrend) || (m_objIndicator instanceof RelativeStrengthIndex) || (m_objIndicator instanceof MACD) || (m_objIndicator instanceof HullMovingAverage)) {
                    m_nDefaultValue = 0;
                } else {
                    m_nDefaultValue = 1;
                }
            }
            if (m_nType == 1) {
                // The bounds are truncated to int, but the float default makes Java pick the
                // double constructor, so the model holds Double values.
                m_objSpinner = new JSpinner(new SpinnerNumberModel(m_nDefaultValue, (int) m_nMinValue, (int) m_nMaxValue, 1));
            } else if (m_nType == 4) {
                m_objSpinner = new JSpinner(new SpinnerNumberModel(m_nDefaultValue, m_nMinValue, m_nMaxValue, 0.1));
            } else if (m_nType == 7) {
                m_objSpinner = new JSpinner(new SpinnerNumberModel(m_nDefaultValue, m_nMinValue, m_nMaxValue, 0.001));
            }
        }
    }

    protected JSpinner configSpinner() {
        return m_objSpinner;
    }

    protected void addListerners() {
        if (m_nType == 1 || m_nType == 4 || m_nType == 7) {
            m_objSpinner.addChangeListener(this);
        } else if (m_nType == 5) {
            // Picks the first list item from the 1-based default: a list of 3 with default 5
            // selects index 2, the last item; default 2 selects index 1; defaults below 1 select
            // index 0.
            int size = m_objList.size();
            if (size < m_nDefaultValue) {
                size = size - 1 < 0 ? 0 : size - 1;
                m_objSpinner.setValue(m_objList.get(size));
                m_objSpinner.addChangeListener(this);
            } else {
                size = (int) (m_nDefaultValue - 1 < 0 ? 0 : m_nDefaultValue - 1);
                m_objSpinner.setValue(m_objList.get(size));
                m_objSpinner.addChangeListener(this);
            }
        }
    }

    protected void removeListerners() {
    }

    protected void setSubType(int p_Subtype) {
        m_nSubType = p_Subtype;
    }

    protected void setDefaultValue(float p_nDefalt) {
        m_nDefaultValue = p_nDefalt;
    }

    protected void setMax(float p_nMax) {
        m_nMaxValue = p_nMax;
    }

    protected void setMin(float p_nMin) {
        m_nMinValue = p_nMin;
    }

    @Override
    public void stateChanged(ChangeEvent p_e) {
        float[] p_nValue = new float[20];
        if (p_e.getSource() == m_objSpinner && m_nType == 5) {
            // Re-reads the list from the indicator, which must be a Tools, and sends the 1-based
            // position of the chosen item; only the subtype slot of the array is filled, and the
            // other slots stay zero.
            m_objList = ((Tools) m_objIndicator).getLatestList();
            int pos = m_objList.indexOf(m_objSpinner.getValue());
            p_nValue[m_nSubType] = pos + 1;
            m_objIndicator.setPeriod(p_nValue, m_nSubType);
            ((Tools) m_objIndicator).setAllIndexInDateOrTimeFormat();
        } else if (p_e.getSource() == m_objSpinner) {
            // Going through a string turns any Number the model holds into a float.
            p_nValue[m_nSubType] = Float.valueOf(String.valueOf(m_objSpinner.getValue()));
            m_objIndicator.setPeriod(p_nValue, m_nSubType);
        }
    }
}
