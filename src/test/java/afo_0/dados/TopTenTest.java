/*
 * Exercises TopTen directly, without the game. nuevoScore reports whether a score enters,
 * ultimaInsercion gives its row, and ponerNombre names that row.
 */
package afo_0.dados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import afo_0.datos.entidades.TopTen;

import org.junit.Test;

/** The top-ten order: score first, then fewer undos plus swaps, and older rows win full ties. */
public class TopTenTest {

	@Test
	public void ordenYDesempates() {
		TopTen t = new TopTen();
		// A zero score does not enter an empty table.
		assertFalse(t.nuevoScore(0, 0, 0));
		assertTrue(t.nuevoScore(100, 2, 2));
		t.ponerNombre("primero");
		assertTrue(t.nuevoScore(200, 0, 0));
		assertEquals(0, t.ultimaInsercion);
		assertTrue(t.nuevoScore(100, 1, 2));
		assertEquals(1, t.ultimaInsercion);
		assertTrue(t.nuevoScore(100, 3, 0));
		assertEquals(2, t.ultimaInsercion);
		// Undos plus swaps 1+2=3 and 3+0=3 both beat 2+2=4. The later 3 goes below the earlier
		// one, and the 200 went to row 0, so primero ends at row 3.
		assertEquals("primero", t.tabla[3].nombre);
	}

	@Test
	public void elDecimoSaleYElNombreSePoneUnaVez() {
		TopTen t = new TopTen();
		for (int i = 1; i <= 10; i++)
			t.nuevoScore(i * 10, 0, 0);
		// Rows 10 to 100 fill all ten places. 5 is below the lowest and stays out; 15 enters at
		// row 9 and drops the 10.
		assertFalse(t.nuevoScore(5, 0, 0));
		assertTrue(t.nuevoScore(15, 0, 0));
		assertEquals(20, t.tabla[8].score);
		assertEquals(15, t.tabla[9].score);
		t.ponerNombre("Ana");
		// The second call does not rename the row, so a name is set once per insertion.
		t.ponerNombre("Otra");
		assertEquals("Ana", t.tabla[9].nombre);
		assertEquals("Ana", t.ultimoNombre);
	}
}
