/*
 * Shows a scrollable text popup with a back button. The text is either the credits or one game's
 * rules, chosen by juego.tipoJuegoEsperado. calculaModo and ajustaFuentes do nothing, so the
 * layout is fixed: a scroll pane filling the popup above the back button. The button and the
 * Escape/Back keys both leave through saliendo.
 */
package afo_0.dados.menus;

import afo_0.dados.controladores.Var;
import afo_0.dados.estados_del_programa.Estado_jugando_dados;
import afo_0.dados.nucleo.Juego;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Menu_reglamento extends Menu_base
{
	private TextButton bVolver;
	private Label label;
	private ScrollPane scroll;
	private String texto;
	
	public Menu_reglamento(Juego juego) 
	{
		super(juego);
		calculaModo();
		ajustaFuentes();
		creaBotones();
		creaTabla();
	}

	@Override
	public void calculaModo() 
	{
		
	}

	@Override
	public void ajustaFuentes() 
	{
		
	}

	@Override
	public void creaBotones() 
	{
		bVolver = new TextButton(Var.TextoVOLVER,skin);
		bVolver.pad(pad);
		bVolver.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) 
			 {
				saliendo();
			}
		});
		// Text is read once at construction, so tipoJuegoEsperado must be set before this menu is
		// built. Any value other than Var.SIN_TIPO must be a valid index into Var.REGLAS.
		if(juego.tipoJuegoEsperado == Var.SIN_TIPO)
			texto = Gdx.files.internal(Var.CREDITOS).readString("UTF-8");
		else
			texto = Gdx.files.internal(Var.REGLAS[juego.tipoJuegoEsperado]).readString("UTF-8");
			
		
		label = new Label(texto,juego.skin);
		// The text is drawn dark gray, at 0.15 for each color channel, and fully opaque.
		label.setColor(.15f, .15f, .15f, 1);
		// Wrapping makes the label take the pane's width, so long text grows downward and scrolls
		// vertically.
		label.setWrap(true);
        scroll = new ScrollPane(label,juego.skin);
	}

	@Override
	public void creaTabla() 
	{
		// expand gives the scroll pane all the space the back button leaves free.
		table.add(scroll).spaceBottom(espacio).pad(padGlobal).fill().expand();
		table.row();
		table.add(bVolver).fill();
		table.setBackground(juego.fondoPopup.up);
	}

	@Override
	public void dispose() 
	{
		
	}
	
	private void saliendo()
	{
		sonidoClickOut();
		// Branches on tipoJuego, not tipoJuegoEsperado. Anything but Var.SIN_TIPO needs
		// Estado_jugando_dados as the current state.
		if (juego.tipoJuego==Var.SIN_TIPO) cm.setMenu(cm.MENU_OPCIONES_GENERAL);
		else ((Estado_jugando_dados)ce.getEstado()).salirMenu();
	}
	
	@Override
	public void handlerInput()
	{
		if(Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)||Gdx.input.isKeyJustPressed(Input.Keys.BACK))//Atrás
		{
			saliendo();
		}
	}

}
