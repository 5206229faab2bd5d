/*
 * Clears the shared spy's calls from earlier tests, then expects one exit call after Salir and a
 * second after Esc on the main menu.
 */
package afo_0.dados;

import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Input.Keys;

import org.junit.Test;

/** "Salir", or Esc on the main menu, asks the application to exit. */
public class SalirTest extends JuegoDePrueba {

	@Test
	public void saleConElBotonYConEsc() {
		empieza();
		clearInvocations(app);
		toca("Salir");
		verify(app, times(1)).exit();
		pulsa(Keys.ESCAPE);
		verify(app, times(2)).exit();
	}
}
