package afo_0.datos.entidades;

import afo_0.dados.controladores.Controlador_estados;
import afo_0.dados.controladores.Var;
import afo_0.dados.estados_del_programa.Estado_jugando_dados;
import afo_0.dados.nucleo.Juego;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import java.util.Arrays;

public class Casilla
{
	// Cosas del Motor
	private Controlador_estados ce;
	private Juego juego;

	// Entidades
	// Casillas
	private Table tabla;
	private Table tablaDados;
	private Label lTitulo;
	private Label lPuntuacion;
	public String titulo="";
	public String puntuacion="";
	private Image imgDados[]=new Image[5];
	private int[] dados=new int[5];
	private float ladoDado;
	private int nivelDoblete=0;
	private float pad;
	private boolean creado=false;
	private boolean permanente=true;
	
	public Casilla(Controlador_estados ce,float ladoDado,String t,int[] dados)
	{
		// Guardo el objeto con las configuraciones
		this.ce=ce;
		// Obtengo referencia al juego
		juego=this.ce.getJuego();
		// Guardo Valores
		titulo=t;
		// The caller's array is kept by reference, and creaTablaDados later sorts it in place.
		this.dados=dados;
		// Creo el marco
		resize(ladoDado);
	}
	/**
	 * Recrea el marco de la casilla con un nuevo lado de dado
	 * @param ladoDado Lado en pixels de cada dado
	 */
	public void resize(float ladoDado)
	{
		// On a resize the old frame is disposed before the new one is built. The first call from
		// the constructor skips this.
		if (creado)
			dispose();
		this.ladoDado=ladoDado;
		// Gap between dice. Example: ladoDado 60 gives pad 10 and a table width of 60*5+10*6 =
		// 360.
		pad=ladoDado/6;
		// Creo el marco
		creaMarco();
		creado=true;
	}
	private void creaMarco()
	{
		// Creo la tabla
		tabla=new Table(juego.skin);
		tablaDados=new Table();
		// Creo las casillas
		tabla.setSize((ladoDado*5+pad*6),ladoDado);
		// Texto a las labels
		lTitulo=new Label(titulo,((Estado_jugando_dados)ce.getEstado()).estiloLabelMarcos);
		// The current state must be an Estado_jugando_dados, or this cast throws.
		lPuntuacion=new Label(puntuacion,((Estado_jugando_dados)ce.getEstado()).estiloLabelMarcos);
		lTitulo.setColor(0,0,0,1);
		setPuntuacion(puntuacion,permanente);
		// ...a las tablas
		tabla.add(lTitulo).spaceBottom(pad).align(Align.left);
		tabla.add(lPuntuacion).spaceBottom(pad).align(Align.right);
		tabla.row();
		creaTablaDados(dados,nivelDoblete);
		tabla.add(tablaDados).colspan(2);
	}	
	public Table getTabla()
	{
		return tabla;
	}
	private void creaTablaDados(int[] dados,int nivelDoblete)
	{
		// Guardo el nivel de doblete
		this.nivelDoblete=nivelDoblete;
		// Ordeno los dados y los pongo llamandolos p o c depende del juego
		Arrays.sort(dados);
		this.dados=dados;
		// Creo los dados
		tablaDados.clear();
		for (int i=0;i<5;i++)
		{
			// A value of 0 means no die and shows the "sin_dado" texture. Otherwise the prefix is
			// "p" for Var.SPANISH and "c" for any other game type.
			if (dados[i]!=0)
			{
				String d="c";
				if (juego.getTipoJuego()==Var.SPANISH)
					d="p";
				imgDados[i]=new Image(juego.recursos.getTextura(d+dados[i]));
			}
			else
				imgDados[i]=new Image(juego.recursos.getTextura("sin_dado"));
		}
		for (int i=0;i<5;i++)
		{
			// The last die gets no right spacing, so the row is 5 sides plus 4 gaps.
			if (i!=4)
				tablaDados.add(imgDados[i]).size(ladoDado,ladoDado).spaceRight(pad);
			else
				tablaDados.add(imgDados[i]).size(ladoDado,ladoDado);
		}
	}
	public void setPuntuacion(String texto,boolean permanente)
	{
		puntuacion=texto;
		this.permanente=permanente;
		lPuntuacion.setText(texto);
		// Permanent scores are drawn black; tentative ones are drawn green.
		if (permanente)
			lPuntuacion.setColor(0,0,0,1);
		else
			lPuntuacion.setColor(0,.7f,0,1);
	}
	public void setDados(int[] dados,int nivelDoblete)
	{
		creaTablaDados(dados,nivelDoblete);
	}
	public void dispose()
	{
	}
}
