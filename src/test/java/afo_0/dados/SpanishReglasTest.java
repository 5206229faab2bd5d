/*
 * Checks the Spanish box previews for saved throws and doublings.
 */
package afo_0.dados;

import static org.junit.Assert.assertEquals;

import afo_0.dados.controladores.Var;

import org.junit.Test;

/** The Spanish boxes: the 6 as any face, and what doublings add, as the game shows them. */
public class SpanishReglasTest extends JuegoDePrueba {

	@Test
	public void elSeisCuentaComoCualquierFigura() {
		juega(Var.SPANISH, "TIRADA 6 6 1 2 3");
		// With 6 6 1 2 3 the shown scores count sixes as matches: Negras 3×1, Rojas 3×2, Sotas
		// 3×3, Damas 2×4 and Ases 2×6.
		assertEquals("3", alLado("Negras"));
		assertEquals("6", alLado("Rojas"));
		assertEquals("9", alLado("Sotas"));
		assertEquals("8", alLado("Damas"));
		assertEquals("12", alLado("Ases"));
	}

	@Test
	public void laDobladaSumaCincoSoloSiLaTiradaTeniaCinco() {
		// Sotas shows 15 from five locked threes. Negras shows only 3, from the doubled throw's
		// three ones; nothing is added because that throw did not have five of a face.
		juega(Var.SPANISH, "TIRADA 3 3 3 6 3", "ASEGURADOS 1 1 1 1 1", "DOBLA 1 1 1 2 2");
		assertEquals("3", alLado("Negras"));
		assertEquals("15", alLado("Sotas"));
	}

	@Test
	public void dosDobladas() {
		juega(Var.SPANISH, "TIRADA 3 3 3 3 3", "ASEGURADOS 1 1 1 1 1", "DOBLA 3 3 6 3 3", "ASEGURADOS 1 1 1 1 1", "DOBLA 3 3 1 2 4");
		assertEquals("36", alLado("Sotas"));
		juega(Var.SPANISH, "TIRADA 6 6 6 6 6", "ASEGURADOS 1 1 1 1 1", "DOBLA 2 2 2 2 6", "ASEGURADOS 1 1 1 1 1", "DOBLA 3 3 1 1 1");
		assertEquals("6", alLado("Sotas"));
		assertEquals("20", alLado("Rojas"));
	}
}
