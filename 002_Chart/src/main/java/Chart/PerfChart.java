/*
 * Contract for a chart that adds a security from its configuration and removes one by exchange and
 * symbol.
 */
package Chart;

public interface PerfChart
{
	void AddSecurity(InstrumentConfiguration f_objInstrumentConfiguration);
	void DeleteSecurity(String Exchange, String Symbol);
}
