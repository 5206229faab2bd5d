/*
 * Starts the game with no settings files, since arranca deleted them. Checks that it lands on the
 * main menu and writes the defaults: music and sounds on, the normal mode, and a second player
 * that is not human. It then overwrites the general settings and starts again to show they are
 * read back.
 */
package afo_0.dados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import afo_0.dados.estados_del_programa.Estado_menu_principal;

import com.badlogic.gdx.Gdx;

import org.junit.Test;

/** The launcher's Juego opens the main menu and writes, then reads, both settings files. */
public class ArranqueTest extends JuegoDePrueba {

	@Test
	public void abreElMenuPrincipalYEscribeLasConfiguraciones() {
		empieza();
		assertEquals(juego.getControladorEstados().MENU_PRINCIPAL, juego.getControladorEstados().estadoActual);
		assertTrue(juego.getControladorEstados().getEstado() instanceof Estado_menu_principal);
		assertNotNull(busca("Opciones"));
		assertNotNull(busca("Salir"));
		assertTrue(lee("conf_general.sav").getBoolean("musicaOn"));
		assertTrue(lee("conf_general.sav").getBoolean("sonidosOn"));
		assertTrue(lee("conf_partida.sav").getBoolean("modoNormal"));
		assertFalse(lee("conf_partida.sav").getBoolean("tipoP2Humano"));

		// The second empieza must find musicaOn false here, so the file is loaded rather than
		// rewritten with defaults.
		Gdx.files.local("conf_general.sav").writeString("{musicaOn:false,sonidosOn:true,rayosOn:true,velocidad:0}", false);
		empieza();
		assertFalse(juego.cg.musicaOn);
	}
}
