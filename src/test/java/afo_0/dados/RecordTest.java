/*
 * Finishes a Yacht game with a top-ten score and types a name into the text field the game shows.
 * The name must be saved to the high-score file and to the static Juego.topTen, and shown
 * highlighted in yellow. A touch then closes the table, and Nueva starts a fresh save.
 */
package afo_0.dados;

import static org.mockito.Mockito.when;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import afo_0.dados.controladores.Var;
import afo_0.dados.nucleo.Juego;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import org.junit.Test;

/** The last box ends the game; a top-ten score asks for a name, saved and shown highlighted. */
public class RecordTest extends JuegoDePrueba {

	@Test
	public void pideElNombreLoGuardaYLoMuestra() {
		// Twelve boxes are filled with five sixes and one more throw of five sixes follows, so the
		// click on Repoker, the thirteenth box, ends the game.
		juega(Var.YACHT, casillasLlenas(12, "TIRADA 6 6 6 6 6", "TIRADA 6 6 6 6 6"));
		toca("Repoker");
		assertEquals("", campo(stage().getRoot()).getText());
		int acciones = lee("yacht_partida.save").get("listaAcciones").size;
		// Characters go to the stage's focused field. Space is also pressed to show it throws
		// nothing while a name is typed, since the save's action count stays the same.
		for (char c : "Jugadora de los dados".toCharArray()) {
			stage().keyTyped(c);
			if (c == ' ') pulsa(Keys.SPACE);
		}
		assertEquals(acciones, lee("yacht_partida.save").get("listaAcciones").size);
		// Enter confirms the name; executeRunnables then runs work the game posted to the
		// application, before the frame is drawn.
		stage().keyDown(Keys.ENTER);
		app.executeRunnables();
		juego.render();

		// 21 characters were typed and 20 come back, so the stored name is cut to 20.
		assertEquals("Jugadora de los dado", lee("yacht_high_scores.save").get("tabla").get(0).getString("nombre"));
		assertEquals("Jugadora de los dado", Juego.topTen.tabla[0].nombre);
		assertEquals("1370", lee("yacht_high_scores.save").get("tabla").get(0).getString("score"));
		assertEquals(Color.YELLOW, busca("Jugadora de los dado").getParent().getColor());
		assertNull(campo(stage().getRoot()));

		// A touch, stubbed for one frame, closes the table.
		when(entrada.isTouched()).thenReturn(true);
		juego.render();
		when(entrada.isTouched()).thenReturn(false);
		assertNull(busca("Jugadora de los dado"));
		toca("Nueva");
		assertEquals(1, lee("yacht_partida.save").get("listaAcciones").size);
	}

	private TextField campo(Group g) {
		for (Actor a : g.getChildren()) {
			if (a instanceof TextField) return (TextField) a;
			if (a instanceof Group && campo((Group) a) != null) return campo((Group) a);
		}
		return null;
	}
}
