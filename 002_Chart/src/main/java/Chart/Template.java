/*
 * Contract for objects that save their settings as a string and rebuild them from one.
 */
package Chart;

interface Template
{
    String SaveConfigurationString();
    void LoadTemplateObject(String f_strTemplate,MainFrameClass f_objMainFrameClass);
}
