/*
 * Plays a Yacht turn with seeded dice: Space throws, key 1 locks the first die, Tirar(2) rethrows
 * the rest, and Suma takes the result.
 */
package afo_0.dados;

import static org.junit.Assert.assertEquals;

import afo_0.dados.controladores.Var;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;

import org.junit.Test;

/** Yacht from the "normal" button: a throw, a lock the next throw keeps, a placement. */
public class YachtTest extends JuegoDePrueba {

	@Test
	public void tiraAseguraYColoca() {
		empieza();
		entra(Var.YACHT);
		assertEquals(juego.getControladorEstados().JUGANDO_CLASICO, juego.getControladorEstados().estadoActual);
		// Seed 3 gives 1 6 2 6 3. The rethrow keeps the locked 1 (ca1), and the save logs all five
		// dice of the new throw.
		MathUtils.random.setSeed(3);
		pulsa(Keys.SPACE);
		assertEquals("c1 c6 c2 c6 c3", caras());
		pulsa(Keys.NUM_1);
		assertEquals("ca1 c6 c2 c6 c3", caras());
		toca("Tirar(2)");
		assertEquals("ca1 c6 c2 c4 c5", caras());
		assertEquals("datos_i: [ 1, 6, 2, 4, 5 ]", ultimaTirada("yacht_partida.save"));
		assertEquals("18", alLado("Suma"));
		// A preview is green until placed; once in Suma the score turns black and the dice clear
		// for the next turn.
		assertEquals(new Color(0, .7f, 0, 1), busca("18").getColor());
		toca("Suma");
		assertEquals("18", alLado("Suma"));
		assertEquals(Color.BLACK, busca("18").getColor());
		assertEquals("18", alLado("Puntos"));
		assertEquals("", alLado("Unos"));
		assertEquals("sin_dado sin_dado sin_dado sin_dado sin_dado", caras());
	}
}
