/*
 * Runs one dice game screen on a scene2d Stage, in one of two rule sets chosen by tipoJuego:
 * Var.SPANISH with 6 boxes or Var.YACHT with 13. Each throw, hold change, placement, swap and game
 * end is appended to listaAcciones, and the whole list is rewritten as JSON to a local file after
 * every change. Loading and undoing rebuild the board by replaying that list from a blank state.
 * Each frame, update may open the record-name dialog, store a typed name, or refresh labels and
 * images when datosCambiados is set, then polls keys. Scores are always recomputed from the three
 * stored throws of each box, and finishing a game checks the top-ten table.
 */
package afo_0.dados.estados_del_programa;

import afo_0.dados.controladores.Controlador_estados;
import afo_0.dados.controladores.Tecla;
import afo_0.dados.controladores.Var;
import afo_0.dados.nucleo.Juego;
import afo_0.datos.entidades.Accion;
import afo_0.datos.entidades.Casilla;
import afo_0.datos.entidades.PartidaGuardada;
import afo_0.datos.entidades.TablaTopTen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public class Estado_jugando_dados extends Estado_base {
	/**
	 * One Casilla view per box, indexed by box id; botonMarco holds the clickable Button wrapping
	 * each one at the same index.
	 */
	private Casilla[] marco;
	private Button[] botonMarco;
	/**
	 * Handed row by row to each Casilla when the boxes are built; iniciaDatos fills it with zeros.
	 */
	private int[][] dadosColocados;
	private String[] puntoMarco;
	/**
	 * Score of each filled box, rewritten by recuentoPuntos; entries of unfilled boxes keep their
	 * last value, 0 after iniciaDatos.
	 */
	private int[] puntosCasilla;
	private int puntosTotales;
	/**
	 * Columns and rows of the box grid, chosen by calculaDimensiones through modMatriz.
	 */
	private int enX;
	private int enY;
	private float anchoMarco;
	private float altoMarco;
	private float altoMarcadores;
	private float altoFuentesMarcos;
	private float altoFuentesResumen;
	/**
	 * Side of a die drawn inside a box; modMatriz caps it at ladoDadoControl so box dice are never
	 * larger than the table dice.
	 */
	public static float ladoDadoMarco;
	private float ladoDadoControl;
	private float miniPad;
	private BitmapFont fuenteMarcos;	
	private BitmapFont fuenteResumen;
	public Label.LabelStyle estiloLabelMarcos;
	private Label.LabelStyle estiloLabelResumen;
	/**
	 * Box count: 6 for SPANISH, 13 for YACHT, set once in the constructor and used to size every
	 * per-box array.
	 */
	private int numeroCasillas;
	private Stage stage;
	private Table table;
	private Table tablaMarcos;
	private Table tablaControl;
	private Table tablaResumen;
	private Table tablaResumenTotal;
	private Table tablaResumenBonus;
	private Label lTotal;
	private Label lTotalPunt;
	private Label lBonus;
	private Label lBonusPunt;
	private Table tablaTopTen;
	private Image imgDoblete;
	private boolean[] relleno; // *casillas rellenas
	private boolean dobladosActual[]; // *si se ha doblado en cada tirada de la
										// jugada actual
	private boolean[][] todosLosDoblados;
	/**
	 * Reset to -1 by limpiaJugada at the start of each turn; in SPANISH it picks the image shown
	 * beside the doubling label.
	 */
	private int ultimoDoblado; // *ultimo valor al que se doblo
	private int[][] jugadaActual; // dados de las tres tiradas de la jugada
									// actual
	private int[][][] todasLasJugadas;
	/**
	 * Dice currently on the table; 0 means no throw yet this turn, which makes puedeDoblarse and
	 * agrupadorValoresDados report nothing.
	 */
	public int[] dados;
	private Image[] imgDados;
	private boolean nombreCompletado;
	private boolean pidiendoNombre;
	private boolean pedirDialogo;
	private boolean presentarTopTen;
	private boolean tablaTopTenCreada;
	private float tiempoAnimacion;
	private boolean recienTirado;
	public int tipoJuego;
	private boolean partidaEnMarcha;
	private boolean gameOver;
	private boolean en_menu;
	/**
	 * Holds aSinAccion, aTirarDados or aNuevaPartida and decides what pinchaBoton does.
	 */
	private int siguienteAccion;
	private Array<Accion> listaAcciones;
	/**
	 * -1, or the box picked as the first half of a swap; coloreador paints it yellow.
	 */
	private int casillaSeleccionada;
	/**
	 * Box clicks only reach pinchaMarco while this is true.
	 */
	private boolean sinTirar;
	/**
	 * Both counters are saved with the game and passed to the top-ten check when a game ends.
	 */
	private int undos;
	private int intercambios;
	private int porRellenar;
	/**
	 * 3 at turn start and one less after each throw; at 0 the only move left is placing into a
	 * box.
	 */
	private int tiradasRestantes;
	/**
	 * A held die keeps its value on the next throw in lanzaDados.
	 */
	private boolean[] asegurados;
	private TextButton boton;
	private String textoBoton;
	private float padMinimo;
	private Dialog dialogo;
	private float pad;
	private float minLadoEscena;
	private float dispHueco;
	private float propAltoFuentes;
	/**
	 * When true, the next update rebuilds the button text, dice images and scores through
	 * modificadorDeDatos.
	 */
	private boolean datosCambiados;
	private TextField pregunta;
	private String nombre;

	// /////////////ACCIONES NECESARIAS
	private final int aSinAccion = 0;
	private final int aTirarDados = 1;
	private final int aNuevaPartida = 2;

	// /////////////TEXTO BOTONES
	private final String tbTirar = "Tirar";
	private final String tbColoca = " Coloca ";
	private final String tbNuevaPartida = "Nueva";
	private final String tbDoblarse = "Dobla";
	private final String tbDoblete = "Doblado a ";
	private final String tBonusNo = "P.para bonus";
	private final String tBonusSi = "¡Bonus!";

	/**
	 * Category points; minBonus is the sum the six number boxes must reach in YACHT to earn
	 * pBonus.
	 */
	private final int pFull = 25;
	private final int pBonus = 35;
	private final int pEscaleraCorta = 30;
	private final int pEscaleraLarga = 40;
	private final int pRepoker = 50;
	private final int pRepokerAdicional = 100;
	private final int minBonus = 63;

	/**
	 * Catching the back key lets handlerInput handle Android back; estiloLabelResumen is built
	 * here because calculaDimensiones measures with it before any layout exists.
	 */
	public Estado_jugando_dados(Controlador_estados ce, int tipoJuego) {
		super(ce);
		Gdx.input.setCatchBackKey(true);
		imgDados = new Image[5];
		minLadoEscena = Juego.ladoChicoEscena;
		pad = 10f;
		padMinimo = pad / 2f;
		propAltoFuentes = 0.4f;
		nombreCompletado = false;
		pidiendoNombre = false;
		pedirDialogo = false;
		presentarTopTen = false;
		tablaTopTenCreada = false;
		tiempoAnimacion = 0.3f;
		recienTirado = false;
		partidaEnMarcha = false;
		gameOver = false;
		en_menu = false;
		casillaSeleccionada = -1;
		sinTirar = true;
		undos = 0;
		intercambios = 0;
		tiradasRestantes = 0;
		textoBoton = "abc";
		datosCambiados = true;
		nombre = "";
		this.tipoJuego = tipoJuego;
		juego.setTipoJuego(tipoJuego);
		juego.tipoJuegoEsperado = tipoJuego;
		creaFontResumen();

		estiloLabelResumen = new Label.LabelStyle(fuenteResumen, Color.WHITE);

		numeroCasillas = 6;
		if (tipoJuego == Var.YACHT) {
			numeroCasillas = 13;
		}
	}

	public Juego getJuego() {
		return juego;
	}

	/**
	 * iniciaDatos must come first because creaMarcosJugadas reads dadosColocados; the screen is
	 * then built so that boton exists before cargaPartida replays throws that enable or disable
	 * it.
	 */
	@Override
	public void init() {
		iniciaDatos();
		recalculadorDePantalla();
		cargaPartida();
	}

	@Override
	public void update(float dt) {
		// pidiendoNombre is cleared during resize so resize neither reads a text field that may
		// not exist yet nor leaves pedirDialogo set; it is then restored and the dialog is built
		// on the new stage.
		if (pedirDialogo) {
			pidiendoNombre = false;
			resize();
			pidiendoNombre = true;
			creaDialogoPreguntaNombre();
		}
		if (nombreCompletado) {
			ponerNombreEnTopTen();
		}
		if (datosCambiados) {
			modificadorDeDatos();
		}
		handlerInput();
	}

	/**
	 * The input processor is chosen every frame, so opening or closing the menu takes effect on
	 * the next draw.
	 */
	@Override
	public void draw() {
		if (!en_menu) {
			Gdx.input.setInputProcessor(stage);
		} else {
			Gdx.input.setInputProcessor(cm.stage);
		}
		stage.act();

		stage.draw();
	}

	@Override
	public void playMusica() {
		cs.playMusica("inGame");
	}

	@Override
	public void dispose() {
		fuenteMarcos.dispose();
		fuenteResumen.dispose();
		stage.dispose();
	}

	/**
	 * ESC or MENU toggles the options menu and ends the frame's input; while the menu is open
	 * every other key is ignored.
	 */
	@Override
	public void handlerInput() {
		if (Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)
				|| Gdx.input.isKeyJustPressed(Input.Keys.MENU)) {
			if (en_menu) {
				sonido("clickOut");
				salirMenu();
			} else {
				sonido("clickIn");
				entrarMenu();
			}
			return;
		} else if (en_menu) {
			return;
		}

		// Once the name is stored, a touch anywhere or back closes the top-ten table, and resize
		// rebuilds the normal board.
		if (presentarTopTen && !pidiendoNombre
				&& (Gdx.input.isKeyJustPressed(Input.Keys.BACK) || Gdx.input
						.isTouched())) {
			presentarTopTen = false;
			resize();
		} else {
			// Back leaves for the main menu and clears the expected game type, but not while the
			// name dialog is open.
			if (Gdx.input.isKeyJustPressed(Input.Keys.BACK) && !pidiendoNombre) {
				sonido("clickOut");
				juego.tipoJuegoEsperado = Var.SIN_TIPO;
				ce.setEstado(ce.MENU_PRINCIPAL);
			}
			// Backspace undoes while a game is running; with no game running it leaves like back
			// does.
			if (Gdx.input.isKeyJustPressed(Input.Keys.BACKSPACE)) {
				if (partidaEnMarcha) {
					undo();
					return;
				} else if (!pidiendoNombre) {
					sonido("clickOut");
					juego.tipoJuegoEsperado = Var.SIN_TIPO;
					ce.setEstado(ce.MENU_PRINCIPAL);
				}
			}
			if ((Gdx.input.isKeyJustPressed(Input.Keys.SPACE))
					&& (!boton.isDisabled()) && !pidiendoNombre) {
				pinchaBoton();
			} else if (tiradasRestantes == 1 || tiradasRestantes == 2) {
				for (int i = 0; i < 5; i++) {
					if (Gdx.input.isKeyJustPressed(Tecla.ASEGURA[i])) {
						cambiaAsegurado(i);
						return;
					}
				}
			}
		}
	}

	/**
	 * The log always starts with INICIO, which undo never removes; saving right away means a
	 * reload resumes this empty game rather than the old one.
	 */
	public void nuevaPartida() {
		iniciaDatos();
		undos = 0;
		intercambios = 0;
		siguienteAccion = aTirarDados;
		partidaEnMarcha = true;
		listaAcciones = new Array<Accion>();
		listaAcciones.add(new Accion(Accion.INICIO));
		guardaPartida();
	}

	/**
	 * Allocates fresh per-box arrays and clears the turn; it runs before every replay, so replay
	 * always starts from an empty board.
	 */
	private void iniciaDatos() {
		puntosCasilla = new int[numeroCasillas];
		puntoMarco = new String[numeroCasillas];
		dadosColocados = new int[numeroCasillas][5];
		todasLasJugadas = new int[numeroCasillas][3][5];
		relleno = new boolean[numeroCasillas];
		todosLosDoblados = new boolean[numeroCasillas][2];
		limpiaJugada();
		for (int i = 0; i < numeroCasillas; i++) {
			relleno[i] = false;
			puntoMarco[i] = "";
			todosLosDoblados[i][0] = false;
			todosLosDoblados[i][1] = false;
			for (int j = 0; j < 5; j++) {
				dadosColocados[i][j] = 0;
				for (int k = 0; k < 3; k++) {
					todasLasJugadas[i][k][j] = 0;
				}
			}
		}
		porRellenar = numeroCasillas;
		puntosTotales = 0;
		casillaSeleccionada = -1;
	}

	/**
	 * Starts a fresh turn with three throws, no held dice and no doublings; boton can be null here
	 * when called before the screen is first built.
	 */
	private void limpiaJugada() {
		dados = new int[5];
		jugadaActual = new int[][] { new int[5], new int[5], new int[5] };
		dobladosActual = new boolean[2];
		ultimoDoblado = -1;
		tiradasRestantes = 3;
		limpiaAsegurados();
		if (porRellenar > 0) {
			siguienteAccion = aTirarDados;
		} else {
			siguienteAccion = aNuevaPartida;
		}
		if (boton != null)
			boton.setDisabled(false);
	}

	private void limpiaAsegurados() {
		asegurados = new boolean[5];
	}

	/**
	 * Rebuilds all game state by re-applying the logged actions in order, using the logged dice
	 * values, so the same board comes back without new random numbers. The data arrays are copied
	 * only when an action carries data, and each action type reads only the array it was logged
	 * with.
	 */
	private void reproducePartida() {
		boolean[] b = {};
		int[] d = {};
		iniciaDatos();
		String t;
		for (int i = 0; i < listaAcciones.size; i++) {
			// listaAcciones, array con todas las acciones.
			// listaAcciones.get(X): acción X de la partida.
			t = listaAcciones.get(i).Tipo();
			if (listaAcciones.get(i).datos_i.length > 0) {
				d = new int[listaAcciones.get(i).datos_i.length];
				for (int j = 0; j < listaAcciones.get(i).datos_i.length; j++) {
					d[j] = listaAcciones.get(i).datos_i[j];
				}
			}
			if (listaAcciones.get(i).datos_b.length > 0) {
				b = new boolean[listaAcciones.get(i).datos_b.length];
				for (int j = 0; j < listaAcciones.get(i).datos_b.length; j++) {
					b[j] = listaAcciones.get(i).datos_b[j];
				}
			}
			if (!t.equals(Accion.INICIO)) {
				if (t.equals(Accion.TIRADA)) {
					// With 2 throws left the flag goes to index 0, with 1 left to index 1,
					// matching where intentoTirar stored it; puedeDoblarse runs before
					// nuevosDadosEnMesa replaces dados, so it reads the dice of the previous throw
					// as it did live.
					if (tiradasRestantes > 0 && tiradasRestantes < 3) {
						dobladosActual[2 - tiradasRestantes] = b[0];
						if (b[0])
							ultimoDoblado = puedeDoblarse();
					}
					nuevosDadosEnMesa(d);
				}
				// Each ASEGURAR entry holds the full pattern of five held flags, so applying the
				// latest one sets the holds.
				if (t.equals(Accion.ASEGURAR)) {
					for (int k = 0; k < 5; k++) {
						asegurados[k] = b[k];
					}
				}
				if (t.equals(Accion.COLOCAR)) {
					colocaJugada(d[0]);
				}
				// INTERCAMBIAR carries the first selected box and then the second, so the
				// selection is restored before swapping.
				if (t.equals(Accion.INTERCAMBIAR)) {
					casillaSeleccionada = d[0];
					intercambiaJugadas(d[1]);
				}
				if (t.equals(Accion.FIN)) {
					siguienteAccion = aNuevaPartida;
					partidaEnMarcha = false;
				}
			}
		}
	}

	/**
	 * Removes the last action and replays the rest. An ASEGURAR entry is removed together with the
	 * entry before it, so undoing after holding dice also undoes the action that came before, such
	 * as the throw. A swap undo cancels its undo count and instead lowers intercambios; when only
	 * INICIO remains, both counters return to 0.
	 */
	public void undo() {
		if (!gameOver && partidaEnMarcha) {
			String t;
			t = listaAcciones.get(listaAcciones.size - 1).Tipo();
			if (!t.equals(Accion.INICIO) && !t.equals(Accion.FIN)) {
				sonido("undo");
				casillaSeleccionada = -1;
				coloreador();
				listaAcciones.removeIndex(listaAcciones.size - 1);
				undos++;
				if (t.equals(Accion.INTERCAMBIAR)) {
					intercambios--;
					undos--;
				}
				if (t.equals(Accion.ASEGURAR)) {
					listaAcciones.removeIndex(listaAcciones.size - 1);
				}
				if (listaAcciones.size == 1) {
					undos = 0;
					intercambios = 0;
				}
				reproducePartida();
				guardaPartida();
			}
		}
	}

	/**
	 * Copies each saved action into a new Accion and replays the list; with no save file a new
	 * game starts. Any read or parse exception prints the trace and closes the app.
	 */
	private void cargaPartida() {
		Json js = new Json();
		PartidaGuardada p;
		int i;
		FileHandle archivo = Gdx.files.local(Var.SAVE_PARTIDA[tipoJuego]);

		iniciaDatos();

		try {
			if (archivo.exists()) {
				p = js.fromJson(PartidaGuardada.class, archivo);
				intercambios = p.intercambios;
				undos = p.undos;
				listaAcciones = new Array<Accion>();
				Accion a;
				for (i = 0; i < p.listaAcciones.size; i++) {
					a = p.listaAcciones.get(i);
					listaAcciones.add(new Accion(a.tipo, a.datos_i, a.datos_b));
				}
				if (!archivo.exists()) {
					partidaEnMarcha = false;
					siguienteAccion = aNuevaPartida;
				} else {
					partidaEnMarcha = true;
					reproducePartida();
				}
			} else {
				nuevaPartida();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Gdx.app.exit();
		}
	}

	/**
	 * Rewrites the whole file each time; with prototypes off, fields equal to their defaults are
	 * still written. Setting datosCambiados makes the next update refresh the view.
	 */
	private void guardaPartida() {
		Json js = new Json();
		js.setOutputType(JsonWriter.OutputType.json);
		js.setUsePrototypes(false);
		PartidaGuardada p = new PartidaGuardada();
		p.undos = undos;
		p.intercambios = intercambios;

		p.listaAcciones = listaAcciones;
		try {
			Gdx.files.local(Var.SAVE_PARTIDA[tipoJuego]).writeString(js.prettyPrint(p), false, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			Gdx.app.exit();
		}
		datosCambiados = true;
	}

	/**
	 * Consecutive toggles collapse into one ASEGURAR entry holding the current pattern, so a run
	 * of hold changes between throws adds a single log entry.
	 */
	private void cambiaAsegurado(int x) {
		sonido("asegurar");
		asegurados[x] = !asegurados[x];
		// acciones de listaAcciones
		if (listaAcciones.get(listaAcciones.size - 1).Tipo().equals(Accion.ASEGURAR)) {
			listaAcciones.removeIndex(listaAcciones.size - 1);
		}
		listaAcciones.add(new Accion(Accion.ASEGURAR, new boolean[] {asegurados[0], asegurados[1], asegurados[2], asegurados[3], asegurados[4] }));
		guardaPartida();
	}

	/**
	 * The throw is stored in row 3 - tiradasRestantes before the decrement, so the first throw
	 * lands in row 0 and the third in row 2.
	 */
	private void nuevosDadosEnMesa(int[] d) {
		for (int i = 0; i < 5; i++) {
			dados[i] = d[i];
			jugadaActual[3 - tiradasRestantes][i] = d[i];
		}
		tiradasRestantes--;
		if (tiradasRestantes > 0) {
			siguienteAccion = aTirarDados;
		} else {
			siguienteAccion = aSinAccion;
		}
		// In SPANISH, after the second or third throw, holds are cleared when that throw was a
		// doubling; for example, going from 2 to 1 remaining checks index 0, the slot intentoTirar
		// set for that throw.
		if (tipoJuego == Var.SPANISH
				&& (tiradasRestantes == 1 || tiradasRestantes == 0)
				&& dobladosActual[1 - tiradasRestantes]) {
			limpiaAsegurados();
		}
		// The button is disabled after the third throw, since only placing into a box is left.
		boton.setDisabled(siguienteAccion == aSinAccion);
	}

	private void pinchaBoton() {
		boton.setChecked(false);
		switch (siguienteAccion) {
		case aSinAccion:
			sonido("clickOut");
			break;
		case aTirarDados:
			intentoTirar();
			break;
		case aNuevaPartida:
			nuevaPartida();
			sonido("clickIn");
			break;

		}
	}

	/**
	 * With all five dice held, a throw is only allowed as a doubling. This happens in SPANISH when
	 * puedeDoblarse finds a value: the holds are cleared so all five are thrown again and the
	 * doubled value is recorded. Otherwise the method returns without logging anything, which is
	 * always the case in YACHT.
	 */
	private void intentoTirar() {
		int[] tirada;
		boolean seDoblo = false;
		casillaSeleccionada = -1;
		coloreador();
		if (cuentaAsegurados() == 5) {
			if (puedeDoblarse() != -1) {
				limpiaAsegurados();
				seDoblo = true;
				dobladosActual[2 - tiradasRestantes] = true;
				ultimoDoblado = puedeDoblarse();
				sonido("doblarse");
			} else {
				return;
			}
		}
		tirada = lanzaDados();
		recienTirado = true;
		// acciones de listaAcciones
		listaAcciones.add(new Accion(Accion.TIRADA, tirada, seDoblo));
		nuevosDadosEnMesa(tirada);
		guardaPartida();
	}

	/**
	 * At turn start, with at least one box filled, clicks build a swap. The first click must hit a
	 * filled box, and a second click on another box logs and performs the swap. A second click on
	 * the same box only deselects it. After at least one throw, clicking an unfilled box places
	 * the turn there.
	 */
	private void pinchaMarco(int id) {
		if (!partidaEnMarcha || en_menu) {
			coloreador();
			return;
		}
		if (tiradasRestantes == 3) {
			if (porRellenar != numeroCasillas) {
				if (casillaSeleccionada == -1) {
					if (relleno[id]) {
						casillaSeleccionada = id;
					}
				} else {
					if (casillaSeleccionada == id) {
					} else {
						sonido("intercambiar");
						// acciones de listaAcciones
						listaAcciones.add(new Accion(Accion.INTERCAMBIAR, casillaSeleccionada, id));
						intercambiaJugadas(id);
						intercambios++;
						guardaPartida();
					}
					casillaSeleccionada = -1;
				}
			}
		} else {
			casillaSeleccionada = -1;
			if (!relleno[id]) {
				boolean esRepoker = false;
				// posibilidad de repoker
				if (tipoJuego == Var.YACHT) {
					if(valorPuro(ultimaTirada(jugadaActual)) != -1){
						if(id==12) esRepoker = true;
						else if(relleno[12] && valorPuro(ultimaTirada(todasLasJugadas[12]))!=-1) esRepoker = true;
					}
				}
				if(esRepoker) sonido("repoker");
				else sonido("colocar");
				colocaJugada(id);
				// acciones de listaAcciones
				listaAcciones.add(new Accion(Accion.COLOCAR, id));
				// Placing the last box logs FIN, stops the game and checks the top-ten table, all
				// before the save.
				if (porRellenar == 0) {
					siguienteAccion = aNuevaPartida;
					partidaEnMarcha = false;
					listaAcciones.add(new Accion(Accion.FIN));
					comprobarRecord();
				}
				guardaPartida();
			}
		}
		coloreador(); // recolorea el marco seleccionado
	}

	/**
	 * Copies all three throws and both doubling flags into the box, then starts a new turn and
	 * rescores.
	 */
	private void colocaJugada(int id) {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 5; j++) {
				todasLasJugadas[id][i][j] = jugadaActual[i][j];
			}
		}
		todosLosDoblados[id][0] = dobladosActual[0];
		todosLosDoblados[id][1] = dobladosActual[1];

		limpiaJugada();
		porRellenar--;
		relleno[id] = true;
		datosCambiados = true;
		recuentoPuntos();
	}

	/**
	 * Swaps throws, doubling flags and filled flags between the selected box and id, so swapping
	 * with an empty box moves the play there. Scores follow automatically because recuentoPuntos
	 * recomputes them from the stored throws.
	 */
	private void intercambiaJugadas(int id) {
		if (casillaSeleccionada == -1)
			return;
		if (casillaSeleccionada == id)
			return;
		int temp;
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 5; j++) {
				temp = todasLasJugadas[id][i][j];
				todasLasJugadas[id][i][j] = todasLasJugadas[casillaSeleccionada][i][j];
				todasLasJugadas[casillaSeleccionada][i][j] = temp;
			}
		}
		boolean bt;
		bt = todosLosDoblados[id][0];
		todosLosDoblados[id][0] = todosLosDoblados[casillaSeleccionada][0];
		todosLosDoblados[casillaSeleccionada][0] = bt;

		bt = todosLosDoblados[id][1];
		todosLosDoblados[id][1] = todosLosDoblados[casillaSeleccionada][1];
		todosLosDoblados[casillaSeleccionada][1] = bt;

		bt = relleno[id];
		relleno[id] = relleno[casillaSeleccionada];
		relleno[casillaSeleccionada] = bt;

		casillaSeleccionada = -1;
	}

	/**
	 * When nuevoScore accepts the result, the table is saved at once and the flags make the next
	 * update open the name dialog; the field is prefilled with ultimoNombre.
	 */
	private void comprobarRecord() {
		Json js = new Json();
		js.setOutputType(JsonWriter.OutputType.json);
		js.setUsePrototypes(false);

		FileHandle archivo;
		if (Juego.topTen.nuevoScore(puntosTotales, undos, intercambios)) {
			archivo = Gdx.files.local(Var.nombreTopTen[tipoJuego]);
			archivo.writeString(js.prettyPrint(Juego.topTen), false, "UTF-8");
			pedirDialogo = true;
			pidiendoNombre = true;
			presentarTopTen = true;
			nombre = Juego.topTen.ultimoNombre;
			sonido("repoker");
		}
	}

	/**
	 * The name is cut to Var.numeroCaracteresMaxCampoTopTen[0] characters before storing. The
	 * table is then reloaded from file and rebuilt, and resize redraws the screen with the updated
	 * table.
	 */
	private void ponerNombreEnTopTen() {
		Json js = new Json();
		js.setOutputType(JsonWriter.OutputType.json);
		js.setUsePrototypes(false);

		FileHandle archivo = Gdx.files.local(Var.nombreTopTen[tipoJuego]);

		// comprobar longitud
		if (nombre.length() > Var.numeroCaracteresMaxCampoTopTen[0]) {
			nombre = nombre.substring(0, Var.numeroCaracteresMaxCampoTopTen[0]);
		}
		Juego.topTen.ponerNombre(nombre);
		archivo.writeString(js.prettyPrint(Juego.topTen), false, "UTF-8");
		pidiendoNombre = false;
		pedirDialogo = false;
		nombreCompletado = false;
		Juego.cargaTopTen(tipoJuego);
		tablaTopTen = new TablaTopTen(ce).getTabla();
		Gdx.input.setOnscreenKeyboardVisible(false);
		resize();
	}

	/**
	 * The dialog's first cell is removed, then a row is added with the rank label (ultimaInsercion
	 * + 1) and the text field. ENTER passes the text field as the result object, which is how
	 * result reads the typed name. The dialog is centred horizontally, 10 units below the top.
	 */
	private void creaDialogoPreguntaNombre() {

		pregunta = new TextField(nombre, juego.skin);

		dialogo = new Dialog("¡¡Nuevo Record!! Pon nombre", juego.skin) {
			@Override
			protected void result(Object object) {
				nombre = ((TextField) object).getText();
				nombreCompletado = true;
			}
		};
		dialogo.getCells().removeIndex(0);
		dialogo.row();
		dialogo.add(new Label("" + (Juego.topTen.ultimaInsercion + 1) + "º",
				juego.skin));
		dialogo.add(pregunta).pad(0).center().fill().width(1024f / 3f);
		dialogo.key(Input.Keys.ENTER, pregunta);
		dialogo.layout();
		dialogo.setMovable(false);
		dialogo.show(stage);

		dialogo.setPosition((W - dialogo.getWidth()) / 2, (H - dialogo.getHeight()) - 10);
		pregunta.selectAll();
		stage.setKeyboardFocus(pregunta);
		pregunta.getOnscreenKeyboard().show(true);

		pedirDialogo = false;
		nombreCompletado = false;
	}

	/**
	 * Button text follows the turn: for example "Tirar(3)" at turn start, "Dobla(2)" when all five
	 * are held and can be doubled, and " Coloca " once no throws remain.
	 */
	private void modificadorDeDatos() {
		if (!partidaEnMarcha) {
			textoBoton = tbNuevaPartida;
		} else {
			if (tiradasRestantes == 0) {
				textoBoton = tbColoca;
			} else if (puedeDoblarse() != -1 && cuentaAsegurados() == 5) {
				if (tiradasRestantes == 3) {
					textoBoton = tbTirar + "(" + tiradasRestantes + ")";
				} else {
					textoBoton = tbDoblarse + "(" + tiradasRestantes + ")";
				}
			} else {
				textoBoton = tbTirar + "(" + tiradasRestantes + ")";
			}
			// In SPANISH the bonus row shows the doubled face image, or an empty die when no
			// doubling happened this turn.
			if (tipoJuego == Var.SPANISH) {
				if (ultimoDoblado == -1) {
					imgDoblete = new Image(Juego.recursos.getTextura("sin_dado"));
					lBonus.setText("");
				} else {
					imgDoblete = new Image(Juego.recursos.getTextura("p"
							+ ultimoDoblado));
					lBonus.setText(tbDoblete);
				}
			}
			Label muestra = new Label("H", estiloLabelResumen);
			altoFuentesResumen = muestra.getHeight();
			tablaResumenBonus.getCells().get(0).setActor(lBonus).align(Align.left);
			tablaResumenBonus.getCells().get(1).setActor(imgDoblete)
			.size(altoFuentesResumen, altoFuentesResumen).align(Align.left);

		}
		boton.setText(textoBoton);

		poneImgDadosMesa();
		poneImgDadosCasillas();

		recuentoPuntos();

		ponePuntos();

		datosCambiados = false;
	}

	/**
	 * Adds up the filled boxes. In YACHT it also adds 35 when boxes 0-5 reach 63, otherwise it
	 * shows how many points are missing; for example, a sum of 60 shows 3. When box 12 scored 50,
	 * each other filled box holding five of a kind adds 100; the loop stops before box 12 so it is
	 * not counted twice.
	 */
	private void recuentoPuntos() {
		int total = 0;
		int i, temp;
		for (i = 0; i < numeroCasillas; i++) {
			if (relleno[i]) {
				temp = calculoPuntosCasilla(i, todasLasJugadas[i],
						todosLosDoblados[i]);
				puntosCasilla[i] = temp;
				total += temp;
			}
		}
		if(tipoJuego == Var.YACHT){
			temp=0;
			for (i=0; i<6; i++){
				if(relleno[i]){
					temp += puntosCasilla[i];
				}
			}
			if(temp>=minBonus){
				lBonus.setText(tBonusSi);
				lBonusPunt.setText("+"+pBonus);
				total += pBonus;
			} else {
				lBonus.setText(tBonusNo);
				lBonusPunt.setText(Integer.valueOf(minBonus-temp).toString());
			}
			lBonus.setFillParent(true);
			lBonusPunt.setFillParent(true);
			tablaResumenBonus.getCells().get(0).setActor(lBonus).expand();
			tablaResumenBonus.getCells().get(1).setActor(lBonusPunt).expand();
			if(puntosCasilla[12]==pRepoker && relleno[12]){
				temp=0;
				for (i=0; i<(numeroCasillas-1); i++){
					if(relleno[i] && valorPuro(ultimaTirada(todasLasJugadas[i]))!=-1){
						temp++;
					}
				}
				total+=(temp*pRepokerAdicional);
			}
		}
		puntosTotales = total;
		lTotalPunt.setText(Integer.valueOf(puntosTotales).toString());
	}

	/**
	 * Filled boxes show their stored score. Unfilled boxes preview what the current turn would
	 * score there, blank for 0, and only after a throw. A "*" marks where a five of a kind would
	 * earn the extra 100.
	 */
	private void ponePuntos() {
		int temp;
		for (int i = 0; i < numeroCasillas; i++) {
			String texto = "";
			if (relleno[i]) {
				marco[i].setPuntuacion(Integer.valueOf(puntosCasilla[i]).toString(), true);
			} else {
				if (tiradasRestantes != 3 && partidaEnMarcha) {
					temp = calculoPuntosCasilla(i, jugadaActual, dobladosActual);
					if (temp != 0) {
						texto += Integer.valueOf(temp).toString();
					}
					if (tipoJuego == Var.YACHT) {
						if (puntosCasilla[12]==pRepoker && relleno[12] && valorPuro(ultimaTirada(jugadaActual))!=-1) {
							texto += "*";
						}
						if (i==12 && !relleno[12] && valorPuro(ultimaTirada(jugadaActual))!=-1) {
							boolean alguno=false;
							for (int j=0; j<(numeroCasillas-1); j++){
								if(relleno[j] && valorPuro(ultimaTirada(todasLasJugadas[j]))!=-1){
									alguno = true;
								}
							}
							if(alguno)texto += "*";
						}
					}
				}
				marco[i].setPuntuacion(texto, false);
			}
		}
	}

	/**
	 * Boxes 0-5 count one face across the turn through cuentaCantidad; boxes 6-12, which exist
	 * only in YACHT, score the last throw alone.
	 */
	private int calculoPuntosCasilla(int tipo, int[][] jugada,
			boolean[] dobletes) {
		int puntos = 0;
		switch (tipo) {
		case 0: // 1
			puntos = cuentaCantidad(1, jugada, dobletes);
			break;
		case 1: // 2
			puntos = cuentaCantidad(2, jugada, dobletes) * 2;
			break;
		case 2: // 3
			puntos = cuentaCantidad(3, jugada, dobletes) * 3;
			break;
		case 3: // 4
			puntos = cuentaCantidad(4, jugada, dobletes) * 4;
			break;
		case 4: // 5
			puntos = cuentaCantidad(5, jugada, dobletes) * 5;
			break;
		case 5: // 6
			puntos = cuentaCantidad(6, jugada, dobletes) * 6;
			break;
		case 6: // suma de la tirada
			puntos = sumaTirada(ultimaTirada(jugada));
			break;
		case 7: // Full
			puntos = puntosFull(ultimaTirada(jugada));
			break;
		case 8: // Esc. C
			puntos = puntosEscaleraCorta(ultimaTirada(jugada));
			break;
		case 9: // Esc. L
			puntos = puntosEscaleraLarga(ultimaTirada(jugada));
			break;
		case 10: // Trio
			puntos = puntosTrio(ultimaTirada(jugada));
			break;
		case 11: // Poker
			puntos = puntosPoker(ultimaTirada(jugada));
			break;
		case 12: // Repoker
			puntos = puntosRepoker(ultimaTirada(jugada));
			break;
		}
		return puntos;
	}

	/**
	 * 50 when all five dice show one face, else 0.
	 */
	private int puntosRepoker(int[] tirada) {
		int total = 0;
		if (valorPuro(tirada)!=-1){
			total = pRepoker;
		}
		return total;
	}

	/**
	 * Example: 1,2,3,4,6 gives face counts 1,1,1,1,0,1, a run of 4, so 30 points.
	 */
	private int puntosEscaleraCorta(int[] tirada) {
		int total = 0;
		if (cuentaContinuos(tirada) >= 4) {
			total = pEscaleraCorta;
		}
		return total;
	}

	private int puntosEscaleraLarga(int[] tirada) {
		int total = 0;
		if (cuentaContinuos(tirada) == 5) {
			total = pEscaleraLarga;
		}
		return total;
	}

	/**
	 * Longest run of consecutive faces present at least once; all-zero counts from an unthrown
	 * turn give 0.
	 */
	private int cuentaContinuos(int[] tirada) {
		int con = 0;
		int[] agru = agrupadorValoresDados(tirada);
		int temp = 0;
		for (int i = 0; i < 6; i++) {
			if (agru[i] != 0) {
				temp++;
			} else {
				if (temp > con) {
					con = temp;
				}
				temp = 0;
			}
		}
		if (temp > con) {
			con = temp;
		}
		return con;
	}

	/**
	 * Needs exactly three of one face and exactly two of another, so five of a kind is not a full.
	 */
	private int puntosFull(int[] tirada) {
		int total = 0;
		boolean trio = false;
		boolean pareja = false;
		int[] agru = agrupadorValoresDados(tirada);
		for (int i = 0; i < 6; i++) {
			if (agru[i] == 2) {
				pareja = true;
			}
			if (agru[i] == 3) {
				trio = true;
			}
		}
		if (pareja && trio) {
			total = pFull;
		}
		return total;
	}

	/**
	 * At least three of one face scores the sum of all five; for example, 4,4,4,2,1 scores 15.
	 */
	private int puntosTrio(int[] tirada) {
		int total = 0;
		boolean v = false;
		int[] agru = agrupadorValoresDados(tirada);
		for (int i = 0; i < 6; i++) {
			if (agru[i] > 2) {
				v = true;
			}
		}
		if (v) {
			total = sumaTirada(tirada);
		}
		return total;
	}

	/**
	 * At least four of one face scores the sum of all five; for example, 5,5,5,5,2 scores 22.
	 */
	private int puntosPoker(int[] tirada) {
		int total = 0;
		boolean v = false;
		int[] agru = agrupadorValoresDados(tirada);
		for (int i = 0; i < 6; i++) {
			if (agru[i] > 3) {
				v = true;
			}
		}
		if (v) {
			total = sumaTirada(tirada);
		}
		return total;
	}

	/**
	 * Counts how many dice show each face, index 0 for face 1; any zero die returns all-zero
	 * counts, so every category scores 0 for an unthrown turn.
	 */
	private int[] agrupadorValoresDados(int[] tirada) {
		int[] agrupados = new int[6];
		for (int i = 0; i < 5; i++) {
			if (tirada[i] == 0) {
				agrupados = new int[6];
				break;
			}
			agrupados[tirada[i] - 1]++;
		}
		return agrupados;
	}

	/**
	 * Returns the latest throw whose first die is non-zero, or all zeros when none was made.
	 */
	private int[] ultimaTirada(int[][] jugada) {
		int[] tirada = new int[5];
		for (int i = 0; i < 3; i++) {
			if (jugada[i][0] != 0) {
				for (int j = 0; j < 5; j++) {
					tirada[j] = jugada[i][j];
				}
			}
		}
		return tirada;
	}

	private int sumaTirada(int[] tirada) {
		int total = 0;
		for (int i = 0; i < 5; i++) {
			total += tirada[i];
		}
		return total;
	}

	// cuenta los dados con el valor dado; en SPANISH el 6 cuenta como
	// cualquier valor y los doblados suman 5 más
	private int cuentaCantidad(int valor, int[][] jugada, boolean[] dobletes) {
		int[] cantidad = new int[3];
		int max = 0;
		int total = 0;
		for (int i = 0; i < 3; i++) {
			if (jugada[i][0] != 0) {
				max = i;
				for (int j = 0; j < 5; j++) {
					if (jugada[i][j] == valor
							|| jugada[i][j] == 6 && tipoJuego == Var.SPANISH) {
						cantidad[i]++;
					}
				}
			}
		}
		// YACHT counts matching dice in the last throw only.
		if (tipoJuego == Var.YACHT) {
			for (int j = 2; j > -1; j--) {
				if (jugada[j][0] != 0){
					total = cantidad[j];
					break;
				}
				}
			return total;
		}
		switch (max) {
		case (0):
			total = cantidad[0];
			break;
		case (1):
			total = cantidad[1];
			if (dobletes[0])
				if (cantidad[0] == 5)
					total += 5;
			break;
		case (2):
			total = 0;
			if (dobletes[0])
				if (cantidad[0] == 5)
					total += 5;
			if (dobletes[1])
				if (cantidad[1] == 5)
					total += 5;
				else
					total = 0;
			total += cantidad[2];
			break;
		}
		return total;
	}

	/**
	 * Returns the face when all five dice are equal, -1 when they differ or the first die is 0.
	 */
	private int valorPuro(int[] tirada) {
		int valor = tirada[0];
		if (valor != 0) {
			for (int i = 1; i < 5; i++) {
				if (tirada[i] != valor) {
					return -1;
				}
			}
		} else {
			return -1;
		}
		return valor;
	}

	/**
	 * Each box shows the dice of its latest throw, or zeros when empty.
	 */
	private void poneImgDadosCasillas() {
		int tirada;
		for (int i = 0; i < numeroCasillas; i++) {
			tirada = 0;
			if (todasLasJugadas[i][2][0] != 0)
				tirada = 2;
			else if (todasLasJugadas[i][1][0] != 0)
				tirada = 1;
			marco[i].setDados(new int[] { todasLasJugadas[i][tirada][0],
					todasLasJugadas[i][tirada][1],
					todasLasJugadas[i][tirada][2],
					todasLasJugadas[i][tirada][3],
					todasLasJugadas[i][tirada][4] }, 0);
		}
	}

	private int cuentaAsegurados() {
		int c = 0;
		for (int i = 0; i < 5; i++) {
			if (asegurados[i])
				c++;
		}
		return c;
	}

	// valor al que se pueden doblar los dados de la mesa (el 6 es comodín),
	// -1 si no se puede
	private int puedeDoblarse() {
		int base = -1;
		if (tipoJuego == Var.SPANISH) {
			for (int i = 0; i < 5; i++) {
				int d = dados[i];
				if (d == 0)
					return -1;
				if (d != 6) {
					if (base == -1)
						base = d;
					else if (base != d)
						return -1;
				}
			}
			if (base == -1)
				base = 6;
			return base;
		}
		return -1;
	}

	/**
	 * Keeps the typed name across the rebuild, and pedirDialogo makes the next update reopen the
	 * dialog on the new stage.
	 */
	@Override
	public void resize() {
		W = Juego.getAnchoEscena();
		H = Juego.getAltoEscena();
		datosCambiados = true;
		pedirDialogo = pidiendoNombre;
		if (pidiendoNombre) {
			nombre = pregunta.getText();
		}
		recalculadorDePantalla();
	}

	public void entrarMenu() {
		cm.setMenu(cm.MENU_OPCIONES_JUEGO);
		en_menu = true;
	}

	public void salirMenu() {
		cm.setMenu(cm.SIN_MENU);
		en_menu = false;
	}

	/**
	 * Held dice keep their value, the rest get 1-6; the sound name counts the rolled dice, so two
	 * held dice play "tira3".
	 */
	private int[] lanzaDados() {
		int[] d = new int[5];
		for (int i = 0; i < 5; i++) {
			if (asegurados[i]) {
				d[i] = dados[i];
			} else {
				d[i] = MathUtils.random(1, 6);
			}
		}
		sonido("tira" + (5 - cuentaAsegurados()));
		return d;
	}

	/**
	 * Example with W 480, padMinimo 5 and 2 columns: (480 - 15 - 28) / 2 = 218.5 wide, giving a
	 * die side of 218.5 * 3 / 17 ≈ 38.6 before the cap. The 14 is added per box for its border,
	 * and the width is then recomputed from the final die side.
	 */
	private void modMatriz(int x, int y) {
		enX = x;
		enY = y;
		anchoMarco = (W - (padMinimo * (enX + 1)) - enX * 14) / enX;
		ladoDadoMarco = anchoMarco * 3 / 17;
		if (ladoDadoMarco > ladoDadoControl)
			ladoDadoMarco = ladoDadoControl;
		miniPad = ladoDadoMarco / 6;
		altoFuentesMarcos = ladoDadoMarco * propAltoFuentes;
		creaFont(altoFuentesMarcos);
		Label muestra = new Label("H", estiloLabelMarcos);
		float altoLabelMarcos = muestra.getHeight();
		altoMarco = ladoDadoMarco + miniPad + altoLabelMarcos + 14;
		anchoMarco = ladoDadoMarco * 5 + miniPad * 4 + 14;
		altoMarcadores = (altoMarco * enY) + ((enY - 1) * padMinimo);
	}

	/**
	 * The table dice take a sixth-and-a-half of the shorter scene side after padding. Portrait
	 * first tries fewer columns and switches to a wider grid when the boxes exceed the height left
	 * above the controls; dispHueco is the vertical space left over.
	 */
	private void calculaDimensiones() {
		ladoDadoControl = (minLadoEscena - (pad * 2) - (5 * padMinimo)) / 6.5f;
		Label muestra = new Label("H", estiloLabelResumen);
		float altoLabelResumen = muestra.getHeight();

		float hDispo = H - (ladoDadoControl + altoLabelResumen + (2 * pad) + (2 * padMinimo));
		float propPantalla = (float) W / H;

		if (tipoJuego == Var.SPANISH) {
			if (propPantalla <= 1f) {
				modMatriz(1, 6);
				if (hDispo < altoMarcadores) {
					modMatriz(2, 3);
				}
			} else {
				modMatriz(3, 2);
			}
		} else {
			if (propPantalla <= 1f) {
				modMatriz(2, 7);
				if (hDispo < altoMarcadores) {
					modMatriz(3, 5);
				}
			} else {
				modMatriz(4, 4);
				if (hDispo < altoMarcadores) {
					modMatriz(5, 3);
				}
			}
		}
		dispHueco = hDispo - altoMarcadores;
	}

	/**
	 * Texture names are "p" for SPANISH or "c" otherwise, then "a" if held, then the face, e.g.
	 * "ca4". Only dice that were not held spin in, and only right after a throw; recienTirado is
	 * cleared so later refreshes do not animate again.
	 */
	private void poneImgDadosMesa() {
		for(int i = 0; i < 5; i++){
			int id = i;
			if(dados[i] != 0){
				String d="c";
				if(juego.getTipoJuego() == Var.SPANISH)
					d = "p";
				if (asegurados[i])
					d += "a";
				imgDados[i] = new Image(
						Juego.recursos.getTextura(d + dados[i]));
			} else {
				imgDados[i] = new Image(
						Juego.recursos.getTextura("sin_dado"));
			}
			if (!asegurados[i] && recienTirado) {
				imgDados[i].setOrigin(ladoDadoControl / 2, ladoDadoControl / 2);
				imgDados[i].addAction(new ParallelAction(Actions.scaleTo(0f, 0f), Actions.scaleTo(
						1, 1, tiempoAnimacion), Actions.rotateTo(360,
								tiempoAnimacion)));
			}
			tablaControl.getCells().get(i).setActor(imgDados[i]);
			imgDados[i].addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Clicking a die toggles its hold only mid-turn, as the hold keys do.
					if (tiradasRestantes == 2 || tiradasRestantes == 1) {
						cambiaAsegurado(id);
					}
				}
			});
		}
		recienTirado = false;
	}

	/**
	 * disp[enX] lists box ids in reading order for the chosen column count, with -1 for empty
	 * cells. The leftover height is shared out as bottom padding between rows. Either the top-ten
	 * table or the board is added to the stage, never both.
	 */
	private void creaTabla() {
		table = new Table(); // *
		tablaMarcos = new Table(); // *
		tablaResumen = new Table();
		tablaControl = new Table();
		tablaResumenTotal = new Table();
		tablaResumenBonus = new Table();
		boton = new TextButton(textoBoton, juego.skin);

		float hueco = (dispHueco) / (enY + 1) + padMinimo;

		int[][] disp;
		if (tipoJuego == Var.SPANISH)
			disp = Var.distSpanish;
		else
			disp = Var.distYacht;
		for (int i = 0; i < enX * enY; i++) {
			int id = disp[enX][i];
			if (id == -1) {
				tablaMarcos.add();
			} else {
				botonMarco[id].add(marco[id].getTabla());
				botonMarco[id].addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						if (sinTirar) {
							pinchaMarco(id);
						}

					}
				});
				tablaMarcos.add(botonMarco[id]);
			}
			// The last cell of each row gets no right padding and ends the row.
			if (i % enX == enX - 1) {
				tablaMarcos.getCells().get(tablaMarcos.getCells().size - 1)
				.padRight(0).padBottom(hueco);
				tablaMarcos.row();
			} else {
				tablaMarcos.getCells().get(tablaMarcos.getCells().size - 1)
				.padRight(pad / 2).padBottom(hueco);
			}
		}

		table.add(tablaMarcos).padTop(pad).padRight(pad).padLeft(pad);
		table.row();

		creaTablaResumen();
		table.add(tablaResumen).padBottom(hueco).padRight(pad).padLeft(pad);
		table.row();

		for (int i = 0; i < 5; i++) {
			tablaControl.add().size(ladoDadoControl, ladoDadoControl)
			.padRight(padMinimo);
		}
		poneImgDadosMesa();
		tablaControl.add(boton).prefSize(ladoDadoControl * 1.5f, ladoDadoControl);
		boton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				pinchaBoton();
			}
		});

		table.add(tablaControl).padBottom(pad).padRight(pad).padLeft(pad);

		table.setBounds(0, 0, W, H);

		if (presentarTopTen) {
			if (!tablaTopTenCreada) {
				tablaTopTen = new TablaTopTen(ce).getTabla();
				tablaTopTenCreada = true;
			}
			tablaTopTen.setPosition(W / 2, H / 2);
			stage.addActor(tablaTopTen);
		} else {
			stage.addActor(table);
			tablaTopTenCreada = false;
		}
	}

	/**
	 * The second bonus cell holds lBonusPunt in YACHT or the doubling image in SPANISH;
	 * recuentoPuntos and modificadorDeDatos later put their own actors into these cells.
	 */
	private void creaTablaResumen() {
		lTotal = new Label("Puntos", estiloLabelResumen);
		lTotalPunt = new Label(Integer.valueOf(puntosTotales).toString(),
				estiloLabelResumen);
		lBonus = new Label(tBonusNo, estiloLabelResumen);
		lBonusPunt = new Label("", estiloLabelResumen);
		imgDoblete = new Image();

		tablaResumenTotal.add(lTotal).align(Align.right).padRight(padMinimo).expand();
		tablaResumenTotal.add(lTotalPunt).align(Align.right).expand();
		tablaResumenTotal.row();
		tablaResumenTotal.add().colspan(2).prefWidth((minLadoEscena - (2 * pad) - pad) / 2);

		tablaResumenBonus.add(lBonus).align(Align.left).padRight(padMinimo);
		if (tipoJuego == Var.YACHT)
			tablaResumenBonus.add(lBonusPunt).align(Align.left);
		else
			tablaResumenBonus.add(imgDoblete).align(Align.left);
		tablaResumenBonus.row();
		tablaResumenBonus.add().colspan(2).prefWidth((minLadoEscena - (2 * pad) - pad) / 2);

		tablaResumen.add(tablaResumenBonus).align(Align.left).padRight(pad).expand();
		tablaResumen.add(tablaResumenTotal).align(Align.right).expand();
		tablaResumen.row();
		tablaResumen.add().colspan(2).prefWidth(minLadoEscena - (2 * pad));

	}

	/**
	 * Generated at 50 px and scaled by altura / 30, so a height of 15 gives scale 0.5; the
	 * previous font is disposed first.
	 */
	private void creaFont(float altura) {
		FreeTypeFontGenerator fg;
		FreeTypeFontGenerator.FreeTypeFontParameter parameter;

		fg = new FreeTypeFontGenerator(
				Gdx.files.internal(Var.FUENTE));
		parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		if (fuenteMarcos != null)
			fuenteMarcos.dispose();
		parameter.size = 50;
		fuenteMarcos = fg.generateFont(parameter);
		fuenteMarcos.getData().setScale(altura / 30f);
		fuenteMarcos.setColor(Color.WHITE);
		fg.dispose();
		estiloLabelMarcos = new Label.LabelStyle(fuenteMarcos, Color.WHITE);
	}
	/**
	 * Generated at 100 px and drawn at quarter scale, a fixed size independent of layout.
	 */
	private void creaFontResumen() {
		FreeTypeFontGenerator fg;
		FreeTypeFontGenerator.FreeTypeFontParameter parameter;

		fg = new FreeTypeFontGenerator(
				Gdx.files.internal(Var.FUENTE));
		parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		if (fuenteResumen != null)
			fuenteResumen.dispose();
		parameter.size = 100;
		fuenteResumen = fg.generateFont(parameter);
		fuenteResumen.getData().setScale(0.25f);
		fuenteResumen.setColor(Color.WHITE);
		fg.dispose();
	}

	/**
	 * Box titles come from Var for the game type; each Casilla gets the current die side, so
	 * ladoDadoMarco must be computed first.
	 */
	private void creaMarcosJugadas() {
		marco = new Casilla[numeroCasillas];
		botonMarco = new Button[numeroCasillas];
		String[] titulos;
		if(tipoJuego == Var.YACHT) titulos = Var.TITULOS_YACHT;
		else titulos = Var.TITULOS_SPANISH;

		for (int i = 0; i < numeroCasillas; i++) {
			marco[i] = new Casilla(ce, ladoDadoMarco, titulos[i], dadosColocados[i]);
			marco[i].puntuacion = "10";
			botonMarco[i] = new Button(juego.cajaMarco);
		}
	}

	/**
	 * Paints the selected swap box yellow and resets every other box to white.
	 */
	private void coloreador() {
		for (int i = 0; i < botonMarco.length; i++) {
			if (casillaSeleccionada == i) {
				botonMarco[i].setColor(Color.YELLOW);
			} else
				botonMarco[i].setColor(1f, 1f, 1f, 1f);
		}
	}

	/**
	 * Builds a new stage each time and disposes the old one; the sizes must be computed before the
	 * font, the font before the boxes, and the boxes before the table.
	 */
	private void recalculadorDePantalla() {
		if (stage != null)
			stage.dispose();
		stage = new Stage(new ExtendViewport(W, H, juego.getCamara()));
		calculaDimensiones();
		creaFont(altoFuentesMarcos);
		creaMarcosJugadas();
		creaTabla();
	}

	private void sonido(String nombre) {
		cs.play(nombre);
	}

	/**
	 * Console output helpers; seguido keeps the output on the same line.
	 */
	private void print(Object o) {
		this.print(o, false);
	}

	private void print(Object o, boolean seguido) {
		if (seguido)
			System.out.print(o);
		else
			System.out.println(o);
	}

	private void printDatos() {
	}

}
