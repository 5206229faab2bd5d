/*
 * Enters a Spanish game whose last throw is five locked dice, four threes and a six, and checks
 * the doubling button. It then seeds the doubling and places it in Sotas.
 */
package afo_0.dados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import afo_0.dados.controladores.Var;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import org.junit.Test;

/** The Spanish game from the "poker" button: a doubling on five locked dice of one face. */
public class SpanishTest extends JuegoDePrueba {

	@Test
	public void doblaDesbloqueaMuestraLaFiguraYSumaCinco() {
		juega(Var.SPANISH, "TIRADA 3 3 6 3 3", "ASEGURADOS 1 1 1 1 1");
		assertEquals(juego.getControladorEstados().JUGANDO_POKER, juego.getControladorEstados().estadoActual);
		assertEquals("pa3 pa3 pa6 pa3 pa3", caras());
		assertNotNull(busca("Dobla(2)"));
		MathUtils.random.setSeed(3);
		pulsa(Keys.SPACE);
		// Action 3 comes after INICIO, TIRADA and ASEGURADOS, so it is the doubling throw. It is
		// saved as a TIRADA whose datos_b starts true, the same form guarda writes for DOBLA.
		assertTrue(lee("spanish_partida.save").get("listaAcciones").get(3).get("datos_b").getBoolean(0));
		// The dice come back unlocked, shown as p rather than pa.
		assertEquals("p1 p6 p2 p6 p3", caras());
		Actor doblado = busca("Doblado a ");
		assertNotNull(doblado);
		// The second child beside "Doblado a " shows the face the roll was doubled to, the three.
		assertEquals("p3", nombreTextura(((Image) doblado.getParent().getChildren().get(1)).getDrawable()));
		assertEquals("24", alLado("Sotas"));
		toca("Sotas");
		// Placing in Sotas keeps the previewed 24 as both the box score and the total.
		assertEquals("24", alLado("Sotas"));
		assertEquals("24", alLado("Puntos"));
	}
}
