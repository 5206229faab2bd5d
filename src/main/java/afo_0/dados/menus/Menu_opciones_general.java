/*
 * Options menu with rules and top ten buttons for two game types, a credits button, music and
 * sound checkboxes sharing one row, and a back button. The constructor must call calculaModo,
 * ajustaFuentes, creaBotones and creaTabla in that order. The scale is derived from the scene size
 * and label lengths and set on the shared adjustable font, then the buttons are built in that
 * style and placed in the menu controller's table. Checkbox clicks flip and save the general
 * configuration immediately, restarting music through the current state or stopping it.
 */
package afo_0.dados.menus;

import afo_0.dados.controladores.Var;
import afo_0.dados.nucleo.Juego;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Menu_opciones_general extends Menu_base{
	private TextButton bCreditos,bVolver,bReglamentoPoker,bReglamentoClasico,bTopTenPoker,bTopTenClasico;
	private CheckBox cbMusica,cbSonidos;
	/**
	 * Index order matters to calculaModo and creaBotones. Entries 0 to 5 are the single-column
	 * labels; 6 and 7 are the checkbox labels that share one row.
	 */
	private String[] texto={Var.TextoReglamentoSpanish,Var.TextoReglamentoYacht,Var.TextoBotonTopTenSpanish,
			Var.TextoBotonTopTenYacht,Var.TextoCREDITOS,Var.TextoVOLVER,Var.TextoMUSICA,Var.TextoSONIDOS};

	public Menu_opciones_general(Juego juego) {
		super(juego);
		calculaModo();
		ajustaFuentes();
		creaBotones();
		creaTabla();
	}
	@Override
	public void calculaModo() {
		// Seven rows in total: one row holding two checkboxes and six rows holding one full-width
		// button each.
		int nFilasMultiplesColumnas=1;
		int nFilasUnicaColumna=6;
		int nFilas=nFilasMultiplesColumnas+nFilasUnicaColumna;
		float escalaV,escalaH,dispo;
		// Vertical room is the scene height minus global padding top and bottom, padding plus
		// frame on both sides of each row, and six gaps. For example, height 700 with padGlobal
		// 10, pad 8, frame 2 and gap 5 gives 700 - (20 + 140 + 30) = 510, or about 72.9 per row
		// before dividing by twice the letter height.
		dispo=Juego.getAltoEscena()-(padGlobal*2+(pad+grosorMarco)*2*nFilas+espacio*6);
		escalaV=dispo/nFilas/(altoLetras*2);
		int masLargo=0;
		// Finds the longest single-column label, which sets the widest button.
		for(int i=0;i<nFilasUnicaColumna;i++){
			if(texto[i].length()>masLargo){
				masLargo=texto[i].length();
			}
		}
		dispo=Juego.getAnchoEscena()-(padGlobal*2+(pad+grosorMarco)*2);
		escalaH=dispo/masLargo/anchoLetras;
		// The checkbox row holds two widgets, so one more padding-plus-frame and one gap are
		// removed, and the widths of both labels are summed. Whichever horizontal scale is smaller
		// is kept.
		dispo-=((pad+grosorMarco)*2)+espacio;
		float escalaTemp=dispo/(texto[6].length()+texto[7].length())/anchoLetras;
		if(escalaTemp<escalaH){
			escalaH=escalaTemp;
		}
		// The final scale is the smaller of the vertical and horizontal limits, so the text fits
		// in both directions.
		if(escalaV<=escalaH){
			escala=escalaV;			
		}else{
			escala=escalaH;			
		}
	}
	@Override
	public void ajustaFuentes() {
		// The font object is shared, so this scale also applies wherever else fuenteAjustable is
		// drawn.
		juego.fuenteAjustable.getData().setScale(escala);
	}	
	@Override
	public void creaBotones() {				
		bCreditos=new TextButton(texto[4],skin,"ajustable");
		bCreditos.pad(pad);
		bCreditos.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Clears the checked state that the click toggles, so the button does not stay
				// highlighted. tipoJuegoEsperado is set before setMenu, so the menu being opened
				// can read it. The rules and top ten buttons store their game type, the credits
				// button Var.SIN_TIPO.
				bCreditos.setChecked(false);
				sonidoClickIn();	
				// tipoJuegoEsperado is set before setMenu, so the menu being opened can read it;
				// the rules and top ten buttons store their game, the credits button Var.SIN_TIPO.
				juego.tipoJuegoEsperado=Var.SIN_TIPO;
				cm.setMenu(cm.MENU_REGLAMENTO);
			}
		});
		
		bReglamentoPoker=new TextButton(texto[0],skin,"ajustable");
		bReglamentoPoker.pad(pad);
		bReglamentoPoker.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				bReglamentoPoker.setChecked(false);
				sonidoClickIn();	
				juego.tipoJuegoEsperado=Var.SPANISH;
				cm.setMenu(cm.MENU_REGLAMENTO);
			}
		});
		
		bReglamentoClasico=new TextButton(texto[1],skin,"ajustable");
		bReglamentoClasico.pad(pad);
		bReglamentoClasico.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				bReglamentoClasico.setChecked(false);
				sonidoClickIn();	
				juego.tipoJuegoEsperado=Var.YACHT;
				cm.setMenu(cm.MENU_REGLAMENTO);
			}
		});
		bTopTenPoker=new TextButton(texto[2],skin,"ajustable");
		bTopTenPoker.pad(pad);
		bTopTenPoker.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				bTopTenPoker.setChecked(false);
				sonidoClickIn();	
				juego.tipoJuegoEsperado=Var.SPANISH;
				cm.setMenu(cm.MENU_TOP_TEN);
			}
		});
		bTopTenClasico=new TextButton(texto[3],skin,"ajustable");
		bTopTenClasico.pad(pad);
		bTopTenClasico.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				bTopTenClasico.setChecked(false);
				sonidoClickIn();	
				juego.tipoJuegoEsperado=Var.YACHT;
				cm.setMenu(cm.MENU_TOP_TEN);
			}
		});		
		cbMusica=new CheckBox(texto[6],cbs);
		cbMusica.pad(pad);
		cbMusica.setChecked(juego.cg.musicaOn);
		cbMusica.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				// Toggles the configuration flag rather than reading the checkbox. The two stay in
				// step because the box was initialized from this same flag.
				juego.cg.musicaOn=!juego.cg.musicaOn;
				juego.getControladorConfiguraciones().saveConfGeneral();
				if(juego.cg.musicaOn){
					sonidoClickIn();
					juego.getControladorEstados().getEstado().playMusica();					
				}else{
					sonidoClickOut();
					juego.getControladorSonido().stopMusica();					
				}
			}
		});
		
		cbSonidos=new CheckBox(texto[7],cbs);
		cbSonidos.pad(pad);
		cbSonidos.setChecked(juego.cg.sonidosOn);
		cbSonidos.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				juego.cg.sonidosOn=!juego.cg.sonidosOn;
				juego.getControladorConfiguraciones().saveConfGeneral();				
				if(juego.cg.sonidosOn){
					sonidoClickIn();
				}else{
					sonidoClickOut();
				}
			}
		});
		bVolver=new TextButton(texto[5],skin,"ajustable");
		bVolver.pad(pad);
		bVolver.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {				
				sonidoClickOut();	
				cm.setMenu(cm.MENU_PRINCIPAL);
			}
		});
	}
	@Override
	public void creaTabla() {		
		// Each single button spans both columns and fills its cell. The checkboxes below take one
		// column each, separated by spaceRight.
		table.add(bReglamentoPoker).spaceBottom(espacio).colspan(2).fill();
		table.row();
		table.add(bReglamentoClasico).spaceBottom(espacio).colspan(2).fill();
		table.row();
		table.add(bTopTenPoker).spaceBottom(espacio).colspan(2).fill();
		table.row();
		table.add(bTopTenClasico).spaceBottom(espacio).colspan(2).fill();
		table.row();
		table.add(bCreditos).spaceBottom(espacio).colspan(2).fill();	
		table.row();
		table.add(cbMusica).spaceBottom(espacio).spaceRight(espacio).fill();
		table.add(cbSonidos).spaceBottom(espacio).fill();
		table.row();
		// The back button gets extra space above it, separating it from the option rows.
		table.add(bVolver).spaceTop(espacio).colspan(2).fill();
		table.setBackground(juego.fondoPopup.up);
		table.pad(padGlobal);
	}
	@Override
	public void dispose() {
	}
	@Override
	public void handlerInput(){
		// Escape on desktop and Back on Android both return to the main menu.
		if((Gdx.input.isKeyJustPressed(Keys.ESCAPE)||Gdx.input.isKeyJustPressed(Keys.BACK))){
			sonidoClickOut();	
			cm.setMenu(cm.MENU_PRINCIPAL);
		}

	}
}
