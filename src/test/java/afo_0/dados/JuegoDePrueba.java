/*
 * Shared base for the game tests. Each test runs the real Juego over a headless libGDX application
 * and drives it with explicit render calls, mocked key presses and touches on the current stage.
 * Results are read back from the stage's labels and from the JSON save files. arranca runs before
 * every test and must precede empieza, which builds a fresh Juego. juega writes a save before
 * entering, so the game replays that log. Widgets are found by their shown text, so most helpers
 * need the stage the game last passed to setInputProcessor.
 */
package afo_0.dados;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import afo_0.dados.controladores.Contenido;
import afo_0.dados.controladores.Var;
import afo_0.dados.nucleo.Juego;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;

import java.io.File;
import java.nio.IntBuffer;
import java.util.Map;

import org.junit.Before;

/**
 * Runs the real Juego as the launcher does, without a window: a headless application, a mocked
 * GL20 and a 512x910 screen. Keys come from a mocked Gdx.input, clicks go to the stage that has
 * the input.
 */
public abstract class JuegoDePrueba {
	/**
	 * Created only on the first arranca and shared by every later test; it is a spy, so tests can
	 * verify exit calls.
	 */
	protected static HeadlessApplication app;
	/**
	 * Spy whose width, height and frame time are stubbed; pantalla changes the size.
	 */
	protected static MockGraphics graficos;
	protected Juego juego;
	/**
	 * A fresh mock each test; a key reports just pressed only while pulsa stubs it.
	 */
	protected Input entrada;
	/**
	 * Whatever the game last passed to setInputProcessor; stage() casts it.
	 */
	protected InputProcessor conEntrada;

	@Before
	public void arranca() {
		if (app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			// The application's own listener is an empty adapter and its interval is negative. The
			// Juego under test is never handed to the application, so it gets frames only from
			// explicit render calls.
			config.renderInterval = -1;
			app = spy(new HeadlessApplication(new ApplicationAdapter() {}, config));
			// Shaders and programs get id 1 and report compile and link success through the
			// IntBuffer argument. This lets the shader programs the game builds come out compiled
			// without a real GPU.
			GL20 gl = mock(GL20.class);
			when(gl.glCreateShader(anyInt())).thenReturn(1);
			when(gl.glCreateProgram()).thenReturn(1);
			doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
			doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
			Gdx.gl = Gdx.gl20 = gl;
			graficos = spy(new MockGraphics());
			// A fixed frame time of 1/60 s makes anything timed advance by the same step on every
			// render.
			doReturn(1 / 60f).when(graficos).getDeltaTime();
		}
		// Reassigned each test because Gdx holds these as static fields shared by all tests.
		Gdx.app = app;
		Gdx.graphics = graficos;
		// Every test starts in portrait, 512 wide and 910 tall.
		pantalla(512, 910);
		entrada = mock(Input.class);
		// Captures the processor instead of feeding it events; toca later sends touches straight
		// to that stage.
		doAnswer(i -> conEntrada = i.getArgument(0)).when(entrada).setInputProcessor(any());
		Gdx.input = entrada;
		// Deletes the saves and top tens of both games and both settings files, so every test
		// starts like a first launch.
		for (int tipo : new int[] {Var.SPANISH, Var.YACHT}) {
			new File(Var.SAVE_PARTIDA[tipo]).delete();
			new File(Var.nombreTopTen[tipo]).delete();
		}
		new File("conf_partida.sav").delete();
		new File("conf_general.sav").delete();
	}

	/**
	 * Only stubs what Gdx.graphics reports; a running Juego sees the change only through an
	 * explicit resize, as ApaisadoTest does.
	 */
	protected void pantalla(int ancho, int alto) {
		doReturn(ancho).when(graficos).getWidth();
		doReturn(alto).when(graficos).getHeight();
	}

	/** Starts the game as the launcher does and draws the first frame. */
	protected void empieza() {
		juego = new Juego();
		juego.create();
		juego.render();
	}

	/** Holds a key down for one frame. */
	protected void pulsa(int tecla) {
		// Takes two frames: the first sees the key just pressed, the second sees it released, so
		// one call counts as exactly one press.
		when(entrada.isKeyJustPressed(tecla)).thenReturn(true);
		juego.render();
		when(entrada.isKeyJustPressed(tecla)).thenReturn(false);
		juego.render();
	}

	protected Stage stage() {
		// Null before the game has set a processor; a processor that is not a Stage makes the cast
		// throw.
		return (Stage) conEntrada;
	}

	/** Clicks the middle of an actor on the stage that has the input. */
	protected void toca(Actor a) {
		// The actor's centre goes from local to stage to screen coordinates. A down and an up at
		// that point, pointer 0 and button 0, make a click, and the render that follows lets the
		// game react.
		Vector2 v = stage().stageToScreenCoordinates(a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2)));
		stage().touchDown((int) v.x, (int) v.y, 0, 0);
		stage().touchUp((int) v.x, (int) v.y, 0, 0);
		juego.render();
	}

	protected void toca(String texto) {
		toca(busca(texto));
	}

	/** The label or text button showing this text on the stage that has the input, or null. */
	protected Actor busca(String texto) {
		return busca(stage().getRoot(), texto);
	}

	/**
	 * Depth-first in child order, so with duplicate texts the first match wins; texts must match
	 * exactly. A TextButton is tested before recursing into it, so the button itself is returned,
	 * not the label inside it.
	 */
	private Actor busca(Group g, String texto) {
		for (Actor a : g.getChildren()) {
			if (a instanceof TextButton && ((TextButton) a).getText().toString().equals(texto)) return a;
			if (a instanceof Label && ((Label) a).getText().toString().equals(texto)) return a;
			if (a instanceof Group) {
				Actor b = busca((Group) a, texto);
				if (b != null) return b;
			}
		}
		return null;
	}

	/** The text shown in the scroll pane of the rules or the credits. */
	protected String textoLargo() {
		// Relies on the layout: the first root child, then its first child, then that child's
		// first child must be the Label, or a cast fails.
		Group tabla = (Group) stage().getRoot().getChildren().first();
		return ((Label) ((Group) tabla.getChildren().first()).getChildren().first()).getText().toString();
	}

	/** The text of the label beside the one showing titulo: a box's score, or the total beside "Puntos". */
	protected String alLado(String titulo) {
		// The score is the next sibling after the title in the same parent. A missing title makes
		// t null and throws, and a title last in its row goes out of bounds.
		Actor t = busca(titulo);
		Group g = t.getParent();
		return ((Label) g.getChildren().get(g.getChildren().indexOf(t, true) + 1)).getText().toString();
	}

	/** Enters a game from the main menu by its button: Var.YACHT is the "normal" one, Var.SPANISH the "poker" one. */
	protected void entra(int tipo) {
		// The main menu's table holds the Yacht button at index 0 and the Spanish one at 1; any
		// other tipo picks index 1.
		toca(juego.getControladorMenu().getTable().getChildren().get(tipo == Var.YACHT ? 0 : 1));
	}

	/** What the five dice on the table show, by texture name: "c3" a free 3 of Yacht, "pa6" a locked 6 of the Spanish game. */
	protected String caras() {
		String s = "";
		// Climbs three parents from the Puntos label to the group that holds the dice row: a table
		// of six cells whose sixth is a TextButton and whose first five are Images. If no such
		// table exists, the result is empty.
		for (Actor a : ((Group) busca("Puntos").getParent().getParent().getParent()).getChildren())
			if (a instanceof Table && ((Table) a).getCells().size == 6 && ((Table) a).getCells().get(5).getActor() instanceof TextButton)
				for (int i = 0; i < 5; i++)
					s += (i > 0 ? " " : "") + nombreTextura(((Image) ((Table) a).getCells().get(i).getActor()).getDrawable());
		return s;
	}

	protected String nombreTextura(Drawable d) {
		// Matches by identity in Contenido.texturas, so a texture not kept there gives null; the
		// drawable must be a TextureRegionDrawable.
		Texture t = ((TextureRegionDrawable) d).getRegion().getTexture();
		for (Map.Entry<String, Texture> e : Contenido.texturas.entrySet())
			if (e.getValue() == t) return e.getKey();
		return null;
	}

	/** The dice of the last throw in a saved game. */
	protected String ultimaTirada(String archivo) {
		String s = "";
		// s is overwritten on each throw, so the last TIRADA wins, written as JsonValue text such
		// as "datos_i: [ 1, 6, 2, 4, 5 ]"; a log with no throw gives an empty string.
		for (JsonValue a : lee(archivo).get("listaAcciones"))
			if (a.getString("tipo").equals("TIRADA")) s = a.get("datos_i").toString();
		return s;
	}

	protected JsonValue lee(String archivo) {
		// Parses the local file with no target class and returns the raw JsonValue tree, which the
		// tests query by key; the file must exist.
		return new Json().fromJson(null, Gdx.files.local(archivo));
	}

	/** Enters a game whose save holds these actions. */
	protected void juega(int tipo, String... acciones) {
		juega(tipo, 0, 0, acciones);
	}

	/** Enters a game whose save holds these actions and counters. */
	protected void juega(int tipo, int undos, int intercambios, String... acciones) {
		// The save must be written before empieza and entra, so entering the game replays this
		// log.
		guarda(Var.SAVE_PARTIDA[tipo], undos, intercambios, acciones);
		empieza();
		entra(tipo);
	}

	/** A log that fills the first boxes, each with one throw of the same dice, then the actions after it. */
	protected String[] casillasLlenas(int casillas, String tirada, String... despues) {
		// Two entries per box, a throw at 2i and "COLOCAR i" at 2i+1, then despues. For example, 2
		// boxes give TIRADA, COLOCAR 0, TIRADA, COLOCAR 1, then the extra actions.
		String[] log = new String[casillas * 2 + despues.length];
		for (int i = 0; i < casillas; i++) {
			log[2 * i] = tirada;
			log[2 * i + 1] = "COLOCAR " + i;
		}
		System.arraycopy(despues, 0, log, casillas * 2, despues.length);
		return log;
	}

	/** Writes a saved game from its actions, e.g. "TIRADA 1 1 1 1 1", "ASEGURADOS 1 0 0 0 0", "COLOCAR 0". */
	protected void guarda(String archivo, int undos, int intercambios, String... acciones) {
		// Every save starts with an INICIO entry with empty arrays, so n actions give n+1 entries;
		// a fresh game reads back as size 1.
		StringBuilder s = new StringBuilder("{intercambios:" + intercambios + ",undos:" + undos + ",listaAcciones:[{tipo:INICIO,datos_i:[],datos_b:[]}");
		for (String a : acciones) {
			String[] p = a.split(" ");
			String n = "", b = "";
			// For ASEGURADOS each token becomes a boolean in datos_b, "1" true and anything else
			// false. For every other kind the tokens are copied into datos_i as written.
			for (int i = 1; i < p.length; i++) {
				if (p[0].equals("ASEGURADOS")) b += (i > 1 ? "," : "") + p[i].equals("1");
				else n += (i > 1 ? "," : "") + p[i];
			}
			// A TIRADA stores datos_b [false]. DOBLA is written as a TIRADA with datos_b [true]:
			// "DOBLA 1 1 1 2 2" becomes {tipo:TIRADA,datos_i:[1,1,1,2,2],datos_b:[true]}.
			if (p[0].equals("TIRADA")) b = "false";
			if (p[0].equals("DOBLA")) {
				p[0] = "TIRADA";
				b = "true";
			}
			// Names and keys are unquoted, which libGDX's JSON reader accepts; kinds such as
			// COLOCAR keep an empty datos_b.
			s.append(",{tipo:" + p[0] + ",datos_i:[" + n + "],datos_b:[" + b + "]}");
		}
		// Append is false, so any earlier save is replaced.
		Gdx.files.local(archivo).writeString(s + "]}", false);
	}
}
