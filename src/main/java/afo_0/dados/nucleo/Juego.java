/*
 * Entry point of a libGDX game. `create` builds the camera, sprite batch, shape renderer, textures
 * and fonts, then the controllers, sounds and UI skin, and finally sizes the scene through
 * `resize`. Each frame, `render` clears the screen, advances the state controller, tiles the table
 * background and draws the state and menu controllers on top. Scene size, UI objects, shared
 * resources and the top ten are static so other classes can reach them. The top ten for a game
 * type is read from a local JSON file whenever `setTipoJuego` is called.
 */
package afo_0.dados.nucleo;

import afo_0.dados.configuraciones.ConfiguracionGeneral;
import afo_0.dados.configuraciones.ConfiguracionPartida;
import afo_0.dados.controladores.Contenido;
import afo_0.dados.controladores.Controlador_configuraciones;
import afo_0.dados.controladores.Controlador_estados;
import afo_0.dados.controladores.Controlador_menu;
import afo_0.dados.controladores.Controlador_sonido;
import afo_0.dados.controladores.Var;
import afo_0.datos.entidades.TopTen;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;

public class Juego extends ApplicationAdapter {

	/**
	 * Dimensiones de la escena.
	 */
	public static int E_ALTO;
	/**
	 * Scene size in world units; `create` sets it to 512x910 and every `resize` recomputes it from
	 * the window shape.
	 */
	public static int E_ANCHO;
	public static final String TITULO = "Dados";
	/**
	 * Dimensiones iniciales de la escena.
	 */
	private static final int V_ALTO = 910;
	private static final int V_ANCHO = 512;
	public static TextButton bJugar, bExit;
	/**
	 * Skin y gráfica UI.
	 */
	public static TextureAtlas atlas;
	/**
	 * Decorado UI
	 */
	public static TextureAtlas scrollPaneAtlas;
	/**
	 * Objetos UI.
	 */
	public static Stage stage;
	/**
	 * Objetos UI.
	 */
	public static Table table;
	/**
	 * Shared text-field style, filled in by `creaBotones` with the skin's textfield drawable and
	 * `fuenteNormal`.
	 */
	public static TextField.TextFieldStyle tfs = new TextField.TextFieldStyle();
	public static ScrollPane.ScrollPaneStyle sps = new ScrollPane.ScrollPaneStyle();
	/**
	 * top Ten del juego.
	 */
	public static TopTen topTen;
	/**
	 * Lado menor de la escena.
	 */
	public static final int ladoChicoEscena = 512;
	public static final int escala = 1;
	/**
	 * Contenido para acceso rápido.
	 */
	public static Contenido recursos;
	/**
	 * Dimensiones de la pantalla.
	 */
	public int ANCHO_W, ALTO_W;
	/**
	 * State controller; `render` calls its `update` and `draw` every frame, and `resize` forwards
	 * to it.
	 */
	private Controlador_estados ce;
	private ShapeRenderer sr;
	private SpriteBatch sb;
	private OrthographicCamera camara;
	private Controlador_configuraciones cc;
	private Controlador_menu cm;
	private Controlador_sonido cs;
	/**
	 * Configuraciones del juego.
	 * */
	public ConfiguracionGeneral cg;
	public ConfiguracionPartida cp;
	/**
	 * Stays at `Var.SIN_TIPO` until `setTipoJuego` is called, which also reloads the matching top
	 * ten.
	 */
	public int tipoJuego = Var.SIN_TIPO;
	public int modoJuego,
	tipoJuegoEsperado;
	private String pathMusica = "musica/", pathSonidos = "sonidos/";
	/**
	 * Height is 512 * 1.777777777 = 910.2, cast to 910, so the rectangle matches the initial
	 * 512x910 scene.
	 */
	public Rectangle viewport = new Rectangle(0, 0, ladoChicoEscena,
			(int) (ladoChicoEscena * 1.777777777f));
	/**
	 * Fuentes del juego.
	 */
	public BitmapFont fuenteReglas, fuenteTitulo, fuenteNormal,
	fuenteAjustable;
	public Skin skin;
	/**
	 * Filled in by `creaBotones` with the skin's "activo"/"inactivo" drawables and the adjustable
	 * font.
	 */
	public CheckBox.CheckBoxStyle cbs = new CheckBox.CheckBoxStyle();
	public TextButton.TextButtonStyle fondoPopup = new TextButton.TextButtonStyle(), cajaMarco = new TextButton.TextButtonStyle();
	/**
	 * Width and height of an "M" in `fuenteAjustable` at scale 1, measured in `creaFuentes`.
	 */
	public float anchoLetraAjustableInicial, altoLetraAjustableInicial;

	@Override
	public void create() {

		// Starts as an empty table; `cargaTopTen` replaces it with the contents of the file.
		topTen = new TopTen();

		recursos = new Contenido( );

		// tamaño de la ventana
		ANCHO_W = getAnchoPantalla();
        ALTO_W = getAltoPantalla();
		// Dimensiones del viewport original
        E_ANCHO = V_ANCHO;
        E_ALTO = V_ALTO;
		// cámara y batch
		camara = new OrthographicCamera(E_ANCHO, E_ALTO);
		// The `resize` call at the end of `create` runs `setToOrtho`, which repositions the
		// camera, so this offset holds only until then.
		camara.translate(ANCHO_W/2, ALTO_W/2);
		camara.update();
		sb = new SpriteBatch();
		sb.setProjectionMatrix(camara.combined);
		// shaperenderer
		sr = new ShapeRenderer();
		sr.setProjectionMatrix(camara.combined);

		// carga imagenes
		cargaImagenes();
		// Fonts must exist before `creaBotones`, which registers them in the skin and styles.
		creaFuentes();

		// controladores
		ce = new Controlador_estados(this);
		cm = new Controlador_menu(this);
		cc = new Controlador_configuraciones(this);
		cs = new Controlador_sonido(this);
		cp = new ConfiguracionPartida();
		cg = new ConfiguracionGeneral();

		cc.init();
		cm.init();
		ce.init();
		cs.init();
		// Sounds are registered through `cs`, so this must come after the sound controller is
		// built and initialized.
		cargaSonidos();
		creaBotones();

		ce.setEstado(ce.MENU_PRINCIPAL);
		// `cm.resize` is called without a null check, so this first resize must come after the
		// menu controller exists.
		resize(ANCHO_W, ALTO_W);
	}

	@Override
	public void render() {

		// `resize` can change the camera, so the matrices are copied into the batch and shape
		// renderer every frame before drawing.
		camara.update();
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		sb.setProjectionMatrix(camara.combined);
		sr.setProjectionMatrix(camara.combined);
		// update
		ce.update(Gdx.graphics.getDeltaTime());
		// dibuja tapete
		pintaTapete();
		// dibuja juego
		ce.draw();
		// The menu is drawn after the state so it appears on top.
		cm.draw();
	}

	@Override
	public void resize(int ancho, int alto) {

        ANCHO_W = getAnchoPantalla();
        ALTO_W = getAltoPantalla();

		// Uses the passed size, not `ANCHO_W`/`ALTO_W`. Example: 1080x1920 portrait gives ratio
		// 0.5625, w = 512, h = 512 / 0.5625 = 910.2, stored as 910; 1920x1080 landscape gives w =
		// 910, h = 512.
		float w, h, aspectRatio = (float) ancho / (float) alto;

		// el lado menor de la escena queda fijo y el otro sigue la proporción de la pantalla
		if (alto >= ancho) {
			w = ladoChicoEscena;
			h = ladoChicoEscena / aspectRatio;
		} else {
			w = ladoChicoEscena * aspectRatio;
			h = ladoChicoEscena;
		}

		E_ANCHO = (int)w;
		E_ALTO = (int)h;

		camara.setToOrtho(false, E_ANCHO, E_ALTO);

		// Only the state controller is checked for null; the menu controller must already exist.
		if (ce != null)
			ce.resize();
		cm.resize();
	}

	private void pintaTapete() {

		sb.begin();
		// Tiles the background texture from the origin in steps of its own width and height until
		// the whole scene is covered. If the texture were 128 wide in a 512-wide scene, columns
		// would start at 0, 128, 256 and 384. The last row or column may extend past the scene
		// edge.
		for (int x = 0; x < E_ANCHO; x += recursos.getTextura("tapete")
				.getWidth()) {
			for (int y = 0; y < E_ALTO; y += recursos.getTextura("tapete")
					.getHeight()) {
				sb.draw(recursos.getTextura("tapete"), x, y);
			}
		}
		sb.end();
	}

	private void cargaImagenes() {
		// Faces 1 to 6, four textures per face, give the keys p1..p6, pa1..pa6, c1..c6 and
		// ca1..ca6: 24 textures plus the four loaded below.
		for (int i = 1; i < 7; i++) {
			recursos.loadTextura("img/poker/" + i + ".png", "p" + i);
			recursos.loadTextura("img/poker/a" + i + ".png", "pa" + i);
			recursos.loadTextura("img/normal/" + i + ".png", "c" + i);
			recursos.loadTextura("img/normal/a" + i + ".png", "ca" + i);
		}
		recursos.loadTextura("img/sin_dado.png", "sin_dado");
		recursos.loadTextura("img/tapete.png", "tapete");
		recursos.loadTextura("gui/boton_normal.png", "b_normal");
		recursos.loadTextura("gui/boton_poker.png", "b_poker");

	}

	private void cargaSonidos() {
		cs.loadMusica(pathMusica + "musica_in_game.ogg", "inGame");
		cs.loadMusica(pathMusica + "musica_menu.ogg", "menu");
		cs.loadSonido(pathSonidos + "clickin.ogg", "clickIn");
		cs.loadSonido(pathSonidos + "clickout.ogg", "clickOut");
		cs.loadSonido(pathSonidos + "asegurar.ogg", "asegurar");
		cs.loadSonido(pathSonidos + "colocar.ogg", "colocar");
		cs.loadSonido(pathSonidos + "intercambiar.ogg", "intercambiar");
		cs.loadSonido(pathSonidos + "undo.ogg", "undo");
		cs.loadSonido(pathSonidos + "doblarse.ogg", "doblarse");
		cs.loadSonido(pathSonidos + "repoker.ogg", "repoker");
		// tiradas
		for (int i = 1; i < 6; i++) {
			cs.loadSonido(pathSonidos + "tira" + i + ".ogg", "tira" + i);
		}
	}

	private void creaFuentes() {
		// One parameter object is reused, so settings carry over. The border width of 2 set for
		// the title also applies to `fuenteNormal` and `fuenteAjustable`, with the color switched
		// to black. `fuenteReglas` is generated first and has no border.
		FreeTypeFontGenerator fg = new FreeTypeFontGenerator(Gdx.files.internal(Var.FUENTE));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		// cargado con distintas fuentes y tamaños
		parameter.size = 35;
		fuenteReglas = fg.generateFont(parameter);
		fuenteReglas.setColor(Color.WHITE);
		fuenteReglas.getData().setScale(.6f);
		//
		parameter.size = 40;
		parameter.borderWidth = 2;
		parameter.borderColor = Color.BLUE;
		fuenteTitulo = fg.generateFont(parameter);
		fuenteTitulo.setColor(Color.WHITE);
		//
		parameter.size = 35;
		parameter.borderColor = Color.BLACK;
		fuenteNormal = fg.generateFont(parameter);
		fuenteNormal.setColor(Color.WHITE);
		fuenteNormal.getData().setScale(.6f);
		//
		parameter.size = 40;
		fuenteAjustable = fg.generateFont(parameter);
		fuenteAjustable.setColor(Color.WHITE);
		fuenteAjustable.getData().setScale(1);
		// Linear filtering keeps the adjustable font smooth when it is scaled away from its
		// generated size.
		fuenteAjustable.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		/**
		 * Medidas iniciales de una letra de la fuente ajustable.
		 */
		GlyphLayout layout = new GlyphLayout();
		// Measured right after the scale is set to 1, so the values give a reference size for
		// later rescaling.
		layout.setText(fuenteAjustable, "M");
		anchoLetraAjustableInicial = layout.width;
		altoLetraAjustableInicial = layout.height;
		// liberación
		fg.dispose();
	}

	/**
	 * Decorado de UI del menú.
	 */
	private void creaBotones() {
		// skins
		atlas = new TextureAtlas("gui/uiskin.atlas");			
		// Fonts are added to the skin before `skin.load`, so the JSON can refer to them by these
		// names.
		skin = new Skin();
		skin.addRegions(atlas);
		skin.add("default-font", fuenteNormal);
		skin.add("fuente-ajustable", fuenteAjustable);
		skin.add("fuente-reglas", fuenteReglas);
		skin.load(Gdx.files.internal("gui/uiskin.json"));
		// CheckBoxStyle
		cbs.checked = skin.getDrawable("activo");
		cbs.up = skin.getDrawable("inactivo");
		cbs.font = fuenteAjustable;
		// fondo para cajas
		cajaMarco.up = skin.getDrawable("fondo-marco");
		cajaMarco.down = skin.getDrawable("fondo-marco");
		cajaMarco.checked = skin.getDrawable("fondo-marco");
		// fondo ventana emergente
		fondoPopup.up = skin.getDrawable("sombra");
		fondoPopup.down = skin.getDrawable("sombra");
		fondoPopup.checked = skin.getDrawable("sombra");
		

		tfs.background = skin.getDrawable("textfield");
	    tfs.font = fuenteNormal;
	    tfs.fontColor = Color.WHITE;
	}

	public SpriteBatch getSpriteBatch() {
		return sb;
	}

	public ShapeRenderer getShaperenderer() {
		return sr;
	}

	public OrthographicCamera getCamara() {
		return camara;
	}

	public Controlador_estados getControladorEstados() {
		return ce;
	}

	public Controlador_sonido getControladorSonido() {
		return cs;
	}

	public Controlador_menu getControladorMenu() {
		return cm;
	}

	public Controlador_configuraciones getControladorConfiguraciones() {
		return cc;
	}

	public ConfiguracionGeneral getConfiguracionGeneral() {
		return cg;
	}

	public ConfiguracionPartida getConfiguracionPartida() {
		return cp;
	}

	public static int getAnchoEscena() {
		return E_ANCHO; // en origen 512
	}

	public static int getAltoEscena() {
		return E_ALTO;
	}

	public static int getAnchoPantalla() {
		return Gdx.graphics.getWidth();
	}

	public static int getAltoPantalla() {
		return Gdx.graphics.getHeight();
	}

	public static int getvH_inicial() {
		return V_ALTO;
	}

	public static int getvW_inicial() {
		return V_ANCHO;
	}

	public int getTipoJuego() {
		return tipoJuego;
	}

	/**
	 * Also loads the top ten. `tipoJuego` indexes `Var.nombreTopTen` outside the try block, so an
	 * out-of-range value throws instead of exiting.
	 */
	public void setTipoJuego(int tipoJuego) {
		this.tipoJuego = tipoJuego;
		cargaTopTen(tipoJuego);
	}

	/**
	 * Liberación de cada cosa.
	 */
	@Override
	public void dispose() {
		// `Skin.dispose` frees the resources added to it, including the three fonts registered in
		// `creaBotones`. `fuenteTitulo` was never added, so it is freed separately.
		recursos.disposeTodasTexturas();
		cs.dispose();
		sb.dispose();
		sr.dispose();
		skin.dispose();
		atlas.dispose();
		fuenteTitulo.dispose();
	}

	/**
	 * Muestra un objeto por la salida estándar.
	 *
	 * @param print Lo que se va a mostrar por pantalla.
	 */
	public void print(Object print) {
		print(print, false);
	}
	
	/**
	 * `seguido` true prints without a line break, so several calls can continue one line.
	 */
	public void print(Object print, boolean seguido) {
		if (seguido)
			System.out.print(print);
		else
			System.out.println(print);
	}
	
	/**
	 * Carga el top ten del tipo de juego; si no existe el archivo, crea uno vacío.
	 * @param tipoJuego Tipo de juego cuyo top ten se carga.
	 */
	public static void cargaTopTen(int tipoJuego) {

		Json js = new Json();
		// Plain JSON output, and with prototypes off every field is written, even those still at
		// their default values.
		js.setOutputType(JsonWriter.OutputType.json);
		js.setUsePrototypes(false);
		// Local storage holds one file per game type, named by `Var.nombreTopTen`.
		FileHandle arch = Gdx.files.local(Var.nombreTopTen[tipoJuego]);

		try {
            // A missing file is first created holding an empty table, so both paths read the table
            // through `fromJson`.
            if (!arch.exists()) {
                topTen = new TopTen();
                arch.writeString(js.prettyPrint(topTen), false);
            }
            topTen = js.fromJson(TopTen.class, arch);
        } catch (Exception e){
                e.printStackTrace();
            Gdx.app.exit();
        }
	}
}
