/*
 * Shows a popup with the top-ten table, which TablaTopTen builds from the state controller, above
 * a back button. calculaModo and ajustaFuentes do nothing. The button and the Escape/Back keys
 * both leave through saliendo.
 */
package afo_0.dados.menus;

import afo_0.dados.controladores.Var;
import afo_0.dados.estados_del_programa.Estado_jugando_dados;
import afo_0.dados.nucleo.Juego;
import afo_0.datos.entidades.TablaTopTen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Menu_topTen extends Menu_base
{
	
	private TextButton bVolver;
	private Table tablaTopTen;

	public Menu_topTen(Juego juego) 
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
		bVolver = new TextButton("VOLVER",skin);
		// Horizontal padding of 7 only; there is no vertical padding.
		bVolver.pad(0,7,0,7);
		bVolver.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) 
			 {
				saliendo();
			}
		});
		// The table is built once, when the menu is built, so it shows the scores as they were at
		// that moment.
		tablaTopTen = new TablaTopTen(ce).getTabla();
	}

	@Override
	public void creaTabla() 
	{
		table.add(tablaTopTen);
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
		// Same exit rule as Menu_reglamento: any tipoJuego other than Var.SIN_TIPO needs
		// Estado_jugando_dados as the current state.
		if (juego.tipoJuego==Var.SIN_TIPO) cm.setMenu(cm.MENU_OPCIONES_GENERAL);
		else ((Estado_jugando_dados)ce.getEstado()).salirMenu();
	}
	
	@Override
	public void handlerInput()
	{
		// The back keys do the same as the VOLVER button.
		if(Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)||Gdx.input.isKeyJustPressed(Input.Keys.BACK))//Atrás
		{
			saliendo();
		}
	}

}
