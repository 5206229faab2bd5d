/*
 * Serializable holder of general settings read and written as JSON: flags musicaOn, sonidosOn,
 * rayosOn and an int velocidad.
 */
package afo_0.dados.configuraciones;

import java.io.Serializable;

public class ConfiguracionGeneral implements Serializable {
	private static final long serialVersionUID = 0L;
	
	public boolean musicaOn;
	public boolean sonidosOn;
	public boolean rayosOn;
	public int velocidad;
}
