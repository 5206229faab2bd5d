/*
 * Undoes twice in a Yacht game, first with Backspace and then from the Esc menu, checking the
 * dice, boxes and saved undo count after each.
 */
package afo_0.dados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import afo_0.dados.controladores.Var;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;

import org.junit.Test;

/** Backspace and "Deshacer" in the game menu each take back the last action, counted. */
public class UndoTest extends JuegoDePrueba {

	@Test
	public void deshaceConRetrocesoYDesdeElMenu() {
		juega(Var.YACHT, "TIRADA 1 1 1 2 2", "COLOCAR 0", "TIRADA 2 2 2 2 3");
		assertEquals("c2 c2 c2 c2 c3", caras());
		// The first undo removes the second throw: Unos stays placed at 3 and no dice are shown.
		pulsa(Keys.BACKSPACE);
		assertEquals("sin_dado sin_dado sin_dado sin_dado sin_dado", caras());
		assertEquals("3", alLado("Unos"));
		assertEquals(1, lee("yacht_partida.save").getInt("undos"));
		pulsa(Keys.ESCAPE);
		toca("Deshacer");
		// The second undo takes back COLOCAR 0. Unos shows the green of an unplaced preview, the
		// first throw's dice return, and the button reads Tirar(2).
		assertEquals(new Color(0, .7f, 0, 1), busca("Unos").getParent().getChildren().get(1).getColor());
		assertEquals("c1 c1 c1 c2 c2", caras());
		assertNotNull(busca("Tirar(2)"));
		assertEquals(2, lee("yacht_partida.save").getInt("undos"));
	}
}
