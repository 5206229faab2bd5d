/*
 * Checks that resizing to a wide window rebuilds the table in its landscape layout, for both
 * games. Positions are the stage coordinates of labels found by their text, so two boxes on the
 * same row share a y within 0.1.
 */
package afo_0.dados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import afo_0.dados.controladores.Var;
import afo_0.dados.nucleo.Juego;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

/** A landscape window rebuilds the game table with the landscape layout. */
public class ApaisadoTest extends JuegoDePrueba {

	@Test
	public void giraLaMesa() {
		empieza();
		entra(Var.SPANISH);
		assertNotEquals(fila("Negras"), fila("Sotas"), 0.1f);
		// Changes what the mocked Gdx.graphics reports as well, so it agrees with the size given
		// to resize.
		pantalla(910, 512);
		juego.resize(910, 512);
		juego.render();
		assertEquals(910, Juego.getAnchoEscena());
		assertTrue(juego.getControladorMenu().apaisado);
		assertEquals(fila("Negras"), fila("Sotas"), 0.1f);
		assertNotEquals(fila("Negras"), fila("Damas"), 0.1f);
		assertEquals(fila("Damas"), fila("Ases"), 0.1f);
		assertTrue(posicion("Ases").x > posicion("Reyes").x);
		pulsa(Keys.ESCAPE);
		toca("Menú principal");
		entra(Var.YACHT);
		// Leaving through the game menu and entering Yacht shows its table is also landscape;
		// Repoker has a smaller y than Poker, so it sits lower in stage coordinates.
		assertEquals(fila("Unos"), fila("Full"), 0.1f);
		assertEquals(fila("Cincos"), fila("Poker"), 0.1f);
		assertTrue(fila("Repoker") < fila("Poker"));
	}

	/**
	 * A zero local vector gives the actor's bottom-left corner in stage coordinates.
	 */
	private Vector2 posicion(String titulo) {
		return busca(titulo).localToStageCoordinates(new Vector2());
	}

	private float fila(String titulo) {
		return posicion(titulo).y;
	}
}
