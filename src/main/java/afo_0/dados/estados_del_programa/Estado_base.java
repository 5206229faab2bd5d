/*
 * Abstract base for program states. The constructor takes the game object from the state
 * controller, copies the shared menu and sound controllers, sprite batch, shape renderer, camera
 * and scene size from it, and then starts the state's music. Subclasses supply init, per-frame
 * update, draw and input handling, resize and dispose.
 */
package afo_0.dados.estados_del_programa;

import afo_0.dados.controladores.Controlador_estados;
import afo_0.dados.controladores.Controlador_menu;
import afo_0.dados.controladores.Controlador_sonido;
import afo_0.dados.nucleo.Juego;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public abstract class Estado_base {
	protected Controlador_estados ce;
	protected Juego juego;
	protected Controlador_menu cm;
	protected SpriteBatch sb;
	protected ShapeRenderer sr;
	protected Controlador_sonido cs;
	protected OrthographicCamera camara;
	protected int W,H;

	protected Estado_base(Controlador_estados ce){
		this.ce=ce;
		juego=ce.getJuego();
		cm=juego.getControladorMenu();
		sb=juego.getSpriteBatch();
		sr=juego.getShaperenderer();
		cs=juego.getControladorSonido();
		camara=juego.getCamara();
		W=Juego.getAnchoEscena();
		H=Juego.getAltoEscena();
		// playMusica runs from this constructor before the subclass's field initializers and
		// constructor body, so overrides may rely only on the fields assigned above.
		playMusica();
	}	
	public abstract void init();	
	public abstract void playMusica();
	public abstract void update(float dt);
	public abstract void draw();
	public abstract void handlerInput();	
	public abstract void resize();
	public abstract void dispose();
}
