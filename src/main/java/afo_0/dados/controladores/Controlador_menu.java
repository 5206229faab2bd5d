/*
 * Owns the scene2d Stage and Table for whichever menu is open and builds the matching menu object
 * from an int code. Each setMenu disposes the old stage and, unless the code is SIN_MENU, builds a
 * fresh stage that takes over input. resize re-reads the scene size and camera and rebuilds the
 * current menu. draw and handlerInput do nothing while no menu is open.
 */
package afo_0.dados.controladores;

import afo_0.dados.menus.Menu_base;
import afo_0.dados.menus.Menu_opciones_general;
import afo_0.dados.menus.Menu_opciones_juego;
import afo_0.dados.menus.Menu_principal;
import afo_0.dados.menus.Menu_reglamento;
import afo_0.dados.menus.Menu_topTen;
import afo_0.dados.nucleo.Juego;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public class Controlador_menu {
	private Juego juego;
	private Menu_base menu;
	private int menuActual;
	
	public Stage stage;
	public Table table;
	protected OrthographicCamera camara;
	protected int W;
	protected int H;
	
	public final int SIN_MENU = 0;
	public final int MENU_PRINCIPAL = 1;
	public final int MENU_OPCIONES_GENERAL = 2;
	public final int MENU_OPCIONES_JUEGO = 3;
	public final int MENU_REGLAMENTO = 4;
	public final int MENU_TOP_TEN = 5;
	public boolean apaisado = false;
	public static TextButton bJugar;
	public static TextButton bExit;
	
	
	
	public Controlador_menu(Juego juego) {
		this.juego = juego;
	}
	
	
	public void draw() {
		if (menuActual != SIN_MENU) {
			stage.act();
			stage.draw();
		}
	}
	
	/**
	 * With no menu open, the resize call sets W, H and the camera without building a stage.
	 */
	public void init() {
		menuActual = SIN_MENU;
		resize();
	}
	

	public void resize() {
		W = Juego.getAnchoEscena();
		H = Juego.getAltoEscena();
		calculoApaisamiento();
		camara = juego.getCamara();
		setMenu(menuActual);
	}
	
	public void setMenu(int menuNuevo) {
		// dispose checks the old menuActual, so it must run before the code is replaced; with
		// SIN_MENU there is no stage to free.
		dispose();
		menuActual = menuNuevo;
		if (menuActual != SIN_MENU) {
			// The stage and table exist before the menu constructor runs.
			creaStage();
			switch (menuNuevo) {
			case MENU_PRINCIPAL:
				menu = new Menu_principal(juego);
				break;
			case MENU_OPCIONES_GENERAL:
				menu = new Menu_opciones_general(juego);
				break;
			case MENU_OPCIONES_JUEGO:
				menu = new Menu_opciones_juego(juego);
				break;
			case MENU_REGLAMENTO:
				menu = new Menu_reglamento(juego);
				break;
			case MENU_TOP_TEN:
				menu = new Menu_topTen(juego);
				break;
			}
		}
	}

	private void creaStage() {
		// Minimum and maximum world size are both W by H, so the viewport never extends past the
		// scene size.
		stage = new Stage(new ExtendViewport(W, H, W, H));
		table = new Table(juego.skin);
		table.setFillParent(true);
		stage.addActor(table);
		/**** Establecer el InputProcessor *****/
		Gdx.input.setInputProcessor(stage);
	}
	
	public Stage getStage() {
		return stage;
	}
	
	public Table getTable() {
		return table;
	}
	
	public void handlerInput() {
		if (menuActual != SIN_MENU) {
			menu.handlerInput();
		}
	}
	
	public void dispose() {
		if (menuActual != SIN_MENU) {
			stage.dispose();
		}
	}
	
	private void calculoApaisamiento() {
        // Landscape when height over width is below 0.9: 480/800 = 0.6 gives true, 800/800 = 1.0
        // gives false.
        apaisado = ((float)H/W < 0.9f);
	}
}
