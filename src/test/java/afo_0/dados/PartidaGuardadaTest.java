/*
 * Plays a Spanish game with seeded dice, leaves for the main menu mid-turn and enters again. The
 * saved log must replay into the same dice, box scores and total.
 */
package afo_0.dados;

import static org.junit.Assert.assertEquals;

import afo_0.dados.controladores.Var;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.MathUtils;

import org.junit.Test;

/** Every action is saved; leaving the game mid-turn and entering again replays it. */
public class PartidaGuardadaTest extends JuegoDePrueba {

	@Test
	public void vuelveAlMismoPunto() {
		empieza();
		entra(Var.SPANISH);
		// Seeding after entra and before the first throw fixes the dice: this sequence ends with
		// p5 pa2 p6 p6 p2, where the 2 was locked with key 2.
		MathUtils.random.setSeed(5);
		pulsa(Keys.SPACE);
		toca("Negras");
		pulsa(Keys.SPACE);
		pulsa(Keys.NUM_2);
		pulsa(Keys.SPACE);
		assertEquals("p5 pa2 p6 p6 p2", caras());
		assertEquals("12", alLado("Ases"));
		String dados = caras(), negras = alLado("Negras"), ases = alLado("Ases"), puntos = alLado("Puntos");
		pulsa(Keys.ESCAPE);
		toca("Menú principal");
		assertEquals(juego.getControladorEstados().MENU_PRINCIPAL, juego.getControladorEstados().estadoActual);
		entra(Var.SPANISH);
		assertEquals(dados, caras());
		assertEquals(negras, alLado("Negras"));
		assertEquals(ases, alLado("Ases"));
		assertEquals(puntos, alLado("Puntos"));
	}
}
