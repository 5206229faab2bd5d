/*
 * Common base for menus. The constructor copies references from the game object: the state and
 * menu controllers, the menu controller's single Table and Stage, the skin, the shared checkbox
 * style and the initial letter width and height. Subclasses work out a layout scale, apply it to
 * fonts, build widgets and add them to that shared table. The click-sound helpers play through the
 * sound controller.
 */
package afo_0.dados.menus;

import afo_0.dados.controladores.Controlador_estados;
import afo_0.dados.controladores.Controlador_menu;
import afo_0.dados.controladores.Var;
import afo_0.dados.nucleo.Juego;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public abstract class Menu_base {
	protected float escala;
	protected int modo;
	protected CheckBox.CheckBoxStyle cbs;
	/**
	 * Spacing values from Var serve two purposes in subclasses: as widget padding and as space
	 * subtracted from the available area when choosing a font scale.
	 */
	protected float padGlobal=Var.padGlobal,pad=Var.padBotones,espacio=Var.espacioEntreElementosMenu,grosorMarco=Var.grosorMarcoBoton;
	protected Juego juego;
	protected Controlador_estados ce;
	protected Controlador_menu cm;
	protected Table table;
	protected Stage stage;
	protected Skin skin;
	protected float anchoLetras,altoLetras;


	public Menu_base(Juego juego){
		this.juego=juego;
		ce=juego.getControladorEstados();
		cm=juego.getControladorMenu();			
		table=cm.getTable();
		stage=cm.getStage();
		skin=juego.skin;
		// Every menu shares juego.cbs.
		cbs=juego.cbs;
		anchoLetras=juego.anchoLetraAjustableInicial;
		altoLetras=juego.altoLetraAjustableInicial;		
	}
	public void sonidoClickIn(){
		juego.getControladorSonido().play("clickIn");		
	}
	public void sonidoClickOut(){
		juego.getControladorSonido().play("clickOut");
	}
	/**
	 * No-op by default; menus that react to keys override it.
	 */
	public void handlerInput (){		
	}
	public abstract void calculaModo();	
	public abstract void ajustaFuentes();
	public abstract void creaBotones();	
	public abstract void creaTabla();
	public abstract void dispose();
}
