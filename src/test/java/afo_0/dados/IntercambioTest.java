/*
 * Loads a Yacht game with Unos holding 3 and Doses 8, then clicks both boxes to swap them.
 */
package afo_0.dados;

import static org.junit.Assert.assertEquals;

import afo_0.dados.controladores.Var;

import org.junit.Test;

/** Before a turn's first throw, a click on a filled box and then another swaps them. */
public class IntercambioTest extends JuegoDePrueba {

	@Test
	public void cambiaDosCasillasLlenasYLoCuenta() {
		juega(Var.YACHT, "TIRADA 1 1 1 2 2", "COLOCAR 0", "TIRADA 2 2 2 2 3", "COLOCAR 1");
		assertEquals("3", alLado("Unos"));
		assertEquals("8", alLado("Doses"));
		// Each box is rescored with the other's dice: Unos gets 2 2 2 2 3, which has no ones, and
		// Doses gets 1 1 1 2 2, which gives 2+2=4.
		toca("Unos");
		toca("Doses");
		assertEquals("0", alLado("Unos"));
		assertEquals("4", alLado("Doses"));
		assertEquals("4", alLado("Puntos"));
		assertEquals(1, lee("yacht_partida.save").getInt("intercambios"));
	}
}
