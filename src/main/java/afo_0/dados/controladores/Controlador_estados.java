/*
 * Switches the program between the main menu and the two dice game states, and forwards update,
 * draw, resize and dispose to whichever state is current. init must run before setEstado, because
 * setEstado uses the menu controller fetched there. setEstado must run before the forwarding
 * methods.
 */
package afo_0.dados.controladores;

import afo_0.dados.configuraciones.ConfiguracionGeneral;
import afo_0.dados.estados_del_programa.Estado_base;
import afo_0.dados.estados_del_programa.Estado_jugando_dados;
import afo_0.dados.estados_del_programa.Estado_menu_principal;
import afo_0.dados.nucleo.Juego;

public class Controlador_estados {
	private Juego juego;
	private Estado_base estado;
	private ConfiguracionGeneral cg;
	protected Controlador_menu cm;
	
	public int estadoActual;
	/**
	 * Codes accepted by setEstado and kept in estadoActual.
	 */
	public final int JUGANDO_POKER = 0;
	public final int JUGANDO_CLASICO = 1;
	public final int MENU_PRINCIPAL = 2;
	
	
	public Controlador_estados(Juego juego) {
		this.juego = juego;
	}
	
	
	public void init() {
		cm = juego.getControladorMenu();
		cg = juego.getConfiguracionGeneral();
	}
	
	/**
	 * Clearing the menu first disposes the open stage, and the old state is disposed before the
	 * new one is built; e.g. setEstado(JUGANDO_POKER) builds Estado_jugando_dados in poker mode
	 * and calls its init().
	 */
	public void setEstado(int nuevo_estado) {
		cm.setMenu(cm.SIN_MENU);
		if (estado != null) estado.dispose();
		
		estadoActual = nuevo_estado;
		if (nuevo_estado == MENU_PRINCIPAL) {
			estado = new Estado_menu_principal(this);
			// Only the game states get init() here.
			juego.tipoJuego = Var.SIN_TIPO;
		}
		if (nuevo_estado == JUGANDO_CLASICO) {
			estado = new Estado_jugando_dados(this, JUGANDO_CLASICO);
			estado.init();
		}
		if (nuevo_estado == JUGANDO_POKER) {
			estado = new Estado_jugando_dados(this, JUGANDO_POKER);
			estado.init();
		}
	}
	
	public void update(float dt) {
		estado.update(dt);
	}
	
	public void draw() {
		estado.draw();
	}
	
	public void dispose() {
		estado.dispose();
	}
	
	
	public void resize() {
		estado.resize();
	}
	
	public Juego getJuego() {
		return juego;
	}
	
	public Estado_base getEstado() {
		return estado;
	}
}
