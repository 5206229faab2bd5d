/*
 * Builds the in-game options popup. The constructor calls calculaModo, ajustaFuentes, creaBotones
 * and creaTabla in that order: calculaModo sets escala, ajustaFuentes applies it to
 * juego.fuenteAjustable, and creaTabla places the widgets creaBotones made. The popup has five
 * rows: rules, restart and undo, music and sound checkboxes, main menu, and back. Restart, undo
 * and back cast the current state to Estado_jugando_dados, so the popup only works while a dice
 * game is the active state. The music and sound toggles flip flags in juego.cg and save the
 * configuration at once.
 */
package afo_0.dados.menus;

import afo_0.dados.controladores.Var;
import afo_0.dados.estados_del_programa.Estado_jugando_dados;
import afo_0.dados.nucleo.Juego;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Menu_opciones_juego extends Menu_base
{
	private TextButton bReglamento;
	/**
	 * Top and bottom padding for the restart and undo buttons, in place of pad. calculaModo
	 * reserves (padExtra-pad)*4 of height for it.
	 */
	float padExtra = 30;
	private TextButton bRestart;
	private TextButton bUndo;
	private CheckBox cbMusica;
	private CheckBox cbSonidos;
	private TextButton bMenuP;
	private TextButton bVolver;
	/**
	 * The order matters to calculaModo: indices 0 to 2 are full-width rows, 3 and 4 share a row,
	 * and 5 and 6 share a row.
	 */
	private String[] texto = {Var.TextoREGLAMENTO,Var.TextoBotonIrMenuPrincipal,Var.TextoVOLVER,Var.TextoRESTART,Var.TextoUNDO,Var.TextoMUSICA,Var.TextoSONIDOS};
	
	public Menu_opciones_juego(Juego juego) 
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
		int nFilasMultiplesColumnas = 2;
		int nFilasUnicaColumna = 3;
		// Five rows: two with two columns and three with one column.
		int nFilas = nFilasMultiplesColumnas+nFilasUnicaColumna;
		
		// Height left for text after the outer padding, each row's padding and frame, the four
		// gaps between five rows, and the extra restart/undo padding.
		float dispo = Juego.getAltoEscena()-(padGlobal*2 + (pad+grosorMarco)*2*nFilas + espacio*4 + (padExtra-pad)*4);
		// The scale at which each of the five rows gets dispo/5 for text altoLetras*2 high. For
		// example, dispo 500 and altoLetras 10 give 500/5/20 = 2.5.
		float escalaV = dispo/nFilas/(altoLetras*2);
		
		int masLargo = 0;
		// Longest of the three full-width labels, which sets the first horizontal limit.
		for(int i=0; i<nFilasUnicaColumna; i++) if (texto[i].length()>masLargo) masLargo = texto[i].length();
		dispo = Juego.getAnchoEscena()-(padGlobal*2+(pad+grosorMarco)*2);
		float escalaH = dispo/masLargo/anchoLetras;
		
		// Two-column rows lose a second cell's padding and frame plus one espacio between the
		// cells.
		dispo = dispo-((pad+grosorMarco)*2+espacio);
		float largoDoble = texto[3].length()+texto[4].length();
		// Takes the wider of the two label pairs, by summed length.
		if (largoDoble<texto[5].length()+texto[6].length()) largoDoble = texto[5].length()+texto[6].length();
		float escalaTemp = dispo/largoDoble/anchoLetras;
		// escalaH keeps whichever horizontal limit is tighter.
		if (escalaTemp<escalaH) escalaH = escalaTemp;
		
		// The smaller of the two scales wins, so text fits both ways. For example, escalaV 1.2 and
		// escalaH 0.9 give escala 0.9.
		if (escalaV<=escalaH) escala = escalaV;
		else escala = escalaH;
	}

	@Override
	public void ajustaFuentes() 
	{
		juego.fuenteAjustable.getData().setScale(escala);
	}

	@Override
	public void creaBotones() 
	{
		bReglamento = new TextButton(texto[0],skin,"ajustable");
		bReglamento.pad(pad);
		bReglamento.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) 
			 {
				// Clears the checked state that a click toggles on a Button.
				bReglamento.setChecked(false);
				sonidoClickIn();
				// Menu_reglamento reads Var.REGLAS[tipoJuegoEsperado], so copying the current game
				// type makes it show this game's rules.
				juego.tipoJuegoEsperado = juego.tipoJuego;
				cm.setMenu(cm.MENU_REGLAMENTO);
			}
		});
		
		bRestart = new TextButton(texto[3],skin,"ajustable");
		bRestart.pad(padExtra,pad,padExtra,pad);
		bRestart.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) 
			 {
				// Starts a new game, then closes the popup to return to play.
				sonidoClickIn();
				((Estado_jugando_dados)ce.getEstado()).nuevaPartida();
				((Estado_jugando_dados)ce.getEstado()).salirMenu();
			}
		});
		
		bUndo = new TextButton(texto[4],skin,"ajustable");
		bUndo.pad(padExtra,pad,padExtra,pad);
		bUndo.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) 
			 {
				((Estado_jugando_dados)ce.getEstado()).undo();
				((Estado_jugando_dados)ce.getEstado()).salirMenu();
			}
		});
		
		cbMusica = new CheckBox(texto[5], cbs);
		cbMusica.pad(pad);
		// Starts in step with the saved setting. The listener below flips the flag itself instead
		// of reading the checkbox.
		cbMusica.setChecked(juego.cg.musicaOn);
		cbMusica.addListener(new ClickListener() 
		{
			@Override
			public void clicked(InputEvent event, float x, float y) 
			{
				juego.cg.musicaOn = !juego.cg.musicaOn;
				// Saves the changed flag straight away, so it persists even if the popup is left
				// without further action.
				juego.getControladorConfiguraciones().saveConfGeneral();
				if (juego.cg.musicaOn)
				{
					sonidoClickIn();
					// Music restarts through the current state, which chooses its own track.
					juego.getControladorEstados().getEstado().playMusica();
				}
				else
				{
					sonidoClickOut();
					juego.getControladorSonido().stopMusica();
				}
			}
		});
		
		cbSonidos = new CheckBox(texto[6], cbs);
		cbSonidos.pad(pad);
		cbSonidos.setChecked(juego.cg.sonidosOn);
		cbSonidos.addListener(new ClickListener() 
		{
			@Override
			public void clicked(InputEvent event, float x, float y) 
			{
				juego.cg.sonidosOn = !juego.cg.sonidosOn;
				juego.getControladorConfiguraciones().saveConfGeneral();
				// The click sound plays after the flag changes.
				if (juego.cg.sonidosOn) sonidoClickIn();
				else sonidoClickOut();
			}
		});
		
		bMenuP = new TextButton(texto[1],skin,"ajustable");
		bMenuP.pad(pad);
		bMenuP.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) 
			 {
				sonidoClickOut();
				// With Var.SIN_TIPO, Menu_reglamento shows the credits instead of a rules file.
				juego.tipoJuegoEsperado = Var.SIN_TIPO;
				ce.setEstado(ce.MENU_PRINCIPAL);
			}
		});
		
		bVolver = new TextButton(texto[2],skin,"ajustable");
		bVolver.pad(pad);
		bVolver.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) 
			 {
				sonidoClickOut();
				((Estado_jugando_dados)ce.getEstado()).salirMenu();
			}
		});
	}

	@Override
	public void creaTabla() 
	{
		// The table has two columns, so single widgets span both with colspan(2).
		table.add(bReglamento).spaceBottom(espacio).colspan(2).fill();
		table.row();
		table.add(bRestart).spaceBottom(espacio).spaceRight(espacio).fill();
		table.add(bUndo).spaceBottom(espacio).fill();
		table.row();
		table.add(cbMusica).spaceBottom(espacio).spaceRight(espacio).fill();
		table.add(cbSonidos).spaceBottom(espacio).fill();
		table.row();
		table.add(bMenuP).spaceBottom(espacio).colspan(2).fill();
		table.row();
		table.add(bVolver).colspan(2).fill();
		table.setBackground(juego.fondoPopup.up);
		table.pad(padGlobal);
	}

	@Override
	public void dispose() 
	{
		
	}

}
