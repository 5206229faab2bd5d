/*
 * Goes through the options screen from the main menu, opening each page and coming back with
 * Volver. It then checks that Space on the main menu opens the options and Esc returns.
 */
package afo_0.dados;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;

/** Opciones: rules of each game, a top ten, the credits, a saved toggle, and back. */
public class MenuOpcionesTest extends JuegoDePrueba {

	@Test
	public void menuDeOpciones() {
		empieza();
		toca("Opciones");
		// Sonidos starts on because arranca deleted the settings, so one click saves it off.
		toca("Sonidos");
		assertFalse(lee("conf_general.sav").getBoolean("sonidosOn"));
		toca("Reglas Dados Españoles");
		assertTrue(textoLargo().startsWith("DADOS ESPAÑOLES"));
		toca("Volver");
		toca("Reglas Yacht");
		assertTrue(textoLargo().startsWith("YACHT"));
		toca("Volver");
		toca("Records Yacht");
		// The top-ten page shows a padded column heading, and its title is a Label rather than a
		// button; its back button reads VOLVER in capitals.
		assertNotNull(busca("       Nombre       "));
		assertTrue(busca("Records Yacht") instanceof Label);
		toca("VOLVER");
		toca("Créditos");
		assertTrue(textoLargo().contains("SIL Open Font License"));
		toca("Volver");
		toca("Volver");
		assertNull(busca("Sonidos"));
		assertNotNull(busca("Salir"));
		pulsa(Keys.SPACE);
		assertNotNull(busca("Sonidos"));
		pulsa(Keys.ESCAPE);
		assertNotNull(busca("Salir"));
	}
}
