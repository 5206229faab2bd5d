/*
 * Reads the Yacht box rules from the previews shown for a saved throw and from the scores after
 * placements.
 */
package afo_0.dados;

import static org.junit.Assert.assertEquals;

import afo_0.dados.controladores.Var;

import org.junit.Test;

/** The Yacht boxes, read from the previews and scores the game shows for saved throws. */
public class YachtReglasTest extends JuegoDePrueba {

	@Test
	public void fullEscalerasTrioYPoker() {
		juega(Var.YACHT, "TIRADA 2 2 3 3 3");
		// 2 2 3 3 3: Full pays 25, Trio pays the sum 13, and Poker and E.corta stay empty.
		assertEquals("25", alLado("Full"));
		assertEquals("13", alLado("Trio"));
		assertEquals("", alLado("Poker"));
		assertEquals("", alLado("E.corta"));
		juega(Var.YACHT, "TIRADA 5 5 5 5 5");
		assertEquals("", alLado("Full"));
		// Five fives: Trio and Poker pay the sum 25, Repoker pays 50, and Full stays empty, so
		// five of a kind is not a full house here.
		assertEquals("25", alLado("Trio"));
		assertEquals("25", alLado("Poker"));
		assertEquals("50", alLado("Repoker"));
		juega(Var.YACHT, "TIRADA 1 2 3 4 6");
		// 1 2 3 4 6 holds 1 to 4, a short straight worth 30 but not a long one; 6 5 4 3 2 gives
		// both, 30 and 40, in any order.
		assertEquals("30", alLado("E.corta"));
		assertEquals("", alLado("E.larga"));
		juega(Var.YACHT, "TIRADA 6 5 4 3 2");
		assertEquals("30", alLado("E.corta"));
		assertEquals("40", alLado("E.larga"));
		assertEquals("20", alLado("Suma"));
	}

	@Test
	public void repokerYCienMasPorCadaCincoIguales() {
		juega(Var.YACHT, "TIRADA 4 4 4 4 4", "COLOCAR 12", "TIRADA 2 2 2 2 2", "COLOCAR 1", "TIRADA 3 3 3 3 3", "COLOCAR 11",
				"TIRADA 1 1 1 2 2", "COLOCAR 0", "TIRADA 6 6 6 6 6");
		// 278 = 50 + (10+100) + (15+100) + 3: each five of a kind placed after Repoker scored 50
		// adds 100, and box 11 took the threes' sum of 15.
		assertEquals("278", alLado("Puntos"));
		assertEquals("30*", alLado("Seises"));
		juega(Var.YACHT, "TIRADA 1 2 3 4 5", "COLOCAR 12", "TIRADA 2 2 2 2 2", "COLOCAR 1");
		// With Repoker placed at 0, the later five twos add nothing, so Puntos is only Doses' 10.
		assertEquals("0", alLado("Repoker"));
		assertEquals("10", alLado("Puntos"));
		juega(Var.YACHT, "TIRADA 2 2 2 2 2", "COLOCAR 1", "TIRADA 5 5 5 5 5");
		assertEquals("50*", alLado("Repoker"));
	}

	@Test
	public void bonusDe35Con63() {
		juega(Var.YACHT, "TIRADA 1 1 1 2 2", "COLOCAR 0", "TIRADA 2 2 2 1 1", "COLOCAR 1", "TIRADA 3 3 3 1 1", "COLOCAR 2",
				"TIRADA 4 4 4 1 1", "COLOCAR 3", "TIRADA 5 5 5 1 1", "COLOCAR 4", "TIRADA 6 6 6 1 1");
		// The upper boxes hold 3+6+9+12+15 = 45; the P.para bonus row shows the 18 still missing
		// to reach 63.
		assertEquals("18", alLado("P.para bonus"));
		assertEquals("45", alLado("Puntos"));
		toca("Seises");
		// Three sixes add 18, reaching 63, so +35 is added: 45+18+35 = 98.
		assertEquals("+35", alLado("¡Bonus!"));
		assertEquals("98", alLado("Puntos"));
	}
}
