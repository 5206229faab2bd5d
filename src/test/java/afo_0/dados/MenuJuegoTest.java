/*
 * Walks the Esc menu of a Yacht game that has one filled box. It covers the rules page, the music
 * toggle saved to the general settings, Volver back to the table, Nueva restarting the save, and
 * Menú principal back to the main menu.
 */
package afo_0.dados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import afo_0.dados.controladores.Var;

import com.badlogic.gdx.Input.Keys;

import org.junit.Test;

/** Esc opens the game menu: its rules, Música, Volver, Nueva and Menú principal. */
public class MenuJuegoTest extends JuegoDePrueba {

	@Test
	public void menuDeLaPartida() {
		juega(Var.YACHT, "TIRADA 1 1 1 2 2", "COLOCAR 0");
		pulsa(Keys.ESCAPE);
		toca("Reglas");
		assertTrue(textoLargo().startsWith("YACHT"));
		toca("Volver");
		assertNotNull(busca("Unos"));
		pulsa(Keys.ESCAPE);
		toca("Música");
		assertFalse(lee("conf_general.sav").getBoolean("musicaOn"));
		toca("Volver");
		// Volver closes the menu, so its Deshacer button is no longer on the stage.
		assertNull(busca("Deshacer"));
		pulsa(Keys.ESCAPE);
		toca("Nueva");
		// Nueva leaves only the INICIO entry, and Unos shows no score again.
		assertEquals(1, lee("yacht_partida.save").get("listaAcciones").size);
		assertEquals("", alLado("Unos"));
		pulsa(Keys.ESCAPE);
		toca("Menú principal");
		assertEquals(juego.getControladorEstados().MENU_PRINCIPAL, juego.getControladorEstados().estadoActual);
		assertNotNull(busca("Opciones"));
	}
}
