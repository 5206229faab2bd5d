/*
 * Serializable holder of per-match settings saved as JSON: player one's color flag, the mode flag,
 * and whether each of the two players is human.
 */
package afo_0.dados.configuraciones;

import java.io.Serializable;

public class ConfiguracionPartida implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public boolean colorP1Rojo;
	public boolean modoNormal;
	public boolean tipoP1Humano;
	public boolean tipoP2Humano;
}
