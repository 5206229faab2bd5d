/*
 * Builds the main menu. Two image buttons switch to the classic or poker dice game states, and two
 * text buttons open the general options menu or exit the application. calculaModo picks a layout
 * mode from the scene size and the "b_normal" texture size. ajustaFuentes scales fuenteAjustable
 * to suit that mode, and creaTabla arranges the widgets by it. handlerInput gives Escape/Back the
 * exit action and Menu/Space the options action.
 */
package afo_0.dados.menus;

import afo_0.dados.controladores.Var;
import afo_0.dados.nucleo.Juego;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Menu_principal extends Menu_base
{
	private Button bJugarClasico;
	private Button bJugarPoker;
	private TextButton bOpciones;
	private TextButton bExit;
	
	private Image iClasico;
	private Image iPoker;
	//1: todo en filas de dos, 2: juegos apilados y botones a lo ancho, 3: juegos apilados con botones en una fila
	private int modo;
	/**
	 * Both game buttons are assumed to have the "b_normal" size in all size calculations.
	 */
	private float altoImagen = Juego.recursos.getTextura("b_normal").getHeight();
	private float anchoImagen = Juego.recursos.getTextura("b_normal").getWidth();
	private float altoTitulo = 200;
	private float altoLetrasDobleMinimo = 100;
	private String tOpciones = Var.TextoBotonMenuPrincipalOpciones;
	private String tSalir = Var.TextoBotonMenuPrincipalSalir;

	public Menu_principal(Juego juego) 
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
		// Height left after the title, two stacked images, padding, frames and three gaps. It only
		// decides between modes 2 and 3.
		float dispo = Juego.getAltoEscena()-(altoTitulo+altoImagen*2+pad*4+grosorMarco*4*2 + espacio*3);
		
		modo = 1;
		
		// If the two images do not fit side by side, they are stacked. For example, anchoImagen
		// 300, pad 10 and espacio 20 need 660, so a 640-wide scene gives mode 2. Mode 3 applies
		// when the leftover height is under altoLetrasDobleMinimo.
		if(anchoImagen*2+pad*4+espacio > Juego.getAnchoEscena()) 
		{
			modo = 2;
			if (dispo<altoLetrasDobleMinimo) modo = 3;
		}
	}

	@Override
	public void ajustaFuentes() 
	{
		// In mode 3, options and exit share one row as wide as an image, less padding, frames and
		// a gap. The scale divides that width by their combined length times anchoLetras.
		if (modo==3) juego.fuenteAjustable.getData().setScale((anchoImagen-(pad*4+grosorMarco*2+espacio))/((tOpciones.length()+tSalir.length())*anchoLetras));
		else
		{
			// In the other modes, the longer of the two labels is scaled to fill one image width.
			float longMax = tOpciones.length();
			if (tSalir.length()>longMax) longMax = tSalir.length();
			longMax = anchoLetras*longMax;
			juego.fuenteAjustable.getData().setScale(anchoImagen/longMax);
		}
	}

	@Override
	public void creaBotones() 
	{
		iClasico = new Image(Juego.recursos.getTextura("b_normal"));
		bJugarClasico = new Button(iClasico,skin);
		// No padding, so the button is exactly its image's size, as the calculations assume.
		bJugarClasico.pad(0);
		bJugarClasico.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) 
			 {
				sonidoClickIn();
				ce.setEstado(ce.JUGANDO_CLASICO);
			}
		});
		
		iPoker = new Image(Juego.recursos.getTextura("b_poker"));
		bJugarPoker = new Button(iPoker,juego.skin);
		bJugarPoker.pad(0);
		bJugarPoker.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) 
			 {
				sonidoClickIn();
				ce.setEstado(ce.JUGANDO_POKER);
			}
		});
		
		bOpciones = new TextButton(tOpciones,skin,"ajustable");
		bOpciones.pad(pad);
		bOpciones.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) 
			 {
				sonidoClickIn();
				cm.setMenu(cm.MENU_OPCIONES_GENERAL);
			}
		});
		
		bExit = new TextButton(tSalir,skin,"ajustable");
		bExit.pad(pad);
		bExit.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y) 
			 {
				sonidoClickOut();
				Gdx.app.exit();
			}
		});
	}

	@Override
	public void creaTabla() 
	{
		if (modo!=1)
		{
			table.add(bJugarClasico).spaceBottom(espacio).fill();
			table.row();
			table.add(bJugarPoker).spaceBottom(espacio).fill();
			
			if (modo==3)
			{
				// In mode 3 the last row has two cells, so each game button spans both. The first
				// one also gets a quarter of altoTitulo above it.
				table.getCell(bJugarClasico).colspan(2).padTop(altoTitulo/4);
				table.getCell(bJugarPoker).colspan(2);
			}
		}
		else
		{
			table.add(bJugarClasico).spaceBottom(espacio).spaceRight(espacio).fill();
			table.add(bJugarPoker).spaceBottom(espacio).fill();
		}
		table.row();
		if (modo==2)
		{
			// In mode 2 these buttons take a preferred width of the poker texture plus 20 instead
			// of filling the cell.
			table.add(bOpciones).spaceBottom(espacio).colspan(2).prefWidth(Juego.recursos.getTextura("b_poker").getWidth()+20);
			table.row();
			table.add(bExit).colspan(2).prefWidth(Juego.recursos.getTextura("b_poker").getWidth()+20);
		}
		else
		{
			// Modes 1 and 3 put options and exit side by side on one row.
			table.add(bOpciones).spaceBottom(espacio).spaceRight(espacio).fill();
			table.add(bExit).fill();
		}
	}

	@Override
	public void dispose() 
	{
		
	}
	
	@Override
	public void handlerInput() 
	{
		if(Gdx.input.isKeyJustPressed(Input.Keys.ESCAPE)||Gdx.input.isKeyJustPressed(Input.Keys.BACK))//Atrás
		{
			sonidoClickOut();
			Gdx.app.exit();
		}
		if(Gdx.input.isKeyJustPressed(Input.Keys.MENU)||Gdx.input.isKeyJustPressed(Input.Keys.SPACE))//Menu
		{
			sonidoClickIn();
			cm.setMenu(cm.MENU_OPCIONES_GENERAL);
		}
	}
}
