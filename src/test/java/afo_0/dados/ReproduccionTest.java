/*
 * Replays a Yacht save with throws, a lock, two placements and a swap, then checks the boxes, the
 * total and the locked die.
 */
package afo_0.dados;

import static org.junit.Assert.assertEquals;

import afo_0.dados.controladores.Var;

import org.junit.Test;

/** A saved log with throws, locks, placements and a swap replays to the same boxes and score. */
public class ReproduccionTest extends JuegoDePrueba {

	@Test
	public void reproduceTiradasAseguradosColocacionesEIntercambios() {
		juega(Var.YACHT, 0, 1, "TIRADA 1 1 2 3 4", "ASEGURADOS 1 1 0 0 0", "TIRADA 1 1 1 5 5", "COLOCAR 6",
				"TIRADA 4 4 4 4 2", "COLOCAR 3", "INTERCAMBIAR 6 3", "TIRADA 3 3 3 2 2", "ASEGURADOS 1 0 0 0 0");
		// Box 6 got 1 1 1 5 5 and Cuatros, box 3, got 4 4 4 4 2. After the swap, Suma shows
		// 4+4+4+4+2=18 and Cuatros has no fours, 0. Full 25 is the preview for the open throw 3 3
		// 3 2 2.
		assertEquals("18", alLado("Suma"));
		assertEquals("0", alLado("Cuatros"));
		assertEquals("18", alLado("Puntos"));
		assertEquals("25", alLado("Full"));
		assertEquals("ca3 c3 c3 c2 c2", caras());
		assertEquals(1, lee("yacht_partida.save").getInt("intercambios"));
	}
}
