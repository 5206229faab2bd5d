/*
 * Loads Yacht saves and undoes once, with Backspace or, for a finished game, from the Esc menu.
 * Each case checks the log length and the counters in the save.
 */
package afo_0.dados;

import static org.junit.Assert.assertEquals;

import afo_0.dados.controladores.Var;

import com.badlogic.gdx.Input.Keys;

import org.junit.Test;

/** What undo takes back, and how it counts undos and swaps. */
public class UndoReglasTest extends JuegoDePrueba {

	private void deshace(int undos, int intercambios, String... acciones) {
		juega(Var.YACHT, undos, intercambios, acciones);
		pulsa(Keys.BACKSPACE);
	}

	private int acciones() {
		return lee("yacht_partida.save").get("listaAcciones").size;
	}

	@Test
	public void inicioYFinSeQuedan() {
		// With only INICIO there is nothing to take back: one entry remains and no undo is
		// counted.
		deshace(0, 0);
		assertEquals(1, acciones());
		assertEquals(0, lee("yacht_partida.save").getInt("undos"));
		juega(Var.YACHT, casillasLlenas(13, "TIRADA 1 2 3 4 5", "FIN"));
		pulsa(Keys.ESCAPE);
		toca("Deshacer");
		// 13 boxes give 26 actions, plus INICIO and FIN, 28 in all; all remain and no undo is
		// counted.
		assertEquals(28, acciones());
		assertEquals(0, lee("yacht_partida.save").getInt("undos"));
	}

	@Test
	public void deshacerUnAseguradoQuitaLaTiradaAnterior() {
		deshace(0, 0, "TIRADA 1 1 1 2 2", "COLOCAR 0", "TIRADA 2 2 2 3 3", "ASEGURADOS 1 1 0 0 0");
		assertEquals(3, acciones());
		assertEquals(1, lee("yacht_partida.save").getInt("undos"));
		// Undoing the lock also removes the throw before it, leaving INICIO, TIRADA and COLOCAR 0
		// with no dice shown.
		assertEquals("sin_dado sin_dado sin_dado sin_dado sin_dado", caras());
	}

	@Test
	public void deshacerUnCambioLoRestaSinContarUndo() {
		deshace(1, 1, "TIRADA 1 1 1 2 2", "COLOCAR 0", "TIRADA 2 2 2 3 3", "COLOCAR 1", "INTERCAMBIAR 0 1");
		assertEquals(0, lee("yacht_partida.save").getInt("intercambios"));
		assertEquals(1, lee("yacht_partida.save").getInt("undos"));
		// Undoing INTERCAMBIAR lowers intercambios from 1 to 0, leaves undos at 1, and puts Unos
		// back to 3.
		assertEquals("3", alLado("Unos"));
	}

	@Test
	public void alVolverAlInicioLosContadoresSonCero() {
		// Undoing the only throw leaves INICIO alone, and both counters go back to 0 from 3 and 2.
		deshace(3, 2, "TIRADA 1 1 1 2 2");
		assertEquals(1, acciones());
		assertEquals(0, lee("yacht_partida.save").getInt("undos"));
		assertEquals(0, lee("yacht_partida.save").getInt("intercambios"));
	}
}
